/*
 * Links the cabinet board on the serial ports to the register server and the message connection.
 * processProtobuf turns each board frame into JSON and dispatches on its "R" field: "Z" frames go
 * to the register server, other known kinds go to the message connection, and most are also passed
 * to Serial2TcpTransferObserver. Server replies come back through onReceivedRegisterData and
 * onReceivedMessageData, which update serverTime, restart the timer and forward data to the board
 * with sendDtaSerialPortJsonData. The latest "Z" and "G" frames are kept so the reconnect hooks
 * can resend them with a fresh "N" and Authentication.
 */
package com.meltalix.bajiepowersdk.serial

import android.text.TextUtils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.NetSignalManager
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.ProtobufUtils

import jsonutil.JsonObjects

import org.json.JSONObject

class DTAStateMachine(name: String) : BaseDTAStateMachine(name) {

    /**
     * Cleared by each "Z" frame from the board and set by each "G" frame. While it is false, board
     * "F" frames are dropped in processProtobuf.
     */
    private var isFirstCmd = false
    /**
     * JSON of the latest "G" frame from the board, used as the template in onMessageReconnect. It
     * stays null until one arrives.
     */
    private var lastMessage: String? = null
    /**
     * JSON of the latest "Z" frame from the board, used as the template in onRegisterReconnect.
     */
    private var lastRegister: String? = null

    /**
     * Every message for the message connection passes here, including resends from
     * onMessageReconnect. For example, with the counter at 3, a fourth unanswered "G" raises it to
     * 4, so that frame is not sent and onReconnect runs instead.
     */
    override fun onConnectNettyToProtobuf(data: String) {
        val dataJson = JSONObject(data)
        val tag = dataJson.optString("R")
        // 每次发送心跳计数加一，收到服务器的 G 回复时清零；连续超过 3 次未回复则重连
        if ("G" == tag) {
            isSendGCount++
            if (isSendGCount > 3) {
                BaJieLog.d(TAG, "send G count > 3")
                onReconnect()
                return
            }
        }
        super.onConnectNettyToProtobuf(data)
    }

    /**
     * Does nothing until a "G" frame has been stored. Otherwise it sets "N" to the current
     * serverTime, signs it with workKey, refreshes "C" and "S" from NetSignalManager, and resends
     * through onConnectNettyToProtobuf, so the heartbeat counter still applies. Any exception
     * leads to onReconnect.
     */
    override fun onMessageReconnect() {
        if (!TextUtils.isEmpty(lastMessage)) {
            try {
                val json = JSONObject(lastMessage)
                val n = serverTime.toString()
                json.put("N", n)
                json.put("Authentication", calcAuthentication(n, workKey))
                json.put("C", NetSignalManager.get().CCID)
                json.put("S", NetSignalManager.get().RSSI)
                onConnectNettyToProtobuf(json.toString())
            } catch (e: Exception) {
                BaJieLog.d(TAG, "onMessageReconnect：${e.message}")
                onReconnect()
            }
        }
    }

    /**
     * Follows the same pattern as onMessageReconnect, but the stored "Z" frame is signed with the
     * root key and sent straight to the register server.
     */
    override fun onRegisterReconnect() {
        if (!TextUtils.isEmpty(lastRegister)) {
            try {
                val json = JSONObject(lastRegister)
                val n = serverTime.toString()
                json.put("N", n)
                json.put("Authentication", calcAuthentication(n, BaJiePowerInfo.get().rootKey))
                // The board's own "S" value is kept unless it reported "0".
                if (json.optString("S") == "0") {
                    json.put("S", NetSignalManager.get().RSSI)
                }
                connectRegisterServerToProtobuf(json.toString())
            } catch (e: Exception) {
                BaJieLog.d(TAG, "onRegisterReconnect：${e.message}")
                onReconnect()
            }
        }
    }

    override fun processProtobuf(portName: String, data: ByteArray) {
        // A frame that fails to decode or parse throws here, outside every try block, so the
        // exception reaches the caller.
        val json = ProtobufUtils.serialProtobuf2JsonStr(data)
        val jsonString = JSONObject(json)
        when (jsonString.optString("R")) {
            "Z" -> {
                try {
                    isFirstCmd = false
                    // Only the first "Z" with a non-empty "D" fills deviceId. Later frames never
                    // overwrite an existing id.
                    if (TextUtils.isEmpty(BaJiePowerInfo.get().deviceId) && !TextUtils.isEmpty(jsonString.optString("D"))) {
                        BaJiePowerInfo.get().deviceId = jsonString.optString("D")
                    }
                    realSerialPortMap[portName] = ""
                    lastRegister = json
                    connectRegisterServerToProtobuf(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaJieLog.d(TAG, e)
                }
            }
            "G" -> {
                try {
                    isFirstCmd = true
                    lastMessage = json
                    onConnectNettyToProtobuf(json)
                    Serial2TcpTransferObserver.get().receiveSerialPortData(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaJieLog.d(TAG, e)
                }
            }
            "C" -> {
                try {
                    onSendMessageToProtobuf(json)
                    Serial2TcpTransferObserver.get().receiveSerialPortData(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaJieLog.d(TAG, e)
                }
            }
            "I", "S", "K", "Q", "T" -> {
                try {
                    onSendMessageToProtobuf(json)
                    Serial2TcpTransferObserver.get().receiveSerialPortData(json)
                    // Unlike "C", these kinds also call closeInvalidSerialPort after forwarding.
                    closeInvalidSerialPort()
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaJieLog.d(TAG, e)
                }
            }
            "F", "B", "H" -> {
                // "F" frames are ignored until a "G" has arrived since the last "Z". "B" and "H"
                // always pass.
                if (!isFirstCmd && "F" == jsonString.optString("R")) return
                try {
                    if ("B" == jsonString.optString("R")) {
                        // A "B" frame whose "L" array is missing or empty cancels the pending
                        // collect-pay on the POS before it is forwarded.
                        if (jsonString.optJSONArray("L") == null || jsonString.optJSONArray("L").length() == 0) {
                            PosManageObserver.get().onCancelCollectPay()
                        }
                    }
                    onSendMessageToProtobuf(json)
                    Serial2TcpTransferObserver.get().receiveSerialPortData(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaJieLog.d(TAG, e)
                }
            }
            else -> BaJieLog.e(TAG, "processProtobuf未处理的消息：$json")
        }
    }

    /**
     * The register server's "N" becomes serverTime (0 when absent), the timer restarts, and the
     * reply goes to the board unchanged.
     */
    override fun onReceivedRegisterData(data: String) {
        super.onReceivedRegisterData(data)
        val jsonObject = JSONObject(data)
        serverTime = jsonObject.optLong("N")
        startTimer()
        sendDtaSerialPortJsonData(data)
    }

    override fun onReceivedMessageData(data: String) {
        // Replies of six characters or fewer, or without "{", are ignored. The rest are extended
        // by CommonUtils.addSlotNumberToJson, and that object is what the observer receives and
        // what the branches below edit.
        if (data.length > 6 && data.indexOf("{") != -1) {
            val dataJson = CommonUtils.addSlotNumberToJson(data)
            Serial2TcpTransferObserver.get().receiveTcpData(dataJson.toString())
            val netFunction = dataJson.optString("R")
            when (netFunction) {
                "Extended" -> {
                    DevicesInfoUtils.dealWithExtend(dataJson)
                }
                "C" -> {
                    setRegisteredDefault()
                    sendDtaSerialPortJsonData(data)
                }
                "G" -> {
                    isSendGCount = 0
                    sendDtaSerialPortJsonData(data)
                }
                "ModifyRegisterAPN","ScreenDeviceGetQrCode" -> {
                   // Both kinds share one branch. "ModifyRegisterAPN" sends the modified JSON to
                   // the board through the listener, while "ScreenDeviceGetQrCode" only handles
                   // the QR code and sends nothing to the board.
                   if(netFunction == "ModifyRegisterAPN"){
                       DevicesInfoUtils.modifyRegisterAPN(dataJson,object : DevicesInfoUtils.ModifyCustomerTagListener{
                           override fun onModifyCustomerTag(json: JSONObject) {
                               sendDtaSerialPortJsonData(json.toString())
                           }
                       })
                   }else{
                       DevicesInfoUtils.dealWithQrCode(dataJson)
                   }
                }
                 "updateQrCode" ->{
                     DevicesInfoUtils.updateQrCode(dataJson)
                }
                "S" -> {
                    // Marks isReceiveS, ends any update state, adopts "N" as serverTime, restarts
                    // the timer and requests the QR code with the received Authentication before
                    // forwarding.
                    isReceiveS = true
                    if (isUpdate) {
                        isUpdate = false
                    }
                    serverTime = dataJson.optLong("N")
                    startTimer()
                    val authentication = dataJson.optString("Authentication")
                    DevicesInfoUtils.getQrCode(authentication, serverTime.toString())
                    dataJson.put("N", serverTime.toString())
                    sendDtaSerialPortJsonData(dataJson.toString())
                }
                "I" -> {
                    // When an API base URL is set but no QR code is known, a reconnect starts. The
                    // frame is still forwarded below unless an update is running.
                    if (!TextUtils.isEmpty(BaJieGlobal.ApiBaseUrl) && TextUtils.isEmpty(BaJieGlobal.QRCode)) {
                        BaJieLog.d(TAG, "checkSerialData 二维码为空 重启")
                        onReconnect()
                    }
                    if (isUpdate) {
                        BaJieLog.w(TAG, "升级固件中，不下发数据：$data 到机柜")
                        return
                    }
                    dataJson.put("N", serverTime.toString())
                    sendDtaSerialPortJsonData(dataJson.toString())
                }
                "O", "R" -> {
                    // For "O" and "R", the board gets its own reboot frame and then the app is
                    // restarted. The "G" field counts up per message: device "A1" with
                    // messageSerialNumber at 6 gives "A1_7".
                    val rebootJson = JsonObjects.of("T", "W", "R", "R")
                    rebootJson.put("D", BaJiePowerInfo.get().deviceId)
                    rebootJson.put("M", "123456")
                    val deviceId = BaJiePowerInfo.get().deviceId
                    messageSerialNumber++
                    rebootJson.put("G", "${deviceId}_${messageSerialNumber}")
                    rebootJson.put("N", serverTime.toString())
                    sendDtaSerialPortJsonData(rebootJson.toString())
                    Serial2TcpTransferObserver.get().rebootApp("server command:R,O ")
                }
                "X" -> {
                }
                "P" -> {
                    sendDtaSerialPortJsonData(data)
                }
                "W" -> {
                }
                "Z" -> {
                    if (isUpdate) {
                        isUpdate = false
                    }
                    // The raw reply reaches the board only when register authentication passes;
                    // otherwise the connection restarts.
                    val verifyResult = handleRegisterAuthentication(dataJson, dataJson.toString())
                    if (verifyResult) {
                        sendDtaSerialPortJsonData(data)
                    } else {
                        BaJieLog.d(TAG, "register authentication is error")
                        onReconnect()
                    }
                }
                "F" -> {
                    // While updating, "F" is dropped. Otherwise it is forwarded with a fresh "N",
                    // and a not-configured message is shown if no "S" has been received yet.
                    if (!isUpdate) {
                        if (!isReceiveS) {
                            ShowMessageObserver.get().processMessage(Globalization.get().notConfigMachine)
                        }
                        dataJson.put("N", serverTime.toString())
                        sendDtaSerialPortJsonData(dataJson.toString())
                    } else {
                        BaJieLog.w(TAG, "升级固件中，不下发数据：$data 到机柜")
                    }
                }
                "Y" -> {
                    // Custom "U" and "O" are passed to the log upload only when both keys exist
                    // and "U" is non-empty. Every other case uses the default upload.
                    if (dataJson.has("U") && dataJson.has("O")) {
                        val U = dataJson.optString("U")
                        val O = dataJson.optString("O")
                        if (!TextUtils.isEmpty(U)) {
                            BaJieLog.zipAndUploadByOKHttp(U, O)
                        } else {
                            BaJieLog.zipAndUploadByOKHttp()
                        }
                    } else {
                        BaJieLog.zipAndUploadByOKHttp()
                    }
                }
                else -> {
                    // Any other kind is forwarded with the current time in "N", unless a firmware
                    // update is in progress.
                    if (!isUpdate) {
                        dataJson.put("N", serverTime.toString())
                        sendDtaSerialPortJsonData(dataJson.toString())
                    } else {
                        BaJieLog.w(TAG, "升级固件中，不下发数据：$data 到机柜")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the machine under the name "DTABoard" and starts it before returning it.
         */
        fun makeDTA(): BaseDTAStateMachine {
            BaJieLog.d("", "start DTAStateMachine")
            val m = DTAStateMachine("DTABoard")
            m.start()
            return m
        }
    }
}
