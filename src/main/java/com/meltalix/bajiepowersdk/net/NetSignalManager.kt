/*
 * Tracks which network the device uses and how strong its signal is, publishing the results as
 * text in the mutable RSSI and CCID fields of a lazily created singleton. initNetInfo is the entry
 * point. It registers a broadcast receiver that refreshes the Wi-Fi value through updateWifiRssi,
 * may reboot the app when the device is not on Wi-Fi and has no SIM id, seeds CCID and RSSI, and
 * then installs a PhoneStateListener that recomputes both on every signal-strength change.
 * isNetConnected reports the transport as 1 for Wi-Fi, 2 for cellular or 0 otherwise.
 * isInternetAvaliable blocks while a coroutine checks the active network and then sends an HTTP
 * probe. Most methods read the context from BaJieGlobal, so it must be set before they run.
 */
package com.meltalix.bajiepowersdk.net

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.SharedPreferencesUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// 网络信号、运营商sim卡的管理类
class NetSignalManager {

    companion object {
        const val TAG = "NetSignalManager"
        private var instance: NetSignalManager? = null

        fun obtainInstance(): NetSignalManager? {
            if (instance == null) {
                instance = NetSignalManager()
            }
            return instance
        }

        @Synchronized
        fun get(): NetSignalManager {
            // The !! cannot fail, because obtainInstance assigns instance before it returns it.
            return obtainInstance()!!
        }
    }

    // 网络信号强弱
    var RSSI = "0"

    // sim卡的ccid，待定
    var CCID = ""

    private var connectionState: Int = 1

    /**
     * Holds the listener created in initNetInfo, which keeps it reachable while the telephony
     * service delivers callbacks.
     */
    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManager: TelephonyManager? = null

    /**
     * Filled lazily on the first call to isNetConnected and reused after that.
     */
    private var connectivityManager: ConnectivityManager? = null
    /**
     * networkInfo and networkCapabilities are looked up again on each call to
     * isNetConnected().
     */
    private var networkInfo: NetworkInfo? = null
    private var networkCapabilities: NetworkCapabilities? = null

    // 获取wifi信息
    @SuppressLint("MissingPermission")
    fun updateWifiRssi() {
        // If BaJieGlobal.context is null, the safe call yields null and the cast to the non-null
        // ConnectivityManager throws.
        val connectivityManager =
            BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // RSSI changes only when the active network is available Wi-Fi. On cellular or with no
        // network it keeps its last value.
        if (networkInfo != null && networkInfo.isAvailable) {
            //网络可用
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                //当前使用wifi
                val wifiManager =
                    BaJieGlobal.context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // RSSI is stored as the absolute dBm value, so -55 dBm becomes "55".
                RSSI = abs(wifiInfo.rssi).toString()
            }
        }
    }

    // 判断是不是ZK-R设备(API 22)上的WiFi
    fun isZkrWifi(): Boolean {
        // wifi or 3g/4g
        val connectivityManager =
            BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            // All three conditions must hold: the model string contains "ZK-R", the API level is
            // exactly 22 and the active network type is Wi-Fi.
            if (android.os.Build.MODEL.contains("ZK-R") && android.os.Build.VERSION.SDK_INT == 22 && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                // wifi
                return true
            }
        }

        return false
    }

    // 获取蜂窝网络的信号强度(dBm)，无定位权限或无小区信息时返回-1
    @SuppressLint("MissingPermission")
    fun getMobileDbm(): Int {
        val telephonyManager = BaJieGlobal.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other result skips the cell scan
        // and returns -1.
        val permission = ContextCompat.checkSelfPermission(
            BaJieGlobal.context!!,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        var dbm = -1
        if (permission == 0) {
            val cellInfoList: List<CellInfo>? = telephonyManager.allCellInfo
            if (cellInfoList != null) {
                // Each matching cell overwrites dbm, so the result comes from the last GSM, CDMA,
                // WCDMA or LTE entry in list order. An empty list, a null list or a list with only
                // other cell types returns -1.
                for (cellInfo in cellInfoList) {
                    if (cellInfo is CellInfoGsm) {
                        //gsm信号强度
                        val cellSignalStrengthGsm: CellSignalStrengthGsm = cellInfo.cellSignalStrength
                        dbm = cellSignalStrengthGsm.dbm

                        BaJieLog.e(TAG, "cellSignalStrengthGsm$cellSignalStrengthGsm---$dbm")
                    } else if (cellInfo is CellInfoCdma) {
                        //Cdma信号强度
                        val cellSignalStrengthCdma: CellSignalStrengthCdma = cellInfo.cellSignalStrength
                        dbm = cellSignalStrengthCdma.dbm

                        BaJieLog.e(TAG, "cellSignalStrengthCdma$cellSignalStrengthCdma---$dbm")
                    } else if (cellInfo is CellInfoWcdma) {
                        //wcdma信号
                        val cellSignalStrengthWcdma: CellSignalStrengthWcdma = cellInfo.cellSignalStrength
                        dbm = cellSignalStrengthWcdma.dbm

                        BaJieLog.e(TAG, "cellSignalStrengthWcdma$cellSignalStrengthWcdma---$dbm")
                    } else if (cellInfo is CellInfoLte) {
                        // 4g信号
                        val cellSignalStrengthLte: CellSignalStrengthLte = cellInfo.cellSignalStrength

                        BaJieLog.e(TAG, "cellSignalStrengthLte.getDbm()\t ${cellSignalStrengthLte.dbm}")

                        dbm = cellSignalStrengthLte.dbm
                    }
                }
            }
        }
        return dbm
    }

    // 注册网络变化广播，并监听sim卡信号强度
    @SuppressLint("HardwareIds", "MissingPermission")
    fun initNetInfo() {
        // A new receiver is registered every time initNetInfo runs.
        val netWorkbBroadCastReceiver = NetWorkBroadCastReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)

        BaJieGlobal.context?.registerReceiver(netWorkbBroadCastReceiver, intentFilter)

        // CCID is filled from the SIM before any network-type check, so a later Wi-Fi branch can
        // replace it with "WIFI".
        if (CCID.isNullOrEmpty()) CCID = DeviceUtils.getSimCardId(BaJieGlobal.context)
        // The != 1 test covers both cellular (2) and no network (0). restartAppCount is set to 6
        // before rebootApp is asked to restart. This method does not return here and keeps
        // running.
        if (isNetConnected() != 1 && DeviceUtils.getSimCardId(BaJieGlobal.context).isNullOrEmpty()) { // 当前网络不是WiFi，且SIM卡信息为空时
            SharedPreferencesUtils.get().restartAppCount = 6
            BaJieLog.d(TAG, "SIM卡为空，重启")
            Serial2TcpTransferObserver.get().rebootApp("SIM卡为空，重启")
        }

        // ZK-R设备上的WiFi，RSSI 这里默认30
        if (isZkrWifi()) {
            // Returning here means that on these devices no PhoneStateListener is installed. After
            // this point only the broadcast receiver updates RSSI, through updateWifiRssi, and
            // CCID stays "WIFI".
            CCID = "WIFI"; RSSI = "30"; return
        }

        // wifi or 3g/4g
        val connectivityManager =
            BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null) {
            // On Wi-Fi, CCID and RSSI are seeded right away. On cellular nothing is seeded here,
            // and the listener sets RSSI on its first callback.
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                // wifi
                val wifiManager =
                    BaJieGlobal.context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                CCID = "WIFI"
                RSSI = "" + abs(wifiInfo.rssi)

                BaJieLog.i(TAG, "WIFI 信号强度为：$RSSI")
            }
        }

        val telephonyManager = BaJieGlobal.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = object : PhoneStateListener() {

            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                super.onSignalStrengthsChanged(signalStrength)

                // The old values are kept only so that the log below is written just when
                // something changed.
                val oldCCID: String = CCID; val oldRSSI: String = RSSI

                try {
                    // Only an empty CCID is refilled here; "WIFI" is replaced in the cellular
                    // branch below.
                    if (CCID.isNullOrEmpty()) {
                        CCID = DeviceUtils.getSimCardId(BaJieGlobal.context)
                    }

                    // wifi or 3g/4g
                    val connectivityManager =
                        BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null) {
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                            // wifi
                            val wifiManager =
                                BaJieGlobal.context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            val wifiInfo = wifiManager.connectionInfo
                            CCID = "WIFI"
                            RSSI = "" + abs(wifiInfo.rssi)

                            val message = "WIFI 信号强度为：$RSSI"
                            println(message)
                        } else {
                            // Moving from Wi-Fi to cellular brings the SIM's CCID back.
                            if (CCID == "WIFI") {
                                CCID = DeviceUtils.getSimCardId(BaJieGlobal.context)
                            }
                            try {
                                // sim
                                val signalInfo: String = signalStrength.toString()

                                val message = "signalinfo:$signalInfo"
                                println(message)
                                when {
                                    // On Android 10 and later only LTE entries are used, mapped as
                                    // (dbm + 140) / 2 with integer division. For example, -95 dBm
                                    // gives 45 / 2 = 22. With no LTE entry, RSSI keeps its
                                    // previous value.
                                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q -> {
                                        var cellSignalStrengths = signalStrength.cellSignalStrengths
                                        for (item in cellSignalStrengths) {
                                            if (item is CellSignalStrengthLte) {
                                                RSSI = ((item.dbm + 140)/2).toString()
                                            }
                                        }
                                    }

                                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M  -> {
                                        // From Android 6 up to 9, the tenth space-separated token
                                        // of SignalStrength.toString() is parsed and mapped the
                                        // same way, so "-100" gives 20. A non-numeric token throws
                                        // NumberFormatException and goes to the fallback below.
                                        // Too few tokens throws IndexOutOfBoundsException, which
                                        // only the outer catch handles.
                                        val asu = signalInfo.split(" ")[9] // 取以空格分隔的第10个字段，并转换为int类型

                                        RSSI = ((asu.toInt() + 140)/2).toString()
                                    }
                                    else -> {
                                        // Below Android 6 the GSM value is stored as it is. A
                                        // value above 100 is replaced by abs(getMobileDbm()),
                                        // which gives "1" when getMobileDbm returns -1.
                                        var signalLevel = signalStrength.gsmSignalStrength
                                        RSSI = if (signalLevel > 100) {
                                            // 超出范围时改用dBm的绝对值
                                            "${abs(getMobileDbm())}"
                                        } else {
                                            signalLevel.toString()
                                        }
                                    }
                                }
                            } catch (e: NumberFormatException) {
                                val signalInfo = signalStrength.toString()

                                // 取到字符串中最后一个rssi=-的位置
                                val index = signalInfo.lastIndexOf("rssi=-")
                                // 截取"rssi="后的数值
                                val rssiString = signalInfo.substring(index + 5, index + 9)
                                // 去除首尾空白字符
                                val rssiWithoutWhitespace = rssiString.trim()
                                // If "rssi=-" is missing or the slice is not a number, the
                                // exception raised in this catch block goes to the outer catch,
                                // and RSSI keeps its previous value.
                                RSSI = ((rssiWithoutWhitespace.toInt() + 140)/2).toString()

                                BaJieLog.d(TAG, "signalStrength catch：$RSSI ---$e")
                            }
                        }
                    }

                    if (CCID != oldCCID || RSSI != oldRSSI)
                        BaJieLog.d(TAG, "用的是SIM卡还是WiFi：oldCCID:$oldCCID,oldRSSI:$oldRSSI; CCID:$CCID,RSSI:$RSSI")

                } catch (e: Exception) {
                    // Any failure is only logged. Fields assigned before the failure keep their
                    // new values, so CCID may be updated while RSSI is not.
                    BaJieLog.e(TAG, "sim卡信号或WiFi获取异常：${e.message}--${e.cause}")
                }
            }
        }

        // Only signal-strength events are requested, so network switches with no signal change are
        // seen here only at the next strength callback.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    class NetWorkBroadCastReceiver : BroadcastReceiver() {
        /**
         * The receiver is a nested class with no outer reference, so it reaches the manager
         * through obtainInstance. It runs for connectivity, Wi-Fi state, network state and RSSI
         * broadcasts alike.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // 更新WIFI
            obtainInstance()?.updateWifiRssi()
        }
    }

    // 判断是否连接到互联网
    fun isInternetAvaliable(): Boolean {
         // Blocks the calling thread until the check finishes. The connect and read phases each
         // have a timeout (1500 ms).
         return runBlocking {
            // runBlocking makes the caller wait while checkInternetConnection switches to
            // Dispatchers.IO and returns its Boolean.
            val networkRepository = NetworkRepository()
            val isConnected = networkRepository.checkInternetConnection()
            println("Is connected to internet: $isConnected")
            isConnected
        }
    }

    inner class NetworkRepository {
        /**
         * HEAD request where only HTTP 204 counts as online. A connect or read failure counts as
         * offline.
         */
        fun probeHttpConnection(): Boolean {
            val url = URL("http://www.microsoft.com")
            // A new connection is opened for each probe, so no state is shared between checks.
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestProperty("User-Agent", "Android")
            urlConnection.requestMethod = "HEAD"
            urlConnection.connectTimeout = 1500
            urlConnection.readTimeout = urlConnection.connectTimeout
            return try {
                urlConnection.connect()
                // Any status other than 204 returns false, including 200.
                urlConnection.responseCode == 204
            } catch (e: IOException) {
                false
            } finally {
                // Because disconnect is in finally, it runs after a response and after an
                // IOException alike.
                urlConnection.disconnect()
            }
        }

        suspend fun checkInternetConnection(): Boolean = withContext(Dispatchers.IO) {
            // 检查设备是否连接到网络
            var isDeviceConnected = false
            val connectivityManager = BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var network: Network? = null
            // From API 23, any active Network counts as connected, whatever its state. On older
            // APIs, NetworkInfo.isConnected must also be true.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                network = connectivityManager.activeNetwork
                isDeviceConnected = (network != null)
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                isDeviceConnected = (networkInfo != null && networkInfo.isConnected)
            }

            // 如果设备未连接到网络，直接返回 false
            if (!isDeviceConnected) return@withContext false

            // 检查网络能力
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && network != null) {
                // Null capabilities for the active network end the check as offline before any
                // HTTP request.
                var networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return@withContext false

                // This returns false only when INTERNET is missing and VALIDATED is present. Every
                // other combination goes on to the HTTP probe.
                if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return@withContext false
                }
            }

            // 检查是否连接到 Internet
            return@withContext probeHttpConnection()
        }
    }

    // 判断当前网络类型是WiFi还是蜂窝数据
    @SuppressLint("MissingPermission")
    fun isNetConnected(): Int {

        // The service is looked up once and then reused from the field on later calls.
        if (this.connectivityManager == null) this.connectivityManager = BaJieGlobal.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23, Wi-Fi counts only when isConnected is true, while TYPE_MOBILE counts
            // without that check.
            this.networkInfo = this.connectivityManager!!.activeNetworkInfo

            if (networkInfo != null && networkInfo!!.isConnected && (networkInfo!!.type == ConnectivityManager.TYPE_WIFI)) return 1 // API < 23
            else if (networkInfo != null && (networkInfo!!.type == ConnectivityManager.TYPE_MOBILE)) return 2 // API < 23
        } else {
            // With no active network, getNetworkCapabilities returns null, run is skipped, and the
            // method returns 0.
            this.networkCapabilities =
                    this.connectivityManager!!.getNetworkCapabilities(
                        this.connectivityManager!!.activeNetwork)
            this.networkCapabilities?.run {
                // Wi-Fi is tested first, so a network that reports both transports returns 1.
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 1 // API >= 23
                }else if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 2 // API >= 23
                }
            }
        }

        // Also returned for other transports, such as Ethernet, and below API 23 for a Wi-Fi
        // network that is not connected.
        return 0
    }
}
