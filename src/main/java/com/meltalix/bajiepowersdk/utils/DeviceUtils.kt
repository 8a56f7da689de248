/*
 * Gathers device identifiers and display and network facts: a device ID, telephony IDs, a SIM card
 * ID, screen metrics and whether the active network is Wi-Fi. getDeviceSerialNumber drives the
 * main path. It tries the CPU serial from /proc/cpuinfo, then a MAC address, then the build
 * serial, then the IMEI, and last a random UUID. It keeps the first usable value and appends its
 * MD5 from EncodeUtils. Most readers catch their own exceptions and return a fixed fallback
 * string.
 */
package com.meltalix.bajiepowersdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics

import androidx.annotation.RequiresApi

import com.meltalix.bajiepowersdk.BaJieGlobal

import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

class DeviceUtils {
    companion object {
        const val TAG = "DeviceUtils"
        /**
         * Calls the hidden SystemProperties.get(key, default) by reflection with "unknown" as the
         * default. An absent property and any failed reflective call both come back as "unknown".
         */
        private fun XHGetProperty(property: String): String {
            try {
                val spClz = Class.forName("android.os.SystemProperties")
                val method = spClz.getMethod("get", *arrayOf<Class<*>>(String::class.java, String::class.java))
                var value = method.invoke(spClz, *arrayOf<Any>(property, "unknown")) as String
                return value
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
            }
            return "unknown"
        }

        private fun getLocalMac(): String {
            var mac = ""
            var buf = StringBuffer()
            try {
                // Tries eth1 first and wlan0 second. If neither interface exists, or the one found
                // has no hardware address, the result is empty.
                var itf = NetworkInterface.getByName("eth1")
                if (itf == null) {
                    itf = NetworkInterface.getByName("wlan0")
                }
                if (itf == null) return ""
                var addr = itf.hardwareAddress
                if (addr != null) {
                    for (b in addr) {
                        // %02X writes each signed byte as two uppercase hex digits, so byte -1
                        // becomes "FF". Bytes 0x02, 0xAB build "02:AB:" before the trailing colon
                        // is removed, giving "02:AB".
                        buf.append(String.format("%02X:", b)) //将b格式化为十六进制形式
                    }
                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    mac = buf.toString()
                }
                return mac
            } catch (e: SocketException) {
                e.printStackTrace()
            }
            return ""
        }

        private fun getSerialNumber(): String {
            var serialNumber = ""
            try {
                // Above SDK 24 this reads Build.SERIAL. At 24 and below it reads ro.serialno
                // through the one-argument reflective get. Any exception leaves the empty string.
                if (Build.VERSION.SDK_INT > 24) {
                    serialNumber = Build.SERIAL
                } else {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getMethod("get", String::class.java)
                    serialNumber = get.invoke(c, "ro.serialno") as String
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return serialNumber


        }

        fun getCPUSerialNumber(): String {
            var str: String = ""
            var strCPU: String = ""
            // Sixteen zeros is returned when no Serial line turns up in the first 99 lines or
            // reading fails. getDeviceSerialNumber removes this exact text to detect that case.
            var cpuAddress = "0000000000000000"
            try {
                //读取CPU信息
                var pp = Runtime.getRuntime().exec("cat /proc/cpuinfo")
                var ir = InputStreamReader(pp.inputStream)
                var input = LineNumberReader(ir)
                //查找CPU序列号
                for (i in 1 until 100) {
                    //文件结尾时 readLine 返回 null，赋值抛出异常，返回默认值
                    str = input.readLine()
                    //查找到序列号所在行
                    if (str.contains("Serial")) {
                        //提取序列号
                        strCPU = str.substring(str.indexOf(":") + 1, str.length)
                        //去空格
                        cpuAddress = strCPU.trim { it <= ' ' }
                        break
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return cpuAddress
        }

        //获取设备序列号
        fun getDeviceSerialNumber(): String {
            // Removing the all-zero default turns it into "", which lets the MAC fallback run.
            var id = getCPUSerialNumber().replace("0000000000000000", "")
            if (TextUtils.isEmpty(id)) {
                id = getLocalMac().also {
                    BaJieLog.d(TAG, "getLocalMac: $it")
                }
            }
            if (TextUtils.isEmpty(id)) {
                id = getSerialNumber().also {
                    BaJieLog.d(TAG, "getSerialNumber: $it")
                }
            }
            // "unknown" is checked as well as empty because Build.SERIAL reports that word when
            // the serial is not available.
            if (TextUtils.isEmpty(id) || id == "unknown") {
                // A failed IMEI read returns "WIFI". That is neither empty nor "unknown", so it
                // becomes the id and the UUID step is skipped.
                id = getIMEI(BaJieGlobal.context).also {
                    BaJieLog.d(TAG, "getIMEI: $it")
                }
            }
            if (TextUtils.isEmpty(id) || id == "unknown") {
                // A UUID with its dashes removed is 32 hex characters. It is made fresh on each
                // call that reaches this step.
                id = UUID.randomUUID().toString().replace("-", "").also {
                    BaJieLog.d(TAG, "id: $it")
                }
            }
            // The result is the id, an underscore, and the 32-character lowercase MD5 of the id. A
            // 32-character UUID id therefore gives a 65-character result.
            val serialNumberId = "${id}_${EncodeUtils.toMD5(id)}"
            BaJieLog.d(TAG, "serialNumberId: $serialNumberId, length: ${serialNumberId.length}")
            return serialNumberId
        }

        @SuppressLint("HardwareIds")
        fun getIMEI(context: Context?): String {
            return try {
                // A null context fails the cast, and a null deviceId fails Kotlin's non-null check
                // on assignment. Both throw into the catch and return "WIFI", as does a security
                // exception.
                val tm = (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager);
                var deviceId = "";
                deviceId = tm.deviceId;
                deviceId
            } catch (e: Exception) {
                e.printStackTrace()
                "WIFI"
            }
        }

        @SuppressLint("HardwareIds", "MissingPermission")
        fun getIMEISV(context: Context?): String {
            return try {
                val tm = (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager);
                var deviceId = "";
                // The !! turns a null software version into an exception, so that case returns
                // "Android".
                deviceId = tm.deviceSoftwareVersion!!;
                deviceId
            } catch (e: Exception) {
                e.printStackTrace()
                "Android"
            }
        }

        //IMEI 用于 8.0 以上版本
        @RequiresApi(Build.VERSION_CODES.O)
        fun getNewImei(context: Context?): String {
            return try {
                val tm = (context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager);
                var deviceId = "";
                // Reads the API 26 imei property. It fails into "WIFI" in the same ways as
                // getIMEI.
                deviceId = tm.imei;
                deviceId
            } catch (e: Exception) {
                e.printStackTrace()
                "WIFI"
            }
        }

        fun getScreenResolution(): String {
            return getScreenResolution(CommonUtils.getCurrentActivity())
        }

        fun getScreenResolution(context: Activity?): String {
            val displayMetrics = DisplayMetrics()
            // With a null activity, window or display, the metrics stay at zero and the result is
            // "0x0". getRealMetrics counts the full display, including system bars.
            context?.window?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
            val resolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
            return resolution
        }

        fun getScreenSizeInInches(context: Context): Double {
            val metrics = context.resources.displayMetrics
            val widthPixels = metrics.widthPixels
            val heightPixels = metrics.heightPixels
            val densityDpi = metrics.densityDpi

            // Calculate the physical size in inches
            val diagonalInches = Math.sqrt((heightPixels * heightPixels + widthPixels * widthPixels).toDouble()) / densityDpi

            return diagonalInches
        }

        @SuppressLint("HardwareIds", "MissingPermission")
        fun getSimCardId(context: Context?): String {
            var simSerialNumber = ""
            try {
                val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                simSerialNumber = telephonyManager?.simSerialNumber.toString()
                try {
                    BaJieLog.i("getSimSerialNumber", "getSimSerialNumber：$simSerialNumber")
                    var deviceId: String? = Build.MODEL
                    deviceId = if (deviceId != null && deviceId != "") deviceId else ""
                    // Values shorter than 10 characters after trimming count as missing. Only
                    // models whose name contains "ZK-R" try the property read. An "unknown" from
                    // XHGetProperty is 7 characters, so the next step still runs.
                    if (TextUtils.isEmpty(simSerialNumber) || simSerialNumber.trim().length < 10) {
                        if (deviceId!!.contains("ZK-R")) {
                            BaJieLog.i("型号 GetDeviceId", deviceId);
                            simSerialNumber = XHGetProperty("gsm.sim.operator.xhIccid")
                        }
                    }
                    try {
                        if (TextUtils.isEmpty(simSerialNumber) || simSerialNumber.trim().length < 10) {
                            // From API 22 this takes the ICCID of the active subscription in SIM
                            // slot 0. Errors are caught here, so the fallback and padding below
                            // still apply.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                val info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(0)
                                if (info != null) {
                                    simSerialNumber = info.iccId
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (TextUtils.isEmpty(simSerialNumber)) {
                simSerialNumber = "G,50%"
            }
            // %-20s left-justifies and pads with spaces to 20 characters, so "null" gains 16
            // trailing spaces. Longer values are unchanged, because the width is only a minimum.
            if (simSerialNumber.length != 20) {
                simSerialNumber = String.format("%-20s", simSerialNumber)
            }
            return simSerialNumber
        }

        fun isWifi(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 this checks the active network's capabilities for a Wi-Fi transport.
            // Older versions compare the deprecated NetworkInfo type. No active network gives
            // false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                    if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.let {
                    if (it.type == ConnectivityManager.TYPE_WIFI) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
