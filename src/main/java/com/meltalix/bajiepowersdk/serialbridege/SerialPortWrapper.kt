/*
 * Wraps one of two serial back ends, a jSerialComm port or a SerialPort read through its streams,
 * and hands received bytes to a single SerialPortDataListener. For jSerialComm, addDataListener
 * registers an inner listener whose events go to handleSerialEvent, which forwards data and
 * debounces disconnects. For the other back end it starts a thread that polls the input stream.
 * The running, errorReported, lastDisconnectTime and disconnectCount fields are shared between
 * those callbacks and closePort, which stops polling and clears the error flag.
 */
package com.meltalix.bajiepowersdk.serialbridege

import com.fazecast.jSerialComm.SerialPortEvent
import com.fazecast.jSerialComm.SerialPortMessageListener
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import java.io.InputStream

/**
 * addDataListener, writeBytes and closePort use isJSerialPort to choose which of the two nullable
 * ports they act on.
 */
class SerialPortWrapper(
    val isJSerialPort: Boolean,
    val serialPort: SerialPort?,
    val jSerialPort: com.fazecast.jSerialComm.SerialPort?
) {
    @Volatile
    private var running: Boolean = false
    /**
     * Lets the polling thread report one read error and then stop on the next one.
     */
    private var errorReported = false
    private var dataListener: SerialPortDataListener? = null
    /**
     * Time of the last counted disconnect; disconnect events within 12 s of it are dropped.
     */
    @Volatile
    private var lastDisconnectTime: Long = 0
    /**
     * Counts disconnects in a row; any non-disconnect event resets it.
     */
    private var disconnectCount = 0

    fun addDataListener(portName: String, isSerialPortMessage: Boolean, listener: SerialPortDataListener) {
        // Stored before registering so handleSerialEvent can forward data from the first event.
        this.dataListener = listener
        if (isJSerialPort) {
            jSerialPort?.addDataListener(createSerialPortDataListener(portName, isSerialPortMessage))
        } else {
            startReading(portName, listener)
        }
    }
    fun createSerialPortDataListener(portName: String, isSerialPortMessage: Boolean): com.fazecast.jSerialComm.SerialPortDataListener =
        if (isSerialPortMessage) {
            BoardSerialPortMessageListener(portName)
        } else {
            BoardSerialPortListener(portName)
        }

    inner class BoardSerialPortMessageListener(val portName: String) : SerialPortMessageListener {
        override fun serialEvent(event: SerialPortEvent?) {
            handleSerialEvent(portName, event)
        }

        override fun getListeningEvents() = listeningEvents()

        /**
         * jSerialComm splits incoming bytes on CR LF, and since delimiterIndicatesEndOfMessage
         * returns true each delivered message ends with that pair.
         */
        override fun getMessageDelimiter(): ByteArray {
            return byteArrayOf(
                ('\r').code.toByte(),
                ('\n').code.toByte()
            )
        }

        override fun delimiterIndicatesEndOfMessage(): Boolean {
            return isDelimiterIndicatesEndOfMessage()
        }
    }

    inner class BoardSerialPortListener(private val portName: String) : com.fazecast.jSerialComm.SerialPortDataListener {
        override fun serialEvent(event: SerialPortEvent?) {
            handleSerialEvent(portName, event)
        }

        override fun getListeningEvents() = listeningEvents()
    }

    fun isDelimiterIndicatesEndOfMessage(): Boolean {
        return true
    }

    fun listeningEvents(): Int {
        // Only data and disconnect events reach serialEvent, so handleSerialEvent treats every
        // non-disconnect event as data.
        return com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_DATA_RECEIVED or com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_PORT_DISCONNECTED
    }

    private fun handleSerialEvent(portName: String, serialPortEvent: SerialPortEvent?) {
        if (serialPortEvent != null &&
            serialPortEvent.eventType == com.fazecast.jSerialComm.SerialPort.LISTENING_EVENT_PORT_DISCONNECTED) {
            // With a disconnect recorded at t=0, one at t=5000 is ignored and leaves the count
            // alone, while one at t=13000 is counted.
            if (System.currentTimeMillis() - this@SerialPortWrapper.lastDisconnectTime < 12000L) {
                return
            }

            BaJieLog.e(TAG, "$portName disconnect serial port")
            // After nine counted disconnects the count is 9, so the tenth asks the observer to
            // restart the app instead of counting; lastDisconnectTime is not updated on this path.
            if (this@SerialPortWrapper.disconnectCount > 8) {
                Serial2TcpTransferObserver.get().rebootApp("串口已断开连接，重启app")
                return
            }
            this@SerialPortWrapper.disconnectCount += 1
            this@SerialPortWrapper.lastDisconnectTime = System.currentTimeMillis()
        } else {
            // Received data ends the disconnect streak.
            this@SerialPortWrapper.disconnectCount = 0
            dataListener?.onReceivedSerialPortData(portName, serialPortEvent!!.receivedData)
        }
    }

    private fun startReading(portName: String, listener: SerialPortDataListener) {
        running = true
        var serialPortObj: SerialPort? = serialPort
        BaJieLog.d(TAG, "start task serialPort != null : ${serialPortObj != null}")
        // 启动线程监听串口数据
        Thread {
            while (running && serialPortObj != null) {
                try {
                    // Polls every 100 ms; running is rechecked each pass, so closePort ends the
                    // loop after the current pass.
                    Thread.sleep(100)
                } catch (e: Exception) {
                }
                var inputStream: InputStream? = serialPortObj!!.inputStream
                if (inputStream == null) {
                    BaJieLog.d(TAG, "serialPortObj!!.inputStream == null")
                    continue
                }
                try {
                    var available: Int = inputStream.available()
                    if (available > 0) {
                        // Sized to what available reported, and only the bytes actually read are
                        // passed on: 12 available but 8 read yields an 8-byte copy.
                        val readBuffer = ByteArray(available)
                        var actualRead = inputStream.read(readBuffer)
                        if (actualRead > 0) {
                            // 处理接收到的数据
                            listener.onReceivedSerialPortData(portName, readBuffer.copyOf(actualRead))
                        }
                    }
                } catch (e: Exception) {
                    BaJieLog.e(TAG, "on read serial port has error:", e)
                    // The first failure notifies the listener and keeps polling; a second failure
                    // ends the thread.
                    if (errorReported) {
                        break
                    }
                    errorReported = true
                    listener.onSerialPortError()
                }
            }
        }.start()
    }

    fun writeBytes(data: ByteArray) {
        if (isJSerialPort) {
            jSerialPort?.writeBytes(data,data.size)
        } else {
            serialPort?.outputStream?.write(data)
            serialPort?.outputStream?.flush()
        }
    }

    fun closePort() : Boolean {
        running = false
        // Clearing errorReported lets a later startReading report a read error again.
        errorReported = false
        if (isJSerialPort) {
            return jSerialPort?.closePort() ?: false
        } else {
            return serialPort?.close() ?: false
        }
    }

    interface SerialPortDataListener {
        fun onReceivedSerialPortData(portName: String, data: ByteArray)
        fun onSerialPortError()
    }

    companion object {
        const val TAG = "SerialPortWrapper"
    }
}
