/*
 * Helpers for the device SDK that choose serial device paths from manufacturer, model, board count
 * and transfer mode, and store them as JSON in BaJiePowerInfo. Other helpers map between paired
 * port names, patch malformed JSON text, carry a "K" slot value between rent messages, find the
 * resumed activity by reflection, and restart the app with throttled escalation to a device
 * reboot. State is held process-wide in this object: slot number, click and reboot timestamps, and
 * the serialPorts list. The brand is read once, so BaJiePowerInfo must have its brand before this
 * object is first used.
 */
package com.meltalix.bajiepowersdk.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver

import logging.Logger2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

import org.json.JSONObject

object CommonUtils {
    const val TAG: String = "CommonUtils"

    /**
     * Holds the K value from the last "B" message that carried one; 0 means nothing is stored, and
     * a stored value is consumed by the next "B" message that has "C".
     */
    private var slotNumber: Int = 0
    /**
     * Read once when the object is initialised, so later brand changes in BaJiePowerInfo are not
     * seen by the brand checks below.
     */
    private val mBrand: String? = BaJiePowerInfo.get().brand

    /**
     * Default candidate list, replaced wholesale by initSerialPorts when the manufacturer or model
     * matches; the plain "0" to "3" entries are the port ids used in "bju" mode.
     */
    var serialPorts =
        arrayOf(
            "/dev/ttyS0",
            "/dev/ttyS1",
            "/dev/ttyS2",
            "/dev/ttyS3",
            "/dev/ttyS4",
            "/dev/ttyWCHUSB0",
            "/dev/ttyWCHUSB1",
            "/dev/ttyWCHUSB2",
            "/dev/ttyWCHUSB3",
            "/dev/ttyWCHUSB8",
            "/dev/ttyWCHUSB9",
            "/dev/ttyWCHUSB10",
            "/dev/ttyWCHUSB11",
            "0", "1", "2", "3"
        )

    // 定义变量记录上一次的点击时间
    private var lastClickTime: Long = 0
    /**
     * Time of the last rebootApp call that got past the 3-second throttle; volatile so other
     * threads read the latest write.
     */
    @Volatile
    var rebootAppTime: Long = 0

    /**
     * @param newData 补充K参数
     */
    fun addSlotNumberToJson(newData: String): JSONObject {
        // The JSONObject constructor throws JSONException if newData is not an object. Example:
        // {"R":"B","K":"5"} stores 5, then a later {"R":"B","C":"x"} gets K="5" added and the
        // store resets to 0. Messages whose R is not "B" are returned unchanged.
        val rentObject = JSONObject(newData)
        val redStr = rentObject.optString("R")
        if (redStr == "B") {
            if (slotNumber != 0 && rentObject.has("C")) {
                rentObject.put("K", slotNumber.toString())
                slotNumber = 0
            } else if (rentObject.has("K")) {
                // optInt yields 0 for a non-numeric K, which leaves nothing stored.
                slotNumber = rentObject.optInt("K")
                BaJieLog.d(TAG, "rent K：$slotNumber")
            }
        }
        return rentObject
    }

    // json格式错误兼容
    fun autoCompleteJson(json: String): String {
        var rsp = json
        // Splits concatenated objects by inserting a comma, e.g. {"a":1}{"b":2} becomes
        // {"a":1},{"b":2}; no array brackets are added.
        rsp = rsp.trim().replace("}{", "},{")
        var getData = rsp
        // Matches a key and value joined by "" instead of ":", e.g. "a""b" becomes "a":"b" (group
        // 1 is "a with its opening quote, group 3 is b" with its closing quote).
        val regex = Regex("(\"\\w+)(\"\")(\\w+\")")
        val result = regex.findAll(getData)
        result.forEach {
            val groupValues = it.groupValues
            for (per in groupValues) {
                Logger2.log("groupValues1:", per, "CommonUtils")
            }
            val one = it.value
            BaJieLog.d(TAG, "autoCompleteJson1:${it.value}")
            // String.replace rewrites every copy of the matched text at once, so later identical
            // matches in the sequence find nothing left to change.
            getData =
                getData.replace(one, groupValues[1] + "\":\"" + groupValues[3])  // 要替换的字符串
        }
        // Matches a key missing its closing quote, e.g. "a:"b" becomes "a":"b".
        val regex2 = Regex("(\"\\w+)(:\")(\\w+\")")
        val result2 = regex2.findAll(getData)
        result2.forEach {
            val groupValues = it.groupValues
            for (per in groupValues) {
                Logger2.log("groupValues2:", per, "CommonUtils")
            }
            val one = it.value
            BaJieLog.d(TAG, "autoCompleteJson2:${it.value}")
            getData =
                getData.replace(one, groupValues[1] + "\":\"" + groupValues[3])  // 要替换的字符串
        }
        // Matches a value missing its closing quote before a comma, e.g. "a":"1, becomes "a":"1",.
        val regex3 = Regex("(\"\\w+)(\":\")(\\w+),")
        val result3 = regex3.findAll(getData)
        result3.forEach {
            val groupValues = it.groupValues
            for (per in groupValues) {
                Logger2.log("groupValues3:", per, "CommonUtils")
            }
            val one = it.value
            BaJieLog.d(TAG, "autoCompleteJson3:${it.value}")
            getData = getData.replace(one, groupValues[1] + "\":\"" + groupValues[3] + "\",")
        }
        // Matches a value followed by a colon where a comma belongs, e.g. "a":"b": becomes
        // "a":"b",.
        val regex4 = Regex("(\"\\w+)(\":\")(\\w+\"):")
        val result4 = regex4.findAll(getData)
        result4.forEach {
            val groupValues = it.groupValues
            for (per in groupValues) {
                Logger2.log("groupValues4:", per, "CommonUtils")
            }
            val one = it.value
            BaJieLog.d(TAG, "autoCompleteJson4:${it.value}")
            getData = getData.replace(one, groupValues[1] + "\":\"" + groupValues[3] + ",")
        }

        return getData
    }

    /**
     * Pads to two characters for values below 10, e.g. 7 gives "07" and 12 gives "12"; a negative
     * such as -3 also gets the prefix and becomes "0-3".
     */
    fun convertDeviceMapKey(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            "$num"
        }
    }

    /**
     * Reads ActivityThread's hidden mActivities map by reflection and returns the activity of the
     * first record whose paused flag is false. Map iteration order decides the result if several
     * are unpaused. Returns null when none is unpaused or one of the caught reflection exceptions
     * occurs.
     */
    fun getCurrentActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread")
                .invoke(null)
            val activitiesField =
                activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField[activityThread] as Map<*, *>
            for (activityRecord in activities.values) {
                val activityRecordClass: Class<*> = activityRecord!!.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField =
                        activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(activityRecord) as Activity?
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getDeclaredView(view: Any?, name: String): T? {
        try {
            val clazz = view?.javaClass
            val field: Field? = clazz?.getDeclaredField(name)
            field?.isAccessible = true
            return field?.get(view) as T
        } catch (e: Exception) {
        }
        return null
    }

    fun getParameterFromUrl(url: String, parameterKey: String): String? {
        val uri = Uri.parse(url)

        // 先尝试正常的查询参数
        val queryValue = uri.getQueryParameter(parameterKey)
        if (queryValue != null) return queryValue.trim()

        // 再尝试处理Fragment中的参数
        val fragment = uri.fragment
        if (fragment.isNullOrBlank()) return null

        // 使用假URI系统的查询解析
        return Uri.parse("dummy:/$fragment").getQueryParameter(parameterKey)?.trim()
    }

    /**
     * 获取mipmap图片
     * @param context 上下文
     * @param imageName 图片名
     * @return 资源ID
     */
    fun getResource(context: Context, imageName: String): Int {
        // getIdentifier returns 0 when no mipmap with that name exists in the app's own package.
        return context.resources.getIdentifier(
            imageName,
            "mipmap",
            context.packageName
        )
    }

    /**
     * Maps a resolution string to a screen size label. Example: "1080x1920" with transfer "bjh"
     * and boardSum 4 is treated as 6 boards and gives "43". With boardSum 2 it gives "23.8".
     * Unknown resolutions also give "23.8".
     */
    fun getScreenSize(screenResolution: String): String {
        when (screenResolution) {
            "1280x800" -> {
                return "10.1"
            }
            "1920x1024", "1920x1080" -> {
                if (BaJiePowerInfo.get().boardSum == 6) {
                    return "21.5"
                }
                return "55"
            }
            "1080x1920" -> {
                var useBoardSum = BaJiePowerInfo.get().boardSum
                if (BaJiePowerInfo.get().transfer == "bjh" && useBoardSum != 2) {
                    useBoardSum = 6
                }
                if (useBoardSum == 6) {
                    return "43"
                }
                return "23.8"
            }
            "480x800" -> {
                return "4"
            }
            else -> {
                return "23.8"
            }
        }
    }

    fun hexToInt(hex: String): Int {
        // Throws NumberFormatException for empty or non-hex input; "1A" gives 26.
        return hex.toInt(16)
    }

    /**
     * The manufacturer is checked first and the model second, so a model match overrides it, e.g.
     * a Quectel unit with model rk3126c ends with only /dev/ttyS1. With no match the current list
     * is kept.
     */
    fun initSerialPorts() {
        when (Build.MANUFACTURER) {
            "PAX" -> serialPorts = arrayOf("/dev/ttyUSB0", "/dev/ttyUSB1", "/dev/ttyUSB2", "/dev/ttyUSB3")
            "Quectel" -> serialPorts = arrayOf(
                "/dev/ttyHSL0", "/dev/ttyHSL1", "/dev/ttyHSL2",
                "/dev/ttyHSL3", "/dev/ttyHSL4"
            )
            "QUALCOMM" -> serialPorts = arrayOf("/dev/ttyHS0", "/dev/ttyHS1", "/dev/ttyHS2", "/dev/ttyHS3")
        }

        when (Build.MODEL.lowercase()) {
            "rk3126c" -> {
                serialPorts = arrayOf("/dev/ttyS1")
            }
            "rk312x", "zk-r32d" -> {
                serialPorts = arrayOf("/dev/ttyS1", "/dev/ttyS4")
            }
        }
    }

    fun isBigDevice(): Boolean {
        val point = Point()
        // Without a current activity the point stays 0,0 and the result is false.
        getCurrentActivity()?.windowManager?.defaultDisplay?.getSize(point)
        return point.y > point.x
    }

    fun isDefaultB3(): Boolean {
        return mBrand == "qiosk"
    }

    fun isDirectSerialPort(): Boolean {
        return mBrand == "revive"
    }

    fun isDomestic(): Boolean {
        return mBrand == "bajiefull" || mBrand == "bajie" || mBrand == "guojiadianwang" || mBrand == "skyroam" || mBrand == "skyroamen"
    }

    /**
     * Shared by every caller. A rejected click does not move lastClickTime. Example with interval
     * 500: a click at 1000 is accepted, one at 1300 returns true, and one at 1600 is accepted
     * because 600 ms have passed since 1000. The first call is always accepted because
     * lastClickTime starts at 0.
     */
    fun isFastClick(interval: Int): Boolean {
        // 获取当前点击的时间
        val currentClickTime = System.currentTimeMillis()
        // 计算两次点击的时间差
        val timeD = currentClickTime - lastClickTime
        // 如果时间差小于指定的时间间隔，则认为是快速点击
        if (timeD < interval) {
            return true
        } else {
            // 否则更新上一次的点击时间
            lastClickTime = currentClickTime
        }
        return false
    }

    fun isNotSupportRetry(): Boolean {
        // The brand must be non-null here. The contains check also covers "skyroamen".
        return mBrand!!.contains("skyroam") || mBrand == "raysen" || mBrand == "dobijmat" || mBrand == "icharge1full" ||
                mBrand == "powerrabbit" || mBrand == "michargr" || mBrand == "battflit" || mBrand == "powerstation"
    }

    fun lastSlash(url: String): String {
        // For an empty url, lastIndexOf gives -1, which equals length-1, so "" is returned.
        return if (!(url.lastIndexOf("/") == url.length - 1)) "/" else ""
    }

    fun rebootApp(reason: String?) {
        // Calls within 3000 ms of the last accepted call are dropped entirely, including the
        // counter update.
        if (System.currentTimeMillis() - rebootAppTime < 3 * 1000) {
            return
        }
        rebootAppTime = System.currentTimeMillis()

        // The count is kept in SharedPreferences, so it keeps growing across app restarts until
        // the escalation below resets it.
        val restartAppCount = SharedPreferencesUtils.get().restartAppCount + 1
        BaJieLog.d(TAG, "restartAppCount:$restartAppCount")
        SharedPreferencesUtils.get().restartAppCount = restartAppCount
        // The limit defaults to 3 when the rule or apkNum is null, so the third counted restart
        // reaches it.
        val rebootDeviceOut = (BaJieGlobal.reconnectRule?.apkNum?:3) <= restartAppCount
        DevicesInfoUtils.reportReconnect(restartAppCount = restartAppCount)
        // On escalation, the app counter returns to 0 and the device reboot counter is incremented
        // and reported before the device reboot is requested.
        if (rebootDeviceOut && BaJieGlobal.reconnectRule?.rebootNum?:0 > 0) {
            SharedPreferencesUtils.get().restartAppCount = 0
            val rebootCount = SharedPreferencesUtils.get().rebootCount + 1
            SharedPreferencesUtils.get().rebootCount = rebootCount
            DevicesInfoUtils.reportReconnect(rebootCount)
            BaJieLog.d(TAG, "rebootCount:$rebootCount")
            Serial2TcpTransferObserver.get().rebootDevice()
        }
        // Still runs after a device reboot request, so every accepted call asks for an app
        // restart.
        Serial2TcpTransferObserver.get().rebootApp(reason)
    }

    /**
     * Builds a map from board number "1" to "4" to a device path and stores it as a string in
     * BaJiePowerInfo. Inside run, each return@run ends the search, so the first matching rule
     * wins. Rules are tried in this order: manufacturer, model, transfer mode, direct-port
     * zk-r36a, then pos type, domestic brand and board count. Only the models rk312x, zk-r31a,
     * zk-r32d and zk-r36a get past the model step.
     */
    fun setSerialPortJson(transfer: String?) {
        val boardSum = BaJiePowerInfo.get().boardSum
        val serialPortJson = JSONObject()
        run {
            when (Build.MANUFACTURER) {
                "PAX" -> {
                    serialPortJson.put("1", "/dev/ttyUSB0") //勿移除
                    return@run
                }
                "Quectel" -> {
                    serialPortJson.put("1", "/dev/ttyHSL1") //勿移除
                    return@run
                }
                "QUALCOMM" -> {
                    // Any count of 2 or more gets exactly two entries, so a 4-board unit still
                    // maps only two ports.
                    if (boardSum >= 2) {
                        serialPortJson.put("1", "/dev/ttyHS1")
                        serialPortJson.put("2", "/dev/ttyHS2")
                    } else {
                        serialPortJson.put("1", "/dev/ttyHS1")
                    }
                    return@run
                }
            }

            when (Build.MODEL.lowercase()) {
                "rk3126c" -> {
                    serialPortJson.put("1", "/dev/ttyS1")
                    return@run
                }
                "rk312x", "zk-r31a", "zk-r32d", "zk-r36a" -> {
                }
                else -> {
                    serialPortJson.put("1", "/dev/ttyS1")
                    return@run
                }
            }

            // "bju" uses bare port ids; boardSum 3 yields entries 1 and 2 only, since 3 and 4 are
            // added only for exactly 4.
            if (transfer == "bju") {
                serialPortJson.put("1", "0")
                if (boardSum >= 2) {
                    serialPortJson.put("2", "1")
                    if (boardSum == 4) {
                        serialPortJson.put("3", "2")
                        serialPortJson.put("4", "3")
                    }
                }
                return@run
            } else if (transfer == "dtn") {
                serialPortJson.put("1", "/dev/ttyS1") //勿移除
                return@run
            } else if (transfer == "bjn") {
                serialPortJson.put("1", "/dev/ttyS1")
                return@run
            }

            if (Build.MODEL.lowercase() == "zk-r36a" && isDirectSerialPort()) {
                BaJieLog.d(TAG, "isDirectSerialPort")
                // boardSum 2 is handled first, so the next branch only sees 3 or more. Example:
                // revive brand on zk-r36a with 4 boards gives ttyS0, ttyS1, ttyS3 and ttyS4.
                if (boardSum == 2) {
                    serialPortJson.put("1", "/dev/ttyS1") //勿移除
                    serialPortJson.put("2", "/dev/ttyS4") //勿移除
                } else if (boardSum >= 2) {
                    serialPortJson.put("1", "/dev/ttyS0") //勿移除
                    serialPortJson.put("2", "/dev/ttyS1") //勿移除
                    if (boardSum == 4) {
                        serialPortJson.put("3", "/dev/ttyS3") //勿移除
                        serialPortJson.put("4", "/dev/ttyS4") //勿移除
                    }
                } else {
                    serialPortJson.put("1", "/dev/ttyS1") //勿移除
                }
            } else {
                val posType = BaJiePowerInfo.get().posType
                // This pairing applies only to zk-r36a with exactly 2 boards and a nayaxvpos or
                // pax pos type.
                if (Build.MODEL.lowercase() == "zk-r36a" && (posType == "nayaxvpos" || posType == "pax") && boardSum == 2) {
                    serialPortJson.put("1", "/dev/ttyS0") //勿移除
                    serialPortJson.put("2", "/dev/ttyS3") //勿移除
                } else if (isDomestic() && boardSum == 2) {
                    serialPortJson.put("1", "/dev/ttyS1") //勿移除
                    serialPortJson.put("2", "/dev/ttyS4") //勿移除
                } else if (boardSum >= 2) {
                    serialPortJson.put("1", "/dev/ttyWCHUSB0") //勿移除
                    serialPortJson.put("2", "/dev/ttyWCHUSB1") //勿移除
                    if (boardSum == 4) {
                        serialPortJson.put("3", "/dev/ttyWCHUSB2") //勿移除
                        serialPortJson.put("4", "/dev/ttyWCHUSB3") //勿移除
                    }
                } else {
                    serialPortJson.put("1", "/dev/ttyS1") //勿移除
                }
            }
        }
        BaJieLog.d(TAG, "setSerialPortJson $serialPortJson")
        BaJiePowerInfo.get().setSerialPortJson(serialPortJson.toString())
    }

    /**
     * Swaps within pairs: WCHUSB0 and 2, 1 and 3, 8 and 10, 9 and 11, HSL0 and HSL1, S1 and S4.
     * Applying it twice returns the input, and unknown names pass through unchanged.
     */
    fun transferNormalSerialPort(serialPort: String): String {
        return when (serialPort) {
            "/dev/ttyWCHUSB8" -> "/dev/ttyWCHUSB10"
            "/dev/ttyWCHUSB9" -> "/dev/ttyWCHUSB11"
            "/dev/ttyWCHUSB0" -> "/dev/ttyWCHUSB2"
            "/dev/ttyWCHUSB1" -> "/dev/ttyWCHUSB3"
            "/dev/ttyWCHUSB2" -> "/dev/ttyWCHUSB0"
            "/dev/ttyWCHUSB3" -> "/dev/ttyWCHUSB1"
            "/dev/ttyWCHUSB10" -> "/dev/ttyWCHUSB8"
            "/dev/ttyWCHUSB11" -> "/dev/ttyWCHUSB9"
            "/dev/ttyHSL0" -> "/dev/ttyHSL1"
            "/dev/ttyHSL1" -> "/dev/ttyHSL0"
            "/dev/ttyS1" -> "/dev/ttyS4"
            "/dev/ttyS4" -> "/dev/ttyS1"
            else -> {
                serialPort
            }
        }
    }

    /**
     * Swaps WCHUSB0 to 3 with WCHUSB8 to 11 one to one, e.g. WCHUSB2 and WCHUSB10. Applying it
     * twice returns the input.
     */
    fun transferSerialPort(serialPort: String): String {
        return when (serialPort) {
            "/dev/ttyWCHUSB0" -> "/dev/ttyWCHUSB8"
            "/dev/ttyWCHUSB1" -> "/dev/ttyWCHUSB9"
            "/dev/ttyWCHUSB2" -> "/dev/ttyWCHUSB10"
            "/dev/ttyWCHUSB3" -> "/dev/ttyWCHUSB11"
            "/dev/ttyWCHUSB8" -> "/dev/ttyWCHUSB0"
            "/dev/ttyWCHUSB9" -> "/dev/ttyWCHUSB1"
            "/dev/ttyWCHUSB10" -> "/dev/ttyWCHUSB2"
            "/dev/ttyWCHUSB11" -> "/dev/ttyWCHUSB3"
            else -> {
                serialPort
            }
        }
    }

    /**
     * Swaps "0" with "2" and "1" with "3"; other ids pass through.
     */
    fun transferToBJU(serialPort: String): String {
        return when (serialPort) {
            "0" -> "2"
            "1" -> "3"
            "2" -> "0"
            "3" -> "1"
            else -> {
                serialPort
            }
        }
    }

    /**
     * Only WCHUSB8 and WCHUSB9 change, to S1 and S4.
     */
    fun transferToTtys(serialPort: String): String {
        return if (serialPort == "/dev/ttyWCHUSB8") {
            "/dev/ttyS1"
        } else if (serialPort == "/dev/ttyWCHUSB9") {
            "/dev/ttyS4"
        } else {
            serialPort
        }
    }

    /**
     * Maps S1 and S4 to WCHUSB0 and WCHUSB1, so it does not undo transferToTtys, which starts from
     * WCHUSB8 and WCHUSB9.
     */
    fun transferToWCHUSB(serialPort: String): String {
        return if (serialPort == "/dev/ttyS1") {
            "/dev/ttyWCHUSB0"
        } else if (serialPort == "/dev/ttyS4") {
            "/dev/ttyWCHUSB1"
        } else {
            serialPort
        }
    }
}
