/*
 * Bridges one or more serial-attached devices to a server by acting as a modem on the serial side
 * and as a relay on the network side. Lines read from the serial ports go through
 * processATCommand, which answers AT commands with fixed or live replies, opens a raw socket for
 * port-80 downloads, and forwards JSON frames to the server through the base class. Server
 * messages arrive in onReceivedMessageData and onReceivedRegisterData, and most are written back
 * to the serial ports. onConnect must run first: it registers the observers, opens the ports and
 * sends the restart lines.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ReceivedDataObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.socket.BJKUpdateSocketCallBack
import com.meltalix.bajiepowersdk.socket.BJKUpdateSocketClient
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CRC16Utils
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils

import java.text.ParseException
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class SerialPort2TcpTransferBJK: BaseSerialPort2TcpTransfer() {

    /**
     * Holds the raw download socket opened by an AT+CIPOPEN or AT+QIOPEN command to port 80; it
     * stays null until then, and the GET branch of processATCommand only acts when it is set.
     */
    private var bjkSocket: BJKUpdateSocketClient? = null

    /*当前设备是否接受串口数据*/
    private var deviceMap = mutableMapOf<String, String>()

    /**
     * Writes a "reboot" line and then a "CLOSED" line to the serial side, in that order; onConnect
     * calls this as its last step.
     */
    override fun rebootSerialPortDevice() {
        this.sendSerialPortData("\nreboot\n")
        this.sendSerialPortData("\r\nCLOSED\r\n")
    }


    /**
     * Handles a message from the server: it rebuilds a JSON object from the text, passes it to the
     * transfer observer and then branches on its "R" field.
     */
    @Throws(ParseException::class, JSONException::class)
    override fun onReceivedMessageData(data: String) {
        // Text of 6 characters or fewer, or text without "{", is dropped without any reply.
        if (data.length > 6 && data.indexOf("{")!= -1) {
            val serialStr = data.substring(data.indexOf("{"))
            // Everything before the first "{" is cut off and a closing brace is appended, so for
            // example the text `xx{"R":"T"` becomes `{"R":"T"}`.
            val jsonStr = serialStr + "}"
            val json = CommonUtils.addSlotNumberToJson(jsonStr)
            Serial2TcpTransferObserver.get().receiveTcpData(json.toString())
            when(json.optString("R")){
                "Y" -> {
                    // A log upload with arguments needs both U and O keys and a non-empty U; in
                    // every other case the upload runs without arguments.
                    if (json.has("U") && json.has("O")) {
                        val uValue = json.optString("U")
                        val oValue = json.optString("O")
                        if (!TextUtils.isEmpty(uValue)) {
                            //压缩当次日志并上传
                            BaJieLog.zipAndUploadByOKHttp(uValue,oValue)
                            return
                        }
                    }
                    BaJieLog.zipAndUploadByOKHttp()
                }
                "I" -> {
                    // Only when an API base URL is set but no QR code is known yet does this
                    // reconnect; the raw message is still forwarded afterwards.
                    if (!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl) && TextUtils.isEmpty(BaJieGlobal.QRCode)) {
                        BaJieLog.d(TAG, "checkSerialData 二维码为空 重启")
                        this.onReconnect()
                    }
                    //直接转发给串口设备
                    this.sendSerialPortJsonData(data)
                }
                "W" -> {
                }
                "X" -> {
                }
                "T" -> {
                    // The rebuilt JSON text of the last successful heartbeat is kept in the base
                    // class field before the QR code is refreshed.
                    this.specialHeartbeatSuccessData = jsonStr
                    DevicesInfoUtils.getQrCode()
                    //直接转发给串口设备
                    this.sendSerialPortJsonData(data)
                }
                "R","O" -> {
                    //直接转发给串口设备
                    this.sendSerialPortJsonData(data)
                    // The command goes to the serial device before this object is destroyed and
                    // the app restart is requested.
                    this.onDestroy()
                    Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
                }
                "ScreenDeviceGetQrCode" -> {
                    //更新二维码
                    DevicesInfoUtils.dealWithQrCode(json)
                }
                "Extended" -> {
                    DevicesInfoUtils.dealWithExtend(json)
                }
                "ModifyRegisterAPN"->{
                    DevicesInfoUtils.modifyRegisterAPN(json,object :DevicesInfoUtils.ModifyCustomerTagListener{
                        override fun onModifyCustomerTag(json: JSONObject) {
                            sendSerialPortJsonData(json.toString())
                        }
                    })
                }
                else -> {
                    //直接转发给串口设备
                    this.sendSerialPortJsonData(data)
                }
            }
        }
    }

    /**
     * Forwards a registration-server reply to the serial ports, changing its P field when the text
     * looks like it holds both P and O keys.
     */
    override fun onReceivedRegisterData(data: String) {
        val log = "onReceivedRegisterServerData:$data"
        print(log)
        //直接转发给串口设备
        if(data.contains("\"P\"")&&data.contains("\"O\"")){
            // If the text contains the quoted keys but is not valid JSON, the unchanged text is
            // sent instead, so the device always gets a reply.
            try{
                val jsonObject = JSONObject(data)
                // P is overwritten with a fixed address while every other key keeps its value.
                jsonObject.put("P","192.168.1.1")
                sendSerialPortJsonData(jsonObject.toString())
            }catch (e: JSONException){
                sendSerialPortJsonData(data)
            }
        }else{
            sendSerialPortJsonData(data)
        }

    }

    override fun onReceivedSerialPortData(data: String) {
    }

    /**
     * Registers this object with the received-data, send-message, reboot and lifecycle observers,
     * then opens the serial ports it should read and sends the restart lines.
     */
    override fun onConnect() {
        val string = BaJiePowerInfo.get().transfer.trim()

        serialPortCommunication = SerialPortCommunication.get()

        // 添加后台服务器串口数据监听
        ReceivedDataObserver.get().addObserver(this)
        // 添加后台服务器 发送给串口消息监听
        SendMessageDataObserver.get().addObserver(this)

        RebootAppObserver.get().addObserver(this)

        LifeCycleObserver.get().addObserver(this)

        // With no POS type set, every configured port is opened for reading.
        if (BaJiePowerInfo.get().posType.isNullOrEmpty()) {
            //如果不是指派了默认串口 则所有串口都开启读
            serialPortCommunication?.open(serialPorts)
        } else {
            val serialPorts = ArrayList<String>()
            serialPorts.addAll(this.serialPorts)
            serialPorts.remove(BaJiePowerInfo.get().posSerialPort)
            // A digits-only transfer value selects a single port, for example "3" opens
            // /dev/ttyS3; otherwise every configured port except the POS port is opened.
            if(TextUtils.isDigitsOnly(string)) {
                serialPortCommunication?.open("/dev/ttyS$string")
            } else {
                serialPorts.remove(BaJiePowerInfo.get().posSerialPort)
                serialPortCommunication?.open(serialPorts)
            }
        }

        // Sent only after the ports have been opened, so the restart lines go out on them.
        rebootSerialPortDevice()
    }


    /**
     * Entry point for raw bytes from one serial port: it answers the greeting, sends AT, "+" and
     * GET lines straight on, and splits anything else into lines checked one by one.
     */
    override fun onReceivedSerialPortData(serialPort: String, data: ByteArray) {
        val string = String(data).trim()
        // The greeting match ignores case and stops any further handling of this chunk.
        if(string.contains("Hello HOST", true)) {
            this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nHello BL\r\n")
            return
        }

        BaJieLog.d(TAG, "onReceivedSerialPortData serialPort$serialPort :$string")
        if(string.startsWith("AT") || string.startsWith("+")) {
            processATCommand(serialPort, string)
        } else if(string.startsWith("GET", true)) {
            processATCommand(serialPort, string)
        } else {
            val stringArray = string.split('\n')
            for (value in stringArray) {
                if (value.trim().length > 0) {
                    // Brand must be non-null here, since the non-null assertion throws otherwise;
                    // only a brand that contains this text gets the CRC check.
                    if (BaJiePowerInfo.get().brand!!.contains("skyroam", true)) {
                        val dataStr = if (value.contains("{\"R\":\"I")) {
                            value.substring(value.indexOf("{\"R\":\"I"))
                        } else value
                        // {"R":"T","S":"-76","C":"...","Q":""}  心跳 {"R":"Z"... 参数
                        // "R":"F" OR "R":"B" OR "R":"H" 数据上传
                        if (dataStr.contains("{", true) && !dataStr.contains("\"R\":\"Z\"", true) && !dataStr.contains(
                                "\"R\":\"V\"",
                                true
                            )
                        ) {
                            val byteArray = dataStr.trim().toByteArray(Charsets.UTF_8)
                            // The last 4 bytes are taken as CRC text and compared with the CRC16
                            // of the bytes before them; a 20-byte line gives a 16-byte message and
                            // a 4-byte CRC.
                            if (byteArray.size >= 4) {
                                val message = ByteArray(byteArray.size - 4)
                                val crc16 = ByteArray(4)
                                System.arraycopy(byteArray, 0, message, 0, message.size)
                                System.arraycopy(byteArray, (byteArray.size - 4), crc16, 0, 4)
                                val crc = CRC16Utils.usb(message)
                                // On a match only the message, with the CRC removed, is processed;
                                // on a mismatch or a line under 4 bytes it is only logged.
                                if (crc == String(crc16, Charsets.UTF_8)) {
                                    processATCommand(serialPort, String(message, Charsets.UTF_8))
                                } else {
                                    BaJieLog.d(TAG, "onReceivedSerialPortData crc value :${CRC16Utils.usb(message)}")
                                    BaJieLog.d(TAG, "onReceivedSerialPortData crc error :${String(message, Charsets.UTF_8)}")
                                }
                            } else {
                                BaJieLog.d(TAG, "onReceivedSerialPortData crc error :${dataStr.trim()}")
                            }
                        } else {
                            processATCommand(serialPort, dataStr.trim())
                        }
                    } else {
                        // For other brands every non-blank line is trimmed and processed without a
                        // CRC check.
                        processATCommand(serialPort, value.trim())
                    }
                }
            }
        }
    }

    /**
     * Writes to whatever ports the communication object has open; nothing is sent if onConnect has
     * not set it.
     */
    override fun sendSerialPortData(data: ByteArray?) {
        this.serialPortCommunication?.write(data)
    }

    override fun sendSerialPortData(serialPort: String?, data: ByteArray?) {
        this.serialPortCommunication?.write(serialPort, data)
    }

    /**
     * Closes every configured port that has not sent a Z parameter report, so ports recorded in
     * deviceMap stay open.
     */
    private fun closeSerialPortCommunication(){
        for(serialPort in serialPorts) {
            if(deviceMap.get(serialPort) == null) {
                SerialPortCommunication.get().close(serialPort)
            }
        }
    }

    /**
     * Answers one serial line as a modem would: exact command matches come first, then substring
     * checks in a fixed order, so a JSON frame is routed before the final check that replies OK to
     * any other line containing AT.
     */
    fun processATCommand(serialPort: String, data: String) {
        var replacedStr = ""
        when(data) {
            "AT", "+++" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
            "\"AT+CGACT=0,1\"" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
            "AT+CGMR" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CGMR: LE11B01SIM7600M11_TC\r\nOK\r\n")
            "AT+CCID", "AT+QCCID", "AT+CICCID" -> {
                // The reply prefix comes from the command itself, for example "AT+QCCID" gives
                // "QCCID" and "AT+CCID" gives "CID", followed by the current CCID.
                replacedStr = data.trim().replace("AT+C", "").replace("AT+", "")
                this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n$replacedStr: ${NetSignalManager.get().CCID}\r\nOK\r\n")
            }
            "AT+QLTS", "AT+CCLK?" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CCLK: \"${Date().toLocaleString()}\"\r\nOK\r\n")
            "AT+CIMI" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n${DeviceUtils.getSimCardId(BaJieGlobal.context)}\r\nOK\r\n")
            "AT+QIACT=1" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
            "AT+CGACT=1,1" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CGREG: 1\r\nOK\r\n")
            "AT+CREG=1" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
            "AT+CGREG?" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CGREG: 0,1\r\nOK\r\n")
            "AT+COPS?" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+COPS: 0,0,\"CHN - UNICOM\",7\r\nOK\r\n")
            "AT+CPIN?" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CPIN: READY\r\nOK\r\n")
            "AT+CSQ" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+CSQ: ${NetSignalManager.get().RSSI}\r\nOK\r\n")
            "AT+QICLOSE=0" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n${data.trim().replace("AT+C", "").replace("AT+", "")}: ${NetSignalManager.get().CCID}\r\nOK\r\n")
            "AT+CIPCLOSE=0" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCLOSED\r\nOK\r\n+CIPCLOSE: 0,0\r\n")
            "AT+CIPSHUT" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nSHUT OK\r\n")
            "AT+CIPMODE=1" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
            "AT+NETOPEN" -> this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+NETOPEN:1\r\nOK\r\n")
            "AT+QHTTPURL" -> {
                this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT\r\n")
                this@SerialPort2TcpTransferBJK.isUpdate = true
            }
            else -> {
                // Matches any line containing AT+NETOPEN, with or without parameters, which the
                // exact match above does not cover.
                if (data.contains("AT+NETOPEN", true)) {
                    this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\n+NETOPEN:1\r\nOK\r\n")
                } else if (data.contains("AT+CIPOPEN", true) || data.contains("AT+QIOPEN", true)) {
                    val commandList = data.replace("AT+QIOPEN=1,", "AT+CIPOPEN=").split(",")
                    if (commandList.size >= 4) {
                        val ipAddr = commandList[2].replace("\"", "")
                        val port = commandList[3].toIntOrNull()
                        if (port == null) {
                            this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT FAIL\r\n")
                        } else if (port == 80) {
                            if (!this@SerialPort2TcpTransferBJK.createSocketClient(ipAddr, port))
                                this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT FAIL\r\n")
                        } else {
                            this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT\r\n")
                        }
                    } else {
                        this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT FAIL\r\n")
                    }
                } else if (data.contains("\"R\":\"Z\"", true)) {
                    //参数上报
                    try {
                        // The parse serves as a check: on invalid JSON the exception is logged and
                        // none of the steps below run, so the port is not recorded.
                        val jsonObject = JSONObject(data)
                        // Recording the port keeps it open when closeSerialPortCommunication runs
                        // later.
                        deviceMap[serialPort] = ""
                        // The device ID from D is copied only if none is set yet, so the first
                        // report wins.
                        if(TextUtils.isEmpty(BaJiePowerInfo.get().deviceId) && !TextUtils.isEmpty(jsonObject.optString("D"))) {
                            BaJiePowerInfo.get().deviceId = jsonObject.optString("D")
                        }
                        DeviceInfoObserver.get().updateQrCode("")
                        // The S value is replaced with the current RSSI only when it is all digits
                        // and followed by a comma, so `"S":"-76",` is kept; an empty C is filled
                        // with the current CCID.
                        val newCmd = data.replace(",\"S\":\"\\d+\",".toRegex(), ",\"S\":\"${NetSignalManager.get().RSSI}\",")
                            .replace("\"C\":\"\"", "\"C\":\"${NetSignalManager.get().CCID}\"")
                        this@SerialPort2TcpTransferBJK.connectRegisterClient(newCmd)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BaJieLog.d(TAG, e)
                    }
                } else if (data.contains("\"R\":\"T\"", true)) { //心跳
                    try {
                        val newCmd = data.replace(",\"S\":\"\\d+\",".toRegex(), ",\"S\":\"${NetSignalManager.get().RSSI}\",")
                            .replace("\"C\":\"\"", "\"C\":\"${NetSignalManager.get().CCID}\"")
                        // Heartbeats are sent on with live signal values and also passed to the
                        // transfer observer.
                        this@SerialPort2TcpTransferBJK.onConnectNettyToJson(newCmd)
                        Serial2TcpTransferObserver.get().receiveSerialPortData(newCmd)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BaJieLog.d(TAG, e)
                    }
                } else if (data.contains("\"R\":\"I\"", true) || data.contains("\"R\":\"Q\"", true)) {
                    try {
                        val newCmd = data.replace(",\"S\":\"\\d+\",".toRegex(), ",\"S\":\"${NetSignalManager.get().RSSI}\",")
                            .replace("\"C\":\"\"", "\"C\":\"${NetSignalManager.get().CCID}\"")
                        this@SerialPort2TcpTransferBJK.onSendMessageToJson(newCmd)
                        Serial2TcpTransferObserver.get().receiveSerialPortData(newCmd)
                        this@SerialPort2TcpTransferBJK.closeSerialPortCommunication()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BaJieLog.d(TAG, e)
                    }
                } else if (data.contains("\"R\":\"B\"", true) || data.contains("\"R\":\"H\"", true) || data.contains("\"R\":\"F\"", true)) {
                    try {
                        // B, H and F frames are forwarded unchanged, without the signal fields
                        // being filled in.
                        this@SerialPort2TcpTransferBJK.onSendMessageToJson(data)
                        Serial2TcpTransferObserver.get().receiveSerialPortData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        BaJieLog.d(TAG, e)
                    }
                } else if(data.contains("AT+QFREAD=", true)) {
                    this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT\r\n")
                    this@SerialPort2TcpTransferBJK.isUpdate = true
                } else if(data.contains("GET") && bjkSocket != null) {
                    this@SerialPort2TcpTransferBJK.isUpdate = true
                    BaJieLog.d(TAG, "下载BJK升级中")
                    ShowMessageObserver.get().processMessage(Globalization.get().getUpdateDeviceQRCode(bjkSocket?.host, bjkSocket?.port))
                    // The blank line ends the HTTP request; reading starts again only if the send
                    // succeeds, after a 50 ms pause.
                    if(bjkSocket!!.send(data + "\r\n\r\n")) {
                        try {
                            Thread.sleep(50)
                        } catch (e:InterruptedException) {
                            e.printStackTrace()
                        }
                        bjkSocket!!.startAndRead()
                    }
                } else if (data.contains("AT", true)) {
                    this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nOK\r\n")
                }
            }
        }
    }

    /**
     * Replaces any earlier socket, disconnecting it first, then starts reading at once; it always
     * returns true, and the CONNECT reply comes later from the callback's connected message.
     */
    private fun createSocketClient(ipAddr: String, port: Int): Boolean {
        if (bjkSocket != null) {
            bjkSocket?.disconnect()
            bjkSocket = null
        }
        bjkSocket = BJKUpdateSocketClient(updateSocketCallBack, ipAddr, port)
        bjkSocket?.startAndRead()
        return true
    }

    /**
     * Created when the object is built, so it is ready before any call to createSocketClient;
     * socket bytes are written to the serial ports unchanged.
     */
    private val updateSocketCallBack: BJKUpdateSocketCallBack = object : BJKUpdateSocketCallBack {
        override fun onReceiveSocketData(data: ByteArray?) {
            this@SerialPort2TcpTransferBJK.sendSerialPortData(data)
        }

        override fun onPrint(info: String?) {
            // CONNECT is sent only when the socket reports its connected-status text; every
            // message is logged either way.
            if(info != null && info.contains("服务器已连接")) {
                this@SerialPort2TcpTransferBJK.sendSerialPortData("\r\nCONNECT\r\n")
            }
            BaJieLog.d("BJK-Socket", info)
        }
    }
}
