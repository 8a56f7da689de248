/*
 * Drives RS485 backplane boards through a hierarchical state machine. DefaultState is the root and
 * the initial state, RollCallAllState is its child, and KeepConnectionToServerState is the child
 * of that. INIT_BOARD moves the machine into RollCallAllState, whose SEND_ROLL_CALL_ALL handler
 * clears boardDeviceMap and broadcasts a roll call. Incoming serial bytes are parsed as JSON for
 * the subclass's onReceivedData, and updateBackplaneDeviceMap stores each reply in boardDeviceMap
 * with slot numbers made global. While RollCallAllState is active, a Timer thread re-polls silent
 * or stale boards and replaces them with offline placeholders, sharing boardDeviceMap and
 * isReceivingBoardData with the state machine.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Message
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.constants.RS485Command
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

abstract class BaseRS485StateMachine(name: String) : BaseProtobufStateMachine(name) {

    companion object {
        /**
         * Ten-character filler that every placeholder slot string from generateOfflineBackplane
         * carries right after its two-digit slot number.
         */
        const val DEVICE_OFFLINE_BATTERY_NUM = "0FFFFFFFFF"
        /**
         * Board address used by sendRollCallAll so one frame reaches all boards at once; single
         * boards are addressed by their own map key.
         */
        const val ALL_BOARD_NUM = "99"
    }

    /**
     * The roll-call timer acts on missing boards only on a tick where this is false, and just
     * clears it on a tick where it is true, so any received data postpones retries and offline
     * marking by one 35 s period.
     */
    @Volatile
    var isReceivingBoardData = false

    private val defaultState = DefaultState()
    private val rollCallAllState = RollCallAllState()
    val keepConnectionToServerState = KeepConnectionToServerState()

    // 未收到数据的次数
    private val notReceivedDataCountMap: MutableMap<String, Int> = mutableMapOf()

    // 上报状态的信息
    val reportStatusMap = mutableMapOf<String, JSONObject>()

    //是否初始化步骤
    var isClearBackplaneMap = false

    var isDeviceRegister = false

    // 接收到的串口类型(用于判断是否要强制往平台发送信息)
    var receivedSerialPortType = ""

    init {
        // The second argument is the parent; when a child state returns false for a message, it is
        // passed up to that parent.
        addState(defaultState)
        addState(rollCallAllState, defaultState)
        addState(keepConnectionToServerState, rollCallAllState)

        setInitialState(defaultState)
    }

    // 首个指令：点名所有板子
    override fun initFirstCommand() {
        sendMessage(RS485Command.SEND_ROLL_CALL_ALL.commandValue)
    }

    override fun onInit() {
        // Only DefaultState reacts to INIT_BOARD; once the machine is in RollCallAllState or
        // below, this message is swallowed because those states return true for it.
        sendMessage(RS485Command.INIT_BOARD.commandValue)
    }

    override fun onReceivedSerialPortData(portName: String, data: ByteArray) {
        try {
            // Each call must carry one complete JSON object decoded as UTF-8; a parse failure or
            // any exception thrown by onReceivedData is only logged, so that chunk is dropped.
            val parseStr = data.toString(Charsets.UTF_8)
            BaJieLog.i(TAG, "portName: $portName, received data: $parseStr")
            val dataJson = JSONObject(parseStr)
            onReceivedData(dataJson)
        } catch (e: Exception) {
            e.printStackTrace()
            BaJieLog.d(TAG, "解析底板返回的json数据异常：$e")
        }
    }

    override fun onReconnect(): Boolean {
        // 重连成功后发送点名指令
        val reconnected = super.onReconnect()
        if (reconnected) {
            sendMessage(RS485Command.SEND_ROLL_CALL_ALL.commandValue)
        }
        // Reports the base reconnect result. The roll call is sent only when the base reconnect succeeded.
        return reconnected
    }

    // 处理串口获取到的数据
    @Throws(JSONException::class)
    abstract fun onReceivedData(dataJson: JSONObject)

    // 发送短心跳任务
    abstract fun shortHeartBeatTask()

    // 和服务器交互
    abstract fun toRegister()

    // 计算插槽在所有底板中的位置
    private fun calcSlotNumToHex(slotNum: Int, key: Int, slotSum: Int) =
        String.format("%02x", (key - 1) * slotSum + slotNum).uppercase(Locale.ROOT)

    // 离线板子
    internal fun generateOfflineBackplane(key: Int): BoardDeviceInfo {
        val batteryArr = JSONArray()
        // Uses the slot count last stored by updateBackplaneDeviceMap, so the placeholder mirrors
        // the most recently updated board; if that count is 0 or less the loop does not run and
        // the battery array is empty.
        val singleBoardSlotSum = singleBoardSlotSum
        for (i in 1..singleBoardSlotSum) {
            val json = JSONObject()
            // calcSlotNumToHex gives (key - 1) * slotSum + slot as two upper-case hex digits; for
            // board 2 with 12 slots, slot 3 gives 15, i.e. "0F", followed by
            // DEVICE_OFFLINE_BATTERY_NUM and "00002A00".
            val batteryNum =
                calcSlotNumToHex(i, key, singleBoardSlotSum) + DEVICE_OFFLINE_BATTERY_NUM + "00002A00"
            json.put("B1", batteryNum)
            batteryArr.put(json)
        }
        val slotSum = singleBoardSlotSum
        val offlineBoardInfo = BoardDeviceInfo(
            Int.MAX_VALUE,
            slotSum,
            0,
            0,
            System.currentTimeMillis(),
            batteryArr
        )
        BaJieLog.d(TAG, "generateOfflineBackplane key:$key,info:$offlineBoardInfo")
        return offlineBoardInfo
    }

    // 返回没有获取到数据的板子号
    private fun getNotReceivedList(list: List<Int>): List<Int> {
        val notReceived = mutableListOf<Int>()
        // 板子总数
        val sum = BaJiePowerInfo.get().boardSum
        // Counts boards from BaJiePowerInfo.boardSum, not from mBoardDeviceSum, which
        // isBoardDeviceEqual uses. Example: boardSum 4 with replies from [1, 3] yields [2, 4]; a
        // boardSum of 0 or less yields an empty list.
        for (i in 1..sum) {
            notReceived.add(i)
        }
        // 求差集
        notReceived.removeAll(list)
        return notReceived
    }

    // 校正电池在所有底板中的位置
    private fun transferBatteryList(dataJson: JSONObject, key: String, info: BoardDeviceInfo):
            JSONArray {
        // The "L" array is edited in place, so the caller's dataJson, and any reference to it kept
        // in reportStatusMap, holds the rewritten numbers; a missing "L" yields a fresh empty
        // array.
        val batteryJSONArray = dataJson.optJSONArray("L")
        if (batteryJSONArray != null) {
            for (i in 0 until batteryJSONArray.length()) {
                val batteryJson = batteryJSONArray.getJSONObject(i)
                val num = batteryJson.optString("B1")
                // Each B1 must start with a two-character hex slot number; a shorter string throws
                // here, and updateBackplaneDeviceMap's catch then abandons that update. Example:
                // board "2" with slotSum 12 turns "03..." into "0F...".
                val hexSlotNum = num.substring(0, 2)
                val calcNum =
                    calcSlotNumToHex(CommonUtils.hexToInt(hexSlotNum), key.toInt(), info.slotSum)
                // replaceFirst swaps the first occurrence, which is the leading slot prefix just
                // read.
                val replaceNum = num.replaceFirst(hexSlotNum, calcNum, false)
                batteryJson.remove("B1")
                batteryJson.put("B1", replaceNum)
            }
        }
        return batteryJSONArray ?: JSONArray()
    }

    // 保持和服务器连接
    inner class KeepConnectionToServerState : State() {

        // 短心跳定时任务
        private var mShortHeartbeatScheduler: ScheduledExecutorService? = null

        override fun enter() {
            BaJieLog.d(TAG, "KeepConnectionToServerState enter")
            // A fresh three-thread scheduler is built on every entry and shut down on exit, so
            // heartbeats run only while this state is active.
            mShortHeartbeatScheduler = Executors.newScheduledThreadPool(3)
        }

        private fun startShortHeartbeatTask() {
            // Stamps messageServerLastTime with the start time; the first run and each later gap
            // wait shortHeartbeatInterval seconds, each gap counted from the end of the previous
            // run. Every KEEP_CONNECTION_TO_SERVER message adds another periodic task to the same
            // scheduler.
            messageServerLastTime = System.currentTimeMillis()
            try {
                mShortHeartbeatScheduler?.scheduleWithFixedDelay(
                    { shortHeartBeatTask() },
                    BaJieGlobal.shortHeartbeatInterval.toLong(),
                    BaJieGlobal.shortHeartbeatInterval.toLong(),
                    TimeUnit.SECONDS
                )
            } catch (e: Exception) {
                BaJieLog.d(TAG, "startShortHeartbeatTask:$e")
            }
        }

        override fun exit() {
            BaJieLog.d(TAG, "KeepConnectionToServerState exit")
            // shutdown lets a running heartbeat finish but stops the periodic tasks from being run
            // again.
            mShortHeartbeatScheduler?.shutdown()
            mShortHeartbeatScheduler = null
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "KeepConnectionToServerState what name=${RS485Command.valueOfName(msg.what)}")
            when (msg.what) {
                RS485Command.KEEP_CONNECTION_TO_SERVER.commandValue -> { // 保持和服务器连接
                    startShortHeartbeatTask()
                    return true
                }

                RS485Command.SEND_ROLL_CALL_ALL.commandValue -> { // 点名所有板子
                    // Returning false hands the roll call to RollCallAllState, which clears the
                    // board data and broadcasts; every other message is swallowed here by the
                    // final return true.
                    return false
                }

                else -> {}
            }
            return true
        }
    }

    // 点名所有底板状态
    inner class RollCallAllState : State() {

        private var timer: Timer? = null
        private val timerCheckBoardDataPeriod = 35_000L // 定时检查板子是否返回数据
        /**
         * A board missing on 1 or 2 consecutive checks gets a unicast roll call; on the 3rd it is
         * replaced by an offline placeholder.
         */
        private val notReceivedMaxSendCount = 2// 未收到数据最大发送次数
        /**
         * Twelve-minute period of the stale-data sweep, whose first run waits 15 minutes (900_000
         * ms).
         */
        private val timerCheckBoardDataUpdatePeriod = 720_000L // 定时检查底板数据是否更新的周期

        // 数据超过20分钟没更新就视为过期
        internal fun checkDataExpired(updateTime: Long): Boolean {
            // Strictly more than 1,200,000 ms since updateTime; exactly 20 minutes is not yet
            // expired.
            return System.currentTimeMillis() - updateTime > 20 * 60 * 1000
        }

        // 超过该时间范围未更新的板号
        val notUpdateBoardList = mutableListOf<String>()

        override fun enter() {
            BaJieLog.d(TAG, "RollCallAllState enter")
            // One Timer thread runs all tasks of this state, so the 35 s check, the stale sweep
            // and the follow-up never overlap. The first check waits longer with more boards: 8
            // boards wait 35 s, 14 boards 60 s, 20 boards 75 s, and a count of 0 or below falls
            // back to 25 s.
            timer = Timer()

            // 计算定时点名的启动时间
            val mTimerStartDelay = when (mBoardDeviceSum) {
                in 1..6 -> 25_000L
                in 7..9 -> 35_000L
                in 10..12 -> 50_000L
                in 13..15 -> 60_000L
                else -> if (mBoardDeviceSum > 15) 75_000L else 25_000L
            }
            // 定时检查板子是否需要点名
            timer?.schedule(object : TimerTask() {
                // checkAllBroadcast runs first and may clear isReceivingBoardData, so in the same
                // tick checkClearBackplaneMap can already see it false and mark the remaining
                // missing boards offline.
                override fun run() {
                    // 发点名指令
                    checkAllBroadcast()
                    // 初始化状态清空板子数据
                    checkClearBackplaneMap()
                }
            }, mTimerStartDelay, timerCheckBoardDataPeriod)
            // 定时检测底板是否有更新（清空长时间未更新的数据）
            timeCheckBackplaneDataUpdate()
        }

        private fun timeCheckBackplaneDataUpdate() {
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    fun sendInstructions() {
                        BaJieLog.d(TAG, "定时检查底板数据是否更新")
                        // Expired boards are recorded in notUpdateBoardList and re-polled one by
                        // one; only boards recorded here are considered by the follow-up task.
                        boardDeviceMap.forEach {
                            if (checkDataExpired(it.value.updateTime)) {
                                val boardKey = it.key
                                BaJieLog.d(TAG, "有底板：$boardKey 数据许久没有更新，正在重新发送点名指令")
                                notUpdateBoardList.add(boardKey)
                                sendJsonDataToBoard(boardKey)
                            }
                        }
                    }

                    sendInstructions()
                    // 再过90秒后，检查还是没更新的置为离线
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // Delay is timerCheckBoardDataPeriod.div(10000) * 30000: 35_000 /
                            // 10_000 is 3 in integer division, so 90_000 ms. A board still expired
                            // and still listed becomes an offline placeholder and leaves the list;
                            // a board that replied meanwhile stays listed until the next
                            // SEND_ROLL_CALL_ALL clears it.
                            boardDeviceMap.forEach {
                                if (checkDataExpired(it.value.updateTime)) {
                                    val boardKey = it.key
                                    if (notUpdateBoardList.contains(boardKey)) {
                                        BaJieLog.d(TAG, "重新点名后，底板：$boardKey " +
                                                "数据还是没更新，正在设置为离线底板")
                                        boardDeviceMap[boardKey] = generateOfflineBackplane(
                                            boardKey.toInt()
                                        )
                                        notUpdateBoardList.remove(boardKey)
                                    }
                                }
                            }
                        }
                    }, timerCheckBoardDataPeriod.div(10000) * 30000)
                }
            }, 900_000L,
                timerCheckBoardDataUpdatePeriod)
        }

        // 检测底板是否全部广播返回数据，并给没返回数据的板子发送点名指令
        internal fun checkAllBroadcast() {
            // Nothing is done once boardDeviceMap holds as many entries as mBoardDeviceSum.
            if (!isBoardDeviceEqual) {
                if (!isReceivingBoardData) {
                    BaJieLog.d(TAG, "有底板没有返回数据，正在重新发送点名指令")
                    // 已收到回传的板子号列表
                    val receivedList = mutableListOf<Int>()
                    boardDeviceMap.forEach {
                        val key = it.key
                        receivedList.add(key.toInt())
                        // Counts stored under a key now present in boardDeviceMap are dropped, so
                        // counts only track consecutive misses. Example: boardSum 4 with boards
                        // 1-3 present polls board 4 on the first two quiet ticks, then on the
                        // third stores a placeholder, calls toRegister and resets its count.
                        notReceivedDataCountMap.remove(key)
                    }
                    val notReceivedBoardList = getNotReceivedList(receivedList)
                    notReceivedBoardList.forEach {
                        val numberKey = CommonUtils.convertDeviceMapKey(it)
                        // 记录未收到数据的次数(连续次数)
                        var count = notReceivedDataCountMap[numberKey] ?: 0
                        count++
                        notReceivedDataCountMap[numberKey] = count
                        // 当前底板连续超过2次都没收到数据，则默认为底板故障
                        if (count <= notReceivedMaxSendCount) {
                            // 重新发送点名指令
                            sendJsonDataToBoard(numberKey)
                        } else {
                            // 重置为离线底板
                            BaJieLog.d(TAG, "有底板故障了，底板号为：$numberKey")
                            // The placeholder occupies the map entry, so it counts toward
                            // isBoardDeviceEqual and ends further retries for that board.
                            boardDeviceMap[numberKey] = generateOfflineBackplane(it)
                            toRegister()
                            notReceivedDataCountMap.remove(numberKey)
                        }
                    }
                }
                // 重置接收数据状态
                if (isReceivingBoardData) {
                    isReceivingBoardData = false
                }
            }
        }

        // 检测底板恢复到初始状态时，更新数据到平台
        internal fun checkClearBackplaneMap() {
            // Only active while isClearBackplaneMap is set; unlike checkAllBroadcast, missing
            // boards get no retry and are marked offline on the first quiet tick.
            if (isClearBackplaneMap) {
                if (!isBoardDeviceEqual) {
                    if (!isReceivingBoardData) {
                        BaJieLog.d(TAG, "有底板没有响应${if (receivedSerialPortType == "Q") {
                            "强制心跳"
                        } else {
                            "上报状态"
                        }}，正在设置为离线...")
                        // 没收到回传的板子直接设置为离线
                        val receivedList = mutableListOf<Int>()
                        boardDeviceMap.forEach { receivedList.add(it.key.toInt()) }
                        val notReceivedBoardList = getNotReceivedList(receivedList)
                        notReceivedBoardList.forEach {
                            boardDeviceMap[CommonUtils.convertDeviceMapKey(it)] =
                                generateOfflineBackplane(it)
                        }
                        // 强制往平台发送数据
                        if (receivedSerialPortType.isNotEmpty()) {
                            // Any non-empty type triggers the subclass comparison; "Q" only
                            // changes the wording of the log above.
                            compareEqualToServerData(receivedSerialPortType)
                        }
                    }
                    // 重置接收数据状态
                    if (isReceivingBoardData) {
                        isReceivingBoardData = false
                    }
                }
            }
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "RollCallAllState what name=${RS485Command.valueOfName(msg.what)}")
            if (msg.what == RS485Command.SEND_ROLL_CALL_ALL.commandValue) { // 点名所有板子
                // Clearing first makes the roll-call timer treat every board as missing until it
                // replies again.
                boardDeviceMap.clear()
                notUpdateBoardList.clear()
                sendRollCallAll()
            }
            // Every message counts as handled here, so nothing reaches DefaultState while this
            // state is active.
            return true
        }

        override fun exit() {
            BaJieLog.d(TAG, "RollCallAllState exit")
            // Cancelling the Timer discards all its pending tasks, including a scheduled 90 s
            // follow-up.
            timer?.cancel()
            timer = null
        }
    }

    // 默认状态
    inner class DefaultState : State() {
        override fun enter() {
            BaJieLog.d(TAG, "DefaultState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "DefaultState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "DefaultState what name=${RS485Command.valueOfName(msg.what)}")
            // INIT_BOARD is the only message this root state acts on; all others are swallowed by
            // returning true.
            if (msg.what == RS485Command.INIT_BOARD.commandValue) {
                transitionTo(rollCallAllState)
                initBoard()
            }
            return true
        }
    }

    // 底板设备集合数量和底板总数是否相同
    val isBoardDeviceEqual: Boolean get() {
        // Offline placeholders count as entries, so this can be true while some boards never
        // replied.
        BaJieLog.d(TAG,
            "boardDeviceSum：$mBoardDeviceSum ---- boardDeviceMap.size：${boardDeviceMap.size}")
        return mBoardDeviceSum == boardDeviceMap.size
    }

    // 发送点名指令
    open fun sendRollCallAll() {
        ShowMessageObserver.get().processMessage(Globalization.get().sendRollCall)
        // Same {"R":"I","T":"T","N":serverTime} payload that sendJsonDataToBoard(String) sends to
        // one board; only the address differs.
        val rollCallJSON = JSONObject()
        rollCallJSON.put("R", "I")
        rollCallJSON.put("T", "T")
        rollCallJSON.put("N", serverTime.toString())
        sendJsonDataToBoard(ALL_BOARD_NUM, rollCallJSON)
    }

    // 发送点名指令到指定板子
    open fun sendJsonDataToBoard(backplaneNum: String) {
        val reqInfo = JSONObject()
        reqInfo.put("R", "I")
        reqInfo.put("T", "T")
        reqInfo.put("N", serverTime.toString())
        sendJsonDataToBoard(backplaneNum, reqInfo)
    }

    // 给各底板发送json字符串
    fun sendJsonDataToBoard(boardNum: String, dataJson: JSONObject) {
        // Removes "Authentication" and "A" from the caller's own object, so they are gone from
        // dataJson after the call as well.
        dataJson.remove("Authentication")
        dataJson.remove("A")
        val jsonStr = dataJson.toString()
        // 字符串长度前面补0到6位
        val hexLength = jsonStr.length.toString().length
        // Frame is boardNum, "=", a six-digit zero-padded character count, then the JSON; a
        // 57-character string gives "99=000057{...}". The count is in UTF-16 chars, not bytes, and
        // a length of seven or more digits makes substring throw.
        val content = "000000".substring(0, 6 - hexLength) + jsonStr.length + jsonStr
        sendSerialPortData("$boardNum=$content")
    }

    // 比较串口（上报/心跳）状态是否和服务器状态一致
    abstract fun compareEqualToServerData(type: String)

    // 更新底板数据
    fun updateBackplaneDeviceMap(dataJson: JSONObject, type: String? = "") {
        // Any failure, such as a non-numeric board number or a short B1, is only logged; an
        // existing entry may then be left partly updated.
        try {
            var boardNum = ""
            // 设备id和底板号
            val deviceInfo = dataJson.optString("D")
            val deviceInfoArr = deviceInfo.split("@")
            // D must be exactly "deviceId@boardNum"; any other shape is ignored without a log.
            if (deviceInfoArr.size == 2) {
                boardNum = deviceInfoArr[1]
                // 判断底板号是否超出1-31范围
                if (Integer.parseInt(boardNum) in 1..31) {
                    // The map key is boardNum exactly as received, and an existing entry is
                    // updated in place, not replaced.
                    val boardDeviceMapInfo = boardDeviceMap[boardNum]
                    val boardDeviceInfo = boardDeviceMapInfo ?: BoardDeviceInfo()
                    if (boardDeviceMapInfo != null) {
                        if (type == "Z") {
                            BaJieLog.d(TAG, "已存在该底板号：$boardNum")
                        }
                    }
                    boardDeviceInfo.messageSerialNumber = dataJson.optString("G")
                    boardDeviceInfo.deviceId = deviceInfoArr[0]
                    boardDeviceInfo.updateTime = System.currentTimeMillis()
                    // slotSum must be set before transferBatteryList, which uses it to offset slot
                    // numbers; a missing Y gives 0.
                    boardDeviceInfo.slotSum = dataJson.optInt("Y")
                    // 设备版本号
                    if (dataJson.has("V")) {
                        boardDeviceInfo.version = dataJson.optInt("V")
                    }
                    boardDeviceInfo.batteryList =
                        transferBatteryList(dataJson, boardNum, boardDeviceInfo)
                    // 没有借出总数时，按电池数量计算
                    if (dataJson.has("J")) {
                        boardDeviceInfo.borrowSum = dataJson.optInt("J")
                    } else {
                        // Example without J or H: Y of 12 and 8 batteries give borrowSum 8 and
                        // restitutionSum 4.
                        boardDeviceInfo.borrowSum = boardDeviceInfo.batteryList.length()
                    }
                    // 没有归还总数时，按空插槽数量计算
                    if (dataJson.has("H")) {
                        boardDeviceInfo.restitutionSum = dataJson.optInt("H")
                    } else {
                        boardDeviceInfo.restitutionSum =
                            boardDeviceInfo.slotSum - boardDeviceInfo.batteryList.length()
                    }
                    // Last writer wins: generateOfflineBackplane builds placeholders with this
                    // board's slot count.
                    singleBoardSlotSum = boardDeviceInfo.slotSum
                    boardDeviceMap[boardNum] = boardDeviceInfo
                    if (type == "D") {
                        // Only type "D" keeps the raw message, whose B1 values were already
                        // rewritten by transferBatteryList.
                        reportStatusMap[boardNum] = dataJson
                    }
                } else {
                    BaJieLog.d(TAG, "底板号异常，无法更新该底板：$boardNum")
                }
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, "更新底板设备集合异常：${e.message}----${e.cause}")
        }
    }
}
