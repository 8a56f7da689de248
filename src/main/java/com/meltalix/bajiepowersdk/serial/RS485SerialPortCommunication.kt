/*
 * Opens each named port at 115200 baud, writes each outgoing string to every open port, and runs
 * one background thread that polls all ports and hands CRLF-terminated text to
 * ReceivedDataObserver. All state lives in the companion object, so the port map, leftover bytes
 * and flags are shared by every instance. open must run before write, and close clears the running
 * flag and closes the ports. Each write starts a window during which the read loop skips its sleep
 * between ports.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.meltalix.bajiepowersdk.listener.SerialPortCommunicationListener
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.serialbridege.SerialPort
import com.meltalix.bajiepowersdk.utils.BaJieLog

import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

class RS485SerialPortCommunication : SerialPortCommunicationListener {
    override fun open(serialPorts: List<String>) {
        for (slot in serialPorts) {
            try {
                BaJieLog.d(TAG, "open:$slot")
                // A port that fails to open is only logged and left out of the map. If none open,
                // the read thread exits at once because the map is empty.
                val port = SerialPort(slot, 115200)
                serialPortObjMap[slot] = port
            } catch (e: java.lang.Exception) {
                BaJieLog.d(TAG, e)
            }
        }
        isTaskRunning = true
        // 启动读取线程
        Thread(RunSerialPortTask()).start()
    }

    /**
     * 串口发送数据；发送后一段时间内读取线程不做间隔休眠
     */
    override fun write(data: String) {
        isWriteData = true
        // Writes containing "99=" keep the window open for 80 s, others for 5 s. writeDataUntil
        // only moves later, and each delayed check clears isWriteData only if no later write
        // pushed the deadline. Example: writes at 0 s and 3 s give a deadline of 8 s; the check at
        // 5 s leaves the flag set and the one at 8 s clears it.
        val time = if (data.contains("99=")) 80000 else 5000
        val until = SystemClock.uptimeMillis() + time
        if (until > writeDataUntil) writeDataUntil = until
        mainHandler.postDelayed({
            if (SystemClock.uptimeMillis() >= writeDataUntil) isWriteData = false
        }, time.toLong())
        toWrite(data)
    }

    /**
     * 向串口写数据
     */
    private fun toWrite(data: String) {
        try {
            // The same UTF-8 bytes go to every port. An exception ends the loop, so ports after
            // the failing one do not get this message.
            for ((key, value) in serialPortObjMap) {
                BaJieLog.d(TAG, "send to $key , msg: $data ")
                val outputStream = value?.outputStream
                if (outputStream != null) {
                    val msgByte = data.toByteArray(Charsets.UTF_8)
                    outputStream.write(msgByte)
                    outputStream.flush()
                }
            }
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, e)
        }
    }

    override fun close() {
        // The read loop stops at its next check of the flag, and the entries stay in the map.
        isTaskRunning = false
        for ((_, value) in serialPortObjMap) {
            value?.close()
        }
    }

    companion object {
        private const val TAG = "RS485SerialPortCommunication"
        private val mainHandler = Handler(Looper.getMainLooper())
        @Volatile
        private var isTaskRunning = false

        @Volatile
        private var isWriteData = false

        @Volatile
        private var writeDataUntil = 0L
        private var splitData: ByteArray? = null
        /**
         * Bytes after the last CRLF for each port, waiting to be joined with that port's next
         * read.
         */
        private val splitDataMap = HashMap<String?, ByteArray?>()
        private const val splitDeli = "\r\n"
        private val serialPortObjMap = ConcurrentHashMap<String?, SerialPort?>()
        private var instance: RS485SerialPortCommunication? = null

        private fun getInstance(): RS485SerialPortCommunication? {
            if (instance == null) {
                instance = RS485SerialPortCommunication()
            }
            return instance
        }

        @Synchronized
        fun get() = getInstance()!!
    }

    class RunSerialPortTask : Runnable {
        /**
         * Scans backwards for the last CR LF pair and returns the index just after it; for
         * example, bytes "a\r\nb" give 3. A result of -1 means there is no pair.
         */
        private fun lastDelimiterEnd(buff: ByteArray): Int {
            for (i in buff.size - 1 downTo 1) {
                if (buff[i] == 10.toByte() && buff[i - 1] == 13.toByte()) return i + 1
            }
            return -1
        }

        override fun run() {
            while (isTaskRunning && !serialPortObjMap.isEmpty()) {
                for ((key, value) in serialPortObjMap) {
                    // Outside a write window, every port adds a 50 ms pause to each pass.
                    if (!isWriteData) {
                        try {
                            Thread.sleep(50)
                        } catch (e: Exception) {
                        }
                    }
                    var data: ByteArray?
                    val inputStream: InputStream = value?.inputStream ?: run {
                        BaJieLog.d(TAG, "serialPortObj!!.inputStream == null")
                        continue
                    }
                    try {
                        //读取数据
                        val available = inputStream.available()
                        if (available > 0) {
                            var buff = ByteArray(available)
                            val length = inputStream.read(buff)
                            // read may return fewer bytes than available, so the buffer is trimmed
                            // to what was actually read.
                            if (length < available) buff = buff.copyOf(length)
                            // The port's leftover bytes are placed in front of the new ones.
                            splitData = splitDataMap[key]
                            if (splitData != null) {
                                val mergeData = ByteArray(splitData!!.size + length)
                                System.arraycopy(splitData, 0, mergeData, 0, splitData!!.size)
                                System.arraycopy(buff, 0, mergeData, splitData!!.size, length)
                                buff = mergeData
                            }
                            data = null
                            val temp = String(buff, Charsets.UTF_8)
                            // Once "\r\n" appears, the buffer up to the last "\r\n" goes out as
                            // one string and any bytes after it are held. Otherwise the buffer is
                            // held for the next read.
                            if (temp.contains(splitDeli)) {
                                // Example: leftover "AB" and new "C\r\nD" send "ABC\r\n" to the
                                // observer and keep "D" for later.
                                val end = lastDelimiterEnd(buff)
                                ReceivedDataObserver.get().updateSerialPortData(String(buff, 0, end, Charsets.UTF_8))
                                data = if (end < buff.size) buff.copyOfRange(end, buff.size) else null
                            } else {
                                BaJieLog.d(TAG, "注意，有一个数据被分割：$temp")
                                data = buff
                            }
                            splitData = data
                            splitDataMap[key] = data
                        }
                    } catch (e: java.lang.Exception) {
                        BaJieLog.e(TAG, "on read serial port $key has error5:", e)
                    }
                }
            }
        }
    }
}
