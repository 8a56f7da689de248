/*
 * Turns JSON messages from the RS485 backplane boards and from the server into each other's
 * formats. Board replies (onReceivedData) update the per-board maps kept by the base class.
 * compareEqualToServerData then builds a server report through sendDevicesDataToServer, which
 * fills in battery totals from calcBatteriesData. Server commands (onReceivedMessageData) are
 * forwarded to a board key, or broadcast under "99", after their slot number K is rewritten. After
 * registration, a special heartbeat must be answered within 15 s. The short heartbeat task
 * restarts the connection when no server message has arrived for at least 60 s.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.constants.RS485Command
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.UpgradeFirmwareUtils
import sorting.ListSorter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RS485JsonStateMachine(name: String) : BaseRS485StateMachine(name) {
    /**
     * Read once when the object is built; "battflit" selects the alternative battery decoder in
     * calcBatteriesData.
     */
    private val mBrand = BaJiePowerInfo.get().brand

    /**
     * 短心跳
     */
    private var shortHeartbeatCount = 0


    /**
     * 是否发送特殊心跳
     */
    private var isSpecialHeartbeat = false
    /**
     * Cleared each time a special heartbeat is sent and set when the server answers with R="T";
     * specialHeartbeatCheck reads it.
     */
    private var isSendSpecialHeartbeatSuccess = false

    /**
     * Runs 15 s after onConnectNettyToSendMessage; reconnects unless the server's "T" reply
     * arrived in the meantime.
     */
    private val specialHeartbeatCheck = Runnable {
        if (!isSendSpecialHeartbeatSuccess) {
            BaJieLog.d(TAG, "发送特殊心跳没响应，重连")
            onReconnect()
        }
    }

    /**
     * Set true when the server starts a firmware upgrade and false when the board side reports
     * completion.
     */
    private var isStartUpgradeFirmware = false


    /**
     * Resets every known board as if all slots were empty and nothing is lent: no batteries,
     * borrowSum 0, restitutionSum equal to slotSum. Then it broadcasts the server message without
     * its D field.
     */
    private fun authorizationPopUpAll(dataJson: JSONObject) {
        for ((_, value) in boardDeviceMap) {
            value.batteryList = JSONArray()
            value.borrowSum = 0
            value.restitutionSum = value.slotSum
        }
        BaJieLog.d(TAG, GsonUtils.toJson(boardDeviceMap))
        dataJson.remove("D")
        sendJsonDataToBoard("99", dataJson)
    }


    /**
     * Adds J (total borrowed), H (total returned) and L (all batteries of all boards, decoded from
     * each B1 hex string) to the outgoing JSON. If a board has an entry in reportStatusMap, its S
     * replaces the RSSI value, so with several boards the last one iterated wins. If parsing
     * throws, the totals gathered so far are still written.
     */
    private fun calcBatteriesData(json: JSONObject) {
        val batteries = JSONArray()
        var borrowCount = 0
        var restitutionCount = 0
        try {
            for ((key1, value1) in boardDeviceMap) {
                borrowCount += value1.borrowSum
                restitutionCount += value1.restitutionSum
                val batteryList1 = value1.batteryList
                val length = batteryList1.length()
                for (i in 0 until length) {
                    val battery = batteryList1.getJSONObject(i)
                    val b1 = battery.optString("B1")
                    if (mBrand == "battflit") {
                        batteries.put(ByteUtils.hexToBatteryLimitB6Json(b1))
                    } else {
                        batteries.put(ByteUtils.hexToBatteryJson(b1))
                    }
                }

                val deviceStatus = reportStatusMap[key1] as JSONObject?
                if (null != deviceStatus) {
                    json.put("S", deviceStatus.optString("S"))
                }
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, "电池列表解析异常：" + e.message + "---" + e.cause)
        }

        json.put("J", borrowCount.toString())
        json.put("H", restitutionCount.toString())
        json.put("L", batteries)
    }


    /**
     * Finds the slot of a returned battery. D must look like "x@board", with exactly one "@"; the
     * part after it is the board key. Each B1 is read as two hex chars of slot number followed by
     * ten chars of battery code. Example: B1 "0A" + code gives slot "10". Returns "" when D has
     * another shape, the board is unknown or no code matches.
     */
    private fun calcSlotNumber(dataJson: JSONObject, batteryCode: String): String {
        var slotNumber = ""
        val device = dataJson.optString("D")
        val devices = device.split("@")

        if (devices.size == 2) {
            //总控板号
            val deviceNum = devices[1]

            //本次归还信息
            val boardDeviceInfo = boardDeviceMap[deviceNum]
            // An unknown board ends the search with the empty slot string.
            val curBatteryList =
                boardDeviceInfo?.batteryList ?: return slotNumber

            val batteryLength = curBatteryList.length()

            // 查找本次归还电池，在哪个卡槽
            for (k in 0 until batteryLength) {
                var battery = curBatteryList.getJSONObject(k)
                var b1 = battery.optString("B1")
                // Characters 2..11 hold the battery code, which is compared with the B sent by the
                // board.
                var tempB = b1.substring(2, 12)
                if (batteryCode == tempB) {
                    //找到的卡槽
                    val tempNumber = b1.substring(0, 2)

                    slotNumber = CommonUtils.hexToInt(tempNumber).toString()
                    break
                }
            }
        }
        return slotNumber
    }


    /***
     * 从本地数据删除指定电池
     * @param key  背板中编号
     * @param K  服务器端K值
     */
    private fun deleteBattery(key: String, K: Int) {
        //服务器预设的槽位
        //当前背板信息
        val boardDeviceInfo = boardDeviceMap[key] ?: return
        val tempList = boardDeviceInfo.batteryList
        val length = tempList.length()
        var deleteIndex = -1
        for (i in 0 until length) {
            val battery = tempList.getJSONObject(i)
            val b = battery.optString("B1")
            val substring = b.substring(0, 2)
            val slotNum = CommonUtils.hexToInt(substring)
            if (slotNum == K) {
                deleteIndex = i
                break
            }
        }
        if (deleteIndex != -1) {
            tempList.remove(deleteIndex)
            // 卡槽归还+1，借出-1
            boardDeviceInfo.restitutionSum = boardDeviceInfo.restitutionSum + 1
            boardDeviceInfo.borrowSum = boardDeviceInfo.borrowSum - 1
        }
    }


    /**
     * 设备报警
     */
    private fun deviceAlarm(dataJson: JSONObject) {
        // The board's own D is overwritten with this device's id before forwarding, so the server
        // sees the machine id.
        dataJson.put("D", BaJiePowerInfo.get().deviceId)
        val data = dataJson.toString()
        onSendMessageToJson(data)
    }


    /**
     * 设备归还
     */
    private fun deviceGiveBack(dataJson: JSONObject, receivedSerialPortType: String) {
        // The map must be updated first so that calcSlotNumber can find the returned battery in
        // the fresh battery list.
        updateBackplaneDeviceMap(dataJson)

        val B = dataJson.optString("B")
        //计算卡槽
        val K = calcSlotNumber(dataJson, B)
        sendDevicesDataToServer(receivedSerialPortType, B, K)
    }


    /**
     * 背板设备主动上报状态
     */
    private fun deviceInitiativeReportStatus(dataJson: JSONObject) {
        // Board-initiated status is ignored until the server registration has succeeded.
        if (isDeviceRegister) {
            updateBackplaneDeviceMap(dataJson)
        }
    }


    /**
     * 必须心跳
     */
    private fun deviceMandatoryHeartbeat(dataJson: JSONObject, receivedSerialPortType: String) {
        // Marks that board data arrived; the report is sent only if compareEqualToServerData finds
        // the board set complete.
        isReceivingBoardData = true

        updateBackplaneDeviceMap(dataJson)

        compareEqualToServerData(receivedSerialPortType)
    }


    /**
     * 背板设备被动上报状态
     */
    private fun devicePassiveReportStatus(
        dataJson: JSONObject,
        receivedSerialPortType: String
    ) {
        isReceivingBoardData = true

        // Unlike the mandatory heartbeat, the message type is passed on, so the map update can
        // depend on it.
        updateBackplaneDeviceMap(dataJson, receivedSerialPortType)

        compareEqualToServerData(receivedSerialPortType)
    }


    /**
     * 设备注册
     */
    private fun deviceRegister(dataJson: JSONObject) {

        // The "Z" type is passed to the map update; the sorted board list is built here only to be
        // logged.
        updateBackplaneDeviceMap(dataJson, "Z")

        val tempList: MutableList<String> = ArrayList()
        //取号排序
        for ((key) in boardDeviceMap) {
            tempList.add(key)
        }
        //排序
        ListSorter.sort(tempList)


        val boardNoList = tempList.joinToString(separator = ",")

        isReceivingBoardData = true

        BaJieLog.d(TAG, "已接收到的底板号：$boardNoList")

        // Registration proceeds only once the board set is complete and the device is not yet
        // registered (see toRegister).
        toRegister()
    }


    /**
     * 设备租借
     */
    private fun deviceRent(dataJson: JSONObject, receivedSerialPortType: String) {
        // Reports a rental to the server. K is the slot that serverUpdateSpecifySlot stored for
        // this battery code. The entry is then set to -1, so a later command for the same battery
        // without G takes the authorization branch there.
        updateBackplaneDeviceMap(dataJson)

        val B = dataJson.optString("B")

        val K = rentMap.get(B)
        val KStr = K.toString()
        rentMap.put(B, -1)
        val G = dataJson.optString("G")
        val C = dataJson.optString("C")
        val Q = dataJson.optString("Q")

        // Argument order must match the "B" branch of sendDevicesDataToServer: battery, slot, G,
        // C, Q.
        sendDevicesDataToServer(receivedSerialPortType, B, KStr, G, C, Q)
    }


    /**
     * 升级
     */
    private fun deviceUpgradeFirmware(dataJson: JSONObject) {
        // The upgrade helper sends its board messages back through sendJsonDataToBoard; on
        // completion the upgrade flag is cleared and all boards are sent the roll-call command.
        UpgradeFirmwareUtils.get().deviceUpgradeFirmware(dataJson, boardDeviceMap,
            object : UpgradeFirmwareUtils.SendJsonDataToBackplaneListener {
                override fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject) {
                    sendJsonDataToBoard(backplaneNum, dataJson)
                }
            },
            object : UpgradeFirmwareUtils.UpgradeCompleteListener {
                /**
                 * 升级完成
                 */
                override fun onUpgradeComplete() {
                    // 背板升级，升级完成，点亮底板卡槽，停止升级
                    isStartUpgradeFirmware = false
                    // 开始点亮
                    sendMessage(RS485Command.SEND_ROLL_CALL_ALL.commandValue)
                }
            })
    }


    /**
     * 连接Netty成功处理消息
     */
    private fun onConnectNettyToSendMessage() {
        // Arms the special heartbeat. Success is reset before sending so that an earlier reply
        // cannot satisfy this check.
        isSpecialHeartbeat = true
        isSendSpecialHeartbeatSuccess = false

        // 发送心跳
        sendDevicesDataToServer("T")

        // Removing first keeps at most one pending check when connections happen in quick
        // succession.
        mainHandler.removeCallbacks(specialHeartbeatCheck)
        mainHandler.postDelayed(specialHeartbeatCheck, 1 * 15 * 1000.toLong())
    }

    /**
     * Broadcasts a server message to board key "99" without the server's D field.
     */
    private fun sendAllBoardRemoveD(dataJson: JSONObject) {
        dataJson.remove("D")
        sendJsonDataToBoard("99", dataJson)
    }

    /**
     * 发送设备数据到服务器
     */
    private fun sendDevicesDataToServer(receivedSerialPortType: String, vararg args: String) {
        messageSerialNumber++
        val dataSource = JSONObject()

        //        接口R类型：
//        I：注册
//        Q：必须心跳
//        U：底板上报状态
//        T：特殊心跳
//        D：被动上报状态
//        H：归还上报
//        B：借出上报
        dataSource.put("R", receivedSerialPortType)
        dataSource.put("T", "T")
        dataSource.put("D", BaJiePowerInfo.get().deviceId)
        dataSource.put(
            "G",
            BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
        )
        dataSource.put("C", NetSignalManager.get().CCID)
        dataSource.put("N", serverTime.toString())
        dataSource.put(
            "Z",
            "0,0"
        )
        dataSource.put(
            "S",
            NetSignalManager.get().RSSI
        )
        dataSource.put(
            "M",
            "123456"
        +"")
        // With "H", C is removed; with "B", G and C are replaced by the board's values and Q is
        // added only when it is non-empty.
        dataSource.put("Y", slotSum)
        when (receivedSerialPortType) {
            "I" -> dataSource.put("V", minVersion)
            "H" -> {
                dataSource.remove("C")
                dataSource.put("B", args[0])
                dataSource.put("K", args[1])
            }

            "B" -> {
                dataSource.put("B", args[0])
                dataSource.put("K", args[1])
                dataSource.put("G", args[2])
                //SIMID
                dataSource.put("C", args[3])
                if (!TextUtils.isEmpty(args[4])) {
                    dataSource.put("Q", args[4])
                }
            }
        }
        // Battery totals are appended last, so the S from a board status can replace the RSSI put
        // above.
        calcBatteriesData(dataSource)

        val messageData = dataSource.toString()
        when (receivedSerialPortType) {
            "U", "B", "H", "I", "Q", "D" -> {
                ShowMessageObserver.get().processMessage("")
                onSendMessageToJson(messageData)
            }

            "T" -> {
                ShowMessageObserver.get()
                    .processMessage(Globalization.get().sendSpecialHeartbeat)
                onConnectNettyToJson(messageData)
            }
        }
    }



    /**
     * 服务器必须心跳
     */
    private fun serverMandatoryHeartbeat(dataJson: JSONObject) {
        // The board maps are cleared only on the first server poll after a completed report;
        // compareEqualToServerData resets the flag, so the boards' answers rebuild the maps once
        // per round.
        if (!isClearBackplaneMap) {
            boardDeviceMap.clear()
            isClearBackplaneMap = true
        }
        sendAllBoardRemoveD(dataJson)
    }


    /**
     * 服务器要求上报状态
     */
    private fun serverReportStatus(dataJson: JSONObject) {
        // Like the mandatory heartbeat, except that reportStatusMap is also cleared so only fresh
        // statuses are reported.
        if (!isClearBackplaneMap) {
            boardDeviceMap.clear()
            reportStatusMap.clear()
            isClearBackplaneMap = true
        }

        sendAllBoardRemoveD(dataJson)
    }


    /**
     * 服务器归还或借出
     *
     * @param dataJson
     * @param type
     */
    private fun serverUpdateSpecifySlot(dataJson: JSONObject, type: String) {
        val B = dataJson.optString("B")

        if (B == "0FFFFFFFFF") {
            return
        }

        val K = dataJson.optInt("K")

        if (K <= 0) {
            return
        }

        // A remainder of 0 means the last slot of the previous board, so it is turned into
        // singleBoardSlotSum.
        var kValue = K % singleBoardSlotSum
        if (kValue == 0) {
            kValue = singleBoardSlotSum
        }

        if (type == "B") {

            // 校验命令时间与服务器时间差,  超过30秒的租借命令本地不执行
            val N = dataJson.optLong("N")
            var timeDiffer = 30
            // Rent commands whose N is more than 30 behind serverTime (in the server's N units)
            // are dropped.
            if (serverTime - N > timeDiffer) {
                BaJieLog.d(
                    TAG,
                    "租借超时了---serverTime：$serverTime----n：$N"
                )
                return
            }

            // 看背板之前是否开锁需要授权
            val kStatus = rentMap.get(B)

            // If this battery already has a non-zero entry and the command has no G, T and K are
            // stripped and the entry is set to 0. Otherwise the server's global K is stored and
            // the local slot is written into the message.
            if (kStatus != null && kStatus != 0 && !dataJson.has("G")) {
                // 背板替电池开锁需要授权，获取到授权码后，移除T和K值，并作标记，有这个标记再尝试开锁
                dataJson.remove("T")
                dataJson.remove("K")
                rentMap[B] = 0
            } else {
                rentMap[B] = K
                dataJson.put("K", kValue.toString())
            }
        } else {
            dataJson.put("K", kValue.toString())
        }

        // Rounds up: K=25 with 12 slots gives 25/12=2, plus 1 for the remainder, so board 3.
        var deviceNum = K / singleBoardSlotSum
        if (K % singleBoardSlotSum > 0) {
            deviceNum += 1
        }
        val key = CommonUtils.convertDeviceMapKey(deviceNum)

        val deviceInfo = boardDeviceMap[key]
        // When the board is known, D is replaced by that board's device id; otherwise the server's
        // D stays.
        if (null != deviceInfo) {
            dataJson.put("D", deviceInfo.deviceId)
        }


        // Logged only when K is still present, that is, not after the authorization branch removed
        // it.
        if (dataJson.has("K")) {
            BaJieLog.d(
                TAG,
                "serverUpdateSpecifySlot key：$key---K：$kValue"
            )
        }

        // For J, the battery is also removed locally using the server's global K, not the
        // per-board kValue.
        if (type == "J") {
            deleteBattery(key, K)
        }

        sendJsonDataToBoard(key, dataJson)
    }


    /**
     * 服务器升级
     */
    private fun serverUpgradeFirmware(dataJson: JSONObject) {
        //这里只是转发到相应的板卡，以便升级
        UpgradeFirmwareUtils.get().serverUpgradeFirmware(dataJson, boardDeviceMap,
            object : UpgradeFirmwareUtils.SendJsonDataToBackplaneListener {
                override fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject) {
                    sendJsonDataToBoard(backplaneNum, dataJson)
                }
            },
            object : UpgradeFirmwareUtils.StartUpgradeFirmwareListener {
                /**
                 * 开始升级
                 */
                override fun onStartUpgradeFirmware() {
                    DeviceInfoObserver.get().updateQrCode("")
                    isStartUpgradeFirmware = true
                    PosManageObserver.get().onPosDisconnect()
                    onDestroyNetty()
                    ShowMessageObserver.get()
                        .showCountdownDialog(Globalization.get().upgradeFirmware, 0)
                }
            })
    }

    /**
     * Uploads logs to the URL in O under the file name in U only when both fields exist and U is
     * non-empty; otherwise the default upload is used.
     */
    private fun uploadLog(dataJson: JSONObject) {
        if (dataJson.has("U") &&
            dataJson.has("O")
        ) {
            val fileName = dataJson.optString("U")
            val url = dataJson.optString("O")
            if (!TextUtils.isEmpty(fileName)) {
                BaJieLog.zipAndUploadByOKHttp(fileName, url)
            } else {
                BaJieLog.zipAndUploadByOKHttp()
            }
        } else {
            BaJieLog.zipAndUploadByOKHttp()
        }
    }

    /**
     * 比较从板子获取到的数据是否发送给服务器
     *
     */
    override fun compareEqualToServerData(type: String) {
        // The type is stored even when nothing is sent, so the base class can use it later. The
        // report is sent only after the board set matches; then the clear flag is reset and the
        // statuses it consumed are dropped.
        this.receivedSerialPortType = type
        if (isBoardDeviceEqual) {
            isClearBackplaneMap = false
            sendDevicesDataToServer(type)

            reportStatusMap.clear()
        }
    }


    /**
     * 链接注册服务
     */
    override fun connectRegisterServer() {
        // The existing Netty connection is torn down before a new registration request is sent.
        NettyUtils.destroy()

        messageSerialNumber++
        val dataJson = JSONObject()
        dataJson.put("R", "Z")
        dataJson.put(
            "G",
            BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
        )
        dataJson.put("T", "T")
        dataJson.put("D", BaJiePowerInfo.get().deviceId)
        dataJson.put(
            "M",
            "123456" +
                    ""
        )
        // Q carries IMEISV and IMEI joined by "@@".
        dataJson.put(
            "Q",
            DeviceUtils.getIMEISV(BaJieGlobal.context) + "@@" + DeviceUtils.getIMEI(
                BaJieGlobal.context
            )
        )
        dataJson.put("C", NetSignalManager.get().CCID)
        dataJson.put("N", serverTime.toString())
        dataJson.put("Y", slotSum)
        dataJson.put("Z", "0,0")
        dataJson.put("V", minVersion)
        dataJson.put(
            "S",
            NetSignalManager.get().RSSI
        )
        val messageData = dataJson.toString()
        connectRegisterServerToJson(messageData)
    }

    override fun onReceivedData(dataJson: JSONObject) {
        // Dispatches board messages by R; types not listed are ignored.
        val receivedSerialPortType = dataJson.optString("R")
        if (receivedSerialPortType != null) {
            when (receivedSerialPortType) {
                "I" -> deviceRegister(dataJson)
                "U" -> deviceInitiativeReportStatus(dataJson)
                "H" -> deviceGiveBack(dataJson, receivedSerialPortType)
                "B" -> deviceRent(dataJson, receivedSerialPortType)
                "Q" -> deviceMandatoryHeartbeat(dataJson, receivedSerialPortType)
                "D" -> devicePassiveReportStatus(dataJson, receivedSerialPortType)
                "C" -> deviceUpgradeFirmware(dataJson)
                "E" -> deviceAlarm(dataJson)
            }
        }
    }


    override fun onReceivedMessageData(data: String) {
        BaJieLog.d(TAG, "onReceivedMessageData:$data")
        // Every server message refreshes this time, which shortHeartBeatTask uses to detect a dead
        // link.
        messageServerLastTime = System.currentTimeMillis()
        try {
            // Anything before the first "{" is dropped before parsing.
            val json = data.substring(data.indexOf("{"))
            val dataJson = CommonUtils.addSlotNumberToJson(json)

            // Each parsed message is mirrored to the serial-to-TCP observer before it is
            // dispatched.
            Serial2TcpTransferObserver.get()
                .receiveTcpData(dataJson.toString())

            val fromServerSerialPortType = dataJson.optString("R")

            if (fromServerSerialPortType != null) {
                when (fromServerSerialPortType) {
                    "T" -> {
                        // R="T" is the server's answer to the special heartbeat. It records
                        // success, takes the server time, restarts the timer, fetches the QR code
                        // and tells the boards the connection is up.
                        isSendSpecialHeartbeatSuccess = true
                        serverTime = dataJson.optLong("N")
                        startTimer()

                        DevicesInfoUtils.getQrCode()

                        //心跳成功点灯
                        sendMessage(RS485Command.KEEP_CONNECTION_TO_SERVER.commandValue)

                        return
                    }

                    "I" -> {
                        // With a base URL configured but no QR code yet, the connection is
                        // restarted; the server time is taken in either case.
                        if (!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl)
                            && TextUtils.isEmpty(BaJieGlobal.QRCode)
                        ) {
                            BaJieLog.d(TAG, "checkSerialData qr-code is null, reboot")
                            onReconnect()
                        }
                        serverTime = dataJson.optLong("N")
                        return
                    }

                    "R", "O" -> {
                        // Before the app restarts, all boards are sent an R="R" command with a new
                        // serial number.
                        val jsonObject = JSONObject()
                        jsonObject.put("T", "W")
                        jsonObject.put(
                            "R",
                            "R"
                        )
                        jsonObject.put(
                            "D",
                            BaJiePowerInfo.get().deviceId
                        )
                        jsonObject.put(
                            "M",
                            "123456"
                        )
                        jsonObject.put(
                            "G",
                            BaJiePowerInfo.get().deviceId + "_" + ++messageSerialNumber
                        )
                        jsonObject.put("N", serverTime.toString())
                        sendAllBoardRemoveD(jsonObject)

                        Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
                        return
                    }

                    "ModifyRegisterAPN" -> {
                        DevicesInfoUtils.modifyRegisterAPN(dataJson, object : DevicesInfoUtils.ModifyCustomerTagListener {
                            override fun onModifyCustomerTag(json: JSONObject) {
                                sendJsonDataToBoard("99", json)
                            }
                        })
                        return
                    }

                    "Extended" -> {
                        DevicesInfoUtils.dealWithExtend(dataJson)
                        return
                    }

                    "updateQrCode" -> {
                        DevicesInfoUtils.updateQrCode(dataJson)
                        return
                    }

                    "ScreenDeviceGetQrCode" -> {
                        DevicesInfoUtils.dealWithQrCode(dataJson)
                        return
                    }

                    "A" -> {
                        authorizationPopUpAll(dataJson)
                        return
                    }

                    "B" -> {
                        serverUpdateSpecifySlot(dataJson, fromServerSerialPortType)
                        return
                    }

                    "C" -> {
                        serverUpgradeFirmware(dataJson)
                        return
                    }

                    "D" -> {
                        serverReportStatus(dataJson)
                        return
                    }

                    "H" -> {
                        serverUpdateSpecifySlot(dataJson, fromServerSerialPortType)
                        return
                    }

                    "J" -> {
                        serverUpdateSpecifySlot(dataJson, fromServerSerialPortType)
                        return
                    }

                    "L" -> {
                        serverUpdateSpecifySlot(dataJson, fromServerSerialPortType)
                        return
                    }

                    "Q" -> {
                        serverMandatoryHeartbeat(dataJson)
                        return
                    }

                    "P" -> {
                        serverUpgradeFirmware(dataJson)
                        return
                    }

                    "W", "X" -> return
                    "Y" -> {
                        uploadLog(dataJson)
                        return
                    }

                    else -> {}
                }
            }

            BaJieLog.w(TAG, "没有处理的消息:$dataJson")
        } catch (e: JSONException) {
            val msg = e.message
            JsonErrorLogger.logJsonError("onReceivedMessageData:", msg, TAG, e)
        }
    }

    override fun onMessageReconnect() {
    }

    override fun onReceivedRegisterData(data: String) {
        // A registration reply marks the device registered, takes N as the server time and starts
        // the special heartbeat.
        super.onReceivedRegisterData(data)
        //注册服务器注册
        isDeviceRegister = true

        val jsonObject = JSONObject(data)
        serverTime = jsonObject.optLong("N")

        startTimer()

        onConnectNettyToSendMessage()
    }

    override fun onRegisterReconnect() {
        // Once registered, reconnects of the register link are not retried.
        if (isDeviceRegister) {
            return
        }
        connectRegisterServer()
    }

    override fun sendRollCallAll() {
        super.sendRollCallAll()
        // After the base roll call, the machine moves to the keep-connection state.
        transitionTo(keepConnectionToServerState)
    }

    override fun shortHeartBeatTask() {
        BaJieLog.d(TAG, "ShortHeartBeatTask Id:" + Thread.currentThread().id)
        // Silence limit in seconds: interval times count, twice the interval if that is not
        // positive, and at least 60. Example: interval 10, count 3 gives 30, raised to 60, so 60
        // 000 ms.
        val shortHeartbeatTime = BaJieGlobal.shortHeartbeatInterval
        var actualImplementationTime =
            shortHeartbeatTime * BaJieGlobal.shortHeartbeatIntervalCount

        if (actualImplementationTime <= 0) {
            actualImplementationTime = shortHeartbeatTime * 2
        }

        if (actualImplementationTime < 60) {
            actualImplementationTime = 60
        }

        if ((System.currentTimeMillis() - messageServerLastTime)
            > (actualImplementationTime * 1000.toLong())
        ) {
            //没有上位机连接之后，重启
            BaJieLog.d(TAG, "ctx disconnected reinitialize")
            onReconnect()
            return
        }
        if (NettyUtils.isActive()) {
            // Sends short heartbeats (R="F", empty L) while the counter is below the configured
            // count, then one full "I" report and a counter reset. With count 3: short, short,
            // short, then I.
            if (shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount) {
                shortHeartbeatCount = 0
                isSpecialHeartbeat = false
                sendDevicesDataToServer("I")
            } else {
                val dataJson = JSONObject()
                dataJson.put("T", "T")
                dataJson.put("D", BaJiePowerInfo.get().deviceId)
                dataJson.put("R", "F")
                dataJson.put("L", JSONArray())
                BaJieLog.d(
                    TAG,
                    "发送短心跳数据 $shortHeartbeatCount"
                )

                Serial2TcpTransferObserver.get()
                    .receiveSerialPortData(dataJson.toString())

                val messageData = dataJson.toString()
                onSendMessageToJson(messageData)
                shortHeartbeatCount++
            }
        } else if (!NettyUtils.isMessageRetry()) {
            // Netty没链接,并且不是在重连
            BaJieLog.d(TAG, "ctx == null 1 reinitialize 重连")
            onReconnect()
        }
    }

    override fun toRegister() {
        // Registers only when not yet registered and the board set is complete; without a device
        // id, one is requested from the server first.
        if (!isDeviceRegister && isBoardDeviceEqual) {
            if (!TextUtils.isEmpty(BaJiePowerInfo.get().deviceId)) {
                connectRegisterServer()
            } else {
                getDeviceIdOfServer()
            }
        }
    }

    companion object {
        fun makeRS485(): RS485JsonStateMachine {
            BaJieLog.d("", "start RS485JsonStateMachine")
            val rs485 = RS485JsonStateMachine("RS485Board")

            // JSON sending is selected before start so the first messages already use it.
            SendMessageDataObserver.get().setSendJson()

            rs485.start()
            return rs485
        }
    }

    /**
     * Keys are battery codes (B). A value is the server's global slot after a rent command, 0
     * after the authorization branch, and -1 after the board reports the rental.
     */
    private val rentMap: MutableMap<String, Int> = LinkedHashMap() //租借记录Map，key是背板号，value是服务器设置的电池卡槽编号
}
