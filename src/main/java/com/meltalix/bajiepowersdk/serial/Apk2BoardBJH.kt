/*
 * Runs the board link of Apk2BoardStateMachine over a jSerialComm serial port. The superclass
 * drives the protocol and calls openSerialPort, writeBytes2SerialPort and closeSerialPort. This
 * class opens the port at 115200 baud and registers itself as the port's data listener. It then
 * reports the open result to the state machine as a Transition message. Messages are framed by CR
 * LF.
 */
package com.meltalix.bajiepowersdk.serial

import com.fazecast.jSerialComm.SerialPort
import com.meltalix.bajiepowersdk.listener.Server2BoardStateMachineListener
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.jSerialCommUtil

/**
 * APK与主板数据交换，使用jSerialComm串口库
 */
class Apk2BoardBJH(
        name: String,
        seqNumber: Int = -1,
        listener: Server2BoardStateMachineListener,
        onDataReceived: (String, ByteArray) -> Unit
) : Apk2BoardStateMachine(name, seqNumber, listener, onDataReceived) {

    companion object {
        private const val TAG = "Apk2BoardBJH"

        /**
         * 创建Apk2BoardBJH
         *
         * @param device       与APK通信的串口地址
         * @param seqNumber    Apk2BoardBJH序号
         * @param listener     状态机监听器
         * @param onDataReceived 通过回调传出通信过程中收到的数据
         */
        fun makeTransfer(
                device: String,
                seqNumber: Int = -1,
                listener: Server2BoardStateMachineListener,
                onDataReceived: (String, ByteArray) -> Unit
        ): Apk2BoardBJH {
            BaJieLog.w(TAG, "$device, ${TAG} $seqNumber makeTransfer")
            return Apk2BoardBJH(device, seqNumber, listener, onDataReceived)
        }
    }

    private var serialPort: SerialPort? = null

    /**
     * CR LF; because the next method returns true, this pair ends each message rather than
     * starting one.
     */
    override fun getMessageDelimiter(): ByteArray = byteArrayOf(0x0D, 0x0A)

    override fun delimiterIndicatesEndOfMessage(): Boolean = true

    override fun closeSerialPort(isQuit: Boolean) {
        // Resets these superclass fields however the port gets closed, leaving no recent hello
        // time and the machine marked not running.
        lastRecivedHelloHostTime = -1L
        isRunning = false

        if (serialPort != null) {
            BaJieLog.w(TAG, "${deviceDesc} closed serialport")
            serialPort?.removeDataListener()
            serialPort?.closePort()
            serialPort = null
        }
    }

    override fun writeBytes2SerialPort(data: ByteArray, size: Int): Int {
        // Returns -1 when no port is open, the same value jSerialComm gives for a failed write, so
        // callers need only one failure check.
        return serialPort?.writeBytes(data, size) ?: -1
    }

    override fun openSerialPort() {
        // Closing first means reopening never leaves an earlier port handle open or still
        // delivering data to this listener.
        closeSerialPort(false)

        serialPort = jSerialCommUtil.openSerialPort(deviceDesc, 115200)
        if (serialPort != null) {
            serialPort!!.addDataListener(this)
            super.sendMessage(Transition.OPEN_SERIALPORT_SUCCESS.ordinal)
        } else {
            super.sendMessage(Transition.OPEN_SERIALPORT_FAILURE.ordinal)
        }
    }

    override fun getListeningEvents(): Int {
        // jSerialComm reads this bitmask when the listener is added, so this object hears both
        // received data and port disconnection.
        return SerialPort.LISTENING_EVENT_DATA_RECEIVED or SerialPort.LISTENING_EVENT_PORT_DISCONNECTED
    }

    override fun onRebootApp(reason: String?) {
        // Unsubscribing first stops later reboot notices from reaching this transfer once its port
        // is closed.
        RebootAppObserver.get().removeObserver(this)

        //收到重启指令后，主动关闭串口
        BaJieLog.e(TAG, "onRebootApp $reason, close all serial port")
        closeSerialPort(true)
    }
}
