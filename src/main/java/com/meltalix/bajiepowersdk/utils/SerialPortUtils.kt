/*
 * Opens a serial port with the default SerialPortConfig through one of two back ends, wraps it in
 * a SerialPortWrapper and registers the listener. A failed open returns null before any listener
 * is attached.
 */
package com.meltalix.bajiepowersdk.utils

import com.meltalix.bajiepowersdk.serialbridege.SerialPort
import com.meltalix.bajiepowersdk.serialbridege.SerialPortConfig
import com.meltalix.bajiepowersdk.serialbridege.SerialPortWrapper

/**
 * 打开主板串口：jSerialComm，或（PAX 设备上）直接读写设备文件的 SerialPort，都包进 SerialPortWrapper 并开始监听
 */
object SerialPortUtils {
    private const val TAG = "SerialPortUtils"

    /**
     * @param isJSerialPort 为 true 时用 jSerialComm 打开，否则用 serialbridege.SerialPort
     * @param portName 串口文件，如：/dev/ttyS1
     * @param isSerialPortMessage jSerialComm 是否按 \r\n 分包回调
     * @param listener 接收串口数据
     * @return 打开失败返回 null
     */
    fun openSerialPort(
        isJSerialPort: Boolean,
        portName: String,
        isSerialPortMessage: Boolean,
        listener: SerialPortWrapper.SerialPortDataListener
    ): SerialPortWrapper? {
        val config = SerialPortConfig()
        val wrapper = if (isJSerialPort) {
            // Turns the config's parity letter into the numeric code passed to jSerialCommUtil:
            // 'o' gives 1, 'e' gives 2 and any other letter gives 0.
            val parity = when (config.parity) {
                'o' -> 1
                'e' -> 2
                else -> 0
            }
            val port = jSerialCommUtil.openSerialPort(portName, config.baudRate, config.dataBits, config.stopBits, parity)
                ?: return null
            SerialPortWrapper(true, null, port)
        } else {
            try {
                // This back end takes only the port name and baud rate. Any exception from opening
                // it is logged and becomes null.
                SerialPortWrapper(false, SerialPort(portName, config.baudRate), null)
            } catch (e: Exception) {
                BaJieLog.e(TAG, "open SerialPort $portName error. " + e.message)
                return null
            }
        }
        wrapper.addDataListener(portName, isSerialPortMessage, listener)
        return wrapper
    }
}
