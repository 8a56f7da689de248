/*
 * Opens and closes serial ports through the jSerialComm library, whose native part is loaded once
 * when the companion object is first used. openSerialPort checks that the device path exists and
 * that the port is not already open. It then applies the line settings, opens the port, clears its
 * buffers and waits briefly. It returns the port, or null on any failure, and closeSerialPort
 * reports whether closing succeeded.
 */
package com.meltalix.bajiepowersdk.utils

import com.fazecast.jSerialComm.SerialPort
import java.io.File

/**
 * jSerialComm常用函数
 */
class jSerialCommUtil {
    companion object {
        var TAG = "jSerialCommUtil"

        /**
         * Runs once, before either function executes; a load failure is only logged.
         */
        init {
            try {
                System.loadLibrary("jSerialComm")
            } catch (e: Throwable) {
                BaJieLog.e(TAG, "loadLibrary error:", e)
            }
        }

        /**
         * 打开串口
         * @param portName 串口文件，如：/dev/ttyS0
         * @param b 波特率，如 300,600,1200,2400,4800,19200,115200
         * @param d 数据位，8(默认),7,6,5...
         * @param s 停止位，1(默认、2)
         * @param p 校验位，n(默认0)o(1)e(2)
         */
        fun openSerialPort(
            portName: String,
            b: Int = 115200,
            d: Int = 8,
            s: Int = 1,
            p: Int = 0
        ): SerialPort? {
            try {
                // Null is returned for a missing device path, a port already open, a failed open
                // or any exception, so callers cannot tell these cases apart.
                if (!File(portName).exists()) {
                    BaJieLog.e(TAG, "SerialPort $portName not exist")
                    return null
                }
                BaJieLog.d(TAG, "start openSerialPort：portName=$portName,baudrate=$b,datebits=$d,stopbits=$s,parity=$p")
                val commPort = SerialPort.getCommPort(portName)
                if (commPort.isOpen) {
                    BaJieLog.d(TAG, "SerialPort $portName already is opened...")
                    return null
                }
                // jSerialComm numbers stop bits as ONE_STOP_BIT=1, ONE_POINT_FIVE_STOP_BITS=2 and
                // TWO_STOP_BITS=3, so 2 must be mapped, while 1 passes through. Parity 0, 1 and 2
                // already equal NO, ODD and EVEN.
                commPort.setComPortParameters(b, d, if (s == 2) SerialPort.TWO_STOP_BITS else s, p)
                if (commPort.openPort()) {
                    // Stale buffered data is discarded, and the 500 ms pause runs before the port
                    // is handed back.
                    commPort.flushIOBuffers()
                    try {
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    println("Path:" + commPort.systemPortPath)
                    println("Port:" + commPort.systemPortName)
                    println("PortDesc:" + commPort.portDescription)
                    println("PortDesc:" + commPort.descriptivePortName)

                    BaJieLog.d(TAG, "open SerialPort $portName success...")
                    return commPort
                } else {
                    BaJieLog.e(TAG, "open SerialPort $portName failure...")
                }
            } catch (e: Exception) {
                BaJieLog.e(TAG, "open SerialPort $portName error. " + e.message)
            }
            return null
        }

        /**
         * Returns true only when a port is given and closePort reports success.
         */
        fun closeSerialPort(serialPort: SerialPort?): Boolean {
            serialPort?.let { if ( it.closePort() ) return true }
            return false
        }
    }
}
