/*
 * Manages the serial-port boards and the server connection for one device, as a state machine that
 * subclasses complete. The constructor subscribes the instance to the reboot, received-data,
 * send-message, lifecycle and serial-send observers. initBoard then picks port names from the
 * saved config or the device maker and model, and opens them: after 13 seconds on Android Q and
 * later, at once on older versions. It stores each open port in serialPortObjMap, saves any
 * renamed ports, and calls initFirstCommand. Bytes read from the ports go through
 * BoardSerialPortListener to onReceivedSerialPortData. Registration and message connections go
 * through NettyUtils, and their retry counters can end in onReconnect and, after more than three
 * counted reconnects, an app reboot.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.bean.DeviceIdBean
import com.meltalix.bajiepowersdk.listener.LifeCycleWithStateMachineListener
import com.meltalix.bajiepowersdk.listener.RebootAppListener
import com.meltalix.bajiepowersdk.listener.ReceivedDataWthStateMachineListener
import com.meltalix.bajiepowersdk.listener.SendMessageDataListener
import com.meltalix.bajiepowersdk.listener.SendSerialPortDataListener
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.netty.ReconnectListener
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataWithStateMachineObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.SendSerialPortDataObserver
import com.meltalix.bajiepowersdk.serialbridege.SerialPortWrapper
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import com.meltalix.bajiepowersdk.statemachine.StateMachine
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.ByteUtils
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.SerialPortUtils

import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must supply initFirstCommand, onReceivedSerialPortData, connectRegisterServer,
 * onMessageReconnect and onRegisterReconnect; the other behaviour here is shared.
 */
abstract class BaseBoardStateMachine(name: String) : StateMachine(name), ReceivedDataWthStateMachineListener,
    LifeCycleWithStateMachineListener, SendMessageDataListener, SendSerialPortDataListener,
    RebootAppListener {
    /**
     * Uses the runtime class name, so log lines show the concrete subclass rather than this base
     * class.
     */
    var TAG = javaClass.simpleName
    /**
     * Private monitor that onHalting notifies, waking any thread that waits on it.
     */
    private val lock = Object()

    /**
     * 传输类型，如bjh、bju、dta
     */
    val transfer: String = BaJiePowerInfo.get().transfer

    /**
     * 主板数量
     */
    val mBoardDeviceSum = BaJiePowerInfo.get().boardSum

    /**
     * 配置的串口，有配置就用配置的串口
     */
    val serialPortJson = BaJiePowerInfo.get().serialPortJson

    /**
     * 要打开的串口名称
     */
    var serialPorts: List<String> = arrayListOf("/dev/ttyS0", "/dev/ttyS1", "/dev/ttyS2", "/dev/ttyS3", "/dev/ttyS4",
        "/dev/ttyWCHUSB0", "/dev/ttyWCHUSB1", "/dev/ttyWCHUSB2", "/dev/ttyWCHUSB3")

    /**
     * 是否更新serialPortJson的串口名称
     */
    var isUpdateSerialPortJson: Boolean = false

    /**
     * 主板需要根据自己实际情况修改
     */
    var singleBoardSlotSum: Int = 8

    /**
     * Volatile so its value is seen across threads; initBoard and onReconnect reset it to false.
     */
    @Volatile
    var isRegisteredServer = false

    /**
     * Each board's deviceId feeds getDeviceIdOfServer, its version feeds minVersion, and the
     * number of boards feeds slotSum.
     */
    var boardDeviceMap = ConcurrentHashMap<String, BoardDeviceInfo>()

    /**
     * 保存串口名字和串口的对应关系
     */
    var serialPortObjMap = ConcurrentHashMap<String, SerialPortWrapper>()

    /**
     * 实际检测到的串口名字
     */
    var realSerialPortMap: MutableMap<String, String> = mutableMapOf()

    /**
     * 重连次数，超过3次重启应用
     */
    private var reconnectCount: Int = 0

    /*
    服务器时间（秒），由startTimer每秒累加
     */
    private var serverTimeThreadRunning = false
    /**
     * Posts to the main looper; the delayed start on Android Q and all timed retries run through
     * it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts at the current epoch seconds; once startTimer is running, it is increased by one each
     * second.
     */
    var serverTime = System.currentTimeMillis() / 1000

    var messageSerialNumber: Int = 0
    var messageServerLastTime = System.currentTimeMillis()
    /**
     * Counts failed message-server connects since the last reset; reconnectMessageRetry resets it
     * after MAX_RECONNECT_MESSAGE_COUNT.
     */
    var reConnectMessageCount: Int = 0

    /**
     * Time of the last registration reconnect that was counted; a reconnect within 35 seconds
     * after it is deferred instead of counted.
     */
    @Volatile
    private var reconnectionTime = System.currentTimeMillis()

    /**
     * reconnectRegisterRetry allows 15 attempts and reconnectMessageRetry allows 10; on reaching
     * its limit, each one falls back to onReconnect.
     */
    companion object {
        const val MAX_RE_REGISTER_COUNT = 15
        const val MAX_RECONNECT_MESSAGE_COUNT = 10
    }

    /**
     * Attempts made by reconnectRegisterRetry; it returns to 0 when it reaches
     * MAX_RE_REGISTER_COUNT.
     */
    var reRegisterCount = 0

    /**
     * Subscribes as soon as the object is built, so events can arrive before initBoard runs.
     */
    init {
        addObserver()
    }

    private fun addObserver() {
        RebootAppObserver.get().addObserver(this)
        ReceivedDataWithStateMachineObserver.get().addObserver(this)
        SendMessageDataObserver.get().addObserver(this)
        LifeCycleWithStateMachineObserver.get().addObserver(this)
        SendSerialPortDataObserver.get().addObserver(this)
    }

    /**
     * Port names must be settled first, because initSerialPort opens whatever serialPorts holds at
     * that moment.
     */
    fun initBoard() {
        isRegisteredServer = false
        // 根据配置或设备的厂商、型号修改串口的名称
        modificationSerialPorts()
        // On Android Q and later, network info and port opening run 13000 ms later on the main
        // thread; on older versions they run at once on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mainHandler.postDelayed({
                NetSignalManager.get().initNetInfo()
                initSerialPort()
            }, 13000)
        } else {
            NetSignalManager.get().initNetInfo()
            initSerialPort()
        }

    }

    /**
     * For the nayaxvpos and pax POS types, the configured POS port is taken off a copy of the
     * list, so it is never opened as a board port; serialPorts is not changed.
     */
    open fun initSerialPort() {
        val posType = BaJiePowerInfo.get().posType
        if (posType == "nayaxvpos" || posType == "pax") {
            val tempList = arrayListOf<String>()
            tempList.addAll(serialPorts)
            val posSerialPort = BaJiePowerInfo.get().posSerialPort
            tempList.remove(posSerialPort)
            openSerialPort(tempList)
        } else {
            openSerialPort(serialPorts)
        }
    }

    /**
     * Resets the rename flag, so only renames made during this pass are saved by
     * updateSerialPortJson.
     */
    private fun openSerialPort(serialPortList: List<String>) {
        isUpdateSerialPortJson = false
        for (serialPort in serialPortList) {
            val serialPortObj = SerialPortUtils.openSerialPort(
                isJSerialPort, serialPort,
                isSerialPortMessage, BoardSerialPortListener()
            )
            if (serialPortObj != null) {
                serialPortObjMap[serialPort] = serialPortObj
            } else {
                // The fallback applies only with two boards and transfer bjh or bju. A failed port
                // is mapped by transferSerialPort and retried only if the new name is neither in
                // serialPorts nor the same as the failed name.
                if (mBoardDeviceSum == 2 && (transfer == "bjh" || transfer == "bju")) {
                    val portName = CommonUtils.transferSerialPort(serialPort)
                    if (!serialPorts.contains(portName)) {
                        if (serialPort != portName) {
                            BaJieLog.d(TAG, "$serialPort is not responding,reopen portName:$portName")
                            reopenSerialPortToUpdateJson(portName, serialPort, true)
                        } else {
                            BaJieLog.d(TAG, "The new serial port is consistent with the old serial port 1")
                        }
                    } else {
                        BaJieLog.d(TAG, "The serial port already exists and will not be reopened 1")
                    }
                }
            }
        }
        // Saving the renamed ports must come before initFirstCommand, which then sees every open
        // port in serialPortObjMap.
        updateSerialPortJson()
        initFirstCommand()
    }

    /**
     * False only when the maker is exactly "PAX"; the value picks the serial implementation passed
     * to SerialPortUtils.
     */
    val isJSerialPort: Boolean
        get() = Build.MANUFACTURER != "PAX"

    open val isSerialPortMessage: Boolean
        get() = true

    /**
     * The flag lets only one counting thread start. The loop never ends, and an interrupt is only
     * logged before the count goes on.
     */
    fun startTimer() {
        if (serverTimeThreadRunning) {
            return
        }
        serverTimeThreadRunning = true
        Thread {
            while (true) {
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                serverTime += 1
            }
        }.start()
    }

    /**
     * Clears the QR code to an empty string before registering. On reconnect: if less than 35 s
     * has passed since reconnectionTime, onRegisterReconnect is posted 35 s later without
     * counting. Otherwise the time is stamped and countReconnect decides. For example, a reconnect
     * 10 s after the stamp is deferred, while one 40 s after it is counted.
     */
    open fun connectRegisterServerToJson(data: String) {
        DeviceInfoObserver.get().updateQrCode("")
        NettyUtils.registerToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                NettyUtils.dealNettyMessage(ch)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                BaJieLog.d(TAG, "reconnectRegisterRetry reconnect")
                if (System.currentTimeMillis() - reconnectionTime < 35000) {
                    mainHandler.postDelayed({ onRegisterReconnect() }, 35000)
                } else {
                    reconnectionTime = System.currentTimeMillis()
                    if (countReconnect()) {
                        onRegisterReconnect()
                    }
                }
            }
        })
    }

    abstract fun initFirstCommand()

    /**
     * Wakes threads blocked on lock, so they can see the machine is stopping.
     */
    override fun onHalting() {
        BaJieLog.d(TAG, "halting")
        synchronized(lock) { lock.notifyAll() }
    }

    /**
     * Clears the registered flag, then counts the attempt; returns false once the count has passed
     * 3, after the reboot has been requested.
     */
    override fun onReconnect(): Boolean {
        isRegisteredServer = false
        return countReconnect()
    }

    /**
     * Halts the state machine first, then closes the ports, drops every observer subscription and
     * shuts down Netty.
     */
    override fun onDestroy() {
        BaJieLog.d(TAG, "onDestroy")
        transitionToHaltingState()
        closeSerialPort()
        ReceivedDataWithStateMachineObserver.get().removeObserver(this)
        SendMessageDataObserver.get().removeObserver(this)
        LifeCycleWithStateMachineObserver.get().removeObserver(this)
        SendSerialPortDataObserver.get().removeObserver(this)
        RebootAppObserver.get().removeObserver(this)
        onDestroyNetty()
    }

    override fun onDestroyNetty() {
        NettyUtils.destroy()
    }

    /**
     * Only closes the ports; the entries stay in serialPortObjMap.
     */
    private fun closeSerialPort() {
        serialPortObjMap.forEach {
            val flag = it.value?.closePort()
            BaJieLog.d(TAG, "closeSerialPort key:${it.key},closePort:$flag")
        }
    }

    override fun onRebootApp(reason: String?) {
        CommonUtils.rebootApp(reason)
    }

    /**
     * Resetting the counter means the reboot limit in countReconnect counts only reconnects made
     * since the last registration data arrived.
     */
    @Throws(JSONException::class)
    override fun onReceivedRegisterData(data: String) {
        BaJieLog.d(TAG, "onReceivedRegisterData")
        reconnectCount = 0
    }

    abstract fun onReceivedSerialPortData(portName: String, data: ByteArray)

    fun getDeviceIdOfServer() {
        val imei = DeviceUtils.getDeviceSerialNumber()
        val T = BaJiePowerInfo.get().transfer.split(",")[0].uppercase(Locale.getDefault())
        val devicesIdStr = JSONObject()
        var infoStr: String
        try {
            devicesIdStr.put("U", imei)
            devicesIdStr.put(
                "Q",
                DeviceUtils.getIMEISV(BaJieGlobal.context) + "@@" + DeviceUtils.getIMEI(BaJieGlobal.context)
            )
            devicesIdStr.put("T", T)
            val deviceIdArray = JSONArray()
            boardDeviceMap.forEach {
                deviceIdArray.put(it.value.deviceId)
            }
            devicesIdStr.put("D", deviceIdArray)
            infoStr = devicesIdStr.toString()
            // Only quotes and braces are escaped, so {"T":"BJH"} becomes %7b%22T%22:%22BJH%22%7d;
            // other characters are sent as they are. If building the JSON fails, an empty
            // parameter is sent instead.
            infoStr = infoStr.replace("\"", "%22")
                .replace("{", "%7b")
                .replace("}", "%7d")
        } catch (e: JSONException) {
            e.printStackTrace()
            infoStr = ""
        }
        OkHttpUtils.get()
            .getDevicesId(BaJieGlobal.getDeviceIdUrl + "/servlet/CommonServlet?act=RegAndroid&RegAndroidJSON=" + infoStr)
            .subscribe(object :
                HttpResultObserver<DeviceIdBean>() {
                override fun onFail(throwable: Throwable) {}
                override fun onSuccess(result: DeviceIdBean) {
                    try {
                        val id = result.cabinetID
                        if (!TextUtils.isEmpty(id)) {
                            BaJiePowerInfo.get().deviceId = id
                            connectRegisterServer()
                        } else {
                            BaJieLog.d(TAG, "getDeviceIdOfServer：devices id is null")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Smallest positive board version; zero and negative versions are skipped. With versions 0, 3
     * and 5 the result is "3". With no positive version, or no boards, it returns Int.MAX_VALUE as
     * "2147483647".
     */
    val minVersion: String get() {
        var min = Int.MAX_VALUE
        boardDeviceMap.forEach { (_, boardDeviceInfo) ->
            if (boardDeviceInfo.version > 0) {
                if (min > boardDeviceInfo.version) min = boardDeviceInfo.version
            }
        }
        return min.toString()
    }

    /**
     * Slots per board times the number of known boards, for example 8 × 2 gives "16"; with no
     * boards it is "0".
     */
    val slotSum: String get() {
        return (singleBoardSlotSum * boardDeviceMap.size).toString()
    }

    /**
     * A failed send goes to onReconnect, so it counts toward the reboot limit.
     */
    override fun onSendMessageToJson(data: String) {
        NettyUtils.sendMessageToNetty(data, object : ReconnectListener {
            override fun reconnect() {
                onReconnect()
            }
        })
    }

    /**
     * Opens the message channel with both NettyUtils flags false. Its reconnect goes straight to
     * the subclass's onMessageReconnect, with no counting here.
     */
    override fun onConnectNettyToJson(data: String) {
        NettyUtils.sendMessageToNetty(data, object : ChannelInitializer<SocketChannel>() {
            override fun initChannel(ch: SocketChannel) {
                NettyUtils.dealNettyMessage(ch, false, false)
            }
        }, object : ReconnectListener {
            override fun reconnect() {
                onMessageReconnect()
            }
        })
    }

    @Throws(JSONException::class)
    override fun sendSerialPortJsonData(data: JSONObject) {
    }

    abstract fun onMessageReconnect()
    abstract fun onRegisterReconnect()

    /**
     * Configured ports take priority: their values are used in the JSON key order. Otherwise the
     * maker match, which is case-sensitive, runs first. The model match, which is lowercased, runs
     * after it and can override it. For example, model RK3126C leaves only /dev/ttyS1. When
     * nothing matches, the default list is kept.
     */
    private fun modificationSerialPorts() {
        if (serialPortJson != null) {
            val list = arrayListOf<String>()
            val it = serialPortJson.keys()
            while (it.hasNext()) {
                val key: String = it.next()
                val value = serialPortJson.optString(key).toString()
                list.add(value)
            }
            serialPorts = list
            BaJieLog.d(TAG, " modificationSerialPorts serialPorts: $list")
        } else {
            when (Build.MANUFACTURER) {
                "QUALCOMM" -> serialPorts = arrayListOf("/dev/ttyHS0", "/dev/ttyHS1", "/dev/ttyHS2", "/dev/ttyHS3")
                "PAX" -> serialPorts = arrayListOf("/dev/ttyUSB0", "/dev/ttyUSB1", "/dev/ttyUSB2", "/dev/ttyUSB3")
                "Quectel" -> serialPorts = arrayListOf(
                    "/dev/ttyHSL0",
                    "/dev/ttyHSL1",
                    "/dev/ttyHSL2",
                    "/dev/ttyHSL3",
                    "/dev/ttyHSL4"
                )
            }
            when (Build.MODEL.lowercase(Locale.ROOT)) {
                "rk312x", "zk-r32d" -> serialPorts = arrayListOf("/dev/ttyS1", "/dev/ttyS4")
                "rk3126c" -> serialPorts = arrayListOf("/dev/ttyS1")
            }

        }
    }

    /**
     * 用新串口名打开串口：
     * 1.打开成功：找到serialPortJson中使用了旧串口的key，调整该key的串口为新串口；
     * 2.打开失败：非pos机且未打开ttyWCHUSB串口时，若需要重新打开则改用转换后的ttyS串口再试一次
     */
    fun reopenSerialPortToUpdateJson(newPortName: String, oldPortName: String, isReOpen: Boolean = false) {
        // Gives the new port the same listener as the others, so its data takes the same path to
        // onReceivedSerialPortData.
        val serialPortObj = SerialPortUtils.openSerialPort(
            isJSerialPort, newPortName,
            isSerialPortMessage, BoardSerialPortListener()
        )
        // On success, every config key whose value equals oldPortName is pointed at newPortName,
        // and the flag is set so updateSerialPortJson saves it. The port is stored under its new
        // name.
        if (serialPortObj != null) {
            if (serialPortJson != null) {
                val it = serialPortJson.keys()
                if (it != null) {
                    while (it.hasNext()) {
                        val key: String = it.next()
                        val value = serialPortJson.optString(key)
                        if (value != null && value == oldPortName) {
                            BaJieLog.d(TAG, "key:$key,oldPortName:$value,newPortName:$newPortName")
                            serialPortJson.put(key, newPortName)
                            isUpdateSerialPortJson = true
                        }
                    }
                }
            }
            serialPortObjMap[newPortName] = serialPortObj
        } else {
            // On failure, POS types stop here. Otherwise one more try is made with the ttyS form
            // of the name, but only when isReOpen is true and no open port is a ttyWCHUSB one. The
            // nested call passes false, so the chain is at most two opens long.
            val posType = BaJiePowerInfo.get().posType
            if (posType == "nayaxvpos" || posType == "pax") {
                BaJieLog.d(TAG, "nayax or pax cannot to ttys1、ttys4")
            } else {
                var isContained = false
                // return@forEach only moves on to the next key; it does not stop the loop, and the
                // result is the same because the flag only ever turns true.
                serialPortObjMap.keys().iterator().forEach {
                    if (it.contains("ttyWCHUSB")) {
                        isContained = true
                        return@forEach
                    }
                }
                if (isReOpen && !isContained) {
                    val portName = CommonUtils.transferToTtys(newPortName)
                    BaJieLog.d(TAG, "isReOpen portName:$portName,oldPortName:$newPortName")
                    reopenSerialPortToUpdateJson(portName, oldPortName, false)
                } else {
                    BaJieLog.d(TAG, "Contained ttyWCHUSB, no need to reopen serial port")
                }
            }
        }
    }

    /**
     * 关闭不在realSerialPortMap中的冗余串口
     */
    fun closeInvalidSerialPort() {
        // Does nothing while realSerialPortMap is empty. Removing entries during the loop is
        // allowed because ConcurrentHashMap iteration is weakly consistent.
        serialPortObjMap.forEach {
            val key = it.key
            if (!realSerialPortMap.isEmpty()) {
                if (realSerialPortMap[key] == null) {
                    val flag = it.value?.closePort()
                    BaJieLog.d(TAG, "remove invalid serial port: $key,closePort:$flag")
                    serialPortObjMap.remove(key)
                }
            }
        }
    }

    /**
     * 1.更新serialPortJson串口值;
     * 2.更新serialPorts的值
     */
    fun updateSerialPortJson() {
        // Only runs when a rename happened during this pass. It saves the JSON through
        // setSerialPortJson, then rebuilds serialPorts from its values, so the next initSerialPort
        // opens the new names.
        if (isUpdateSerialPortJson) {
            BaJieLog.d(TAG, "update serialPortJson and serialPorts:" + serialPortJson.toString())
            BaJiePowerInfo.get().setSerialPortJson(serialPortJson.toString())
            val list = arrayListOf<String>()
            if (serialPortJson != null) {
                val it = serialPortJson.keys()
                if (it != null) {
                    while (it.hasNext()) {
                        val key: String = it.next()
                        val value = serialPortJson.optString(key).toString()
                        list.add(value)
                    }
                }
            }
            serialPorts = list
        }
    }

    /**
     * Sends the same string's bytes, in the platform default charset, to every open port.
     */
    open fun sendSerialPortData(msg: String) {
        val msgBytes = msg.toByteArray()
        serialPortObjMap.forEach {
            BaJieLog.d(TAG, "send to ${it.key},msg:$msg")
            it.value?.writeBytes(msgBytes)
        }
    }

    /**
     * Writes only to the named port; a name not in serialPortObjMap writes nothing.
     */
    override fun sendSerialPortData(serialPort: String, msg: String) {
        val msgBytes = msg.toByteArray()
        BaJieLog.d(TAG, "send to $serialPort,msg:$msg")
        serialPortObjMap[serialPort]?.writeBytes(msgBytes)
    }

    override fun sendSerialPortData(serialPort: String, data: ByteArray) {
        BaJieLog.d(TAG, "send to $serialPort,data:${String(data)}")
        serialPortObjMap[serialPort]?.writeBytes(data)
    }

    /**
     * Sends to every open port; with transfer dta, a hex dump is also logged, as the bytes may not
     * be readable as text.
     */
    fun sendSerialPortData(data: ByteArray) {
        serialPortObjMap.forEach {
            BaJieLog.d(TAG, "send to ${it.key},msg:${String(data)}")
            if (transfer == "dta") {
                BaJieLog.d(TAG, " bytes:${ByteUtils.byte2HexPrint(data)}")
            }
            it.value?.writeBytes(data)
        }
    }

    /**
     * 连接注册服务器，由子类实现
     */
    abstract fun connectRegisterServer()

    /**
     * Each call adds one. Calls 1 to 3 return true; the fourth asks for an app reboot and returns
     * false. Only onReceivedRegisterData resets the count.
     */
    private fun countReconnect(): Boolean {
        BaJieLog.d(TAG, "当前信号值:" + NetSignalManager.get().RSSI)
        reconnectCount++
        return if (reconnectCount > 3) {
            onRebootApp("reconnectCount > 3")
            false
        } else {
            true
        }
    }

    /**
     * Attempts 1 to 14 each post a check 10 s later, which calls onRegisterReconnect only if Netty
     * is still not registered. The 15th attempt resets the count and calls onReconnect, which adds
     * to the reboot counter.
     */
    fun reconnectRegisterRetry() {
        reRegisterCount++
        BaJieLog.d(TAG, "Failed to connect to the registration server, reconnect count:$reRegisterCount")
        if (reRegisterCount < MAX_RE_REGISTER_COUNT) {
            mainHandler.postDelayed(
                {
                    if (NettyUtils.isRegistered()) {
                        BaJieLog.d(TAG, "reconnectRegisterRetry isRegistered")
                    } else {
                        BaJieLog.d(TAG, "reconnectRegisterRetry reconnectRegister")
                        onRegisterReconnect()
                    }
                },
                (1000 * 10).toLong()
            )
        } else {
            reRegisterCount = 0
            onReconnect()
        }
    }

    /**
     * Same pattern with a limit of 10, except the delayed retry calls onMessageReconnect without
     * first checking the connection.
     */
    fun reconnectMessageRetry() {
        reConnectMessageCount++
        BaJieLog.d(TAG, "Failed to connect to the message server, reconnect count:$reConnectMessageCount")
        if (reConnectMessageCount < MAX_RECONNECT_MESSAGE_COUNT) {
            mainHandler.postDelayed(
                { onMessageReconnect() },
                (1000 * 10).toLong()
            )
        } else {
            reConnectMessageCount = 0
            onReconnect()
        }
    }

    /**
     * Inner class, so each open port sends its data to the subclass's onReceivedSerialPortData
     * along with the port name.
     */
    inner class BoardSerialPortListener : SerialPortWrapper.SerialPortDataListener {
        override fun onReceivedSerialPortData(portName: String, data: ByteArray) {
            this@BaseBoardStateMachine.onReceivedSerialPortData(portName, data)
        }

        override fun onSerialPortError() {}
    }
}
