/*
 * Answers a serial box's JSON frames locally and never contacts a server, which is why the server,
 * reconnect and register hooks are left empty. processInstructions dispatches on the "R" field to
 * the handlers for register ("Z"), ordinary heartbeat ("I"), return ("H") and special heartbeat
 * ("T"). Each handler updates boardDeviceMap through updateBoardDeviceMap, and the heartbeat and
 * return handlers publish the map to Serial2TcpTransferObserver. Replies carry serverTime in "N",
 * and serverTime is only set once registration passes its guards. Outgoing commands first remove
 * the matching battery from the local list.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.constants.BJPCommand
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import org.json.JSONException
import org.json.JSONObject

class TestBJHStateMachine(name: String) : BaseBJPStateMachine(name) {

    companion object {
        fun makeBJH(): TestBJHStateMachine {
            BaJieLog.d("", "start TestBJHStateMachine")
            val boardMachine = TestBJHStateMachine("TestBJHBoard")
            // The machine is started before it is returned, so callers get a running instance.
            boardMachine.start()
            return boardMachine
        }
    }


    override fun changeSerialPortName(portName: String) {

    }

    override fun sendSerialPortJsonData(params: JSONObject) {
        // A missing key yields "" for the port and 0 for the slot.
        val serialPort = params.optString("portName")
        val slot = params.optInt("K")
        // 删掉借走的电池
        deleteBattery(serialPort, slot)
        // portName is only used for routing, so it is stripped before the JSON goes to the box.
        params.remove("portName")
        params.put("N", serverTime.toString())
        val data = params.toString()
        sendSerialPortJsonData(serialPort, data)
    }

    private fun deleteBattery(serialPort: String, clickSlot: Int) {
        val deviceInfo = boardDeviceMap[serialPort]
        if (null != deviceInfo) {
            val batteryList = deviceInfo.batteryList
            val jsonNum = batteryList.length()
            var deleteItem = -1
            for (i in 0 until jsonNum) {
                // 循环充电宝列表，找到需要删除充电宝的位置
                val dataJson = JSONObject(batteryList.getString(i))
                val num = dataJson.optInt("B2")
                // Maps the battery number to a slot in the range 1..slotSum. For example, with
                // slotSum 12, B2 = 13 gives slot 1 and B2 = 24 gives 0, which becomes 12.
                var temSlot = num % deviceInfo.slotSum
                if (temSlot == 0) {
                    temSlot = deviceInfo.slotSum
                }
                // The loop does not break, so if several entries match, the last index wins.
                if (temSlot == clickSlot) {
                    deleteItem = i
                }
            }
            if (deleteItem != -1) {
                // Removes exactly one entry, then moves one unit from borrowSum to restitutionSum.
                batteryList.remove(deleteItem)//移除
                deviceInfo.restitutionSum = deviceInfo.restitutionSum + 1
                deviceInfo.borrowSum = deviceInfo.borrowSum - 1
            }
        }
    }


    // 普通心跳
    private fun deviceOrdinaryHeartbeat(serialPort: String, dataJson: JSONObject) {
        try {
            updateBoardDeviceMap(serialPort, dataJson, "I")
            Serial2TcpTransferObserver.get().receiveSerialPortData(boardDeviceMap)
            // 回复串口盒子
            val reply = JSONObject()
            reply.put("R", "I")
            reply.put("C", "Y")
            reply.put("G", dataJson.optString("G"))
            reply.put("D", dataJson.optString("D"))
            reply.put("N", serverTime.toString() + "")
            val replyData = reply.toString()
            sendSerialPortJsonData(serialPort, replyData)
        } catch (e: JSONException) {
            val detailMessage = e.message
            JsonErrorLogger.logJsonError("deviceOrdinaryHeartbeat:", detailMessage, TAG, e)
        }
    }

    @Synchronized
    private fun deviceRegister(serialPort: String, dataJson: JSONObject) {
        realSerialPortMap.put(serialPort, "")
        updateBoardDeviceMap(serialPort, dataJson, "Z")
        BaJieLog.d(
            TAG,
            "deviceRegister portName:$serialPort"
        )
        // These three guards let a repeated register frame only record the port and update the
        // map. isToRegister is set right after them, so the reply below goes out at most once
        // while it stays true.
        if (isDeviceRegister) {
            return
        }
        if(!isBoardDeviceEqual){
            return
        }

        if (isToRegister) {
            return
        }
        isToRegister = true
        // serverTime is in epoch seconds and is the "N" value in every later reply.
        serverTime = System.currentTimeMillis() / 1000
        startTimer()
        // 回复注册数据
        val reply = JSONObject()
        reply.put("A", "18796")
        reply.put("C", "12")
        reply.put("E", "30,5")
        // put replaces the earlier "A", so the reply carries "12".
        reply.put("A", "12")
        reply.put("H", "0")
        reply.put("K", "2")
        reply.put("L", "0")
        reply.put("M", "123456")
        reply.put("N", serverTime)
        reply.put("O", "12404")
        reply.put("P", "203.0.113.10")
        reply.put("Q", "0")
        reply.put("S", "60000")
        reply.put("U", "")
        reply.put("V", "")
        reply.put("W", "")
        reply.put("X", "")
        reply.put("Y", "FEC")
        reply.put("Z", "")

        // 依次给串口应答
        for ((key, value) in boardDeviceMap) {
            val serialPortName = key
            val serialBoard = value
            if (!TextUtils.isEmpty(serialBoard.messageSerialNumber)) {
                reply.put("G", serialBoard.messageSerialNumber)
            } else {
                if (!TextUtils.isEmpty(serialBoard.deviceId)) {
                    val gNum = serialBoard.deviceId
                    // Rewrites the prefix of the current "G". For example, deviceId "D7" and G
                    // "X_5" give "D7_5". If "G" has no underscore or is absent, it is left
                    // unchanged.
                    val gParts = reply.optString("G").split("_")
                    if (gParts.size > 1) {
                        reply.put("G", gNum + "_" + gParts[1])
                    }
                }
            }
            if (TextUtils.isEmpty(reply.optString("W"))) {
                reply.put("W", "")
            }
            if (TextUtils.isEmpty(reply.optString("H"))) {
                reply.put("H", "0")
            }
            val replyData = reply.toString()
            // Removes every backslash from the JSON text, so an escaped "\/" is sent as "/".
            sendSerialPortJsonData(serialPortName, replyData.replace("\\", ""))
        }
    }

    // 远程退回数据
    private fun deviceReturn(serialPort: String, dataJson: JSONObject) {
        try {
            updateBoardDeviceMap(serialPort, dataJson, "H")
            Serial2TcpTransferObserver.get().receiveSerialPortData(boardDeviceMap)
            // 回复串口盒子
            val reply = JSONObject()
            reply.put("R", "H")
            reply.put("C", "2")
            reply.put("B", dataJson.optString("B"))
            reply.put("D", dataJson.optString("D"))
            reply.put("N", serverTime.toString() + "")
            val replyData = reply.toString()
            sendSerialPortJsonData(serialPort, replyData)
        } catch (e: JSONException) {
            val detailMessage = e.message
            JsonErrorLogger.logJsonError("deviceReturn:", detailMessage, TAG, e)
        }
    }

    // 特殊心跳
    private fun deviceSpecialHeartbeat(serialPort: String, dataJson: JSONObject) {
        updateBoardDeviceMap(serialPort, dataJson, "T")
        Serial2TcpTransferObserver.get().receiveSerialPortData(boardDeviceMap)
        // 回复串口盒子
        val reply = JSONObject()
        reply.put("R", "T")
        reply.put("C", "Y")
        reply.put("G", dataJson.optString("G"))
        reply.put("D", dataJson.optString("D"))
        reply.put("N", serverTime.toString() + "")
        val replyData = reply.toString()
        sendSerialPortJsonData(serialPort, replyData)
        // 收到特殊心跳
        boardSpecialHeartbeatCount++
        if (boardSpecialHeartbeatCount == boardDeviceSum) {
            sendMessage(BJPCommand.KEEP_CONNECTION_TO_SERVER.commandValue)
            boardSpecialHeartbeatCount = 0
        }
    }


    override fun processInstructions(serialPort: String, data: String) {
        // Malformed text throws JSONException here and is not caught, while an unrecognised "R" is
        // silently ignored.
        val dataJson = JSONObject(data)
        // 收到串口数据
        when (dataJson.optString("R")) {
            "Z" ->
                // 注册数据
                deviceRegister(serialPort, dataJson)
            "I" ->
                // 普通心跳
                deviceOrdinaryHeartbeat(serialPort, dataJson)
            "H" ->
                // 远程退回数据
                deviceReturn(serialPort, dataJson)
            "T" ->
                deviceSpecialHeartbeat(serialPort, dataJson)
        }
    }

    override fun sendDevicesDataToServer(type: String, vararg values: String) {
    }

    override fun shortHeartBeatTask() {
        // With an interval count of 3, ticks send at counts 0, 1 and 2. The fourth tick resets the
        // count without sending, and the cycle repeats.
        if (shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount) {
            shortHeartbeatCount = 0
            return
        }
        val sendJson = JSONObject()
        sendJson.put("R", "F")
        BaJieLog.d(TAG, "发送短心跳数据 $shortHeartbeatCount")
        val sendData = sendJson.toString()
        // 按主板发送短心跳
        sendSerialPortDataByBoardId(sendData)
        shortHeartbeatCount++
    }

    override fun onMessageReconnect() {
    }

    override fun onRegisterReconnect() {
    }

    override fun connectRegisterServer() {

    }


    override fun onReceivedRegisterData(data: String) {
    }

    override fun onReceivedMessageData(data: String) {
    }

    override fun checkBoardSerialPortData() {
    }
}
