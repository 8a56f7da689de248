/*
 * Supplies a signal level to one listener and answers the current network type. connectionType
 * asks NetSignalManager for 1 (WiFi), 2 (cellular) or other. update turns that into a level: the
 * WiFi RSSI mapped to 0..4, the last cellular level stored by the phone-state listener, or 0. It
 * then posts the level to the listener through runOnUiThread. registerListener connects
 * connectivity and WiFi broadcasts and cellular signal-strength callbacks to update, and
 * setOnNetworkSignalListener runs one update at once. getAPNTypeNumber works separately, mapping
 * the cellular data network type to a generation number.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiebasicsdk.runOnUiThread
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.utils.BaJieLog

/**
 * 状态栏信号图标的数据源：信号等级 0..4 与网络制式（2G..5G）。
 * WiFi 还是蜂窝网络由 NetSignalManager.isNetConnected() 判断。
 */
class NetworkSignalManager private constructor() {

    companion object {
        private const val TAG = "NetworkSignalManager"
        /**
         * Number of levels passed to calculateSignalLevel, which then returns 0..4.
         */
        private const val LEVELS = 5

        private val sInstance by lazy { NetworkSignalManager() }

        @JvmStatic
        fun getInstance(): NetworkSignalManager = sInstance

        /**
         * 当前网络的类型编号：0 无网络，1 WiFi，2..5 为蜂窝网络的 2G..5G（未知制式记为 0）
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun getAPNTypeNumber(context: Context): Int {
            // Only cellular goes on to the telephony lookup. WiFi returns 1 at once, and anything
            // else, including an exception caught inside connectionType, returns 0.
            when (connectionType()) {
                1 -> return 1
                2 -> {}
                else -> return 0
            }
            // as? gives null instead of throwing when the service is not a TelephonyManager, and
            // that case also returns 0.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
            val networkType = try {
                // From Android 7, dataNetworkType is used; if reading the type throws
                // SecurityException, the result is 0 instead of a crash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) telephonyManager.dataNetworkType else telephonyManager.networkType
            } catch (e: SecurityException) {
                return 0
            }
            // For example, LTE maps to 4 and NR to 5, IWLAN is counted with LTE as 4, and any type
            // not listed, such as unknown, gives 0.
            return when (networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 2
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 3
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 4
                TelephonyManager.NETWORK_TYPE_NR -> 5
                else -> 0
            }
        }

        /** 1 WiFi，2 蜂窝网络，0 其他或无网络 */
        private fun connectionType(): Int = try {
            // Any exception becomes 0, so both callers treat it as no network.
            NetSignalManager.get().isNetConnected()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Null until setOnNetworkSignalListener; until then update still runs but calls nothing.
     */
    private var listener: ((Int) -> Unit)? = null
    /**
     * Set only after a context is found, so a call made before the SDK context exists can be
     * repeated later.
     */
    private var registered = false
    /**
     * Last cellular level, 0..4, written by the phone-state listener and read by update only while
     * connectionType is 2; it stays 0 until the first callback.
     */
    private var mobileLevel = 0

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every connectivity or WiFi broadcast recomputes the level from the current state;
            // the intent's contents are not read.
            update()
        }
    }

    private val phoneStateListener = object : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            // SignalStrength.level exists from Android 6; earlier versions and a null strength
            // give 0.
            mobileLevel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) signalStrength?.level ?: 0 else 0
            update()
        }
    }

    /**
     * 收到信号等级 0..4 的回调，在主线程调用；设置时立即回调一次当前值
     */
    fun setOnNetworkSignalListener(listener: (Int) -> Unit) {
        this.listener = listener
        // Runs at once so the listener gets the current level without waiting for a broadcast.
        update()
    }

    /**
     * 开始监听 WiFi 信号、网络切换和蜂窝信号强度，重复调用无效
     */
    fun registerListener() {
        if (registered) return
        val context = BaJieBasicSDK.context ?: return
        registered = true
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        // Registered on the SDK context with no export flag.
        context.registerReceiver(receiver, filter)
        // A telephony failure is only logged; the WiFi broadcasts keep working and the cellular
        // level stays at its last value, 0 if none came.
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "listen signal strength failed: $e")
        }
    }

    @SuppressLint("MissingPermission")
    private fun update() {
        val context = BaJieBasicSDK.context ?: return
        // Any exception while reading WiFi or connection state is logged and reported as level 0.
        val level = try {
            when (connectionType()) {
                1 -> {
                    // The application context is used for the WiFi service rather than the
                    // caller's context.
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // 5 级（0..4）与 SignalView 的 4 格对应
                    WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, LEVELS)
                }
                2 -> mobileLevel
                else -> 0
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "update signal failed: $e")
            0
        }
        // level is a local val, so the posted block reports the value computed here even if
        // mobileLevel changes before it runs.
        runOnUiThread { listener?.invoke(level) }
    }
}
