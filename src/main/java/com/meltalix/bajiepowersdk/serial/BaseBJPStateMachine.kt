/*
 * Acts as the base state machine for talking to boards over serial ports. It turns incoming bytes
 * into terminator-ended messages for each port and answers handshake and AT-style lines directly.
 * For the branded variant it strips a 4-character CRC, then passes the message to the subclass's
 * processInstructions. Board reports are stored per port, and slot numbers are converted from
 * per-board to global. The state tree is DefaultState, with CloseState under it and
 * KeepConnectionToServerState under that; a child returns false to leave a command to its parent.
 * CLOSED resets registration data and enters the keep-connection state, which runs a stale-board
 * check and, on request, the short heartbeat.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Message
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.constants.BJPCommand
import com.meltalix.bajiepowersdk.listener.USBListener
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.USBObserver
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CRC16Utils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply port renaming, board data checks, instruction parsing, server reporting and
 * the heartbeat body; this class supplies framing, board bookkeeping and the state flow.
 */
abstract class BaseBJPStateMachine(name: String) : BaseBoardStateMachine(name), USBListener {

    companion object {
        /**
         * Written as B1 for every slot that generateOfflineBatteries creates, so an offline slot
         * carries this value instead of a real battery number.
         */
        const val DEVICE_OFFLINE_BATTERY_NUM: String = "FEFFFFFFFF"
    }

    private val defaultState = DefaultState()
    private val closeState = CloseState()
    private val keepConnectionToServerState = KeepConnectionToServerState()

    var shortHeartbeatCount = 0 //短心跳心跳包间隔次数
    var boardSpecialHeartbeatCount = 0 //底板开箱心跳包间隔次数
    @Volatile
    var isToRegister = false //标记是否注册
    var isDeviceRegister = false //标记设备是否注册成功
    var isDeviceSpecialHeartbeat = false //标记设备是否可发送开箱心跳

    //串口号，对应的未处理完的残存数据
    private val serialPortDataMap = mutableMapOf<String, ByteArray?>()

    /**
     * Read once when the object is built; receivedSerialPortData dereferences it with !!, so it
     * must be non-null by the time any non-handshake message arrives.
     */
    val brand: String? = BaJiePowerInfo.get().getBrand()
    //标记串口号连接的底板是否注册标记
    val mHelloHostMap = mutableMapOf<String, String>()

    //串口号，对应的心跳状态记录时间
    val mSerialHeartbeatLastTimeMap = ConcurrentHashMap<String, Long>()

    var bjuWriteFailureCount = 0 //用于判断跟板子通信是不是异常了
    /**
     * mUMap and mDMap receive boards updated with type "U" and "D", kept apart from
     * boardDeviceMap; the CLOSED handler clears boardDeviceMap but leaves these two intact.
     */
    val mUMap = ConcurrentHashMap<String, BoardDeviceInfo> ()
    val mDMap = ConcurrentHashMap<String, BoardDeviceInfo> ()

    var registerSuccessData: String? = ""
    /**
     * Starts at construction time, so onUsbAttached ignores attach events during the first 90
     * seconds even if no data has arrived yet.
     */
    private var lastReceivedSerialPortTime = System.currentTimeMillis()
    /**
     * Builds the tree DefaultState → CloseState → KeepConnectionToServerState; a state that
     * returns false passes the message up this chain.
     */
    init {
        addState(defaultState)
        addState(closeState, defaultState)
        addState(keepConnectionToServerState, closeState)
        setInitialState(defaultState)
        //此处会进入到DefaultState的enter中

        //监听usb的变化情况
        addObserver()
    }

    private fun addObserver() {
        USBObserver.get().addObserver(this)
    }

    /**
     * 处理串口发过来的数据，避免数据不完整
     * @param serialPortNum String
     * @param byteArraySize Int
     * @param dataBuffer ByteArray
     */
    private fun bjhSplitSerialData(serialPortNum: String, byteArraySize: Int, dataBuffer: ByteArray) {
        // Empty chunks are dropped and are not joined to the stored remnant.
        if (byteArraySize < 1) {
            return
        }
        //先获取上次剩下的不完整数据
        var data = serialPortDataMap[serialPortNum]
        // The stored remnant comes first and the new chunk follows. For example, remnant "ab" plus
        // chunk "c\r\nd" gives "abc\r\nd".
        data = if (data == null) {
            dataBuffer
        } else {//拼接起来
            ByteArray(data.size + byteArraySize).apply {
                System.arraycopy(data, 0, this, 0, data.size)
                System.arraycopy(dataBuffer, 0, this, data.size, byteArraySize)
            }
        }
        val dataStr = String(data, Charsets.UTF_8)
        // The terminator is chosen from the start of the whole buffered text: data starting with
        // "GET" is cut at a blank line, and anything else is cut at each line break.
        val r5n = if (dataStr.startsWith("GET")) "\r\n\r\n" else "\r\n"
        // The bare +++, AT and +++AT handshakes are dispatched even without a terminator; any
        // other data without one is buffered.
        if (dataStr.contains(r5n) || dataStr.trim() == "+++" || dataStr.trim() == "AT" || dataStr.trim() == "+++AT") {
            //包含\r\n
            if (dataStr.contains(r5n)) {
                //判断是否有分包,将两个\r\n截断的返回数据分开
                val responseList = dataStr.split(r5n) //按\r\n拆分
                // For "abc\r\nd" the split gives ["abc","d"]. "abc\r\n" is dispatched with its
                // terminator restored, and "d" is the last piece, so it is saved below as the
                // remnant.
                for (i in responseList.indices) { //循环后续是否还有"\r\n"
                    //值还是为空的，为空跳过
                    if (responseList[i].trim().isEmpty()) {
                        continue
                    }
                    when (i) {
                        // A non-empty last piece is text after the final terminator. When the data
                        // ends in the terminator, the last piece is empty and was already skipped
                        // above.
                        responseList.size - 1 -> { //已经循环到最后一个值
                            if (dataStr.trim().endsWith(r5n)) { //如果最后还有"\r\n"结尾
                                // A piece containing a run of five spaces has every space removed
                                // before dispatch, not just that run.
                                if ((responseList[i] + r5n).contains("     ")) {//处理异常字符message
                                    receivedSerialPortData((responseList[i] + r5n).replace(" ", "").toByteArray(Charsets.UTF_8), serialPortNum)
                                } else {
                                    receivedSerialPortData((responseList[i] + r5n).toByteArray(Charsets.UTF_8), serialPortNum)
                                }
                                //清空残存数据
                                serialPortDataMap[serialPortNum] = null
                            } else { //最后没有"\r\n"结尾，就不需要再\r\n了，本次结束保存数据，等下次调用拼接上一次的数据
                                // This runs after earlier pieces have cleared the remnant, because
                                // the loop goes in order, so this tail is what the next chunk is
                                // joined to.
                                serialPortDataMap[serialPortNum] = responseList[i].toByteArray()
                            }
                        }
                        else -> { //不是最后一个值，补上\r\n,处理掉
                            if ((responseList[i] + r5n).contains("     ")) {//处理异常字符message
                                receivedSerialPortData((responseList[i] + r5n).replace(" ", "").toByteArray(Charsets.UTF_8), serialPortNum)
                            } else {
                                receivedSerialPortData((responseList[i] + r5n).toByteArray(Charsets.UTF_8), serialPortNum)
                            }
                            //清空残存数据
                            serialPortDataMap[serialPortNum] = null
                        }
                    }
                }
            } else {
                //直接处理掉
                if (String(data, Charsets.UTF_8).contains("     ")) { //处理异常字符message
                    receivedSerialPortData(String(data, Charsets.UTF_8).replace(" ", "").toByteArray(Charsets.UTF_8), serialPortNum)
                } else {
                    receivedSerialPortData(String(data, Charsets.UTF_8).toByteArray(Charsets.UTF_8), serialPortNum)
                }
                serialPortDataMap[serialPortNum] = null
            }
        } else {
            // No terminator yet, so the whole buffer is kept and keeps growing until one arrives.
            serialPortDataMap[serialPortNum] = data
        }
    }

    /**
     * 计算单块底板情况下的槽位号
     * @param onlineSlotNum Int
     * @param seqNumber Int
     * @param slotSum Int
     * @return String 上线的电池的槽位号
     */
    private fun calcSlotNumToStr(onlineSlotNum: Int, seqNumber: Int, slotSum: Int): String {
        // Board seqNumber is 1-based. With seqNumber 2, slotSum 12 and slot 3, the result is
        // 1*12+3 = "15".
        return ((seqNumber - 1) * slotSum + onlineSlotNum).toString()
    }

    /**
     * 在注册完成后，会在[com.meltalix.bajiepowersdk.serial.BaseBoardStateMachine.serialPortJson]有记录对应的编号位，此时再更新下boardInfo
     * 此处只做简单更新，其他关于底板BD、Z等指令不涉及
     * @param serialPortName String
     * @param info BoardDeviceInfo
     */
    private fun deviceSort(serialPortName: String, info: BoardDeviceInfo) {
        // serialPortJson maps sequence-number keys to port names. A key whose value equals this
        // port is parsed as an Int into seqNumber; with no match, seqNumber is left unchanged. A
        // non-numeric key throws, and updateBoardDeviceMap, the only caller, catches it.
        val iterator = serialPortJson?.keys()
        iterator?.run {
            while (iterator.hasNext()) {
                val i = iterator.next()
                if (serialPortName == serialPortJson?.optString(i)) {
                    info.seqNumber = i.toInt()
                    BaJieLog.d(TAG, "deviceSort portName:$serialPortName,seqNumber:${info.seqNumber}")
                }
            }
        }
    }

    /**
     * 生成一组离线电池信息，根据当前槽位数量进行拼接
     * @param seqNumber Int
     * @return JSONArray
     */
    private fun generateOfflineBatteries(seqNumber: Int): JSONArray {
        val offlineBatteryInfoArray = JSONArray()
        // Gives one entry per slot using global slot numbers; when singleBoardSlotSum is 0 or
        // less, the array is empty.
        for (i in 1..singleBoardSlotSum) {
            val offlineBatteryInfo = JSONObject()
            offlineBatteryInfo.put("B1", DEVICE_OFFLINE_BATTERY_NUM)
            offlineBatteryInfo.put("B2", calcSlotNumToStr(i, seqNumber, singleBoardSlotSum))
            offlineBatteryInfo.put("B3", "0")
            offlineBatteryInfo.put("B4", "0")
            offlineBatteryInfo.put("B5", "9")
            offlineBatteryInfo.put("B6", "0")
            offlineBatteryInfoArray.put(offlineBatteryInfo)
        }
        return offlineBatteryInfoArray
    }

    /**
     * 转换电池插拔信息的槽位号
     * @param data JSONObject
     * @param boardInfo BoardDeviceInfo
     * @return JSONArray
     */
    private fun transferBatteryList(data: JSONObject, boardInfo: BoardDeviceInfo): JSONArray {
        // A board not yet placed by deviceSort has no valid sequence number, so its battery list
        // is replaced with an empty array instead of being given wrong slot numbers.
        if (boardInfo.seqNumber <= 0) {
            return JSONArray()
        }
        // The "L" array is edited in place, so the caller's JSON also ends up with global slot
        // numbers.
        val rawBatteryList = data.optJSONArray("L")
        rawBatteryList?.run {
            val rawDataListSize = rawBatteryList.length()
            for (i in 0 until rawDataListSize) {
                val batteryData = rawBatteryList.getJSONObject(i)
                //修改槽位号
                val slotNumberStr = batteryData.optInt("B2", 0)
                // Only slots in 1..slotSum are renumbered. A missing B2 reads as 0 and, like any
                // out-of-range value, is left as is.
                slotNumberStr.takeIf { it in 1..boardInfo.slotSum }?.let {
                    batteryData.put("B2", calcSlotNumToStr(slotNumberStr, boardInfo.seqNumber, boardInfo.slotSum))
                }
            }
        }
        return rawBatteryList ?: JSONArray()
    }

    /**
     * 生成离线底板信息的报文
     * @param seqNumber Int
     * @return JSONObject
     */
    fun generateOfflineBackplane(seqNumber: Int): JSONObject {
        val batteryInfo = generateOfflineBatteries(seqNumber)
        val data = JSONObject()
        // The ids come from the sequence number: seqNumber 3 gives G "BJP00003_3" and D
        // "BJP00003".
        data.put("G", "BJP0000${seqNumber}_${seqNumber}")
        data.put("D", "BJP0000${seqNumber}")
        data.put("Y", singleBoardSlotSum)
        data.put("J", "0")
        data.put("H", "0")
        data.put("L", batteryInfo)
        return data
    }

    val boardDeviceSum: Int get() {
        return mBoardDeviceSum
    }

    override fun initFirstCommand() {
        // Only CloseState acts on CLOSED; while the machine is still in DefaultState, that state
        // consumes the message and does nothing.
        sendMessage(BJPCommand.CLOSED.commandValue)
    }

    val isBoardDeviceEqual: Boolean get() {
        BaJieLog.d(TAG, "boardDeviceSum：${boardDeviceSum}"+" ---- boardDeviceMap.size："+"${boardDeviceMap.size}")
        // This is true once as many boards are stored in boardDeviceMap as mBoardDeviceSum
        // expects.
        return boardDeviceSum == boardDeviceMap.size
    }

    override fun onConnectNettyToProtobuf(data: String) {}

    override fun onDestroy() {
        super.onDestroy()
        USBObserver.get().removeObserver(this)
    }

    override fun onInit() {
        sendMessage(BJPCommand.INIT_BOARD.commandValue)
    }

    override fun onReceivedSerialPortData(portName: String, data: ByteArray) {
        // Data from ports where isJSerialPort is true is passed on as received; all other data
        // goes through the reassembly buffer first.
        if (isJSerialPort) {
            receivedSerialPortData(data, portName)
        } else {
            //拼接分包数据后再处理
            bjhSplitSerialData(portName, data.size, data)
        }
    }

    override fun onReconnect(): Boolean {
        // A restart with CLOSED is sent only when the base reconnect reports true, yet this method
        // always returns true.
        if (super.onReconnect()) {
            sendMessage(BJPCommand.CLOSED.commandValue)
        }
        return true
    }

    override fun onSendMessageToProtobuf(data: String) {}

    override fun onUsbAttached() {
        // If data arrived within the last 90 seconds, the link is treated as alive and the attach
        // is ignored. Otherwise a serial reconnect is requested after a 3-second delay.
        if (System.currentTimeMillis() - lastReceivedSerialPortTime < 90000) {
            return
        }
        mainHandler.postDelayed({
            sendMessage(BJPCommand.RECONNECT_SERIAL_PORT.commandValue)
        }, 3000)
    }

    override fun onUsbDetached() {
    }

    /**
     * 处理串口返回的数据
     * @param data ByteArray
     * @param portName String
     */
    fun receivedSerialPortData(data: ByteArray, portName: String) {
        var message = String(data, Charsets.UTF_8)
        //更新最后接收到的时间，
        lastReceivedSerialPortTime = System.currentTimeMillis()
        BaJieLog.d(TAG, "receivedSerialPortData serialPort:$portName data:$message")
        when {
            // Records the port in mHelloHostMap with an empty value, lets the subclass rename the
            // port, then replies to complete the handshake.
            message.trim().contains("Hello HOST", true) -> { //连接成功，需要切换成透传模式
                mHelloHostMap[portName] = ""
                changeSerialPortName(portName)
                sendSerialPortData(portName,"Hello BL\r\n")
            }
            message.trim().startsWith("AT") || message.trim().startsWith("++") -> {
                //此处通过的是串口号
                sendSerialPortData(portName,"Switch to Android\r\n")
            }
            else -> {
                when {
                    (brand!!.contains("skyroam", true)) && message.contains("{", true) -> { //末尾4位为crc校验值
                        val busDataArrays = message.trim().toByteArray(Charsets.UTF_8)
                        val messageData = ByteArray(busDataArrays.size - 4)
                        val crcData = ByteArray(4)
                        //数据拷贝到messageData中
                        System.arraycopy(busDataArrays, 0, messageData, 0, messageData.size)
                        //数据拷贝到crcData中
                        System.arraycopy(busDataArrays, busDataArrays.size - 4, crcData, 0, 4)
                        if (CRC16Utils.usb(messageData) == String(crcData, Charsets.UTF_8)) {
                            message = String(messageData, Charsets.UTF_8)
                        } else {
                            BaJieLog.d(TAG, "onReceivedSerialPortData crc value :${CRC16Utils.usb(messageData)}")
                            BaJieLog.d(TAG, "onReceivedSerialPortData crc error :${String(messageData, Charsets.UTF_8)}")
                        }
                    }
                }
                processInstructions(portName, message)
            }
        }
    }

    fun sendSerialPortDataByBoardId( msg: String) {
        try {
            val iter: MutableIterator<MutableMap.MutableEntry<String, BoardDeviceInfo>> = boardDeviceMap.iterator()
            while (iter.hasNext()) {
                val (key, value) = iter.next()
                // The message is parsed again for each board, so each board gets its own copy with
                // D set to its deviceId. A parse or send exception ends the loop for the remaining
                // boards.
                val data = JSONObject(msg)
                data.put("D", value.deviceId)
                //发送给底板
                sendSerialPortJsonData(key,data.toString())
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "sendSerialPortDataByBoardId:${e.message}", e)
        }
    }

    /**
     * 串口数据长度补足6位
     * @param portName String
     * @param data String
     */
    fun sendSerialPortJsonData(portName: String, data: String) {
        val msgLenlength = data.length.toString().length
        // The length is zero-padded to 6 digits: an 85-character message is sent as "000085"
        // followed by the message. The count is in String characters, not UTF-8 bytes.
        val sendData = "000000".substring(0, 6 - msgLenlength) + data.length + data
        sendSerialPortData(portName,sendData)
    }

    /**
     * 更新本地底板设备信息，并同步电池信息
     * @param portName String
     * @param dataJson JSONObject
     * @param type String?
     */
    fun updateBoardDeviceMap(portName: String, dataJson: JSONObject, type: String? = "") {
        try {
            // Type "D" and "U" pick their own maps; any other type, including "Z" and the default
            // "", uses boardDeviceMap. An existing entry is updated in place.
            var boardInfo =  if (type == "D") mDMap[portName] else if (type == "U") { mUMap[portName] } else boardDeviceMap[portName]
            if (boardInfo == null) {
                boardInfo = BoardDeviceInfo()
            } else {
                if (type == "Z") {
                    BaJieLog.d(TAG,"已存在该底板号：$portName")
                }
            }
            boardInfo.messageSerialNumber =dataJson.optString("G")
            boardInfo.deviceId = dataJson.optString("D")
            boardInfo.updateTime = System.currentTimeMillis()
            // A report without Y sets slotSum to 0, and the line below copies it into
            // singleBoardSlotSum, which is shared by all boards.
            boardInfo.slotSum = dataJson.optInt("Y")
            if (dataJson.has("V")) boardInfo.version = dataJson.optInt("V")
            if (dataJson.has("J")) boardInfo.borrowSum = dataJson.optInt("J")
            if (dataJson.has("H")) boardInfo.restitutionSum = dataJson.optInt("H")
            //更新下单个底板槽位数量
            singleBoardSlotSum = boardInfo.slotSum
            // Only these types refresh seqNumber from serialPortJson. Other types keep the board's
            // current seqNumber, so transferBatteryList can return empty for them.
            when (type) {
                "D", "U", "Z" -> { //再更新下BoardInfo的序号
                    deviceSort(portName,boardInfo)
                }
            }
            if (type == "Z") {
                // For "Z" the battery list is filled only while it is empty, so later "Z" reports
                // do not replace it; other types always replace it.
                if (boardInfo.batteryList.length() == 0) {
                    boardInfo.batteryList = transferBatteryList(dataJson, boardInfo)
                }
            } else {
                //转换底板的电池信息的槽位号
                boardInfo.batteryList = transferBatteryList(dataJson, boardInfo)
            }
            // The board is stored only after every step has succeeded; an exception above leaves
            // the map without this update.
            if (type == "D") {
                mDMap[portName] = boardInfo
            } else if (type == "U") {
                mUMap[portName] = boardInfo
            } else {
                boardDeviceMap[portName] = boardInfo
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, "更新底板设备集合异常：${e.message}"+"----"+"${e.cause}")
        }
    }

    abstract fun changeSerialPortName(portName: String)

    abstract fun checkBoardSerialPortData()

    abstract fun processInstructions(portName: String, data: String)

    /**
     * 电池信息实时上报
     */
    abstract fun sendDevicesDataToServer(type:String, vararg values: String)

    abstract fun shortHeartBeatTask()
    
    inner class DefaultState : State() {
        override fun enter() {
            BaJieLog.d(TAG, "DefaultState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "DefaultState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "DefaultState what name=" + BJPCommand.valueOfName(msg.what))
            when (msg.what) {
                BJPCommand.INIT_BOARD.commandValue -> {
                    SendMessageDataObserver.get().setSendJson()
                    // With two or more boards, each board is treated as having 12 slots before
                    // initialization.
                    if (mBoardDeviceSum >= 2 ) {
                        singleBoardSlotSum = 12
                    }
                    transitionTo(closeState)
                    initBoard()
                }
                BJPCommand.RECONNECT_SERIAL_PORT.commandValue -> {
                    // Every open port is closed and the port map cleared before initSerialPort
                    // reopens them, so no old port object stays in use.
                    for(serialPortName in serialPortObjMap.values){
                        serialPortName?.closePort()
                    }
                    serialPortObjMap.clear()
                    transitionTo(closeState)
                    initSerialPort()
                }
            }
            // Returning true for every command means anything not listed above is consumed here
            // and ignored.
            return true
        }
    }

    /**
     * 初始状态
     */
    inner class CloseState : State() {
        override fun enter() {
            BaJieLog.d(TAG, "CloseState enter")
        }

        override fun exit() {
            BaJieLog.d(TAG, "CloseState exit")
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "CloseState what name=" + BJPCommand.valueOfName(msg.what))
            when (msg.what) {
                BJPCommand.CLOSED.commandValue -> {
                    // Resets registration and heartbeat state and clears boards and handshake
                    // records. The per-port remnant buffer, mUMap and mDMap are left as they are.
                    bjuWriteFailureCount = 0
                    registerSuccessData = null
                    isToRegister = false
                    isDeviceRegister = false
                    isDeviceSpecialHeartbeat = false
                    boardDeviceMap.clear()
                    mHelloHostMap.clear()
                    mSerialHeartbeatLastTimeMap.clear()
                    boardSpecialHeartbeatCount = 0
                    sendSerialPortData("CLOSED\r\n")
                    transitionTo(keepConnectionToServerState)
                    checkBoardSerialPortData()
                }
                // Left to DefaultState, which closes and reopens the serial ports.
                BJPCommand.RECONNECT_SERIAL_PORT.commandValue -> return false
            }
            return true
        }
    }

    /**
     * 与服务器保持连接的状态。
     */
    inner class KeepConnectionToServerState : State() {
        private val timerCheckBoardDataUpdatePeriod = 1000 * 60 * 6L // 定时检查底板数据是否更新的周期时长
        private var mShortHeartbeatScheduler: ScheduledExecutorService? = null
        private var timer: Timer? = null

        /**
         * A new Timer and thread pool are created on each entry because exit cancels and shuts
         * down the previous ones, and a cancelled java.util.Timer cannot take new tasks.
         */
        override fun enter() {
            BaJieLog.d(TAG, "KeepConnectionToServerState enter")
            // 开启一个定时器任务，用于检查底板数据是否更新，若几分钟没有更新则认为该底板离线了
            timer = Timer()
            mShortHeartbeatScheduler = Executors.newScheduledThreadPool(3)
            timeCheckBoardDataUpdate()
        }

        override fun exit() {
            BaJieLog.d(TAG, "KeepConnectionToServerState exit")
            // 关闭定时器任务
            mShortHeartbeatScheduler?.shutdown()
            mShortHeartbeatScheduler=null
            timer?.cancel()
            timer = null
        }

        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "KeepConnectionToServerState what name=" + BJPCommand.valueOfName(msg.what))
            when (msg.what) {
                BJPCommand.KEEP_CONNECTION_TO_SERVER.commandValue -> {
                    startShortHeartbeatTask()
                }
                // CLOSED and RECONNECT_SERIAL_PORT are passed up to CloseState, and through it to
                // DefaultState, so they still reset or reconnect from this state.
                BJPCommand.CLOSED.commandValue -> return false
                BJPCommand.RECONNECT_SERIAL_PORT.commandValue -> return false
            }
            return true
        }

        /**
         * 启动定时任务，每间隔一段时间向服务器发送一次【短心跳包】
         */
        private fun startShortHeartbeatTask() {
            messageServerLastTime = System.currentTimeMillis()
            try {
                // The first run comes one interval after scheduling, with the interval counted in
                // seconds. Each KEEP_CONNECTION_TO_SERVER message adds another periodic task to
                // the same scheduler. A shut-down scheduler or a non-positive interval throws, and
                // the exception is caught and logged below.
                mShortHeartbeatScheduler?.scheduleWithFixedDelay({
                    shortHeartBeatTask()
                }, BaJieGlobal.shortHeartbeatInterval.toLong(), BaJieGlobal.shortHeartbeatInterval.toLong(), TimeUnit.SECONDS)
            } catch (e: Exception){
                BaJieLog.d(TAG, "startShortHeartbeatTask:$e")
            }
        }

        /**
         * 定时检查底板数据是否更新
         */
        private fun timeCheckBoardDataUpdate() {
            // Runs on the Timer thread, first after 5 minutes and then every 6 minutes. Every
            // stale board gets offline batteries and its own "I" report, while boards that are
            // still reporting are left untouched.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    BaJieLog.d(TAG, "定时检查底板数据是否更新")
                    val boardDeviceMap = this@BaseBJPStateMachine.boardDeviceMap
                    for (entry in boardDeviceMap.entries) {
                        val value = entry.value
                        if (checkDataExpired(value.updateTime)) { // 判断上报数据是否过期
                            val serialPortName = entry.key
                            // 状态保持为离线
                            value.batteryList = generateOfflineBatteries(value.seqNumber)
                            BaJieLog.d(TAG, "有底板：${serialPortName} 数据许久没有更新，正在设置为离线底板, $value")
                            sendDevicesDataToServer("I")
                        }
                    }
                }
            }, 5 * 60 * 1000L, timerCheckBoardDataUpdatePeriod)
        }

        /**
         * 判断上报数据是否过期，即5分钟没有更新上报数据
         */
        internal fun checkDataExpired(updateTs: Long): Boolean {
            // If the last update was 6 minutes ago, 360000 ms > 300000 ms, so the data has
            // expired. A gap of exactly 5 minutes does not count as expired.
            val currentTs = System.currentTimeMillis()
            // 判断是否大于5分钟
            return currentTs - updateTs > 5 * 60 * 1000
        }
    }

}
