/*
 * Runs a serial link to a board as a hierarchical state machine: jSerialComm hands each CR
 * LF–terminated line to serialEvent, which sorts it into a Transition code and posts that code
 * into the machine, and the current state replies through sendMsg2Board, which writes via the
 * subclass's writeBytes2SerialPort. The states form a tree: the waiting state is the root, the
 * open and closed states sit under it, and the connecting state under the open state is the parent
 * of the handshake, registering and two heartbeat states. When a state cannot handle a message, it
 * defers it and transitions, so the target state handles that same message next. currentMsgType
 * holds the last protocol step taken. serialEvent reads it to decide whether JSON is accepted, and
 * delayed retry callbacks read it to see whether the board has moved on. Outgoing timestamps come
 * from a server time set by setServerTime and advanced by a one-second ticker thread, or from the
 * device clock until that time is set.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fazecast.jSerialComm.SerialPort
import com.fazecast.jSerialComm.SerialPortEvent
import com.fazecast.jSerialComm.SerialPortMessageListener
import com.meltalix.bajiepowersdk.listener.RebootAppListener
import com.meltalix.bajiepowersdk.listener.Server2BoardStateMachineListener
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.statemachine.StateMachine
import com.meltalix.bajiepowersdk.utils.BaJieLog
import jsonutil.JsonObjects
import logging.LogMessageBuilder
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs

/**
 * The constructor name becomes deviceDesc, and listener and onDataReceived are stored.
 * Construction also starts the machine and queues OPEN_SERIALPORT, so the handshake begins without
 * any further call.
 */
abstract class Apk2BoardStateMachine(
    name: String,
    seqNumber: Int = -1,
    listener: Server2BoardStateMachineListener,
    onDataReceived: ((receivedDevice: String, receivedData: ByteArray) -> Unit)
) : StateMachine(name), SerialPortMessageListener,RebootAppListener {
    /**
     * Each ordinal serves as a Message.what code and as the arg1 of SERIALPORT_WRITEN. serialEvent
     * also compares ordinals by position: any step before HELLO_BL counts as not yet handshaken,
     * and any step before REBOOT_BOARD triggers a reboot request. Reordering the entries therefore
     * changes behaviour.
     */
    enum class Transition {
        WAITING_SERIALPORT,
        OPEN_SERIALPORT,
        REOPEN_SERIALPORT,
        OPEN_SERIALPORT_SUCCESS,
        OPEN_SERIALPORT_FAILURE,
        CLOSED_SERIALPORT,
        CLOSED_SERIALPORT_SUCCESS,
        CONNECTING_SERIALPORT,
        SERIALPORT_WRITEN,
        REBOOT_BOARD,
        AT_COMMAND,
        SWITCH_ANDROID,
        HELLO_HOST,
        HELLO_BL,
        REGISTER,
        REGISTER_RESPONSE,
        SPECIAL_HEARTBEAT,
        SPECIAL_HEARTBEAT_WAITING_RESPONSE,
        SPECIAL_HEARTBEAT_RESPONSE,
        HEARTBEAT,
        HEARTBEAT_RESPONSE,
        SHORT_HEARTBEAT,
        SHORT_HEARTBEAT_RESPONSE,
        POWERBANK_STATUS,
        SERVER_COMMAND,
        OTHER_MESSAGE,
        QUIT
    }


    companion object {
        private const val TAG: String = "Apk2BoardStateMachine"
    }


    /**
     * This is reset to -1 when the machine gives up, either because the open failed or because the
     * reboot retries ran out.
     */
    var seqNumber: Int = -1
    val waitingSerialPortState: State = WaitingSerialPortState()
    val openSerialPortState: State = OpenSerialPortState()
    val serialPortIsClosedState: State = SerialPortIsClosedState()
    val serialPortIsConnectingState: State = SerialPortIsConnectingState()
    val connectingBoardState: State = ConnectingBoard()
    val registeringState: State = RegisteringState()
    val specialHeartBeatStateState: State = SpecialHeartBeatState()
    val heartBeatRecyleStateState: State = HeartBeatRecyleState()
    /**
     * This starts as the constructor name and is replaced by open(). It appears in every log line
     * and is the first argument passed to onReceivedSerialData.
     */
    var deviceDesc: String = ""
    /**
     * This runs on the main looper with a copy of the raw bytes of each received line. JSON that
     * arrives before the handshake is not passed to it.
     */
    var onReceivedSerialData: ((receivedDevice: String, receivedData: ByteArray) -> Unit) = { _: String, _: ByteArray -> }
    var serverStateMachineListener: Server2BoardStateMachineListener? = null
    var isRunning: Boolean = false

    /**
     * Written by the states while they process messages, and read in serialEvent and in
     * main-handler callbacks, which can run on other threads.
     */
    @Volatile
    var currentMsgType: Transition = Transition.WAITING_SERIALPORT
    /**
     * -1 means no Hello HOST has been handled since the last closeSerialPort, so the next one is
     * always handled.
     */
    var lastRecivedHelloHostTime: Long = -1
    /**
     * Cleared at the start of every received line. It is set only when the text between braces
     * parses as JSON.
     */
    var curRecvSerailMsg: JSONObject? = null

    /**
     * Replies are built from these saved messages: the register message supplies Y and G, and the
     * special and long heartbeats supply the G value echoed back to the board.
     */
    var lastRegisterMsg: JSONObject? = null
    /**
     * When this is non-null, sendRegisterResponse uses a copy of it as the reply instead of the
     * built-in default fields.
     */
    var lastRegisterResponseMsg: JSONObject? = null
    var lastRegisterResponse2BoardMsg: JSONObject? = null
    var lastSpeicalHeartbeat: JSONObject? = null
    var lastLongHeartbeat: JSONObject? = null
    var lastPowerStatusUpload: JSONObject? = null

    /**
     * Replaced by the L array of T, I, Q, B and H messages, and by U messages with B7–B10 removed.
     * The string form is refreshed for every one of these except B, so after a B message the two
     * may differ.
     */
    var lastBatteryList = JSONArray()
    var lastBatteryStatusList = JSONArray()
    var lastBatteryListString = ""
    var lastBatteryStatusListString = ""


    /**
     * Taken from the D field of the first JSON message that carries one, and kept for as long as
     * it is non-empty. Outgoing heartbeat, timestamp and JSON replies write it back as D.
     */
    var deviceId = ""

    /**
     * Delayed retries and timeouts, and the delivery of received data, run on the main looper.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    @Volatile
    private var serverTimeThreadRunning = false
    /**
     * Seconds, matching the device-clock fallback in currentTimestamp. Zero means no server time
     * has been set.
     */
    @Volatile
    private var serverTime: Long = 0

    init {
        deviceDesc = name
        this.seqNumber = seqNumber
        this.onReceivedSerialData = onDataReceived
        this.serverStateMachineListener = listener
        RebootAppObserver.get().addObserver(this)
        BaJieLog.d(TAG, "$deviceDesc init Apk2BoardStateMachine's all state")
        // The second argument is the parent state. Messages go from waiting (root) into open or
        // closed, from open into connecting, and from connecting into its four protocol children.
        addState(waitingSerialPortState, null)
        addState(openSerialPortState, waitingSerialPortState)
        addState(serialPortIsClosedState, waitingSerialPortState)
        addState(serialPortIsConnectingState, openSerialPortState)
        addState(connectingBoardState, serialPortIsConnectingState)
        addState(registeringState, serialPortIsConnectingState)
        addState(specialHeartBeatStateState, serialPortIsConnectingState)
        addState(heartBeatRecyleStateState, serialPortIsConnectingState)
        BaJieLog.d(TAG, "$deviceDesc stateMachine initial state to waitingSerialPortState")
        setInitialState(waitingSerialPortState)
        BaJieLog.d(TAG, "$deviceDesc stateMachine starting and send OPEN_SERIALPORT message...")
        // Start-up trace: the waiting state defers OPEN_SERIALPORT and moves to the open state.
        // The open state calls openSerialPort, whose success message moves the machine to the
        // connecting state. Entering that state posts REBOOT_BOARD, which lands in ConnectingBoard
        // and sends CLOSED to the board.
        start()
        sendMessage(Transition.OPEN_SERIALPORT.ordinal)


    }

    override fun getListeningEvents(): Int {
        // Only two events are requested: complete lines and disconnects. serialEvent relies on
        // every other event being a data event.
        return SerialPort.LISTENING_EVENT_DATA_RECEIVED or SerialPort.LISTENING_EVENT_PORT_DISCONNECTED
    }

    override fun getMessageDelimiter(): ByteArray {
        // With delimiterIndicatesEndOfMessage true, each data event carries one CR LF–terminated
        // line. serialEvent trims that terminator before classifying the line.
        return byteArrayOf(13, 10)
    }

    override fun delimiterIndicatesEndOfMessage(): Boolean {
        return true

    }


    /**
     * Wakes every thread waiting on this object's monitor. setServerTime and the ticker also
     * synchronize on this same monitor.
     */
    override fun onHalting() {
        BaJieLog.w(TAG, "$deviceDesc Halting")
        synchronized(this) {
            (this as Object).notifyAll()
        }
    }

    /**
     * States call this directly on QUIT. Resetting currentMsgType to the first step makes
     * serialEvent request a reboot again for JSON that arrives afterwards. Clearing the flag ends
     * the ticker thread on its next pass.
     */
    override fun onQuitting() {
        currentMsgType = Transition.WAITING_SERIALPORT
        serverTimeThreadRunning = false
        closeSerialPort(true)
        super.onQuitting()
    }


    private var dataPacket = byteArrayOf()
    private var dataPacketIndex = 0
    private var delimiters = byteArrayOf()
    private var delimiterIndex = 0


    /**
     * The base body only forgets the last Hello HOST time and clears isRunning. An override can
     * add the actual port work. isQuit tells the two calls apart: true from onQuitting, false from
     * a reopen.
     */
    open fun closeSerialPort(isQuit: Boolean = false) {
        val runnable = {
            BaJieLog.w(TAG, "$deviceDesc closed serialport")
        }

        lastRecivedHelloHostTime = -1
        isRunning = false
    }

    /**
     * Returns the number of bytes written. sendMsg2Board treats a value above 0 as success and -1
     * as a closed port; any other value is dropped without a log line or retry.
     */
    abstract fun writeBytes2SerialPort(data: ByteArray, size: Int): Int

    /**
     * Rebinds the device name, sequence number and callback on the calling thread, then reopens
     * through openSerialPort.
     */
    fun open(
        device: String,
        seqNumber: Int = -1,
        onDataReceived: ((receivedDevice: String, receivedData: ByteArray) -> Unit)
    ) {
        this.seqNumber = seqNumber
        this.onReceivedSerialData = onDataReceived
        this.deviceDesc = device

        openSerialPort()
    }

    /**
     * In the base version the open always succeeds. The success message, handled by
     * OpenSerialPortState, moves the machine into the connecting phase.
     */
    open fun openSerialPort() {
        closeSerialPort(false)
        sendMessage(Transition.OPEN_SERIALPORT_SUCCESS.ordinal)
    }

    override fun serialEvent(event: SerialPortEvent?) {
        if (event != null && SerialPort.LISTENING_EVENT_PORT_DISCONNECTED == event.eventType) {
            BaJieLog.e(TAG, "$deviceDesc disconnect serial port")
            sendMessage(Transition.CLOSED_SERIALPORT.ordinal)
            return
        }
        val receivedData = event!!.receivedData
        val receivedDel = String(receivedData, Charsets.UTF_8)

        BaJieLog.i(TAG, "$deviceDesc, ===== received data: $receivedDel")
        // The trimmed text is used for classification. Log lines and the callback still use the
        // untrimmed bytes.
        val dels = receivedDel.trim()
        curRecvSerailMsg = null
        if (dels.contains("Hello HOST", true)) {
            // Debounce: lines whose gap from the last handled Hello HOST is 3,000 ms or less are
            // ignored, and the stored time is updated only when a line is handled. With one Hello
            // HOST per second, the lines at 0 s and 4 s are handled and those at 1, 2 and 3 s are
            // dropped.
            if (this.lastRecivedHelloHostTime != -1.toLong() && System.currentTimeMillis() - lastRecivedHelloHostTime <= 3_000) {
                BaJieLog.i(TAG, "$deviceDesc, ${currentState.name} at $currentMsgType, in received 3 seconds no handle Hello HOST")
            } else {
                this.lastRecivedHelloHostTime = System.currentTimeMillis()
                sendMessageDelayed(Transition.HELLO_HOST.ordinal, 50)
            }
        } else if (dels.startsWith("AT") || dels.contains("++")) {
            // ConnectingBoard answers every AT or ++ line with Switch to Android. Each write of
            // that reply counts toward its reopen limit.
            sendMessageDelayed(Transition.AT_COMMAND.ordinal, 50)
        } else if (dels.contains("{") && dels.contains("}")) {
            try {
                val m_start = dels.indexOfFirst { ch -> ch == '{' }
                val m_end = dels.indexOfLast { ch -> ch == '}' }
                // Only the text from the first { to the last } is parsed, so anything outside them
                // is dropped; for example, xx{"R":"F"}yy parses as {"R":"F"}. If the last } comes
                // before the first {, substring throws and the catch logs the error.
                val dataSmart = dels.substring(IntRange(m_start, m_end))
                val jsonObj = JSONObject(dataSmart)
                curRecvSerailMsg = jsonObj
                if (jsonObj.has("D") && deviceId.isEmpty()) {
                    this.deviceId = jsonObj.optString("D")
                    BaJieLog.d(TAG, "serialEvent deviceId: $deviceId")
                }
                // JSON is ignored until the handshake has reached HELLO_BL. Before REBOOT_BOARD, a
                // reboot is also requested. From REBOOT_BOARD up to HELLO_HOST, a handshake is
                // already under way, so nothing is sent. The return also skips forwarding the raw
                // bytes to the callback.
                if (currentMsgType.ordinal < Transition.HELLO_BL.ordinal) {
                    BaJieLog.w(TAG, "$deviceDesc, ${currentState.name} at $currentMsgType, no handle message: $receivedDel, send CLOSED to reboot board")
                    if (currentMsgType.ordinal < Transition.REBOOT_BOARD.ordinal) {
                        sendMessage(Transition.REBOOT_BOARD.ordinal)
                    }
                    return
                }

                if (jsonObj.has("R")) {
                    val tag = jsonObj.optString("R")
                    when (tag) {
                        "F" -> {
                            sendMessage(Transition.SHORT_HEARTBEAT.ordinal)
                        }

                        "T" -> {
                            lastSpeicalHeartbeat = jsonObj
                            // The array is read before the message is posted. This keeps
                            // lastBatteryList current even if the special heartbeat state is not
                            // yet active.
                            lastBatteryList = jsonObj.getJSONArray("L")
                            lastBatteryListString = lastBatteryList.toString()
                            sendMessage(Transition.SPECIAL_HEARTBEAT.ordinal, jsonObj)
                        }

                        "U" -> {
                            lastPowerStatusUpload = jsonObj
                            lastBatteryStatusList = jsonObj.getJSONArray("L")
                            lastBatteryStatusListString = lastBatteryStatusList.toString()
                            // powerlist is the same array object as lastBatteryStatusList and as
                            // the L array inside jsonObj, so the removals apply to all of them.
                            // Only lastBatteryStatusListString, taken before the loop, keeps
                            // B7–B10.
                            val powerlist = jsonObj.getJSONArray("L")
                            for (i in 0 until powerlist.length()) {
                                powerlist.getJSONObject(i).remove("B7")
                                powerlist.getJSONObject(i).remove("B8")
                                powerlist.getJSONObject(i).remove("B9")
                                powerlist.getJSONObject(i).remove("B10")
                            }
                            lastBatteryList = powerlist
                            lastBatteryListString = lastBatteryList.toString()
                            sendMessage(Transition.POWERBANK_STATUS.ordinal, jsonObj)
                            // This runs after POWERBANK_STATUS is posted, so a timestamp
                            // correction is written independently of how the state handles the
                            // status.
                            checkBoardTimeStamp(jsonObj)
                        }

                        "I" -> {
                            lastLongHeartbeat = jsonObj
                            lastBatteryList = jsonObj.getJSONArray("L")
                            lastBatteryListString = lastBatteryList.toString()
                            sendMessage(Transition.HEARTBEAT.ordinal, 1, 0, jsonObj)
                        }

                        "Q" -> {
                            lastLongHeartbeat = jsonObj
                            lastBatteryList = jsonObj.getJSONArray("L")
                            lastBatteryListString = lastBatteryList.toString()
                            sendMessage(Transition.HEARTBEAT.ordinal, 2, 0, jsonObj)

                        }

                        "B", "H" -> {
                            if (jsonObj.has("L")) {
                                lastBatteryList = jsonObj.getJSONArray("L")
                                if (tag == "H") {
                                    lastBatteryListString = lastBatteryList.toString()
                                }
                            }
                            sendMessage(Transition.OTHER_MESSAGE.ordinal, jsonObj)
                        }

                        "E" -> {
                            sendMessage(Transition.OTHER_MESSAGE.ordinal, jsonObj)
                        }

                        "D" -> {
                            // D-tagged messages take the POWERBANK_STATUS path but store nothing
                            // and skip the timestamp check.
                            sendMessage(Transition.POWERBANK_STATUS.ordinal, jsonObj)
                        }

                        "Z" -> {
                            lastRegisterMsg = jsonObj
                            sendMessage(Transition.REGISTER.ordinal, jsonObj)

                        }

                        else -> {
                            sendMessage(Transition.OTHER_MESSAGE.ordinal, jsonObj)
                        }
                    }
                }
            } catch (ex: Exception) {
                BaJieLog.e(TAG, LogMessageBuilder.build(deviceDesc, " parse json message:", dels, " have error:"), ex)
            }
        } else {
            BaJieLog.e(TAG, "$deviceDesc received not valid json message: $receivedDel")
        }



        mainHandler.post {
            // The bytes are copied and posted to the main looper, so the callback runs later and
            // on the main thread, after the transition above has been queued.
            this.onReceivedSerialData.invoke(deviceDesc, event!!.receivedData.copyOfRange(0, event.receivedData.size))
        }

    }

    /**
     * Compares the board's N with currentTimestamp in seconds. For example, with the current time
     * at 1000, a board value of 1006 differs by 6 (more than 4) and triggers a W message carrying
     * the board's own value as G and N, while 1004 does not. A non-numeric N falls back to the
     * current time and never triggers the message.
     */
    private fun checkBoardTimeStamp(msgJson: JSONObject) {
        if (msgJson.has("N")) {
            val curTime: Long = currentTimestamp().toLong()
            val timestamp: Long = msgJson.optLong("N", curTime)
            if (timestamp != curTime && abs(timestamp - curTime) > 4) {
                val jsonObject = JsonObjects.of("T", "W", "R", "R")
                jsonObject.put("D", this.deviceId)
                jsonObject.put("M", "123456")
                jsonObject.put("G", "${timestamp.toString()}")
                jsonObject.put("N", "${timestamp.toString()}")

                BaJieLog.e(TAG, "$deviceDesc, timestamp is $timestamp, but system time is $curTime, send reboot command to board")
                sendDataToBackplane(jsonObject.toString())
            }
        }
    }

    private fun startTimer() {
        if (serverTimeThreadRunning) {
            return
        }
        // The flag is cleared only by onQuitting, which ends the loop, so at most one ticker
        // thread runs per machine. Later setServerTime calls only reset the value it increments.
        serverTimeThreadRunning = true
        Thread() {
            // The loop ends when the machine quits. An interrupt only skips one sleep, and the
            // counter still advances on that pass.
            while (serverTimeThreadRunning) {
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                synchronized(this@Apk2BoardStateMachine) {
                    this.serverTime++
                }
            }
        }.start()
    }

    /**
     * Any value of 0 or below leaves currentTimestamp on the device clock. The first call starts
     * the ticker; later calls only replace the value it counts up from.
     */
    fun setServerTime(time: Long) {
        synchronized(this) {
            this.serverTime = time
        }
        BaJieLog.d(TAG, "$deviceDesc setServerTime $time")
        startTimer()
    }


    /**
     * The default reply echoes Y from the register message as C and its G as G. If lastRegisterMsg
     * is null, put with a null value leaves C and G out. The remaining fields are fixed.
     */
    private fun sendRegisterResponse() {
        var jsonObject = JSONObject()
        jsonObject.put("A", "12400")
        jsonObject.put("C", this.lastRegisterMsg?.optString("Y"))
        jsonObject.put("G", this.lastRegisterMsg?.optString("G"))
        jsonObject.put("H", "0")
        jsonObject.put("K", "1")
        jsonObject.put("M", "123456")
        jsonObject.put("N", currentTimestamp())
        jsonObject.put("O", "12401")
        jsonObject.put("P", "192.168.1.1")
        jsonObject.put("Q", "0")
        jsonObject.put("E", "30,5")
        jsonObject.put("S", "60000")
        jsonObject.put("U", "")
        jsonObject.put("V", "")
        jsonObject.put("W", "")
        jsonObject.put("X", "0")
        jsonObject.put("Y", "FEC")
        jsonObject.put("Z", "")

        if (this.lastRegisterResponseMsg != null) {
            // The saved response is copied through its string form, so refreshing G and N does not
            // change the stored object.
            jsonObject = JSONObject(this.lastRegisterResponseMsg.toString())
            jsonObject.put("G", this.lastRegisterMsg?.optString("G") ?: null)
            jsonObject.put("N", currentTimestamp())
        }
        // The exact reply written to the board is kept, including the fresh timestamp.
        this.lastRegisterResponse2BoardMsg = jsonObject
        sendDataToBackplane(jsonObject.toString())
    }

    private fun sendSpecialHeartBeatResponse() {
        // The special heartbeat is always saved by serialEvent before SPECIAL_HEARTBEAT is posted,
        // and that message is what leads here.
        val redix = this.lastSpeicalHeartbeat!!.optString("G")
        val jsonObject = JsonObjects.of("R", "T", "C", "Y")
        jsonObject.put("G", "${redix}")
        jsonObject.put("D", this.deviceId)
        jsonObject.put("N", currentTimestamp())
        sendDataToBackplane(jsonObject.toString())
    }

    private fun sendLongHeartBeatResponse() {
        val redix = this.lastLongHeartbeat!!.optString("G")
        val jsonObject = JsonObjects.of("R", "I", "C", "Y")
        jsonObject.put("G", "${redix}")
        jsonObject.put("D", this.deviceId)
        jsonObject.put("N", currentTimestamp())
        sendDataToBackplane(jsonObject.toString())
    }

    private fun sendShortHeartBeatResponse() {
        // The short-heartbeat reply needs no saved message. It carries only the tag and the
        // current timestamp.
        val jsonStr = "{\"R\":\"F\",\"N\":\"${currentTimestamp()}\"}"
        sendDataToBackplane(jsonStr)
    }

    private fun sendRebootBoard() {
        // The handshake lines are raw text ending in CR LF, without the length prefix that
        // sendDataToBackplane adds.
        sendMsg2Board("CLOSED\r\n")
    }

    private fun sendSwitchAndroid() {
        sendMsg2Board("Switch to Android\r\n")
    }

    private fun sendHelloBL() {
        sendMsg2Board("Hello BL\r\n")
    }

    /**
     * Empty text is ignored. On success, SERIALPORT_WRITEN carries currentMsgType's ordinal as
     * arg1, the what of the message being processed as arg2, and the text as obj. Retry logic
     * relies on arg1, so each state sets currentMsgType before writing. Exceptions are logged and
     * swallowed with no reopen.
     */
    fun sendMsg2Board(msg: String) {
        if (msg.isEmpty()) {
            return
        }
        val data = msg.toByteArray()
        try {
            val nums = writeBytes2SerialPort(data, data.size)
            if (nums > 0) {
                BaJieLog.i(TAG, "$deviceDesc, ----- sent data: $msg")
                sendMessage(Transition.SERIALPORT_WRITEN.ordinal, currentMsgType.ordinal, currentMessage.what, msg)
            } else if (nums == -1) {
                BaJieLog.w(TAG, "$deviceDesc No open serial, can't write: $msg")
                // 重新打开串口
                sendMessage(Transition.REOPEN_SERIALPORT.ordinal)
            }
        } catch (ex: Exception) {
            BaJieLog.e(TAG, "$deviceDesc Error sending data:$msg", ex)
        }
    }


    // Prefixes the payload with its length, zero-padded to six digits
    private fun sendDataToBackplane(data: String?) {
        // Example: a 27-character payload gives the length text "27", so four zeros are kept and
        // the result is "000027" followed by the payload. Payload lengths up to 999,999 fit the
        // six digits.
        val rlen = "000000"
        val rs = rlen.substring(0, 6 - data?.length.toString().length)
        sendMsg2Board(rs + data?.length.toString() + data)
    }

    /**
     * Mutates the caller's object: N and D are replaced only if they are already present, with the
     * current timestamp and this board's deviceId, and never added.
     */
    fun sendJsonDataToBackplane(dataJson: JSONObject) {
        var data: JSONObject
        if (dataJson.has("N")) {
            dataJson.put("N", currentTimestamp())
        }
        if (dataJson.has("D")) {
            dataJson.put("D", deviceId)
        }
        data = dataJson
        sendDataToBackplane(data.toString())
    }

    /**
     * Seconds as text: the server-based counter once it is above 0, otherwise device time in
     * milliseconds divided by 1000.
     */
    private fun currentTimestamp(): String {
        if (this.serverTime > 0) {
            return this.serverTime.toString()
        } else {
            return (System.currentTimeMillis() / 1000).toString()
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    inner class HeartBeatRecyleState : State() {

        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * Steady state after heartbeats begin. Each heartbeat first records its step in
         * currentMsgType, then posts a separate _RESPONSE message that writes the reply. Status
         * and other messages only record their step, and server commands are written with a length
         * prefix. SERIALPORT_WRITEN is accepted silently; anything else returns false.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.HEARTBEAT.ordinal -> {
                    currentMsgType = Transition.HEARTBEAT
                    sendMessage(Transition.HEARTBEAT_RESPONSE.ordinal, msg.arg1)
                }

                Transition.HEARTBEAT_RESPONSE.ordinal -> {
                    if (msg.arg1 == 1) {
                        sendLongHeartBeatResponse()
                    }
                }

                Transition.SHORT_HEARTBEAT.ordinal -> {
                    currentMsgType = Transition.SHORT_HEARTBEAT
                    sendMessage(Transition.SHORT_HEARTBEAT_RESPONSE.ordinal)
                }

                Transition.SHORT_HEARTBEAT_RESPONSE.ordinal -> {
                    sendShortHeartBeatResponse()
                }

                Transition.POWERBANK_STATUS.ordinal -> {
                    currentMsgType = Transition.OTHER_MESSAGE
                }

                Transition.OTHER_MESSAGE.ordinal -> {
                    currentMsgType = Transition.OTHER_MESSAGE
                }

                Transition.SERVER_COMMAND.ordinal -> {
                    // obj must be a String, or the cast throws.
                    sendDataToBackplane(msg.obj as String)
                }

                Transition.SERIALPORT_WRITEN.ordinal -> {
                }

                else -> {
                    BaJieLog.d(TAG, "${currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }

            }

            return true
        }

    }

    inner class SpecialHeartBeatState : State() {

        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * Answers T heartbeats in two steps, the same way as the recycle state. The first long or
         * short heartbeat is deferred and moves the machine to HeartBeatRecyleState, which handles
         * it and every later one.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.SPECIAL_HEARTBEAT.ordinal -> {
                    currentMsgType = Transition.SPECIAL_HEARTBEAT
                    sendMessage(Transition.SPECIAL_HEARTBEAT_RESPONSE.ordinal)
                }

                Transition.SPECIAL_HEARTBEAT_RESPONSE.ordinal -> {
                    sendSpecialHeartBeatResponse()
                }

                Transition.HEARTBEAT.ordinal, Transition.HEARTBEAT_RESPONSE.ordinal, Transition.SHORT_HEARTBEAT.ordinal, Transition.SHORT_HEARTBEAT_RESPONSE.ordinal -> {
                    deferMessage(msg)
                    transitionTo(heartBeatRecyleStateState)
                }

                Transition.SERIALPORT_WRITEN.ordinal -> {
                }

                else -> {
                    BaJieLog.d(TAG, "${currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }

            }

            return true
        }

    }

    inner class ConnectingBoard : State() {
        private var rebootBoardCount = 0
        private var switchAndroidCOunt = 0
        private var helloBLCount = 0

        /**
         * The retry counters restart whenever the handshake is re-entered, including after a
         * register timeout.
         */
        override fun enter() {
            rebootBoardCount = 0
            switchAndroidCOunt = 0
            helloBLCount = 0
        }

        override fun exit() {
        }

        override fun processMessage(msg: Message): Boolean {
            // Handshake: REBOOT_BOARD writes CLOSED. An AT or ++ line from the board is answered
            // with Switch to Android, and Hello HOST is answered with Hello BL. The first Z
            // register message hands over to RegisteringState.
            when (msg.what) {
                Transition.REBOOT_BOARD.ordinal -> {
                    currentMsgType = Transition.REBOOT_BOARD
                    sendRebootBoard()
                }

                Transition.AT_COMMAND.ordinal -> {
                    currentMsgType = Transition.AT_COMMAND
                    sendMessage(Transition.SWITCH_ANDROID.ordinal)
                }

                Transition.SWITCH_ANDROID.ordinal -> {
                    currentMsgType = Transition.SWITCH_ANDROID
                    sendSwitchAndroid()
                }

                Transition.HELLO_HOST.ordinal -> {
                    currentMsgType = Transition.HELLO_HOST
                    sendMessage(Transition.HELLO_BL.ordinal)
                }

                Transition.HELLO_BL.ordinal -> {
                    currentMsgType = Transition.HELLO_BL
                    sendHelloBL()
                }

                Transition.REGISTER.ordinal -> {
                    deferMessage(msg)
                    transitionTo(registeringState)
                }

                Transition.SERIALPORT_WRITEN.ordinal -> {
                    BaJieLog.d(TAG, "${currentState.name} $deviceDesc processMessage: ${Transition.values().getOrNull(msg?.what!!).toString()}.....")
                    // Each successful CLOSED write schedules a check 2 s later, and only a step
                    // still at REBOOT_BOARD is retried. Trace: write 1 makes the count 1, so
                    // CLOSED is resent; write 2 makes it 2 and is resent; write 3 makes it 3,
                    // which exceeds 2, so after about 6 s seqNumber becomes -1 and QUIT is posted.
                    if (msg.arg1 == Transition.REBOOT_BOARD.ordinal) {
                        rebootBoardCount++
                        mainHandler?.postDelayed({
                            if (currentMsgType == Transition.REBOOT_BOARD) {
                                if (rebootBoardCount > 2) {
                                    BaJieLog.e(TAG, "$deviceDesc sent REBOOT_BOARD timeout $rebootBoardCount times, not board connect, quiting")
                                    rebootBoardCount = 0
                                    seqNumber = -1
                                    sendMessage(Transition.QUIT.ordinal)
                                    return@postDelayed
                                }
                                BaJieLog.d(TAG, "$deviceDesc sent REBOOT_BOARD timeout $rebootBoardCount times, send again")
                                sendMessage(Transition.REBOOT_BOARD.ordinal)
                            }
                        }, 2000)
                    } else if (msg.arg1 == Transition.SWITCH_ANDROID.ordinal) {
                        // No timer here: the board's own AT lines drive the repeats. The seventh
                        // Switch to Android write while the step is still SWITCH_ANDROID triggers
                        // a reopen, which WaitingSerialPortState carries out.
                        switchAndroidCOunt++
                        if (switchAndroidCOunt > 6 && currentMsgType == Transition.SWITCH_ANDROID) {
                            switchAndroidCOunt = 0
                            BaJieLog.d(TAG, "sent SWITCH_ANDROID to $deviceDesc, $switchAndroidCOunt times, re-open $deviceDesc again")
                            sendMessage(Transition.REOPEN_SERIALPORT.ordinal)
                        }
                    } else if (msg.arg1 == Transition.HELLO_BL.ordinal) {
                        // Works the same way for Hello BL: the seventh write without the board
                        // moving on reopens the port.
                        helloBLCount++
                        if (helloBLCount > 6 && currentMsgType == Transition.HELLO_BL) {
                            helloBLCount = 0
                            BaJieLog.d(TAG, "sent HELLO_BL to $deviceDesc, $helloBLCount times, re-open $deviceDesc again")
                            sendMessage(Transition.REOPEN_SERIALPORT.ordinal)
                        }
                    }
                }

                else -> {
                    BaJieLog.d(TAG, "${currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }
            }
            return true
        }
    }

    inner class OpenSerialPortState : State() {
        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * Entered with the OPEN_SERIALPORT that the waiting or closed state deferred. A failure
         * clears seqNumber and moves to the closed state with a deferred QUIT, which that state
         * handles by running onQuitting. The first handshake messages, such as REBOOT_BOARD, pass
         * on to ConnectingBoard.
         */
        override fun processMessage(msg: Message): Boolean {

            when (msg.what) {
                Transition.OPEN_SERIALPORT.ordinal -> {
                    this@Apk2BoardStateMachine.openSerialPort()
                }

                Transition.OPEN_SERIALPORT_SUCCESS.ordinal -> {
                    transitionTo(serialPortIsConnectingState)
                }

                Transition.OPEN_SERIALPORT_FAILURE.ordinal -> {
                    BaJieLog.e(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc processMessage: ${Transition.values().getOrNull(msg?.what!!).toString()}.....")
                    seqNumber = -1
                    this@Apk2BoardStateMachine.deferMessage(obtainMessage(Transition.QUIT.ordinal))
                    this@Apk2BoardStateMachine.transitionTo(serialPortIsClosedState)
                }

                Transition.CLOSED_SERIALPORT.ordinal -> {
                    transitionTo(serialPortIsClosedState)
                }

                Transition.REBOOT_BOARD.ordinal, Transition.AT_COMMAND.ordinal, Transition.HELLO_HOST.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(connectingBoardState)

                }

                Transition.QUIT.ordinal -> {
                    this@Apk2BoardStateMachine.onQuitting()
                }

                else -> {
                    BaJieLog.d(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }
            }

            return true
        }
    }

    inner class RegisteringState : State() {
        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * REGISTER posts REGISTER_RESPONSE without arg1 1, so the reply is written. Once it is
         * written, a 31 s timeout posts REGISTER_RESPONSE with arg1 1. If the step is still
         * REGISTER_RESPONSE at that point, meaning no special heartbeat has arrived, the handshake
         * restarts in ConnectingBoard. A T heartbeat changes the step, so the timeout does
         * nothing.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.REGISTER.ordinal -> {
                    currentMsgType = Transition.REGISTER
                    sendMessage(Transition.REGISTER_RESPONSE.ordinal, msg.obj)
                }

                Transition.REGISTER_RESPONSE.ordinal -> {
                    if (msg.arg1 == 1) {
                        if (currentMsgType == Transition.REGISTER_RESPONSE) {
                            BaJieLog.e(TAG, "$deviceDesc sent REGISTER_RESPONSE timeout, transition to connectingBoardState")
                            transitionTo(connectingBoardState)
                        }
                    } else {
                        currentMsgType = Transition.REGISTER_RESPONSE
                        sendRegisterResponse()
                    }
                }

                Transition.SPECIAL_HEARTBEAT.ordinal -> {
                    deferMessage(msg)
                    transitionTo(specialHeartBeatStateState)
                }

                Transition.SERIALPORT_WRITEN.ordinal -> {
                    when (currentMsgType) {
                        Transition.REGISTER_RESPONSE -> {
                            mainHandler?.postDelayed({
                                sendMessage(Transition.REGISTER_RESPONSE.ordinal, 1)
                            }, 31_000)
                        }

                        else -> {}
                    }
                }

                else -> {
                    BaJieLog.d(TAG, "${currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }
            }

            return true
        }
    }

    inner class WaitingSerialPortState : State() {
        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * As the root, this state returns true for every message, so anything unhandled ends here
         * with a warning. REOPEN_SERIALPORT is handled only here: the port is closed, and
         * OPEN_SERIALPORT is posted 10 s later, which this state or the closed state defers into
         * the open state.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.OPEN_SERIALPORT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(openSerialPortState)
                }

                Transition.CLOSED_SERIALPORT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(serialPortIsClosedState)
                }

                Transition.REOPEN_SERIALPORT.ordinal -> {
                    BaJieLog.d(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc processMessage: ${Transition.values().getOrNull(msg.what).toString()}.....")
                    this@Apk2BoardStateMachine.closeSerialPort(false)
                    mainHandler.postDelayed({
                        this@Apk2BoardStateMachine.sendMessage(Transition.OPEN_SERIALPORT.ordinal)
                    }, 10_000)
                }

                else -> {
                    BaJieLog.w(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                }
            }

            return true
        }
    }

    inner class SerialPortIsClosedState : State() {

        override fun enter() {
        }

        override fun exit() {
        }

        /**
         * A disconnect arrives here deferred, and the port is then closed. The machine returns to
         * waiting only on CLOSED_SERIALPORT_SUCCESS. OPEN_SERIALPORT reopens directly from here,
         * and QUIT runs onQuitting.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.OPEN_SERIALPORT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(openSerialPortState)
                }

                Transition.CLOSED_SERIALPORT.ordinal -> {
                    BaJieLog.d(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc processMessage: ${Transition.values().getOrNull(msg.what).toString()}.....")
                    this@Apk2BoardStateMachine.closeSerialPort(false)
                }

                Transition.CLOSED_SERIALPORT_SUCCESS.ordinal -> {
                    transitionTo(waitingSerialPortState)
                }

                Transition.QUIT.ordinal -> {
                    BaJieLog.d(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc processMessage: ${Transition.values().getOrNull(msg.what).toString()}.....")
                    this@Apk2BoardStateMachine.onQuitting()
                }

                else -> {
                    BaJieLog.d(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }
            }

            return true
        }
    }


    inner class SerialPortIsConnectingState : State() {
        override fun enter() {
            // Each entry starts the handshake by posting REBOOT_BOARD, which the code below defers
            // into ConnectingBoard.
            BaJieLog.w(TAG, "############ $deviceDesc enter SerialPortIsConnectingState ############")
            sendMessage(Transition.REBOOT_BOARD.ordinal)
        }

        override fun exit() {

        }

        /**
         * Hands the first message of each protocol phase to its child state. A disconnect goes to
         * the closed state, server commands are written with a length prefix, and QUIT runs
         * onQuitting.
         */
        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Transition.CLOSED_SERIALPORT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(serialPortIsClosedState)
                }

                Transition.SERIALPORT_WRITEN.ordinal -> {
                    BaJieLog.d(TAG, "$deviceDesc writed serial port:${msg?.obj}")
                }

                Transition.REBOOT_BOARD.ordinal, Transition.AT_COMMAND.ordinal, Transition.HELLO_HOST.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(connectingBoardState)
                }

                Transition.REGISTER.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(registeringState)
                }

                Transition.SPECIAL_HEARTBEAT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(specialHeartBeatStateState)
                }

                Transition.HEARTBEAT.ordinal -> {
                    this@Apk2BoardStateMachine.deferMessage(msg)
                    transitionTo(heartBeatRecyleStateState)
                }

                Transition.SERVER_COMMAND.ordinal -> {
                    sendDataToBackplane(msg.obj as String)
                }

                Transition.QUIT.ordinal -> {
                    onQuitting()
                }

                else -> {
                    BaJieLog.w(TAG, "${this@Apk2BoardStateMachine.currentState.name} $deviceDesc received other: ${Transition.values().getOrNull(msg.what).toString()}")
                    return false
                }
            }
            return true
        }
    }
}
