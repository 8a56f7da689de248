/*
 * Adds USB serial handling on top of SerialPort2TcpTransferBJP. onConnect resets state, registers
 * with four observers, opens UsbSerialPortCommunication, waits 500 ms, writes "CLOSED\r\n" and
 * arms a 6-second watchdog. The watchdog reads serialData, which onReceivedSerialPortData fills. A
 * failed write calls onReconnect, and reboot allows only one such call per connect from the
 * broadcast send.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Handler
import android.os.Looper
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver

class SerialPort2TcpTransferBJU : SerialPort2TcpTransferBJP() {

    var reboot = false// 重启标识
    var serialData: ByteArray? = null
    private val watchdogHandler = Handler(Looper.getMainLooper())

    override fun deviceSort() {
        // The device number is the key parsed with toInt, so a non-numeric key throws
        // NumberFormatException.
        for ((key, value) in deviceMap) {
            // 以串口键作为设备序号
            value.serialNumber = key.toInt()
        }
    }

    override fun onConnect() {
        super.onConnect()
        // Drops any watchdog left from an earlier connect so that it cannot fire against the new
        // link.
        watchdogHandler.removeCallbacksAndMessages(null)
        serialData = null
        reboot = false
        helloHostMap.clear()
        ReceivedDataObserver.get().addObserver(this)
        SendMessageDataObserver.get().addObserver(this)
        RebootAppObserver.get().addObserver(this)
        LifeCycleObserver.get().addObserver(this)
        serialPortCommunication = UsbSerialPortCommunication.get()
        serialPortCommunication?.open("")
        try {
            // An interrupted sleep is swallowed, so the write goes ahead anyway.
            Thread.sleep(500)
        } catch (e: Exception) {

        }
        serialPortCommunication?.write("CLOSED\r\n")
        // 6秒后没有收到数据，重新连接
        watchdogHandler.postDelayed({
            if (serialData == null) {
                onReconnect()
            }
        }, 6000)
    }

    override fun onDestroy() {
        // Cancels the watchdog first so that it cannot call onReconnect after teardown.
        watchdogHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onReceivedSerialPortData(serialPort: String, data: ByteArray) {
        super.onReceivedSerialPortData(serialPort, data)
        serialData = data
    }

    override fun sendSerialPortData(data: ByteArray?) {
        // 给每个设备发数据
        for ((key, _) in deviceMap) {
            // A null result, which happens when there is no communication object, is not treated
            // as a failure.
            val result = serialPortCommunication?.write(key, data)
            if (result == false && !reboot) {
                reboot = true
                onReconnect()
                break
            }
        }
    }

    override fun sendSerialPortData(serialPort: String?, data: ByteArray?) {
        val result = serialPortCommunication?.write(serialPort, data)
        // There is no reboot guard here, so every failed write reconnects.
        if (result == false) {
            onReconnect()
        }
    }
}
