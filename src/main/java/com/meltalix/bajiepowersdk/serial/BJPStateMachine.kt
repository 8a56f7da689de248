/*
 * Relays messages between the boards on serial ports and the remote server. processInstructions
 * parses each JSON frame from a board port and dispatches on its R field. It answers heartbeats on
 * the same port and folds board data into reports built by sendDevicesDataToServer.
 * onReceivedMessageData dispatches server messages on R and sends rent, give-back and maintenance
 * commands to the port of the board that holds the battery or slot. Registration runs as board Z
 * frames, then toRegister and connectRegisterServer, then onReceivedRegisterData relaying the
 * reply to each board, then board T frames counted until a T report goes to the server; delayed
 * mainHandler runnables add offline boards for silent ports and reconnect when the server never
 * confirms.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.constants.BJPCommand
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.socket.DTAUpdateTool
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class BJPStateMachine(name:String) : BaseBJPStateMachine(name) {
    /**
     * All three delays are in milliseconds and are only used as mainHandler.postDelayed delays: 40
     * s before silent boards are filled in after T frames or a register reply, 50 s before a
     * stalled board registration is retried, and 15 s for the server to confirm a T report.
     */
    companion object {
        /**
         * 特殊心跳检测时间
         */
        const val SPECIAL_HEART_CHECK_TIME = 40000L
        const val REGISTER_CHECK_TIME = 50000L //板卡注册超时时间
        const val DELAY_CHECK_TIME = 15000L //发送特殊心跳响应检测时间
    }


    /**
     * Cleared by onConnectNettyToSendMessage before each T report and set by a server T reply;
     * specialHeartbeatCheck reconnects if it is still false when it runs.
     */
    private var isSendSpecialHeartbeatSuccess //发送T指令是否成功
            = false

    /**
     * Counts Q frames from boards; reset to 0 once it equals mBoardDeviceSum and a combined Q
     * report has gone out.
     */
    private var mQCount = 0 //Q指令心跳间隔计数

    /**
     * calcBatteriesData copies the S field of these entries into outgoing reports, keyed like
     * boardDeviceMap.
     */
    private val reportStatusMap: MutableMap<String, JSONObject> =
        LinkedHashMap() // 只保留每个板的最新一次更新


    /**
     * Filled by serverRent when a battery is found on a board; read once and removed in its
     * fallback path, so a repeated rent for a battery no longer listed on any board can still
     * reach the board that last held it.
     */
    private val mRentMap: MutableMap<String, String> =
        LinkedHashMap() //借电时电池ID对应的底板设备ID


    /**
     * 将授权数据发给对应底板
     */
    private fun authorizationPopUpAll(dataJson: JSONObject) {
        // The whole server message, unchanged, goes to sendSerialPortDataByBoardId, which picks
        // the target port.
        sendSerialPortDataByBoardId(dataJson.toString())
    }

    /**
     * 校验心跳及电池
     *
     * @param json json数据
     */
    private fun calcBatteriesData(type: String, json: JSONObject) {
        // Sums borrow and return counts and concatenates every battery list of the map matching
        // the report type: "D" reads mDMap, "U" reads mUMap, any other type reads boardDeviceMap.
        // For example, two boards with borrowSum 1 and 2 give J = "3". Results go into json as
        // strings J and H plus array L.
        var borrowSum = 0
        var restitutionSum = 0
        val batteryArray = JSONArray()
        val map: MutableMap<String, BoardDeviceInfo> = when (type) {
            "D" -> mDMap
            "U" -> mUMap
            else -> boardDeviceMap
        }
        try {
            for ((key, value) in map) {
                // 累加借出 & 归还数量
                borrowSum += value.borrowSum
                restitutionSum += value.restitutionSum

                // 拼接电池数组
                val batteries = value.batteryList
                for (i in 0 until batteries.length()) {
                    batteryArray.put(batteries.getJSONObject(i))
                }

                // put replaces S on each match, so when several boards have an entry the one
                // latest in map order wins.
                reportStatusMap[key]?.let { json.put("S", it.optString("S")) }
            }
        } catch (e: Exception) {
            // A parse failure stops the loop early, but J, H and L are still written below with
            // whatever was summed so far.
            BaJieLog.d(TAG, "电池列表解析异常：${e.message}---${e.cause}")
        }

        // 一次性 put 到最终 json
        json.put("J", borrowSum.toString())
        json.put("H", restitutionSum.toString())
        json.put("L", batteryArray)
    }


    /**
     * 服务器返回closed没响应直接返回来心跳
     */
    private fun checkClosedNoResponse(): Boolean {
        // Callers treat true as "stop": the app reboot is requested and the heartbeat reply is
        // skipped.
        if (mHelloHostMap.isEmpty()) {
            Serial2TcpTransferObserver.get().rebootApp("第一次closed没响应却回来心跳，重启apk")
            return true
        }
        return false
    }

    /**
     * 核实心跳时间，有一个底板心跳超时则重启APK
     */
    @Synchronized
    private fun checkExpireHeartbeatData(portName: String): Boolean {
        // The first call stamps every known board with the current time; later calls only refresh
        // the calling port. Any stamp older than six short-heartbeat intervals triggers a reboot.
        // For example, an interval of 30 gives 30 * 6 * 1000 = 180000 ms.
        val currentTime = System.currentTimeMillis()
        //初始化本地心跳时间
        if (mSerialHeartbeatLastTimeMap.isEmpty()) {
            for ((key) in boardDeviceMap) {
                mSerialHeartbeatLastTimeMap[key] = currentTime
            }
        } else {
            //更新本地心跳时间
            mSerialHeartbeatLastTimeMap[portName] = currentTime
        }
        val restartTime = BaJieGlobal.shortHeartbeatInterval * 6 * 1000
        var isRestart = false
        for ((key, value) in mSerialHeartbeatLastTimeMap) {
            if (currentTime - value > restartTime) {
                isRestart = true
                BaJieLog.d(
                    TAG,
                    "底板${key}心跳${(currentTime - value) / 1000}s没响应"
                )
            }
        }
        if (isRestart) {
            Serial2TcpTransferObserver.get()
                .rebootApp("有一个底板的心跳没响应，重启apk")
            return true
        }
        return false
    }


    /**
     * 删除挂载的电池
     *
     * @param k 槽位
     */
    private fun deleteBattery(key: String, k: String) {
        // Removes the battery whose B2 matches slot k, ignoring case, and moves one count from
        // borrowSum to restitutionSum. With several matches, index keeps the last one. An unknown
        // board key or slot leaves the counts unchanged.
        val info = boardDeviceMap[key]
        if (info != null) {
            val electricityJA: JSONArray = info.batteryList
            var index = -1

            for (i in 0 until electricityJA.length()) {
                val tempObj = JSONObject(electricityJA.getString(i))

                if (
                    tempObj.optString("B2")
                        .equals(k, ignoreCase = true)
                ) {
                    index = i
                }
            }
            if (index != -1) {
                electricityJA.remove(index)
                info.restitutionSum += 1
                info.borrowSum -= 1
            }
        }
    }

    /**
     * 告警
     */
    private fun deviceAlarm(portName: String, dataJson: JSONObject) {
        // Stamps D with this terminal's deviceId, replacing the board's value, before forwarding
        // the alarm to the server; portName is not used.
        try {
            dataJson.put("D", BaJiePowerInfo.get().deviceId)
            val `object` = dataJson.toString()
            onSendMessageToJson(`object`)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "deviceAlarm:" + e.message, e)
        }
    }

    /**
     * 处理强制检修心跳
     */
    private fun deviceCoerceHeartbeat(portName: String, dataJson: JSONObject) {
        // The report is only sent on the call where mQCount reaches mBoardDeviceSum exactly, so
        // the server gets one Q report per round of board frames.
        try {
            updateBoardDeviceMap(portName, dataJson, "Q")
            mQCount++
            if (mQCount == mBoardDeviceSum) {
                sendDevicesDataToServer("Q")
                mQCount = 0
            }
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceCoerceHeartbeat:" + e.message, e)
        }
    }

    /**
     * 处理普通心跳
     */
    private fun deviceOrdinaryHeartbeat(portName: String, dataJson: JSONObject) {
        // Replies to the board with R = I, C = Y, echoing its G and D and adding the current
        // serverTime as N. When checkClosedNoResponse requests a reboot, nothing is recorded or
        // replied.
        try {
            if (checkClosedNoResponse()) {
                return
            }
            updateBoardDeviceMap(portName, dataJson, "I")
            val jsonO = JSONObject()
            jsonO.put("R", "I")
            jsonO.put("C", "Y")
            jsonO.put("G", dataJson.optString("G"))
            jsonO.put("D", dataJson.optString("D"))
            jsonO.put("N", "$serverTime")
            val `object` = jsonO.toString()
            sendSerialPortJsonData(portName, `object`)
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceOrdinaryHeartbeat:" + e.message, e)
        }
    }

    /**
     * 注册
     */
    @Synchronized
    private fun deviceRegister(portName: String, dataJson: JSONObject) {
        // The port is marked in realSerialPortMap and recorded before registration is attempted.
        realSerialPortMap[portName] = ""
        updateBoardDeviceMap(portName, dataJson, "Z")
        BaJieLog.d(
            TAG, "deviceRegister portName:$portName"
        )
        // The check below runs 50 s after every Z frame. If isBoardDeviceEqual is still false,
        // ports from serialPortJson that never registered become offline boards, and registration
        // is retried for this port.
        toRegister(portName, dataJson)
        //注册失败情况生成假板卡
        mainHandler.postDelayed(Runnable {
            if (!isBoardDeviceEqual) {
                BaJieLog.d(TAG, "底板注册没响应，正在生成离线底板")
                updateRegisterOfflineBackplane("Z")
                boardSpecialHeartbeatCount++
                toRegister(portName, dataJson)
            }
        }, REGISTER_CHECK_TIME.toLong())
    }


    /**
     * 处理借电信息
     */
    private fun deviceRent(portName: String, dataJson: JSONObject) {
        // The report carries the board frame's B, G, C and Q; sendDevicesDataToServer writes them
        // over its own G and C and adds Q only when it is non-empty.
        try {
            updateBoardDeviceMap(portName, dataJson, "B")
            sendDevicesDataToServer(
                "B",
                dataJson.optString("B"),
                dataJson.optString("G"),
                dataJson.optString("C"),
                dataJson.optString("Q")
            )
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceRent:" + e.message, e)
        }
    }

    /**
     * 处理还电信息
     */
    private fun deviceReturn(portName: String, dataJson: JSONObject) {
        // The H report carries only the battery id B; sendDevicesDataToServer drops C for this
        // type.
        try {
            updateBoardDeviceMap(portName, dataJson, "H")
            sendDevicesDataToServer("H", dataJson.optString("B"))
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceReturn:" + e.message, e)
        }
    }

    /**
     * 短心跳指令
     */
    private fun deviceShortHeartbeat(portName: String, dataJson: JSONObject) {
        // Only answers the board with R = F, its D and serverTime as N. Nothing is recorded in the
        // board maps.
        try {
            if (checkClosedNoResponse()) {
                return
            }
            val jsonO = JSONObject()
            jsonO.put("R", "F")
            jsonO.put("D", dataJson.optString("D"))
            jsonO.put("N", "$serverTime")
            val `object` = jsonO.toString()
            sendSerialPortJsonData(portName, `object`)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "deviceShortHeartbeat:" + e.message, e)
        }
    }

    /**
     * Each T frame from a board is answered and counted. When boardSpecialHeartbeatCount reaches
     * boardDeviceSum, the T report goes to the server and the count restarts. Each frame also
     * schedules its own 40 s check. If some but not all boards have answered by then, boards with
     * empty battery lists become offline T entries, each adding one to the count. If that
     * completes the set, the report is sent. For example, with 3 boards and 2 replies, one offline
     * board brings the count to 3.
     */
    private fun deviceSpecialHeartbeat(portName: String, dataJson: JSONObject) {
        try {
            isDeviceSpecialHeartbeat = true
            updateBoardDeviceMap(
                portName,
                dataJson,
                "T"
            )
            val jsonO = JSONObject()
            jsonO.put("R", "T")
            jsonO.put("C", "Y")
            jsonO.put("G", dataJson.optString("G"))
            jsonO.put("D", dataJson.optString("D"))
            jsonO.put("N", "$serverTime")
            val `object` = jsonO.toString()
            sendSerialPortJsonData(portName, `object`)
            boardSpecialHeartbeatCount++
            if (boardSpecialHeartbeatCount == boardDeviceSum) {
                onConnectNettyToSendMessage()
                boardSpecialHeartbeatCount = 0
            }
            //特殊心跳检测延时，部分未回复走这里生成离线底板
            mainHandler.postDelayed(Runnable {
                val count = boardDeviceSum
                if (1 <= boardSpecialHeartbeatCount && boardSpecialHeartbeatCount < count) {
                    BaJieLog.d(TAG, "部分底板特殊心跳没响应，正在生成离线底板")
                    updateSpecialHeartbeatOfflineBackplane()
                    if (boardSpecialHeartbeatCount == boardDeviceSum) {
                        onConnectNettyToSendMessage()
                        boardSpecialHeartbeatCount = 0
                    }
                }
            }, SPECIAL_HEART_CHECK_TIME.toLong())
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceSpecialHeartbeat:" + e.message, e)
        }
    }

    /**
     * 状态查询
     */
    private fun deviceStatusQuery(portName: String, dataJson: JSONObject) {
        // The report is sent before mDMap is cleared because calcBatteriesData reads mDMap for
        // type "D". Clearing it starts the next round.
        try {
            updateBoardDeviceMap(portName, dataJson, "D")
            if (mDMap.size == mBoardDeviceSum) {
                sendDevicesDataToServer("D")
                mDMap.clear()
            }
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceStatusQuery:" + e.message, e)
        }
    }

    /**
     * 状态上报
     */
    private fun deviceStatusReport(portName: String, dataJson: JSONObject) {
        try {
            // Same flow as the status query, using mUMap, which calcBatteriesData reads for type
            // "U".
            updateBoardDeviceMap(portName, dataJson, "U")
            if (mUMap.size == mBoardDeviceSum) {
                sendDevicesDataToServer("U")
                mUMap.clear()
            }
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "deviceStatusReport:" + e.message, e)
        }
    }


    /**
     * 获取挂有batteryId的目标设备。
     */
    private fun getTargetDeviceByBatteryId(batteryId: String?): MutableMap.MutableEntry<String, BoardDeviceInfo>? {
        // Returns the first board, in map order, whose battery list has an entry with B1 equal to
        // batteryId; a null id matches nothing and a parse error yields null.
        try {
            for (entry in boardDeviceMap) {
                val electricityJA = entry.value.batteryList
                for (i in 0 until electricityJA.length()) {
                    val tempObj = electricityJA.getJSONObject(i)
                    if (tempObj.optString("B1") == batteryId) {
                        BaJieLog.d(
                            TAG, "getTargetDeviceByBatteryId:$batteryId"
                        )
                        return entry
                    }
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceByBatteryId:" + e.message, e)
        }
        return null
    }

    /**
     * 获取挂有serialId的目标设备。
     */
    private fun getTargetDeviceBySerialId(serialId: String?): MutableMap.MutableEntry<String, BoardDeviceInfo>? {
        // Matches the board's deviceId exactly; null input returns null without scanning.
        try {
            if (serialId != null) {
                for (info in boardDeviceMap) {
                    if (info.value.deviceId == serialId) {
                        return info
                    }
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceBySerialId:" + e.message, e)
        }
        return null
    }


    /**
     * 获取序号为serialNumber的目标设备。
     */
    private fun getTargetDeviceBySerialPortNumber(serialNumber: Int): MutableMap.MutableEntry<String, BoardDeviceInfo>? {
        // Maps a 1-based board sequence number, as computed by serverMaintenance, to its
        // boardDeviceMap entry.
        try {
            for (info in boardDeviceMap) {
                if (info.value.seqNumber == serialNumber) {
                    return info
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceBySerialPortNumber:" + e.message, e)
        }
        return null
    }

    /**
     * The flag is cleared before sending, and any pending check is removed first, so only one 15 s
     * confirmation check is pending at a time.
     */
    private fun onConnectNettyToSendMessage() {
        isSendSpecialHeartbeatSuccess = false
        sendDevicesDataToServer("T")
        mainHandler.removeCallbacks(specialHeartbeatCheck)
        mainHandler.postDelayed(specialHeartbeatCheck, DELAY_CHECK_TIME.toLong())
    }

    /**
     * A server T reply in onReceivedMessageData sets the flag; without it this runnable calls
     * onReconnect.
     */
    private val specialHeartbeatCheck = Runnable {
        if (!isSendSpecialHeartbeatSuccess) {
            BaJieLog.d(
                TAG,
                "发送特殊心跳没响应，重连"
            )
            onReconnect()
        }
    }

    private fun restartApp() {
        // onDestroy runs first, so registerSuccessData is null before the reboot is requested.
        onDestroy()
        Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
    }


    /**
     * Finds the board holding battery B, rewrites D to that board's deviceId and sends the command
     * to that board's port; unknown batteries are only logged.
     */
    private fun serverGiveBack(dataJson: JSONObject) {
        try {
            val entry = getTargetDeviceByBatteryId(dataJson.optString("B"))
            if (entry != null) {
                dataJson.put("D", entry.value.deviceId)
                val key = entry.key
                val `object` = dataJson.toString()
                sendSerialPortJsonData(key, `object`)
            } else {
                BaJieLog.e(TAG, "serverGiveBack: batteryId is not exist")
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "serverGiveBack:" + e.message, e)
        }
    }


    /**
     * 检修
     *
     * @param dataJson 原始数据
     */
    private fun serverMaintenance(dataJson: JSONObject) {
        // K is a slot number across the whole terminal; it is split into a board sequence number
        // and a slot on that board. With 12 slots per board, K = 25 gives i = 25 / 12 + 1 = 3,
        // remainder 1, so board 3 and slot 1. K = 24 gives remainder 0, so board 2 and slot 12.
        try {
            if ((dataJson.optString("B") == "FEFFFFFFFF")) {
                //服务器要让检修离线电池的话 跳过
                BaJieLog.d(TAG, "serverMaintenance device offline battery")
                return
            }

            BaJieLog.d(
                TAG, "检修 boardDeviceMap.size:" + boardDeviceMap.size
            )
            // optInt yields 0 for a missing or non-numeric K, which maps to board 0; no board
            // matches unless one has sequence number 0.
            val changeNumber = dataJson.optInt("K") //插槽
            val deviceMapSize = boardDeviceMap.size
            if (deviceMapSize > 0) {
                var i = changeNumber / singleBoardSlotSum + 1.toInt()
                val serialNumber =
                    if ((changeNumber % singleBoardSlotSum == 0)) i - 1
                    else i
                BaJieLog.d(TAG, "serialNumber:$serialNumber")
                val entry = getTargetDeviceBySerialPortNumber(serialNumber)
                if (entry != null) {
                    //更改chanel
                    dataJson.put("D", entry.value.deviceId)
                    var k =
                        if ((changeNumber % singleBoardSlotSum == 0)) singleBoardSlotSum
                        else changeNumber % singleBoardSlotSum
                    dataJson.put("K", k.toString())
                    // The battery on that slot is dropped locally and the counts adjusted before
                    // the command is sent, so later reports already leave it out.
                    deleteBattery(entry.key, k.toString())
                    val key = entry.key
                    val `object` = dataJson.toString()
                    sendSerialPortJsonData(key, `object`)
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "serverMaintenance :" + e.message, e)
        }
    }

    /**
     * Tries the board currently listing the battery first, and records the pairing. If no board
     * lists it, the last recorded deviceId for that battery is used and then forgotten.
     */
    private fun serverRent(dataJson: JSONObject) {
        try {
            // 从 JSON 数据中提取 batteryId
            val batteryId = dataJson.optString("B")
            // 根据 batteryId 获取对应的目标设备
            val entry = getTargetDeviceByBatteryId(batteryId)
            if (entry != null) {
                // 获取目标设备的 deviceId
                val deviceId = entry.value.deviceId
                // 将 batteryId 和对应的 deviceId 存入映射表
                mRentMap[batteryId] = deviceId
                // 将 deviceId 添加到原始的 JSON 数据中，作为 'D' 字段
                dataJson.put("D", deviceId)

                val key = entry.key

                // 将更新后的 JSON 数据转换为字符串
                val `object` = dataJson.toString()
                // 通过串口发送 JSON 数据
                sendSerialPortJsonData(key, `object`)
            } else {
                // 如果服务器返回的响应中没有找到对应的设备，尝试在 mRentMap 中查找
                val deviceId = mRentMap[batteryId]
                if (!TextUtils.isEmpty(deviceId)) {
                    // 如果找到了 deviceId，将其添加到 JSON 数据中
                    dataJson.put("D", deviceId)
                    // 再次尝试根据 deviceId 获取目标设备
                    val entryDev = getTargetDeviceBySerialId(deviceId)
                    if (entryDev != null) {
                        val keyDev = entryDev.key

                        // 将更新后的 JSON 数据转换为字符串
                        val jsonStringDev = dataJson.toString()
                        // 通过串口发送 JSON 数据
                        sendSerialPortJsonData(keyDev, jsonStringDev)
                    }
                    // 从 mRentMap 中移除已使用的 batteryId，避免重复使用
                    mRentMap.remove(dataJson.optString("B"))
                } else {
                    // 如果都没有找到设备，记录错误日志
                    BaJieLog.e(TAG, "serverRent: batteryId is not exist")
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "serverRent:" + e.message, e)
        }
    }


    /**
     * 更新特殊心跳离线的底板数据
     */
    private fun updateSpecialHeartbeatOfflineBackplane() {
        // A board with an empty battery list is treated as silent. Its port name is searched among
        // serialPortJson's values, and the matching key is used as the number for
        // generateOfflineBackplane. Each board replaced this way adds one to
        // boardSpecialHeartbeatCount.
        for (info in boardDeviceMap) {
            if (
                info.value.batteryList.length() == 0
            ) {
                BaJieLog.d(
                    TAG,
                    "updateSpecialHeartbeatOfflineBackplane:" + info.key
                )
                if (serialPortJson != null) {
                    val iterator = serialPortJson!!.keys()
                    while (iterator.hasNext()) {
                        val temp =
                            iterator.next()
                        val oldPortName =
                            serialPortJson?.optString(
                                temp
                            )
                        if (info.key == oldPortName) {
                            updateBoardDeviceMap(
                                info.key,
                                generateOfflineBackplane(temp.toInt()),
                                "T"
                            )
                            boardSpecialHeartbeatCount++
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册
     */
    override fun connectRegisterServer() {
        // Any existing Netty connection is torn down first. messageSerialNumber is incremented so
        // G, deviceId + "_" + number, differs on each attempt.
        NettyUtils.destroy()
        messageSerialNumber++
        //组装参数
        val `object` = JSONObject()
        `object`.put("R", "Z")
        `object`.put(
            "G", BaJiePowerInfo.get().deviceId
                    + "_" + messageSerialNumber
        )
        // 添加参数
        `object`.put("T", "T")
        `object`.put("D", BaJiePowerInfo.get().deviceId)
        `object`.put("M", "123456")
        `object`.put(
            "Q", DeviceUtils.getIMEISV(BaJieGlobal.context) + "@@" + DeviceUtils.getIMEI(BaJieGlobal.context)
        )
        `object`.put("C", NetSignalManager.get().CCID)
        `object`.put("N", serverTime.toString())
        // Y sends the terminal's slot total; minVersion is sent as V.
        `object`.put("Y", slotSum)
        `object`.put("Z", "0,0")
        `object`.put("V", minVersion)
        `object`.put("S", NetSignalManager.get().RSSI)
        val string = `object`.toString()
        connectRegisterServerToJson(string)
    }


    public override fun onDestroy() {
        // Clearing registerSuccessData makes a later toRegister(portName, dataJson) take the full
        // registration path again.
        super.onDestroy()
        registerSuccessData = null
    }


    public override fun onMessageReconnect() {
        // Reconnecting resends the T report and restarts the 15 s confirmation check.
        onConnectNettyToSendMessage()
    }

    /**
     * 接收服务器的数据
     *
     * @param data 服务器的数据
     */
    public override fun onReceivedMessageData(data: String) {
        // Any traffic refreshes messageServerLastTime, which shortHeartBeatTask uses to detect a
        // dead link. Text before the first brace is dropped, and the JSON goes to the observer
        // before dispatch on R.
        BaJieLog.w(TAG, "onReceivedServerData：$data")
        messageServerLastTime = System.currentTimeMillis()
        try {
            val realData = data.substring(data.indexOf("{"))
            val dataObj = CommonUtils.addSlotNumberToJson(realData)
            Serial2TcpTransferObserver.get().receiveTcpData(dataObj.toString())
            when (dataObj.optString("R")) {
                "A" -> {
                    this.authorizationPopUpAll(dataObj)
                }

                "D" -> {
                    val `object` = dataObj.toString()
                    sendSerialPortDataByBoardId(`object`)
                }

                "Q" -> {
                    val `object` = dataObj.toString()
                    sendSerialPortDataByBoardId(`object`)
                }

                "I" -> {
                    // When an API base URL is set but no QR code has been stored, the connection
                    // is rebuilt; the server time is updated either way.
                    if ((!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl))
                        && TextUtils.isEmpty(BaJieGlobal.QRCode)
                    ) {
                        BaJieLog.d(TAG, "checkSerialData qr-code is null, reboot")
                        onReconnect()
                    }
                    serverTime = dataObj.optLong("N")
                }

                "O",
                "R" -> {
                    restartApp()
                }

                "T" -> {
                    // Setting the flag stops specialHeartbeatCheck from reconnecting. The timer,
                    // QR code fetch, keep-connection message and serial port cleanup follow.
                    isSendSpecialHeartbeatSuccess = true
                    serverTime = dataObj.optLong("N")
                    startTimer()
                    //---获取二维码
                    DevicesInfoUtils.getQrCode()
                    sendMessage(BJPCommand.KEEP_CONNECTION_TO_SERVER.commandValue)
                    //检查没用的串口
                    closeInvalidSerialPort()
                }

                "X" -> {}
                "B" -> {
                    serverRent(dataObj)
                }

                "H" -> {
                    serverGiveBack(dataObj)
                }

                "W" -> {}
                "J" -> {
                    serverMaintenance(dataObj)
                }

                "ScreenDeviceGetQrCode" -> {
                    DevicesInfoUtils.dealWithQrCode(dataObj)
                }

                "ModifyRegisterAPN" -> {
                    DevicesInfoUtils.modifyRegisterAPN(
                        dataObj,
                        object : DevicesInfoUtils.ModifyCustomerTagListener {
                            override fun onModifyCustomerTag(json: JSONObject) {
                                val `object` = json.toString()
                                sendSerialPortDataByBoardId(`object`)
                            }
                        })
                }

                "Y" -> {
                    // With both U and O present and U non-empty, the log upload uses them; every
                    // other case uses the default upload.
                    if (dataObj.has("U") && dataObj.has("O")) {
                        val key = dataObj.optString("U")
                        val appId = dataObj.optString("O")
                        if (!TextUtils.isEmpty(key)) {
                            BaJieLog.zipAndUploadByOKHttp(key, appId)
                        } else {
                            BaJieLog.zipAndUploadByOKHttp()
                        }
                    } else {
                        BaJieLog.zipAndUploadByOKHttp()
                    }
                }

                "Extended" -> {
                    DevicesInfoUtils.dealWithExtend(dataObj)
                }

                else -> {
                    // Any unlisted R is passed to the boards unchanged through
                    // sendSerialPortDataByBoardId.
                    val `object` = dataObj.toString()
                    sendSerialPortDataByBoardId(`object`)
                }
            }
        } catch (e: JSONException) {
            BaJieLog.e(TAG, "onReceivedMessageData:" + e.message, e)
        }
    }


    /**
     * 接收注册服务器的数据
     *
     * @param data 注册服务器的数据
     */
    public override fun onReceivedRegisterData(data: String) {
        //存储注册成功数据
        registerSuccessData = data
        // The reply is stored so toRegister(portName, dataJson) can replay it to boards that
        // register later.
        isDeviceRegister = true
        val registerObj = JSONObject(data)
        serverTime = registerObj.optLong("N")
        //注册心跳
        startTimer()
        // With no entries in mHelloHostMap, the T report goes out at once and nothing is relayed
        // to the boards.
        if (mHelloHostMap.isEmpty()) {
            onConnectNettyToSendMessage()
            return
        }
        //板卡已注册，将注册返回的数据发给所有板卡
        for ((key, value) in boardDeviceMap) {
            // registerObj is shared across iterations, so fields set for one board stay for the
            // next unless overwritten. G uses the board's own messageSerialNumber or, failing
            // that, its deviceId plus the part after the first underscore of the reply's G. For
            // example, "X_7" with deviceId "B01" gives "B01_7".
            val serialPortName = key
            if (!TextUtils.isEmpty(value.messageSerialNumber)) {
                registerObj.put(
                    "G",
                    value.messageSerialNumber
                )
            } else {
                if (!TextUtils.isEmpty(value.deviceId)) {
                    registerObj.put(
                        "G",
                        value.deviceId + "_" + registerObj.optString("G").split("_")[1]
                    )
                }
            }
            if (TextUtils.isEmpty(registerObj.optString("W"))) {
                registerObj.put("W", "")
            }
            if (TextUtils.isEmpty(registerObj.optString("H"))) {
                registerObj.put("H", "0")
            }
            var sendData = registerObj.toString()
            // Backslashes are removed from the serialized text before it goes to the board.
            sendData = sendData.replace("\\", "")
            sendSerialPortJsonData(
                serialPortName,
                sendData
            )
        }

        //延时处理生成离线底板
        mainHandler.postDelayed(Runnable {
            // If no board has sent a T frame within 40 s, boards with empty battery lists become
            // offline entries. The T report is sent only if that brings the count to
            // boardDeviceSum.
            if (!isDeviceSpecialHeartbeat) {
                BaJieLog.d(TAG, "全部底板特殊心跳没响应，正在生成离线底板")
                updateSpecialHeartbeatOfflineBackplane()
                if (boardSpecialHeartbeatCount == boardDeviceSum) {
                    onConnectNettyToSendMessage()
                    isDeviceSpecialHeartbeat = true
                    boardSpecialHeartbeatCount = 0
                }
            }
        }, SPECIAL_HEART_CHECK_TIME.toLong())
    }

    /**
     * Registration retries stop permanently once onReceivedRegisterData has set isDeviceRegister.
     */
    public override fun onRegisterReconnect() {
        //已注册成功就不再连接服务器进行注册
        if (isDeviceRegister) {
            return
        }
        connectRegisterServer()
    }

    /**
     * Frames that neither start with "{" nor end with "}" go straight to DTAUpdateTool. Frames
     * that fail to parse, or whose handler throws, are also handed to it from the catch block. R
     * selects the board handler.
     */
    public override fun processInstructions(portName: String, data: String) {
        try {
            if (!data.startsWith("{") && !data.endsWith("}")) {
                DTAUpdateTool.checkSerialPortData(portName, data)
                return
            }
            val dataJson = JSONObject(data)
            val dataType = dataJson.optString("R")
            when (dataType) {
                "Z" -> {
                    deviceRegister(portName, dataJson)
                }

                "F" -> {
                    deviceShortHeartbeat(portName, dataJson)
                }

                "I" -> {
                    deviceOrdinaryHeartbeat(portName, dataJson)
                }

                "Q" -> {
                    deviceCoerceHeartbeat(portName, dataJson)
                }

                "T" -> {
                    deviceSpecialHeartbeat(portName, dataJson)
                }

                "B" -> {
                    deviceRent(portName, dataJson)
                }

                "H" -> {
                    deviceReturn(portName, dataJson)
                }

                "D" -> {
                    deviceStatusQuery(portName, dataJson)
                }

                "U" -> {
                    deviceStatusReport(portName, dataJson)
                }

                "E" -> {
                    deviceAlarm(portName, dataJson)
                }

                "P" -> {
                    // For R = P, the P field is passed to DTAUpdateTool.updateServerURL, and the
                    // frame then goes to DTAUpdateTool like any other unhandled frame.
                    val oldPortName = dataJson.optString("P")
                    DTAUpdateTool.updateServerURL(oldPortName)
                    //ota协议
                    DTAUpdateTool.checkSerialPortData(portName, data)
                }

                else -> {
                    //ota协议
                    DTAUpdateTool.checkSerialPortData(portName, data)
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "processInstructions error:" + e.message, e)
            DTAUpdateTool.checkSerialPortData(portName, data)
        }
    }

    /**
     * Builds a report with shared header fields and a fresh G of deviceId + "_" +
     * messageSerialNumber. Type-specific fields follow, then calcBatteriesData adds J, H, L and S.
     * "T" is sent through onConnectNettyToJson and the six listed types through
     * onSendMessageToJson. Any other type is built but not sent.
     */
    public override fun sendDevicesDataToServer(type: String, vararg values: String) {
        BaJieLog.d(TAG, "sendDevicesDataToServer：$type")
        messageSerialNumber++
        //组装参数
        val `object` = JSONObject()
        `object`.put("R", type)
        `object`.put("T", "T")
        `object`.put("D", BaJiePowerInfo.get().deviceId)
        `object`.put(
            "G", BaJiePowerInfo.get().deviceId
                    + "_" + messageSerialNumber
        )
        `object`.put("C", NetSignalManager.get().CCID)
        `object`.put("N", serverTime.toString())
        `object`.put("Z", "0,0")
        `object`.put("S", NetSignalManager.get().RSSI)
        `object`.put("M", "123456")
        `object`.put("Y", slotSum)

        when (type) {
            "Q" -> {
            }

            "T" -> {
            }

            "I" -> {
                `object`.put("V", minVersion)
            }

            "B" -> {
                // For "B", values must hold at least four entries (B, G, C, Q); the board's G and
                // C replace the header values.
                `object`.put("B", values[0])
                `object`.put("G", values[1])
                `object`.put("C", values[2])
                if (!TextUtils.isEmpty(values[3])) {
                    `object`.put("Q", values[3])
                }
            }

            "D" -> {
            }

            "H" -> {
                `object`.remove("C")
                `object`.put("B", values[0])
            }

            "U" -> {
            }
        }
        //计算电池数量及电池信息
        calcBatteriesData(type.toString(), `object`)
        val string = `object`.toString()

        when (type) {
            "T" -> {
                ShowMessageObserver.get()
                    .processMessage(Globalization.get().sendSpecialHeartbeat)
                onConnectNettyToJson(string)
            }

            "I", "U", "Q", "D", "B", "H" -> {
                ShowMessageObserver.get()
                    .processMessage("")
                onSendMessageToJson(string)
            }

            else -> {
            }
        }
    }

    /**
     * The disconnect limit is in seconds: the interval times the count, or twice the interval when
     * that product is not positive, raised to at least 60. Brands containing "skyroam", or equal
     * to "fluro", always get 120. For example, an interval of 20 with a count of 0 gives 40,
     * raised to 60.
     */
    public override fun shortHeartBeatTask() {
        if (brand!!.contains("skyroam")) {
            BaJieGlobal.shortHeartbeatInterval = 30
            BaJieGlobal.shortHeartbeatIntervalCount = 1
        }
        BaJieLog.d(
            TAG,
            "ShortHeartBeatTask Id:" + Thread.currentThread().id
        )
        var deconnectTime =
            BaJieGlobal.shortHeartbeatInterval * BaJieGlobal.shortHeartbeatIntervalCount
        if (deconnectTime <= 0) {
            deconnectTime = BaJieGlobal.shortHeartbeatInterval * 2
        }
        if (deconnectTime < 60) {
            deconnectTime = 60
        }
        if (brand!!.contains("skyroam") || brand == "fluro") {
            deconnectTime = 120
        }
        if (((System.currentTimeMillis() - messageServerLastTime) > (1000 * deconnectTime))
        ) {
            BaJieLog.d(
                TAG,
                "ctx disconnected reinitialize"
            )
            onReconnect()
            return
        }
        if (NettyUtils.isActive()) {
            if ((shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount)) {
                shortHeartbeatCount = 0
                sendDevicesDataToServer("I")
            } else {
                val `object` = JSONObject()
                `object`.put("T", "T")
                `object`.put("D", BaJiePowerInfo.get().deviceId)
                `object`.put("R", "F")
                `object`.put("L", JSONArray())
                BaJieLog.d(TAG, "发送短心跳数据 $shortHeartbeatCount")
                Serial2TcpTransferObserver.get().receiveSerialPortData(`object`.toString())
                onSendMessageToJson(`object`.toString())
                shortHeartbeatCount++
            }
        } else {
            // An inactive link is only rebuilt when NettyUtils reports no message retry in
            // progress.
            if (!NettyUtils.isMessageRetry()) {
                BaJieLog.d(
                    TAG,
                    "ctx == null 1 reinitialize 重连"
                )
                onReconnect()
            }
        }
    }


    //更新离线板卡--注册没响应或者未回复
    fun updateRegisterOfflineBackplane(type: String) {
        // serialPortJson maps slot keys to port names. Each port not yet in boardDeviceMap gets an
        // offline board generated from its numeric key and recorded under the given type.
        if (serialPortJson != null) {
            val iterator = serialPortJson!!.keys()
            while (iterator.hasNext()) {
                //i代表槽位(1,2,3...)
                val i =
                    iterator.next()
                //serialPortName代表串口名字(D1-1，D2-1...)
                val serialPortName =
                    serialPortJson?.optString(
                        i
                    )
                if (serialPortName != null) { //通过串口来判断
                    if (!boardDeviceMap.keys.contains(serialPortName)) {
                        //生成离线底板
                        BaJieLog.d(
                            TAG,
                            "updateRegisterOfflineBackplane:$serialPortName"
                        )
                        updateBoardDeviceMap(
                            serialPortName,
                            generateOfflineBackplane(i.toInt()),
                            type
                        )
                    }
                }
            }
        }
    }

    /**
     * Before the first successful registration, the full registration is attempted. Afterwards the
     * stored reply is replayed to this one port with the board's G, the current server time and an
     * empty W.
     */
    @Synchronized
    public fun toRegister(portName: String, dataJson: JSONObject) {
        if (TextUtils.isEmpty(registerSuccessData)) {
            BaJieLog.d(
                TAG,
                "toRegister portName:$portName"
            )
            toRegister()
        } else {
            BaJieLog.d(TAG, "Already registered, update the board information")
            try {
                val registerObj =
                    JSONObject(registerSuccessData)
                //更新资产信息
                registerObj.put("G", dataJson.optString("G"))
                registerObj.put("N", "$serverTime")
                registerObj.put("W", "")
                var data = registerObj.toString()
                data = data.replace("\\", "")
                sendSerialPortJsonData(
                    portName,
                    data
                )
            } catch (e: JSONException) {
                BaJieLog.e(TAG, "toRegister:" + e.message, e)
            }
        }
    }

    /**
     * Runs only while the terminal is unregistered and isBoardDeviceEqual holds. isToRegister
     * makes it a single attempt, since nothing in this class clears it. A known deviceId registers
     * directly; otherwise the id is fetched from the server.
     */
    @Synchronized
    public fun toRegister() {
        //1、是否已经注册
        if (!isDeviceRegister && isBoardDeviceEqual) {
            //2、是否已经准备进行从设备注册
            if (isToRegister) {
                return
            }
            isToRegister = true
            //3.1、自注册
            if ((!TextUtils.isEmpty(
                    BaJiePowerInfo.get().deviceId
                ))
            ) {
                connectRegisterServer()
            } else {
                //3.2、从服务器获取设备数据
                getDeviceIdOfServer()
            }
        }
    }
}
