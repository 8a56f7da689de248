/*
 * Handles the single reply expected on the registration connection. It cuts the text from the
 * first brace, appends one closing brace and marks registration done through NettyUtils. It then
 * either hands the JSON to ReceivedDataObserver or parses it itself in handleRegisterResponse,
 * depending on the state-machine observer and BaJiePowerInfo flags. Parsing fills BaJieGlobal with
 * the server address, password, heartbeat timings and API URLs derived from field W, then notifies
 * both data observers. The channel is closed after every read, and on an exception or an
 * unparseable reply both lifecycle observers are asked to reconnect.
 */
package com.meltalix.bajiepowersdk.tcp

import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataWithStateMachineObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.util.ReferenceCountUtil
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * 注册客户端Handler
 */
class RegisterClientHandler : ChannelInboundHandlerAdapter() {

    companion object {
        const val TAG = "RegisterClientHandler"
    }

    override fun channelInactive(ctx: ChannelHandlerContext?) {
        BaJieLog.e(TAG,"channelInactive：$ctx")
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any?) {
        try {
            val content = msg as String?
            if (content != null && content.length > 6 && content.contains("{")) {
                val startIndex = content.indexOf("{")
                var realContent = content.substring(startIndex)
                // One closing brace is appended unconditionally, unlike MessageClientHandler,
                // which checks the ending first.
                realContent += "}"
                NettyUtils.setRegistered()
                // The observer gets the text only when the state-machine observer reports empty
                // and isNotStateMachine() is false; otherwise the reply is parsed here.
                if (!ReceivedDataWithStateMachineObserver.get().isNotEmpty() && !BaJiePowerInfo.get().isNotStateMachine()) {
                    ReceivedDataObserver.get().updateRegisterData(realContent)
                } else {
                    // 直接处理注册响应
                    handleRegisterResponse(realContent)
                }
            }
        } finally {
            ReferenceCountUtil.release(msg)
            // Closing in finally ends the register connection after one read, whether or not
            // handling succeeded.
            ctx.close()
        }
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        BaJieLog.e(TAG,"exceptionCaught:${cause.message}", cause)
        cause.printStackTrace()
        ctx.close()
        // Both lifecycle observers are told to reconnect, whereas channelInactive only logs.
        LifeCycleObserver.get().onReconnect()
        LifeCycleWithStateMachineObserver.get().onReconnect()
    }

    /**
     * 直接处理注册响应
     */
    fun handleRegisterResponse(content: String) {
        BaJieLog.i(TAG,"Received Register Server response：$content")
        try {
            val json = JSONObject(content)
            // P becomes clientIP and M becomes clientPassword further down; both are trimmed here
            // but not in the fallback parse.
            val ip = json.optString("P").trim()
            val host = json.optString("M").trim()
            
            // 检查IP地址
            if (ip == "0.0.0.0") {
                LifeCycleObserver.get().onReconnect()
            }
            
            // 设置API基础URL
            val apiUrl = json.optString("W")
            if (TextUtils.isEmpty(apiUrl)) {
                BaJieLog.e(TAG,"RegisterResponse field W is null")
            }
            
            if (!TextUtils.isEmpty(apiUrl)) {
                BaJieGlobal.ApiBaseUrl = apiUrl
                try {
                    val scanApiUrl = URL(apiUrl)
                    val adminUrlFormat: String
                    val appUrlFormat: String
                    
                    if (apiUrl.contains("v2")) {
                        adminUrlFormat = "%s://%s/cdb-web-api/v2"
                        appUrlFormat = "%s://%s/cdb-app-api/v2"
                    } else if (apiUrl.contains("v3")) {
                        adminUrlFormat = "%s://%s/cdb-web-api/v3"
                        appUrlFormat = "%s://%s/cdb-app-api/v3"
                    } else {
                        adminUrlFormat = "%s://%s/cdb-web-api/v1"
                        appUrlFormat = "%s://%s/cdb-app-api/v1"
                    }
                    
                    BaJieGlobal.adminUrl = String.format(adminUrlFormat, scanApiUrl.protocol, scanApiUrl.host)
                    BaJieGlobal.appUrl = String.format(appUrlFormat, scanApiUrl.protocol, scanApiUrl.host)
                    
                    BaJieLog.d(TAG,"Admin API url: ${BaJieGlobal.adminUrl}")
                    BaJieLog.d(TAG,"APP API url: ${BaJieGlobal.appUrl}")
                    BaJieLog.d(TAG,"Api Base url: ${BaJieGlobal.ApiBaseUrl}")
                } catch (e: MalformedURLException) {
                    // A malformed W leaves ApiBaseUrl set but adminUrl and appUrl unchanged.
                    BaJieLog.e(TAG,"parse return field W URL", e)
                }
            } else {
                // With no W, the QR URL comes from BaJiePowerInfo when it has one, and QRCode is
                // set to a fixed value either way.
                if (!BaJiePowerInfo.get().getQRCode().isNullOrBlank()) {
                    BaJieGlobal.QRUrl = BaJiePowerInfo.get().getQRCode()!!
                    DeviceInfoObserver.get().updateQrCode(BaJieGlobal.QRUrl)
                }
                BaJieGlobal.QRCode = "12345678"
            }
            
            // 设置全局变量
            BaJieGlobal.clientPassword = host
            // O holds the port, stored in clientHost, and S is in milliseconds, so S = 30000 gives
            // heartbeatInterval 30. A missing or non-numeric O or S makes toInt() throw
            // NumberFormatException, which neither catch block handles, so the exception leaves
            // this method.
            val portString = json.optString("O").toInt()
            val tokenRefreshTime = json.optString("S")
            val heartbeatInterval = tokenRefreshTime.toInt() / 1000
            
            BaJieGlobal.clientIP = ip
            BaJieGlobal.clientHost = portString
            BaJieGlobal.heartbeatInterval = heartbeatInterval
            
            // 处理E字段
            val eField = json.optString("E")
            if (!TextUtils.isEmpty(eField)) {
                if (eField.contains(",")) {
                    val words = eField.split(",")
                    // E carries 'interval,count': '5,3' sets shortHeartbeatInterval to 5 and
                    // shortHeartbeatIntervalCount to 3. A value without a comma or with non-digit
                    // parts leaves both unchanged.
                    if (words.size >= 2 && TextUtils.isDigitsOnly(words[0]) && TextUtils.isDigitsOnly(words[1])) {
                        val shortHeartbeatInterval = words[0].toInt()
                        val count = words[1].toInt()
                        BaJieGlobal.shortHeartbeatInterval = shortHeartbeatInterval
                        BaJieGlobal.shortHeartbeatIntervalCount = count
                    }
                }
            }
            
            ReceivedDataObserver.get().updateRegisterData(content)
            ReceivedDataWithStateMachineObserver.get().updateRegisterData(content)
            // Returning here skips the fallback, which runs only after a JSONException.
            return
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // 解析失败时按原始字段再处理一次
        try {
            // Since optString never throws, a JSONException can only come from the constructor.
            // The same text is parsed again here without trimming or W handling, and a second
            // failure triggers reconnects on both lifecycle observers.
            val json = JSONObject(content)
            val ip = json.optString("P")
            val host = json.optString("M")
            val port = json.optString("O")
            val portString = port.toInt()
            val registerInterval = json.optString("S")
            val heartbeatInterval = registerInterval.toInt() / 1000

            BaJieGlobal.clientIP = ip
            BaJieGlobal.clientHost = portString
            BaJieGlobal.heartbeatInterval = heartbeatInterval
            BaJieGlobal.clientPassword = host

            val eField = json.optString("E")
            if (!TextUtils.isEmpty(eField)) {
                if (eField.contains(",")) {
                    val words = eField.split(",")
                    if (words.size >= 2 && TextUtils.isDigitsOnly(words[0]) && TextUtils.isDigitsOnly(words[1])) {
                        val shortHeartbeatInterval = words[0].toInt()
                        val count = words[1].toInt()
                        BaJieGlobal.shortHeartbeatInterval = shortHeartbeatInterval
                        BaJieGlobal.shortHeartbeatIntervalCount = count
                    }
                }
            }

            ReceivedDataObserver.get().updateRegisterData(content)
            ReceivedDataWithStateMachineObserver.get().updateRegisterData(content)
        } catch (e: JSONException) {
            e.printStackTrace()
            LifeCycleObserver.get().onReconnect()
            LifeCycleWithStateMachineObserver.get().onReconnect()
        }
    }
}
