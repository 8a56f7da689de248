/*
 * Emulates a cellular modem on a serial port for a board that sends AT commands and
 * length-prefixed protobuf frames. Raw bytes from onReceivedSerialPortData go to
 * dtaSplitSerialData, which joins them with bytes left over for the same port and cuts them into
 * whole frames or lines. Each piece goes to receivedSerialPortData, which routes AT text and HTTP
 * GET lines to processATCommand and binary frames to the subclass's processProtobuf. A two-state
 * machine drives the session: INIT_BOARD moves it into NoCarrierCloseState, and only there does
 * NO_CARRIER_CLOSE emit the hang-up replies. The isUpdate flag, set and cleared by AT commands,
 * decides whether firmware GET requests reach DTAUpdateTool.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Message
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.constants.DTACommand
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.socket.DTAUpdateTool
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.JsonUtils
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseDTAStateMachine(name: String) : BaseProtobufStateMachine(name) {

    /**
     * Both states are built once and registered in init; transitionTo needs these same instances.
     */
    private val defaultState = DefaultState()
    private val noCarrierCloseState = NoCarrierCloseState()

    /**
     * In the shown code this flag and isSendGCount are only reset, on NO_CARRIER_CLOSE.
     */
    var isReceiveS = false
    var isSendGCount = 0
    /**
     * Set by AT+QHTTPURL, AT+CFREAD and socket opens to port 80, port 443 or with three fields.
     * Cleared by a "+++" prefix and by other socket opens. A GET for a .bin or .ebin file is
     * handed to DTAUpdateTool only while this is true.
     */
    var isUpdate = false

    inner class DefaultState : State() {

        override fun enter() {
            BaJieLog.d(TAG, "DefaultState enter")
        }

        /**
         * Returns true for every message, so nothing is passed on. Only INIT_BOARD has an effect
         * here; NO_CARRIER_CLOSE arriving before INIT_BOARD is logged and dropped.
         */
        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "DefaultState what name=" + DTACommand.valueOfName(msg.what))
            if (msg.what == DTACommand.INIT_BOARD.commandValue) {
                // The transition is queued before initBoard runs, so the move to the child state
                // does not wait for initBoard to finish.
                transitionTo(noCarrierCloseState)
                initBoard()
            }
            return true
        }

        override fun exit() {
            BaJieLog.d(TAG, "DefaultState exit")
        }
    }

    inner class NoCarrierCloseState : State() {

        override fun enter() {
            BaJieLog.d(TAG, "NoCarrierCloseState enter")

        }

        /**
         * Handles only NO_CARRIER_CLOSE and also returns true for everything else, so its parent
         * DefaultState never sees messages while this state is active.
         */
        override fun processMessage(msg: Message): Boolean {
            BaJieLog.w(TAG, "NoCarrierCloseState what name=" + DTACommand.valueOfName(msg.what))
            if (msg.what == DTACommand.NO_CARRIER_CLOSE.commandValue) {
                isReceiveS = false
                isSendGCount = 0
                // "NO CARRIER" goes out at once and "CLOSED" 80 ms later on mainHandler, so the
                // board gets two separate lines.
                sendSerialPortData("NO CARRIER\r\n")
                mainHandler.postDelayed({
                    sendSerialPortData("CLOSED\r\n")
                }, 80)
            }
            return true
        }

        override fun exit() {
            BaJieLog.d(TAG, "NoCarrierCloseState exit")
        }
    }

    init {
        addState(defaultState)
        // NoCarrierCloseState is a child of defaultState; the machine starts in the parent.
        addState(noCarrierCloseState, defaultState)
        setInitialState(defaultState)
    }

    override val isSerialPortMessage
        get() = false

    /**
     * Posting NO_CARRIER_CLOSE here only has an effect once INIT_BOARD has moved the machine into
     * NoCarrierCloseState.
     */
    override fun initFirstCommand() {
        sendMessage(DTACommand.NO_CARRIER_CLOSE.commandValue)
    }

    override fun onInit() {
        sendMessage(DTACommand.INIT_BOARD.commandValue)
    }

    /**
     * Every received chunk goes through the splitter; nothing is parsed directly here.
     */
    override fun onReceivedSerialPortData(portName: String, data: ByteArray) {
        dtaSplitSerialData(portName, data.size, data)
    }

    /**
     * Holds, per port name, the bytes not yet dispatched. A null value means nothing is pending.
     * Each call of dtaSplitSerialData consumes the entry before deciding what to keep.
     */
    private val serialPortDataMap = LinkedHashMap<String, ByteArray?>()


    @Throws(JSONException::class)
    abstract fun processProtobuf(portName: String, data: ByteArray)

    @Throws(JSONException::class)
    private fun receivedSerialPortData(
        portName: String, data: ByteArray
    ) {
        BaJieLog.d(
            TAG, "onReceivedSerialPortData serialPort:" + portName + " data:" + String(
                data, Charsets.ISO_8859_1
            ) + "\r\n bytes: " + ByteUtils.byte2HexPrint(data)
        )
        // ISO_8859_1 maps each byte to one char, so string offsets match byte offsets for the
        // prefix checks.
        var s = String(data, Charsets.ISO_8859_1)

        // A leading "+++" is dropped, and any pending update state ends, before the text is
        // routed.
        if (s.startsWith("+++")) {
            s = s.substring(3)

            if (isUpdate) {
                isUpdate = false
            }
        }

        if (s.startsWith("AT")) {
            processATCommand(portName, s)
        } else if (s.startsWith("GET ") || s.contains("http", true) && s.contains("bin", true)) {
            setRegisteredDefault()
            processATCommand(portName, s)
        } else {
            // Scans for frames of two big-endian length bytes and a 0x28 marker. Example: 00 02 28
            // AA BB gives length 2, and 5 ≥ 0+2+3, so all 5 bytes go to processProtobuf and i
            // becomes 5.
            var i = 0
            while (i < data.size) {
                // Not a frame start (the marker is missing, or no more than 3 bytes remain): a
                // "+++" run is skipped whole, and any other byte is skipped singly.
                if (data.size <= i + 3 || data[i + 2] != 0x28.toByte()) {
                    if (data.size >= i + 3 && data[i] == 0x2B.toByte() && data[i + 1] == 0x2B.toByte() && data[i + 2] == 0x2B.toByte()) {
                        i += 3
                    } else {
                        i++
                    }
                    continue
                }
                var length =
                    (data[i + 1].toInt() and 0xFF) or ((data[i].toInt() shl 8) and 0xFF00)
                // A frame shorter than its declared length is not dispatched, but i still jumps
                // past length+3, so the rest of this buffer is skipped.
                if (data.size >= i + length + 3) {
                    processProtobuf(portName, data.copyOfRange(i, i + length + 3))
                }
                length += 3
                i += length
            }
        }
    }

    /**
     * First tries exact replies on the trimmed text. If none match, it falls to the substring
     * checks below, which ignore case and run in order, so earlier checks win.
     */
    private fun processATCommand(serialPort: String, data: String) {
        when (data.trim()) {
            "AT+CCID" -> {
                // The CCID comes from NetSignalManager; AT+QCCID below returns the same value
                // under another prefix.
                sendSerialPortData("\r\n+CCID: " + NetSignalManager.get().CCID + "\r\nOK\r\n")
                return
            }

            "AT" -> {
                NettyUtils.setSupportRetry(true)
                sendSerialPortData("\r\nAT\r\nOK\r\n")
                return
            }

            "ATE0", "AT+CREG=1", "AT+CGREG=1", "AT+QIDEACT=1", "AT+QICLOSE=0", "AT+QIACT=1" -> {
                // Each of these commands calls NettyUtils.destroy before answering OK.
                NettyUtils.destroy()
                sendSerialPortData("\r\nOK\r\n")
                return
            }

            "AT+CPIN?" -> {
                sendSerialPortData("\r\n+CPIN: READY\r\nOK\r\n")
                return
            }

            "AT+CGMM" -> {
                sendSerialPortData("\r\n+CGMM: EC200S\r\nOK\r\n")
                return
            }

            "AT+CGSN" -> {
                sendSerialPortData("\r\n888622058722888\r\nOK\r\n")
                return
            }

            "AT+CIMI" -> {
                sendSerialPortData(
                    "\r\n" + DeviceUtils.getSimCardId(BaJieGlobal.context) + "\r\nOK\r\n"
                )
                return
            }

            "AT+QCCID" -> {
                sendSerialPortData(
                    "\r\n+QCCID: " + NetSignalManager.get().CCID + "\r\nOK\r\n"
                )
                return
            }

            "AT+COPS?" -> {
                sendSerialPortData("\r\n+COPS: 0,0,\"CHINA MOBILE\",7\r\nOK\r\n")
                return
            }

            "AT+CGREG?" -> {
                sendSerialPortData("\r\n+CGREG: 1,1\r\nOK\r\n")
                return
            }

            "AT+CIPCLOSE=0" -> {
                sendSerialPortData("\r\nOK\r\n+CIPCLOSE: 0,0\r\n")
                return
            }

            "AT+NETOPEN" -> {
                sendSerialPortData("\r\n+NETOPEN:1\r\nOK\r\n")
                return
            }

            "AT+QLTS" -> {
                // Example: the pattern gives "2024/01/02,10:00:00 +0800". Splitting on the space
                // leaves "+0800", which gives 800/100*4 + 0/15 = 32 quarter hours, sent as "+32".
                // For "-0530": -5*4 + (-30/15) = -22.
                val java = SimpleDateFormat("yyyy/MM/dd,HH:mm:ss Z", Locale.CHINA)
                val s = java.format(Date()).split(' ')
                sendSerialPortData(
                    "\r\n+QLTS: \"" + s[0] + String.format(
                        Locale.CHINA, "%+02d", s[1].toInt() / 100 * 4 + s[1].toInt() % 100 / 15
                    ) + ",0\"\r\nOK\r\n"
                )
                return
            }

            "AT+CGMR" -> {
                sendSerialPortData("\r\nWIFI\r\nOK\r\n")
                return
            }

            "AT+CSQ" -> {
                sendSerialPortData("\r\n+CSQ: " + NetSignalManager.get().RSSI + ",31\r\nOK\r\n")
                return
            }
        }

        // Handles commands with parameters that the exact match cannot see, such as
        // AT+QHTTPURL=... or AT+NETOPEN with arguments.
        if (data.contains("AT+QHTTPURL", true)) {
            sendSerialPortData("\r\nCONNECT\r\n")
            this.isUpdate = true
        } else if (data.contains("AT+QICSGP", true) || data.contains(
                "AT+QFDEL", true
            ) || data.contains("AT+QFLDS", true)
        ) {
            sendSerialPortData("\r\nOK\r\n")
        } else if (data.contains("AT+QHTTPCFG", true) || data.contains(
                "AT+QHTTPSTOP", true
            )
        ) {
            sendSerialPortData("\r\nOK\r\n")
        } else if (data.contains("AT+NETOPEN", true)) {
            sendSerialPortData("\r\n+NETOPEN:1\r\nOK\r\n")
        } else if (data.contains("AT+CIOPEN", true) || data.contains(
                "AT+QIOPEN", true
            ) || data.contains("AT+CIPSTART", true)
        ) {
            // Example: AT+QIOPEN=1,0,"TCP","h",80,0,1 splits into seven fields, with the host at
            // index 3 and port 80 at index 4. A non-numeric port throws, and dtaSplitSerialData's
            // catch logs it.
            val split = data.split(",")
            if (split.size >= 5) {
                val ip = split[3]
                val domain = ip.replace("\"".toRegex(), "")
                val port = split[4].toInt()
                if (port == 80 || port == 443) {
                    this.isUpdate = true
                    DTAUpdateTool.checkSerialPortData(serialPort, data)
                } else {
                    this.isUpdate = false
                    sendSerialPortData("\r\nCONNECT\r\n")
                }
            } else if (split.size == 3) {
                this.isUpdate = true
                DTAUpdateTool.checkSerialPortData(serialPort, data)
            } else {
                this.isUpdate = false
                sendSerialPortData("\r\nCONNECT FAIL\r\n")
            }
        } else if (data.contains("AT+CFREAD=", true)) {
            sendSerialPortData("\r\nCONNECT\r\n")
            this.isUpdate = true
        } else if (data.contains("GET", true) && (data.contains(
                ".bin", true
            ) || data.contains(".ebin", true)) && this.isUpdate
        ) {
            BaJieLog.d(TAG, "下载DTA升级中")
            DTAUpdateTool.checkSerialPortData(serialPort, data)
        } else if (data.contains("AT", true)) {
            sendSerialPortData("\r\nOK\r\n")
        }
    }


    override fun connectRegisterServer() {
    }

    /**
     * Posts NO_CARRIER_CLOSE only when the base reconnect succeeds, yet always reports true to its
     * caller.
     */
    override fun onReconnect(): Boolean {

        val result = super.onReconnect()
        if (result) {
            sendMessage(DTACommand.NO_CARRIER_CLOSE.commandValue)
        }
        return true
    }

    /**
     * 发送协议的Json数据
     */
    fun sendDtaSerialPortJsonData(data: String?) {
        if (data.isNullOrBlank()) {
            return
        }
        // The JSON text is converted to protobuf bytes before it goes to the port.
        sendSerialPortData(JsonUtils.jsonStr2ProtobufByteArray(data))
    }


    private fun dtaSplitSerialData(
        portName: String, count: Int, buffer: ByteArray
    ) {
        var count = count
        var destBuf = buffer
        // The count is capped at the buffer size, so the copy below never reads past the new
        // chunk.
        count = Math.min(count, buffer.size)
        try {
            var residue = serialPortDataMap[portName]
            if (null != residue) {
                destBuf = ByteArray(residue.size + count)
                System.arraycopy(residue, 0, destBuf, 0, residue.size)
                System.arraycopy(buffer, 0, destBuf, residue.size, count)
            }
            // Fewer than two bytes cannot be inspected (the checks below read index 1), so they
            // are kept for the next call.
            if (destBuf.size < 2) {
                serialPortDataMap[portName] = destBuf
                return
            } else {
                serialPortDataMap[portName] = null
            }
            // UTF-8 text is used only for the GET/http/bin search; frames are handled as bytes.
            val destString = String(destBuf, Charsets.UTF_8)
            println(
                "\r\ndtaSplitSerialData:" + ByteUtils.byte2HexPrint(
                    destBuf
                ) + "\r\nstring:" + destString
            )
            var endBytes = "\r\n".toByteArray(Charsets.ISO_8859_1)
            var offset = 0
            // Skips one or two leading CRLFs when looking for a frame header. The offset is used
            // only by the binary-frame branch; other branches still see the CRLFs.
            if (destBuf[0] == 0x0D.toByte() && destBuf[1] == 0x0A.toByte()) {
                if (destBuf.size > 4 && destBuf[2] == 0x0D.toByte() && destBuf[3] == 0x0A.toByte()) {
                    offset = 4
                } else {
                    offset = 2
                }
            }
            var isATSend = false
            var isGet = false
            var dataFrameLength = 0
            var dataLength: Int
            if ((destBuf.size > offset + 3 && destBuf[offset + 2] == 0x28.toByte())) {
                dataFrameLength =
                    (destBuf[offset + 1].toInt() and 0xFF) or (
                            (destBuf[offset].toInt() shl 8) and 0xFF00)
                // True only when the whole frame, header included, is already in the buffer.
                isATSend = destBuf.size >= offset + dataFrameLength + 3
            } else if ((destString.contains("GET ") && destString.contains(
                    "http", true
                ) && destString.contains("bin", true))
            ) {
                isGet = true
                // 含 GET、http 和 bin 的数据 按照 \r\n\r\n 进行分包
                endBytes = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)
            }
            // Keeps the buffer when there is no line end, no complete frame and no GET, and it
            // starts with neither "++" nor "AT" (0x2B 0x2B, 0x41 0x54 in ASCII). An incomplete
            // binary frame ending without CRLF therefore waits for more bytes.
            if (!ByteUtils.contains(destBuf, endBytes) && !isATSend && !isGet && !((destBuf[0] == 0x2B.toByte() && destBuf[1] == 0x2B.toByte())) && !((destBuf[0] == 0x41.toByte() && destBuf[1] == 0x54.toByte()))) {
                BaJieLog.w(
                    TAG,
                    portName + " 保留到下一帧处理:" + ByteUtils.byte2HexPrint(
                        destBuf
                    )
                )
                serialPortDataMap[portName] = destBuf
                return
            }
            if (isATSend) {
                dataLength = dataFrameLength + 3
                val newData = ByteArray(dataLength)
                // Copies exactly one frame starting at offset. Any bytes after it are split again
                // recursively, so one chunk can yield several frames.
                System.arraycopy(destBuf, offset, newData, 0, dataLength)
                receivedSerialPortData(portName, newData)
                var pos = offset + dataFrameLength + 3
                if (destBuf.size - pos > 0) {
                    dataLength = destBuf.size - pos
                    val residueData = ByteArray(dataLength)
                    System.arraycopy(destBuf, pos, residueData, 0, dataLength)
                    serialPortDataMap[portName] = null
                    dtaSplitSerialData(portName, dataLength, residueData)
                } else {
                    serialPortDataMap[portName] = null
                }
            } else if (isGet && !destString.startsWith("GET ")) {
                val getBytes = "GET ".toByteArray(Charsets.ISO_8859_1)
                val splitArray = ByteUtils.split(destBuf, getBytes, false)
                for (i in splitArray.indices) {
                    if (splitArray[i].size != 0) {
                        if (i == 0) {
                            receivedSerialPortData(portName, splitArray[i])
                            serialPortDataMap[portName] = null
                        } else {
                            val newBytes = ByteArray(splitArray[i].size + 4)
                            val getBytes2 =
                                "GET ".toByteArray(Charsets.ISO_8859_1)
                            System.arraycopy(getBytes2, 0, newBytes, 0, 4)
                            System.arraycopy(
                                splitArray[i],
                                0,
                                newBytes,
                                4,
                                splitArray[i].size
                            )
                            serialPortDataMap[portName] = null
                            dtaSplitSerialData(portName, splitArray[1].size, newBytes)
                        }
                    }
                }
            } else if (ByteUtils.contains(destBuf, endBytes)) {
                // Every piece except the last is complete. The last one is dispatched only if the
                // buffer ends with the delimiter; otherwise it becomes the pending residue.
                val splitArray = ByteUtils.split(destBuf, endBytes, true)
                for (i in splitArray.indices) {
                    if (splitArray[i].size != 0) {
                        if (i == splitArray.size - 1) {
                            if (ByteUtils.endsWith(destBuf, endBytes)) {
                                receivedSerialPortData(portName, splitArray[i])
                                serialPortDataMap[portName] = null
                            } else {
                                serialPortDataMap[portName] = splitArray[i]
                            }
                        } else {
                            receivedSerialPortData(portName, splitArray[i])
                            serialPortDataMap[portName] = null
                        }
                    }
                }
            } else {
                // Reached when the buffer starts with "++" or "AT" but has no delimiter and no
                // frame: the whole buffer is dispatched as is.
                receivedSerialPortData(portName, destBuf)
                serialPortDataMap[portName] = null
            }
        } catch (e: Exception) {
            // Errors from parsing or dispatch are logged and not rethrown, so one bad chunk does
            // not stop later reads.
            BaJieLog.e(TAG, e)
        }
    }
}
