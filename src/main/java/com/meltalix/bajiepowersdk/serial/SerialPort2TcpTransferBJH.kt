/*
 * Bridges serial ports to the transfer layer inherited from SerialPort2TcpTransferBJP, keeping a
 * map of port path to device that it reuses for ordering and broadcasting. onConnect picks the
 * ports to open by manufacturer and POS type, then writes CLOSED to them. On its first run it
 * closes everything and reconnects after 1.5 s, registering itself with the four observers along
 * the way. Broadcasts go only to ports present in deviceMap, while single-port sends skip that
 * check.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.BaJiePowerSDK
import com.meltalix.bajiepowersdk.bean.SerialPortDevice
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver

class SerialPort2TcpTransferBJH : SerialPort2TcpTransferBJP() {
    /**
     * Set on the first onConnect so the close-and-reconnect cycle happens only once per instance.
     */
    private var firstReconnect = false

    /**
     * 关闭无用串口
     */
    private fun closeSerialPortCommunication() {
        for (e in serialPorts) {
            // Closes every listed port that has no device entry.
            if (deviceMap[e] == null) {
                serialPortCommunication?.close(e)
            }
        }
    }

    /**
     * 设备排序
     */
    override fun deviceSort() {
        // Builds a fresh map so serial numbers follow serialPorts order with no gaps, e.g. ports
        // [A,B,C] where only A and C have devices gives A=0, C=1, and B is dropped.
        val deviceMap = HashMap<String, SerialPortDevice>()
        var index = 0
        for (e in serialPorts) {
            val device = this.deviceMap[e]
            if (device != null) {
                device.serialNumber = index
                deviceMap[e] = device
                index++
            }
        }
        this.deviceMap = deviceMap
    }

    /**
     * 链接串口
     */
    override fun onConnect() {
        super.onConnect()
        helloHostMap.clear()
        // 串口连接
        serialPortCommunication = SerialPortCommunication.get()
        // wizarPOS uses only /dev/HSL0 through the SDK's custom transfer, registering observers
        // and opening on a background thread, then returns before the CLOSED write and reconnect
        // cycle.
        if (Build.MANUFACTURER == "wizarPOS") {
            Thread {
                serialPorts = arrayListOf("/dev/HSL0")
                serialPortCommunication = BaJiePowerSDK.customSerialPort2TcpTransfer
                ReceivedDataObserver.get().addObserver(this)
                SendMessageDataObserver.get().addObserver(this)
                RebootAppObserver.get().addObserver(this)
                LifeCycleObserver.get().addObserver(this)
                serialPortCommunication?.open(serialPorts)
            }.start()
            return
        }

        serialPortCommunication = SerialPortCommunication.get()
        when (BaJiePowerInfo.get().posType) {
            "nayaxvpos", "pax", "nayax" -> {
                // Removes the POS's own serial port from a copy so it is not opened, leaving
                // serialPorts unchanged; a null posSerialPort opens all ports.
                val newSerialPortList = ArrayList<String>()
                newSerialPortList.addAll(serialPorts)
                BaJiePowerInfo.get().posSerialPort?.apply {
                    newSerialPortList.remove(this)
                }
                serialPortCommunication?.open(newSerialPortList)
            }
            else -> {
                serialPortCommunication?.open(serialPorts)
            }
        }
        serialPortCommunication?.write("\r\nCLOSED\r\n")
        // After closing, the delayed callback on the main thread registers the observers and
        // re-runs onConnect; that second run sees the flag set and does not schedule another
        // reconnect.
        if (!firstReconnect) {
            firstReconnect = true
            serialPortCommunication?.close()
            Handler(Looper.getMainLooper()).postDelayed({
                ReceivedDataObserver.get().addObserver(this)
                SendMessageDataObserver.get().addObserver(this)
                RebootAppObserver.get().addObserver(this)
                LifeCycleObserver.get().addObserver(this)
                onConnect()
            }, 1500)
        }
    }

    /**
     * 给所有设备串口发送数据
     * @param data
     */
    override fun sendSerialPortData(data: ByteArray?) {
        // Ports in serialPorts with no device entry receive nothing here.
        deviceMap.forEach {
            serialPortCommunication?.write(it.key, data)
        }
    }

    /**
     * 给指定串口
     * @param data
     */
    override fun sendSerialPortData(serialPort: String?, data: ByteArray?) {
        serialPortCommunication?.write(serialPort, data)
    }
}
