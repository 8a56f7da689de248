/*
 * Runs serial communication for a board reached through CH934X USB-to-serial chips, as a
 * BJPStateMachine subclass. initSerialPort opens the devices and keeps them in mUsbDevices sorted
 * by deviceId. It configures every channel and maps a global port number to each one in
 * serialPortDeviceMap. That same number is computed in the receive callback and used by the write
 * paths, so mUsbDevices must keep its order between setup and I/O. Incoming chunks are buffered
 * per port until a complete message is seen, then passed to receivedSerialPortData. Outgoing data
 * goes either to one port by number or to every port named as a value in the inherited
 * serialPortJson mapping.
 */
package com.meltalix.bajiepowersdk.serial

import android.app.Application
import android.hardware.usb.UsbDevice
import cn.zenmerel.ch934xlib.CH934XManager
import cn.zenmerel.ch934xlib.callback.ISerialDataReceiveCallback
import cn.zenmerel.ch934xlib.utils.FormatUtil
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.UsbDeviceInfo
import com.meltalix.bajiepowersdk.serialbridege.SerialPortConfig
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.RootsUtils

class BJUStateMachine(name: String) : BJPStateMachine(name) {

    /**
     * Keyed by the port number string from getRealSerialPortNumber; filled in initSerialPort and
     * read by both write overloads.
     */
    private var serialPortDeviceMap: MutableMap<String, UsbDeviceInfo> = mutableMapOf()

    /**
     * Opened devices in ascending deviceId order. A device's index here multiplies its channel
     * count in getRealSerialPortNumber, so inserting an entry shifts the port numbers of every
     * later device.
     */
    private val mUsbDevices = ArrayList<UsbDevice>()

    /**
     * Bytes per port that do not yet form a complete message; null means nothing is pending.
     */
    private val serialPortDataMap = mutableMapOf<String, ByteArray?>()


    /**
     * Port values that belong to this board; initSerialPort resets the mapping when no stored
     * value is among them.
     */
    private var bjuSerialPorts = arrayOf("0","1","2","3")

    /**
     * 串口数据监听
     */
    private var serialDataReceiveCallback = object : ISerialDataReceiveCallback {
        override fun serialPortData(
            usbDevice: UsbDevice?,
            serialNumber: Int,
            buffer: ByteArray?
        ) {

            // A device missing from mUsbDevices gives indexOf -1, so the number turns negative,
            // e.g. 4 channels and channel 2 give -4 + 2 = -2, and the chunk is dropped.
            val realSerialPortNumber = getRealSerialPortNumber(usbDevice!!, serialNumber)
            if (realSerialPortNumber.toInt() < 0) {
                return
            }

            val bufferLength = buffer?.size
            // New bytes are appended after any pending ones, e.g. 5 pending plus 3 new give an
            // 8-byte array; with nothing pending the incoming buffer is used as is.
            var data = serialPortDataMap[realSerialPortNumber]
            data = if (data == null) {
                buffer
            } else {
                val bytes = ByteArray(bufferLength!! + data.size)
                System.arraycopy(data, 0, bytes, 0, data.size)
                System.arraycopy(buffer!!, 0, bytes, data.size, bufferLength)
                bytes
            }


            // Message boundaries are detected on the hex text, whose byte pairs are separated by
            // spaces, as the patterns below expect.
            val v = FormatUtil.bytesToHexString(data!!,data.size)

            // A chunk containing 47 45 54 is held until 0D 0A 0D 0A arrives, and is then delivered
            // whole without being split into lines.
            if (v.contains("47 45 54")) {
                if (v.contains("0D 0A 0D 0A")) {
                    receivedSerialPortData(data, realSerialPortNumber)
                    serialPortDataMap[realSerialPortNumber] = null
                } else {
                    serialPortDataMap[realSerialPortNumber] = data
                }
            } else if(v.contains("0D 0A") || v.trim() == "2B 2B 2B"){
                if(v.contains("0D 0A")) {
                    val ss = String(data,Charsets.UTF_8)
                    // Each line is delivered with CRLF restored. "A\r\nB\r\n" splits into A, B and
                    // an empty piece, which is skipped. "A\r\nB" splits into A and B, and B
                    // becomes the new pending bytes.
                    val messages = ss.split("\r\n")
                    messages.forEachIndexed {index, message ->
                        if (message.trim().isNotEmpty()) {
                            if (index == messages.size -1) {
                                // A non-blank last piece means the split found no CRLF after it;
                                // the ending of the hex text decides whether it is delivered now
                                // or kept for the next chunk.
                                if (v.trim().endsWith("0D 0A")) {
                                    val dd = message +"\r\n"
                                    val bb = dd.toByteArray(Charsets.UTF_8)
                                    receivedSerialPortData(bb, realSerialPortNumber)
                                    serialPortDataMap[realSerialPortNumber] = null
                                } else {
                                    serialPortDataMap[realSerialPortNumber] =
                                        message.toByteArray(Charsets.UTF_8)
                                }

                            } else {
                                val dd = message +"\r\n"
                                val bb = dd.toByteArray(Charsets.UTF_8)
                                receivedSerialPortData(bb, realSerialPortNumber)
                                serialPortDataMap[realSerialPortNumber] = null
                            }
                        }
                    }
                } else {
                    receivedSerialPortData(data, realSerialPortNumber)
                    serialPortDataMap[realSerialPortNumber] = null
                }
            } else {
                // No recognised ending yet, so the whole accumulated buffer is kept for the next
                // chunk.
                serialPortDataMap[realSerialPortNumber] = data
            }
        }
    }

    /**
     * Disconnects every device, then closes the manager. Any exception is logged, and mUsbDevices
     * is emptied either way.
     */
    private fun close() {
        try {
            for (usbDevice in mUsbDevices) {
                CH934XManager.getInstance().disconnect(usbDevice)
            }
            CH934XManager.getInstance().close(BaJieGlobal.context!!)
        } catch (e: Exception) {
            e.printStackTrace()
            BaJieLog.e(TAG, e)
        }
        mUsbDevices.clear()
    }

    private fun getRealSerialPortNumber(
        usbDevice: UsbDevice,
        serialNumber: Int
    ): String {
        // Example: the device at index 1 with 4 channels and channel 2 gives 4 * 1 + 2 = 6,
        // returned as "6".
        val indexOf = mUsbDevices.indexOf(usbDevice)
        val serialCount =
            CH934XManager.getInstance().getSerialCount(usbDevice) * indexOf + serialNumber
        return (serialCount).toString()
    }

    private fun updateSerialPort(newPortName: String, oldPortName: String) {
        // Every mapping entry whose value is the old port name is pointed at the new one.
        // isUpdateSerialPortJson marks that the mapping must be saved.
        val iterator: Iterator<String>? = serialPortJson?.keys()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val nextKey = iterator.next()
                val v = serialPortJson?.optString(nextKey)
                if (v != null && v == oldPortName) {
                    BaJieLog.d(TAG, "key:$nextKey,oldPortName:$v,newPortName:$newPortName")
                    serialPortJson?.put(nextKey, newPortName)
                    isUpdateSerialPortJson = true
                }
            }
        }
    }

    /**
     * Broadcast: each mapping value is looked up as a port number, and values with no configured
     * port are skipped. A result below data.size is only logged here and does not count toward the
     * failure limit.
     */
    private fun write(data: ByteArray) {

        val iterator:  Iterator<String> ?= serialPortJson?.keys()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val nextKey = iterator.next()
                val v = serialPortJson?.optString(nextKey)

                val deviceInfo = serialPortDeviceMap[v]
                if (deviceInfo != null) {
                    val result = CH934XManager.getInstance().writeData(
                        deviceInfo.usbDevice!!, deviceInfo.serialPortNumber!!, data, data.size, 100
                    )
                    if (result >= data.size) {
                        BaJieLog.d(TAG, "1.send to $v ${String(data,Charsets.UTF_8)}")
                    } else {
                        BaJieLog.e(TAG, "1.failure write to $v ${String(data,Charsets.UTF_8)}")
                    }
                }
            }
        }

    }


    companion object {
        /**
         * The machine is started before it is returned.
         */
        fun makeBJU():BJPStateMachine{
            BaJieLog.d("","start BJUStateMachine")
            val bjuMachine = BJUStateMachine("BJUBoard")
            bjuMachine.start()
            return bjuMachine
        }
    }

    /**
     * If no mapping value equals portName, a key one above the port is added, e.g. portName "2"
     * puts key "3" with value "2". Names other than "0" to "3" add nothing.
     */
    @Synchronized
    override fun changeSerialPortName(portName: String) {
        var isNewPortName = false
        val iterator: Iterator<String>? = serialPortJson?.keys()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val nextKey = iterator.next()
                val v = serialPortJson?.optString(nextKey)
                if (v == portName) {
                    isNewPortName = true
                }
            }
        }
        if (!isNewPortName) {
            when(portName) {
                "0" -> serialPortJson?.put("1","0")
                "1" -> serialPortJson?.put("2","1")
                "2" -> serialPortJson?.put("3","2")
                "3" -> serialPortJson?.put("4","3")
            }
        }
    }

    override fun checkBoardSerialPortData() {
        // After 15 s, if mBoardDeviceSum is not 4 and mHelloHostMap is empty, each port whose
        // transferToBJU name is missing from serialPorts is remapped. If any port changed, the
        // mapping is saved and CLOSED is broadcast.
        mainHandler.postDelayed({
            if (mBoardDeviceSum != 4 && mHelloHostMap.isEmpty()) {
                var isUpdateSerialPort = false
                serialPorts.forEach {
                    val newSerialPortName = CommonUtils.transferToBJU(it)
                    val contains = serialPorts.contains(newSerialPortName)
                    if (!contains) {
                        if (it != newSerialPortName) {
                            BaJieLog.d(TAG, "$it is not responding, change the serial port and reopen it:$newSerialPortName")
                            updateSerialPort(newSerialPortName,it)
                            isUpdateSerialPort = true
                        } else {
                            BaJieLog.d(TAG, "The new serial port is consistent with the old serial port")
                        }
                    }
                }
                if (isUpdateSerialPort) {
                    updateSerialPortJson()
                    sendSerialPortData("CLOSED\r\n")
                }

            }

            // Scheduled inside the first task, so it runs 15 s after it (30 s in total), whether
            // or not the remapping happened.
            mainHandler.postDelayed({
                if (mHelloHostMap.isEmpty() ) {
                    BaJieLog.d(TAG, "Send CLOSED to the baseboard but no response, generate offline baseboard and register with the server directly")
                    updateRegisterOfflineBackplane("Z")
                    toRegister()
                }

            }, 15000)

        }, 15000)

    }



    override fun initSerialPort() {
        var containsPort = false
        serialPortJson?.keys()?.forEach {
            val value = serialPortJson?.optString(it)
            containsPort = containsPort || (value != null && bjuSerialPorts.contains(value))
        }
        // None of the stored values is a BJU port, so the mapping is replaced with the "bju"
        // default.
        if (!containsPort) {
            CommonUtils.setSerialPortJson("bju")
        }

        try {
            CH934XManager.getInstance().init(BaJieGlobal.context?.applicationContext as Application?)

            try {
                // Short pause after init before devices are enumerated; an interrupt is ignored.
                Thread.sleep(500)
            } catch (e: java.lang.Exception) {
            }
            val usbDevices: MutableList<UsbDevice> = CH934XManager.getInstance().enumDevice()
            BaJieLog.d(TAG, "usbDevice size:${usbDevices.size}")
            for (usbDevice in usbDevices) {
                // A device is kept only if it reports a chip type and opens; permission is
                // requested after it opens.
                if (CH934XManager.getInstance().getChipType(usbDevice) != null &&
                    CH934XManager.getInstance().openDevice(usbDevice)
                ) {
                    CH934XManager.getInstance().requestPermission(BaJieGlobal.context!!, usbDevice)
                    BaJieLog.d(TAG, "usbDevice Id:${usbDevice.deviceId}")
                    if (!mUsbDevices.contains(usbDevice)) {
                        // Sorted insertion: the index becomes one past the last entry with a
                        // smaller deviceId. Example: ids [3, 7] and new id 5 give index 1, so the
                        // list becomes [3, 5, 7].
                        var index = 0
                        if (mUsbDevices.isNotEmpty()) {
                            for (d in mUsbDevices) {
                                if (d.deviceId < usbDevice.deviceId) {
                                    index = mUsbDevices.indexOf(d) + 1
                                }
                            }
                        }
                        mUsbDevices.add(index, usbDevice)
                    }
                }
            }

            mUsbDevices.forEach { usbDevice ->
                val serialPortConfig = SerialPortConfig()
                val serialCount: Int = CH934XManager.getInstance().getSerialCount(usbDevice)
                for (i in 0 until serialCount) {
                    try {
                        Thread.sleep(50)
                    } catch (e: java.lang.Exception) {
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
                    serialPortDeviceMap[getRealSerialPortNumber(usbDevice, i)] = usbDeviceInfo
                }
            }

            // Registered only after mUsbDevices and serialPortDeviceMap are complete, so incoming
            // port numbers resolve; initFirstCommand runs last.
            CH934XManager.getInstance().setSerialDataReceiveCallback(serialDataReceiveCallback)

            initFirstCommand()
        } catch (e: Exception) {
            // Any exception in setup is only printed, and the steps after it are skipped.
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        // The parent is destroyed first, then the USB devices are released.
        super.onDestroy()
        close()
    }

    /**
     * Broadcasts to every port named in the mapping.
     */
    override fun sendSerialPortData(msg: String) {
        val bytes = msg.toByteArray(Charsets.UTF_8)
        write(bytes)
    }

    override fun sendSerialPortData(serialPort: String, msg: String) {
        val bytes = msg.toByteArray(Charsets.UTF_8)
        write(serialPort,bytes)
    }

    override fun sendSerialPortData(serialPort: String, data: ByteArray) {
       write(serialPort, data)
    }

    /**
     * Writes to a single port; an unknown port number does nothing. Each short write adds to
     * bjuWriteFailureCount, which nothing here resets. Once the count exceeds 12, that is on the
     * 13th counted failure, RootsUtils.rebootHard is called.
     */
    private fun write(serialPort: String, data: ByteArray) {
        val deviceInfo = serialPortDeviceMap[serialPort]
        if (deviceInfo != null) {
            val result = CH934XManager.getInstance().writeData(
                deviceInfo.usbDevice!!, deviceInfo.serialPortNumber!!, data, data.size, 100
            )

            if (result >= data.size) {
                BaJieLog.d(TAG, "2.send to $serialPort ${String(data,Charsets.UTF_8)}")
            } else {
                BaJieLog.e(TAG, "2.failure write to $serialPort ${String(data,Charsets.UTF_8)}")
                bjuWriteFailureCount++
                if (bjuWriteFailureCount > 12) {
                    RootsUtils.rebootHard()
                }
            }
        }
    }
}
