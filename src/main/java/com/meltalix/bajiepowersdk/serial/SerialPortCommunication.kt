/*
 * Polls one or more serial ports on a single background thread and reassembles the bytes read into
 * messages, which it hands to ReceivedDataObserver keyed by port name. The companion's transfer
 * string picks the framing rule: length-prefixed frames for "dta", CRLF lines for "bjh", and JSON
 * objects for anything else. Bytes that do not yet form a message are kept per port in
 * serialPortDataMap and joined to the front of the next read. open closes any earlier session,
 * opens each port at 115200 baud and starts the thread. close stops the loop, and the write
 * methods send to one port or to every open port.
 */
package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.serialbridege.SerialPort
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils
import logging.Logger2
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Process-wide serial reader and writer. The reading thread and the callers of open, close and
 * write share serialPortObjMap and serialPortDataMap.
 */
class SerialPortCommunication : BaseSerialPortCommunication() {
    companion object {
        private const val TAG = "SerialPortCommunication"

        /**
         * Read once, when the companion is first initialised, so a later change in BaJiePowerInfo
         * does not switch the framing rule for the running process.
         */
        val transfer: String = BaJiePowerInfo.get().transfer
        /**
         * Created on first read, so get() never sees null here.
         */
        private var instance: SerialPortCommunication? = null
            get() {
                if (field == null) {
                    field = SerialPortCommunication()
                }
                return field
            }

        /**
         * Synchronized, so two threads calling get() at the same time cannot each create an
         * instance through the lazy getter.
         */
        @Synchronized
        fun get(): SerialPortCommunication {
            return instance!!
        }

    }

    /**
     * Cleared by close(). The polling loop checks it once per pass over the ports.
     */
    @Volatile
    var taskRunning = false
    /**
     * The loop compares itself to this reference, so a thread that has been replaced by a later
     * startTask stops at its next check.
     */
    @Volatile
    private var taskThread: Thread? = null
    /**
     * Names passed to the last open(). close() walks this list to close the ports.
     */
    var serialPortList: MutableList<String> = mutableListOf()
    /**
     * Only ports that opened without an exception appear here. The read loop and the write methods
     * iterate this map.
     */
    var serialPortObjMap: ConcurrentHashMap<String, SerialPort> = ConcurrentHashMap()
    /**
     * Bytes carried over per port between reads. A null or missing entry means nothing is pending.
     */
    var serialPortDataMap: MutableMap<String, ByteArray?> = mutableMapOf()

    /**
     * Line framing: delivers CRLF-terminated lines, or requests ended by a blank line when the
     * data starts with "GET". Empty reads are ignored.
     */
    private fun bjhSplitSerialData(
        length: Int,
        element: Map.Entry<String, SerialPort>,
        buffer: ByteArray
    ) {
        // Reads of zero bytes change nothing, including any pending carry-over.
        if (length > 0) {
            var realData: ByteArray
            // The carry-over goes in front of the new bytes: pending "AB" plus a read of "C\r\n"
            // gives "ABC\r\n".
            val serialData = serialPortDataMap[element.key]
            if (serialData == null) {
                realData = buffer
            } else {
                realData = ByteArray(serialData.size + length)
                System.arraycopy(serialData, 0, realData, 0, serialData.size)
                System.arraycopy(buffer, 0, realData, serialData.size, length)
            }

            // Decoded with the platform default charset. Lines are re-encoded as UTF-8 when they
            // are delivered.
            val stringData = String(realData)
            var netLineBreakStr = "\r\n"
            // A request that starts with GET is delivered as one block, up to the blank line,
            // instead of line by line.
            if (stringData.startsWith("GET")) {
                netLineBreakStr = "\r\n\r\n"
            }
            // The bare command strings "+++", "AT" and "+++AT" are delivered at once even without
            // a terminator. Anything else with no terminator is kept whole.
            if (stringData.contains(netLineBreakStr) || stringData.trim()
                    .toString() == "+++" || stringData.trim()
                    .toString() == "AT" || stringData.trim().toString() == "+++AT"
            ) {
                if (stringData.contains(netLineBreakStr)) {
                    // Splitting "A\r\nB\r\nC" gives ["A", "B", "C"]. Blank pieces are skipped,
                    // including the empty piece after a trailing delimiter.
                    val lineDatas = stringData.split(netLineBreakStr)
                    lineDatas.forEachIndexed { index, lineData ->
                        if (lineData.trim().toString().isNotEmpty()) {
                            // When the data ends with the delimiter, the split leaves an empty
                            // last piece, so every real line is handled as a middle piece. A
                            // non-empty last piece is an unfinished line.
                            if (index == lineDatas.size - 1) {
                                if (stringData.trim().toString().endsWith(netLineBreakStr)) {
                                    // A line that holds a run of five spaces is delivered with
                                    // every space removed, not just the run.
                                    if ((lineData + netLineBreakStr).contains("     ")) {
                                        ReceivedDataObserver.get()
                                            .updateSerialPortData(
                                                element.key,
                                                (lineData + netLineBreakStr).replace(
                                                    " ",
                                                    ""
                                                ).toByteArray(charset("utf-8"))
                                            )
                                    } else {
                                        ReceivedDataObserver.get()
                                            .updateSerialPortData(
                                                element.key,
                                                (lineData + netLineBreakStr).toByteArray(charset("utf-8"))
                                            )
                                    }
                                    serialPortDataMap[element.key] = null
                                } else {
                                    // The unfinished tail, "C" in the example above, waits for the
                                    // rest of its line. Because it is handled last, it is what
                                    // stays pending after the earlier pieces cleared the entry.
                                    serialPortDataMap[element.key] =
                                        lineData.toByteArray(charset("utf-8"))
                                }
                            } else {
                                // Each complete line is delivered with its delimiter put back on
                                // the end.
                                if ((lineData + netLineBreakStr).contains("     ")) {
                                    ReceivedDataObserver.get().updateSerialPortData(
                                        element.key,
                                        (lineData + netLineBreakStr).replace(" ", "")
                                            .toByteArray(charset("utf-8"))
                                    )
                                } else {
                                    ReceivedDataObserver.get().updateSerialPortData(
                                        element.key,
                                        (lineData + netLineBreakStr).toByteArray(charset("utf-8"))
                                    )
                                }
                                serialPortDataMap[element.key] = null
                            }
                        }
                    }
                } else {
                    // Only the bare command strings reach here. They are delivered untrimmed,
                    // after the same space rule as lines.
                    if (String(realData).contains("     ")) {
                        ReceivedDataObserver.get().updateSerialPortData(
                            element.key,
                            String(realData).replace(" ", "").toByteArray()
                        )
                    } else {
                        ReceivedDataObserver.get().updateSerialPortData(
                            element.key,
                            String(realData).toByteArray()
                        )
                    }
                    serialPortDataMap[element.key] = null
                }

            } else {
                // No terminator yet: the whole joined buffer waits for the next read.
                serialPortDataMap[element.key] = realData
            }
        }
    }

    /**
     * Splits incoming bytes into binary length-prefixed frames, CRLF lines, or HTTP GET requests.
     * Any leftover is either stored or processed again through a recursive call.
     */
    private fun dtaSplitSerialData(
        element: Map.Entry<String, SerialPort>, length: Int,
        buffer: ByteArray
    ) {
        var realData: ByteArray = buffer
        // Caps the copy length, so a length larger than the buffer cannot run past it.
        var len = Math.min(length, buffer.size)
        try {
            val serialData = serialPortDataMap[element.key]
            if (serialData != null) {
                realData = ByteArray(serialData.size + len)
                System.arraycopy(serialData, 0, realData, 0, serialData.size)
                System.arraycopy(buffer, 0, realData, serialData.size, len)
            }
            var isNeedUp = false
            var isNeedHttp = false
            var dtaDataLength = 0
            // A single byte cannot be checked for the two-byte length prefix, so it waits for more
            // data.
            if (realData.size < 2) {
                serialPortDataMap[element.key] = realData
                return
            } else {
                // Clears the carry-over first. Every path below that keeps data writes it back
                // explicitly.
                serialPortDataMap[element.key] = null
                val msg = String(realData)
                var netLineBreak: ByteArray = "\r\n".toByteArray()
                println("\r\ndtaSplitSerialData:" + ByteUtils.byte2HexPrint(realData) + "\r\nstring:" + msg)
                var rebuildIndex = 0
                // One or two leading CRLF pairs are skipped by starting the frame check at offset
                // 2 or 4. The double pair is only seen when more than four bytes are present.
                if (realData[0].toInt() == '\r'.code.toByte().toInt()
                    && realData[1].toInt() == '\n'.code.toByte().toInt()
                ) {//截断版本
                    if (realData.size > 4 && realData[2].toInt() == '\r'.code.toByte()
                            .toInt() && realData[3].toInt() == '\n'.code.toByte().toInt()
                    ) {
                        rebuildIndex = 4
                    } else {
                        rebuildIndex = 2
                    }
                }
                // dta frame: two length bytes followed by '('
                if (realData.size > rebuildIndex + 3
                    && realData[rebuildIndex + 2] == '('.code.toByte()
                ) {
                    dtaDataLength = (((realData[rebuildIndex].toInt() shl 8) and 0xff00)
                            or (realData[rebuildIndex + 1].toInt() and 0xff))
                    // An incomplete frame is stored whole, including any skipped CRLF prefix, and
                    // is checked again once more bytes arrive.
                    isNeedUp = realData.size >= rebuildIndex + dtaDataLength + 3
                    if (!isNeedUp) {
                        serialPortDataMap[element.key] = realData
                        return
                    }
                } else if (msg.contains("GET ")
                    && msg.contains("http", true)
                    && msg.contains("bin", true)
                ) {
                    netLineBreak = "\r\n\r\n".toByteArray()
                    isNeedHttp = true
                }
                // Data is processed only when it holds the delimiter, is such an HTTP request,
                // holds a complete frame, or starts with "++" or "AT". Anything else waits for the
                // next read.
                if (ByteUtils.contains(realData, netLineBreak) || isNeedHttp || isNeedUp || ((realData[0].toInt() == '+'.code && realData[1].toInt() == '+'.code)
                            || (realData[0].toInt() == 'A'.code && realData[1].toInt() == 'T'.code))
                ) {
                    //继续处理
                } else {
                    BaJieLog.w(
                        TAG,
                        "${element.key} 保留到下一帧处理:" + ByteUtils.byte2HexPrint(realData)
                    )
                    serialPortDataMap[element.key] = realData
                    return
                }

                if (isNeedUp) {
                    // The delivered frame starts at the length bytes, so a skipped CRLF prefix is
                    // dropped and the length bytes are kept.
                    val upLenth: Int =
                        (((realData[rebuildIndex].toInt() shl 8) and 0xff00) or (realData[rebuildIndex + 1].toInt() and 0xff))
                    val upperData: ByteArray = ByteArray(upLenth + 3)
                    System.arraycopy(realData, rebuildIndex, upperData, 0, upLenth + 3)
                    ReceivedDataObserver.get()
                        .updateSerialPortData(element.key, upperData)
                    // Bytes after the frame are fed back in through recursion. For example, with
                    // 10 bytes, offset 0 and length 5, the frame takes 8 bytes and 2 bytes are
                    // processed again.
                    if (realData.size - (rebuildIndex + upLenth + 3) > 0) {
                        val dataLengh = realData.size - (rebuildIndex + upLenth + 3)
                        val reLd: ByteArray = ByteArray(dataLengh)
                        System.arraycopy(
                            realData,
                            rebuildIndex + upLenth + 3,
                            reLd,
                            0,
                            dataLengh
                        )
                        serialPortDataMap[element.key] = null
                        dtaSplitSerialData(element, dataLengh, reLd)
                    } else {
                        serialPortDataMap[element.key] = null
                    }
                } else if (isNeedHttp && !msg.startsWith("GET ")) {
                    val httpSplit = "GET ".toByteArray(charset("ISO-8859-1"))
                    val httpData: MutableList<ByteArray> =
                        ByteUtils.split(realData, httpSplit, false)
                    httpData.forEachIndexed { index, httpLen ->
                        if (httpLen.isNotEmpty()) {
                            if (index == 0) {
                                ReceivedDataObserver.get()
                                    .updateSerialPortData(element.key, httpData[index])
                                serialPortDataMap[element.key] = null
                            } else {
                                val reData = ByteArray(httpData[index].size + "GET ".length)
                                val reHttp = "GET ".toByteArray(charset("ISO-8859-1"))
                                System.arraycopy(reHttp, 0, reData, 0, reHttp.size)
                                System.arraycopy(
                                    httpData[index],
                                    0,
                                    reData,
                                    "GET ".length,
                                    httpData[index].size
                                )
                                serialPortDataMap[element.key] = null
                                dtaSplitSerialData(element, httpData[1].size, reData)
                            }
                        }
                    }
                } else if (ByteUtils.contains(realData, netLineBreak)) {
                    val msgData = ByteUtils.split(realData, netLineBreak, true)
                    msgData.forEachIndexed { index, messageLen ->
                        if (messageLen.isNotEmpty()) {
                            // The last piece is delivered only when the data ends with the
                            // delimiter. Otherwise it becomes the carry-over.
                            if (index == msgData.size - 1) {
                                if (ByteUtils.endsWith(realData, netLineBreak)) {
                                    ReceivedDataObserver.get()
                                        .updateSerialPortData(element.key, msgData[index])
                                    serialPortDataMap[element.key] = null
                                } else {
                                    serialPortDataMap[element.key] = msgData[index]
                                }
                            } else {
                                ReceivedDataObserver.get()
                                    .updateSerialPortData(element.key, msgData[index])
                                serialPortDataMap[element.key] = null
                            }
                        }
                    }
                } else {
                    // Reached when the data starts with "++" or "AT", or is a GET request with no
                    // blank line yet. It is delivered whole.
                    ReceivedDataObserver.get().updateSerialPortData(element.key, realData)
                    serialPortDataMap[element.key] = null
                }
            }
        } catch (e: Exception) {
            // The exception is only logged. The carry-over stays as it was when the error
            // occurred.
            BaJieLog.e(TAG, e)
        }
    }

    /**
     * JSON framing for all other transfer modes: buffered data is delivered once it parses as a
     * JSON object, and kept for the next read otherwise, until a line ends without it parsing.
     */
    private fun otherSplitSerialData(
        element: Map.Entry<String, SerialPort>,
        length: Int,
        buffer: ByteArray
    ) {
        // With no carry-over, the new read is tested on its own. Otherwise the joined bytes are
        // tested.
        val serialData = serialPortDataMap[element.key]
        if (serialData == null) {
            // A read of 4095 bytes or more must parse as JSON to be delivered. If it does not, the
            // read is stored and joined with the next one.
            if (length >= 4095) {
                try {
                    JSONObject(String(buffer))
                    ReceivedDataObserver.get().updateSerialPortData(element.key, buffer)
                    serialPortDataMap[element.key] = null
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    serialPortDataMap[element.key] = buffer
                }
            } else {
                val msg = String(buffer).trim()
                // A read without '{' is passed on at once, with no JSON check.
                if (msg.contains("{", true)) {
                    try {
                        JSONObject(String(buffer))
                        ReceivedDataObserver.get().updateSerialPortData(element.key, buffer)
                        serialPortDataMap[element.key] = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            // Second try: the first (trimmed length − 4) bytes of the untrimmed
                            // buffer are parsed. For a 20-byte trimmed text, that is buffer bytes
                            // 0–15. If they parse, the full buffer is still delivered.
                            val sData: ByteArray = msg.toByteArray().let { byteArray ->
                                val newArray = ByteArray(byteArray.size - 4)
                                System.arraycopy(buffer, 0, newArray, 0, byteArray.size - 4)
                                newArray
                            }
                            JSONObject(String(sData))
                            ReceivedDataObserver.get()
                                .updateSerialPortData(element.key, buffer)
                            serialPortDataMap[element.key] = null
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            serialPortDataMap[element.key] = buffer
                        }
                    }
                } else {
                    ReceivedDataObserver.get().updateSerialPortData(element.key, buffer)
                    serialPortDataMap[element.key] = null
                }
            }
        } else {
            // Joins the carry-over and the new read, then applies the same two parse attempts to
            // the result.
            val realData = ByteArray(serialData.size + length)
            System.arraycopy(serialData, 0, realData, 0, serialData.size)
            System.arraycopy(buffer, 0, realData, serialData.size, length)
            try {
                JSONObject(String(realData))
                ReceivedDataObserver.get().updateSerialPortData(element.key, realData)
                serialPortDataMap[element.key] = null
            } catch (e2: Exception) {
                e2.printStackTrace()
                try {
                    val sData: ByteArray =
                        String(realData).trim().toByteArray().let { byteArray ->
                            val newArray = ByteArray(byteArray.size - 4)
                            System.arraycopy(realData, 0, newArray, 0, byteArray.size - 4)
                            newArray
                        }
                    JSONObject(String(sData))
                    ReceivedDataObserver.get().updateSerialPortData(element.key, realData)
                    serialPortDataMap[element.key] = null
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    // A board writes one JSON object a line: once the new read ends a line and
                    // the joined text still does not parse, the carry-over is broken, and the new
                    // read is taken on its own.
                    if (String(buffer).contains('\n')) {
                        serialPortDataMap[element.key] = null
                        otherSplitSerialData(element, length, buffer)
                    } else {
                        serialPortDataMap[element.key] = realData
                    }
                }
            }
        }
    }

    private fun startTask() {
        // Waits for the previous reading thread to finish before starting a new one. Skipping the
        // join on the current thread avoids waiting on itself forever.
        val oldThread = taskThread
        if (oldThread != null && oldThread !== Thread.currentThread()) {
            oldThread.join()
        }
        taskRunning = true
        BaJieLog.d(TAG, "serialPortObjMapSize:${serialPortObjMap.size}")
        taskThread = Thread {
            // The loop ends when close() clears taskRunning, when another startTask replaces this
            // thread, or when no open ports remain.
            while (taskRunning && taskThread === Thread.currentThread()) {
                if (serialPortObjMap.isEmpty()) {
                    break
                }
                // Sleeps 50 ms before each port, so one pass over three ports takes at least 150
                // ms.
                serialPortObjMap.forEach { element ->
                    try {
                        Thread.sleep(50L)
                    } catch (e: Exception) {
                    }
                    if (element.value.inputStream == null) {
                        BaJieLog.d(TAG, "element.value.inputStream == null :" + element.key)
                    } else {
                        val inputStream: InputStream? = element.value.inputStream
                        try {
                            // available() sizes the buffer. read can return fewer bytes or -1, so
                            // the length is clamped to zero and the buffer is cut down to match.
                            val size = inputStream!!.available()
                            if (size > 0) {
                                var buffer = ByteArray(size)
                                val length = maxOf(inputStream.read(buffer), 0)
                                if (length < size) buffer = buffer.copyOf(length)
                                // The checks ignore case and run in order, so a transfer string
                                // that contains both "dta" and "bjh" uses dta framing.
                                if (transfer.contains("dta", true)) {
                                    dtaSplitSerialData(element, length, buffer)
                                } else if (transfer.contains("bjh", true)) {
                                    bjhSplitSerialData(length, element, buffer)
                                } else {
                                    otherSplitSerialData(element, length, buffer)
                                }

                            }
                        } catch (e: Exception) {
                            BaJieLog.e(TAG, "on read serial port ${element.key} has error5:", e)
                        }
                    }
                }
            }
        }
        taskThread?.start()
    }

    override fun open(serialPorts: List<String>) {
        // Closes the ports of any earlier session and stops its loop. startTask then waits for
        // that thread before starting a new one.
        close()
        serialPortList = mutableListOf()
        serialPortList.addAll(serialPorts)
        serialPortObjMap = ConcurrentHashMap()
        // Pending carry-over from an earlier session is dropped.
        serialPortDataMap = mutableMapOf()
        serialPortList.forEach { serialPort ->
            try {
                BaJieLog.d(TAG, "open：$serialPort")
                // Fixed at 115200 baud. A port that fails to open is logged and skipped, and does
                // not get an entry in serialPortObjMap.
                val mSerialPort = SerialPort(serialPort, 115200)
                serialPortObjMap[serialPort] = mSerialPort;
            } catch (e: Exception) {
                BaJieLog.e(TAG, "open $serialPort error", e)
            }
        }
        // If no port opened, the new thread finds an empty map and ends straight away.
        startTask()
    }

    override fun open(serialPort: String) {
        open(listOf(serialPort))
    }


    /**
     * Closes the listed ports and stops the loop. The list and the carry-over map are kept until
     * the next open replaces them.
     */
    override fun close() {
        if (serialPortList.isNotEmpty()) {
            serialPortList.forEach {
                BaJieLog.d(TAG, "$it closeSerialPort")
                val mSerialPort = serialPortObjMap[it]
                mSerialPort?.close()
            }
        }
        taskRunning = false
        // An empty map also makes the loop's empty check break out on its next pass.
        serialPortObjMap = ConcurrentHashMap()
    }

    /**
     * Closes and forgets one port, including its carry-over. Reading continues for the remaining
     * ports, and the loop ends once none are left.
     */
    override fun close(serialPort: String) {
        serialPortObjMap[serialPort]?.close()
        serialPortObjMap.remove(serialPort)
        serialPortDataMap.remove(serialPort)
    }

    /**
     * Every open port is written, even after one fails. The result is true only if every write
     * succeeded: if port A fails and port B succeeds, it returns false.
     */
    override fun write(data: String?): Boolean {
        var flag = true
        serialPortObjMap.forEach {
            flag = if (flag) {
                write(it.key, data)
            } else {
                write(it.key, data)
                flag
            }
        }
        return flag
    }

    /**
     * Sends UTF-8 text to one named port.
     */
    override fun write(serialPort: String?, data: String?): Boolean {
        BaJieLog.d(TAG, "send to $serialPort $data")
        try {
            var outputStream: OutputStream? = null
            serialPortObjMap[serialPort]?.apply {
                outputStream = this.outputStream
            }
            outputStream?.apply {
                // A port that is not in the map (not open) gets nothing and returns false.
                write(if (data != null) data.toByteArray(StandardCharsets.UTF_8) else null)
            }
            // Flushes after the write so the bytes are not left in a buffer.
            serialPortObjMap[serialPort]?.apply {
                this.outputStream?.flush()
            }
            // True when the port was in the map and the write and flush raised no exception.
            return outputStream != null
        } catch (e: Exception) {
            BaJieLog.e(TAG, e)
        }
        return false
    }

    /**
     * Same rule as the text overload: all ports are written, and the result is true only if every
     * write succeeded.
     */
    override fun write(data: ByteArray?): Boolean {
        var flag = true
        serialPortObjMap.forEach {
            flag = if (flag) {
                write(it.key, data)
            } else {
                write(it.key, data)
                flag
            }
        }
        return flag
    }

    override fun write(serialPort: String?, data: ByteArray?): Boolean {
        // Data must not be null. The !! runs before the try, so a null throws to the caller
        // instead of returning false.
        BaJieLog.d(TAG, "send to $serialPort, msg: ${String(data!!)}")
        // Exact equality here, unlike the case-insensitive contains used for framing, so the hex
        // log appears only when transfer is exactly "dta".
        if (transfer == "dta") {
            Logger2.log(" bytes:", ByteUtils.byte2HexPrint(data), TAG)
        }
        try {
            var outputStream: OutputStream? = null
            serialPortObjMap[serialPort]?.apply {
                outputStream = this.outputStream
            }
            outputStream?.apply {
                write(data)
            }
            serialPortObjMap[serialPort]?.apply {
                this.outputStream?.flush()
            }
            return outputStream != null
        } catch (e: Exception) {
            BaJieLog.e(TAG, e)
        }
        return false
    }
}
