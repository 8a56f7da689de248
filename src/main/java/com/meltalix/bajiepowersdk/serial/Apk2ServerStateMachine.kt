/*
 * Bridges a set of serial-port board machines (Apk2BoardStateMachine) and a remote server reached
 * over Netty, using a hierarchical state machine whose messages are Apk2ServerState ordinals.
 * After onInit it opens the serial ports and assigns each answering board a sequence number,
 * registers with the register server, then keeps the long connection alive with special, normal
 * and short heartbeats and periodic power status reports. Server frames enter through
 * onReceivedMessageData and are dispatched on their R field, mostly as commands forwarded to
 * boards. Board frames enter through onReceivedSerialPortData and update backplaneDeviceMap, which
 * feeds the battery lists, slot counts and status reports sent back. That map,
 * apk2BoardTransferList, serverTime and messageSerialNumber are shared by the state-machine
 * thread, main-looper Handler callbacks, Timer tasks, worker threads and the heartbeat scheduler.
 */
package com.meltalix.bajiepowersdk.serial

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.listener.LifeCycleListener
import com.meltalix.bajiepowersdk.listener.RebootAppListener
import com.meltalix.bajiepowersdk.listener.ReceivedDataListener
import com.meltalix.bajiepowersdk.listener.SendMessageDataListener
import com.meltalix.bajiepowersdk.listener.SerialPortExceptionListener
import com.meltalix.bajiepowersdk.listener.Server2BoardStateMachineListener
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.netty.ReconnectListener
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.SerialPortExceptionObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.statemachine.State
import com.meltalix.bajiepowersdk.statemachine.StateMachine
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.UpgradeFirmwareUtils
import io.netty.channel.ChannelInitializer
import io.netty.channel.socket.SocketChannel
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives server data, register responses, reconnect requests, app reboot requests, lifecycle
 * calls, serial exceptions and board transitions through the listener interfaces it implements.
 * The init block registers it with the matching observer singletons, and onDestroy removes it
 * again.
 */
class Apk2ServerStateMachine(name: String) : StateMachine(name), ReceivedDataListener,
    SendMessageDataListener, RebootAppListener,
    LifeCycleListener, SerialPortExceptionListener, Server2BoardStateMachineListener {
    companion object {

        private const val TAG = "Apk2ServerStateMachine"

        /**
         * Written as B1 into placeholder battery entries: for a board whose serial port is being
         * reconnected, and for a missing board in prepareBatteryListFromBoard.
         */
        private const val deviceOfflineBatteryNum = "FEFFFFFFFF"
        private const val invalidBatteryNum = "0000000000"
        private const val notReceivedMaxSendCount: Int = 2
        /**
         * Repeat period, 30 000 ms, of the task in timerCheckBackplaneData, which starts after a
         * 70 000 ms delay.
         */
        private const val timerCheckBackplaneDataPeriod: Long = 30 * 1000
        /**
         * Repeat period, 12 minutes, of checkBackplaneDataUpdate's timer task, which first runs
         * after 15 minutes (900000 ms).
         */
        private const val timerCheckBackplaneDataUpdatePeriod: Long = 12 * 60 * 1000
    }

    /**
     * Each entry's ordinal is used as Message.what. LongConnectingCommunicationState compares
     * ordinals with <= and <, so reordering entries changes which messages it logs and which steps
     * it lets through. For example, CONNECTING_LONG_COMMUNICATION is 15 and
     * SENDING_SPECIAL_HEARTBEAT is 17.
     */
    enum class Apk2ServerState {
        INITIALIZE,
        NETWORK_CHECKING,
        NETWORK_FAILURE,
        NETWORK_SUCCESS,
        OPENING_SERIAL_PORT,
        REOPEN_ALL_SERIAL_PORT,
        REOPEN_PART_SERIAL_PORT,
        CHECKING_SERIAL_PORT,
        CHECKING_ERROR_SERIAL_PORT,
        RECONNECT_SERIAL_PORT,
        CONFIRM_SERIAL_PORT,
        CONNECTING_REGISTER,
        CONNECT_FAILURE_REGISTER,
        CONNECTED_REGISTER,
        RECEIVED_REGISTER_RESPONSE,
        CONNECTING_LONG_COMMUNICATION,
        CONNECT_FAILURE_LONG_COMMUNICATION,
        SENDING_SPECIAL_HEARTBEAT,
        RECEIVED_SPECIAL_HEARTBEAT_RESPONSE,
        HEARTBEAT_CYCLE,
        SENDING_NORMAL_HEARTBEAT,
        RECEIVED_NORMAL_HEARTBEAT_RESPONSE,
        SENDING_SHORT_HEARTBEAT,
        RECEIVED_SHORT_HEARTBEAT_RESPONSE,
        SENDING_POWER_STATUS,
        RENT,
        RENT_RESPONSE,
        GIVE_BACK,
        GIVE_BACK_RESPONSE,
        MAINTENANCE,
        MAINTENANCE_RESPONSE,
        RECEIVED_SERVER_COMMAND,
        RECEIVED_LONG_COMMUNICATION_RESPONSE,
        SENDING_GET_QRCODE,
        RECEIVED_QRCODE
    }

    /**
     * Non-null while a connection check is waiting on mainHandler. checkServerConnectedStatus
     * returns early while it is set, so at most one check is pending at a time.
     */
    private var checkServerConnectedRunnable: Runnable? = null
    /**
     * Reset to zero whenever any server frame arrives in onReceivedMessageData.
     */
    var reconnectCount = 0

    /**
     * Root state of the hierarchy. It returns true for every message, so anything its child states
     * pass up ends here, either handled or only logged.
     */
    private val initializeState: State = object : State() {
        override fun enter() {
        }

        override fun exit() {
        }

        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                // OPENING_SERIAL_PORT is queued first, so port opening starts before the delayed
                // fallback check.
                Apk2ServerState.INITIALIZE.ordinal -> {
                    this@Apk2ServerStateMachine.sendMessage(Apk2ServerState.OPENING_SERIAL_PORT.ordinal)
                    // Fallback check: if, after 6 s, no successful check has set
                    // doingCheckSerialPort, a CHECKING_SERIAL_PORT is sent with the tag
                    // initialize_delay. A board's own register frame can trigger the check
                    // earlier.
                    mainHandler?.postDelayed({
                        if (!doingCheckSerialPort) {
                            BaJieLog.w(
                                TAG,
                                "initializeState  delay 6 seconds send CHECKING_SERIAL_PORT, transitionTo connectingRegisterState"
                            )
                            this@Apk2ServerStateMachine.sendMessage(
                                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal,
                                "initialize_delay"
                            )
                        }
                    }, 1000L * 6)
                }

                Apk2ServerState.NETWORK_CHECKING.ordinal -> {
                    BaJieLog.i(
                        TAG,
                        "initializeState  processMessage: ${Apk2ServerState.values().getOrNull(msg.what)}....."
                    )
                    // The network test runs 30 s later. checkingNetworkIsConnected only sends
                    // NETWORK_FAILURE, and this state takes no action on that message.
                    mainHandler?.postDelayed({
                        this@Apk2ServerStateMachine.checkingNetworkIsConnected()
                    }, 1000L * 30)
                }

                Apk2ServerState.NETWORK_FAILURE.ordinal -> {
                }

                Apk2ServerState.NETWORK_SUCCESS.ordinal -> {
                    BaJieLog.w(TAG, "check network connection success")
                }

                Apk2ServerState.OPENING_SERIAL_PORT.ordinal -> {
                    // Opening runs on its own thread. openingSerialPort probes device files,
                    // builds board machines and posts network setup, none of which should hold up
                    // this state machine's message loop.
                    Thread { this@Apk2ServerStateMachine.openingSerialPort() }.start()
                }

                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal -> {
                    // The check is deferred rather than handled here. After the transition,
                    // ConnectingRegisterState is the state that runs checkingSerialPort and then
                    // moves on to registration.
                    this@Apk2ServerStateMachine.deferMessage(msg)
                    transitionTo(connectingRegisterState)
                }

                else -> {
                    BaJieLog.w(
                        TAG,
                        "initializeState received other: ${Apk2ServerState.values().getOrNull(msg.what)}"
                    )
                }
            }
            return true
        }
    }

    /**
     * Child of initializeState that finds the boards and registers with the register server.
     * lastMessageType suppresses repeats of CHECKING_SERIAL_PORT, CONNECTING_REGISTER,
     * CONNECT_FAILURE_REGISTER and CONNECTED_REGISTER. Messages it does not handle return false
     * and go up to initializeState.
     */
    inner class ConnectingRegisterState : State() {

        /**
         * Counts register failures since the last register response. It drives the warnings at 10
         * and 20 and a device reboot once it passes 100. With the 60 s retry delay, that is
         * roughly 100 minutes of failures.
         */
        private var connectRegisterFailureCount = 0
        /**
         * Because this starts as CONNECTING_REGISTER, the CONNECTING_REGISTER that enter sends on
         * first entry is ignored. Registration then waits for a CHECKING_SERIAL_PORT followed by a
         * CONFIRM_SERIAL_PORT, which re-sends CONNECTING_REGISTER.
         */
        private var lastMessageType: Apk2ServerState = Apk2ServerState.CONNECTING_REGISTER
        override fun enter() {
            this@Apk2ServerStateMachine.sendMessage(Apk2ServerState.CONNECTING_REGISTER.ordinal)
        }

        override fun exit() {
        }

        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Apk2ServerState.REOPEN_PART_SERIAL_PORT.ordinal -> {
                    BaJieLog.i(
                        TAG,
                        "ConnectingRegisterState  processMessage: ${Apk2ServerState.values().getOrNull(msg.what)}....."
                    )
                    // Waits 30 s on a worker thread, then reopens ports only if backplaneDeviceMap
                    // still holds fewer boards than configured. openingSerialPort's non-empty
                    // branch adds machines only for paths that have none.
                    Thread {
                        try {
                            Thread.sleep(30 * 1000)
                        } catch (e: Exception) {

                        }
                        if (!isBackplaneDeviceEqual("re-open part serial port")) {
                            this@Apk2ServerStateMachine.openingSerialPort()
                        }
                    }.start()
                }

                Apk2ServerState.REOPEN_ALL_SERIAL_PORT.ordinal -> {
                    BaJieLog.i(
                        TAG,
                        "ConnectingRegisterState  processMessage: ${Apk2ServerState.values().getOrNull(msg.what)}....."
                    )
                    // Quits every board machine, waits 30 s, then clears the list again before
                    // reopening. An empty list sends openingSerialPort down its first branch,
                    // which rebuilds every machine with indexes starting at 1.
                    Thread {
                        closeAllSerialPorts()
                        try {
                            Thread.sleep(30 * 1000)
                        } catch (e: Exception) {

                        }
                        apk2BoardTransferList.clear()
                        this@Apk2ServerStateMachine.openingSerialPort()
                    }.start()
                }

                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal -> {
                    // Only the first CHECKING_SERIAL_PORT in a row runs a check. A
                    // CHECKING_ERROR_SERIAL_PORT or another message type in between re-arms it.
                    // msg.obj must be a String, which serves as the check's tag.
                    if (lastMessageType != Apk2ServerState.CHECKING_SERIAL_PORT) {
                        lastMessageType = Apk2ServerState.CHECKING_SERIAL_PORT
                        this@Apk2ServerStateMachine.checkingSerialPort(msg.obj as String)
                    }
                }

                Apk2ServerState.CHECKING_ERROR_SERIAL_PORT.ordinal -> {
                    // Recording the error re-arms the CHECKING_SERIAL_PORT branch. The retry
                    // itself comes from whichever sender triggers the next check, such as a board
                    // register frame, a timer task or a board update.
                    lastMessageType = Apk2ServerState.CHECKING_ERROR_SERIAL_PORT
                }

                Apk2ServerState.CONFIRM_SERIAL_PORT.ordinal -> {
                    // A confirmation counts only right after a check, which prevents a stale
                    // delayed CONFIRM from starting a second registration.
                    if (lastMessageType == Apk2ServerState.CHECKING_SERIAL_PORT) {
                        lastMessageType = Apk2ServerState.CONFIRM_SERIAL_PORT
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.CONNECTING_REGISTER.ordinal
                        )
                    }
                }

                Apk2ServerState.CONNECTING_REGISTER.ordinal -> {
                    if (lastMessageType != Apk2ServerState.CONNECTING_REGISTER) {
                        lastMessageType = Apk2ServerState.CONNECTING_REGISTER
                        BaJieLog.w(
                            TAG,
                            "ConnectingRegisterState send message to RegisterSerer: ${
                            Apk2ServerState.values().getOrNull(msg.what)
                            }, times: ${msg.arg1}"
                        )
                        //连接注册服务器
                        if (!TextUtils.isEmpty(BaJiePowerInfo.get().deviceId)) {
                            // With a known device id, registration starts directly. Otherwise
                            // getDeviceIdOfServer first makes a blocking HTTP request on this
                            // message's thread, then calls connectingRegister if the reply carries
                            // an id.
                            this@Apk2ServerStateMachine.connectingRegister()
                        } else {
                            this@Apk2ServerStateMachine.getDeviceIdOfServer()
                        }
                    }
                }

                Apk2ServerState.CONNECT_FAILURE_REGISTER.ordinal -> {
                    // Repeated failures before the retry runs are dropped, so only one 60 s retry
                    // timer is pending. The retry's CONNECTING_REGISTER resets lastMessageType and
                    // re-arms this branch.
                    if (lastMessageType != Apk2ServerState.CONNECT_FAILURE_REGISTER) {
                        lastMessageType = Apk2ServerState.CONNECT_FAILURE_REGISTER
                        connectRegisterFailureCount++
                        BaJieLog.w(
                            TAG, "ConnectingRegisterState connect to RegisterSerer failure, $connectRegisterFailureCount times, sleep 60 seconds to try re-connect, current RSSI: ${NetSignalManager.get().RSSI}"
                        )
                        mainHandler?.postDelayed({
                            this@Apk2ServerStateMachine.sendMessage(
                                Apk2ServerState.CONNECTING_REGISTER.ordinal, connectRegisterFailureCount
                            )
                        }, 1000L * 60)
                        // The == checks log only once, at exactly the 10th and 20th failures. The
                        // > 100 check fires from the 101st failure on.
                        if (connectRegisterFailureCount == 10) {
                            BaJieLog.e(
                                TAG, "ConnectingRegisterState connect to RegisterSerer failure, great than 10 minutes, disable 4G module or switch to wi-fi"
                            )
                        }
                        if (connectRegisterFailureCount == 20) {
                            BaJieLog.e(
                                TAG, "ConnectingRegisterState connect to RegisterSerer failure, great than 20 minutes, disable 4G module or switch to wi-fi"
                            )
                        }
                        if (connectRegisterFailureCount > 100) {
                            BaJieLog.e(
                                TAG, "ConnectingRegisterState connect to RegisterSerer failure, great than 100 times, disable 4G module or switch to wi-fi or reboot android"
                            )
                            Serial2TcpTransferObserver.get().rebootDevice()
                        }
                    }
                }

                Apk2ServerState.CONNECTED_REGISTER.ordinal -> {
                    if (lastMessageType != Apk2ServerState.CONNECTED_REGISTER) {
                        lastMessageType = Apk2ServerState.CONNECTED_REGISTER
                    }
                }

                Apk2ServerState.RECEIVED_REGISTER_RESPONSE.ordinal -> {
                    // The failure count resets on every register response. The response is parsed
                    // before the transition, so the long connection uses its address, interval and
                    // serverTime.
                    connectRegisterFailureCount = 0
                    this@Apk2ServerStateMachine.handleRegsiterResponse(msg.obj.toString())
                    transitionTo(longConnectingCommunicationState)
                }

                else -> {
                    BaJieLog.w(
                        TAG, "ConnectingRegisterState received other: ${
                        Apk2ServerState.values().getOrNull(msg.what)
                        }"
                    )
                    return false
                }
            }
            return true
        }
    }

    /**
     * Child of connectingRegisterState that counts CHECKING_SERIAL_PORT messages since enter.
     * Counts 0 through 6 each run a check. Because of the post-increment, the message that finds
     * the count at 6 closes all serial ports instead and resets the counter. CONFIRM_SERIAL_PORT
     * moves to the long communication state.
     */
    inner class ConfirmSerialPortState : State() {
        private var checkingSerialPortCount = 0
        override fun enter() {
            checkingSerialPortCount = 0
        }

        override fun exit() {
        }

        override fun processMessage(msg: Message): Boolean {
            when (msg.what) {
                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal -> {
                    BaJieLog.i(TAG, "ConfirmSerialPortState checkingSerialPort ${checkingSerialPortCount + 1} times ${msg.obj as String}")
                    if (checkingSerialPortCount++ > 5) {
                        BaJieLog.w(TAG, "ConfirmSerialPortState try 5 times ${msg.obj as String}, close all serial port")
                        checkingSerialPortCount = 0
                        closeAllSerialPorts()
                    } else {
                        checkingSerialPort(msg.obj as String)
                    }
                }

                Apk2ServerState.CONFIRM_SERIAL_PORT.ordinal -> {
                    transitionTo(longConnectingCommunicationState)
                }

                else -> {
                    BaJieLog.w(
                        TAG, "ConfirmSerialPortState received other: ${
                        Apk2ServerState.values().getOrNull(msg.what)
                        }"
                    )
                    return false
                }
            }
            return true
        }
    }

    /**
     * Child of connectingRegisterState that runs the long connection: special heartbeat, then a
     * scheduled cycle of short and normal heartbeats and power reports. lastMessageType, compared
     * by enum ordinal, acts as a progress marker that lets an earlier step run only while the
     * state has not moved past it. Register failures and REOPEN requests go up to the parent
     * states.
     */
    inner class LongConnectingCommunicationState : State() {
        private var lastMessageType: Apk2ServerState = Apk2ServerState.RECEIVED_REGISTER_RESPONSE
        private var normalHeartbeatCount = 0
        /**
         * Each entry restarts from RECEIVED_REGISTER_RESPONSE (ordinal 14) and a zero heartbeat
         * count, so the CONNECTING_LONG_COMMUNICATION sent here always passes its ordinal gate.
         */
        override fun enter() {
            BaJieLog.w(TAG, "############ enter LongConnectingCommunicationState ############")
            lastMessageType = Apk2ServerState.RECEIVED_REGISTER_RESPONSE
            normalHeartbeatCount = 0
            this@Apk2ServerStateMachine.sendMessage(
                Apk2ServerState.CONNECTING_LONG_COMMUNICATION.ordinal
            )
        }

        override fun exit() {
        }

        override fun processMessage(msg: Message): Boolean {
            // Logs only messages with ordinals up to HEARTBEAT_CYCLE (19), which keeps the
            // frequent heartbeat, power report and server command messages out of this log line.
            val isShortHeartBeat = msg.what <= Apk2ServerState.HEARTBEAT_CYCLE.ordinal
            if (isShortHeartBeat) {
                BaJieLog.i(
                    TAG,
                    "LongConnectingCommunicationState  processMessage: ${
                    Apk2ServerState.values().getOrNull(msg.what)
                    }.....$lastMessageType"
                )
            }
            when (msg.what) {
                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal -> {
                    // Unlike the register state, no repeat filter applies here. checkingSerialPort
                    // returns early on its own while doingCheckSerialPort is set.
                    checkingSerialPort(msg.obj as String)
                }

                Apk2ServerState.CONFIRM_SERIAL_PORT.ordinal -> {
                    // A late confirmation restarts the long connection only while the state has
                    // not passed CONNECTING_LONG_COMMUNICATION, that is while the marker is
                    // RECEIVED_REGISTER_RESPONSE or CONNECTING_LONG_COMMUNICATION.
                    if (lastMessageType.ordinal <= Apk2ServerState.CONNECTING_LONG_COMMUNICATION.ordinal) {
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.CONNECTING_LONG_COMMUNICATION.ordinal
                        )
                    }
                }

                Apk2ServerState.CONNECT_FAILURE_REGISTER.ordinal -> {
                    // The heartbeat scheduler is stopped before leaving, otherwise it would keep
                    // sending heartbeats during re-registration. The deferred failure is then
                    // handled by ConnectingRegisterState, which schedules the 60 s register retry.
                    this@Apk2ServerStateMachine.stopHeartbeatCycle()
                    this@Apk2ServerStateMachine.deferMessage(msg)
                    transitionTo(connectingRegisterState)
                }

                Apk2ServerState.CONNECTING_LONG_COMMUNICATION.ordinal -> {
                    // Proceeds only while the marker is at or before SENDING_SPECIAL_HEARTBEAT
                    // (17). For example, after CONNECT_FAILURE_LONG_COMMUNICATION (16) the retry
                    // passes, but once HEARTBEAT_CYCLE (19) or later is reached it is ignored.
                    if (lastMessageType.ordinal <= Apk2ServerState.SENDING_SPECIAL_HEARTBEAT.ordinal) {
                        lastMessageType = Apk2ServerState.CONNECTING_LONG_COMMUNICATION
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.SENDING_SPECIAL_HEARTBEAT.ordinal
                        )
                    }
                }

                Apk2ServerState.CONNECT_FAILURE_LONG_COMMUNICATION.ordinal -> {
                    // Only the first failure in a row schedules a retry, so a burst of reconnect
                    // requests yields one 40 s retry. That retry's CONNECTING_LONG_COMMUNICATION
                    // then moves the marker back to 15.
                    if (lastMessageType != Apk2ServerState.CONNECT_FAILURE_LONG_COMMUNICATION) {
                        lastMessageType = Apk2ServerState.CONNECT_FAILURE_LONG_COMMUNICATION
                        mainHandler?.postDelayed({
                            BaJieLog.w(
                                TAG,
                                "LongConnectingCommunicationState connect to LongCommunicationServer failure, sleep 40 seconds to try again"
                            )
                            this@Apk2ServerStateMachine.sendMessage(
                                Apk2ServerState.CONNECTING_LONG_COMMUNICATION.ordinal
                            )
                        }, 1000L * 40)
                    }
                }

                Apk2ServerState.SENDING_SPECIAL_HEARTBEAT.ordinal -> {
                    // The strict < means this runs only right after CONNECTING_LONG_COMMUNICATION,
                    // so each long connection attempt sends one special heartbeat.
                    // deviceSpecialHeartbeat opens the Netty connection itself.
                    if (lastMessageType.ordinal < Apk2ServerState.SENDING_SPECIAL_HEARTBEAT.ordinal) {
                        normalHeartbeatCount = 0
                        lastMessageType = Apk2ServerState.SENDING_SPECIAL_HEARTBEAT
                        this@Apk2ServerStateMachine.deviceSpecialHeartbeat()
                    }
                }

                Apk2ServerState.RECEIVED_SPECIAL_HEARTBEAT_RESPONSE.ordinal -> {
                    lastMessageType = Apk2ServerState.RECEIVED_SPECIAL_HEARTBEAT_RESPONSE
                    // The first normal heartbeat is sent at once, with the current thread id as a
                    // Long in msg.obj as the normal heartbeat branch expects. The cycle is then
                    // started for the following ones.
                    this@Apk2ServerStateMachine.sendMessage(
                        Apk2ServerState.SENDING_NORMAL_HEARTBEAT.ordinal, Thread.currentThread().id
                    )
                    this@Apk2ServerStateMachine.sendMessage(Apk2ServerState.HEARTBEAT_CYCLE.ordinal)
                }
                Apk2ServerState.HEARTBEAT_CYCLE.ordinal -> {
                    lastMessageType = Apk2ServerState.HEARTBEAT_CYCLE
                    // startHeartbeatCycle returns at once if a scheduler already exists, so
                    // repeated HEARTBEAT_CYCLE messages do not add more tasks.
                    this@Apk2ServerStateMachine.startHeartbeatCycle()
                }
                Apk2ServerState.SENDING_NORMAL_HEARTBEAT.ordinal -> {
                    lastMessageType = Apk2ServerState.SENDING_NORMAL_HEARTBEAT
                    normalHeartbeatCount++
                    val isShortPeriod =
                        BaJieGlobal.shortHeartbeatInterval * (BaJieGlobal.shortHeartbeatIntervalCount + 1) <= 60
                    // every few normal heartbeats a power status report is sent instead
                    val sendPowerStatus =
                        isShortPeriod && normalHeartbeatCount > 10 || normalHeartbeatCount > 6
                    // Since && binds tighter than ||, the report replaces the heartbeat whenever
                    // the count exceeds 6, that is on the 7th normal heartbeat after the last
                    // reset, whatever isShortPeriod is. msg.obj must be a Long thread id.
                    if (sendPowerStatus) {
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.SENDING_POWER_STATUS.ordinal,
                            Thread.currentThread().id
                        )
                    } else {
                        this@Apk2ServerStateMachine.deviceHeartbeat(msg.obj as Long)
                    }
                }

                Apk2ServerState.SENDING_POWER_STATUS.ordinal -> {
                    // The report resets the counter, so the next six normal heartbeats are sent as
                    // plain heartbeats.
                    normalHeartbeatCount = 0
                    lastMessageType = Apk2ServerState.SENDING_POWER_STATUS
                    this@Apk2ServerStateMachine.devicePowerStatusReport(msg.obj as Long)
                }

                Apk2ServerState.RECEIVED_NORMAL_HEARTBEAT_RESPONSE.ordinal -> {
                    lastMessageType = Apk2ServerState.RECEIVED_NORMAL_HEARTBEAT_RESPONSE
                }

                Apk2ServerState.SENDING_SHORT_HEARTBEAT.ordinal -> {
                    lastMessageType = Apk2ServerState.SENDING_SHORT_HEARTBEAT
                    // arg1 carries the short heartbeat's position in the cycle, starting at 1, and
                    // obj the scheduler thread id, both only logged.
                    this@Apk2ServerStateMachine.devicehortHeartbeat(
                        msg.arg1, msg.obj as Long
                    )
                }

                Apk2ServerState.RECEIVED_SHORT_HEARTBEAT_RESPONSE.ordinal -> {
                    // If a short heartbeat response arrives while the marker still shows the
                    // special heartbeat as sent but unanswered, the heartbeat cycle is started
                    // anyway, so heartbeats do not wait on the special response.
                    if (lastMessageType == Apk2ServerState.SENDING_SPECIAL_HEARTBEAT) {
                        BaJieLog.w(TAG, "can't connect board, starting heartbeat cycle")
                        this@Apk2ServerStateMachine.sendMessage(Apk2ServerState.HEARTBEAT_CYCLE.ordinal)
                    }
                    lastMessageType = Apk2ServerState.RECEIVED_SHORT_HEARTBEAT_RESPONSE
                    this@Apk2ServerStateMachine.handleShortHeartbeatResponse(msg.obj.toString())
                }

                Apk2ServerState.RECEIVED_LONG_COMMUNICATION_RESPONSE.ordinal -> {
                    BaJieLog.d(TAG, "LongCommunicationResponse: ${msg.obj}")
                }

                // These messages are consumed without action, so RENT and RENT_RESPONSE from
                // handleRentFromServer do not go up to the parents' logging.
                Apk2ServerState.RENT.ordinal -> {
                }
                Apk2ServerState.RENT_RESPONSE.ordinal -> {

                }
                Apk2ServerState.GIVE_BACK.ordinal -> {

                }
                Apk2ServerState.GIVE_BACK_RESPONSE.ordinal -> {

                }
                Apk2ServerState.MAINTENANCE.ordinal -> {

                }
                Apk2ServerState.MAINTENANCE_RESPONSE.ordinal -> {

                }
                Apk2ServerState.RECONNECT_SERIAL_PORT.ordinal -> {

                }

                else -> {
                    BaJieLog.w(
                        TAG, "LongConnectingCommunicationState received other: ${
                        Apk2ServerState.values().getOrNull(msg.what)
                        }"
                    )
                    return false
                }
            }
            return true
        }
    }

    /**
     * Built after the inner classes and before the init block below. Kotlin runs property
     * initializers and init blocks in text order, so init sees these states but not properties
     * declared after it, such as onReceivedSerialPortJsonMsg.
     */
    private val confirmSerialPortState: State = ConfirmSerialPortState()
    private val connectingRegisterState: State = ConnectingRegisterState()
    private val longConnectingCommunicationState: State = LongConnectingCommunicationState()

    /**
     * Runs both TimerTask checks on its own thread. onDestroy cancels it and sets it to null, so
     * later schedule calls through timer?. do nothing.
     */
    private var timer: Timer? = null
    @Volatile
    private var serverTimeThreadRunning = false

    /**
     * Set when the register response carries a non-empty U. While it is set,
     * checkServerConnectedStatus delays its connection check.
     */
    var isUpdate = false
    var binPath: String? = ""

    /**
     * Non-null exactly while the heartbeat cycle is scheduled. start and stop use null as the
     * on/off test.
     */
    private var mShortHeartbeatScheduler: ScheduledExecutorService? = null
    /**
     * Short heartbeats sent since the last normal one. shortHeartBeatTask sends a normal heartbeat
     * and resets it once it reaches BaJieGlobal.shortHeartbeatIntervalCount.
     */
    private var shortHeartbeatCount: Int = 0

    @Volatile
    var doingCheckSerialPort = false

    /**
     * Candidate device paths, probed with File.exists. modificationSerialPorts may replace the
     * list before each open. Final sequence numbers follow checkingSerialPort's sort by path, not
     * this order.
     */
    var serialPorts: List<String> = arrayListOf(
        "/dev/ttyS0",
        "/dev/ttyS1",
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
        "/dev/ttyUSB0",
        "/dev/ttyUSB1",
        "/dev/ttyUSB2",
        "/dev/ttyUSB3",
    )

    /**
     * Inside this class's members, the unqualified name TAG resolves to this property rather than
     * the companion constant, so every log call below uses this property's current value.
     */
    var TAG: String = ""

    /**
     * Reset by each openingSerialPort. checkingSerialPort holds its CONFIRM_SERIAL_PORT until 10 s
     * after this time.
     */
    var startInitTime: Long = System.currentTimeMillis()

    @Volatile
    var apk2BoardTransferList: MutableList<Apk2BoardStateMachine> = CopyOnWriteArrayList()

    var registerSuccessData: String? = ""

    @Volatile
    var serverTime: Long = System.currentTimeMillis() / 1000

    /**
     * Slots per board, used as the divisor when a server global slot number is turned into a board
     * and a local slot. Every update keeps it positive: only reported values above zero replace
     * the default.
     */
    var singleBackplaneSlotSum = 12

    /**
     * Number of boards and total slots counted from board register messages.
     * prepareRegisterMsgSend2Server recounts them every time, prepareBatteryListFromBoard only
     * when either is zero, and onBoardStateMachineTransition zeroes both when no board machine is
     * left.
     */
    var deviceCount = 0
    var totalSlotCount = 0
    private var receivedSerialPortType: String = ""
    /**
     * Per-board state keyed by CommonUtils.convertDeviceMapKey(seqNumber). Its size is compared
     * with BaJiePowerInfo.boardSum to decide whether every board is present.
     */
    var backplaneDeviceMap: ConcurrentHashMap<String, BoardDeviceInfo> = ConcurrentHashMap()
    /**
     * Last D or U frame per board key. calcBatteriesData copies its S into outgoing reports, and
     * compareEqualToServerData clears it after a full round is sent.
     */
    private val reportStatusMap: MutableMap<String, JSONObject> = LinkedHashMap()
    private val notReceivedDataCountMap: MutableMap<String, Int> = LinkedHashMap()
    @Volatile
    var lastBatteryList: JSONArray = JSONArray()
    /**
     * Battery entries sent as L in power status reports. A passive status request or authorization
     * resets it, and rent and J slot commands remove entries from it.
     */
    var lastBatteryStatusList: JSONArray = JSONArray()
    var lastHeartbeat: JSONObject? = null
    var lastRegister: JSONObject? = null
    var mainHandler: Handler? = null

    /**
     * Battery serial to global slot for rents sent to a board. The slot is read back when the
     * board answers, then set to -1. When no board holds the battery, it is set to 0.
     */
    private val rentMap: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Battery serial to the device id of the board that got the rent, so a later rent for that
     * battery with no matching board can still be forwarded there.
     */
    private val mRentMap: MutableMap<String, String> = LinkedHashMap()

    @Volatile
    var messageSerialNumber: Int = 0
    var specialHeartbeatSuccessData: String? = null
    /**
     * Time of the last server frame. shortHeartBeatTask reconnects when it grows older than the
     * heartbeat timeout.
     */
    var messageServerLastTime: Long = System.currentTimeMillis()

    /**
     * Board keys that checkBackplaneDataUpdate found stale and tried to reopen. The 50 s follow-up
     * marks those still stale as off-line and removes them.
     */
    private val notUpdateBackplaneList: MutableList<String> = ArrayList()

    /**
     * G values from the server's D and Q commands, echoed as G in the matching reports so the
     * report carries the request's id.
     */
    private var reportStatusGuid: String? = null
    private var mandatoryHeartbeatGuid: String? = null

    private var checkBoardZeroCount = 0
    @Volatile
    private var isReceivingBackplaneData = false

    /**
     * False at the start of a D or Q round. The first frame of the round clears backplaneDeviceMap
     * and sets it, so the round rebuilds the map from scratch. compareEqualToServerData clears it
     * once every board has answered.
     */
    private var isClearBackplaneMap = false

    private var isStartUpgradeFirmware = false

    private var waitUpdateCount: Int = 0
    /**
     * Builds the hierarchy initialize → connecting register → confirm serial port / long
     * communication, starts in initializeState, subscribes to the observers and starts the
     * machine. mainHandler posts to the main looper, so all postDelayed callbacks here run on the
     * main thread.
     */
    init {
        timer = Timer()
        mainHandler = Handler(Looper.getMainLooper())
        addState(initializeState, null)
        addState(connectingRegisterState, initializeState)
        addState(confirmSerialPortState, connectingRegisterState)
        addState(longConnectingCommunicationState, connectingRegisterState)
        setInitialState(initializeState)
        ReceivedDataObserver.get().addObserver(this@Apk2ServerStateMachine)
        SendMessageDataObserver.get().addObserver(this@Apk2ServerStateMachine)
        SerialPortExceptionObserver.get().addObserver(this@Apk2ServerStateMachine)
        RebootAppObserver.get().addObserver(this@Apk2ServerStateMachine)
        LifeCycleObserver.get().addObserver(this@Apk2ServerStateMachine)
        start()
    }
    /**
     * Runs for every server frame. It refreshes reconnectCount and the liveness timestamp before
     * parsing, so even an unparsable frame counts as server activity. Text before the first brace
     * is dropped.
     */
    override fun onReceivedMessageData(tcpData: String) {
        reconnectCount = 0
        messageServerLastTime = System.currentTimeMillis()
        BaJieLog.w(TAG, "#### onReceivedServerData：$tcpData")
        try {
            val msg = tcpData.substring(tcpData.indexOf("{"))
            val finalMsg = CommonUtils.addSlotNumberToJson(msg)
            Serial2TcpTransferObserver.get().receiveTcpData(finalMsg.toString())
            val r = finalMsg.optString("R")
            when(r) {
                "F" -> {
                    // Heartbeat responses are handed to the state machine rather than handled
                    // here, so the current state's lastMessageType decides what they trigger.
                    this@Apk2ServerStateMachine
                        .sendMessage(
                            Apk2ServerState.RECEIVED_SHORT_HEARTBEAT_RESPONSE.ordinal, msg
                        )
                }
                "T" -> {
                    //「T」Special Heartbeat Response //特殊心跳响应
                    this@Apk2ServerStateMachine.handleSpecialHeartbeatResponse(msg)
                    // The response is parsed first, which syncs serverTime and starts the ticker.
                    // The queued message then makes LongConnectingCommunicationState start the
                    // normal heartbeats.
                    this@Apk2ServerStateMachine.sendMessage(
                        Apk2ServerState.RECEIVED_SPECIAL_HEARTBEAT_RESPONSE.ordinal, msg
                    )
                }
                "I" -> {
                    //「I」Normal Heartbeat Response //普通心跳响应
                    this@Apk2ServerStateMachine.handleNormalHeartbeatResponse(msg)
                }
                "R", "O" -> {
                    //「R」Reboot//退出服务 反向通知板子重启
                    val rebootBoards = JSONObject()
                    // The reboot frame must go to the boards before onDestroy, which empties
                    // apk2BoardTransferList. Only boards with a sequence number receive it,
                    // through sendSerialPortJsonData.
                    rebootBoards.put("T", "W")
                    rebootBoards.put("R", "R")
                    rebootBoards.put("D", BaJiePowerInfo.get().deviceId)
                    rebootBoards.put("M", "123456")
                    rebootBoards.put(
                        "G", BaJiePowerInfo.get().deviceId + "_" + (++messageSerialNumber)
                    )
                    rebootBoards.put("N", serverTime.toString())
                    this@Apk2ServerStateMachine.sendSerialPortJsonData(rebootBoards)
                    this@Apk2ServerStateMachine.onDestroy()
                    Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
                }
                "W", "X" -> {
                }
                "A" -> {
                    // 设备授权弹层
                    authorizationPopUpAll(finalMsg)
                }
                "C", "P" -> {
                    // upgrade firmware, 升级固件程序
                    this@Apk2ServerStateMachine.serverUpgradeFirmware(finalMsg)
                }
                "B" -> {
                    // 租借电池
                    this@Apk2ServerStateMachine.handleRentFromServer(finalMsg)
                }
                "H" -> {
                    // 归还电池
                    this@Apk2ServerStateMachine.handleGiveBackResponseFromServer(finalMsg)
                }
                "L", "J" -> {
                    // 弹出指定卡槽
                    serverUpdateSpecifySlot(finalMsg, r)
                }
                "Q" -> {
                    // 强制心跳
                    serverMandatoryHeartbeat(finalMsg)
                }
                "D" -> {
                    // 被动状态上报
                    serverReportStatus(finalMsg)
                }
                "Y" -> {
                    // 控制服务器给到app控制板子执行upload
                    this@Apk2ServerStateMachine.uploadLog(finalMsg)
                }
                "ScreenDeviceGetQrCode" -> {
                    DevicesInfoUtils.dealWithQrCode(finalMsg)
                }
                "ModifyRegisterAPN" -> {
                    DevicesInfoUtils.modifyRegisterAPN(finalMsg, object : DevicesInfoUtils.ModifyCustomerTagListener{
                        override fun onModifyCustomerTag(json: JSONObject) {
                            this@Apk2ServerStateMachine.sendSerialPortJsonData(json)
                        }
                    })
                }
                "Extended" -> {
                    DevicesInfoUtils.dealWithExtend(finalMsg)
                }
                else -> {
                    //其他
                    if (finalMsg.has("R") || finalMsg.has("D") || finalMsg.has("N")) {
                        // Unknown command types are passed through to every numbered board only
                        // when they carry R, D or N. A frame whose R is missing lands in this
                        // branch too, since optString then yields an empty string.
                        this@Apk2ServerStateMachine.sendSerialPortJsonData(finalMsg)
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught here.
            BaJieLog.e(TAG, "onReceivedMessageData:" + e.message, e)
        }
    }

    /**
     * Resets every cached battery view to empty before forwarding the authorization command to
     * each board. The heartbeat's J becomes 0 and H takes its Y, or the per-board slot count for
     * board machines. backplaneDeviceMap entries report every slot free until the boards send
     * fresh data.
     */
    private fun authorizationPopUpAll(dataJson: JSONObject) {
        lastBatteryList = JSONArray()
        lastBatteryStatusList = JSONArray()
        lastHeartbeat?.put("H", lastHeartbeat?.optString("Y"))
        lastHeartbeat?.put("J", "0")
        lastHeartbeat?.put("L", JSONArray())
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.lastLongHeartbeat?.put("H", singleBackplaneSlotSum.toString())
            transferMachine.lastLongHeartbeat?.put("J", "0")
            transferMachine.lastLongHeartbeat?.put("L", JSONArray())
            transferMachine.lastBatteryList = JSONArray()
            transferMachine.lastBatteryListString = ""
            transferMachine.lastBatteryStatusList = JSONArray()
            transferMachine.lastBatteryStatusListString = ""
            transferMachine.sendJsonDataToBackplane(dataJson)
        }
        backplaneDeviceMap.forEach { (_, boardDeviceInfo) ->
            boardDeviceInfo.batteryList = JSONArray()
            boardDeviceInfo.borrowSum = 0
            boardDeviceInfo.restitutionSum = boardDeviceInfo.slotSum
        }
        BaJieLog.d(TAG, GsonUtils.toJson(backplaneDeviceMap))
    }

    /**
     * Sums borrowSum and restitutionSum over all boards and concatenates their battery lists into
     * J, H and L, overwriting any earlier values. Example: boards with 3 and 5 borrowed and 9 and
     * 7 free give J "8" and H "16". If several boards have a saved status, S comes from the last
     * one iterated.
     */
    private fun calcBatteriesData(json: JSONObject) {
        val batteries = JSONArray()
        var borrowSum = 0
        var restitutionSum = 0
        try {
            for ((key, boardDeviceInfo) in backplaneDeviceMap) {
                borrowSum += boardDeviceInfo.borrowSum
                restitutionSum += boardDeviceInfo.restitutionSum
                val batteryList = boardDeviceInfo.batteryList
                for (i in 0 until batteryList.length()) {
                    batteries.put(batteryList.getJSONObject(i))
                }
                val reportStatus = reportStatusMap[key]
                if (reportStatus != null) {
                    json.put("S", reportStatus.optString("S"))
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "battery list parse error：", e)
        }
        json.put("J", borrowSum.toString())
        json.put("H", restitutionSum.toString())
        json.put("L", batteries)
    }

    /**
     * Runs on each normal heartbeat and from its timer. Each board whose data is stale is asked to
     * reopen its port. If no machine exists at all, every port is reopened. Otherwise a new
     * machine is inserted at the board's position and a port check runs 10 s later. A 50 s
     * follow-up marks boards that are still stale as off-line.
     */
    private fun checkBackplaneDataUpdate() {
        BaJieLog.d(TAG, "schedule check board data is update, backplaneDeviceMap.size=${backplaneDeviceMap.size}")
        for ((key, boardDeviceInfo) in backplaneDeviceMap) {
            if (checkDataExpired(boardDeviceInfo.updateTime)) {
                var seqNumber = boardDeviceInfo.seqNumber
                val serialPort = boardDeviceInfo.serialPort
                BaJieLog.w(TAG, "$key=$serialPort data is expired, close serial port, and re-open it")
                notUpdateBackplaneList.add(key)
                val transferMachine = getTargetDeviceBySerialPort(serialPort)
                if (transferMachine != null) {
                    doingCheckSerialPort = false
                    transferMachine.sendMessage(Apk2BoardStateMachine.Transition.REOPEN_SERIALPORT.ordinal)
                    continue
                }
                if (apk2BoardTransferList.isEmpty()) {
                    sendMessage(Apk2ServerState.REOPEN_ALL_SERIAL_PORT.ordinal)
                    continue
                }
                if (name != "bju") {
                    // The insert index is seqNumber - 1, or the end when that is past the list.
                    // Example: seqNumber 2 with 3 machines inserts at index 1; seqNumber 3 with 1
                    // machine appends.
                    val transfer = Apk2BoardBJH.makeTransfer(serialPort, seqNumber, this, onReceivedSerialPortJsonMsg)
                    seqNumber--
                    if (seqNumber >= apk2BoardTransferList.size) {
                        apk2BoardTransferList.add(transfer)
                    } else {
                        apk2BoardTransferList.add(seqNumber, transfer)
                    }
                }
                doingCheckSerialPort = false
                sendMessageDelayed(Apk2ServerState.CHECKING_SERIAL_PORT.ordinal, "checkBackplaneDataUpdate", 10000L)
            }
        }
        // boards that still do not report after the re-open are marked off-line
        mainHandler?.postDelayed({
            // offlineCheckCount rises once per follow-up while the board stays silent. Any serial
            // frame from that board resets it to zero, so ten silent follow-ups in a row are
            // needed before the hard reboot.
            for ((key, boardDeviceInfo) in backplaneDeviceMap) {
                if (checkDataExpired(boardDeviceInfo.updateTime)) {
                    val serialPort = boardDeviceInfo.serialPort
                    if (notUpdateBackplaneList.contains(key)) {
                        boardDeviceInfo.offlineCheckCount = boardDeviceInfo.offlineCheckCount + 1
                        BaJieLog.d(TAG, "$serialPort has ${boardDeviceInfo.offlineCheckCount} times check have not board connect")
                        if (boardDeviceInfo.offlineCheckCount >= 10) {
                            BaJieLog.w(
                                TAG,
                                "$serialPort has ${boardDeviceInfo.offlineCheckCount} times check have not board connect, hard reboot android"
                            )
                            Serial2TcpTransferObserver.get().rebootHard()
                        }
                        BaJieLog.d(TAG, "re-open board: $key = $serialPort, data not update, set it off-line board")
                        backplaneDeviceMap[key] = processOfflineBackplane(boardDeviceInfo)
                        notUpdateBackplaneList.remove(key)
                    }
                }
            }
        }, 50000L)
    }

    /**
     * Stale means no update for more than (count + 1) intervals. Example: interval 10 and count 5
     * give a limit of 60 000 ms, so data 61 s old is stale.
     */
    private fun checkDataExpired(updateTime: Long): Boolean {
        val elapsed = System.currentTimeMillis() - updateTime
        val interval = BaJieGlobal.shortHeartbeatInterval * 1000
        return elapsed > (BaJieGlobal.shortHeartbeatIntervalCount + 1) * interval
    }

    /**
     * Schedules one check for 60 s later. While isUpdate is set, the check re-posts itself each
     * minute, and the run that finds waitUpdateCount at 6 clears isUpdate, so the Netty test runs
     * on the 8th run. When not updating, the check runs once and does not reschedule.
     */
    private fun checkServerConnectedStatus() {
        if (checkServerConnectedRunnable != null) {
            return
        }
        val runnable = Runnable {
            // Cleared first so the recursive call below can schedule the next run past the early
            // return.
            checkServerConnectedRunnable = null
            try {
                if (isUpdate) {
                    if (waitUpdateCount > 5) {
                        isUpdate = false
                        waitUpdateCount = 0
                    }
                    checkServerConnectedStatus()
                    waitUpdateCount++
                    return@Runnable
                }
                if (!NettyUtils.isActive()) {
                    BaJieLog.d(TAG, "checkServerConnectedStatus reconnect")
                    onReconnect(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        checkServerConnectedRunnable = runnable
        mainHandler?.postDelayed(runnable, 60000L)
    }

    /**
     * Sends one combined report only when backplaneDeviceMap holds exactly boardSum boards.
     * Example: with boardSum 3, the first two board replies are only stored and the third sends
     * the report, which also ends the round for the next clear.
     */
    private fun compareEqualToServerData(type: String) {
        receivedSerialPortType = type
        if (isBackplaneDeviceEqual("compareEqualToServerData")) {
            isClearBackplaneMap = false
            sendDevicesDataToServer(type)
            reportStatusMap.clear()
        }
    }

    override fun onReceivedSerialPortData(data: String) {
        TODO("Not yet implemented")
    }

    /**
     * Bytes are decoded as UTF-8, and the text between the first { and the last } is parsed. After
     * dispatch, any parsed frame from a numbered board refreshes its updateTime and
     * offlineCheckCount, whatever its R, which keeps the board from counting as stale.
     */
    override fun onReceivedSerialPortData(serialPort: String, data: ByteArray) {
        val result = data.decodeToString()
        if (result.contains('{') && result.contains('}')) {
            try {
                val jsonStr = result.substring(result.indexOf('{'), result.lastIndexOf('}') + 1)
                val dataJson = JSONObject(jsonStr)
                val type = dataJson.optString("R")
                when(type) {
                    "Q" -> {
                        // 「Q」Mandatory Heartbeat
                        deviceMandatoryHeartbeat(serialPort, dataJson, type)
                    }
                    "U" -> {
                        // 「U」Initiative status reporting mechanism//主动状态上报
                        deviceInitiativeReportStatus(serialPort, dataJson)
                    }
                    "C" -> {
                        // upgrade firmware //服务升级固件程序
                        deviceUpgradeFirmware(dataJson)
                    }
                    "D" -> {
                        // 「D」Report Status // 被动状态上报
                        devicePassiveReportStatus(serialPort, dataJson, type)
                    }
                    "B" -> {
                        // 「B」Rent
                        deviceRentResponse(serialPort, dataJson, type)
                    }
                    "H" -> {
                        // 「H」Give back
                        deviceGiveBack(serialPort, dataJson, type)
                    }
                    "Z" -> {
                        // 「Z」register
                        BaJieLog.w(TAG, "${currentState.name}, $serialPort received REGISTER, send CHECKING_SERIAL_PORT")
                        // A board register frame starts a port check, which numbers the boards
                        // that have reached HELLO_HOST and can lead on to registration.
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.CHECKING_SERIAL_PORT.ordinal, serialPort
                        )
                    }
                    "E" -> {
                        // 「E」Alarm
                        deviceAlarm(dataJson)
                    }
                    "T", "I" -> {
                        // 「T」Special Heartbeat Response //特殊心跳响应
                        // 「I」Normal Heartbeat Response //普通心跳响应
                        if (!isBackplaneDeviceEqual("$serialPort received $type onReceivedSerialPortData")) {
                            BaJieLog.w(
                                TAG,
                                "!isBackplaneDeviceEqual(), ${currentState.name}, $serialPort received SPECIAL_HEARTBEAT or NORMAL_HEARTBEAT, send CHECKING_SERIAL_PORT"
                            )
                            // When boards are missing from the map, a port check is queued and the
                            // update waits 1 s. updateBackplaneDeviceMap rejects a board whose
                            // sequence number is out of range, so the check has a chance to assign
                            // numbers first.
                            this@Apk2ServerStateMachine.sendMessage(
                                Apk2ServerState.CHECKING_SERIAL_PORT.ordinal, serialPort
                            )
                            mainHandler?.postDelayed({
                                this@Apk2ServerStateMachine.updateBackplaneDeviceMap(serialPort, dataJson, type)
                            }, 1000)
                        } else {
                            this@Apk2ServerStateMachine.updateBackplaneDeviceMap(serialPort, dataJson, type)
                        }
                    }

                }
                val transferMachine = getTargetDeviceBySerialPort(serialPort)
                if (transferMachine != null && transferMachine.seqNumber > 0) {
                    val key = CommonUtils.convertDeviceMapKey(transferMachine.seqNumber)
                    val info = backplaneDeviceMap[key]
                    if (info != null) {
                        info.updateTime = System.currentTimeMillis()
                        info.offlineCheckCount = 0
                    }
                }
            } catch (e: JSONException) {
                BaJieLog.e(TAG, "onReceivedSerialPortData: $result has json error:" + e.message, e)
            } catch (e: Exception) {
                BaJieLog.e(TAG, "onReceivedSerialPortData: $result error:" + e.message, e)
            }
        }
    }

    private fun deviceUpgradeFirmware(dataJson: JSONObject) {
    }

    /**
     * D is overwritten with the cabinet's device id before the alarm is sent on to the server
     * unchanged otherwise.
     */
    private fun deviceAlarm(dataJson: JSONObject) {
        dataJson.put("D", BaJiePowerInfo.get().deviceId)
        val msg = dataJson.toString()
        this@Apk2ServerStateMachine.onSendMessageToJson(msg)
    }

    private fun deviceGiveBack(
        serialPort: String,
        dataJson: JSONObject,
        type: String,
    ) {
        // The map is updated before calcSlotNumber, so the lookup sees the returned battery at its
        // global slot number.
        this@Apk2ServerStateMachine.updateBackplaneDeviceMap(
            serialPort, dataJson, "H"
        )
        val batterySn = dataJson.optString("B")
        val slotNum = calcSlotNumber(dataJson, batterySn)
        this@Apk2ServerStateMachine.sendDevicesDataToServer(
            type,
            batterySn, slotNum
        )
    }

    private fun deviceInitiativeReportStatus(
        serialPort: String,
        dataJson: JSONObject,
    ) {
        this@Apk2ServerStateMachine.updateBackplaneDeviceMap(
            serialPort,
            dataJson,
            "U"
        )
    }

    private fun deviceRentResponse(
        serialPort: String,
        dataJson: JSONObject,
        type: String,
    ) {
        this@Apk2ServerStateMachine.updateBackplaneDeviceMap(
            serialPort, dataJson, "B"
        )
        val batterySn = dataJson.optString("B")
        // The slot is the global number stored by handleRentFromServer. With no entry, Kotlin's
        // null.toString() yields the text "null". The -1 then marks the rent as answered.
        val slotNum = rentMap[batterySn].toString()
        rentMap[batterySn] = -1
        // Passes five values in the order the B branch of sendDevicesDataToServer reads: battery,
        // slot, then the board's G, C and Q, which replace the report's own G and C. Q is added
        // only when non-empty.
        this@Apk2ServerStateMachine.sendDevicesDataToServer(
            type, batterySn, slotNum,
            dataJson.optString("G"), dataJson.optString("C"),
            dataJson.optString("Q")
        )
    }

    private fun devicePassiveReportStatus(
        serialPort: String,
        dataJson: JSONObject,
        type: String,
    ) {
        // Only the first frame of a round clears the map and the saved statuses. Later frames of
        // the same round add to them until compareEqualToServerData sends and re-arms the clear.
        if (!isClearBackplaneMap) {
            backplaneDeviceMap.clear()
            reportStatusMap.clear()
            isClearBackplaneMap = true
        }
        isReceivingBackplaneData = true
        this@Apk2ServerStateMachine.updateBackplaneDeviceMap(
            serialPort, dataJson, type
        )
        this@Apk2ServerStateMachine.compareEqualToServerData(type)
    }

    private fun deviceMandatoryHeartbeat(
        serialPort: String,
        dataJson: JSONObject,
        type: String
    ) {
        // Same round logic as passive reports, except reportStatusMap is kept, so S values from
        // the last status round still appear in the report.
        if (!isClearBackplaneMap) {
            backplaneDeviceMap.clear()
            isClearBackplaneMap = true
        }
        isReceivingBackplaneData = true
        this@Apk2ServerStateMachine.updateBackplaneDeviceMap(
            serialPort, dataJson, type
        )
        this@Apk2ServerStateMachine.compareEqualToServerData(type)
    }

    override fun onReceivedRegisterData(data: String) {
        // The M field's value is masked in the log. The raw data is what goes to the state
        // machine.
        BaJieLog.w(TAG, "onReceivedRegisterServerData：${data.replace(Regex("\"M\"\\s*:\\s*\"[^\"]*\""), "\"M\":\"***\"")}")
        sendMessage(Apk2ServerState.RECEIVED_REGISTER_RESPONSE.ordinal, data)
    }

    override fun onRebootApp(reason: String?) {
        CommonUtils.rebootApp(reason)
    }

    /**
     * Stops all timers, handler callbacks and the serverTime thread first, so none of them acts on
     * the state torn down below. Board machines get QUIT before the list is cleared. Netty is
     * destroyed after the observers are removed, and the heartbeat scheduler is shut down last.
     */
    override fun onDestroy() {
        BaJieLog.d(TAG, "onDestroy")
        timer?.cancel()
        timer = null
        // mainHandler belongs to this instance, so this removes only callbacks it posted,
        // including the pending connection check.
        mainHandler?.removeCallbacksAndMessages(null)
        checkServerConnectedRunnable = null
        serverTimeThreadRunning = false
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.sendMessage(Apk2BoardStateMachine.Transition.QUIT.ordinal)
        }
        apk2BoardTransferList.clear()
        quitNow()
        RebootAppObserver.get().removeObserver(this@Apk2ServerStateMachine)
        SendMessageDataObserver.get().removeObserver(this@Apk2ServerStateMachine)
        ReceivedDataObserver.get().removeObserver(this@Apk2ServerStateMachine)
        SerialPortExceptionObserver.get().removeObserver(this@Apk2ServerStateMachine)
        LifeCycleObserver.get().removeObserver(this@Apk2ServerStateMachine)
        NettyUtils.destroy()
        Serial2TcpTransferObserver.get().serviceDisconnect()

        backplaneDeviceMap.clear()
        specialHeartbeatSuccessData = null
        registerSuccessData = null

        mShortHeartbeatScheduler?.shutdownNow()
        mShortHeartbeatScheduler = null
    }

    /**
     * Opens the long connection with the given payload as the first frame, used for the special
     * heartbeat. The reconnect callback reports a long-connection failure, which
     * LongConnectingCommunicationState retries after 40 s.
     */
    override fun onConnectNettyToJson(data: String) {
        NettyUtils.sendMessageToNetty(
            data,
            object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    NettyUtils.dealNettyMessage(ch, false, false)
                }
            },
            object : ReconnectListener {
                override fun reconnect() {
                    this@Apk2ServerStateMachine.onReconnect(false)
                }
            })
    }

    /**
     * Sends on the existing connection. A reconnect request from Netty is again treated as a
     * long-connection failure.
     */
    override fun onSendMessageToJson(data: String) {
        NettyUtils.sendMessageToNetty(
            data,
            object : ReconnectListener {
                override fun reconnect() {
                    this@Apk2ServerStateMachine.onReconnect(false)
                }
            })
    }

    override fun onReconnect(isRegister: Boolean) {

        // The QR code is cleared on every reconnect. The flag picks which failure message the
        // current state gets.
        DeviceInfoObserver.get().updateQrCode("")
        if (isRegister) {
            sendMessage(
                Apk2ServerState.CONNECT_FAILURE_REGISTER.ordinal
            )
        } else {
            sendMessage(
                Apk2ServerState.CONNECT_FAILURE_LONG_COMMUNICATION.ordinal
            )
        }
    }

    override fun onSendMessageToProtobuf(data: String) {

    }

    override fun onConnect() {

    }

    override fun onConnectNettyToProtobuf(data: String) {

    }

    fun checkingNetworkIsConnected() {
        if (!NetSignalManager.get().isInternetAvaliable()) {
            sendMessage(Apk2ServerState.NETWORK_FAILURE.ordinal)
        }
    }

    /**
     * With no machines yet, one machine is created per existing device path, numbered 1, 2, … in
     * list order, or all at once for the bju name. Otherwise only paths lacking a machine are
     * added. No machines are built for the manufacturer value excluded at both branches. For the
     * listed POS types, the configured POS serial port is left out.
     */
    fun openingSerialPort() {
        startInitTime = System.currentTimeMillis()
        this@Apk2ServerStateMachine.modificationSerialPorts()
        doingCheckSerialPort = false
        var index = 1
        if (apk2BoardTransferList.size <= 0) {
            if (Build.MANUFACTURER != "wizarPOS") {
                val currentSerialPorts: MutableList<String> =
                    ArrayList()
                if (BaJiePowerInfo.get().posType != null) {
                    when (BaJiePowerInfo.get().posType) {
                        "nayaxvpos", "pax", "nayax" -> {
                            currentSerialPorts.addAll(serialPorts)
                            currentSerialPorts.remove(BaJiePowerInfo.get().posSerialPort)
                        }
                        else -> {
                            currentSerialPorts.addAll(serialPorts)
                        }
                    }
                } else {
                    currentSerialPorts.addAll(serialPorts)
                }
                if (name == "bju") {
                    apk2BoardTransferList.addAll(Apk2BoardBJU.makeAllTransfer(this@Apk2ServerStateMachine, onReceivedSerialPortJsonMsg))
                } else {
                    for (serialPort in currentSerialPorts) {
                        val file = File(serialPort)
                        if (file.exists()) {
                            apk2BoardTransferList.add(
                                Apk2BoardBJH.makeTransfer(
                                    serialPort,
                                    index++,
                                    this@Apk2ServerStateMachine,
                                    onReceivedSerialPortJsonMsg
                                )
                            )
                        } else {
                            BaJieLog.e(TAG, "SerialPort $serialPort not exist")
                        }
                    }
                }
            }
        } else if (Build.MANUFACTURER != "wizarPOS") {
            val currentSerialPorts: MutableList<String> =
                ArrayList()
            if (BaJiePowerInfo.get().posType != null) {
                when (BaJiePowerInfo.get().posType) {
                    "nayaxvpos", "pax", "nayax" -> {
                        currentSerialPorts.addAll(serialPorts)
                        currentSerialPorts.remove(BaJiePowerInfo.get().posSerialPort)
                    }
                    else -> {
                        currentSerialPorts.addAll(serialPorts)
                    }
                }
            } else {
                currentSerialPorts.addAll(serialPorts)
            }
            if (name != "bju") {
                // only the serial ports that have no board machine yet are added
                for (serialPort in currentSerialPorts) {
                    val file = File(serialPort)
                    if (file.exists()) {
                        // Here index counts existing paths, and a new machine is placed at index -
                        // 1 with that index as its number. Example: if /dev/ttyS0 and /dev/ttyS1
                        // exist and only ttyS1 has a machine, ttyS0 is inserted at position 0 as
                        // number 1.
                        if (apk2BoardTransferList.firstOrNull { it.deviceDesc == serialPort } == null) {
                            apk2BoardTransferList.add(
                                index - 1,
                                Apk2BoardBJH.makeTransfer(
                                    serialPort,
                                    index,
                                    this@Apk2ServerStateMachine,
                                    onReceivedSerialPortJsonMsg
                                )
                            )
                        }
                        index++
                    } else {
                        BaJieLog.e(TAG, "SerialPort $serialPort not exist")
                    }
                }
            }
        }
        // Network info is set up 10 s later on Android 10 (API 29) and above, immediately on older
        // releases, both on the main thread with errors only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mainHandler?.postDelayed({
                try {
                    NetSignalManager.get().initNetInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println(e.message)
                }
            }, 1000L * 10)
        } else {
            mainHandler?.post {
                try {
                    NetSignalManager.get().initNetInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                    println(e.message)
                }
            }
        }

    }

    /**
     * The manufacturer switch runs first and the model switch second, so a matching model replaces
     * any list chosen by manufacturer. Devices matching neither keep the current list.
     */
    private fun modificationSerialPorts() {
        when (Build.MANUFACTURER) {
            "Quectel" -> {
                serialPorts = arrayListOf(
                    "/dev/ttyHSL0",
                    "/dev/ttyHSL1",
                    "/dev/ttyHSL2",
                    "/dev/ttyHSL3",
                    "/dev/ttyHSL4"
                )
            }
            "PAX" -> {
                serialPorts = arrayListOf(
                    "/dev/ttyUSB0",
                    "/dev/ttyUSB1",
                    "/dev/ttyUSB2",
                    "/dev/ttyUSB3"
                )
            }
        }
        when (Build.MODEL) {
            "rk312x" -> {
                serialPorts = arrayListOf(
                    "/dev/ttyS1",
                    "/dev/ttyS4"
                )
            }
            "rk3126c" -> {
                serialPorts = arrayListOf(
                    "/dev/ttyS1",
                )
            }
        }
    }

    /**
     * Numbers the machines in path order and confirms once at least boardSum of them answer. Only
     * machines at HELLO_HOST or later get new numbers. Others keep their previous seqNumber, so
     * two machines can share a number. Success sets doingCheckSerialPort and posts
     * CONFIRM_SERIAL_PORT; otherwise CHECKING_ERROR_SERIAL_PORT is sent.
     */
    fun checkingSerialPort(checkType: String) {
        if (doingCheckSerialPort) {
            return
        }
        BaJieLog.d(
            TAG,
            "checkingSerialPort ${apk2BoardTransferList.size} port, ${currentState.name} checkType=$checkType, doCheckSerialPort=$doingCheckSerialPort"
        )
        if (apk2BoardTransferList.size > 0) {
            // 卡槽重排序
            if (apk2BoardTransferList.size > 1) {
                // Boards are ordered by their device path string, so sequence numbers follow
                // lexicographic order. For example, "/dev/ttyS1" comes before "/dev/ttyUSB0", and
                // "/dev/ttyWCHUSB10" comes before "/dev/ttyWCHUSB2".
                // CopyOnWriteArrayList can't be sorted in place before Android 7.0, so a sorted
                // copy replaces the list.
                apk2BoardTransferList = CopyOnWriteArrayList(apk2BoardTransferList.sortedBy { it.deviceDesc })
            }
            var seqNumber = 1
            try {
                for ((i, transferMachine) in apk2BoardTransferList.withIndex()) {
                    BaJieLog.d(
                        TAG,
                        "checkingSerialPort i=$i ${transferMachine.deviceDesc}, ${currentState.name} ${transferMachine.currentMsgType}"
                    )
                    if (transferMachine.currentMsgType.ordinal >= Apk2BoardStateMachine.Transition.HELLO_HOST.ordinal) {
                        transferMachine.seqNumber = seqNumber++
                        BaJieLog.w(
                            TAG,
                            "checkingSerialPort i=$i set ${transferMachine.deviceDesc}'s seqNumber:${transferMachine.seqNumber}, DeviceID:${transferMachine.deviceId}"
                        )
                    }
                }
            } catch (e: Exception) {
                BaJieLog.e(TAG, "${currentState.name} checkingSerialPort: " + e.message, e)
            }
            // 判断正在工作中的板子和配置的板子数量是否一致
            if (seqNumber > BaJiePowerInfo.get().boardSum) {
                // After the loop, seqNumber is one more than the number of ready boards. Example:
                // boardSum 2 and two ready boards leave 3, which passes, while one ready board
                // leaves 2 and fails.
                doingCheckSerialPort = true
                // The confirmation waits until 10 s after startInitTime, with at least 1 s.
                // Example: ports opened 4 s ago gives a 6 s delay; 12 s ago gives 1 s.
                val remainTime = 1000L * 10 - (System.currentTimeMillis() - startInitTime)
                mainHandler?.postDelayed({
                    sendMessage(Apk2ServerState.CONFIRM_SERIAL_PORT.ordinal)
                }, if (remainTime > 0) remainTime else 1000)
            } else {
                this@Apk2ServerStateMachine.sendMessage(
                    Apk2ServerState.CHECKING_ERROR_SERIAL_PORT.ordinal,
                    "checkingSerialPort_retry"
                )
            }
        } else {
            this@Apk2ServerStateMachine.sendMessage(
                Apk2ServerState.CHECKING_ERROR_SERIAL_PORT.ordinal,
                "apk2BoardTransferList.size==0"
            )
        }
    }

    /**
     * Sends QUIT to every machine and clears the list at once, so callers see an empty list
     * without waiting for each machine's QUIT callback.
     */
    fun closeAllSerialPorts() {
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.sendMessage(Apk2BoardStateMachine.Transition.QUIT.ordinal)
        }
        apk2BoardTransferList.clear()
    }

    /**
     * Builds a request JSON of the serial number, identifiers and the device ids of the boards in
     * the map. It performs a blocking GET and, if the reply contains cabinetID, stores the trimmed
     * id and starts registration. Failures are only logged and no retry is scheduled here.
     */
    private fun getDeviceIdOfServer() {
        val serialNumber = DeviceUtils.getDeviceSerialNumber()
        var registerStr = ""
        try {
            val json = JSONObject()
            json.put("U", serialNumber)
            json.put("Q", DeviceUtils.getIMEISV(BaJieGlobal.context)+ "@@" +DeviceUtils.getIMEI(BaJieGlobal.context))
            json.put("T", "BJH")
            val deviceIdArray = JSONArray()
            for ((_, boardDeviceInfo) in backplaneDeviceMap) {
                deviceIdArray.put(boardDeviceInfo.deviceId)
            }
            json.put("D", deviceIdArray)
            registerStr = json.toString()
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getDeviceIdOfServer has error:", e)
        }
        // escape the JSON so it can be passed as a query parameter
        var getDeviceIdUrl = registerStr.replace("\"", "%22")
        // Only quotes and braces are percent-encoded. Other characters in the JSON go into the
        // query unchanged.
        getDeviceIdUrl = getDeviceIdUrl.replace("{", "%7b")
        getDeviceIdUrl = getDeviceIdUrl.replace("}", "%7d")
        try {
            val urlString = BaJieGlobal.getDeviceIdUrl + "/servlet/CommonServlet?act=RegAndroid&RegAndroidJSON=" + getDeviceIdUrl
            val urlOC: URL = URL(urlString)
            BaJieLog.d(TAG, "GetDeviceId:$urlOC")
            val con: URLConnection = urlOC.openConnection()
            con.connect()
            val inReader: InputStreamReader = InputStreamReader(con.getInputStream())
            val sb = StringBuilder()
            BufferedReader(inReader).use { inConnection ->
                while (true) {
                    val line: String = inConnection.readLine() ?: break
                    // Reading stops early if the thread is interrupted, leaving a partial body
                    // that then fails the cabinetID check or the JSON parse.
                    if (Thread.interrupted()==true) break
                    sb.append(line)
                }
            }
            BaJieLog.d(TAG, "GetDeviceId return result:$sb")
            if (sb.toString().indexOf("cabinetID") != -1) {
                try {
                    val json2 = JSONObject(sb.toString())
                    if (!TextUtils.isEmpty(json2.optString("cabinetID").trim())) {
                        BaJiePowerInfo.get().deviceId = json2.optString("cabinetID").trim()
                        connectingRegister()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
        }
    }

    /**
     * Returns the smallest positive board version as text. Example: versions 0, 12 and 9 give "9".
     * With no positive version it returns Int.MAX_VALUE as a string.
     */
    private fun getMinVersion(): String {
        var minVersion = Int.MAX_VALUE
        for ((_, boardDeviceInfo) in backplaneDeviceMap) {
            if (boardDeviceInfo.version > 0 && minVersion > boardDeviceInfo.version) {
                minVersion = boardDeviceInfo.version
            }
        }
        return minVersion.toString()
    }

    /**
     * Waits 6 s, rebuilds the register message and sends it only if it has both D and V. It adds a
     * fresh G, network identifiers, the IMEI pair and the current time, and stores the result in
     * BaJiePowerInfo. A message lacking D or V is only logged.
     */
    fun connectingRegister() {
        mainHandler?.postDelayed({
            this@Apk2ServerStateMachine.prepareRegisterMsgSend2Server()
            if (lastRegister != null && lastRegister!!.has("D") && lastRegister!!.has("V")) {
                this@Apk2ServerStateMachine.lastRegister?.put("G", BaJiePowerInfo.get().deviceId + "_" + (++messageSerialNumber))
                this@Apk2ServerStateMachine.lastRegister?.put("C", NetSignalManager.get().CCID)
                this@Apk2ServerStateMachine.lastRegister?.put("S", NetSignalManager.get().RSSI)
                this@Apk2ServerStateMachine.lastRegister?.put("Q", DeviceUtils.getIMEISV(BaJieGlobal.context)+ "@@" +DeviceUtils.getIMEI(BaJieGlobal.context))
                this@Apk2ServerStateMachine.lastRegister?.put("N", currentTimestamp())
                BaJiePowerInfo.get().lastRegister = this@Apk2ServerStateMachine.lastRegister!!
                connectRegisterClient(this@Apk2ServerStateMachine.lastRegister.toString())
            } else {
                BaJieLog.e(TAG, "lastRegister has error: $lastRegister")
            }
        }, 1000L * 6)
    }

    /**
     * Destroys any current Netty connection and clears the QR code and the special heartbeat data
     * before registering. Channel setup reports CONNECTED_REGISTER, and a reconnect request
     * reports CONNECT_FAILURE_REGISTER to the state machine.
     */
    fun connectRegisterClient(data: String?) {
        NettyUtils.destroy()
        DeviceInfoObserver.get().updateQrCode("")
        specialHeartbeatSuccessData = null
        NettyUtils.registerToNetty(data, object : ChannelInitializer<SocketChannel>() {
            public override fun initChannel(ch: SocketChannel) {
                this@Apk2ServerStateMachine.sendMessage(
                    Apk2ServerState.CONNECTED_REGISTER.ordinal)
                NettyUtils.dealNettyMessage(ch)
            }
        },
            object : ReconnectListener {
                override fun reconnect() {
                    this@Apk2ServerStateMachine.sendMessage(
                        Apk2ServerState.CONNECT_FAILURE_REGISTER.ordinal
                    )
                }
            },)
    }

    fun handleRegsiterResponse(data: String) {
        try {
            registerSuccessData = data
            val jsonObject = JSONObject(data)
            val clientIP = jsonObject.optString("P")
            val clientPassword: String = jsonObject.optString("M")
            val clientHost = jsonObject.optInt("O")
            // S is in milliseconds and is stored as whole seconds. Example: 60000 becomes 60, and
            // 1500 becomes 1.
            val heartbeatInterval = jsonObject.optInt("S") / 1000

            // When P equals this fixed address, LifeCycleObserver.onReconnect is called, and the
            // rest of the response is still applied.
            if (clientIP == "0.0.0.0") {
                LifeCycleObserver.get().onReconnect()
            }
            // Time is synced before the ticker starts, and board clocks are set from the synced
            // value.
            serverTime = jsonObject.optLong("N")
            startTimer()
            setBoardServerTime()
            val apiUrl = jsonObject.optString("W")
            if (TextUtils.isEmpty(apiUrl)) {
                BaJieLog.e(TAG, "RegisterResponse field W is null")
            }
            if (!TextUtils.isEmpty(apiUrl)) {
                BaJieGlobal.ApiBaseUrl = apiUrl
                try {
                    val url = URL(apiUrl)
                    val apiUrl1: String
                    val adminApiTemplate: String
                    val appApiTemplate: String
                    // Keeps only the protocol and host of W and replaces the path. v2 is tested
                    // before v3, so a W containing both picks v2, and any other W picks v1.
                    if (apiUrl.contains("v2")) {
                        adminApiTemplate = "%s://%s/cdb-web-api/v2"
                        appApiTemplate = "%s://%s/cdb-app-api/v2"
                    } else if (apiUrl.contains("v3")) {
                        adminApiTemplate = "%s://%s/cdb-web-api/v3"
                        appApiTemplate = "%s://%s/cdb-app-api/v3"
                    } else {
                        adminApiTemplate = "%s://%s/cdb-web-api/v1"
                        appApiTemplate = "%s://%s/cdb-app-api/v1"
                    }
                    apiUrl1 = String.format(
                        adminApiTemplate,
                        url.protocol,
                        url.host
                    )
                    val appApiUrl = String.format(
                        appApiTemplate,
                        url.protocol,
                        url.host
                    )

                    BaJieGlobal.adminUrl = apiUrl1
                    BaJieGlobal.appUrl = appApiUrl
                    BaJieLog.d(TAG, "Admin API url: $apiUrl1")
                    BaJieLog.d(TAG, "APP API url: $appApiUrl")
                } catch (e: MalformedURLException) {
                    BaJieLog.e(TAG, "parse return field W URL", e)
                }
            } else {
                // Without W, the QR URL comes from the stored QR code when one is set, and the API
                // base URL is emptied.
                if (BaJiePowerInfo.get().getQRCode() != null && !BaJiePowerInfo.get().getQRCode().isNullOrBlank()) {
                    BaJieGlobal.QRUrl = BaJiePowerInfo.get().getQRCode()!!
                    DeviceInfoObserver.get().updateQrCode(BaJieGlobal.QRUrl)
                }
                BaJieGlobal.ApiBaseUrl = ""
                BaJieGlobal.QRCode = "12345678"
            }
            BaJieGlobal.clientPassword = clientPassword
            BaJieGlobal.clientIP = clientIP
            BaJieGlobal.clientHost = clientHost
            BaJieGlobal.heartbeatInterval = heartbeatInterval
            val e = jsonObject.optString("E")
            if (!TextUtils.isEmpty(e)) {
                if (e.contains(",")) {
                    val es = e.split(",")
                    if (es.size < 2) {
                    } else if (TextUtils.isDigitsOnly(es[0]) && TextUtils.isDigitsOnly(es[1])) {
                        // E must hold at least two comma-separated all-digit parts. Example:
                        // "10,5" sets a 10 s short interval and a count of 5. Extra parts are
                        // ignored, and a non-numeric part leaves both settings unchanged.
                        BaJieGlobal.shortHeartbeatInterval = es[0].toInt()
                        BaJieGlobal.shortHeartbeatIntervalCount = es[1].toInt()
                    }
                }
            }
            binPath = jsonObject.optString("U")
            if (!TextUtils.isEmpty(binPath)) {
                isUpdate = true
            }
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "receivedRegsiterResponse error:" + e.message, e)
        }
    }

    fun currentTimestamp(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Rebuilds the heartbeat with R I, adds ids, signal data, time and battery list, and sends it
     * as a line ending in CRLF. Each call also runs checkBackplaneDataUpdate, so the stale-board
     * check repeats on every normal heartbeat.
     */
    fun deviceHeartbeat(threadId: Long) {
        prepareHeartbeatMsgSend2Server("I")
        val lastHeartbeat = this.lastHeartbeat
        if (lastHeartbeat != null) {
            if (lastHeartbeat.optString("R") != "F") {
                lastHeartbeat.put("G", BaJiePowerInfo.get().deviceId + "_" + (++messageSerialNumber))
                lastHeartbeat.put("C", NetSignalManager.get().CCID)
                lastHeartbeat.put("S", NetSignalManager.get().RSSI)
                lastHeartbeat.put("N", currentTimestamp())
                lastHeartbeat.put("L", lastBatteryList)
                checkBackplaneDataUpdate()
            } else {
                lastHeartbeat.put("L", JSONArray())
            }
            val msg = "${this.lastHeartbeat}\r\n"
            BaJieLog.i(TAG, "send NormalHeartbeat to LongCommunicationServer, ShortHeartBeatTask Id $threadId")
            onSendMessageToJson(msg)
        } else {
            BaJieLog.e(TAG, "lastHeartbeat is null")
        }
    }

    /**
     * Uses the same rebuilt heartbeat but with R U and the battery status list as L. It is sent on
     * the existing connection as a CRLF line.
     */
    fun devicePowerStatusReport(threadId: Long) {
        prepareHeartbeatMsgSend2Server("I")
        val lastHeartbeat = this.lastHeartbeat
        if (lastHeartbeat != null) {
            lastHeartbeat.put("R", "U")
            lastHeartbeat.put("G", BaJiePowerInfo.get().deviceId + "_" + (++messageSerialNumber))
            lastHeartbeat.put("C", NetSignalManager.get().CCID)
            lastHeartbeat.put("S", NetSignalManager.get().RSSI)
            lastHeartbeat.put("N", currentTimestamp())
            lastHeartbeat.put("L", lastBatteryStatusList)
            val msg = "${this.lastHeartbeat}\r\n"
            BaJieLog.i(TAG, "send PowerStatusReport to LongCommunicationServer, ShortHeartBeatTask Id $threadId")
            onSendMessageToJson(msg)
        } else {
            BaJieLog.e(TAG, "devicePowerStatusReport lastHeartbeat is null")
        }
    }

    /**
     * Rebuilds the heartbeat with R T and sends it through onConnectNettyToJson. Opening the long
     * connection and sending this first frame are therefore one step, and no CRLF is appended.
     */
    fun deviceSpecialHeartbeat() {
        ShowMessageObserver.get().processMessage(Globalization.get().sendSpecialHeartbeat)
        prepareHeartbeatMsgSend2Server("T")
        val lastHeartbeat = this.lastHeartbeat
        if (lastHeartbeat != null) {
            if (lastHeartbeat.optString("R") != "F") {
                lastHeartbeat.put("G", BaJiePowerInfo.get().deviceId + "_" + (++messageSerialNumber))
                lastHeartbeat.put("C", NetSignalManager.get().CCID)
                lastHeartbeat.put("S", NetSignalManager.get().RSSI)
                lastHeartbeat.put("N", currentTimestamp())
                lastHeartbeat.put("L", lastBatteryList)
            } else {
                lastHeartbeat.put("L", JSONArray())
            }
            onConnectNettyToJson(this.lastHeartbeat.toString())
        } else {
            BaJieLog.e(TAG, "lastSpecialHeartbeat is null")
        }
    }

    /**
     * Sends a minimal F frame with an empty battery list. For a brand containing the checked value
     * nothing is sent.
     */
    fun devicehortHeartbeat(seqNumber: Int, threadId: Long) {
        val data = JSONObject()
        data.put("R", "F")
        data.put("T", "T")
        data.put("D", BaJiePowerInfo.get().deviceId)
        data.put("L", JSONArray())
        val brand = BaJiePowerInfo.get().brand!!
        if (!brand.contains("skyroam", true)) {
            BaJieLog.d(TAG, "sendingShortHeartbeat $seqNumber, ShortHeartBeatTask Id $threadId")
            onSendMessageToJson(data.toString())
        }
    }

    /**
     * Builds a report with common fields, applies type-specific fields and overwrites J, H and L
     * with totals from calcBatteriesData. Callers must pass two values for H and five for B, since
     * those branches index values directly.
     */
    private fun sendDevicesDataToServer(type: String, vararg values: String) {
        messageSerialNumber++
        val json = JSONObject()
        json.put("R", type)
        json.put("T", "T")
        json.put("D", BaJiePowerInfo.get().deviceId)
        json.put("G", BaJiePowerInfo.get().deviceId + "_" + messageSerialNumber)
        json.put("C", NetSignalManager.get().CCID)
        json.put("N", serverTime.toString())
        json.put("Z", "0,0")
        json.put("S", NetSignalManager.get().RSSI)
        json.put("M", "123456")
        json.put(
            "Y",
            (BaJiePowerInfo.get().backplaneSlot * BaJiePowerInfo.get().boardSum).toString()
        )
        when (type) {
            "I" -> {
                json.put("V", getMinVersion())
            }
            "H" -> {
                json.remove("C")
                json.put("B", values[0])
                json.put("K", values[1])
            }
            "Q" -> {
                // Q and D reports replace the generated G with the id saved from the server's
                // matching command.
                json.put("G", mandatoryHeartbeatGuid)
            }
            "D" -> {
                json.put("G", reportStatusGuid)
            }
            "B" -> {
                json.put("B", values[0])
                json.put("K", values[1])
                json.put("G", values[2])
                json.put("C", values[3])
                if (!TextUtils.isEmpty(values[4])) {
                    json.put("Q", values[4])
                }
            }
        }
        calcBatteriesData(json)
        val msg = json.toString()
        // only these message types are reported to the server
        when (type) {
            "B", "D", "Q", "H", "U" -> {
                ShowMessageObserver.get().processMessage("")
                onSendMessageToJson(msg)
            }
        }
    }

    private fun serverConnect() {
        checkServerConnectedStatus()
        onConnect()
    }

    /**
     * Sets B5 to "9" on each of the board's cached batteries in place and returns the same object.
     */
    private fun processOfflineBackplane(info: BoardDeviceInfo): BoardDeviceInfo {
        for (i in 0 until info.batteryList.length()) {
            info.batteryList.getJSONObject(i).put("B5", "9")
        }
        BaJieLog.d(TAG, "processOfflineBackplane：$info")
        return info
    }

    private fun timeCheckBackplaneDataUpdate() {
        // Runs on the Timer thread: first after 900000 ms (15 minutes), then every 12 minutes.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                this@Apk2ServerStateMachine.checkBackplaneDataUpdate()
            }
        }, 900000L, timerCheckBackplaneDataUpdatePeriod)
    }

    private fun timerCheckBackplaneData() {
        // Starts after 70 s and repeats every 30 s. A port check is forced only when the map lacks
        // boards and no D or Q frame arrived since the previous run.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (!isReceivingBackplaneData && !isBackplaneDeviceEqual("timerCheckBackplaneData")) {
                    doingCheckSerialPort = false
                    this@Apk2ServerStateMachine.sendMessage(
                        Apk2ServerState.CHECKING_SERIAL_PORT.ordinal,
                        "timerCheckBackplaneData"
                    )
                }
                isReceivingBackplaneData = false
            }
        }, 70000L, timerCheckBackplaneDataPeriod)
    }

    /**
     * Rewrites each battery's local B2, when it lies in 1..slotSum, to a global slot number. The
     * array is changed in place and returned. Example: board 2 with 12 slots and B2 3 gives "15".
     * Callers must set slotSum and seqNumber on transferInfo first.
     */
    private fun transferBatteryList(dataJson: JSONObject, transferInfo: BoardDeviceInfo) : JSONArray {
        dataJson.optJSONArray("L")?.let {
            for (i in 0 until it.length()) {
                val batteryObj = it.getJSONObject(i)
                val k = batteryObj.optInt("B2", 0)
                if (k in 1..transferInfo.slotSum) {
                    batteryObj.put("B2", calcSlotNumToStr(k, transferInfo.seqNumber, transferInfo.slotSum))
                }
            }
            return it
        }
        return JSONArray()
    }
    /**
     * Finds the machine by the frame's D and requires its seqNumber to lie in 1..min(list size,
     * boardSum). An out-of-range number clears doingCheckSerialPort and queues a new port check
     * without updating. Otherwise the board's entry is created or refreshed under its sequence
     * key, and D and U frames are also kept for status reports.
     */
    private fun updateBackplaneDeviceMap(serialPort: String, dataJson: JSONObject, type: String = "") {
        BaJieLog.d(TAG, "updateBackplaneDeviceMap: $serialPort, $type")
        try {
            val deviceId = dataJson.optString("D")
            val transferMachineOfBoard = getTargetDeviceById(deviceId)
            if (transferMachineOfBoard == null) {
                BaJieLog.e(TAG, "updateBackplaneDeviceMap, apk2BoardTransferList not exits board: $deviceId")
                return
            }
            if (transferMachineOfBoard.seqNumber <= 0 ||
                transferMachineOfBoard.seqNumber > apk2BoardTransferList.size ||
                transferMachineOfBoard.seqNumber > BaJiePowerInfo.get().boardSum
                ) {
                BaJieLog.e(TAG, "updateBackplaneDeviceMap, board: $deviceId apk2BoardTransferList.seqNumber: ${transferMachineOfBoard.seqNumber} is invalid, " +
                        "BaJiePowerInfo.get().getBackplaneDeviceSum()=${BaJiePowerInfo.get().boardSum}, need CHECKING_SERIAL_PORT again")
                doingCheckSerialPort = false
                this@Apk2ServerStateMachine.sendMessage(
                    Apk2ServerState.CHECKING_SERIAL_PORT.ordinal,
                    serialPort
                )
                return
            }
            val board = CommonUtils.convertDeviceMapKey(transferMachineOfBoard.seqNumber)
            var transferInfo = backplaneDeviceMap[board]
            if (transferInfo == null) {
                transferInfo = BoardDeviceInfo()
            } else if (type == "T") {
                BaJieLog.w(TAG, "exits backplane board：${transferMachineOfBoard.seqNumber}")
            }
            transferInfo.serialPort = serialPort
            transferInfo.deviceId = deviceId
            transferInfo.messageSerialNumber = dataJson.optString("G")
            transferInfo.seqNumber = transferMachineOfBoard.seqNumber
            transferInfo.updateTime = System.currentTimeMillis()
            transferInfo.offlineCheckCount = 0
            // slotSum is assigned before transferBatteryList uses it. A frame without Y sets it to
            // 0, and then no B2 is converted.
            transferInfo.slotSum = dataJson.optInt("Y")
            if (dataJson.has("V")) {
                transferInfo.version = dataJson.optInt("V")
            }
            transferInfo.batteryList = transferBatteryList(dataJson, transferInfo)
            // Without J or H, the counts are derived from the list. Example: Y 12 with 4 batteries
            // gives borrowSum 4 and restitutionSum 8.
            if (dataJson.has("J")) {
                transferInfo.borrowSum = dataJson.optInt("J")
            } else {
                transferInfo.borrowSum = transferInfo.batteryList.length()
            }
            if (dataJson.has("H")) {
                transferInfo.restitutionSum = dataJson.optInt("H")
            } else {
                transferInfo.restitutionSum = transferInfo.slotSum - transferInfo.batteryList.length()
            }

            // singleBackplaneSlotSum follows the board updated last that reported a Y. The slot
            // conversions for server commands divide by it.
            if (transferInfo.slotSum > 0) {
                singleBackplaneSlotSum = transferInfo.slotSum
            }
            backplaneDeviceMap[board] = transferInfo
            BaJieLog.d(TAG, "updateBackplaneDeviceMap: $board, $transferInfo")
            if (type in arrayListOf("D", "U")) {
                reportStatusMap[board] = dataJson
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "updateBackplaneDeviceMap have error：", e)
        }
    }

    private fun startTimer() {
        // The flag is cleared only by onDestroy, which ends the loop, so at most one ticking thread
        // exists per instance. serverTime advances by one each second between server syncs, and
        // each sync overwrites it.
        if(serverTimeThreadRunning){
            // An early return keeps a second call from starting another ticking thread.
            return
        }
        serverTimeThreadRunning = true
        Thread {
            while (serverTimeThreadRunning) {
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                serverTime++
            }
        }.start()
    }

    /**
     * If an API base URL is set but the QR code is empty, a long-connection reconnect is
     * requested. serverTime is then synced from N either way.
     */
    fun handleNormalHeartbeatResponse(data: String) {
        try {
            val dataJson = JSONObject(data)
            if(!BaJieGlobal.ApiBaseUrl.isNullOrEmpty() && BaJieGlobal.QRCode.isNullOrEmpty()){
                BaJieLog.w(TAG, "handleNormalHeartbeatResponse qr-code is null, reboot")
                onReconnect(false)
            }
            serverTime = dataJson.optLong("N")
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "handleNormalHeartbeatResponse error:" + e.message, e)
        }
    }

    /**
     * Only checks that the text parses; nothing from it is kept.
     */
    fun handleShortHeartbeatResponse(data: String) {
        try {
            JSONObject(data)
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "receivedRegsiterResponse error:" + e.message, e)
        }
    }

    /**
     * Syncs serverTime, keeps the raw response, starts the ticker, passes the time to the boards
     * and asks DevicesInfoUtils for the QR code. It runs before the
     * RECEIVED_SPECIAL_HEARTBEAT_RESPONSE message is queued, so heartbeats start with the synced
     * time.
     */
    fun handleSpecialHeartbeatResponse(data: String) {
        try {
            val dataJson = JSONObject(data)
            serverTime = dataJson.optLong("N")
            specialHeartbeatSuccessData = data
            startTimer()
            setBoardServerTime()
            DevicesInfoUtils.getQrCode()
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "receivedRegsiterResponse error:" + e.message, e)
        }
    }

    override fun onServerStateMachineTransition(currentMsgType: Apk2ServerState) {
    }

    /**
     * On a board's QUIT, the last list entry with that port is removed, scanning from the end.
     * When the list becomes empty, the map, the check flag and both counts are reset, so the next
     * open and check start fresh.
     */
    override fun onBoardStateMachineTransition(serialPort: String, currentMsgType: Apk2BoardStateMachine.Transition) {
        BaJieLog.w(TAG, "onBoardStateMachineTransition: $serialPort, $currentMsgType")
        if (currentMsgType.ordinal == Apk2BoardStateMachine.Transition.QUIT.ordinal) {
            try {
                var index = apk2BoardTransferList.size - 1
                if (index >= 0) {
                    do {
                        if (serialPort == apk2BoardTransferList[index].deviceDesc) {
                            apk2BoardTransferList.removeAt(index)
                            break
                        }
                    } while (--index >= 0)
                }
            } catch (e: Exception) {
                BaJieLog.e(TAG, "onBoardStateMachineTransition have error：${e.message}----${e.cause}")
            }
            if (apk2BoardTransferList.isEmpty()) {
                backplaneDeviceMap.clear()
                doingCheckSerialPort = false
                deviceCount = 0
                totalSlotCount = 0
            }
        }
    }

    private fun getTargetDeviceBySerialPort(boardSerialPort: String): Apk2BoardStateMachine? {
        try {
            for (transferMachine in apk2BoardTransferList) {
                if (transferMachine.deviceDesc == boardSerialPort) {
                    return transferMachine
                }
            }
            return null
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceBySerialPort:" + e.message, e)
            BaJieLog.w(TAG, "getTargetDeviceBySerialPort:$boardSerialPort can't find board")
        }
        return null
    }

    /**
     * Returns the first machine with this number. Machines not renumbered by checkingSerialPort
     * keep old numbers, so earlier list entries win.
     */
    private fun getTargetDeviceBySeqNumber(seqNumber: Int): Apk2BoardStateMachine? {
        try {
            for (transferMachine in apk2BoardTransferList) {
                if (transferMachine.seqNumber == seqNumber) {
                    return transferMachine
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceBySeqNumber:" + e.message, e)
            BaJieLog.w(TAG, "getTargetDeviceBySeqNumber: can't find seqNumber:$seqNumber board")
        }
        return null
    }

    private fun getTargetDeviceById(yourDeviceId: String?): Apk2BoardStateMachine? {
        if (yourDeviceId != null) {
            try {
                for (transferMachine in apk2BoardTransferList) {
                    if (transferMachine.deviceId == yourDeviceId) {
                        return transferMachine
                    }
                }
                return null
            } catch (e: Exception) {
                BaJieLog.e(TAG, "getTargetDeviceById:" + e.message, e)
            }
        }
        BaJieLog.w(TAG, "getTargetDeviceById: can't find deviceId:$yourDeviceId board")
        return null
    }

    /**
     * Matches by substring containment in each machine's cached battery list text. The first
     * machine whose text contains the id wins, and an empty id never matches.
     */
    private fun getTargetDeviceByBatteryId(batteryId: String): Apk2BoardStateMachine? {
        try {
            for (transferMachine in apk2BoardTransferList) {
                if(!TextUtils.isEmpty(batteryId) && transferMachine.lastBatteryListString.contains(batteryId)) {
                    return transferMachine
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getTargetDeviceByBatteryId:" + e.message, e)
        }
        BaJieLog.w(TAG, "getTargetDeviceByBatteryId:$batteryId can't find board")
        return null
    }

    override fun onDestroyNetty() {
    }

    /**
     * Starts the flow: initializeState opens the serial ports and schedules the 6 s fallback
     * check.
     */
    override fun onInit() {
        sendMessage(Apk2ServerState.INITIALIZE.ordinal)
    }

    /**
     * Marks every cached battery of that port with the off-line number, closes the port, notifies
     * the state machine and reopens it. Without a machine for the port, only the notification is
     * sent.
     */
    override fun onReconnectSerialPort(serialPort: String) {
        val transferMachine = getTargetDeviceBySerialPort(serialPort)
        if (transferMachine != null) {
            for (i in 0 until transferMachine.lastBatteryList.length()) {
                val batteryObj = transferMachine.lastBatteryList.getJSONObject(i)
                batteryObj.put("B1", deviceOfflineBatteryNum)
            }
        }
        transferMachine?.closeSerialPort()
        sendMessage(
            Apk2ServerState.RECONNECT_SERIAL_PORT.ordinal
        )
        transferMachine?.openSerialPort()
    }

    /**
     * Recounts boards and slots only when either count is zero. It then builds lastBatteryList
     * from the stored battery list when the map is empty, or from copies of each board's list
     * otherwise, adding an off-line placeholder when a board is missing.
     */
    fun prepareBatteryListFromBoard() {
        if (apk2BoardTransferList.size > 0) {
            var recompile: Boolean
            if (deviceCount == 0 || totalSlotCount == 0) {
                deviceCount = 0
                totalSlotCount = 0
                recompile = true
            } else {
                recompile = false
            }
            for (i in 0 until apk2BoardTransferList.size) {
                if (apk2BoardTransferList[i].currentMsgType.ordinal >= Apk2BoardStateMachine.Transition.SPECIAL_HEARTBEAT.ordinal && recompile) {
                    // A board without Y keeps the last positive value, as the slot conversions divide by it.
                    singleBackplaneSlotSum =
                        (apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0).takeIf { it > 0 } ?: singleBackplaneSlotSum
                    // The positive check keeps backplaneSlot from being set to zero.
                    // singleBackplaneSlotSum only loses its default when a board reports Y > 0.
                    if (singleBackplaneSlotSum > 0) {
                        BaJiePowerInfo.get().backplaneSlot = singleBackplaneSlotSum
                    }
                    deviceCount++
                    totalSlotCount += apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0
                }
            }
        }
        lastBatteryList = BaJiePowerInfo.get().lastBatteries
        if (backplaneDeviceMap.isEmpty()) {
            for (i in 0 until lastBatteryList.length()) {
                // Stored entries without B5 get "9". When nothing is stored, one placeholder at
                // slot 1 is reported instead.
                if (!lastBatteryList.getJSONObject(i)
                        .has("B5") && "9" != lastBatteryList.getJSONObject(i).optString("B5")
                ) {
                    lastBatteryList.getJSONObject(i).put("B5", "9")
                }
            }

            if (lastBatteryList.length() == 0) {
                this.lastBatteryList = JSONArray()
                this.lastBatteryList.put(
                    JSONObject().put("B1", deviceOfflineBatteryNum)
                        .put("B2", "1").put("B3", "0").put("B4", "0").put("B5", "9")
                        .put("B6", "0")
                )
            }
        } else {
            this.lastBatteryList = JSONArray()
            var index = 0
            for ((backplane, boardDeviceInfo) in this.backplaneDeviceMap) {
                index += boardDeviceInfo.slotSum
                try {
                    // Each board's list is copied through its text form, so later edits to
                    // lastBatteryList do not reach the map's lists.
                    val batteries = JSONArray(boardDeviceInfo.batteryList.toString())
                    for (i in 0 until batteries.length()) {
                        this.lastBatteryList.put(batteries.getJSONObject(i))
                    }
                } catch (e: Exception) {
                    BaJieLog.e(
                        TAG,
                        "prepareBatteryListFromBoard parse $backplane, ${boardDeviceInfo.batteryList} has error:",
                        e
                    )
                }
            }
            // a missing board is reported as one off-line battery after the known slots
            if (!isBackplaneDeviceEqual("prepareBatteryListFromBoard")) {
                // The placeholder takes the slot after all known boards' slots. Example: two
                // boards of 12 slots give B2 "25".
                this.lastBatteryList.put(
                    JSONObject().put("B1", deviceOfflineBatteryNum)
                        .put("B2", (index + 1).toString()).put("B3", "0").put("B4", "0").put("B5", "9")
                        .put("B6", "0")
                )
            }
        }
    }

    /**
     * True only when the map's size equals the configured boardSum. Fewer or extra boards both
     * count as unequal.
     */
    private fun isBackplaneDeviceEqual(step: String = ""): Boolean {
        val backplaneSum = BaJiePowerInfo.get().boardSum
        return if (backplaneSum == backplaneDeviceMap.size) {
            true
        } else {
            BaJieLog.d(
                TAG,
                "${currentState.name} $step, BackplaneDeviceSum：$backplaneSum------backplaneDeviceMap.size：${backplaneDeviceMap.size}"
            )
            false
        }
    }

    /**
     * Rebuilds lastHeartbeat as a new object each call. J is the battery count and H is
     * totalSlotCount minus it; Y is slots per board times boardSum. Example: 24 slots with 5
     * batteries give J "5" and H "19", and 12 × 2 gives Y "24".
     */
    fun prepareHeartbeatMsgSend2Server(cmdType: String = "I") {
        this@Apk2ServerStateMachine.prepareBatteryListFromBoard()
        val lastHeartbeat = JSONObject()
        lastHeartbeat.put("R", cmdType)
        lastHeartbeat.put("T", "T")
        lastHeartbeat.put("D", BaJiePowerInfo.get().deviceId)
        lastHeartbeat.put("M", "123456")
        lastHeartbeat.put(
            "Y",
            (BaJiePowerInfo.get().backplaneSlot * BaJiePowerInfo.get().boardSum).toString()
        )
        lastHeartbeat.put("J", lastBatteryList.length().toString())
        lastHeartbeat.put("H", (totalSlotCount - lastBatteryList.length()).toString())
        this@Apk2ServerStateMachine.lastHeartbeat = lastHeartbeat
        if (!isBackplaneDeviceEqual("prepareHeartbeatMsgSend2Server")) {
            lateinit var type: Apk2ServerState
            if (backplaneDeviceMap.size == 0) {
                type = Apk2ServerState.REOPEN_ALL_SERIAL_PORT
            } else {
                type = Apk2ServerState.REOPEN_PART_SERIAL_PORT
            }
            BaJieLog.e(TAG, "prepareHeartbeatMsgSend2Server not serial port connect to board, " +
                    "waiting 15 seconds to $type")
            // Each heartbeat with boards missing queues another reopen 15 s later: all ports when
            // the map is empty, only missing ones otherwise. These requests are handled by
            // ConnectingRegisterState, reached as the parent of the long communication state.
            sendMessageDelayed(
                type.ordinal,
                15 * 1000L
            )
        }
    }

    /**
     * Starts from the stored register message, filling defaults when it has no V. It then takes
     * the first board register message with a positive Y as the template and puts in the total
     * slots, the lowest board version, M and D. boardSum is raised to the number of registered
     * boards when fewer were configured.
     */
    fun prepareRegisterMsgSend2Server() {
        lastRegister = BaJiePowerInfo.get().lastRegister
        BaJieLog.d(this.TAG, "BaJiePowerInfo.get().getLastRegister: $lastRegister ")
        if (lastRegister?.has("V") == false) {
            lastRegister?.put("R", "Z")
            lastRegister?.put("T", "T")
            lastRegister?.put(
                "Y",
                (BaJiePowerInfo.get().backplaneSlot * BaJiePowerInfo.get().boardSum).toString()
            )
            lastRegister?.put("V", "1000")
            lastRegister?.put("M", "123456")
            lastRegister?.put("D", BaJiePowerInfo.get().deviceId)
        }
        if (apk2BoardTransferList.size > 0) {
            deviceCount = 0
            totalSlotCount = 0
            var minVersionInt = Int.MAX_VALUE
            var needConfirmBoardSlot = -1
            for (i in apk2BoardTransferList.indices) {
                if (apk2BoardTransferList[i].currentMsgType.ordinal >= Apk2BoardStateMachine.Transition.REGISTER.ordinal &&
                    apk2BoardTransferList[i].lastRegisterMsg != null
                ) {
                    // A board without Y keeps the last positive value, as the slot conversions divide by it.
                    singleBackplaneSlotSum =
                        (apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0).takeIf { it > 0 } ?: singleBackplaneSlotSum
                    if ((apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0) > 0 && needConfirmBoardSlot == -1) {
                        needConfirmBoardSlot =
                            i
                        val boardSlot = apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0
                        if (boardSlot != BaJiePowerInfo.get().backplaneSlot) {
                            BaJiePowerInfo.get().backplaneSlot =
                                singleBackplaneSlotSum
                        }
                    }
                    deviceCount++
                    totalSlotCount += apk2BoardTransferList[i].lastRegisterMsg?.optInt("Y", 0) ?: 0
                    val versionString = apk2BoardTransferList[i].lastRegisterMsg?.optString("V") ?: ""
                    if (TextUtils.isEmpty(versionString)) {
                    } else {
                        // V must be all digits, or toInt throws. Example: boards reporting "12"
                        // and "9" give V "9".
                        val versionInt = versionString.toInt()
                        if (minVersionInt > versionInt) {
                            minVersionInt = versionInt
                        }
                    }
                }
            }
            if (totalSlotCount > 0 && needConfirmBoardSlot > -1) {
                if (BaJiePowerInfo.get().boardSum < deviceCount) {
                    BaJiePowerInfo.get().boardSum = deviceCount
                }
                BaJieLog.d(
                    TAG,
                    "prepareRegisterMsgSend2Server deviceCount:$deviceCount, totalSlotCount:$totalSlotCount, " +
                        "apk2BoardTransferList[${needConfirmBoardSlot}].lastRegisterMsg: ${apk2BoardTransferList[needConfirmBoardSlot].lastRegisterMsg}"
                )
                lastRegister = JSONObject(apk2BoardTransferList[needConfirmBoardSlot].lastRegisterMsg.toString())
                lastRegister?.put(
                    "Y",
                    (BaJiePowerInfo.get().backplaneSlot * BaJiePowerInfo.get().boardSum).toString()
                )
                lastRegister?.put("V", minVersionInt.toString())
                lastRegister?.put("M", "123456")
                lastRegister?.put("D", BaJiePowerInfo.get().deviceId)
            } else {
                BaJieLog.e(TAG, "prepareRegisterMsgSend2Server error: slotCount <= 0")
            }
        } else {
            BaJieLog.w(
                TAG,
                "prepareRegisterMsgSend2Server: apk2BoardTransferList.size <= 0"
            )
        }
        BaJieLog.d(TAG, "prepareRegisterMsgSend2Server, lastRegister2: $lastRegister ")
    }

    /**
     * Only boards with a sequence number get the data. Boards not yet numbered by
     * checkingSerialPort are skipped.
     */
    fun sendSerialPortJsonData(dataJson: JSONObject) {
        for (transferMachine in apk2BoardTransferList) {
            if (transferMachine.seqNumber > 0) {
                transferMachine.sendJsonDataToBackplane(dataJson)
            }
        }
    }

    fun startHeartbeatCycle() {
        // A single scheduler per cycle. stopHeartbeatCycle must run before a new cycle can start.
        if (mShortHeartbeatScheduler != null) {
            return
        }
        // Restarting the liveness clock here stops the first task run from seeing an old timestamp
        // and reconnecting at once.
        messageServerLastTime = System.currentTimeMillis()
        try {
            mShortHeartbeatScheduler = Executors.newScheduledThreadPool(3)
            // The interval is read once here, as both the initial delay and the fixed delay in
            // seconds. A later change from a register response applies only after the cycle is
            // restarted. Fixed-delay runs of this task do not overlap.
            mShortHeartbeatScheduler?.scheduleWithFixedDelay(
                {
                    this@Apk2ServerStateMachine.shortHeartBeatTask()
                },
                BaJieGlobal.shortHeartbeatInterval.toLong(),
                BaJieGlobal.shortHeartbeatInterval.toLong(),
                TimeUnit.SECONDS
            )
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "startHeartbeatCycle:" + e.message, e)
        }
    }

    fun stopHeartbeatCycle() {
        if (mShortHeartbeatScheduler == null) {
            return
        }
        try {
            mShortHeartbeatScheduler?.shutdownNow()
            mShortHeartbeatScheduler = null
            shortHeartbeatCount = 0
        } catch (e: java.lang.Exception) {
            BaJieLog.e(TAG, "startHeartbeatCycle:" + e.message, e)
        }
    }

    /**
     * Reconnects when no server frame arrived within the timeout, unless
     * NettyUtils.isMessageRetry() reports true. Otherwise it sends a normal heartbeat once
     * shortHeartbeatIntervalCount short ones were counted, and a short heartbeat before that. An
     * inactive channel also leads to a reconnect.
     */
    private fun shortHeartBeatTask() {
        try {
            val brand = BaJiePowerInfo.get().brand!!.lowercase()
            if (brand.contains("skyroam")) {
                BaJieGlobal.shortHeartbeatInterval = 30
                BaJieGlobal.shortHeartbeatIntervalCount = 1
            }
            // The timeout is interval × count, twice the interval when that is not positive, and
            // never below 90 s. Example: 10 × 5 = 50 becomes 90. The two brand matches below force
            // 120 s.
            var heartbeatTimeout = BaJieGlobal.shortHeartbeatInterval * BaJieGlobal.shortHeartbeatIntervalCount
            if (heartbeatTimeout <= 0) {
                heartbeatTimeout = BaJieGlobal.shortHeartbeatInterval * 2
            }
            if (heartbeatTimeout < 90) {
                heartbeatTimeout = 90
            }
            if (brand.contains("skyroam") || brand == "fluro") {
                heartbeatTimeout = 120
            }
            if (!NettyUtils.isMessageRetry() && System.currentTimeMillis() - messageServerLastTime > heartbeatTimeout * 1000) {
                BaJieLog.w(
                    TAG,
                    "ctx disconnected reinitialize, $heartbeatTimeout seconds not receive server message, ShortHeartBeatTask Id: ${Thread.currentThread().id}"
                )
                onReconnect(false)
                return
            }
            if (NettyUtils.isActive()) {
                // With count 5, five short heartbeats precede each normal one, so at a 10 s
                // interval a normal heartbeat goes out every 60 s. The counter also advances when
                // the short heartbeat is suppressed for the matched brand.
                if (shortHeartbeatCount >= BaJieGlobal.shortHeartbeatIntervalCount) {
                    shortHeartbeatCount = 0
                    this@Apk2ServerStateMachine.sendMessage(
                        Apk2ServerState.SENDING_NORMAL_HEARTBEAT.ordinal,
                        Thread.currentThread().id
                    )
                } else {
                    if (!brand.contains("skyroam")) {
                        this@Apk2ServerStateMachine.sendMessage(
                            Apk2ServerState.SENDING_SHORT_HEARTBEAT.ordinal,
                            shortHeartbeatCount + 1,
                            0,
                            Thread.currentThread().id
                        )
                    }
                    ++shortHeartbeatCount
                }
            } else {
                BaJieLog.d(TAG, "ctx == null 1 reinitialize, ShortHeartBeatTask Id: ${Thread.currentThread().id}")
                if (!NettyUtils.isMessageRetry()) {
                    onReconnect(false)
                }
            }
        } catch (e: Exception) {
            BaJieLog.e(
                TAG,
                "shortHeartBeatTask:" + e.message + ", ShortHeartBeatTask Id: ${Thread.currentThread().id}",
                e
            )
        }
    }

    /**
     * Returns the global B2 of the battery with this serial on the board whose device id matches
     * the frame's D, or an empty string when none matches.
     */
    private fun calcSlotNumber(dataJson: JSONObject, batterySn: String): String {
        val deviceId = dataJson.optString("D")
        for ((_, boardDeviceInfo) in this.backplaneDeviceMap) {
            if (deviceId == boardDeviceInfo.deviceId) {
                val batteryList = boardDeviceInfo.batteryList
                if (batteryList != null) {
                    for (i in 0 until batteryList.length()) {
                        val singleBatteryData = batteryList.getJSONObject(i)
                        if (singleBatteryData.optString("B1") == batterySn) {
                            return singleBatteryData.optString("B2")
                        }
                    }
                }
            }
        }
        return ""
    }

    private fun setBoardServerTime() {
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.setServerTime(serverTime)
        }
    }

    private fun serverUpgradeFirmware(dataJson: JSONObject) {
        val upgradeCode = BaJiePowerInfo.get().transfer
        // Runs only for these two transfer codes. Upgrade frames go to the machine whose seqNumber
        // equals the parsed board number. When upgrading starts, the QR code is cleared, the flag
        // is set and a countdown dialog is shown.
        if (upgradeCode == "dta" || upgradeCode == "dtn") {
            UpgradeFirmwareUtils.get().serverUpgradeFirmware(
                dataJson, backplaneDeviceMap, object : UpgradeFirmwareUtils.SendJsonDataToBackplaneListener {
                    override fun onSendJsonDataToBoard(backplaneNum: String, dataJson: JSONObject) {
                        val targetMachine = this@Apk2ServerStateMachine.getTargetDeviceBySeqNumber(backplaneNum.toInt())
                        targetMachine?.sendJsonDataToBackplane(dataJson)
                    }
                }, object : UpgradeFirmwareUtils.StartUpgradeFirmwareListener {
                    override fun onStartUpgradeFirmware() {
                        DeviceInfoObserver.get().updateQrCode("")
                        isStartUpgradeFirmware = true
                        this@Apk2ServerStateMachine.onDestroyNetty()
                        ShowMessageObserver.get().showCountdownDialog(Globalization.get().upgradeFirmware, 0)
                    }

                }
            )
        }
    }

    private fun serverUpdateSpecifySlot(dataJson: JSONObject, orderId: String) {
        val slotNum = dataJson.optInt("K", 0)
        if (slotNum <= 0) {
            BaJieLog.e(TAG, "serverUpdateSpecifySlot slotNum：$slotNum invalid")
            return
        }
        // Turns the global K into a board number by rounding up and a local slot, using
        // singleBackplaneSlotSum for the remainder, with a remainder of 0 meaning the last slot.
        // Example with 12 slots: K 25 gives board 3 slot 1, and K 24 gives board 2 slot 12.
        var serialNum = slotNum / singleBackplaneSlotSum
        serialNum = if (slotNum % singleBackplaneSlotSum > 0) { serialNum + 1 } else { serialNum }
        var targetMachine = getTargetDeviceBySeqNumber(serialNum)
        if (targetMachine != null) {
            dataJson.put("D", targetMachine.deviceId)
            if (dataJson.has("K")) {
                val boardSlot = slotNum % singleBackplaneSlotSum
                val slot = if (boardSlot == 0) singleBackplaneSlotSum else boardSlot
                dataJson.put("K", slot.toString())
                BaJieLog.d(TAG, "serverUpdateSpecifySlot serialNum：$serialNum---K：$slot")
            }
            if (orderId == "J") {
                // Cached entries are removed by the original global slot number, which matches the
                // global B2 values held in lastBatteryList.
                deleteBatteryByK(slotNum.toString())
            }
            targetMachine.sendJsonDataToBackplane(dataJson)
        } else {
            BaJieLog.w(TAG, "serverUpdateSpecifySlot can't find board, serialNum：$serialNum---slotNum：$slotNum")
        }
    }

    /**
     * The target board is found by battery id, not by K. K is only rewritten to a local slot. If
     * no cached list contains the battery, nothing is sent.
     */
    fun handleGiveBackResponseFromServer(dataJson: JSONObject) {
        val batteryId = dataJson.optString("B")
        val targetMachine = this.getTargetDeviceByBatteryId(batteryId)
        if (dataJson.has("K")) {
            val slotNum = dataJson.optInt("K", 0)
            if (slotNum > 0) {
                val boardSlot = slotNum % singleBackplaneSlotSum
                dataJson.put("K", (if (boardSlot == 0) singleBackplaneSlotSum else boardSlot).toString())
            }
        }
        targetMachine?.sendJsonDataToBackplane(dataJson)
    }

    /**
     * Given to each board machine so its serial frames reach onReceivedSerialPortData. It is
     * initialized after the init block has started the state machine.
     */
    val onReceivedSerialPortJsonMsg: (String, ByteArray) -> Unit = { serialPort: String, data: ByteArray ->
        this@Apk2ServerStateMachine.onReceivedSerialPortData(serialPort, data)
    }

    /**
     * Example: slot 4 on board 3 with 12 slots per board gives (3 - 1) × 12 + 4 = 28.
     */
    private fun calcSlotNumToStr(slotId: Int, seqNumber: Int, backplaneSlot: Int): String {
        return ((seqNumber - 1) * backplaneSlot + slotId).toString()
    }

    /**
     * Clears the status list, keeps G for the D report and sends the command to every machine,
     * numbered or not. Each board's D reply goes to devicePassiveReportStatus.
     */
    private fun serverReportStatus(dataJson: JSONObject) {
        lastBatteryStatusList = JSONArray()
        reportStatusGuid = dataJson.optString("G")
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.sendJsonDataToBackplane(dataJson)
        }
    }

    /**
     * Clears the battery list, keeps G for the Q report and sends the command to every machine.
     * Replies go to deviceMandatoryHeartbeat.
     */
    private fun serverMandatoryHeartbeat(dataJson: JSONObject) {
        lastBatteryList = JSONArray()
        mandatoryHeartbeatGuid = dataJson.optString("G")
        for (transferMachine in apk2BoardTransferList) {
            transferMachine.sendJsonDataToBackplane(dataJson)
        }
    }

    override fun onReconnectServer() {

    }

    private fun uploadLog(dataJson: JSONObject) {
        // A user id and target URL are used only when both U and O are present and U is non-empty.
        // Otherwise the default upload runs.
        if (dataJson.has("U") && dataJson.has("O")) {
            val userId = dataJson.optString("U")
            val ossUrl = dataJson.optString("O")
            if (!TextUtils.isEmpty(userId)) {
                BaJieLog.zipAndUploadByOKHttp(userId, ossUrl)
            } else {
                BaJieLog.zipAndUploadByOKHttp()
            }
        } else {
            BaJieLog.zipAndUploadByOKHttp()
        }
    }

    private fun deleteBatteryByK(slotId: String) {
        for (i in 0 until lastBatteryList.length()) {
            val obj: JSONObject = lastBatteryList.get(i) as JSONObject
            if (obj.optString("B2") == slotId) {
                // The loop stops right after removing, since removal shifts later entries and
                // shortens the array the loop was sized for. Only the first match in each list is
                // removed.
                lastBatteryList.remove(i)
                break
            }
        }

        for (i in 0 until lastBatteryStatusList.length()) {
            val obj: JSONObject = lastBatteryStatusList.get(i) as JSONObject
            if (obj.optString("B2") == slotId) {
                lastBatteryStatusList.remove(i)
                break
            }
        }
    }

    private fun deleteBattery(batterySn: String) {
        for (i in 0 until lastBatteryList.length()) {
            val obj: JSONObject = lastBatteryList.get(i) as JSONObject
            if (obj.optString("B1") == batterySn) {
                lastBatteryList.remove(i)
                break
            }
        }

        for (i in 0 until lastBatteryStatusList.length()) {
            val obj: JSONObject = lastBatteryStatusList.get(i) as JSONObject
            if (obj.optString("B1") == batterySn) {
                lastBatteryStatusList.remove(i)
                break
            }
        }
    }

    /**
     * Requires K > 0 and rewrites it to a local slot. For a board holding the battery, the rent is
     * dropped if the command's N is more than 30 s behind serverTime; otherwise it records the
     * rent and sends it. With no holder, K is removed and the command goes to the board that got
     * an earlier rent of this battery, if one is known.
     */
    fun handleRentFromServer(dataJson: JSONObject) {
        val batteryId = dataJson.optString("B")
        var slotNum = 0
        if (dataJson.has("K")) {
            slotNum = dataJson.optInt("K", 0)
        }
        if (slotNum <= 0) {
            BaJieLog.e(TAG, "server Rent command have no K field or K field less zero, command:$dataJson")
            return
        }
        val boardSlot = slotNum % singleBackplaneSlotSum
        dataJson.put("K", (if (boardSlot == 0) singleBackplaneSlotSum else boardSlot).toString())
        val targetMachine = this.getTargetDeviceByBatteryId(batteryId)
        if (targetMachine != null) {
            this.sendMessage(
                Apk2ServerState.RENT.ordinal,
                dataJson
            )
            val n = dataJson.optLong("N")
            // Example: serverTime 1000 and N 960 give 40 > 30, so the rent is dropped after K was
            // rewritten and the RENT message queued.
            if (this.serverTime - n > 30) {
                BaJieLog.d(TAG, "rent overtime---serverTime：$serverTime----n：$n")
                return
            }
            // The original global slot number is stored, which deviceRentResponse reports as K.
            // The battery leaves the cached lists before the board is asked to release it.
            rentMap[batteryId] = slotNum
            val batterySn = dataJson.optString("B")
            mRentMap[batterySn] = targetMachine.deviceId
            deleteBattery(dataJson.optString("B"))
            targetMachine.sendJsonDataToBackplane(dataJson)
        } else {
            // A 0 marks a rent no board held. The earlier board mapping is used once and then
            // forgotten.
            rentMap[batteryId] = 0
            dataJson.remove("K")
            this.sendMessage(
                Apk2ServerState.RENT_RESPONSE.ordinal,
                dataJson
            )
            val batterySn = dataJson.optString("B")
            val deviceId = mRentMap[batterySn]
            if (!TextUtils.isEmpty(deviceId)) {
                val target = this.getTargetDeviceById(deviceId)
                target?.sendJsonDataToBackplane(dataJson)
                mRentMap.remove(dataJson.optString("B"))
            }
        }

    }

}
