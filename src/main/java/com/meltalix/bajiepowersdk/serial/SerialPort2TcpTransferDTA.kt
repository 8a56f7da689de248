/*
 * Drives the DTA board's Android-mode serial link. onConnect opens the configured ports,
 * deviceSort numbers the ports where a device was found, and sendSerialPortData writes either to
 * all of those ports or to one named port.
 */
package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.SerialPortDevice
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver

/**
 * DTA 主板在安卓模式下的串口转发：主板收到 "Switch to Android" 后按 BJP 的 JSON 协议通信，
 * 串口经 SerialPortCommunication 打开（POS 占用的串口除外）。固件下载由 BJPUpdateTool 转发回串口。
 */
open class SerialPort2TcpTransferDTA : SerialPort2TcpTransferBJP() {

    /**
     * 按 serialPorts 的顺序给有设备的串口编号
     */
    override fun deviceSort() {
        // A fresh map is built and swapped in at the end, so devices on ports missing from
        // serialPorts are dropped; with serialPorts [A, B, C] and devices on A and C, A gets 0 and
        // C gets 1.
        val deviceMap = LinkedHashMap<String, SerialPortDevice>()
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
     * 打开串口并重启主板，主板重启后发 Hello HOST 开始注册
     */
    override fun onConnect() {
        super.onConnect()
        helloHostMap.clear()
        ReceivedDataObserver.get().addObserver(this)
        SendMessageDataObserver.get().addObserver(this)
        RebootAppObserver.get().addObserver(this)
        LifeCycleObserver.get().addObserver(this)
        serialPortCommunication = SerialPortCommunication.get()
        // A copy is filtered so that serialPorts itself still lists the POS port.
        val openSerialPorts = ArrayList<String>(serialPorts)
        BaJiePowerInfo.get().posSerialPort?.let { openSerialPorts.remove(it) }
        serialPortCommunication?.open(openSerialPorts)
        serialPortCommunication?.write("\r\nCLOSED\r\n")
    }

    /**
     * 给所有有设备的串口发送数据
     */
    override fun sendSerialPortData(data: ByteArray?) {
        // Ports without a device in deviceMap get nothing, while the one-port overload below
        // writes even to ports outside deviceMap.
        deviceMap.forEach {
            serialPortCommunication?.write(it.key, data)
        }
    }

    override fun sendSerialPortData(serialPort: String?, data: ByteArray?) {
        serialPortCommunication?.write(serialPort, data)
    }
}
