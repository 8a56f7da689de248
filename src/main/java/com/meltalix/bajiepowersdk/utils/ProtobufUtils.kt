/*
 * Rebuilds the SDK's short-key JSON messages from protobuf MainMessage values, and returns them as
 * strings. It has two entry points: one takes an already parsed message, and the other first
 * checks and unwraps a serial frame. Both then call protobuf2Json. That method switches on
 * msgType, parses subMessage into the matching generated class and writes one-letter keys. Packed
 * byte fields go to private decoders that walk length-prefixed records. The object holds no state,
 * so calls can come from any thread in any order.
 */
package com.meltalix.bajiepowersdk.utils

import android.util.Base64

import com.google.protobuf.ByteString
import com.meltalix.bajiepowersdk.protobuf.ConfigParameterProtos
import com.meltalix.bajiepowersdk.protobuf.ConfigUpdateServerURLProtos
import com.meltalix.bajiepowersdk.protobuf.DeviceRegisterProtos
import com.meltalix.bajiepowersdk.protobuf.ExtendedRequestProto
import com.meltalix.bajiepowersdk.protobuf.ExtendedResponseProto
import com.meltalix.bajiepowersdk.protobuf.FirmwareUpgradeRequestProtos
import com.meltalix.bajiepowersdk.protobuf.FirmwareUpgradeResponseProtos
import com.meltalix.bajiepowersdk.protobuf.HeartBeatProtos
import com.meltalix.bajiepowersdk.protobuf.HeartBeatResponseProtos
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage
import com.meltalix.bajiepowersdk.protobuf.MandatoryHeartBeatProtos
import com.meltalix.bajiepowersdk.protobuf.ModifyRegisterAPNProto
import com.meltalix.bajiepowersdk.protobuf.PopUp4RepairProtos
import com.meltalix.bajiepowersdk.protobuf.PopupAllPowerbankProtos
import com.meltalix.bajiepowersdk.protobuf.PopupCommandResponseProtos
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderCancelProtos
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderCancelResponseProtos
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderFinishProtos
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderFinishResponseProtos
import com.meltalix.bajiepowersdk.protobuf.PowerBankExtendInfoUploadProtos
import com.meltalix.bajiepowersdk.protobuf.PowerBankExtendInfoUploadResponseProtos
import com.meltalix.bajiepowersdk.protobuf.PowerbankDisableProtos
import com.meltalix.bajiepowersdk.protobuf.RebootDeviceProtos
import com.meltalix.bajiepowersdk.protobuf.RentCommandResponseProtos
import com.meltalix.bajiepowersdk.protobuf.RentPowerBankProtos
import com.meltalix.bajiepowersdk.protobuf.RentResultIndicateProtos
import com.meltalix.bajiepowersdk.protobuf.ReturnPowerBankProtos
import com.meltalix.bajiepowersdk.protobuf.ReturnResultIndicateProtos
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceGetQrCodeProtos
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceGetQrCodeResponseProtos
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceUploadLogProtos
import com.meltalix.bajiepowersdk.protobuf.StartFirmwareUpgradeProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceConfigProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceConfigResponseProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceStatusReportProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceStatusReportResponseProtos
import com.meltalix.bajiepowersdk.protobuf.UpdateRootKeyProtos
import com.meltalix.bajiepowersdk.protobuf.UpdateRootKeyResponseProtos

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns protobuf MainMessage values back into the SDK's JSON messages, the reverse of
 * JsonUtils.jsonStr2Protobuf: the same "R" tags and field letters, so the JSON can be handled by
 * the state machines and converted again by JsonUtils. Server messages get "T":"W", device
 * messages "T":"T".
 */
object ProtobufUtils {
    /**
     * Log tag for the error lines written while frames are rejected or messages are converted.
     */
    private const val TAG = "ProtobufUtils"

    /**
     * 服务器发来的 MainMessage 转为 json 字符串
     */
    @JvmStatic
    fun protobuf2JsonStr(message: MainMessage): String {
        // Unlike serialProtobuf2JsonStr there is no try/catch here, so a subMessage that fails to
        // parse throws to the caller instead of producing "{}".
        return protobuf2Json(message, "W").toString()
    }

    /**
     * 主板串口发来的一帧 protobuf 数据转为 json 字符串。帧格式与 JsonUtils.jsonStr2ProtobufByteArray 相同：
     * 2 字节长度（protobuf 长度 + 2）、0x28、protobuf、2 字节 CRC。CRC 不符或无法解析时返回 "{}"
     */
    fun serialProtobuf2JsonStr(data: ByteArray): String {
        // Every failure path, including protobuf parse errors and JSONException thrown while
        // building the object, ends in the same "{}" result, so callers cannot tell the causes
        // apart.
        try {
            // Five bytes is the smallest frame: 2 length bytes, the 0x28 marker and 2 CRC bytes
            // around an empty protobuf body. The size test must come first so that data[2] cannot
            // go out of range.
            if (data.size < 5 || data[2] != 0x28.toByte()) {
                BaJieLog.e(TAG, "不是protobuf帧：" + ByteUtils.byte2HexPrint(data))
                return "{}"
            }
            // The length is big-endian. The masks with 0xFF stop sign extension, so bytes 0x01
            // 0x2C read as 300 and not as a negative number.
            val length = ((data[0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF)
            // The CRC sits right after the body. For a 10-byte protobuf the length field is 12,
            // crcIndex is 13, the body is bytes 3..12 and the CRC is bytes 13 and 14.
            val crcIndex = length + 1
            // A length below 2 would put crcIndex before the body start of 3, and copyOfRange(3,
            // crcIndex) would throw. Extra bytes after the CRC are allowed and ignored.
            if (length < 2 || data.size < crcIndex + 2) {
                BaJieLog.e(TAG, "protobuf帧长度不符：" + ByteUtils.byte2HexPrint(data))
                return "{}"
            }
            // The CRC covers everything before it: the length bytes, the 0x28 marker and the body.
            // It is compared byte by byte, in the order that CRC16DTA.getCRCBytes returns.
            val crcBytes = CRC16DTA.getCRCBytes(data.copyOfRange(0, crcIndex))
            if (!crcBytes.contentEquals(data.copyOfRange(crcIndex, crcIndex + 2))) {
                BaJieLog.e(TAG, "protobuf帧crc校验不通过：" + ByteUtils.byte2HexPrint(data))
                return "{}"
            }
            // Only the body between the marker and the CRC is handed to the protobuf parser.
            val message = MainMessage.parseFrom(data.copyOfRange(3, crcIndex))
            return protobuf2Json(message, "T").toString()
        } catch (e: Exception) {
            BaJieLog.e(TAG, "Protobuf转Json出错：" + e.message)
        }
        // Reached only after the catch block has logged the exception.
        return "{}"
    }

    /**
     * direction becomes "T". Any message type is accepted whichever entry point was used, so a
     * device-side type can arrive with "W" and the other way round.
     */
    private fun protobuf2Json(message: MainMessage, direction: String): JSONObject {
        val json = JSONObject()
        json.put("T", direction)
        // proto3 strings default to "", so D is left out, not written empty, when the device ID is
        // unset.
        if (message.deviceID.isNotEmpty()) {
            json.put("D", message.deviceID)
        }
        // timeStamp is a 32-bit int. Reading it as unsigned keeps times past the signed range
        // positive, for example -1 becomes 4294967295.
        json.put("N", Integer.toUnsignedLong(message.timeStamp))
        val sub = message.subMessage
        // Each branch writes its own keys into json and evaluates to the authentication bytes.
        // Branches for messages without such a field evaluate to null, so no Authentication key is
        // added for them.
        val authentication: ByteString? = when (message.msgType) {
            // 服务器到设备
            MainMessage.MESSAGETYPE.ShortHeartBeatResponse -> {
                json.put("R", "F")
                null
            }
            MainMessage.MESSAGETYPE.HeartBeatResponse -> {
                val m = HeartBeatResponseProtos.HeartBeatResponse.parseFrom(sub)
                json.put("R", "I")
                json.put("G", m.serialNumber)
                m.authentication
            }
            MainMessage.MESSAGETYPE.MandatoryHeartBeat -> {
                val m = MandatoryHeartBeatProtos.MandatoryHeartBeat.parseFrom(sub)
                json.put("R", "Q")
                json.put("G", m.serialNumber)
                m.authentication
            }
            MainMessage.MESSAGETYPE.UpdateRootKey -> {
                json.put("R", "M")
                UpdateRootKeyProtos.UpdateRootKey.parseFrom(sub).authentication
            }
            MainMessage.MESSAGETYPE.RebootDevice -> {
                json.put("R", "R")
                RebootDeviceProtos.RebootDevice.parseFrom(sub).authentication
            }
            MainMessage.MESSAGETYPE.PopupAllPowerbank -> {
                val m = PopupAllPowerbankProtos.PopupAllPowerbank.parseFrom(sub)
                json.put("R", "A")
                // K is "1" only for the Authorization status. Every other status, an unrecognized
                // one included, gives "0".
                val authorization = m.powerBankStatus == PopupAllPowerbankProtos.PopupAllPowerbank.POWERBANKSTATUS.Authorization
                json.put("K", if (authorization) "1" else "0")
                m.authentication
            }
            MainMessage.MESSAGETYPE.RentPowerBank -> {
                val m = RentPowerBankProtos.RentPowerBank.parseFrom(sub)
                json.put("R", "B")
                // Binary IDs become hex text through hex(). K stays a JSON number, not a string.
                json.put("B", hex(m.powerBankID))
                json.put("G", m.orderNumber)
                json.put("K", m.powerBankSlot)
                m.authentication
            }
            MainMessage.MESSAGETYPE.RentResultIndicate -> {
                val m = RentResultIndicateProtos.RentResultIndicate.parseFrom(sub)
                json.put("R", "B")
                // RentResultIndicate shares tag B with RentPowerBank and RentCommandResponse. Here
                // C is "1" only for RentSuccess.
                val success = m.rentResult == RentResultIndicateProtos.RentResultIndicate.RENTRESLUT.RentSuccess
                json.put("C", if (success) "1" else "0")
                json.put("B", hex(m.powerBankID))
                json.put("K", m.powerBankSlot)
                m.authentication
            }
            MainMessage.MESSAGETYPE.ReturnResultIndicate -> {
                val m = ReturnResultIndicateProtos.ReturnResultIndicate.parseFrom(sub)
                json.put("R", "H")
                json.put(
                    "C", when (m.returnResult) {
                        ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnSuccess -> "1"
                        ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnNotOrder -> "2"
                        ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnCrossFail -> "3"
                        else -> "0"
                    }
                )
                json.put("B", hex(m.powerBankID))
                json.put("K", m.powerBankSlot)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PopUp4Repair -> {
                val m = PopUp4RepairProtos.PopUp4Repair.parseFrom(sub)
                json.put("R", "J")
                json.put("G", m.orderNumber)
                json.put("K", m.powerBankSlot)
                json.put("B", hex(m.powerBankID))
                m.authentication
            }
            MainMessage.MESSAGETYPE.PowerbankDisable -> {
                val m = PowerbankDisableProtos.PowerbankDisable.parseFrom(sub)
                json.put("R", "L")
                json.put("B", hex(m.powerBankID))
                json.put("K", m.powerBankSlot)
                // Y is "1" only for the Always disable type. Any other type is sent as "0".
                val always = m.disableType == PowerbankDisableProtos.PowerbankDisable.DISABLETYPE.Always
                json.put("Y", if (always) "1" else "0")
                m.authentication
            }
            // The helper writes the registration keys itself and returns the authentication, so it
            // fits the same when value as the inline branches.
            MainMessage.MESSAGETYPE.ConfigParameter -> configParameter2Json(sub, json)
            MainMessage.MESSAGETYPE.ConfigUpdateServerURL -> {
                val m = ConfigUpdateServerURLProtos.ConfigUpdateServerURL.parseFrom(sub)
                json.put("R", "P")
                // P carries the enum constant's name text, so renaming a constant in the proto
                // changes the JSON value.
                json.put("P", m.msgType.name)
                json.put("S", m.serverURL)
                m.authentication
            }
            MainMessage.MESSAGETYPE.SubDeviceConfigResponse -> subDeviceConfigResponse2Json(sub, json)
            MainMessage.MESSAGETYPE.SubDeviceStatusReportResponse -> {
                val m = SubDeviceStatusReportResponseProtos.SubDeviceStatusReportResponse.parseFrom(sub)
                json.put("R", "G")
                json.put("C", m.nextCommand)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PowerBankExtendInfoUpload -> {
                val m = PowerBankExtendInfoUploadProtos.PowerBankExtendInfoUpload.parseFrom(sub)
                json.put("R", "K")
                json.put("S", m.uploadSubDeviceSeq)
                m.authentication
            }
            MainMessage.MESSAGETYPE.StartFirmwareUpgrade -> {
                val m = StartFirmwareUpgradeProtos.StartFirmwareUpgrade.parseFrom(sub)
                json.put("R", "C")
                json.put("P", m.msgType.name)
                json.put("G", m.firmwareLength)
                json.put("V", m.version)
                m.authentication
            }
            MainMessage.MESSAGETYPE.FirmwareUpgradeResponse -> {
                val m = FirmwareUpgradeResponseProtos.FirmwareUpgradeResponse.parseFrom(sub)
                json.put("R", "C")
                json.put("G", m.offset)
                // The firmware chunk is binary, so it is Base64 encoded without line breaks to fit
                // in one JSON string. G gives its offset.
                json.put("B", Base64.encodeToString(m.upgradePackage.toByteArray(), Base64.NO_WRAP))
                m.authentication
            }
            MainMessage.MESSAGETYPE.ExtendedRequest -> {
                val m = ExtendedRequestProto.ExtendedRequest.parseFrom(sub)
                json.put("R", "Extended")
                // 与设备回复的 "ResponseData" 对应，是 json 对象时按对象放入
                json.put("RequestData", jsonOrString(m.requestData))
                m.authentication
            }
            MainMessage.MESSAGETYPE.ModifyRegisterAPN -> {
                val m = ModifyRegisterAPNProto.ModifyRegisterAPN.parseFrom(sub)
                json.put("R", "ModifyRegisterAPN")
                json.put("customerTag", m.customerTag)
                json.put("apn", m.apn)
                json.put("host", m.host)
                json.put("port", m.port)
                m.authentication
            }
            MainMessage.MESSAGETYPE.ScreenDeviceUploadLog -> {
                val m = ScreenDeviceUploadLogProtos.ScreenDeviceUploadLog.parseFrom(sub)
                json.put("R", "Y")
                json.put("U", m.uploadApiUrl)
                json.put("O", m.apiToken)
                m.authentication
            }
            MainMessage.MESSAGETYPE.ScreenDeviceGetQrCodeResponse -> {
                val m = ScreenDeviceGetQrCodeResponseProtos.ScreenDeviceGetQrCodeResponse.parseFrom(sub)
                json.put("R", "ScreenDeviceGetQrCode")
                // The QR code reply groups its fields under a nested Data object instead of
                // top-level letters.
                val data = JSONObject()
                data.put("qrCode", m.qrCode)
                data.put("apkUrl", m.apkUrl)
                data.put("apkVersion", m.apkVersion)
                data.put("posConnectType", m.posConnectType)
                data.put("screenType", m.screenType)
                data.put("image1Url", m.image1Url)
                data.put("image1Version", m.image1Version)
                data.put("image2Url", m.image2Url)
                data.put("image2Version", m.image2Version)
                data.put("videoUrl", m.videoUrl)
                data.put("videoVersion", m.videoVersion)
                data.put("volume", m.volume)
                json.put("Data", data)
                m.authentication
            }
            MainMessage.MESSAGETYPE.QrcodeUpdateRequest -> {
                // 二维码更新：状态机按 "updateQrCode" 处理（DevicesInfoUtils.updateQrCode）
                json.put("R", "updateQrCode")
                null
            }
            MainMessage.MESSAGETYPE.PosRentOrderFinish -> {
                val m = PosRentOrderFinishProtos.PosRentOrderFinish.parseFrom(sub)
                // 字段同 ReturnTipsUtils 读取的结算消息：G 订单号，F 时长，U 邮箱，C 金额，E 货币符号
                json.put("R", "W")
                json.put("G", m.rentOrderNo)
                json.put("F", m.rentalDuration)
                json.put("U", m.supportEmail)
                // The amount is written as its string form, not as a JSON number.
                json.put("C", m.amount.toString())
                json.put("E", m.currencySymbol)
                json.put("posType", m.posType)
                json.put("posOrderNo", m.posOrderNo)
                json.put("posAuthCode", m.posAuthCode)
                json.put("posTransactionData", m.posTransactionData)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PosRentOrderCancel -> {
                val m = PosRentOrderCancelProtos.PosRentOrderCancel.parseFrom(sub)
                // The cancel message reuses the finish keys but carries no amount, so C is absent.
                json.put("R", "X")
                json.put("G", m.rentOrderNo)
                json.put("F", m.rentalDuration)
                json.put("U", m.supportEmail)
                json.put("E", m.currencySymbol)
                json.put("posType", m.posType)
                json.put("posOrderNo", m.posOrderNo)
                json.put("posAuthCode", m.posAuthCode)
                json.put("posTransactionData", m.posTransactionData)
                m.authentication
            }

            // 设备到服务器
            MainMessage.MESSAGETYPE.DeviceRegister -> {
                val m = DeviceRegisterProtos.DeviceRegister.parseFrom(sub)
                // DeviceRegister takes tag Z, the same tag as the ConfigParameter reply built in
                // configParameter2Json.
                json.put("R", "Z")
                json.put("S", m.rssi)
                json.put("C", m.simCardNumber)
                json.put("Z", m.gnns)
                json.put("V", m.deviceFirmwareReversion)
                json.put("Q", m.moduleType)
                m.authentication
            }
            MainMessage.MESSAGETYPE.HeartBeat -> {
                val m = HeartBeatProtos.HeartBeat.parseFrom(sub)
                // SpecialHeartBeat maps to T and MandatoryHeartBeat to Q. Every other type, an
                // unrecognized one included, maps to I.
                json.put(
                    "R", when (m.hearBeatType) {
                        HeartBeatProtos.HeartBeat.HEARTBEATTYPE.SpecialHeartBeat -> "T"
                        HeartBeatProtos.HeartBeat.HEARTBEATTYPE.MandatoryHeartBeat -> "Q"
                        else -> "I"
                    }
                )
                json.put("Z", m.gnns)
                json.put("S", m.rssi)
                json.put("C", m.simCardNumber)
                json.put("J", m.enableRentPowerBankCount)
                json.put("H", m.enableReturnPowerBankCount)
                // The packed battery bytes are decoded by ByteUtils.bytesToBatteryList into one
                // object per battery.
                json.put("L", batteryList2Json(m.powerBankList.toByteArray()))
                json.put("A", m.subDeviceStatus)
                m.authentication
            }
            MainMessage.MESSAGETYPE.ShortHeartBeat -> {
                json.put("R", "F")
                null
            }
            MainMessage.MESSAGETYPE.ReturnPowerBank -> {
                val m = ReturnPowerBankProtos.ReturnPowerBank.parseFrom(sub)
                json.put("R", "H")
                json.put("S", m.rssi)
                json.put("C", m.simCardNumber)
                json.put("K", m.powerBankSlot)
                json.put("B", hex(m.powerBankID))
                json.put("J", m.enableRentPowerBankCount)
                json.put("H", m.enableReturnPowerBankCount)
                json.put("L", batteryList2Json(m.powerBankList.toByteArray()))
                m.authentication
            }
            MainMessage.MESSAGETYPE.RentCommandResponse -> {
                val m = RentCommandResponseProtos.RentCommandResponse.parseFrom(sub)
                json.put("R", "B")
                json.put("S", m.rssi)
                json.put("G", m.orderNumber)
                // The SIM number goes under SC here, not C as in the other messages, because
                // putFailure below writes C as the failure flag and would overwrite it.
                json.put("SC", m.simCardNumber)
                json.put("K", m.powerBankSlot)
                json.put("B", hex(m.powerBankID))
                json.put("J", m.enableRentPowerBankCount)
                json.put("H", m.enableReturnPowerBankCount)
                json.put("L", batteryList2Json(m.powerBankList.toByteArray()))
                // Passes the enum constant name, which putFailure matches as exact text.
                putFailure(json, m.failureCode.name)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PopupCommandResponse -> {
                val m = PopupCommandResponseProtos.PopupCommandResponse.parseFrom(sub)
                json.put("R", "J")
                json.put("S", m.rssi)
                json.put("G", m.orderNumber)
                json.put("K", m.powerBankSlot)
                json.put("B", hex(m.powerBankID))
                json.put("J", m.enableRentPowerBankCount)
                json.put("H", m.enableReturnPowerBankCount)
                json.put("L", batteryList2Json(m.powerBankList.toByteArray()))
                putFailure(json, m.failureCode.name)
                m.authentication
            }
            MainMessage.MESSAGETYPE.UpdateRootKeyResponse -> {
                val m = UpdateRootKeyResponseProtos.UpdateRootKeyResponse.parseFrom(sub)
                json.put("R", "M")
                json.put("S", m.rssi)
                m.authentication
            }
            MainMessage.MESSAGETYPE.SubDeviceConfig -> {
                val m = SubDeviceConfigProtos.SubDeviceConfig.parseFrom(sub)
                json.put("R", "S")
                json.put("S", m.rssi)
                json.put("C", m.simCardNumber)
                m.authentication
            }
            MainMessage.MESSAGETYPE.SubDeviceStatusReport -> {
                val m = SubDeviceStatusReportProtos.SubDeviceStatusReport.parseFrom(sub)
                json.put("R", "G")
                json.put("S", m.rssi)
                json.put("C", m.simCardNumber)
                json.put("V", m.primaryVersion)
                // This list is a nested JSONArray decoded from packed bytes, not hex text.
                json.put("subDeviceStatusList", subDeviceStatusList2Json(m.subDeviceStatusList.toByteArray()))
                m.authentication
            }
            MainMessage.MESSAGETYPE.ScreenDeviceGetQrCode -> {
                val m = ScreenDeviceGetQrCodeProtos.ScreenDeviceGetQrCode.parseFrom(sub)
                json.put("R", "ScreenDeviceGetQrCode")
                val data = JSONObject()
                data.put("apkVersion", m.apkVersion)
                data.put("androidId", m.androidId)
                data.put("image1Version", m.image1Version)
                data.put("image2Version", m.image2Version)
                data.put("videoVersion", m.videoVersion)
                json.put("Data", data)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PowerBankExtendInfoUploadResponse -> {
                val m = PowerBankExtendInfoUploadResponseProtos.PowerBankExtendInfoUploadResponse.parseFrom(sub)
                json.put("R", "K")
                json.put("SD", hex(m.subDeviceId))
                // The extended info list is kept as raw hex, not decoded into fields.
                json.put("L", hex(m.powerBankExtList))
                m.authentication
            }
            MainMessage.MESSAGETYPE.ExtendedResponse -> {
                val m = ExtendedResponseProto.ExtendedResponse.parseFrom(sub)
                json.put("R", "Extended")
                json.put("ResponseData", jsonOrString(m.responseData))
                m.authentication
            }
            MainMessage.MESSAGETYPE.FirmwareUpgradeRequest -> {
                val m = FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.parseFrom(sub)
                json.put("R", "C")
                // JsonUtils 以 "S" 的存在区分固件分包请求
                json.put("S", "")
                json.put("G", m.offset)
                json.put("H", m.length)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PosRentOrderFinishResponse -> {
                val m = PosRentOrderFinishResponseProtos.PosRentOrderFinishResponse.parseFrom(sub)
                json.put("R", "W")
                // The isSuccess flag becomes the strings "1" or "0" under S.
                json.put("S", if (m.isSuccess) "1" else "0")
                json.put("G", m.rentOrderNo)
                m.authentication
            }
            MainMessage.MESSAGETYPE.PosRentOrderCancelResponse -> {
                val m = PosRentOrderCancelResponseProtos.PosRentOrderCancelResponse.parseFrom(sub)
                json.put("R", "X")
                json.put("S", if (m.isSuccess) "1" else "0")
                json.put("G", m.rentOrderNo)
                m.authentication
            }
            else -> {
                BaJieLog.e(TAG, "没有处理的protobuf消息：${message.msgType}")
                json.put("R", message.msgType.name)
                null
            }
        }
        // Proto3 bytes fields default to an empty ByteString, so the isEmpty check drops unset
        // values as well as null.
        if (authentication != null && !authentication.isEmpty) {
            json.put("Authentication", Base64.encodeToString(authentication.toByteArray(), Base64.NO_WRAP))
        }
        return json
    }

    /**
     * 注册回复：O 端口，P 地址，E "短心跳,长心跳"，K 语音，Q 鉴权，H 弹窗，U 升级地址
     */
    private fun configParameter2Json(sub: ByteString, json: JSONObject): ByteString {
        // Parses the registration reply. Its tag Z matches the device's DeviceRegister.
        val m = ConfigParameterProtos.ConfigParameter.parseFrom(sub)
        json.put("R", "Z")
        json.put("O", m.ipPort)
        // ipAddress is a bytes field, so it is decoded as UTF-8 text.
        json.put("P", m.ipAddress.toStringUtf8())
        // For a short interval of 30 and a long interval of 300, E is "30,300" and S is "300000".
        json.put("E", "${m.shortHeartBeatInterval},${m.longHeartBeatInterval}")
        // RegisterClientHandler 读 S（毫秒）作为长心跳间隔
        json.put("S", (m.longHeartBeatInterval * 1000L).toString())
        json.put(
            "K", when (m.voiceControl) {
                // DisableSpeech maps to 0 and English to 2. Every other value, an unrecognized one
                // included, maps to 1.
                ConfigParameterProtos.ConfigParameter.VOICECONTROL.DisableSpeech -> 0
                ConfigParameterProtos.ConfigParameter.VOICECONTROL.English -> 2
                else -> 1
            }
        )
        json.put(
            "Q", when (m.enableAuthentication) {
                // Disabled maps to 1 and Reset2Config to 2. Any other value, enabled or
                // unrecognized, maps to 0.
                ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Disabled -> 1
                ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Reset2Config -> 2
                else -> 0
            }
        )
        // The Value getter gives the raw enum number, so numbers the generated enum does not know
        // still pass through.
        json.put("H", m.popupControlValue)
        // U is written only when an upgrade URL is present, so an unset URL leaves no key.
        if (m.upgradeURL.isNotEmpty()) {
            json.put("U", m.upgradeURL)
        }
        return m.authentication
    }

    /**
     * 从柜配置：L 中每个从柜为 {"C":序号,"SD":id}，颜色配置为 {"C":0,"L":[{"S","C","T"}]}
     */
    private fun subDeviceConfigResponse2Json(sub: ByteString, json: JSONObject): ByteString {
        // Parses the sub-device configuration. The sub-device entries come first in L, and any
        // colour entry is appended last.
        val m = SubDeviceConfigResponseProtos.SubDeviceConfigResponse.parseFrom(sub)
        json.put("R", "S")
        val list = JSONArray()
        // [从柜数量][C][id长度][id]...
        val data = m.subDeviceConfigDataList.toByteArray()
        if (data.isNotEmpty()) {
            // The count byte is unsigned, so 0xFF means 255 records, not -1.
            val count = data[0].toInt() and 0xFF
            var pos = 1
            for (i in 0 until count) {
                // Each record needs its C byte and length byte. A truncated record stops the loop,
                // and the records already decoded are kept.
                if (pos + 2 > data.size) break
                val c = data[pos].toInt() and 0xFF
                val idLength = data[pos + 1].toInt() and 0xFF
                pos += 2
                // For data 02 01 03 AA BB CC 02 01 DD, this loop yields C 1 with the hex of AA BB
                // CC, then C 2 with the hex of DD.
                if (pos + idLength > data.size) break
                val item = JSONObject()
                item.put("C", c)
                item.put("SD", ByteUtils.bytesToHexString(data.copyOfRange(pos, pos + idLength)))
                list.put(item)
                pos += idLength
            }
        }
        // [配置数量][S][C][T高][T低]...
        val cfg = m.primaryColorConfigList.toByteArray()
        // A count byte of 0 means no colour config, so no C 0 entry is added.
        if (cfg.isNotEmpty() && cfg[0].toInt() != 0) {
            val cfgList = JSONArray()
            val count = cfg[0].toInt() and 0xFF
            var pos = 1
            for (i in 0 until count) {
                // Each colour record is 4 bytes. A short tail ends the loop, and the records
                // decoded so far are kept.
                if (pos + 4 > cfg.size) break
                val item = JSONObject()
                item.put("S", cfg[pos].toInt() and 0xFF)
                item.put("C", cfg[pos + 1].toInt() and 0xFF)
                // T is big-endian, so bytes 0x01 0x2C give 300.
                item.put("T", ((cfg[pos + 2].toInt() and 0xFF) shl 8) or (cfg[pos + 3].toInt() and 0xFF))
                cfgList.put(item)
                pos += 4
            }
            val colorItem = JSONObject()
            // C 0 marks the colour entry inside the same L array as the sub-device entries.
            colorItem.put("C", 0)
            colorItem.put("L", cfgList)
            list.put(colorItem)
        }
        json.put("L", list)
        return m.authentication
    }

    /**
     * 从机状态列表：[数量] 后每个从机为 [C][S][V低][V高][id长度][id][卡槽数][卡槽数 × 10 字节电池]
     */
    private fun subDeviceStatusList2Json(data: ByteArray): JSONArray {
        val list = JSONArray()
        if (data.isEmpty()) {
            return list
        }
        // An empty array returns an empty list before the count byte is read.
        val count = data[0].toInt() and 0xFF
        var pos = 1
        for (i in 0 until count) {
            // Five header bytes, C, S, two V bytes and the ID length, must be present, or the loop
            // stops.
            if (pos + 5 > data.size) break
            val item = JSONObject()
            item.put("C", data[pos].toInt() and 0xFF)
            item.put("S", data[pos + 1].toInt() and 0xFF)
            // V is little-endian, unlike T in the colour config: bytes 0x0A 0x01 give 266.
            item.put("V", (data[pos + 2].toInt() and 0xFF) or ((data[pos + 3].toInt() and 0xFF) shl 8))
            val idLength = data[pos + 4].toInt() and 0xFF
            pos += 5
            // The extra 1 makes sure the slot count byte after the ID is present before it is
            // read.
            if (pos + idLength + 1 > data.size) break
            item.put("SD", ByteUtils.bytesToHexString(data.copyOfRange(pos, pos + idLength)))
            pos += idLength
            val slotCount = data[pos].toInt() and 0xFF
            pos += 1
            // Each slot takes 10 bytes, so 3 slots take 30. The end is capped at the array size,
            // so a short tail passes fewer bytes on instead of throwing.
            val end = minOf(pos + slotCount * 10, data.size)
            item.put("L", batteryList2Json(data.copyOfRange(pos, end)))
            // The next record starts right after this one's battery bytes.
            pos = end
            list.put(item)
        }
        return list
    }

    /**
     * Writes one object per decoded battery, with its ten values under the keys B1 to B10.
     */
    private fun batteryList2Json(bytes: ByteArray): JSONArray {
        val list = JSONArray()
        for (battery in ByteUtils.bytesToBatteryList(bytes)) {
            val item = JSONObject()
            item.put("B1", battery.b1)
            item.put("B2", battery.b2)
            item.put("B3", battery.b3)
            item.put("B4", battery.b4)
            item.put("B5", battery.b5)
            item.put("B6", battery.b6)
            item.put("B7", battery.b7)
            item.put("B8", battery.b8)
            item.put("B9", battery.b9)
            item.put("B10", battery.b10)
            list.put(item)
        }
        return list
    }

    /**
     * 租借/弹出回复的失败码：C "1" 为失败，Q 为 JsonUtils 识别的失败文字
     */
    private fun putFailure(json: JSONObject, failureCode: String) {
        // Only these five enum names count as failures. Any other name, a success code or an
        // unrecognized one, gives C "0" and no Q.
        val text = when (failureCode) {
            "Timeout" -> "Time out"
            "Stealbuttontrig" -> "Steal button trig"
            "Batterystuck" -> "Battery stuck"
            "AuthorBatfail" -> "Author Bat fail"
            "NoThisID" -> "NO THIS ID"
            else -> null
        }
        // For example "Batterystuck" gives C "1" and Q "Battery stuck".
        json.put("C", if (text == null) "0" else "1")
        if (text != null) {
            json.put("Q", text)
        }
    }

    /**
     * Turns a protobuf bytes field into hex text through ByteUtils.bytesToHexString.
     */
    private fun hex(bytes: ByteString): String = ByteUtils.bytesToHexString(bytes.toByteArray())

    /**
     * Text that does not parse as a JSON object, for example "abc" or "[1,2]", is returned
     * unchanged as a string.
     */
    private fun jsonOrString(value: String): Any {
        return try {
            JSONObject(value)
        } catch (e: Exception) {
            value
        }
    }
}
