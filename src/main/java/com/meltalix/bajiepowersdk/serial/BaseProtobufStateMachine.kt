/*
 * Runs board registration and messaging over protobuf-framed connections, while the rest of the
 * state machine keeps working in JSON strings. connectRegisterServerToProtobuf opens the register
 * connection, and handleRegisterAuthentication checks its reply. Once that check passes, workKey
 * and isRegisteredServer are set, and later messages go through onConnectNettyToProtobuf or
 * onSendMessageToProtobuf. calcAuthentication signs outgoing messages with whichever key the
 * caller passes, and setRegisteredDefault marks registration as done when no reply is expected.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils
import android.util.Base64

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.netty.ReconnectListener
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils

import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel

import org.json.JSONObject

/**
 * 使用 protobuf 帧（长度 + 版本 + MainMessage + CRC）与服务器通信的主板状态机。
 * 状态机内部仍以 JSON 字符串收发，NettyUtils.dealProtobufNettyMessage 的编解码器负责 JSON 与
 * protobuf 之间的转换。报文的 Authentication 由 AES 加密设备号和时间得到：注册报文用根密钥，
 * 注册成功后用服务器下发的工作密钥。
 */
abstract class BaseProtobufStateMachine(name: String) : BaseBoardStateMachine(name) {

    /**
     * 工作密钥：注册回复的 Authentication 用根密钥解密得到，重新注册前清空
     */
    @Volatile
    var workKey: String = ""

    /**
     * 连接注册服务器并发送注册报文；连接失败或一分钟内没有注册回复时，10秒后重新注册
     */
    open fun connectRegisterServerToProtobuf(data: String) {
        DeviceInfoObserver.get().updateQrCode("")
        // Channels of the register connection get the protobuf codec in its default form, and a
        // lost connection is handed to reconnectRegisterRetry.
        NettyUtils.registerToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                NettyUtils.dealProtobufNettyMessage(ch)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                reconnectRegisterRetry()
            }
        })
    }

    /**
     * 建立（或复用）长连接并发送报文；长连接失败时10秒后重发
     */
    override fun onConnectNettyToProtobuf(data: String) {
        NettyUtils.sendMessageToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                // The long connection passes false here, while the register channel uses the
                // default.
                NettyUtils.dealProtobufNettyMessage(ch, false)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                reconnectMessageRetry()
            }
        })
    }

    /**
     * 通过已建立的长连接发送报文（同 onSendMessageToJson）；连接不可用时重连
     */
    override fun onSendMessageToProtobuf(data: String) {
        onSendMessageToJson(data)
    }

    /**
     * 计算报文的 Authentication：用 key 对设备号前8字节和时间 time（秒）做 AES 加密后 Base64 编码。
     * key 不是16位或设备号不足8位时返回空字符串。
     */
    fun calcAuthentication(time: String, key: String?): String {
        return try {
            // A non-numeric time makes toLong throw, and the catch turns that into an empty
            // string, the same result as a null from Encrypt.
            val encrypted = ByteUtils.Encrypt(BaJiePowerInfo.get().deviceId, time.toLong(), key)
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            if (encrypted == null) "" else Base64.encodeToString(encrypted, Base64.NO_WRAP)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "calcAuthentication error:${e.message}", e)
            ""
        }
    }

    /**
     * 校验注册回复：Authentication 用根密钥解密后应是16个单字节字符的工作密钥（ByteUtils 的 AES 密钥），
     * 成功则保存为 workKey
     */
    fun handleRegisterAuthentication(json: JSONObject, data: String): Boolean {
        val authentication = json.optString("Authentication")
        if (TextUtils.isEmpty(authentication)) {
            BaJieLog.d(TAG, "register response without Authentication:$data")
            return false
        }
        val key = ByteUtils.decrypt(authentication, BaJiePowerInfo.get().rootKey)
        // Both checks are needed because length counts characters while toByteArray counts UTF-8
        // bytes, so a 16-character key holding one two-byte character gives 17 bytes and is
        // rejected.
        if (key == null || key.length != 16 || key.toByteArray().size != 16) {
            BaJieLog.d(TAG, "register response Authentication is invalid:$data")
            return false
        }
        workKey = key
        isRegisteredServer = true
        return true
    }

    /**
     * 主板自己接管连接（如固件升级下载）时视为已注册，不再触发注册超时重连
     */
    fun setRegisteredDefault() {
        isRegisteredServer = true
        NettyUtils.setRegistered()
    }
}
