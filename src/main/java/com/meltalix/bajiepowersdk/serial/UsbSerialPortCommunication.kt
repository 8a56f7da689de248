/*
 * Opens CH934X USB-serial chips through CH934XManager, gives each of their serial channels a
 * string port number, and rebuilds incoming bytes into packets before passing them to
 * ReceivedDataObserver. connect() enumerates and opens devices, keeps them in mUsbDevices sorted
 * by deviceId, sets every channel to the SerialPortConfig defaults, and fills serialPortDeviceMap
 * so writes can find the device and channel for a port number. The receive callback keeps
 * unfinished data per port in serialPortDataMap until a terminator arrives. close() and
 * reconnect() disconnect the devices and swap in empty maps, and reconnect() then runs connect()
 * again.
 */
package com.meltalix.bajiepowersdk.serial

import android.annotation.SuppressLint
import android.app.Application
import android.hardware.usb.UsbDevice
import cn.zenmerel.ch934xlib.CH934XManager
import cn.zenmerel.ch934xlib.callback.ISerialDataReceiveCallback
import cn.zenmerel.ch934xlib.utils.FormatUtil
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.UsbDeviceInfo
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.serialbridege.SerialPortConfig
import com.meltalix.bajiepowersdk.utils.BaJieLog
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap

/**
 * USB 串口通信（CH934X）
 *
 * 使用方法：
 *      UsbSerialPortCommunication.get().open("0")
 *      UsbSerialPortCommunication.get().write("0", "hello")
 */
class UsbSerialPortCommunication private constructor(): BaseSerialPortCommunication() {
    companion object {
        private val TAG = UsbSerialPortCommunication::class.java.simpleName
        private var instance: UsbSerialPortCommunication? = null
            // 首次访问时创建实例
            get() {
                if (field == null) {
                    field = UsbSerialPortCommunication()
                }
                return field
            }

        @Synchronized
        fun get(): UsbSerialPortCommunication {
            return instance!!
        }
    }

    private var taskRunning = false

    /* 接收串口数据时的临时存储结构 */
    private var serialPortDataMap: MutableMap<String, ByteArray?> = LinkedHashMap()
    /* 串口对应 mUsbDevice 和 serialNumber */
    private var serialPortDeviceMap: MutableMap<String, UsbDeviceInfo> = LinkedHashMap()

    /**
     * The position in this list sets port numbers: a device's index times its serial count, plus
     * the channel.
     */
    private val mUsbDevices = ArrayList<UsbDevice>()

    @SuppressLint("ServiceCast")
    private fun connect() {
        try {
            val ch934XManager = CH934XManager.getInstance()
            ch934XManager.init(BaJieGlobal.context?.applicationContext as Application?)
            // A fresh map on every connect drops entries from an earlier run, while mUsbDevices is
            // kept and only extended.
            serialPortDeviceMap = ConcurrentHashMap()
            try {
                // Waits 500 ms between init and enumeration; an interrupt is caught and ignored,
                // so the wait can end early.
                Thread.sleep(500)
            } catch (e: Exception) {

            }

            val list: List<UsbDevice> = CH934XManager.getInstance().enumDevice()
            BaJieLog.d(TAG, "usbDevice size:" + list.size)

            // 按 deviceId 确定设备在容器中的插入位置
            for (usbDevice in list) {
                // openDevice runs only when a chip type is found, and only opened devices are
                // kept; a device already listed is skipped, so repeated connect() calls add no
                // duplicates.
                if (CH934XManager.getInstance().getChipType(usbDevice) != null
                    && CH934XManager.getInstance().openDevice(usbDevice)
                ){
                    CH934XManager.getInstance().requestPermission(BaJieGlobal.context!!, usbDevice)
                    BaJieLog.d(TAG, "usbDevice Id:" + usbDevice.deviceId)
                    if (!mUsbDevices.contains(usbDevice)) {
                        // The index ends one past the last listed device with a lower deviceId,
                        // or 0 when there is none, so the list stays sorted by deviceId.
                        var index = 0
                        if (!mUsbDevices.isEmpty()) {
                            for (memberDevice in mUsbDevices) {
                                if (memberDevice.deviceId < usbDevice.deviceId) {
                                    // Example: with listed deviceIds 3, 5, 9 and a new 7, index
                                    // becomes 1 after 3 and then 2 after 5, and 9 is not lower, so
                                    // 7 goes in at 2, giving 3, 5, 7, 9.
                                    index = mUsbDevices.indexOf(memberDevice) + 1
                                }
                            }
                        }
                        mUsbDevices.add(index, usbDevice)
                    }
                }
            }

            // 记录usbDevice 和 serialNumber 对应 SerialPort
            for (usbDevice in mUsbDevices) {
                val serialPortConfig = SerialPortConfig()
                // One default config is applied to each channel of each device, with a 50 ms pause
                // before each setSerialParameter call.
                val serialCount: Int = CH934XManager.getInstance().getSerialCount(usbDevice)
                for (i in 0 until serialCount) {
                    try {
                        Thread.sleep(50)
                    } catch (e: Exception) {

                    }

                    CH934XManager.getInstance().setSerialParameter(
                        usbDevice,
                        i,
                        serialPortConfig.baudRate,
                        serialPortConfig.dataBits,
                        serialPortConfig.stopBits,
                        serialPortConfig.parity,
                        false
                    )

                    val usbDeviceInfo = UsbDeviceInfo()
                    usbDeviceInfo.usbDevice = usbDevice
                    usbDeviceInfo.serialPortNumber = i
                    // Example: the device at index 1 with 4 channels maps channel 2 to key "6".
                    serialPortDeviceMap[getRealSerialPortNumber(usbDevice, i)] = usbDeviceInfo
                }
            }

            // The callback is registered only after the port map is filled.
            CH934XManager.getInstance().setSerialDataReceiveCallback(serialDataReceiveCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var serialDataReceiveCallback: ISerialDataReceiveCallback =
        object : ISerialDataReceiveCallback {
            override fun serialPortData(
                usbDevice: UsbDevice?,
                serialNumber: Int,
                buffer: ByteArray?
            ) {
                // A device not in mUsbDevices has index -1, so every channel gives a negative
                // number (e.g. with 4 channels, channel 3 gives "-1") and its data is dropped.
                val serialPortNumber =
                    getRealSerialPortNumber(usbDevice!!, serialNumber)
                if (serialPortNumber.toInt() < 0) {
                    return
                }
                val dataLeng: Int? = buffer?.size
                /* 根据完成标志处理过程数据 */
                /* 存在过程数据，则读取结构中的数据进行提取  */
                val mapBytes = serialPortDataMap[serialPortNumber]
                var data = if(null == mapBytes) {
                    buffer!!
                } else {
                    // 合并数组
                    val newBytes: ByteArray = ByteArray(dataLeng!! + mapBytes.size)
                    System.arraycopy(mapBytes, 0, newBytes, 0, mapBytes.size)
                    System.arraycopy(buffer, 0, newBytes, mapBytes.size, dataLeng)
                    newBytes
                }
                // The markers below are matched against this hex text, so they are written as
                // space-separated byte pairs.
                val dataStr = FormatUtil.bytesToHexString(data, data.size)

                // 根据组合的数据内容进行分包查看，解决粘包拆包问题
                if (dataStr.contains("47 45 54")) {// 以GET方式请求的数据包
                    // A GET packet is held until a blank line (two CRLF) appears, then forwarded
                    // whole, leftover included, and the port's buffer is cleared.
                    if (dataStr.contains("0D 0A 0D 0A")) {
                        ReceivedDataObserver.get().updateSerialPortData(serialPortNumber, data)
                        serialPortDataMap[serialPortNumber] = null
                    } else {
                        serialPortDataMap[serialPortNumber] = data
                    }
                } else { // 上传数据的包

                    // 无 0D 0A 且不是 "+++" 时暂存，等待后续数据
                    if (!dataStr.contains("0D 0A") && dataStr.trim() != "2B 2B 2B") {
                        serialPortDataMap[serialPortNumber] = data
                    } else if (dataStr.contains("0D 0A")) {
                        // 以0D 0A（\r\n）为截点，分割数据，解决粘包和拆包
                        // 拆包：数据包不完整，以0d 0a 为截点，采用临时存储的拼接解决拆包
                        // 粘包：一包数据中含有多个数据，以0d 0a 为截点，取最后结点作为下包数据的开始，且转发时以0d 0a 为结尾
                        val dataStrArray = String(data).split("\r\n")
                        // Example: text "A\r\nB\r\nC" splits into A, B, C; A and B are forwarded
                        // with "\r\n" added back, and C, which has no terminator yet, is kept as
                        // the leftover; blank segments are skipped.
                        for (i in dataStrArray.indices) {
                            if ("" == dataStrArray[i].trim()) {
                                continue
                            }
                            // Only the last segment can be unfinished, so it alone may be stored
                            // rather than forwarded.
                            if (i == dataStrArray.size - 1) {
                                if (dataStr.trim().endsWith("0D 0A")) {
                                    ReceivedDataObserver.get().updateSerialPortData(serialPortNumber, (dataStrArray[i] + "\r\n").toByteArray())
                                    serialPortDataMap[serialPortNumber] = null
                                } else {
                                    serialPortDataMap[serialPortNumber] = dataStrArray[i].toByteArray()
                                }
                            } else {
                                ReceivedDataObserver.get().updateSerialPortData(serialPortNumber, (dataStrArray[i] + "\r\n").toByteArray())
                                serialPortDataMap[serialPortNumber] = null
                            }
                        }
                    } else {
                        // 转发 临时存储
                        ReceivedDataObserver.get().updateSerialPortData(serialPortNumber, data)
                        // This branch is reached only when the whole packet, leftover included, is
                        // the "+++" bytes with no CRLF; it is forwarded unchanged.
                        serialPortDataMap[serialPortNumber] = null
                    }
                }
            }
        }

    /**
     * The callback reads this field on every call, so a map set here is used from the next packet
     * on, until close() or reconnect() replaces it.
     */
    fun setSerialPortDataMap(serialPortDataMap: MutableMap<String, ByteArray?>) {
        this.serialPortDataMap = serialPortDataMap
    }
    fun getSerialPortDataMap(): MutableMap<String, ByteArray?> {
        return serialPortDataMap
    }

    /**
     * Example: the device at index 2 with 4 channels maps channel 1 to "9".
     */
    private fun getRealSerialPortNumber(usbDevice: UsbDevice, serialNumber: Int): String {
        return (mUsbDevices.indexOf(usbDevice) * CH934XManager.getInstance().getSerialCount(
            usbDevice
        ) + serialNumber).toString()
    }

    /**
     * Both open overloads ignore their argument and connect every device found.
     */
    override fun open(serialPort: String) {
        connect()
    }

    override fun open(serialPorts: List<String>) {
        connect()
    }

    override fun write(data: String?): Boolean {
        var wData: ByteArray? =
            data?.toByteArray(StandardCharsets.UTF_8)
        return write(wData)
    }

    override fun write(data: ByteArray?): Boolean {
        // Writes the same bytes to every port in map order and returns false at the first short
        // write, after earlier ports have already received the data; an empty map returns true.
        for(it in serialPortDeviceMap.entries) {
            val writeReturn = CH934XManager.getInstance().writeData(
                it.value.usbDevice!!,
                it.value.serialPortNumber!!,
                data!!,
                data.size,
                100
            )
            // A write counts as sent when the returned count is at least the data length.
            if (writeReturn >= data.size) {
                BaJieLog.d(TAG, "1.send to ${it.key} ${String(data)}")
            } else {
                BaJieLog.e(TAG, "1.failure write to ${it.key} ${String(data)}")
                return false
            }
        }

        return true
    }

    override fun write(serialPort: String?, data: String?): Boolean {
        var wData: ByteArray? =
            data?.toByteArray(StandardCharsets.UTF_8)
        return write(serialPort, wData)
    }

    override fun write(serialPort: String?, data: ByteArray?): Boolean {
        // An unknown port returns false without writing; a known port with null data throws
        // NullPointerException at data!!.
        val info = serialPortDeviceMap[serialPort]
        if(info != null) {
            val writeReturn = CH934XManager.getInstance().writeData(
                info.usbDevice!!,
                info.serialPortNumber!!,
                data!!,
                data.size,
                100
            )
            if (writeReturn >= data.size) {
                BaJieLog.d(TAG, "2.send to $serialPort ${String(data)}")
                return true
            } else {
                BaJieLog.e(TAG, "2.failure write to $serialPort ${String(data)}")
            }
        }
        return false
    }

    /**
     * Disconnect and manager-close errors are logged but do not stop the reset: state is cleared
     * and connect() re-initialises the manager either way.
     */
    fun reconnect() {
        try {
            for (device in mUsbDevices) {
                CH934XManager.getInstance().disconnect(device)
            }
            CH934XManager.getInstance().close(BaJieGlobal.context!!)
        } catch (e: Exception) {
            e.printStackTrace()
            BaJieLog.e(TAG, e)
        }

        mUsbDevices.clear()
        serialPortDeviceMap = LinkedHashMap()
        serialPortDataMap = LinkedHashMap()

        connect()
    }

    /**
     * Unlike reconnect(), this does not call the manager's close or connect again; writes
     * afterwards find no ports until open() is called.
     */
    override fun close() {
        taskRunning = false

        try {
            for(device in mUsbDevices) {
                CH934XManager.getInstance().disconnect(device)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BaJieLog.e(TAG, e)
        }

        mUsbDevices.clear()
        serialPortDeviceMap = LinkedHashMap()
        serialPortDataMap = LinkedHashMap()

    }

    /**
     * Ignores the port argument and closes all devices.
     */
    override fun close(serialPort: String) {
        close()
    }

}
