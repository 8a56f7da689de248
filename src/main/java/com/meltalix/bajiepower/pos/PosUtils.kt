/*
 * Manages a BasePosV1 device chosen by the configured POS type. init builds it once and hands it
 * the Context, and checkConnect polls it on a configurable interval to reconnect it and, for one
 * type, to check the network. The remaining methods forward payment, TCP data, token and cancel
 * events to the current instance and do nothing when there is none. onDestroy disconnects and
 * clears the instance, so the next init builds a new one.
 */
package com.meltalix.bajiepower.pos

import android.content.Context
import com.meltalix.bajiebasicsdk.pos.BasePosV1
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.pos.stripe.StripePosV1
import org.json.JSONException

/**
 * POS热拔插管理器
 */
object PosUtils {
    @Volatile
    private var pos: BasePosV1? = null
    private var lastCheckTime: Long = 0 //最后一次检查连接时间
    private var lastPaxCheckTime: Long = 0 //最后一次check pax network时间
    private var checkIntervalFactor = 1

    /**
     * lastCheckTime is reset on every call, even when an instance already exists, which pushes
     * back the next checkConnect; only a newly created instance receives the context.
     */
    fun init(context: Context) {
        lastCheckTime = System.currentTimeMillis()
        if (pos == null) {
            val posType: String? = BaJiePowerInfo.get().getPosType()
            if (posType != null) {
                pos = when (posType) {
                    "stripe" -> {
                        // This type is referenced as a compiled class, while the others are loaded
                        // by name and only need to exist at runtime.
                        StripePosV1::class.java.newInstance() as BasePosV1
                    }
                    "nayaxvpos" -> {
                        Class.forName("com.meltalix.pos.nayaxvpos.NayaxPos").newInstance() as BasePosV1
                    }
                    "pax" -> {
                        Class.forName("com.meltalix.pos.pax.PaxPosV1").newInstance() as BasePosV1
                    }
                    "paxlink" -> {
                        Class.forName("com.meltalix.pos.paxlink.PaxLinkPos").newInstance() as BasePosV1
                    }
                    "unomini" -> {
                        Class.forName("com.meltalix.pos.unomini.UNOMiniPos").newInstance() as BasePosV1
                    }
                    else -> pos
                }
            }
            pos?.init(context)
        }
    }

    /**
     * 判断pos是否在
     */
    fun checkConnect() {
        if (pos == null) return
        // The interval is the configured posReconnectSecond, or 40 when no rule is set, times the
        // factor; with 40 and factor 1, a check runs after more than 40000 ms.
        if (System.currentTimeMillis() - lastCheckTime > checkIntervalFactor * 1000 * (BaJieGlobal.reconnectRule?.posReconnectSecond ?: 40)
        ) {
            lastCheckTime = System.currentTimeMillis()
            val isConnected = pos!!.isConnected()
            BaJieLog.d("Pos定时任务", "CheckConnected $isConnected")
            if (!isConnected) {
                pos?.reconnect()
            }
            val posType: String? = BaJiePowerInfo.get().getPosType()
            // The network check is limited to one per more than 600000 ms, independent of the
            // reconnect interval.
            if(posType == "pax"){
                //10 分钟通知一次
                if (System.currentTimeMillis() - lastPaxCheckTime > 1000 * 60 * 10) { //10 min
                    lastPaxCheckTime = System.currentTimeMillis()
                    pos?.checkNetwork()
                }
            }
        }
    }
    /** 停止检测 */
    fun onDestroy() {
        // Zeroing lastPaxCheckTime lets the first eligible pass after the next init run the
        // network check immediately; clearing pos stops checkConnect and all forwarding calls
        // until init runs again.
        lastCheckTime = 0 // 最后一次检查连接时间
        lastPaxCheckTime = 0 //最后一次check pax network时间
        pos?.disconnect()
        pos = null
    }

    fun startPayment(){
        pos?.startPayment()
    }

    /** 把收到的tcp数据交给pos处理 */
    @Throws(JSONException::class)
    fun receiveTcpData(tcpData: String?) {
        // Any JSONException thrown by the instance's handler propagates to the caller, as the
        // annotation declares for Java callers.
        pos?.receiveTcpData(tcpData)
    }

    fun onReGetToken() {
        pos?.onReGetToken()
    }

    fun cancelCollectPay() {
        pos?.cancelCollectPay()
    }
}
