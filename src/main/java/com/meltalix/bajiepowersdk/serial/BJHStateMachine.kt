/*
 * Drives serial-port setup for a board type whose ports come from a fixed list of device paths, on
 * top of the shared BJPStateMachine flow. Before the base setup runs, initSerialPort checks that
 * the stored port config names one of those paths and otherwise writes the "bjh" default. After
 * startup, checkBoardSerialPortData waits for hello replies; if none arrive, it moves silent ports
 * to alternate names, and if there is still no reply it registers an offline backplane.
 */
package com.meltalix.bajiepowersdk.serial

import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils

class BJHStateMachine(name: String) : BJPStateMachine(name) {

    /**
     * Device paths this board may use; initSerialPort accepts the stored config only if some value
     * matches one of these.
     */
    private val bjhSerialPorts = arrayOf(
            "/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3", "/dev/ttyS4",
            "/dev/ttyWCHUSB0", "/dev/ttyWCHUSB1", "/dev/ttyWCHUSB2", "/dev/ttyWCHUSB3",
            "/dev/ttyWCHUSB8", "/dev/ttyWCHUSB9", "/dev/ttyWCHUSB10", "/dev/ttyWCHUSB11",
            "/dev/ttyHS1", "/dev/ttyHS2",
            "/dev/ttyUSB0", "/dev/ttyUSB1", "/dev/ttyUSB2", "/dev/ttyUSB3")

    override fun checkBoardSerialPortData() {
        isUpdateSerialPortJson = false
        // Two nested 15000 ms delays: the inner one is posted only after the outer one runs, so
        // the offline fallback fires about 30 s after this call.
        mainHandler.postDelayed({
            if (mBoardDeviceSum != 4 && mHelloHostMap.isEmpty()) {
                serialPortObjMap.clear()
                var hasChangeSerialPort = false
                serialPorts.forEach {
                    val normalPort = CommonUtils.transferNormalSerialPort(it)
                    // The normal name is tried when it is not already open, otherwise the WCHUSB
                    // name is; a port is reopened only when the converted name differs from the
                    // current one.
                    if (!serialPorts.contains(normalPort)) {
                        if (it == normalPort) {
                            BaJieLog.d(TAG, "The new serial port is consistent with the old serial port 2")
                        } else {
                            BaJieLog.d(TAG, "$it is not responding 1, change the serial port and reopen it:$normalPort")
                            reopenSerialPortToUpdateJson(normalPort, it)
                            hasChangeSerialPort = true
                        }
                    } else {
                        val usbPort = CommonUtils.transferToWCHUSB(it)
                        if (it == usbPort) {
                            BaJieLog.d(TAG, "The new serial port is consistent with the old serial port 3")
                        } else {
                            BaJieLog.d(TAG, "$it is not responding 2, change the serial port and reopen it:$usbPort")
                            reopenSerialPortToUpdateJson(usbPort, it)
                            hasChangeSerialPort = true
                        }
                    }
                }
                // The JSON is saved and CLOSED sent only when at least one port was swapped.
                if (hasChangeSerialPort) {
                    updateSerialPortJson()
                    sendSerialPortData("CLOSED\r\n")
                }
            }
            mainHandler.postDelayed({
                if (mHelloHostMap.isEmpty()) {
                    BaJieLog.d(TAG, "Send CLOSED to the baseboard but no response, generate offline baseboard and register with the server directly")
                    updateRegisterOfflineBackplane("Z")
                    toRegister()
                }
            }, 15000)
        }, 15000)
    }

    override fun initSerialPort() {
        var isMatchSerialPort = false
        serialPortJson?.run {
            this.keys()?.run {
                while (hasNext()) {
                    val key = next()
                    // OR-accumulation means one matching value suffices; a null JSON leaves this
                    // false, so the default config is written.
                    isMatchSerialPort = isMatchSerialPort || bjhSerialPorts.contains(serialPortJson?.optString(key))
                }
            }
        }
        if (!isMatchSerialPort) {
            CommonUtils.setSerialPortJson("bjh")
        }
        super.initSerialPort()
    }

    override fun changeSerialPortName(portName: String) {

    }


    companion object {
        /**
         * Returns the machine already started.
         */
        fun makeBJH(): BJPStateMachine {
            BaJieLog.d("", "start BJHStateMachine")
            val machine = BJHStateMachine("BJHBoard")
            machine.start()
            return machine
        }
    }
}
