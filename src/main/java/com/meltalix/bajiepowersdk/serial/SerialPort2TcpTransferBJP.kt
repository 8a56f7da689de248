/*
 * Bridges a TCP server and a set of serial-port slot boards. JSON commands from the server arrive
 * in onReceivedMessageData, get the right device id in D (and for J a per-board slot number in K),
 * and go to one board or to every board. Board replies arrive in onReceivedSerialPortData, are
 * dispatched by their R value in checkSerialPort and cached per port in deviceHeartbeatMap;
 * sendHeartbeatData merges those caches into one cabinet-level message only once every port in
 * deviceMap has an entry. Startup runs in order: onConnect opens a three-second window in which
 * ports are only recorded, each board then registers with a Z reply, and once all have registered
 * the cabinet registers with the server, whose reply starts the one-second serverTime counter.
 * After the server's T reply a scheduler sends short heartbeats and drops ports that have gone
 * silent.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.SerialPortDevice
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.socket.BJPUpdateTool
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CRC16Utils
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import logging.ErrorLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.net.URLConnection
import java.text.ParseException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the deviceSort hook and may override the open members (slotAmount,
 * sendHeartbeatData, startShortHeartbeatTask, getDeviceIdOfServer); all state below is kept per
 * instance.
 */
abstract class SerialPort2TcpTransferBJP : BaseSerialPort2TcpTransfer() {

    /**
     * Taken from the U value of the server registration reply; a non-empty value makes
     * onReceivedRegisterData set isUpdate.
     */
    var binPath: String? = ""
    /**
     * Re-entry guard for checkExpireHeartbeatData, which runs both from serial-data handling and
     * from shortHeartBeatTask; it is set after the early returns and cleared on every later exit
     * of that method.
     */
    private var checkExpireHeartbeatDataRunning = false
    /**
     * Replies to a server D status query, keyed by serial port; deviceStatusQuery reports once it
     * holds one entry per deviceMap entry, and rent, return, maintenance and port expiry each drop
     * that port's entry so it is counted again.
     */
    private val mDMap: MutableMap<String, JSONObject> = LinkedHashMap()
    /**
     * Replies to U status updates, keyed by serial port, with the same completion rule as mDMap:
     * reported and cleared when its size equals deviceMap.size.
     */
    private val mUMap: MutableMap<String, JSONObject> = LinkedHashMap()
    /**
     * Battery id (B) to device id, written when a server B command finds the battery in the cache;
     * a later B for the same battery, no longer in the cache, uses this entry once and removes it.
     */
    private val mRentMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * Q replies counted since the last Q report; it counts replies, not distinct ports, and is
     * reset to 0 when it reaches deviceMap.size.
     */
    private var mQCount = 0

    /**
     * 每个串口最近一次收到数据的时间
     */
    private var mSerialHeartbeatLastTimeMap: MutableMap<String, Long> = LinkedHashMap()
    /**
     * Non-null means the short-heartbeat task is running; startShortHeartbeatTask returns early
     * while it is set, and onDestroy shuts it down and nulls it so a later T reply can start it
     * again.
     */
    var mShortHeartbeatScheduler: ScheduledExecutorService? = null
    /**
     * Z registrations since onConnect reset it to 0; deviceRegister compares it with
     * deviceMap.size to decide when every board has registered.
     */
    var serialPortRegisterCount: Int = 0
    /**
     * Set once by startTimer and not cleared here, so at most one counter thread runs per
     * instance.
     */
    var serverTimeThreadRunning = false
    private var shortHeartbeatCount: Int = 0
    /**
     * Slots per board, read from the Y of a Z registration while the cabinet is unregistered; it
     * converts whole-cabinet slot numbers to per-board ones and back, and bounds the slot loop in
     * sendHeartbeatData.
     */
    var singleSlotCount = 0
    /**
     * G value of the last server Q command, echoed as G in the combined Q report; each Q
     * overwrites it, and an empty value makes the report fall back to a generated deviceId_counter
     * id.
     */
    private var coerceGroupId: String? = null
    /**
     * G value of the last server D command, used like coerceGroupId but for the combined D report.
     */
    private var statusQueryGroupId: String? = null

    /**
     * 下属插槽设备
     */
    var deviceMap: MutableMap<String, SerialPortDevice> = LinkedHashMap()

    /**
     * SerialHeartbeatMap:key 串口号, value M1 中的jObj
     */
    var deviceHeartbeatMap: MutableMap<String, JSONObject> = LinkedHashMap()
    /**
     * Raw server registration reply. Empty or null means the cabinet has not registered, which
     * sends deviceRegister down the first-time counting path; otherwise a board that registers
     * again is answered with this stored reply.
     */
    var registerSuccessData: String? = ""
    /**
     * Hello HOST greetings per serial port since that port's last Z registration, which resets the
     * count to 0.
     */
    var helloHostMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * 服务器时间
     */
    @Volatile
    var serverTime: Long = System.currentTimeMillis() / 1000

    /**
     * For example 3 boards with 12 slots each give 36; reported as Y in the registration and T
     * messages.
     */
    open val slotAmount: Int
        get() = deviceMap.size * singleSlotCount

    /**
     * Starts the three-second window in which onReceivedSerialPortData only records ports, and
     * restarts the registration count for the next round of Z replies.
     */
    override fun onConnect() {
        startInitTime = System.currentTimeMillis()
        serialPortRegisterCount = 0
    }

    /**
     * After base teardown, clearing the stored registration sends the next Z reply through the
     * first-time path, and stopping the scheduler lets a later T reply start a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        registerSuccessData = null
        mShortHeartbeatScheduler?.shutdownNow()
        mShortHeartbeatScheduler = null
    }

    /**
     * Handles one server message: text before the first "{" is dropped, the rest goes through
     * CommonUtils.addSlotNumberToJson and the observer, then the command in R is dispatched. Most
     * branches return inside the when; only J, R and O fall through, R and O to the reboot block
     * and J to the routing block at the end.
     */
    @Throws(ParseException::class)
    override fun onReceivedMessageData(tcpData: String) {
        // Any server message counts as proof the link is alive: the reconnect counter restarts and
        // shortHeartBeatTask measures its timeout from this timestamp.
        reconnectCount = 0
        messageServerLastTime = System.currentTimeMillis()
        var jsonString: String =
            tcpData.substring(
                tcpData.indexOf("{", 0, false)
            )

        var cmdJSON: JSONObject? = null
        var cmd: String? = null
        var serverSendData = 0
        var jumpToSerial = false

        try {
            cmdJSON = CommonUtils.addSlotNumberToJson(jsonString)
            Serial2TcpTransferObserver.get().receiveTcpData(cmdJSON.toString())

            // optString yields an empty string when R is absent, so such a message reaches the
            // else branch and is forwarded to every board.
            cmd = cmdJSON.optString("R")
            if (cmd != null) {
                when (cmd) {

                    "Extended" -> {
                        // Extended messages are handled locally by DevicesInfoUtils and never
                        // reach a board.
                        DevicesInfoUtils.dealWithExtend(cmdJSON)
                        return
                    }
                    /**
                     * 检修
                     */
                    "J" -> {
                        BaJieLog.d(TAG,"检修 deviceMap.size:"+deviceMap.size)
                        // K is a whole-cabinet slot number. With 12 slots per board, K 25 gives 25
                        // / 12 = 2 and remainder 1, so board index 2; K 24 gives 2 with remainder
                        // 0, decremented to 1, so slots 1 to 12 map to index 0 and 13 to 24 to
                        // index 1.
                        if (deviceMap.size > 0) {
                            //服务器发送过来的是电池的序列号，需要转成串口号
                            serverSendData = (cmdJSON.optInt("K") / singleSlotCount)
                            if (cmdJSON.optInt("K") % singleSlotCount == 0) {
                                serverSendData--
                            }
                            BaJieLog.d(TAG,"serialNumber:$serverSendData")
                            // Marks the J path so the reboot block below is skipped and the
                            // routing block after the outer try runs.
                            jumpToSerial = true
                        } else {
                            return
                        }
                    }
                    /**
                     * 重启
                     */
                    "R", "O" -> {
                    }
                    "X", "W" -> return
                    /**
                     *  开箱
                     */
                    "B" -> {
                        // The battery is looked up in the cached L arrays; when found, its device
                        // id is remembered in mRentMap and the command goes only to that board
                        // with D set. When not found, for example after an earlier B already
                        // removed it, the remembered device id is used once and dropped.
                        val serialPortDevice =
                            getTargetDeviceByBatteryId(cmdJSON.optString("B"))
                        if (serialPortDevice != null) {
                            mRentMap[cmdJSON.optString("B")] = serialPortDevice.id!!
                            cmdJSON.put("D", serialPortDevice.id!!)
                            sendSerialPortJsonData(
                                serialPortDevice.serialPort, cmdJSON.toString()
                            )
                        } else {
                            val boxID = mRentMap[cmdJSON.optString("B")]
                            if (!TextUtils.isEmpty(boxID)) {
                                cmdJSON.put("D", boxID)
                                val deviceBySerialId = getTargetDeviceBySerialId(boxID)
                                if (deviceBySerialId != null) {
                                    sendSerialPortJsonData(
                                        deviceBySerialId.serialPort,
                                        cmdJSON.toString()
                                    )
                                }
                                mRentMap.remove(cmdJSON.optString("B"))
                            }
                        }
                        // Removing the battery from the cached L keeps it out of the next combined
                        // heartbeat and makes a repeated B for it take the mRentMap path.
                        deleteBattery(cmdJSON.optString("B"))//发送后，删除
                        return
                    }
                    /**
                     * 上传日志
                     */
                    "Y" -> {
                        // Uploads to the given U address with O only when both keys exist and U is
                        // non-empty; any other case uses the default upload.
                        if (cmdJSON.has("U") && cmdJSON.has("O")) {
                            val ddns_url = cmdJSON.optString("U")
                            val ddns_url_ip = cmdJSON.optString("O")
                            if (!TextUtils.isEmpty(ddns_url)) {
                                BaJieLog.zipAndUploadByOKHttp(ddns_url,ddns_url_ip)
                                return
                            }
                        }
                        BaJieLog.zipAndUploadByOKHttp()
                        return
                    }

                    /**
                     * 归还
                     */
                    "H" -> {
                        // A return is forwarded only to the board whose cached L holds the
                        // battery; if no board has it, the command is dropped.
                        val targetDevice = getTargetDeviceByBatteryId(cmdJSON.optString("B"))
                        if (targetDevice != null) {
                            cmdJSON.put("D", targetDevice.id!!)
                            sendSerialPortJsonData(targetDevice.serialPort, cmdJSON.toString())
                        }
                        return
                    }

                    /**
                     * 全量信息主动查询server
                     */
                    "Q" -> {
                        // The G is kept so the combined reply, sent once every board has answered
                        // in deviceCoerceHeartbeat, carries the server's own G.
                        coerceGroupId = cmdJSON.optString("G")
                        sendSerialPortJsonData(cmdJSON.toString())
                        return
                    }

                    /**
                     * 设备状态查询
                     */
                    "D" -> {
                        // Clearing first keeps replies from an earlier D query from counting
                        // toward this one.
                        mDMap.clear()
                        statusQueryGroupId = cmdJSON.optString("G")
                        sendSerialPortJsonData(cmdJSON.toString())
                        return
                    }

                    /**
                     * 定时向服务器发送短心跳
                     */
                    "T" -> {
                        // Storing specialHeartbeatSuccessData turns on the expiry check in
                        // checkExpireHeartbeatData. startTimer and startShortHeartbeatTask return
                        // early when already running, so a repeated T only refreshes the time and
                        // the stored data.
                        serverTime = cmdJSON.optLong("N")
                        specialHeartbeatSuccessData = jsonString
                        startTimer()
                        //BJP 连接成功 ，启动BJP短心跳
                        startShortHeartbeatTask()
                        DevicesInfoUtils.getQrCode()
                        return
                    }

                    "I" -> {
                        // When an API base URL is configured but no QR code has been obtained yet,
                        // the connection is restarted; the server time is updated in either case.
                        if (!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl) && TextUtils.isEmpty(
                                BaJieGlobal.QRCode
                            )
                        ) {
                            BaJieLog.d(TAG, "checkSerialData qr-code is null, reboot")
                            onReconnect()
                        }

                        serverTime = cmdJSON.optLong("N")
                        return
                    }
                    "ModifyRegisterAPN" -> {
                        // The listener result is sent to every board through the fan-out overload
                        // of sendSerialPortJsonData.
                        DevicesInfoUtils.modifyRegisterAPN(
                            cmdJSON,
                            object : DevicesInfoUtils.ModifyCustomerTagListener {
                                override fun onModifyCustomerTag(json: JSONObject) {
                                    sendSerialPortJsonData(json.toString())
                                }
                            }
                        )
                        return
                    }
                    "ScreenDeviceGetQrCode" -> {
                        DevicesInfoUtils.dealWithQrCode(cmdJSON)
                        return
                    }
                    "A" -> {
                        authorizationPopUpAll(cmdJSON)
                        return
                    }
                    else -> {
                        sendSerialPortJsonData(cmdJSON.toString())
                        return
                    }
                }

                // Reached only for R and O. The boards get a W notice carrying R R and a fresh
                // deviceId_counter G, then the instance is torn down and the observer is asked to
                // reboot the app.
                if (jumpToSerial.not()) {
                    val jReboot = JSONObject()
                    jReboot.put("T", "W")
                    jReboot.put("R", "R")
                    jReboot.put("D", BaJiePowerInfo.get().deviceId)
                    jReboot.put("M", "123456")
                    jReboot.put(
                        "G",
                        BaJiePowerInfo.get().deviceId + "_" + ++messageSerialNumber
                    )
                    jReboot.put("N", serverTime.toString())
                    sendSerialPortJsonData(jReboot.toString())
                    onDestroy()
                    Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
                    return
                }

            } else {
                run {
                    sendSerialPortJsonData(cmdJSON.toString())
                }
                return
            }
        } catch (e: JSONException) {
            // A server message whose JSON cannot be parsed is logged and dropped.
            JsonErrorLogger.logJsonError("onReceivedMessageData:", e.message,TAG,e)
            return
        }

        // J routing: the board whose serialNumber equals the computed index gets the command with
        // its own id in D and K turned into a slot on that board (25 becomes 1, 24 becomes 12 with
        // 12 slots). That battery is removed from the cache first; if no board matches, nothing is
        // sent.
        try {
            val deviceBySerialNumber =
                getTargetDeviceBySerialPortNumber(serverSendData)//得到档口
            if (deviceBySerialNumber != null) {
                cmdJSON!!.put("D", deviceBySerialNumber.id)
                val serialNumber =
                    cmdJSON.optInt("K") % singleSlotCount
                cmdJSON.put(
                    "K",
                    if (serialNumber == 0) singleSlotCount.toString() else serialNumber.toString()
                )
                deleteBatteryByK(
                    deviceBySerialNumber.serialPort!!,
                    if (serialNumber == 0) singleSlotCount.toString() else serialNumber.toString()
                )
                sendSerialPortJsonData(deviceBySerialNumber.serialPort, cmdJSON.toString())
            }
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG,"onReceivedMessageData J:" + e.message,e)
        }
    }

    /**
     * The String-only overload does nothing; board data is handled by the overload taking the port
     * name and bytes.
     */
    override fun onReceivedSerialPortData(data: String) {

    }

    /**
     * Handles the server's registration reply: stores it (so later Z replies are answered from
     * it), clears registering, takes the server time, starts the counter and sends a copy to every
     * board. One JSON object is reused, with G rewritten per board: the board's last
     * messageSerialNumber if set, else its id plus the second underscore-separated part of the
     * current G, e.g. "100_7" with id "A1" becomes "A1_7".
     */
    override fun onReceivedRegisterData(data: String) {
        try {
            BaJieLog.d(TAG,"onReceivedRegisterServerData：$data")
            registerSuccessData = data
            registering = false
            var mRegisterServerJson = JSONObject(data)
            serverTime = mRegisterServerJson.optLong("N")
            startTimer()
            BaJieLog.d(TAG,"deviceMap:" + GsonUtils.toJson(deviceMap))
            val it = deviceMap.entries.iterator()
            while (it.hasNext()) {
                val device = it.next()
                if (!TextUtils.isEmpty(device.value.messageSerialNumber)) {
                    mRegisterServerJson.put("G", device.value.messageSerialNumber)
                } else if (!TextUtils.isEmpty(device.value.id)) {
                    val id = device.value.id
                    val groupId = mRegisterServerJson.optString("G").split("_").toTypedArray()
                    mRegisterServerJson.put("G", id + "_" + groupId[1])
                }
                // Missing or empty W and H are filled with an empty string and "0" before the
                // reply goes to the board.
                if (TextUtils.isEmpty(mRegisterServerJson.optString("W"))) {
                    mRegisterServerJson.put("W", "")
                }
                if (TextUtils.isEmpty(mRegisterServerJson.optString("H"))) {
                    mRegisterServerJson.put("H", "0")
                }
                this.binPath = mRegisterServerJson.optString("U")
                sendSerialPortJsonData(
                    device.key, mRegisterServerJson.toString().replace("\\", "")
                )
            }
            // binPath keeps the U of the last board iteration; any non-empty value flags an
            // update.
            if (!TextUtils.isEmpty(binPath)) {
                isUpdate = true
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("onReceivedRegisterData:", e.message,TAG,e)
        }
    }

    /**
     * Sends the CLOSED text framed by CR LF through sendSerialPortData.
     */
    override fun rebootSerialPortDevice() {
        BaJieLog.d(TAG,"rebootSerialPortDevice")
        sendSerialPortData("\r\nCLOSED\r\n")
    }

    /**
     * Each board gets its own parsed copy with D set to that board's id; a parse failure is logged
     * once and stops the loop, and an empty deviceMap sends nothing.
     */
    override fun sendSerialPortJsonData(data: String?) {
        try {
            for ((key, value) in deviceMap) {
                val json = JSONObject(data)
                json.put("D", value.id)
                sendSerialPortJsonData(key, json.toString())
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("sendSerialPortJsonData:", e.message,TAG,e)
        }
    }

    /**
     * Within three seconds of onConnect each port that speaks is recorded as a blank
     * SerialPortDevice and its data is discarded; this is how deviceMap learns the set of ports.
     * Data at 2.5 s is only recorded, data at 3.1 s goes to checkSerialPort.
     */
    override fun onReceivedSerialPortData(serialPort: String, data: ByteArray) {
        BaJieLog.d(TAG,"onReceivedSerialPortData serialPort:" + serialPort + " data:" + String(data))
        if (System.currentTimeMillis() - startInitTime < 3 * 1000) {
            val serialPortDevice = SerialPortDevice()
            serialPortDevice.serialPort = serialPort
            deviceMap[serialPort] = serialPortDevice
            return
        }
        checkSerialPort(serialPort, String(data))
    }

    /**
     * receive data from android serial port
     */
    private fun checkSerialPort(serialPort: String, tempRec: String) {
        //检查串口状态
        checkExpireHeartbeatData(serialPort)
        //单片机返回的数据
        if (tempRec.trim { it <= ' ' }.contains("Hello HOST", ignoreCase = true)) {
            // Each greeting is answered with Hello BL. At the 20th greeting without a Z
            // registration in between the connection is restarted; the stored count then stays at
            // 19, so every further greeting triggers the restart again.
            var connectCount: Int? = helloHostMap[serialPort]
            connectCount = if (connectCount == null) 1 else connectCount + 1
            if (connectCount >= 20) {
                onReconnect()
            } else {
                helloHostMap[serialPort] = connectCount
            }

            sendSerialPortData(serialPort, "\r\nHello BL\r\n")
        } else if (tempRec.trim { it <= ' ' }.startsWith("AT", ignoreCase = false) ||
            tempRec.trim { it <= ' ' }.startsWith("++", ignoreCase = false)
        ) {
            //切换回安卓串口
            sendSerialPortData(serialPort, "\r\nSwitch to Android\r\n")
        } else {
            // For the brand checked here, the last four bytes of the trimmed text are compared
            // with the CRC16 text of the rest; on a match they are stripped, and on a mismatch the
            // text is kept unchanged and only logged.
            var tempRec = tempRec
            if (BaJiePowerInfo.get().brand!!.contains("skyroam", ignoreCase = true) && tempRec.contains("{", ignoreCase = true)) {
                // 末尾 4 字节为 CRC16 校验值
                val message = tempRec.trim { it <= ' ' }.toByteArray()
                val crcMessage = ByteArray(message.size - 4)
                val crc = ByteArray(4)
                System.arraycopy(message, 0, crcMessage, 0, crcMessage.size)
                System.arraycopy(message, message.size - 4, crc, 0, crc.size)
                if (CRC16Utils.usb(crcMessage) == String(crc)) {
                    tempRec = String(crcMessage)
                } else {
                    BaJieLog.d(TAG,"onReceivedSerialPortData crc value :" + CRC16Utils.usb(
                            crcMessage
                        )
                    )
                    BaJieLog.d(TAG,"onReceivedSerialPortData crc error :" + String(crcMessage))
                }
            }
            // After the CRC step, anything that does not start with "{" is ignored.
            if (!tempRec.startsWith("{", ignoreCase = false)) {
                return
            }
            val cmd = getJsonValue(tempRec, "R")

            // Any reply with a non-empty G updates that board's messageSerialNumber, which
            // onReceivedRegisterData later prefers as G.
            if (tempRec.contains("\"G\":", ignoreCase = false) &&
                !TextUtils.isEmpty(getJsonValue(tempRec, "G"))
            ) {
                val device = deviceMap[serialPort]
                device?.messageSerialNumber = getJsonValue(tempRec, "G")
            }

            // Known R values go to their handler; unknown values and P go to BJPUpdateTool, P
            // after its update URL is set from the P value.
            when (cmd) {
                "Z" -> {
                    deviceRegister(serialPort, tempRec)
                }

                /**
                 * server设备状态查询命令下发之后从串口返回数据
                 */
                "D" -> {
                    deviceStatusQuery(serialPort, tempRec)
                }

                /**
                 * server状态更新命令下发设备状态查询
                 */
                "U" -> {
                    deviceStatusReport(serialPort, tempRec)
                }

                //归还
                "H" -> {
                    deviceReturn(serialPort, tempRec)
                }
                //开门
                "B" -> {
                    deviceRent(serialPort, tempRec)
                }
                //检修
                "J" -> {
                    deviceMaintenance(serialPort, tempRec)
                }
                //警告内容
                "E" -> {
                    deviceAlarm(serialPort, tempRec)
                }
                //全量信息，server主动查询设备。来做命令用
                "Q" -> {
                    deviceCoerceHeartbeat(serialPort, tempRec)
                }
                "T" -> {
                    //需要回数据
                    deviceSpecialHeartbeat(serialPort, tempRec)
                }
                "F" -> {
                    //需要回数据
                    deviceShortHeartbeat(serialPort, tempRec)
                }
                "I" -> {
                    deviceOrdinaryHeartbeat(serialPort, tempRec)
                }
                //档口升级
                "P" -> {
                    val ddns_url = getJsonValue(tempRec, "P")
                    BJPUpdateTool.updateServerURL(ddns_url)
                    BJPUpdateTool.checkSerialPortData(serialPort, tempRec)
                }

                else -> {
                    BJPUpdateTool.checkSerialPortData(serialPort, tempRec)
                }
            }
        }
    }

    /**
     * Returns an empty string both for a missing key and for unparsable text, which is why callers
     * test results with TextUtils.isEmpty.
     */
    private fun getJsonValue(json: String, key: String): String {
        return try {
            JSONObject(json).optString(key)
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
            ""
        }
    }

    /**
     * 全部心跳缓存的空仓数重置并转发给串口
     */
    private fun authorizationPopUpAll(dataJson: JSONObject) {
        // Every cached reply is changed to show no batteries: J 0, H equal to its Y slot count and
        // an empty L; the command is then forwarded to every board.
        for ((_, value) in deviceHeartbeatMap) {
            val slotCount = value.optInt("Y")
            value.put("J", 0)
            value.put("H", slotCount)
            value.put("L", JSONArray())
        }
        BaJieLog.d(TAG, GsonUtils.toJson(deviceHeartbeatMap))
        sendSerialPortJsonData(dataJson.toString())
    }

    /**
     * 注册server成功后，返回给客户端
     */
    private fun deviceRegister(serialPort: String, data: String) {
        // Resets the greeting count, counts this registration and drops the port's cached reply so
        // it must report again. slotCount here takes the current singleSlotCount, which is the
        // value before this reply's Y is read below.
        helloHostMap[serialPort] = 0
        serialPortRegisterCount++
        deviceHeartbeatMap.remove(serialPort)

        var serialPortDevice: SerialPortDevice? = deviceMap[serialPort]
        if (serialPortDevice == null) {
            serialPortDevice = SerialPortDevice()
        }
        serialPortDevice.serialPort = (serialPort)
        serialPortDevice.id = getJsonValue(data, "D")
        serialPortDevice.slotCount = (singleSlotCount)
        serialPortDevice.messageSerialNumber = (getJsonValue(data, "G"))
        serialPortDevice.password = (getJsonValue(data, "M"))
        serialPortDevice.version = getJsonValue(data, "V")
        deviceMap[serialPort] = serialPortDevice

        // First-time path: singleSlotCount comes from this reply's Y, so the last board to
        // register sets it. With 3 ports recorded, the third Z makes the count 3 and starts
        // registration (directly if a deviceId exists, else by fetching one); a fourth Z makes it
        // 4 and restarts the connection.
        if (TextUtils.isEmpty(registerSuccessData)) {
            //1.计算插槽数
            singleSlotCount = getJsonValue(data, "Y").toInt()
            deviceSort()

            BaJieLog.d(
                TAG,
                "deviceMap.size:" + deviceMap.size + " serialPortRegisterCount:" + serialPortRegisterCount
            )
            //2.如果所有的串口设备都注册好了，则需要去服务器进行注册
            if (serialPortRegisterCount == deviceMap.size) {
                if (!TextUtils.isEmpty(BaJiePowerInfo.get().deviceId)) {
                    //3.启动BJP
                    connectRegisterClient()
                } else {
                    getDeviceIdOfServer()
                }
            } else if (serialPortRegisterCount > deviceMap.size) {
                onReconnect()
            }
        } else {
            // Already registered: the board is answered with the stored server reply carrying the
            // board's own G, the current server time and an empty W.
            try {
                deviceSort()
                val serialPortRegisterServerJson =
                    JSONObject(registerSuccessData!!)
                serialPortRegisterServerJson.put("G", getJsonValue(data, "G"))
                serialPortRegisterServerJson.put("N", "" + serverTime)
                serialPortRegisterServerJson.put("W", "")
                sendSerialPortJsonData(
                    serialPort,
                    serialPortRegisterServerJson.toString().replace("\\", "")
                )
            } catch (e: JSONException) {
                JsonErrorLogger.logJsonError("deviceRegister:", e.message,TAG,e)
            }
        }
    }

    /**
     * Empty hook called before the registration count is checked and before a re-registering board
     * is answered; subclasses override it.
     */
    open fun deviceSort() {
    }

    /**
     * 每秒递增服务器时间
     */
    private fun startTimer() {
        // Only the first call starts the thread; it adds one to serverTime after each sleep of
        // about a second, and an interrupt is only printed.
        if (serverTimeThreadRunning) {
            return
        }

        serverTimeThreadRunning = true
        Thread {
            while (true) {
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                serverTime++
            }
        }.start()
    }

    /**
     * client carry register parameters actively to web
     */
    private fun connectRegisterClient() {
        // Builds the Z registration with a pre-incremented deviceId_counter G, CCID, IMEISV and
        // IMEI joined by @@, server time and total slots. V is the lowest numeric board version:
        // boards "3" and "5" give "3", and with no versions it is the text of Int.MAX_VALUE.
        val registerClientJson = JSONObject()
        registerClientJson.put("R", "Z")
        registerClientJson.put("G", BaJiePowerInfo.get().deviceId + "_" + ++messageSerialNumber)
        registerClientJson.put("T", "T")
        registerClientJson.put("D", BaJiePowerInfo.get().deviceId)
        registerClientJson.put("M", "123456")
        registerClientJson.put("C", NetSignalManager.get().CCID)

        val imeisv = DeviceUtils.getIMEISV(BaJieGlobal.context)
        val imei = DeviceUtils.getIMEI(BaJieGlobal.context)

        registerClientJson.put("Q", imeisv + "@@" + imei)
        registerClientJson.put("N", serverTime.toString())
        registerClientJson.put("Y", slotAmount.toString())
        registerClientJson.put("Z", "0,0")
        var version = Int.MAX_VALUE
        val it: Iterator<Map.Entry<String, SerialPortDevice>> =
            deviceMap.entries.iterator()
        while (it.hasNext()) {
            val device: Map.Entry<String, SerialPortDevice> = it.next()
            println("Version:" + device.value.version)
            if (!TextUtils.isEmpty(device.value.version)) {
                if (version > device.value.version!!.toInt()) {
                    version = device.value.version!!.toInt()
                }
            }
        }
        registerClientJson.put("V", version.toString())
        registerClientJson.put("S", NetSignalManager.get().RSSI.toString())
        // Hands the finished text to the String overload of connectRegisterClient.
        connectRegisterClient(registerClientJson.toString())
    }

    /**
     * rent result from the serial port
     */
    private fun deviceRent(serialPort: String, data: String) {
        // A rent result invalidates any pending D or U collection for this port. H is Y minus the
        // batteries in L and J is their count: Y 12 with 5 batteries gives H 7, J 5. The B report
        // gets B, G, C and Q in that order.
        try {
            mDMap.remove(serialPort)
            mUMap.remove(serialPort)
            val json = JSONObject(data)
            json.put("H", json.optInt("Y") - JSONArray(json.optString("L")).length())
            json.put("J", JSONArray(json.optString("L")).length())
            deviceHeartbeatMap[serialPort] = json
            sendHeartbeatData(
                "B",
                json.optString("B"),
                json.optString("G"),
                json.optString("C"),
                json.optString("Q")
            )
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceRent:", e.message,TAG,e)
        }
    }

    /**
     * return result from the serial port
     */
    private fun deviceReturn(serialPort: String, data: String) {
        try {
            mDMap.remove(serialPort)
            mUMap.remove(serialPort)
            val json = JSONObject(data)
            // A reply without D means the board is not registered yet; nothing is cached or
            // reported.
            if (TextUtils.isEmpty(json.optString("D"))) {//服务器还未成功注册
                return
            }
            // H and J are stored as text here but as numbers by deviceRent; sendHeartbeatData
            // reads them with optInt, which accepts both.
            json.put("H", (json.optInt("Y") - JSONArray(json.optString("L")).length()).toString())
            json.put("J", JSONArray(json.optString("L")).length().toString())
            deviceHeartbeatMap[serialPort] = json
            sendHeartbeatData("H", json.optString("B"), json.optString("G"))
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceReturn:", e.message,TAG,e)
        }
    }

    /**
     * 收集各串口的状态查询结果，全部到齐后上报
     */
    private fun deviceStatusQuery(serialPort: String, data: String) {
        // Replies accumulate per port; the D report goes out when their count equals
        // deviceMap.size, then the collection is cleared. A reply that fails to parse still
        // reaches the count check.
        try {
            val json = JSONObject(data)
            mDMap[serialPort] = json
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (mDMap.size == deviceMap.size) {
            sendHeartbeatData("D")
            mDMap.clear()
        }
    }

    /**
     * 收集各串口的状态更新结果，全部到齐后上报
     */
    private fun deviceStatusReport(serialPort: String, data: String) {
        // Replies accumulate per port since the last U report, which goes out when their count
        // equals deviceMap.size.
        try {
            val json = JSONObject(data)
            mUMap[serialPort] = json
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (mUMap.size == deviceMap.size) {
            sendHeartbeatData("U")
            mUMap.clear()
        }
    }

    /**
     * heartbeat from the serial port
     */
    private fun deviceOrdinaryHeartbeat(serialPort: String, data: String) {
        try {
            val json = JSONObject(data)
            deviceHeartbeatMap[serialPort] = json
            val jReply = JSONObject()
            jReply.put("R", "I")
            jReply.put("C", "Y")
            jReply.put("G", json.optString("G"))
            jReply.put("D", json.optString("D"))
            jReply.put("N", serverTime.toString())
            sendSerialPortJsonData(serialPort, jReply.toString())
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceOrdinaryHeartbeat:", e.message,TAG,e)
        }
    }

    /**
     * 短心跳
     */
    private fun deviceShortHeartbeat(serialPort: String, data: String) {
        // An F from a board is only acknowledged with its D and the server time; nothing is cached
        // or reported.
        try {
            val json = JSONObject(data)
            val jReply = JSONObject()
            jReply.put("R", "F")
            jReply.put("D", json.optString("D"))
            jReply.put("N", serverTime.toString())
            sendSerialPortJsonData(serialPort, jReply.toString())
        } catch (e: Exception) {
            ErrorLogger.logError("deviceShortHeartbeat:", e.message,TAG,e)
        }
    }

    /**
     * the special heartbeat from the serial port
     */
    private fun deviceSpecialHeartbeat(serialPort: String, data: String) {
        // Refreshes the board's id, slot count and M from the reply, acknowledges it, caches it
        // and tries a T report, which sendHeartbeatData sends only once every board has a cached
        // entry.
        try {
            val json = JSONObject(data)
            val device = deviceMap[serialPort]
            if (device != null) {
                device.id = json.optString("D")
                device.slotCount = json.optInt("Y")
                device.password = json.optString("M")
            }
            val jReply = JSONObject()
            jReply.put("R", "T")
            jReply.put("C", "Y")
            jReply.put("G", json.optString("G"))
            jReply.put("D", json.optString("D"))
            jReply.put("N", serverTime.toString())
            sendSerialPortJsonData(serialPort, jReply.toString())

            deviceHeartbeatMap[serialPort] = json
            sendHeartbeatData("T")
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceSpecialHeartbeat:", e.message,TAG,e)
        }
    }

    /**
     * send Q command after the Q replies of all serial ports are collected.
     */
    private fun deviceCoerceHeartbeat(serialPort: String, data: String) {
        // Each reply is cached and counted; when the count reaches deviceMap.size the Q report is
        // sent and counting restarts.
        try {
            val json = JSONObject(data)
            deviceHeartbeatMap[serialPort] = json
            mQCount++
            if (mQCount == deviceMap.size) {
                sendHeartbeatData("Q")
                mQCount = 0
            }
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceCoerceHeartbeat:", e.message,TAG,e)
        }
    }

    /**
     * 检修
     */
    private fun deviceMaintenance(serialPort: String, data: String) {
        // K is turned back into a whole-cabinet slot number, the inverse of the J routing:
        // serialNumber 1, slotCount 12, K 12 gives 24. A port not in deviceMap keeps its K.
        try {
            mDMap.remove(serialPort)
            mUMap.remove(serialPort)
            val json = JSONObject(data)
            json.put("H", (json.optInt("Y") - JSONArray(json.optString("L")).length()).toString())
            json.put("J", JSONArray(json.optString("L")).length().toString())
            val device = deviceMap[serialPort]
            if (device != null) {
                val k = Integer.parseInt(json.optString("K"))
                json.put("K", (device.serialNumber * device.slotCount + k).toString())
            }
            deviceHeartbeatMap[serialPort] = json
            sendHeartbeatData("J", json.optString("K"), json.optString("G"), json.optString("C"))
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("deviceMaintenance:", e.message,TAG,e)
        }
    }

    /**
     * 报警
     *
     * @param data
     */
    private fun deviceAlarm(cabinetId: String, data: String) {
        // The alarm is forwarded to the server with D replaced by the cabinet's deviceId.
        try {
            val jSend = JSONObject(data)
            jSend.put("D", BaJiePowerInfo.get().deviceId)
            onSendMessageToJson(jSend.toString())
        } catch (e: Exception) {
            ErrorLogger.logError("deviceAlarm:", e.message,TAG,e)
        }
    }

    /**
     * @param type the command
     */
    open fun sendHeartbeatData(type: String?, vararg values: String) {
        // Guards: more cached ports than boards, or none at all, restarts the connection; a
        // partial set waits silently. Otherwise one cabinet message is built with G taken from the
        // stored server G for Q and D when set, else deviceId_counter.
        BaJieLog.d(
            TAG,
            "deviceHeartbeatMap.size:" + deviceHeartbeatMap.size + " deviceMap.size:" + deviceMap.size
        )
        if (deviceHeartbeatMap.size > deviceMap.size) {
            BaJieLog.d(TAG,"sendHeartbeatData 重连")
            BaJieLog.d(TAG,GsonUtils.toJson(deviceHeartbeatMap))
            onReconnect()
            return
        }

        if (deviceHeartbeatMap.isEmpty()) {
            BaJieLog.d(TAG,"SerialHeartbeatMap.size() == 0 reinitialize")
            onReconnect()
            return
        }

        if (deviceHeartbeatMap.size != deviceMap.size) {
            return
        }
        val serverHeartbeat = JSONObject()
        // The counter advances even when Q or D reuse the server's G, so generated G values may
        // skip numbers.
        messageSerialNumber++
        try {
            serverHeartbeat.put("R", type)

            //每组发送的数据加上 T:T
            serverHeartbeat.put("T", "T")

            serverHeartbeat.put("D", BaJiePowerInfo.get().deviceId)

            if (type == "Q") {
                if (!TextUtils.isEmpty(coerceGroupId)) {
                    serverHeartbeat.put("G", coerceGroupId)
                } else {
                    serverHeartbeat.put(
                        "G",
                        BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
                    )
                }
            } else if (type == "D") {
                if (!TextUtils.isEmpty(statusQueryGroupId)) {
                    serverHeartbeat.put("G", statusQueryGroupId)
                } else {
                    serverHeartbeat.put(
                        "G",
                        BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
                    )
                }
            } else {
                serverHeartbeat.put(
                    "G",
                    BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
                )
            }

            serverHeartbeat.put("C", NetSignalManager.get().CCID)

            serverHeartbeat.put("N", "" + serverTime)

            serverHeartbeat.put("Z", "0,0")

            val ja = JSONArray()
            var Y = 0

            // Per board the source is mDMap for D, mUMap for U and the cache otherwise. For D, S
            // is taken from the board replies, so the last board with a reply wins; every other
            // type reports the current RSSI.
            for ((key, serialPort) in deviceMap) {
                var M1: Map<String, JSONObject> = deviceHeartbeatMap
                if (type == "D") {
                    M1 = mDMap
                    if (M1[key] != null) {
                        val jObj = M1[key]
                        serverHeartbeat.put("S", jObj!!.optString("S"))
                    }
                } else if (type == "U") {
                    M1 = mUMap
                    serverHeartbeat.put("S", NetSignalManager.get().RSSI)
                } else {
                    serverHeartbeat.put("S", NetSignalManager.get().RSSI)
                }

                val jObj = M1[key]
                if (jObj != null) {
                    // Y is summed over boards, and batteries are added in slot order 1 to
                    // singleSlotCount with B2 renumbered: board serialNumber 1, Y 12, B2 3 becomes
                    // 15. A battery whose B2 is outside that range is left out; L is re-parsed
                    // from text, so the cached entries keep their own B2.
                    Y += jObj.optInt("Y")
                    val L = JSONArray(jObj.optString("L"))
                    // 按插槽顺序换算成整机的插槽序号
                    for (i in 0 until singleSlotCount) {
                        for (index in 0 until L.length()) {
                            val batteryInfo = L.getJSONObject(index)
                            if (batteryInfo.optInt("B2") == i + 1) {
                                batteryInfo.put(
                                    "B2",
                                    (serialPort.serialNumber * M1[key]!!.optInt("Y") + batteryInfo.optInt("B2")).toString()
                                )
                                ja.put(batteryInfo)
                                break
                            }
                        }
                    }
                }
            }
            var J = 0
            var H = 0
            // J and H are summed over the whole cache whatever the type, and M comes from the last
            // entry that has one.
            for ((_, value) in deviceHeartbeatMap) {
                if (!TextUtils.isEmpty(value.optString("J"))) {
                    J += value.optInt("J")
                }
                if (!TextUtils.isEmpty(value.optString("H"))) {
                    H += value.optInt("H")
                }
                if (!TextUtils.isEmpty(value.optString("M"))) {
                    serverHeartbeat.put("M", value.optString("M"))
                }
            }

            serverHeartbeat.put("J", J.toString())

            serverHeartbeat.put("H", H.toString())

            serverHeartbeat.put("Y", Y.toString())

            // Callers pass four values for B, at least one for H and three for J; a shorter list
            // throws, and the catch below logs it.
            when (type) {
                "B" -> {
                    serverHeartbeat.put("B", values[0])
                    serverHeartbeat.put("G", values[1])
                    serverHeartbeat.put("C", values[2])
                    if (!TextUtils.isEmpty(values[3])) {
                        serverHeartbeat.put("Q", values[3])
                    }
                }

                "H" -> {
                    serverHeartbeat.remove("C")
                    serverHeartbeat.put("B", values[0])
                }

                "J" -> {
                    serverHeartbeat.put("K", values[0])
                    serverHeartbeat.put("G", values[1])
                    serverHeartbeat.put("C", values[2])
                }
            }
            serverHeartbeat.put("L", ja)
            // Every type sent from this file is in one of the two lists: T goes out through
            // onConnectNettyToSendMessage with the summed J, H and batteries, the rest as the
            // built JSON. Every type also reaches the observer below.
            when (type) {
                "B", "D", "Q", "U", "H", "I","J" -> {
                    ShowMessageObserver.get().processMessage("")
                    onSendMessageToJson(serverHeartbeat.toString())
                }
                "T" -> {
                    ShowMessageObserver.get()
                        .processMessage(Globalization.get().sendSpecialHeartbeat)
                    onConnectNettyToSendMessage(J, H, ja)

                }
            }
            Serial2TcpTransferObserver.get().receiveSerialPortData(serverHeartbeat.toString())

        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("sendHeartbeatData:", e.message,TAG,e)
        }
    }
    /**
     * Does nothing until the server's T reply has set specialHeartbeatSuccessData. A port is
     * expired when silent longer than interval times count seconds (120 s for the brand checked):
     * 30 × 2 = 60, so more than 60000 ms. A count of 0 disables the check, and a null port only
     * checks without recording.
     */
    private fun checkExpireHeartbeatData(serialPort: String?) {
        if (TextUtils.isEmpty(specialHeartbeatSuccessData)) {
            return
        }

        if (checkExpireHeartbeatDataRunning) {
            return
        }

        checkExpireHeartbeatDataRunning = true

        try {
            val currentTimeMillis = System.currentTimeMillis()

            if (!TextUtils.isEmpty(serialPort)) {
                mSerialHeartbeatLastTimeMap[serialPort!!] = currentTimeMillis
            }

            var flag = false
            val temp: MutableMap<String, Long> = HashMap()

            if (BaJieGlobal.shortHeartbeatIntervalCount == 0) {
                checkExpireHeartbeatDataRunning = false
                return
            }

            val it: MutableIterator<Map.Entry<String, Long>> =
                mSerialHeartbeatLastTimeMap.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                var time_out_short_heart =
                    BaJieGlobal.shortHeartbeatInterval * BaJieGlobal.shortHeartbeatIntervalCount

                if(BaJiePowerInfo.get().brand!!.contains("skyroam", ignoreCase = true)) {
                    time_out_short_heart = 120
                }

                // An expired port is removed from the cache, deviceMap and the D and U collections
                // and is not copied into the new time map.
                if (currentTimeMillis - next.value > time_out_short_heart * 1000) {
                    BaJieLog.d(TAG,String.format("心跳数据过期删除缓存数据:%s", next.key))
                    deviceHeartbeatMap.remove(next.key)
                    deviceMap.remove(next.key)
                    val lObj = deviceHeartbeatMap[next.key]
                    flag = true


                    try {
                        if (null != lObj) {
                            lObj.put("L", JSONArray().toString())
                            deviceHeartbeatMap[next.key] = lObj
                        }

                        // The expired port no longer counts toward the D/U completion checks.
                        mDMap.remove(next.key)
                        mUMap.remove(next.key)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    continue
                }

                temp[next.key] = next.value
            }
            if (flag) {
                sendHeartbeatData("I")
                if (deviceHeartbeatMap.isEmpty()) {
                    Serial2TcpTransferObserver.get().rebootApp("deviceHeartbeatMap.isNullOrEmpty()")
                }
            }
            mSerialHeartbeatLastTimeMap = temp
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("checkExpireHeartbeatData:", e.message,TAG,e)
        }
        checkExpireHeartbeatDataRunning = false
    }

    /**
     * 定时器 发送客户短心跳数据到server
     */
    open fun startShortHeartbeatTask() {
        // One scheduler per instance; the liveness timestamp is reset so the timeout counts from
        // the start. The task first runs after one interval and then that many seconds after each
        // run ends.
        if (mShortHeartbeatScheduler != null) {
            return
        }
        messageServerLastTime = System.currentTimeMillis()
        try {
            mShortHeartbeatScheduler = Executors.newScheduledThreadPool(3)
            mShortHeartbeatScheduler!!.scheduleWithFixedDelay({ shortHeartBeatTask() },
                BaJieGlobal.shortHeartbeatInterval.toLong(), BaJieGlobal.shortHeartbeatInterval.toLong(),
                TimeUnit.SECONDS)
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("startShortHeartbeatTask:", e.message,TAG,e)
        }
    }

    /**
     * For the brand checked here the global interval is forced to 30 and the count to 1, which
     * changes the timeout and the F/I pattern but not the delay already scheduled.
     */
    private fun shortHeartBeatTask() {
        try {
            if( BaJiePowerInfo.get().brand!!.lowercase(Locale.ROOT).contains("skyroam")) {
                BaJieGlobal.shortHeartbeatInterval = 30
                BaJieGlobal.shortHeartbeatIntervalCount = 1
            }
            BaJieLog.d(TAG,"ShortHeartBeatTask Id:" + Thread.currentThread().id)
            // Timeout is interval times count; a count of 0 or less gives twice the interval,
            // anything under 60 becomes 60, and two brands use 120. Example: 30 × 1 = 30, raised
            // to 60.
            var time_out_short_heart =
                BaJieGlobal.shortHeartbeatInterval * BaJieGlobal.shortHeartbeatIntervalCount
            if (time_out_short_heart <= 0) {
                time_out_short_heart = BaJieGlobal.shortHeartbeatInterval * 2
            }
            if (time_out_short_heart < 60) {
                time_out_short_heart = 60
            }
            if(BaJiePowerInfo.get().brand!!.lowercase(Locale.ROOT).contains("skyroam") || BaJiePowerInfo.get().brand!!.lowercase(Locale.ROOT) == "fluro") {
                time_out_short_heart = 120
            }

            // No server message for longer than the timeout restarts the connection; otherwise,
            // with an active link and a count of 3, three ticks send F with an empty L and the
            // fourth sends a full I.
            if(System.currentTimeMillis() - messageServerLastTime > 1000*time_out_short_heart) {
                BaJieLog.d(TAG,"ctx disconnected reinitialize")
                onReconnect(false)
            } else if (NettyUtils.isActive()) {
                if (shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount) {
                    shortHeartbeatCount = 0
                    sendHeartbeatData("I")
                } else {
                    val serverHeartbeat = JSONObject()
                    serverHeartbeat.put("T", "T")
                    serverHeartbeat.put("D", BaJiePowerInfo.get().deviceId)
                    serverHeartbeat.put("R", "F")
                    serverHeartbeat.put("L", JSONArray())
                    BaJieLog.d(TAG,"发送短心跳数据 $shortHeartbeatCount")
                    Serial2TcpTransferObserver.get().receiveSerialPortData(serverHeartbeat.toString())
                    // For the brand checked here the F goes only to the observer, not to the
                    // server.
                    if ( !(BaJiePowerInfo.get().brand!!.contains("skyroam", ignoreCase = true))) {
                        onSendMessageToJson(serverHeartbeat.toString())
                    }
                    shortHeartbeatCount++
                    checkExpireHeartbeatData(null)
                }
            } else if (!NettyUtils.isMessageRetry()) {
                // An inactive link that is not retrying also restarts the connection.
                BaJieLog.d(TAG,"ctx == null 1 reinitialize")
                onReconnect(false)
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("shortHeartBeatTask:", e.message,TAG,e)
        }
    }

    /**
     * 从心跳缓存中删除 B1 为 batteryId 的电池
     *
     * @param batteryId
     */
    private fun deleteBattery(batteryId: String) {
        // The board is found through getTargetDeviceByBatteryId, which matches B1 exactly; here B1
        // matches ignoring case and the last matching entry in L is removed. L is stored back as
        // an array, and optString later returns its text, so readers are unaffected.
        val device = getTargetDeviceByBatteryId(batteryId)
        if (device != null) {
            val M1 = deviceHeartbeatMap[device.serialPort]
            if (M1 != null) {
                val l = M1.optString("L")
                val LArray = JSONArray(l)
                var deleteIndex = -1
                val length = LArray.length()
                for (i in 0 until length) {
                    val lObject = JSONObject(LArray.getString(i))
                    if (lObject.optString("B1").equals(batteryId, ignoreCase = true)) {
                        deleteIndex = i
                    }
                }
                if (deleteIndex != -1) {
                    LArray.remove(deleteIndex)
                    M1.put("L", LArray)
                    deviceHeartbeatMap[device.serialPort!!] = M1
                }
            }
        }
    }

    /**
     * Same removal but matching B2 against a per-board slot number, such as "1" to "12" after the
     * J conversion.
     */
    private fun deleteBatteryByK(serialPort: String, batteryK: String) {
        val M1 = deviceHeartbeatMap[serialPort]
        if (M1 != null) {
            val l = M1.optString("L")
            val LArray = JSONArray(l)
            var deleteIndex = -1
            val length = LArray.length()
            for (i in 0 until length) {
                val lObject = JSONObject(LArray.getString(i))
                if (lObject.optString("B2").equals(batteryK, ignoreCase = true)) {
                    deleteIndex = i
                }
            }
            if (deleteIndex != -1) {
                LArray.remove(deleteIndex)
                M1.put("L", LArray)
                BaJieLog.d(TAG,"serialPort：$serialPort ----deleteBatteryByK index：$deleteIndex")
                deviceHeartbeatMap[serialPort] = M1
            }
        }
    }

    open fun getDeviceIdOfServer() {
        val deviceIdBuilder = StringBuilder()

        val it: MutableIterator<Map.Entry<String, SerialPortDevice>> =
            deviceMap.entries.iterator()
        while (it.hasNext()) {
            val next = it.next()
            deviceIdBuilder.append(next.value.id)
            deviceIdBuilder.append(",")
        }
        if (deviceIdBuilder.length > 0) {
            deviceIdBuilder.deleteCharAt(deviceIdBuilder.length - 1)
        }

        val sn = DeviceUtils.getDeviceSerialNumber()

        val deviceIDValue = deviceIdBuilder.toString()

        var regAndroidJSON = ""
        try {
            val regAndroidObject = JSONObject()
            regAndroidObject.put("U", sn)

            val mImei = DeviceUtils.getIMEISV(BaJieGlobal.context) + "@@" + DeviceUtils.getIMEI(
                BaJieGlobal.context
            )

            regAndroidObject.put("Q", mImei)
            val transfer = BaJiePowerInfo.get().transfer.split(",")[0].uppercase(Locale.ROOT)
            regAndroidObject.put("T", transfer)
            val deviceIds = deviceIDValue.split(",").toTypedArray()
            val idArray = JSONArray()
            for (id in deviceIds) {
                idArray.put(id)
            }
            regAndroidObject.put("D", idArray)
            regAndroidJSON = regAndroidObject.toString()
        } catch (e: JSONException) {
            JsonErrorLogger.logJsonError("GetDeviceId:", e.message,TAG,e)
        }
        // Only quotes and braces are percent-encoded before the JSON goes into the query string.
        regAndroidJSON = regAndroidJSON.replace("\"".toRegex(), "%22")
        regAndroidJSON = regAndroidJSON.replace("{", "%7b")
        regAndroidJSON = regAndroidJSON.replace("}", "%7d")
        try {
            val requestUrl =
                URL(
                    BaJieGlobal.getDeviceIdUrl + "/servlet/CommonServlet?act=RegAndroid&RegAndroidJSON=" + regAndroidJSON
                )
            BaJieLog.d(TAG,"获取DeviceId:" + requestUrl)
            // A blocking request on the calling thread; the response text is read line by line and
            // joined without line breaks.
            val httpUrlConnection: URLConnection = requestUrl.openConnection()
            httpUrlConnection.connect()
            val inputStream = httpUrlConnection.getInputStream()
            val inputStreamReader: InputStreamReader = InputStreamReader(inputStream)
            val bufferedReader: BufferedReader = BufferedReader(inputStreamReader)
            val strBuilder: StringBuilder = StringBuilder()
            var line: String?

            bufferedReader.use {
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    // An interrupt stops reading, and the partial text is still checked.
                    if (Thread.interrupted()) {
                        break
                    }
                    strBuilder.append(line)
                }
            }
            BaJieLog.d(TAG,"获取DeviceId返回结果:$strBuilder")
            // A non-empty cabinetID becomes the deviceId and registration proceeds; a response
            // without one ends here and nothing in this method retries.
            if (strBuilder.toString().indexOf("cabinetID") != -1) {
                try {
                    val regResultsObject = JSONObject(strBuilder.toString())
                    if (!TextUtils.isEmpty((regResultsObject.optString("cabinetID")).trim { it <= ' ' })) {
                        BaJiePowerInfo.get().deviceId =
                            regResultsObject.optString("cabinetID").trim { it <= ' ' }
                        connectRegisterClient()
                    }
                } catch (e: JSONException) {
                    BaJieLog.e(TAG,"setDeviceId:" + e.message, e)
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logError("getDeviceIdOfServer:", e.message,TAG,e)
        }
    }

    /**
     * Returns the first board whose serialNumber equals the index, or null when none matches.
     */
    private fun getTargetDeviceBySerialPortNumber(serialNumber: Int): SerialPortDevice? {
        try {
            val it: MutableIterator<Map.Entry<String, SerialPortDevice>> =
                deviceMap.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (next.value.serialNumber == serialNumber) {
                    return next.value
                }
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("getTargetDeviceBySerialPortNumber:", e.message,TAG,e)
        }
        return null
    }

    /**
     * Exact, case-sensitive match on the board id; a null id returns null at once.
     */
    private fun getTargetDeviceBySerialId(serialId: String?): SerialPortDevice? {
        if (serialId == null) {
            return null
        }
        try {
            val it: MutableIterator<Map.Entry<String, SerialPortDevice>> =
                deviceMap.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (next.value.id.equals(serialId, ignoreCase = false)) {
                    return next.value
                }
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("getTargetDeviceBySerialId:", e.message,TAG,e)
        }
        return null
    }

    /**
     * Scans every cached L for a matching B1; if several ports hold it the last in iteration wins,
     * and the port must still be in deviceMap for a board to be returned.
     */
    private fun getTargetDeviceByBatteryId(batteryId: String?): SerialPortDevice? {
        try {
            var serialPort: String? = null
            val it: MutableIterator<Map.Entry<String, JSONObject>> =
                deviceHeartbeatMap.entries.iterator()
            while (it.hasNext()) {
                val next = it.next()
                val l = next.value.optString("L")
                val LArray = JSONArray(l)
                for (i in 0 until LArray.length()) {
                    val lObject = LArray.getJSONObject(i)
                    if (lObject.optString("B1") == batteryId) {
                        serialPort = next.key
                    }
                }
            }

            if (serialPort != null) {
                val serialPortDevice: SerialPortDevice? = deviceMap[serialPort]
                return serialPortDevice
            }
        } catch (e: java.lang.Exception) {
            ErrorLogger.logError("getTargetDeviceByBatteryId:", e.message,TAG,e)
        }
        return null
    }

    /**
     * 发送特殊心跳(T)到服务器
     */
    private fun onConnectNettyToSendMessage(J: Int, H: Int, L: JSONArray) {
        // Builds the T report with its own counter increment on top of the one in
        // sendHeartbeatData, so each T report moves messageSerialNumber by two. It carries
        // clientPassword in M, total slots in Y, the lowest board version in V as in registration,
        // and the summed J, H and batteries from the combined heartbeat.
        val dToJson = JSONObject()
        messageSerialNumber++
        dToJson.put("T", "T")
        dToJson.put("R", "T")
        val initSendData =
            BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
        dToJson.put("G", initSendData)
        dToJson.put("D", BaJiePowerInfo.get().deviceId)
        dToJson.put("M", BaJieGlobal.clientPassword)
        dToJson.put("C", NetSignalManager.get().CCID)
        dToJson.put("N", serverTime.toString())

        dToJson.put("Y", slotAmount.toString())
        dToJson.put("Z", "0,0")
        var version = Int.MAX_VALUE
        val it: Iterator<Map.Entry<String, SerialPortDevice>> =
            deviceMap.entries.iterator()
        while (it.hasNext()) {
            val device: Map.Entry<String, SerialPortDevice> = it.next()
            println("Version:" + device.value.version)
            if (!TextUtils.isEmpty(device.value.version)) {
                if (version > device.value.version!!.toInt()) {
                    version = device.value.version!!.toInt()
                }
            }
        }
        dToJson.put("V", version.toString())
        dToJson.put("S", NetSignalManager.get().RSSI.toString())
        dToJson.put("J", J.toString())

        dToJson.put("H", H.toString())

        dToJson.put("L", L)
        onConnectNettyToJson(dToJson.toString())
    }
}
