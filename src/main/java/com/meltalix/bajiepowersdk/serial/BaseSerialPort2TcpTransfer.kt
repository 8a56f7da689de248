/*
 * Keeps a device's serial ports and a Netty TCP server link working together, with subclasses
 * supplying the actual serial writes and device reboot. onInit picks the serial port list from the
 * build's manufacturer and model, then, after an optional 10-second delay, starts network info, a
 * 60-second connection watchdog and onConnect. The watchdog and the Netty reconnect listeners all
 * route into onReconnect, which tears everything down through onDestroy and reconnects, and after
 * repeated failures reboots the app instead. JSON sends go to NettyUtils, while serial sends
 * encode strings as ISO-8859-1 bytes, with JSON framed by a six-digit length prefix.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Build
import android.os.Handler
import android.os.Looper

import com.meltalix.bajiepowersdk.listener.LifeCycleListener
import com.meltalix.bajiepowersdk.listener.RebootAppListener
import com.meltalix.bajiepowersdk.listener.ReceivedDataListener
import com.meltalix.bajiepowersdk.listener.SendMessageDataListener
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.netty.ReconnectListener
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils

import logging.Logger2

import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel

import kotlin.text.Charsets

import org.json.JSONException

abstract class BaseSerialPort2TcpTransfer : ReceivedDataListener, SendMessageDataListener, RebootAppListener,
    LifeCycleListener {
    var TAG = ""
    var messageSerialNumber = 0
    var serialPorts: List<String> = arrayListOf(
        "/dev/ttyS1",
        "/dev/ttyS2",
        "/dev/ttyS3",
        "/dev/ttyS4",
        "/dev/ttyWCHUSB0",
        "/dev/ttyWCHUSB1",
        "/dev/ttyWCHUSB2",
        "/dev/ttyWCHUSB3",
        "/dev/ttyWCHUSB8",
        "/dev/ttyWCHUSB9",
        "/dev/ttyWCHUSB10",
        "/dev/ttyWCHUSB11",
    )
    var startInitTime = System.currentTimeMillis()
    var reconnectCount = 0
    var registering = false
    var messageServerLastTime = System.currentTimeMillis()
    var specialHeartbeatSuccessData: String? = null
    private var mainHandler: Handler? = null
    private var checkServerConnectedRunnable: Runnable? = null
    var serialPortCommunication: BaseSerialPortCommunication? = null
    var isRunInATCommand = false
    var isUpdate = false
    var waitUpdateCount = 0

    /**
     * Keeps at most one check pending: a non-null checkServerConnectedRunnable means one is
     * already queued. The runnable clears the field first so it can reschedule itself. While
     * isUpdate is set, each check only reschedules; the seventh waiting check sees waitUpdateCount
     * at 6, clears the flag and resets the count.
     */
    private fun checkServerConnectedStatus() {
        if (checkServerConnectedRunnable != null) {
            return
        }
        checkServerConnectedRunnable = Runnable {
            checkServerConnectedRunnable = null
            try {
                //升级中则等待，超过5次后取消升级状态
                if (isUpdate) {
                    if (waitUpdateCount > 5) {
                        isUpdate = false
                        waitUpdateCount = 0
                    }
                    checkServerConnectedStatus()
                    waitUpdateCount++
                    return@Runnable
                }
                val active = NettyUtils.isActive()
                //如果Netty断开，则重新连接
                if (!active && !NettyUtils.isMessageRetry()) {
                    BaJieLog.d(
                        TAG,
                        "checkServerConnectedStatus 重连"
                    )
                    // Returns without rescheduling because onReconnect schedules a fresh watchdog
                    // itself.
                    this.onReconnect()
                    return@Runnable
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Also reached after an exception, so a failing check does not stop the watchdog.
            checkServerConnectedStatus()
        }
        //毫秒
        mainHandler?.postDelayed(checkServerConnectedRunnable!!, 60000)
    }


    /**
     * Model checks run after the manufacturer checks, so they win: a Quectel build with model
     * rk3126c ends up with only /dev/ttyS1.
     */
    private fun modificationSerialPorts() {
        if (Build.MANUFACTURER == "Quectel") {
            serialPorts = arrayListOf(
                "/dev/ttyHSL0",
                "/dev/ttyHSL1",
                "/dev/ttyHSL2",
                "/dev/ttyHSL3",
                "/dev/ttyHSL4"
            )
        } else if (Build.MANUFACTURER == "PAX") {
            serialPorts = arrayListOf(
                "/dev/ttyUSB0",
                "/dev/ttyUSB1",
                "/dev/ttyUSB2",
                "/dev/ttyUSB3"
            )
        }
        if (Build.MODEL == "rk312x") {
            serialPorts = arrayListOf("/dev/ttyS1", "/dev/ttyS4")
        }
        if (Build.MODEL == "rk3126c") {
            serialPorts = arrayListOf("/dev/ttyS1")
        }
    }


    /**
     * Starts the watchdog before connecting, so the first connection check runs 60 seconds after
     * onConnect is called.
     */
    private fun serverConnect() {
        checkServerConnectedStatus()
        this?.onConnect()
    }

    /**
     * Clears the cached QR code and the special heartbeat data before registering, so no stale
     * values outlive a new registration; a lost connection routes back to onReconnect.
     */
    open fun connectRegisterClient(data: String?) {
        //重新注册的时候清除二维码缓存
        DeviceInfoObserver.get().updateQrCode("")
        // 清除缓存的特殊心跳成功数据
        specialHeartbeatSuccessData = null
        NettyUtils.registerToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                //监听数据交给NettyUtils类中的静态方法来处理。
                NettyUtils.dealNettyMessage(ch)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                this@BaseSerialPort2TcpTransfer.onReconnect()
            }
        })
    }


    /**
     * Same wiring as registration, except that the channel handler is created with both
     * dealNettyMessage flags set to false.
     */
    override fun onConnectNettyToJson(data: String) {
        NettyUtils.sendMessageToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                //监听数据交给NettyUtils类中的静态方法来处理。
                NettyUtils.dealNettyMessage(ch, false, false)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                this@BaseSerialPort2TcpTransfer.onReconnect()
            }

        })
    }

    override fun onConnectNettyToProtobuf(data: String) {
    }

    /**
     * onReconnect also calls this, so every reconnect repeats the full teardown: observer removal,
     * watchdog cancel, Netty shutdown, serial device reboot and port close.
     */
    override fun onDestroy() {
        BaJieLog.d(
            TAG,
            "onDestroy"
        )
        RebootAppObserver.get().removeObserver(this)
        SendMessageDataObserver.get().removeObserver(this)
        ReceivedDataObserver.get().removeObserver(this)
        LifeCycleObserver.get().removeObserver(this)
        checkServerConnectedRunnable?.let {
            mainHandler?.removeCallbacks(it)
            checkServerConnectedRunnable = null
        }
        NettyUtils.destroy()
        Serial2TcpTransferObserver.get()?.serviceDisconnect()
        this?.rebootSerialPortDevice()
        specialHeartbeatSuccessData = null
        serialPortCommunication?.close()
    }

    override fun onDestroyNetty() {
    }

    override fun onInit() {
        // Taken from the runtime class, so logs show the subclass name.
        TAG = javaClass.simpleName
        //记录启动时间
        startInitTime = System.currentTimeMillis()
        mainHandler = Handler(Looper.getMainLooper())
        modificationSerialPorts()
        // Android 10 (API 29) and above wait 10000 ms before reading network info and connecting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                NetSignalManager.get().initNetInfo()
                // android10.0及以上延迟启动
                serverConnect()
            }, 10000)
        } else {
            NetSignalManager.get().initNetInfo()
            serverConnect()
        }
    }

    override fun onRebootApp(reason: String?) {
        CommonUtils.rebootApp(reason)
    }

    /**
     * reconnectCount only grows in this class, so calls one to three reconnect and the fourth
     * reboots the app instead.
     */
    override fun onReconnect(isRegister: Boolean) {
        checkServerConnectedRunnable?.let {
            mainHandler?.removeCallbacks(it)
            checkServerConnectedRunnable = null
        }
        registering = false
        //重连则清除二维码缓存
        DeviceInfoObserver.get()?.updateQrCode("")
        Logger2.log("当前信号值:", NetSignalManager.get().RSSI, TAG)
        reconnectCount++
        if (reconnectCount > 3) {
            this?.onRebootApp("reconnectCount > 3")
            return
        }
        // Teardown comes before the new watchdog is scheduled, since onDestroy would otherwise
        // cancel it straight away.
        onDestroy()
        checkServerConnectedStatus()
        onConnect()
    }

    override fun onReconnectServer() {
    }

    @Throws(JSONException::class)
    override fun onSendMessageToJson(data: String) {
        NettyUtils.sendMessageToNetty(data, object : ReconnectListener {
            override fun reconnect() {
                this@BaseSerialPort2TcpTransfer.onReconnect()
            }
        })
    }

    override fun onSendMessageToProtobuf(data: String) {
    }

    fun sendSerialPortData(data: String?) {
        // ISO-8859-1 maps each character up to U+00FF to a single byte, so the byte count equals
        // the string length for such text.
        sendSerialPortData(data?.toByteArray(Charsets.ISO_8859_1))
    }

    abstract fun sendSerialPortData(serialPort: String?, data: ByteArray?)

    abstract fun sendSerialPortData(data: ByteArray?)

    fun sendSerialPortData(
        serialPort: String?,
        data: String?
    ) {
        sendSerialPortData(serialPort, data?.toByteArray(Charsets.ISO_8859_1))
    }

    abstract fun rebootSerialPortDevice()
    /**
     * For a 42-character payload the length "42" has two digits, so four zeros are taken and the
     * frame starts "000042". A length of seven or more digits gives a negative end index, and
     * substring throws.
     */
    open fun sendSerialPortJsonData(data: String?) {
        // 前6位为补零后的数据长度
        val count = "000000".substring(0, (6 - data?.length.toString().length))
        sendSerialPortData(count + data?.length.toString() + data)
    }

    open fun sendSerialPortJsonData(serialPort: String?, data: String?) {
        val count = "000000".substring(0, (6 - data?.length.toString().length))
        sendSerialPortData(
            serialPort,
            count + data?.length.toString() + data
        )
    }
}
