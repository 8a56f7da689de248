/*
 * Bridges the serial ports of CH934X USB chips to one Apk2BoardStateMachine per port. The
 * companion's connect enumerates the chips and keeps them sorted by deviceId in mUsbDevices. It
 * then configures every port, maps each "ttyUSB<n>" name to a UsbDeviceInfo, and installs a
 * receive callback that rebuilds messages per port in serialPortDataMap and passes finished ones
 * to observers. makeAllTransfer builds one instance per mapped port, and openSerialPort subscribes
 * that instance so it feeds matching data into serialEvent. Writes go straight through
 * CH934XManager, and connect must run first because port names depend on each chip's index in
 * mUsbDevices.
 */
package com.meltalix.bajiepowersdk.serial

import android.annotation.SuppressLint
import android.app.Application
import android.hardware.usb.UsbDevice

import cn.zenmerel.ch934xlib.CH934XManager
import cn.zenmerel.ch934xlib.callback.ISerialDataReceiveCallback
import cn.zenmerel.ch934xlib.utils.FormatUtil

import com.fazecast.jSerialComm.SerialPort
import com.fazecast.jSerialComm.SerialPortEvent
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.UsbDeviceInfo
import com.meltalix.bajiepowersdk.listener.ReceivedUsb2SerialPortDataListener
import com.meltalix.bajiepowersdk.listener.Server2BoardStateMachineListener
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.ReceivedUsb2SerialPortDataObserver
import com.meltalix.bajiepowersdk.serialbridege.SerialPortConfig
import com.meltalix.bajiepowersdk.utils.BaJieLog

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * One instance per physical port; seqNumber is the port index on its chip, and the deviceDesc
 * passed to the superclass is replaced in init by the "ttyUSB<n>" name.
 */
class Apk2BoardBJU(
    usbDevice: UsbDevice,
    seqNumber: Int = -1,
    listener: Server2BoardStateMachineListener,
    onDataReceived: (String, ByteArray) -> Unit,
) :
    Apk2BoardStateMachine(usbDevice.deviceId.toString(), -1, listener, onDataReceived),
    ReceivedUsb2SerialPortDataListener {
    private var usbDeviceInfo: UsbDeviceInfo?=UsbDeviceInfo()
    private var serialPort: SerialPort?=null
    private var isOpenSerialPort = false

    init {
        usbDeviceInfo!!.usbDevice = usbDevice
        usbDeviceInfo?.serialPortNumber = seqNumber
        //每个串口对应一个Apk2BoardStateMachine
        deviceDesc = getRealSerialPortNumber(usbDevice, seqNumber)
        // An empty file named after the port is created under dataBasePath when it is missing, so
        // getCommPort gets an existing path; a failure to create it is only printed.
        val realPath = BaJieGlobal.dataBasePath + deviceDesc
        val file = File(realPath)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
        // Outside init this port object is only used as the source of the events built in
        // onReceivedUsb2SerialPortData; outgoing bytes go through CH934XManager instead.
        serialPort = SerialPort.getCommPort(realPath)
    }

    /**
     * Unsubscribes from the shared data observer and drops this port from serialPortDeviceMap;
     * with isQuit, it tears down every chip, but only once the last port has left the map.
     */
    override fun closeSerialPort(isQuit: Boolean) {
        lastRecivedHelloHostTime = -1
        BaJieLog.w(TAG, "$deviceDesc closed UsbSerialPort")
        ReceivedUsb2SerialPortDataObserver.get().removeObserver(this)
        serialPortDeviceMap.remove(deviceDesc)
        isOpenSerialPort = false
        if (isQuit) {
            try {
                if (serialPortDeviceMap.size <= 0) {
                    // disconnect also resets mUsbDevices and both static maps, so connect has to
                    // run again before new instances can be built.
                    disconnect()
                }
            } catch (e: Exception) {
                BaJieLog.e(TAG, "closeUsbSerialPort error:", e)
            }
        }
    }

    /**
     * Messages end at the CR LF delimiter, which matches how serialDataReceiveCallback splits
     * incoming lines.
     */
    override fun delimiterIndicatesEndOfMessage(): Boolean {
        return true
    }

    override fun getListeningEvents(): Int {
        return 268435472
    }

    override fun getMessageDelimiter(): ByteArray {
        return byteArrayOf(0x0D, 0x0A)
    }

    /**
     * Unsubscribes from reboot notices and disconnects all chips, which closes the ports of every
     * other instance too.
     */
    override fun onRebootApp(reason: String?) {
        RebootAppObserver.get().removeObserver(this)

        BaJieLog.e(TAG, "onRebootApp $reason, close all usb serial port")
        disconnect()
    }

    override fun onReceivedUsb2SerialPortData(realSerialPortNumber: String, data: ByteArray) {
        // The observer passes every port's data to every subscribed instance, so only data for
        // this instance's own port name is accepted and then handed to the superclass as a
        // data-received event.
        if (realSerialPortNumber == deviceDesc) {
            serialEvent(SerialPortEvent(serialPort, SerialPort.LISTENING_EVENT_DATA_RECEIVED,data))
        }
    }

    override fun openSerialPort() {
        // Closing first removes any earlier subscription and map entry, so a repeated open starts
        // from a clean state.
        closeSerialPort(false)

        if (usbDeviceInfo?.usbDevice != null) {
            isOpenSerialPort = true
            //更新新连接的串口设备
            val realReceivedPortDesc: String = deviceDesc
            // This puts back the entry that closeSerialPort removed, which keeps the map size that
            // closeSerialPort(true) checks correct.
            serialPortDeviceMap[realReceivedPortDesc] = usbDeviceInfo!!
            ReceivedUsb2SerialPortDataObserver.get().addObserver(this)
            // The result is reported to the state machine as an OPEN_SERIALPORT_SUCCESS or
            // OPEN_SERIALPORT_FAILURE transition.
            sendMessage(Transition.OPEN_SERIALPORT_SUCCESS.ordinal)
        } else {
            sendMessage(Transition.OPEN_SERIALPORT_FAILURE.ordinal)
        }
    }

    override fun writeBytes2SerialPort(data: ByteArray, size: Int): Int {
        // Returns -1 when there is no device or when the write throws; a short write is logged as
        // a failure but its count is still returned.
        var writeLen = -1
        if (usbDeviceInfo?.usbDevice != null) {
            try {
                writeLen = CH934XManager.getInstance()
                    .writeData(
                        usbDeviceInfo?.usbDevice!!,
                        usbDeviceInfo?.serialPortNumber!!,
                        data,
                        data.size,
                        100
                    )
            } catch (e: Exception) {
                BaJieLog.e(TAG, "2.have exception when write to $deviceDesc ${String(data)}", e)
            }
            if (writeLen >= data.size) {
                BaJieLog.d(TAG, "2.send to $deviceDesc ${String(data)}")
            } else {
                BaJieLog.e(TAG, "2.only writeLen: $writeLen, failure write to $deviceDesc ${String(data)}")
            }
        }
        return writeLen
    }

    companion object{
        private const val TAG = "Apk2BoardBJU"
        /**
         * Keys are "ttyUSB<n>" names; connect replaces the map with a ConcurrentHashMap and
         * disconnect replaces it with a plain map.
         */
        private var serialPortDeviceMap: MutableMap<String, UsbDeviceInfo> = mutableMapOf()
        /**
         * Kept in ascending deviceId order, because each chip's position here sets the numbers of
         * its port names.
         */
        private val mUsbDevices = ArrayList<UsbDevice>()
        /**
         * Holds the unfinished bytes of each port until the rest arrives; null means nothing is
         * pending.
         */
        var serialPortDataMap:MutableMap<String,ByteArray?>  = mutableMapOf()

        private fun getRealSerialPortNumber(usbDevice: UsbDevice, serialNumber: Int): String {
            // If the device is not in the list, the index is -1; with 4 ports and serialNumber 0
            // this gives "ttyUSB-4", which the receive callback rejects as negative.
            val index = mUsbDevices.indexOf(usbDevice)
            return "ttyUSB" + (index * CH934XManager.getInstance().getSerialCount(usbDevice) + serialNumber)
        }

        @SuppressLint("ServiceCast")
        public fun connect() {
            try {
                // Exceptions anywhere in setup are printed and swallowed, so a failed connect can
                // leave mUsbDevices partly filled.
                CH934XManager.getInstance().init(BaJieGlobal.context?.applicationContext as Application?)
                serialPortDeviceMap = ConcurrentHashMap()

                try {
                    Thread.sleep(500)
                } catch (e: Exception) {
                }
                val usbDeviceList = CH934XManager.getInstance().enumDevice()
                BaJieLog.w(TAG, "connect usb, usbDevice size:" + usbDeviceList.size)
                // 设置上下文以请求权限
                for (usbDevice in usbDeviceList) {
                    // Only devices whose chip type is recognised and that open successfully are
                    // requested for permission and recorded.
                    if (CH934XManager.getInstance().getChipType(usbDevice) != null) {
                        if (CH934XManager.getInstance().openDevice(usbDevice)) {
                            CH934XManager.getInstance()
                                .requestPermission(BaJieGlobal.context!!, usbDevice)
                            BaJieLog.w(TAG, "usbDevice Id:" + usbDevice.deviceId)
                            if (!mUsbDevices.contains(usbDevice)) {
                                // The insert position is just after the last listed device with a
                                // smaller deviceId; for example, with ids [3, 7] a new id 5 gets
                                // index 1, giving [3, 5, 7].
                                var index = 0
                                if(mUsbDevices.isNotEmpty()){
                                    mUsbDevices.forEach {
                                        if (it.deviceId < usbDevice.deviceId) {
                                            index = mUsbDevices.indexOf(it) + 1
                                        }
                                    }
                                }
                                mUsbDevices.add(index,usbDevice)
                            }
                        }
                    }
                }
                //初始化HashMap
                for (usbDevice in mUsbDevices) {
                    // Every port gets the default SerialPortConfig values, with a 50 ms pause
                    // before each setSerialParameter call.
                    var serialPortConfig = SerialPortConfig()
                    val serialCount = CH934XManager.getInstance().getSerialCount(usbDevice)
                    for (j in 0 until serialCount) {
                        //每次设置串口参数前短暂延时
                        try {
                            Thread.sleep(50)
                        } catch (e: Exception) {
                        }
                        CH934XManager.getInstance().setSerialParameter(
                            usbDevice,
                            j,
                            serialPortConfig.baudRate,
                            serialPortConfig.dataBits,
                            serialPortConfig.stopBits,
                            serialPortConfig.parity,
                            false
                        )
                        val usbDeviceInfo = UsbDeviceInfo()
                        usbDeviceInfo.usbDevice = usbDevice
                        usbDeviceInfo.serialPortNumber = j
                        val realCom: String = getRealSerialPortNumber(usbDevice, j)
                        BaJieLog.w(TAG, "UsbDeviceInfo $realCom: ${usbDevice.deviceId} = ${usbDevice.deviceName}")
                        serialPortDeviceMap[realCom] = usbDeviceInfo
                    }
                }
                // The callback is set only after the port map is filled, so incoming data can
                // always be traced back to a known port name.
                CH934XManager.getInstance().setSerialDataReceiveCallback(serialDataReceiveCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Each chip is disconnected and the manager is closed; the list and both maps are cleared
         * even if those library calls throw.
         */
        fun disconnect() {
            try {
                for (usbDevice in mUsbDevices) {
                    BaJieLog.w(TAG, "disconnect from usb ${usbDevice.deviceId}:${usbDevice.deviceName}")
                    CH934XManager.getInstance().disconnect(usbDevice)
                }
                CH934XManager.getInstance().close(BaJieGlobal.context!!)
            } catch (e: Exception) {
                e.printStackTrace()
                BaJieLog.e(TAG, "disconnect error:", e)
            }
            mUsbDevices.clear()
            serialPortDeviceMap = mutableMapOf()
            serialPortDataMap = mutableMapOf()
        }

        var serialDataReceiveCallback: ISerialDataReceiveCallback = object : ISerialDataReceiveCallback {
            override fun serialPortData(usbDevice: UsbDevice?, serialNumber: Int, buffer: ByteArray?) {
                var dat = buffer
                val key: String = getRealSerialPortNumber(usbDevice!!, serialNumber)
                val serNum = key.replace("ttyUSB", "").toInt()
                if (serNum < 0) {
                    return
                }
                val len = dat?.size
                // Pending bytes are put in front of the new chunk; for example, pending "AB" plus
                // a new "C\r\n" becomes "ABC\r\n".
                val lastBytes = serialPortDataMap[key]
                if (lastBytes != null) {
                    val copy = ByteArray(lastBytes.size + len!!)
                    System.arraycopy(lastBytes, 0, copy, 0, lastBytes.size)
                    System.arraycopy(dat, 0, copy, lastBytes.size, len!!)
                    dat = copy
                }
                val hexBytes = FormatUtil.bytesToHexString(dat,dat!!.size)
                // Buffers containing the hex marker "47 45 54" are held until a doubled "0D 0A"
                // appears; then the whole buffer goes to ReceivedDataObserver rather than to the
                // per-port observer.
                if (hexBytes.contains("47 45 54")) {
                    if(hexBytes.contains("0D 0A 0D 0A")){
                        //接收完成，立即处理
                        ReceivedDataObserver.get().updateSerialPortData(key,dat)
                        serialPortDataMap[key] = null
                    }else{
                        //否则将未完成的数据存储起来，下次与以下的数据拼接后处理
                        serialPortDataMap[key] = dat
                    }
                } else {
                    // A buffer whose trimmed hex is exactly "2B 2B 2B" and has no line break is
                    // forwarded as it is; anything else with no line break waits for more data.
                    if (hexBytes.contains("0D 0A") || hexBytes.trim().equals("2B 2B 2B")) {
                        if(hexBytes.contains("0D 0A")){
                            // For example, "A\r\nB" splits into ["A", "B"], so "A" is sent and "B"
                            // is stored, because the buffer does not end in "0D 0A"; "A\r\nB\r\n"
                            // gives ["A", "B", ""], both lines are sent, and the trailing empty
                            // part is skipped.
                            val strings = String(dat).split("\r\n")
                            for (index in strings.indices) {
                                if(strings[index].trim().isEmpty()){
                                    continue
                                }
                                if (index == strings.size - 1) {
                                    if (hexBytes.trim().endsWith("0D 0A")) {
                                        ReceivedUsb2SerialPortDataObserver.get()
                                            .updateSerialPortData(key, strings[index].toByteArray())
                                        serialPortDataMap[key] = null
                                    } else {
                                        serialPortDataMap[key] = strings[index].toByteArray()
                                    }
                                } else {
                                    ReceivedUsb2SerialPortDataObserver.get()
                                        .updateSerialPortData(key, strings[index].toByteArray())
                                    serialPortDataMap[key] = null
                                }
                            }
                        }else{
                            //立即处理
                            ReceivedUsb2SerialPortDataObserver.get().updateSerialPortData(key,dat)
                            serialPortDataMap[key]=null
                        }
                    }else{
                        //否则将未完成的数据存储起来，下次与以下的数据拼接后处理
                        serialPortDataMap[key] = dat
                    }
                }
            }
        }

        /**
         * If no devices are known yet, this connects, waits one second, and then builds one
         * instance per mapped port; it returns an empty list when nothing was found.
         */
        fun makeAllTransfer(listener: Server2BoardStateMachineListener, onDataReceived: (String, ByteArray) -> Unit): List<Apk2BoardBJU> {
            val result:MutableList<Apk2BoardBJU> = mutableListOf()
            if(mUsbDevices.isEmpty()){
                connect()
            }
            try{
                Thread.sleep(1000)
            }catch (e:Exception){}
            if (mUsbDevices.isNotEmpty() && serialPortDeviceMap.isNotEmpty()) {
                for ((_, usbDeviceInfo) in serialPortDeviceMap) {
                    val device = usbDeviceInfo.usbDevice
                    val serNum = usbDeviceInfo.serialPortNumber
                    BaJieLog.w(TAG, "${device?.deviceName}=${device?.deviceId}, Apk2BoardBJU $serNum makeTransfer")
                    result.add(Apk2BoardBJU(device!!,serNum!!,listener,onDataReceived))
                }
            }
            return result
        }
    }

}
