/*
 * Links RS485 slot boards to a long-lived server connection as a state machine. Server JSON enters
 * onReceivedMessageData, is checked against workKey, and is routed by its "R" field to handlers
 * that forward it to boards through sendJsonDataToBoard. Board JSON enters onReceivedData, is
 * merged into boardDeviceMap and is reported upward through sendDevicesDataToServer. The
 * connection runs in order: connectRegisterServer, onReceivedRegisterData, a special "T" heartbeat
 * whose "I" reply switches to keep-connection, then shortHeartBeatTask alternates short "F"
 * heartbeats with full "I" ones. Both directions share boardDeviceMap, reportStatusMap, rentMap,
 * serverTime, messageSerialNumber and several flags, and reconnects are refused while a firmware
 * upgrade runs.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.constants.RS485Command
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.UpgradeFirmwareUtils

import logging.Logger2

import org.json.JSONArray
import org.json.JSONObject

class RS485StateMachine(name: String) : BaseRS485StateMachine(name){
    companion object {
        /**
         * Builds the machine under the fixed name and starts it before returning, so callers
         * always get a running instance.
         */
        fun makeRS485(): RS485StateMachine {
            BaJieLog.d("", "start RS485StateMachine")
            val sm = RS485StateMachine("RS485Board")
            sm.start()
            return sm
        }
    }

    // 短心跳次数计数
    private var shortHeartbeatCount = 0

    // 租借和归还
    private val rentMap = mutableMapOf<String, Int>()

    // 是否为特殊心跳  默认：动态心跳
    private var isSpecialHeartbeat = false

    // 发送特殊心跳是否成功
    private var isSendSpecialHeartbeatSuccess = false

    // 是否升级固件
    private var isStartUpgradeFirmware = false

    // 特殊心跳响应检查
    private val specialHeartbeatCheck = Runnable {
        // Runs 15000 ms after onConnectNettyToSendMessage posts it. The flag is set only by
        // serverNormalHeartbeat when an "I" reply arrives in special heartbeat mode, so an
        // unanswered special heartbeat forces a reconnect.
        if (!isSendSpecialHeartbeatSuccess) {
            BaJieLog.d(TAG, "发送特殊心跳没响应，重连")
            onReconnect()
        }
    }

    /**
     * 业务逻辑处理
     */

    /**
     * 处理服务器推送的数据
     *
     * @param data
     */
    override fun onReceivedMessageData(data: String) {
        BaJieLog.w(TAG, "onReceivedServerData：$data")
        // Set before any parsing, so even a message that later throws counts as server activity
        // for the timeout in shortHeartBeatTask.
        messageServerLastTime = System.currentTimeMillis() //更新最后的服务器数据时间
        try {
            // Every branch below reads and mutates this returned object, not the raw string.
            val aJson = CommonUtils.addSlotNumberToJson(data)

            /** ********************************************发送TCP信息***********************************************  */
            Serial2TcpTransferObserver.get().receiveTcpData(aJson.toString())

            // The key check runs only when both fields are present; a message lacking either one
            // goes straight to dispatch unchecked.
            if (aJson.has("Authentication") && aJson.has("N")) { //是否通过了所有的校验
                val authenticationJSON = aJson.optString("Authentication")
                val time = aJson.optString("N")
                // A failed check reconnects and drops the message without dispatching it.
                if (!ByteUtils.CheckAuth(authenticationJSON, workKey, BaJiePowerInfo.get().deviceId, time)) { //检查密钥
                    BaJieLog.d(TAG, "校验密钥失败 重连")
                    onReconnect()
                    return
                }
            }

            // Routes on the "R" field; types with no branch are only logged.
            when (val type = aJson.optString("R")) {
                "Extended" -> { // 扩展
                    DevicesInfoUtils.dealWithExtend(aJson)
                }
                "updateQrCode" -> { // 二维码更新
                    DevicesInfoUtils.updateQrCode(aJson)
                }
                "ScreenDeviceGetQrCode" -> { // 即时更新二维码
                    DevicesInfoUtils.dealWithQrCode(aJson)
                }
                "ModifyRegisterAPN" -> { // 修改自定义标签
                    DevicesInfoUtils.modifyRegisterAPN(
                        aJson,
                        object : DevicesInfoUtils.ModifyCustomerTagListener {
                            override fun onModifyCustomerTag(rJson: JSONObject) {
                                // The listener's reply goes to board key "99", the same key the
                                // broadcast helpers below use.
                                sendJsonDataToBoard("99", rJson)
                            }
                        })
                }
                "A" -> { // 主动授权消息类型(无来源)
                    authorizationPopUpAll(aJson)
                }
                "I" -> { // 中控应答心跳
                    serverNormalHeartbeat(aJson)
                }
                "Q" -> { // 中控询问心跳
                    serverMandatoryHeartbeat(aJson)
                }
                "B", "H", "J", "L" -> { // 指定仓门租借或归还
                    // All four types share one handler; inside it only "B" gets the age and
                    // rentMap handling, and only "J" removes a battery from the local list.
                    serverUpdateSpecifySlot(aJson, type)
                }
                "D" -> { // 服务器上报状态
                    serverReportStatus(aJson)
                }
                "C", "P" -> { // 服务器升级固件
                    serverUpgradeFirmware(aJson)
                }
                "W", "X" -> {
                }
                "O", "R" -> { // 服务器远程重启app消息
                    // Builds a reply that reuses type "R" and takes the next serial number, and
                    // sends it to the boards before the app reboot is requested.
                    val result = JSONObject()
                    result.put("T", "W")
                    result.put("R", "R")
                    result.put("D", BaJiePowerInfo.get().deviceId)
                    result.put("M", "123456")
                    result.put(
                        "G",
                        BaJiePowerInfo.get().deviceId + "_" + ++messageSerialNumber
                    )
                    result.put("N", serverTime.toString())
                    sendAllBoardRemoveD(result)
                    Serial2TcpTransferObserver.get()
                        .rebootApp("server command:R,O ")
                }
                "Y" -> { // 上传日志
                    uploadLog(aJson)
                }
                else -> {
                    BaJieLog.w(TAG, "没有处理的消息:$aJson")
                }
            }
        } catch (e: Exception) {
            // Any exception, including malformed JSON, is logged and swallowed, so the message is
            // dropped and the machine keeps running.
            Logger2.log("接收消息返回的数据处理异常：", e.message, TAG)
        }
    }

    /**
     * Uses the given URL and name only when both "U" and "O" exist and "U" is non-empty; every
     * other case falls back to the default upload.
     */
    private fun uploadLog(aJson: JSONObject) {
        //主动上传日志
        if (aJson.has("U") && aJson.has("O")) {
            val fileUrl = aJson.optString("U")
            val fileName = aJson.optString("O")
            if (!TextUtils.isEmpty(fileUrl)) {
                BaJieLog.zipAndUploadByOKHttp(fileUrl, fileName)
            } else {
                BaJieLog.zipAndUploadByOKHttp()
            }
        } else {
            BaJieLog.zipAndUploadByOKHttp()
        }
    }

    /**
     * 主动授权 全部(////中控全弹求授权////)
     *
     * @param json 数据体
     */
    private fun authorizationPopUpAll(json: JSONObject) {
        // Resets every board to an empty battery list, zero borrowed and all slots counted as
        // returned. For example, a board with slotSum 12 and 5 batteries ends with borrowSum 0 and
        // restitutionSum 12. The message is then broadcast with "D" removed.
        for (entry in boardDeviceMap.entries) {
            val boardDeviceInfo: BoardDeviceInfo = entry.value
            boardDeviceInfo.batteryList = JSONArray()
            boardDeviceInfo.borrowSum = 0
            boardDeviceInfo.restitutionSum = boardDeviceInfo.slotSum
        }
        BaJieLog.d(TAG, GsonUtils.toJson(boardDeviceMap))
        json.remove("D")
        sendJsonDataToBoard("99", json)
    }

    /**
     * 仓板数据处理
     *
     * @param dataJson 仓板返回的信息
     */
    override fun onReceivedData(dataJson: JSONObject) {
        // Board message types with no branch are ignored without logging.
        when (val type = dataJson.optString("R")) {
            "B" -> deviceRent(dataJson, type)
            "C" -> deviceUpgradeFirmware(dataJson)
            "D" -> devicePassiveReportStatus(dataJson, type)
            "E" -> deviceAlarm(dataJson)
            "H" -> deviceGiveBack(dataJson, type)
            "I" -> deviceRegister(dataJson)
            "Q" -> deviceMandatoryHeartbeat(dataJson, type)
            "U" -> deviceInitiativeReportStatus(dataJson)
        }
    }

    /**
     * 客户端 | 主动上报状态
     *
     * @param aJson
     */
    private fun deviceInitiativeReportStatus(aJson: JSONObject) {
        // Status pushed by a board before server registration is discarded.
        if (isDeviceRegister) {
            updateBackplaneDeviceMap(aJson)
        }
    }

    /**
     * 设备被动上报状态(客户端回复服务器状态)
     *
     * @param aJson 仓板返回的信息
     * @param type  'D'客户端主动申请授权,'Q'客户端回复服务器
     */
    private fun devicePassiveReportStatus(aJson: JSONObject, type: String) {
        // The first "D" of a report round clears both maps; compareEqualToServerData sets the flag
        // back to false only after a reply goes out, so each round rebuilds the maps from scratch.
        if (isClearBackplaneMap == false) { //第一次
            boardDeviceMap.clear() //请后数据
            reportStatusMap.clear()
            isClearBackplaneMap = true
        }
        isReceivingBoardData = true
        updateBackplaneDeviceMap(aJson, type)
        compareEqualToServerData(type)
    }

    /**
     * 客户端 | 心跳--自主管理心跳
     *
     * @param aJson 仓板返回的信息
     * @param type  'D'客户端主动申请授权,'Q'客户端回复服务器
     */
    private fun deviceMandatoryHeartbeat(aJson: JSONObject, type: String) {
        // Unlike the "D" path, this clears boardDeviceMap but leaves reportStatusMap as it is.
        if (isClearBackplaneMap == false) { //第一次
            boardDeviceMap.clear() //清空数据
            isClearBackplaneMap = true
        }
        isReceivingBoardData = true
        updateBackplaneDeviceMap(aJson)
        compareEqualToServerData(type)
    }

    /**
     * 客户端 | 终端归还
     *
     * @param aJson 仓板返回的信息
     * @param type  'H'客户端请求归还
     */
    private fun deviceGiveBack(aJson: JSONObject, type: String) {
        // The map is updated before calcSlotNumber reads the battery list from it.
        updateBackplaneDeviceMap(aJson)
        val deviceId = aJson.optString("B")
        sendDevicesDataToServer(type, deviceId, calcSlotNumber(aJson, deviceId))
    }

    /**
     * 客户端 | 注册
     *
     * @param aJson 仓板返回的信息
     */
    private fun deviceRegister(aJson: JSONObject) {
        // Tagged "Z" so the update is handled as a registration message.
        updateBackplaneDeviceMap(aJson, "Z")
        // The sorted, comma-joined key list is built only for the log line below.
        val boardNumberSet: MutableList<String> = ArrayList()
        for (entry in boardDeviceMap.entries) {
            boardNumberSet.add(entry.key)
        }
        boardNumberSet.sort()
        val boardNumbers = boardNumberSet.joinToString(",")
        isReceivingBoardData = true
        BaJieLog.d(TAG, "已接收到的底板号：$boardNumbers")
        // toRegister goes ahead only when the device is not yet registered and isBoardDeviceEqual
        // holds, so several register messages can arrive before registration starts.
        toRegister()
    }

    /**
     * 客户端 | 终端租借 平台租借
     *
     * @param aJson 仓板返回的信息
     * @param type  'B'客户端请求租借, 'J'服务器回复租借成功
     */
    private fun deviceRent(aJson: JSONObject, type: String) {
        updateBackplaneDeviceMap(aJson)
        val deviceId = aJson.optString("B")
        // The slot comes from the global K that serverUpdateSpecifySlot stored in rentMap. Writing
        // -1 afterwards leaves a non-null, non-zero entry, so a later server "B" for this device
        // without "G" takes the branch that strips "T" and "K".
        val slotNum = rentMap[deviceId].toString()
        rentMap[deviceId] = -1
        sendDevicesDataToServer(
            type,
            deviceId,
            slotNum,
            aJson.optString("G"),
            aJson.optString("C"),
            aJson.optString("Q")
        )
    }

    /**
     * 客户端 | 设备升级固件
     */
    private fun deviceUpgradeFirmware(aJson: JSONObject) {
        // The completion listener clears isStartUpgradeFirmware, which lets onReconnect work
        // again, and then roll-calls every board to rebuild the device data.
        UpgradeFirmwareUtils.get().deviceUpgradeFirmware(aJson, boardDeviceMap,
            object : UpgradeFirmwareUtils.SendJsonDataToBackplaneListener {
                override fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject) {
                    sendJsonDataToBoard(backplaneNum, dataJson)
                }
            },
            object : UpgradeFirmwareUtils.UpgradeCompleteListener {
                override fun onUpgradeComplete() {
                    isStartUpgradeFirmware = false
                    //获取底板信息
                    sendMessage(RS485Command.SEND_ROLL_CALL_ALL.commandValue)
                }
            })
    }

    /**
     * 客户端 | 设备告警
     */
    private fun deviceAlarm(aJson: JSONObject) {
        // Alarms are forwarded only after registration, with "D" overwritten by this terminal's
        // own device id.
        if (isDeviceRegister) {
            aJson.put(
                "D",
                BaJiePowerInfo.get().deviceId
            )
            val message = aJson.toString()
            onSendMessageToProtobuf(message)
        }
    }

    /**
     * 保持连接回调
     */
    override fun onMessageReconnect() {
        onConnectNettyToSendMessage()
    }

    /**
     * 重连
     */
    override fun onReconnect(): Boolean {
        // While an upgrade is running this returns false and does nothing. The flag is set in the
        // start listener of serverUpgradeFirmware and cleared in the completion listener of
        // deviceUpgradeFirmware.
        if (isStartUpgradeFirmware) { //启动升级固件不允许重连
            return false
        }
        return super.onReconnect()
    }

    /**
     * 重新注册
     */
    override fun onRegisterReconnect() {
        // Registers only when not already registered, so repeated callbacks do not open duplicate
        // registrations.
        if (isDeviceRegister == false) {
            connectRegisterServer()
        }
    }

    /**
     * 点名全部底板
     */
    override fun sendRollCallAll() {
        // Both flags are reset before the roll call, so the next "I" reply is treated as a normal
        // heartbeat and toRegister is allowed to register again.
        isSpecialHeartbeat = false
        isDeviceRegister = false
        super.sendRollCallAll()
        transitionTo(keepConnectionToServerState)
    }

    /**
     * 注册长连接
     */
    override fun connectRegisterServer() {
        // The existing connection is torn down first, so the registration request always goes out
        // on a new connection.
        NettyUtils.destroy()
        val jsonObject = JSONObject()
        jsonObject.put("R", "Z")
        jsonObject.put("G", BaJiePowerInfo.get().deviceId + "_" + ++messageSerialNumber)
        jsonObject.put("T", "T")
        jsonObject.put("D", BaJiePowerInfo.get().deviceId)
        jsonObject.put("M", "123456")
        jsonObject.put("C", NetSignalManager.get().CCID)
        val time = serverTime.toString()
        jsonObject.put("N", time)
        jsonObject.put("Y", slotSum)
        jsonObject.put("Z", "0,0")
        jsonObject.put("V", minVersion)
        jsonObject.put("S", NetSignalManager.get().RSSI)
        // workKey is emptied here and the registration request is signed with rootKey instead.
        workKey = ""
        val authentication =
            calcAuthentication(time, BaJiePowerInfo.get().rootKey)
        jsonObject.put("Authentication", authentication)
        connectRegisterServerToProtobuf(jsonObject.toString())
    }

    /**
     * 收到长连接服务器注册消息
     */
    override fun onReceivedRegisterData(data: String) {
        super.onReceivedRegisterData(data)
        try {
            // Marks the device as registered before the key check; a failed check still reconnects
            // through onReconnect.
            isDeviceRegister = true
            reRegisterCount = 0
            val json = JSONObject(data)
            Serial2TcpTransferObserver.get().receiveTcpData(data)

            // The server's "N" becomes the clock that later requests are stamped and signed with.
            serverTime = json.optLong("N") //服务器时间
            //开启倒计时
            startTimer()
            // Only a passed check continues to the special heartbeat.
            if (handleRegisterAuthentication(json, data)) {
                onConnectNettyToSendMessage()
            } else {
                BaJieLog.d(TAG, "密钥验证失败，重连")
                onReconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log("注册消息返回的数据处理异常：", e.message, TAG)
        }
    }

    /**
     * 短心跳定时任务
     */
    override fun shortHeartBeatTask() {
        BaJieLog.d(TAG, "ShortHeartBeatTask Id:" + Thread.currentThread().id)
        val shortHeartbeatInterval: Int = BaJieGlobal.shortHeartbeatInterval
        var shortHeartbeatIntervalCount: Int = BaJieGlobal.shortHeartbeatIntervalCount
        // Timeout in seconds is interval times count, replaced by interval × 2 when that is not
        // positive and raised to at least 60. With interval 10 and count 3: 30, raised to 60, so
        // 60000 ms of server silence triggers a reconnect. With count 0: 0, then 20, then 60.
        shortHeartbeatIntervalCount = shortHeartbeatInterval * shortHeartbeatIntervalCount
        if (shortHeartbeatIntervalCount <= 0) {
            shortHeartbeatIntervalCount = BaJieGlobal.shortHeartbeatInterval * 2
        }
        if (shortHeartbeatIntervalCount < 60) {
            shortHeartbeatIntervalCount = 60
        }
        if (System.currentTimeMillis() - messageServerLastTime > shortHeartbeatIntervalCount * 1000) {
            BaJieLog.d(TAG, "ctx disconnected reinitialize")
            onReconnect()
            return
        }
        if (NettyUtils.isActive()) { //发送短心跳
            // With count 3 the counter goes 0, 1, 2 sending short "F" heartbeats, then at 3 sends
            // a full "I" heartbeat and resets, so every fourth tick is full. Clearing
            // isSpecialHeartbeat here makes later "I" replies follow the normal branch.
            if (shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount) {
                shortHeartbeatCount = 0
                isSpecialHeartbeat = false
                sendDevicesDataToServer("I")
            } else {
                val message = JSONObject()
                message.put("T", "T")
                message.put("D", BaJiePowerInfo.get().deviceId)
                message.put("R", "F")
                message.put("L", JSONArray())
                BaJieLog.d(TAG, "发送短心跳数据 $shortHeartbeatCount")
                // The short heartbeat is mirrored to the transfer observer as well as sent to the
                // server.
                Serial2TcpTransferObserver.get().receiveSerialPortData(message.toString())
                onSendMessageToProtobuf(message.toString())
                shortHeartbeatCount += 1
            }
        } else {
            // With no active channel, a reconnect starts only when NettyUtils is not already
            // retrying.
            if (!NettyUtils.isMessageRetry()) {
                BaJieLog.d(TAG, "ctx == null 1 reinitialize 重连")
                onReconnect()
            }
        }
    }

    private fun onConnectNettyToSendMessage() {
        // Sets the special heartbeat state before sending "T", so the "I" reply is recognised in
        // serverNormalHeartbeat.
        isSpecialHeartbeat = true
        isSendSpecialHeartbeatSuccess = false
        sendDevicesDataToServer("T")
        // Any pending check is removed before a new one is posted, so only one 15 s check is ever
        // pending.
        mainHandler.removeCallbacks(specialHeartbeatCheck)
        mainHandler.postDelayed(specialHeartbeatCheck, 15000L)
    }

    /**
     * 服务器 | 心跳
     */
    private fun serverNormalHeartbeat(aJson: JSONObject) {
        // Every "I" reply refreshes serverTime, whichever branch follows.
        serverTime = aJson.optLong("N") //服务器时间
        // In special mode the reply confirms the connection: it marks success for
        // specialHeartbeatCheck, resets the reconnect counter, requests the QR code signed with
        // workKey, and moves to keep-connection.
        if (isSpecialHeartbeat) {
            isSendSpecialHeartbeatSuccess = true
            reConnectMessageCount = 0
            DevicesInfoUtils.getQrCode(calcAuthentication(serverTime.toString(), workKey), serverTime.toString())
            sendMessage(RS485Command.KEEP_CONNECTION_TO_SERVER.commandValue)
        } else {
            //验证二维码
            if (!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl) && TextUtils.isEmpty(BaJieGlobal.QRCode)) {
                BaJieLog.d(TAG, "checkSerialData 二维码为空 重启")
                onReconnect()
            }
        }
    }

    /**
     * 服务器 | 上报状态
     */
    private fun serverReportStatus(aJson: JSONObject) {
        // "D" and "Q" from the server are both forwarded to all boards unchanged apart from "D".
        sendAllBoardRemoveD(aJson)
    }

    /**
     * 服务器 | 强制心跳
     */
    private fun serverMandatoryHeartbeat(aJson: JSONObject) {
        sendAllBoardRemoveD(aJson)
    }

    /**
     * 服务器 || 给仓板发消息
     */
    private fun sendAllBoardRemoveD(aJson: JSONObject) {
        // "D" is removed before the broadcast, and the object is changed in place for the caller.
        aJson.remove("D")
        sendJsonDataToBoard("99", aJson)
    }

    /**
     * 删除指定仓口的电池并更新借还数量
     *
     * @param key     底板号
     * @param slotNum 仓口号
     */
    private fun deleteBattery(key: String, slotNum: Int) {
        // The first two characters of "B1" are read as a hex slot number; for example "0A…" gives
        // 10. Only the first match is removed, and then returned goes up by 1 and borrowed goes
        // down by 1. Unknown boards or slots change nothing.
        val boardDeviceInfo = boardDeviceMap[key] ?: return
        val batteryList = boardDeviceInfo.batteryList
        val length = batteryList.length()
        var i: Int = 0
        while (i < length) {
            val batteryObject = batteryList.getJSONObject(i)
            val b1 = batteryObject.optString("B1")
            val kNumberStr = b1.substring(0, 2)
            if (CommonUtils.hexToInt(kNumberStr) == slotNum) {
                break
            }
            i++
        }
        // 未找到对应仓口
        if (i >= length) {
            i = -1
        }
        if (i != -1) {
            batteryList.remove(i)
            boardDeviceInfo.restitutionSum = boardDeviceInfo.restitutionSum + 1
            boardDeviceInfo.borrowSum = boardDeviceInfo.borrowSum - 1
        }
    }

    /**
     * 服务器 | 指定仓门租借 || 服务器 | 指定仓门归还
     *
     * @param aJson 数据体
     * @param type  服务器 | 单个
     */
    private fun serverUpdateSpecifySlot(aJson: JSONObject, type: String) {
        val deviceId = aJson.optString("B")
        // Messages for this literal device id are ignored.
        if (deviceId == "0FFFFFFFFF") {
            return
        }
        // K is a slot number counted across all boards; zero or missing values stop here.
        val k = aJson.optInt("K")
        if (k <= 0) {
            return
        }
        // Turns the global slot into a slot on one board, with the per-board slot count as the
        // range. With 12 slots per board, k 25 gives kv 1 on board 3; k 24 gives kv 12 on board 2.
        var kv = k % singleBoardSlotSum
        if (kv == 0) {
            kv = singleBoardSlotSum
        }
        if ("B".equals(type)) {
            val time = aJson.optLong("N")
            // A rent whose "N" is more than 60 behind serverTime is dropped.
            if (serverTime - time > 60) {
                BaJieLog.d(TAG, "租借超时了---serverTime：$serverTime----n：$time")
                return
            }
            val tempKN = rentMap[deviceId]
            // When an earlier non-zero entry exists and "G" is absent, "T" and "K" are stripped
            // and the entry is reset to 0.
            if (tempKN != null && tempKN != 0 && !aJson.has("G")) { //找到了租借的
                aJson.remove("T")
                aJson.remove("K")
                rentMap[deviceId] = 0
            } else {
                // Stores the global k so deviceRent can report it, while the board receives the
                // local kv.
                rentMap[deviceId] = k
                aJson.put("K", kv.toString())
            }
        } else {
            aJson.put("K", kv.toString())
        }
        // Rounds the board index up: k 25 with 12 per board gives 2 plus 1, that is 3.
        var tempD = k / singleBoardSlotSum
        tempD = if (k % singleBoardSlotSum > 0) tempD + 1 else tempD
        val key = CommonUtils.convertDeviceMapKey(tempD)
        val boardDeviceInfo = boardDeviceMap[key]
        if (boardDeviceInfo != null) {
            // "D" is replaced by the board's own id only when that board is known; otherwise the
            // server's value is kept.
            aJson.put("D", boardDeviceInfo.deviceId)
        }
        if (aJson.has("K")) {
            BaJieLog.d(TAG, "serverUpdateSpecifySlot key：$key---K：$kv")
        }
        if ("J" == type) {
            deleteBattery(key, k)
        }
        sendJsonDataToBoard(key, aJson)
    }

    /**
     * 服务器 || 更新固件
     */
    private fun serverUpgradeFirmware(aJson: JSONObject) {
        // The start listener clears the QR code, sets isStartUpgradeFirmware to block reconnects,
        // disconnects the POS, destroys the connection and shows the upgrade countdown dialog.
        UpgradeFirmwareUtils.get().serverUpgradeFirmware(aJson, boardDeviceMap,
            object : UpgradeFirmwareUtils.SendJsonDataToBackplaneListener {
                override fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject) {
                    sendJsonDataToBoard(backplaneNum, dataJson)
                }
            },
            object : UpgradeFirmwareUtils.StartUpgradeFirmwareListener {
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
     * 发送设备数据到服务器
     *
     * @param type         判断类型
     * @param characterStr 仓门相关数据
     */
    private fun sendDevicesDataToServer(type: String, vararg characterStr: String) {
        // The counter is shared with the other message builders, so each outgoing "G" gets a new
        // serial.
        messageSerialNumber++
        val jsonObject = JSONObject()
        jsonObject.put("R", type)
        jsonObject.put("T", "T")
        jsonObject.put("D", BaJiePowerInfo.get().deviceId)
        jsonObject.put(
            "G",
            BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber
        )
        jsonObject.put("C", NetSignalManager.get().CCID)
        val time = serverTime.toString()
        jsonObject.put("N", time)
        jsonObject.put("Z", "0,0")
        jsonObject.put("S", NetSignalManager.get().RSSI)
        jsonObject.put("M", "123456")
        jsonObject.put("Y", slotSum)
        // Signed with workKey over the same serverTime string placed in "N".
        val crc = calcAuthentication(time, workKey)
        jsonObject.put("Authentication", crc)
        // "B" expects five values from deviceRent (device, slot, G, C, Q): it overwrites "G" and
        // "C" and adds "Q" only when non-empty. "H" removes the CCID and expects two values.
        when (type) {
            "I" -> {
                jsonObject.put("V", minVersion)
            }
            "B" -> {
                jsonObject.put("B", characterStr[0])
                jsonObject.put("K", characterStr[1])
                jsonObject.put("G", characterStr[2])
                jsonObject.put("C", characterStr[3])
                if (!TextUtils.isEmpty(characterStr[4])) {
                    jsonObject.put("Q", characterStr[4])
                }
            }
            "H" -> {
                jsonObject.remove("C")
                jsonObject.put("B", characterStr[0])
                jsonObject.put("K", characterStr[1])
            }
        }
        // Every message, heartbeats included, carries the totals and the full battery list.
        calcBatteriesData(jsonObject)
        // "T" goes through the connect path with its status text; the listed types go through the
        // normal send; any other type is built but not sent.
        when (type) {
            "T" -> {
                ShowMessageObserver.get()
                    .processMessage(Globalization.get().sendSpecialHeartbeat)
                onConnectNettyToProtobuf(jsonObject.toString())
            }
            "B", "H", "I", "D", "Q", "U" -> {
                ShowMessageObserver.get().processMessage("")
                onSendMessageToProtobuf(jsonObject.toString())
            }
        }
    }

    /**
     * 计算仓口号
     *
     * @param aJson 包含D号和ID号的jSON对象，用于在IJSON中查找仓口号
     * @return 预期的仓口号如果未找到，则为空字符串
     */
    private fun calcSlotNumber(aJson: JSONObject, deviceId: String): String {
        // "D" must split on "@" into exactly two parts, the second being the board key. In "B1",
        // characters 2 to 12 hold the battery id and the first two hold the hex slot. The method
        // returns "" when the split, the board or the match fails.
        val info = aJson.optString("D")
        val arr = info.split("@")
        if (arr.size == 2) {
            val key = arr[1]
            val boardDeviceInfo = boardDeviceMap[key]
            val batteryList = boardDeviceInfo?.batteryList
            if (batteryList != null) {
                for (i in 0 until batteryList.length()) {
                    val batteryObject = batteryList.getJSONObject(i)
                    val b1 = batteryObject.optString("B1")
                    val aDeviceId = b1.substring(2, 12)
                    if (deviceId == aDeviceId) {
                        val kNumberStr = b1.substring(0, 2)
                        return CommonUtils.hexToInt(kNumberStr).toString()
                    }
                }
            }
        }
        return ""
    }

    /**
     * 计算总电池数据量
     *
     * @param jsonObject
     */
    private fun calcBatteriesData(jsonObject: JSONObject) {
        // Any exception is logged, and whatever sums and list were gathered up to that point are
        // still written.
        var borrowSum = 0
        var restitutionSum = 0
        val batteriesData = JSONArray()
        try {
            borrowSum = 0
            restitutionSum = 0
            for (entry in boardDeviceMap.entries) {
                val deviceId = entry.key
                val boardDeviceInfo = entry.value
                borrowSum += boardDeviceInfo.borrowSum
                restitutionSum += boardDeviceInfo.restitutionSum
                val batteryList = boardDeviceInfo.batteryList
                for (i in 0 until batteryList.length()) {
                    val jsonObj = batteryList.getJSONObject(i)
                    batteriesData.put(jsonObj)
                }
                val jsonObject1 = reportStatusMap[deviceId]
                if (jsonObject1 != null) {
                    // Each board with an entry overwrites "S", so the last one in iteration order
                    // sets it, replacing the signal value that was put in earlier.
                    jsonObject.put("S", jsonObject1.optString("S"))
                }
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, "电池列表解析异常：" + e.message + "---" + e.cause)
        }
        jsonObject.put("J", borrowSum.toString())
        jsonObject.put("H", restitutionSum.toString())
        jsonObject.put("L", batteriesData)
    }


    /**
     * 客户端回复服务器数据
     *
     * @param type 服务器发送过来的数据类型
     */
    override fun compareEqualToServerData(type: String) {
        // The type is recorded every time, but the reply goes out only once isBoardDeviceEqual
        // holds. The clear flag and reportStatusMap are then reset for the next round.
        receivedSerialPortType = type
        if (isBoardDeviceEqual) {
            isClearBackplaneMap = false
            sendDevicesDataToServer(type)
            reportStatusMap.clear()
        }
    }

    /**
     * 此处判断是否全部互为相等
     */
    override fun toRegister() {
        // Registers at most once per cycle; with no device id stored, it first fetches one from
        // the server instead.
        if (!isDeviceRegister && isBoardDeviceEqual) {
            if (!TextUtils.isEmpty(BaJiePowerInfo.get().deviceId)) {
                connectRegisterServer()
            } else {
                getDeviceIdOfServer()
            }
        }
    }
}
