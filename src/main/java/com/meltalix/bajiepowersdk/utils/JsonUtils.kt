/*
 * Converts JSON text that describes a power-bank cabinet message into a MainMessage protobuf, and
 * can frame that protobuf as a byte packet ready to send. jsonStr2Protobuf reads the shared header
 * fields (device id, timestamp, Base64 authentication) and then hands off on direction: "T" equal
 * to "W" goes to server2Device, anything else to device2Server. Each of those switches on the
 * single-letter "R" code and calls one private builder. That builder sets msgType, fills a
 * sub-message from the short JSON keys, and stores the sub-message's serialized bytes in
 * subMessage. jsonStr2ProtobufByteArray wraps the result with a length field, a marker byte, check
 * bytes and a CR LF trailer. Apart from two small helpers, no state is kept between calls except
 * what BJPUpdateTool and DTAUpdateTool hold after a server-URL message.
 */
package com.meltalix.bajiepowersdk.utils

import android.util.Base64

import com.google.protobuf.ByteString
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.protobuf.ConfigParameterProtos
import com.meltalix.bajiepowersdk.protobuf.ConfigUpdateServerURLProtos
import com.meltalix.bajiepowersdk.protobuf.DeviceRegisterProtos
import com.meltalix.bajiepowersdk.protobuf.ExtendedResponseProto
import com.meltalix.bajiepowersdk.protobuf.FirmwareUpgradeRequestProtos
import com.meltalix.bajiepowersdk.protobuf.FirmwareUpgradeResponseProtos
import com.meltalix.bajiepowersdk.protobuf.HeartBeatProtos
import com.meltalix.bajiepowersdk.protobuf.HeartBeatResponseProtos
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos
import com.meltalix.bajiepowersdk.protobuf.MandatoryHeartBeatProtos
import com.meltalix.bajiepowersdk.protobuf.ModifyRegisterAPNProto
import com.meltalix.bajiepowersdk.protobuf.PopUp4RepairProtos
import com.meltalix.bajiepowersdk.protobuf.PopupAllPowerbankProtos
import com.meltalix.bajiepowersdk.protobuf.PopupCommandResponseProtos
import com.meltalix.bajiepowersdk.protobuf.PosRentOrderCancelResponseProtos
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
import com.meltalix.bajiepowersdk.protobuf.StartFirmwareUpgradeProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceConfigProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceConfigResponseProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceStatusReportProtos
import com.meltalix.bajiepowersdk.protobuf.SubDeviceStatusReportResponseProtos
import com.meltalix.bajiepowersdk.protobuf.UpdateRootKeyProtos
import com.meltalix.bajiepowersdk.protobuf.UpdateRootKeyResponseProtos
import com.meltalix.bajiepowersdk.socket.BJPUpdateTool
import com.meltalix.bajiepowersdk.socket.DTAUpdateTool

import io.netty.buffer.Unpooled

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * Stateless holder; every member lives in the companion object, so callers use JsonUtils.x without
 * making an instance.
 */
class JsonUtils {
    companion object {
        /**
         * Log tag passed to every BaJieLog call in this class.
         */
        val TAG = "JsonUtils"

        /**
         * 从json字符串中取出key对应的值, 没有则返回空字符串
         */
        fun getValue(key: String?, json: String?): String {
            // A null or empty input returns "" before parsing. Any other text goes to JSONObject,
            // which throws JSONException on malformed input; this method does not catch it.
            if (json == null || json.isEmpty()) {
                return ""
            }
            var value = ""
            val jsonObject = JSONObject(json)
            // optString gives "" for a missing key and turns non-string values into text, so
            // {"a":5} with key "a" yields "5".
            val optString = jsonObject.optString(key)
            if (!(optString == null || optString.isEmpty())) {
                value = optString
            }
            return value
        }

        /**
         * 判断是否为ip
         */
        fun isIPAddress(host: String?): Boolean {
            val pattern =
                Pattern.compile("((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}")

            // matches() tests the whole string, so surrounding spaces or a trailing port such as
            // ":8080" make the result false. Pattern.matcher throws NullPointerException for a
            // null host.
            return pattern.matcher(host).matches()
        }

        /**
         * Entry point for JSON-to-protobuf conversion. It always returns a built MainMessage. If a
         * helper throws, the exception is logged and whatever the builder holds at that point is
         * still built and returned, so the result may carry a msgType with no subMessage, or only
         * header fields. Callers cannot tell a failed conversion from a successful one by the
         * return value.
         */
        @JvmStatic
        fun jsonStr2Protobuf(jsonStr: String): MainMessageProtos.MainMessage {
            val builderMain = MainMessageProtos.MainMessage.newBuilder()
            try {

                val jsonObjectResult = JSONObject(jsonStr)
                // Uses "D" when the key is present, even if its value is empty. Otherwise it falls
                // back to the device id held by BaJiePowerInfo. The server-to-device "F" case
                // later overwrites this with "".
                if (jsonObjectResult.has("D")) {
                    val toln = jsonObjectResult.optString("D")
                    builderMain.deviceID = toln
                } else {
                    builderMain.deviceID = BaJiePowerInfo.get().deviceId
                }
                // "N" is read as an int. optInt gives 0 for a non-numeric value, and a missing key
                // leaves the builder's timeStamp untouched.
                if (jsonObjectResult.has("N")) {
                    builderMain.timeStamp = jsonObjectResult.optInt("N")
                }
                // Without an "Authentication" key every sub-message gets this fresh 16-byte array.
                // With the key, the Base64-decoded bytes are used whatever their length.
                var authentication = ByteArray(16) //加密码数组
                if (jsonObjectResult.has("Authentication")) {
                    val optString = jsonObjectResult.optString("Authentication")
                    authentication = Base64.decode(optString.toByteArray(), Base64.DEFAULT)
                }
                //判断方向
                if ("W".equals(jsonObjectResult.optString("T"), true)) {
                    server2Device(builderMain, jsonObjectResult, authentication)
                } else {
                    device2Server(builderMain, jsonObjectResult, authentication)
                }
            } catch (e: Exception) {
                BaJieLog.e(TAG, "Json转Protobuf出错：" + e.message)
            }
            return builderMain.build()
        }

        /**
         * Produces the framed packet: 2-byte length, marker byte 0x28, protobuf bytes, the check
         * bytes from CRC16DTA, then 0x0D 0x0A. The conversion runs through jsonStr2Protobuf, so a
         * malformed input still yields a packet around whatever partial message was built.
         */
        @JvmStatic
        fun jsonStr2ProtobufByteArray(jsonStr: String): ByteArray {
            //json转protobuf
            val protobuf = jsonStr2Protobuf(jsonStr)
            // Despite its name, dataLength holds the serialized protobuf bytes themselves; their
            // size drives the length field below.
            val dataLength = protobuf.toByteArray()
            // Unpooled.buffer() is a growable heap buffer, so no capacity has to be computed in
            // advance.
            val packetRawData = Unpooled.buffer()
            //包长度
            packetRawData.writeShort(dataLength.size + 2)
            //加密标识
            packetRawData.writeByte(0x28)
            //数据域
            packetRawData.writeBytes(dataLength)

            // Snapshot of length, marker and payload only, taken before the check bytes exist.
            // These are the bytes the check is computed over.
            val packetArray1 = ByteArray(packetRawData.readableBytes())
            // getBytes with an absolute index does not move the reader index, so the buffer still
            // exposes every byte for the later appends and for the final copy.
            packetRawData.getBytes(0, packetArray1)

            val crcBytes =
                CRC16DTA.getCRCBytes(packetArray1)


            //校验字段 crcBytes[0],crcBytes[1]
            BaJieLog.d(
                TAG, String.format(
                    "json转Protobuf后的crc校验字段:%02X,%02X",
                    crcBytes[0], crcBytes[1]
                )
            )

            //校验字段
            packetRawData.writeBytes(crcBytes)
            // CR LF trailer written after the check bytes. With a 10-byte payload and two check
            // bytes the packet is 2 + 1 + 10 + 2 + 2 = 17 bytes.
            packetRawData.writeByte(0x0d)
            packetRawData.writeByte(0x0a)


            // Final copy again uses an absolute getBytes, so the array spans everything written
            // from index 0: length, marker, payload, check bytes and trailer.
            val packetArray = ByteArray(packetRawData.readableBytes())
            packetRawData.getBytes(0, packetArray)

            BaJieLog.d(TAG, "发送给设备的16进制字符串:" + ByteUtils.byte2HexPrint(packetArray))
            return packetArray
        }

        /**
         * Builds a ModifyRegisterAPN sub-message holding only the authentication bytes and an int
         * customerTag. A missing or non-numeric "customerTag" becomes 0 through optInt.
         */
        private fun deviceToCustomTag(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.ModifyRegisterAPN
            val subMessageBuilder = ModifyRegisterAPNProto.ModifyRegisterAPN.newBuilder()
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            subMessageBuilder.customerTag = jsonObjectResult.optInt("customerTag")
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * 设备到服务器的json字符串解析
         */
        private fun device2Server(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            // Dispatch on "R" for device-to-server JSON. "I", "T" and "Q" share one builder, which
            // reads "R" again to choose the heartbeat type. An unmatched code is only logged, so
            // the returned message keeps just its header with no msgType or subMessage set.
            when (jsonObjectResult.optString("R")) {
                "I" -> deviceToServerHeartBeat(builder, authentication, jsonObjectResult)
                "T" -> deviceToServerHeartBeat(builder, authentication, jsonObjectResult)
                "Q" -> deviceToServerHeartBeat(builder, authentication, jsonObjectResult)
                "B" -> deviceToServerB(builder, jsonObjectResult, authentication)
                "J" -> deviceToServerJ(builder, jsonObjectResult, authentication)
                "F" -> builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.ShortHeartBeat
                "H" -> deviceToServerH(builder, authentication, jsonObjectResult)
                "Z" -> deviceToServerZ(builder, authentication, jsonObjectResult)
                "G" -> deviceToServerG(builder, authentication, jsonObjectResult)
                "Extended" -> deviceToServerExtended(builder, authentication, jsonObjectResult)
                "ModifyRegisterAPN" -> deviceToCustomTag(builder, authentication, jsonObjectResult)
                "ScreenDeviceGetQrCode" -> deviceToServerQrCode(builder, authentication, jsonObjectResult)
                "W" -> {
                    // POS rent-order finish reply. Success is true only for the exact string "1"
                    // in "S", the error text is always empty, and the order number comes from "G".
                    builder.msgType =
                        MainMessageProtos.MainMessage.MESSAGETYPE.PosRentOrderFinishResponse
                    val subMessageBuilder =
                        PosRentOrderFinishResponseProtos.PosRentOrderFinishResponse.newBuilder()
                    subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                    subMessageBuilder.isSuccess = jsonObjectResult.optString("S") == "1"
                    subMessageBuilder.errorMessage = ""
                    subMessageBuilder.rentOrderNo = jsonObjectResult.optString("G")
                    builder.subMessage = subMessageBuilder.build().toByteString()

                }
                "X" -> {
                    // Same field mapping as the "W" branch, but the result is typed as a cancel
                    // response.
                    builder.msgType =
                        MainMessageProtos.MainMessage.MESSAGETYPE.PosRentOrderCancelResponse
                    val subMessageBuilder =
                        PosRentOrderCancelResponseProtos.PosRentOrderCancelResponse.newBuilder()
                    subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                    subMessageBuilder.isSuccess = jsonObjectResult.optString("S") == "1"
                    subMessageBuilder.errorMessage = ""
                    subMessageBuilder.rentOrderNo = jsonObjectResult.optString("G")
                    builder.subMessage = subMessageBuilder.build().toByteString()
                }
                "M" -> deviceToServerM(builder, jsonObjectResult, authentication)
                "S" -> deviceToServerS(
                    builder, authentication, jsonObjectResult
                )
                "K" -> deviceToServerK(builder, authentication, jsonObjectResult)
                "C" -> {
                    // A "C" message counts as a firmware chunk request only when "S" is present.
                    // "G" gives the offset and "H" the length, each 0 when absent or non-numeric.
                    if (jsonObjectResult.has("S")) {
                        builder.msgType =
                            MainMessageProtos.MainMessage.MESSAGETYPE.FirmwareUpgradeRequest
                        val subMessageBuilder =
                            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.newBuilder()
                        subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                        subMessageBuilder.offset = jsonObjectResult.optInt("G")
                        subMessageBuilder.length = jsonObjectResult.optInt("H")
                        builder.subMessage = subMessageBuilder.build().toByteString()
                    } else {
                        BaJieLog.e(TAG, "没有处理的设备到服务器的json：$jsonObjectResult")
                    }
                }
                else -> BaJieLog.e(TAG, "没有处理的设备到服务器的json：$jsonObjectResult")
            }
        }

        /**
         * 服务器到设备的json字符串解析
         */
        private fun server2Device(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            // Dispatch on "R" for server-to-device JSON. Several letters mean something different
            // here than in device2Server; for example "B" is a rent command here but a rent
            // response there. Unknown codes are logged and leave msgType unset.
            when (jsonObjectResult.optString("R")) {
                "A" -> serverToDeviceA(builder, jsonObjectResult, authentication)
                "B" -> serverToDeviceB(builder, jsonObjectResult, authentication)

                "F" -> {
                    // The short heartbeat response clears the device id and timestamp set earlier
                    // in jsonStr2Protobuf, so this frame carries neither.
                    builder.deviceID = ""
                    builder.timeStamp = 0
                    builder.msgType =
                        MainMessageProtos.MainMessage.MESSAGETYPE.ShortHeartBeatResponse
                }
                "G" -> serverToDeviceG(authentication, jsonObjectResult, builder)

                "H" -> serverToDeviceH(builder, jsonObjectResult, authentication)
                "I" -> serverToDeviceHeartBeat(builder, jsonObjectResult, authentication)
                "P" -> serverToDeviceP(builder, jsonObjectResult, authentication)
                "R" -> {
                    // Reboot carries nothing but the authentication bytes.
                    builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.RebootDevice
                    val subMessageBuilder = RebootDeviceProtos.RebootDevice.newBuilder()
                    subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                    builder.subMessage = subMessageBuilder.build().toByteString()
                }

                "J" -> serverToDeviceJ(builder, jsonObjectResult, authentication)
                "S" -> serverToDeviceS(
                    authentication, jsonObjectResult, builder
                )
                "M" -> {
                    // Logs the authentication bytes before building an UpdateRootKey sub-message
                    // that contains only those bytes; no other JSON key is read.
                    BaJieLog.d(TAG, "加密结果1：${ByteString.copyFrom(authentication)}")
                    builder.msgType =
                        MainMessageProtos.MainMessage.MESSAGETYPE.UpdateRootKey
                    val subMessageBuilder =
                        UpdateRootKeyProtos.UpdateRootKey.newBuilder()
                    subMessageBuilder.authentication =
                        ByteString.copyFrom(
                            authentication
                        )
                    builder.subMessage = subMessageBuilder.build().toByteString()
                }
                "L" -> serverToDeviceL(authentication, jsonObjectResult, builder)
                "K" -> serverToDeviceK(builder, jsonObjectResult, authentication)
                "Q" -> serverToDeviceQ(builder, jsonObjectResult, authentication)
                "Z" -> serverToDeivceZ(builder, jsonObjectResult, authentication)
                "C" -> {
                    // "P" is checked before "B", so JSON holding both becomes a
                    // StartFirmwareUpgrade and the package data in "B" is ignored.
                    if (jsonObjectResult.has("P")) {
                        //启动升级
                        builder.msgType =
                            MainMessageProtos.MainMessage.MESSAGETYPE.StartFirmwareUpgrade
                        val subMessageBuilder =
                            StartFirmwareUpgradeProtos.StartFirmwareUpgrade.newBuilder()
                        subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                        // Master is chosen when "P" is the enum name "Master" or the string "0".
                        // Every other value, including "1", "Slave" or an empty string, selects
                        // Slave.
                        if (StartFirmwareUpgradeProtos.StartFirmwareUpgrade.Upgradetype.Master.name == jsonObjectResult.optString("P")
                            || "0" == jsonObjectResult.optString("P")
                        ) {
                            subMessageBuilder.msgType =
                                StartFirmwareUpgradeProtos.StartFirmwareUpgrade.Upgradetype.Master
                        } else {
                            subMessageBuilder.msgType =
                                StartFirmwareUpgradeProtos.StartFirmwareUpgrade.Upgradetype.Slave
                        }
                        // "G" is the total firmware length and "V" the version text; a missing "G"
                        // gives 0.
                        subMessageBuilder.firmwareLength = jsonObjectResult.optInt("G")
                        subMessageBuilder.version = jsonObjectResult.optString("V")
                        builder.subMessage = subMessageBuilder.build().toByteString()

                    } else if (jsonObjectResult.has("B")) {
                        //升级包传输
                        builder.msgType =
                            MainMessageProtos.MainMessage.MESSAGETYPE.FirmwareUpgradeResponse
                        val subMessageBuilder =
                            FirmwareUpgradeResponseProtos.FirmwareUpgradeResponse.newBuilder()
                        subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                        // A chunk reply: "G" is the offset this chunk belongs at, and "B" holds
                        // the chunk bytes in Base64. An empty "B" decodes to an empty package.
                        subMessageBuilder.offset = jsonObjectResult.optInt("G")
                        val upgradePackageBase64 = jsonObjectResult.optString("B")
                        val upgradePackageBytes =
                            Base64.decode(upgradePackageBase64.toByteArray(), Base64.DEFAULT)
                        subMessageBuilder.upgradePackage = ByteString.copyFrom(upgradePackageBytes)
                        builder.subMessage = subMessageBuilder.build().toByteString()
                    } else {
                        BaJieLog.e(TAG, "没有处理的服务器到设备的json2：$jsonObjectResult")
                    }
                }
                else -> BaJieLog.e(TAG, "没有处理的服务器到设备的json：$jsonObjectResult")
            }
        }

        /**
         * 服务器到设备 从柜配置更新（包含颜色配置等等）
         */
        private fun serverToDeviceS(
            authentication: ByteArray,
            jsonObjectResult: JSONObject,
            builder: MainMessageProtos.MainMessage.Builder
        ) {
            // Packs sub-cabinet IDs and colour settings into two length-prefixed byte strings.
            // Items of "L" with "C" != 0 are sub-cabinets; an item with "C" == 0 carries its own
            // "L" of colour entries. Example: L=[{C:1,SD:..},{C:0,L:[{S:1,C:2,T:300}]}] gives
            // dataList = [1, 1, n, ...n SD bytes] and cfgList = [1, 0x01, 0x02, 0x01, 0x2C], since
            // 300 is 0x012C.
            val subMessageBuilder =
                SubDeviceConfigResponseProtos.SubDeviceConfigResponse.newBuilder()
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            //遍历从柜赋初值
            val jsonArray = jsonObjectResult.optJSONArray("L")


            var arrayCount = 0
            // Both byte strings start with a placeholder byte that is later swapped for a count
            // via substring(1). If "L" is empty, each stays the single byte 0, which reads as
            // count 0.
            var dataList = ByteString.copyFrom(byteArrayOf(0))
            var cfgList = ByteString.copyFrom(byteArrayOf(0))

            BaJieLog.d(TAG, "从柜数量: ${jsonArray.length()}")
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonItem = jsonArray[i] as JSONObject
                    // "C" must be present and text that parses as an integer. A value such as
                    // "1.0" or a missing key throws, and jsonStr2Protobuf catches it.
                    if (jsonItem.get("C").toString().toInt() != 0) {

                        arrayCount += 1
                        //SubID
                        BaJieLog.d(TAG, "1从机机柜id：${jsonItem.get("SD")}")
                        // Trimming drops leading and trailing whitespace and control characters
                        // (anything <= ' ') before the ID is converted to bytes.
                        val s = jsonItem.get("SD").toString().trim { it <= ' ' }

                        val sBytes = ByteUtils.string2Bytes(s)
                        // Per-cabinet record: one byte with the "C" sequence number, one byte with
                        // the ID byte count, then the ID bytes. Both header values keep only their
                        // low 8 bits.
                        val SDBytes = ByteArray(sBytes.size + 2)
                        SDBytes[0] = jsonItem.get("C").toString().toInt().toByte()
                        BaJieLog.d(TAG, "从机机柜序号：${jsonItem.get("C")}")
                        SDBytes[1] = sBytes.size.toByte()
                        BaJieLog.d(TAG, "从机机柜id长度：${sBytes.size}")
                        java.lang.System.arraycopy(sBytes, 0, SDBytes, 2, sBytes.size)
                        dataList = dataList.concat(ByteString.copyFrom(SDBytes))
                    } else {
                        val cfgJsonArray = jsonItem.optJSONArray("L")
                        // A "C" == 0 item without a non-empty nested "L" is skipped and leaves any
                        // colour list from an earlier item unchanged.
                        if (cfgJsonArray == null || cfgJsonArray.length() <= 0) {
                            continue
                        }

                        var dataLen = 0
                        // The first byte is provisional and is removed again by substring(1) at
                        // the end of this branch.
                        var bytes = ByteString.copyFrom(byteArrayOf(cfgJsonArray.length().toByte()))
                        for (j in 0 until cfgJsonArray.length()) {
                            val cfgJsonItem = cfgJsonArray[j] as JSONObject
                            // Each colour entry is 4 bytes: "S" and "C" as single bytes, then "T"
                            // split big-endian into high and low byte. getInt throws when any of
                            // the three keys is missing.
                            val cCfg = byteArrayOf(
                                cfgJsonItem.getInt("S").toByte(),
                                cfgJsonItem.getInt("C").toByte(),
                                (cfgJsonItem.getInt("T") shr 8).toByte(),
                                cfgJsonItem.getInt("T").toByte()
                            )
                            bytes = bytes.concat(ByteString.copyFrom(cCfg))
                            dataLen += 1
                        }
                        // Replaces the whole colour list each time, so when several "C" == 0 items
                        // appear only the last one reaches the message. dataLen always equals the
                        // nested array length.
                        cfgList =
                            ByteString.copyFrom(byteArrayOf(dataLen.toByte())).concat(bytes.substring(1))
                    }
                }

                // Swaps the placeholder for the number of sub-cabinets actually added; "C" == 0
                // items are not counted. Counts above 255 wrap in the single byte.
                dataList =
                    ByteString.copyFrom(byteArrayOf(arrayCount.toByte())).concat(dataList.substring(1))
            }
            // Logged as UTF-8 only for inspection; the count and length bytes make the text partly
            // unreadable.
            BaJieLog.d(
                TAG,
                "从机机柜id：${dataList.toStringUtf8()}"
            )


            //需要赋值
            subMessageBuilder.setSubDeviceConfigDataList(dataList)

            BaJieLog.d(
                TAG,
                "存完后取出：${subMessageBuilder.subDeviceConfigDataList}"
            )


            subMessageBuilder.setPrimaryColorConfigList(cfgList)

            val subDeviceConfigResponse = subMessageBuilder.build()
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.SubDeviceConfigResponse
            builder.subMessage =
                subDeviceConfigResponse.toByteString()
        }


        /**
         * PopupAllPowerbank is NonAuthorization by default and becomes Authorization only when "K"
         * is exactly "1".
         */
        private fun serverToDeviceA(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //弹出全部充电宝。
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.PopupAllPowerbank
            val subMessageBuilder = PopupAllPowerbankProtos.PopupAllPowerbank.newBuilder()
            subMessageBuilder.setPowerBankStatus(PopupAllPowerbankProtos.PopupAllPowerbank.POWERBANKSTATUS.NonAuthorization)
            if ("1" == jsonObjectResult.optString("K")) {
                subMessageBuilder.setPowerBankStatus(PopupAllPowerbankProtos.PopupAllPowerbank.POWERBANKSTATUS.Authorization)
            }

            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备 租借指令/租借结果提醒
         */
        private fun serverToDeviceB(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            // The presence of "C" decides between two message types. With "C" it is a rent result
            // notice, where only "1" means success and any other value means failure. Without it
            // the same "R" code is a rent command.
            if (jsonObjectResult.has("C")) { //租借结果提醒
                //填充json字符串到builder
                builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.RentResultIndicate
                val subMessageBuilder = RentResultIndicateProtos.RentResultIndicate.newBuilder()
                subMessageBuilder.setRentResult(RentResultIndicateProtos.RentResultIndicate.RENTRESLUT.RentFial)
                if ("1" == jsonObjectResult.optString("C")) {
                    subMessageBuilder.setRentResult(RentResultIndicateProtos.RentResultIndicate.RENTRESLUT.RentSuccess)
                }
                // "B" is a hex string converted through ByteUtils.hexStringToBytes; the power-bank
                // ID is carried as raw bytes, not text.
                subMessageBuilder.powerBankID =
                    ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
                // The slot is set only when "K" exists, so the field keeps its default when the
                // key is absent.
                if (jsonObjectResult.has("K")) {
                    subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
                }
                //追加authentication字段
                subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                builder.subMessage = subMessageBuilder.build().toByteString()
            } else { //租借指令
                //填充json字符串到builder
                builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.RentPowerBank
                val subMessageBuilder = RentPowerBankProtos.RentPowerBank.newBuilder()
                // The rent command takes its power-bank ID from "B", its order number from "G"
                // (empty when missing) and, below, an optional slot from "K".
                subMessageBuilder.powerBankID =
                    ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
                subMessageBuilder.orderNumber = jsonObjectResult.optString("G")

                if (jsonObjectResult.has("K")) {
                    subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
                }
                //追加authentication字段
                subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                builder.subMessage = subMessageBuilder.build().toByteString()
            }
        }

        /**
         * 服务器到设备 从机状态上报回复
         */
        private fun serverToDeviceG(
            authentication: ByteArray,
            jsonObjectResult: JSONObject,
            builder: MainMessageProtos.MainMessage.Builder
        ) {

            // Reply to a sub-device status report; the only data is the "C" value sent as
            // nextCommand, 0 when absent or non-numeric.
            val subMessageBuilder =
                SubDeviceStatusReportResponseProtos.SubDeviceStatusReportResponse.newBuilder()
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            subMessageBuilder.nextCommand = jsonObjectResult.optInt("C")
            //赋值
            val statusReportResponse = subMessageBuilder.build()
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.SubDeviceStatusReportResponse
            builder.subMessage =
                statusReportResponse.toByteString()
        }


        /**
         * 服务器到设备 归还结果提醒
         */
        private fun serverToDeviceH(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.ReturnResultIndicate
            // "C" selects the return result: "1" success, "2" and "3" the two specific failures,
            // and any other value, including a missing key, ReturnFail. Each check is separate, so
            // later matches overwrite the default.
            val subMessageBuilder =
                ReturnResultIndicateProtos.ReturnResultIndicate.newBuilder()
            val isSuccess = jsonObjectResult.optString("C")
            subMessageBuilder.setReturnResult(ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnFail)
            if ("1" == isSuccess) {
                subMessageBuilder.setReturnResult(ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnSuccess)
            }
            /*
             *  =2租借单不符 =3跨柜租借失败
             */
            if ("2" == isSuccess) {
                subMessageBuilder.setReturnResult(ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnNotOrder)
            }
            if ("3" == isSuccess) {
                subMessageBuilder.setReturnResult(ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.ReturnCrossFail)
            }
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            // "K" is parsed with String.toInt, so a present but non-numeric value throws
            // NumberFormatException, which jsonStr2Protobuf catches.
            if (jsonObjectResult.has("K")) {
                subMessageBuilder.powerBankSlot = jsonObjectResult.optString("K").toInt()
            }
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * 服务器到设备
         */
        private fun serverToDeviceHeartBeat(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.HeartBeatResponse
            // Heartbeat reply that echoes the serial number from "G"; a missing value gives 0.
            val subMessageBuilder =
                HeartBeatResponseProtos.HeartBeatResponse.newBuilder()
            subMessageBuilder.serialNumber = jsonObjectResult.optInt("G")
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备 弹仓充电宝维修
         */
        private fun serverToDeviceJ(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.PopUp4Repair
            // Pop-up-for-repair command: "G" order number, "K" slot (0 if absent), and "B"
            // power-bank ID as hex.
            val subMessageBuilder =
                PopUp4RepairProtos.PopUp4Repair.newBuilder()
            subMessageBuilder.orderNumber = jsonObjectResult.optString("G")
            subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备 读取充电宝详情
         */
        private fun serverToDeviceK(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.PowerBankExtendInfoUpload
            // Asks a sub-device for power-bank extended info. "S" is logged as text and then sent
            // as an int sequence number, 0 when non-numeric.
            val subMessageBuilder =
                PowerBankExtendInfoUploadProtos.PowerBankExtendInfoUpload.newBuilder()
            BaJieLog.d(TAG, "获取到的S字段：${jsonObjectResult.optString("S")}")
            subMessageBuilder.uploadSubDeviceSeq = jsonObjectResult.optInt("S")
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Disables one power bank. "K" goes through String.toInt, so a missing key (optString
         * gives "") throws and the exception is caught upstream. The disable type is Temp unless
         * "Y" is exactly "1", which gives Always.
         */
        private fun serverToDeviceL(
            authentication: ByteArray,
            jsonObjectResult: JSONObject,
            builder: MainMessageProtos.MainMessage.Builder
        ) {
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.PowerbankDisable
            val subMessageBuilder =
                PowerbankDisableProtos.PowerbankDisable.newBuilder()
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            subMessageBuilder.powerBankSlot = jsonObjectResult.optString("K").toInt()
            subMessageBuilder.disableType =
                PowerbankDisableProtos.PowerbankDisable.DISABLETYPE.Temp
            if (jsonObjectResult.has("Y")) {
                if ("1" == jsonObjectResult.optString("Y")) {
                    subMessageBuilder.disableType =
                        PowerbankDisableProtos.PowerbankDisable.DISABLETYPE.Always
                }
            }
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备 配置升级服务器地址
         */
        private fun serverToDeviceP(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.ConfigUpdateServerURL
            // "P" must be exactly "Master" or "Slave". Any other value leaves msgType at the
            // builder default, while the URL in "S" is still applied.
            val subMessageBuilder =
                ConfigUpdateServerURLProtos.ConfigUpdateServerURL.newBuilder()
            BaJieLog.d(TAG, "获取到的P字段：${jsonObjectResult.optString("P")}")
            if (jsonObjectResult.optString("P") == "Master") {
                BaJieLog.d(TAG, "升级主机")
                subMessageBuilder.msgType =
                    ConfigUpdateServerURLProtos.ConfigUpdateServerURL.Upgradetype.Master
            } else if (jsonObjectResult.optString("P") == "Slave") {
                BaJieLog.d(TAG, "升级从机")
                subMessageBuilder.msgType =
                    ConfigUpdateServerURLProtos.ConfigUpdateServerURL.Upgradetype.Slave
            }
            // The same "S" value goes into the message and is also pushed into BJPUpdateTool and
            // DTAUpdateTool. Converting this JSON therefore changes their stored URL even if the
            // message is never sent.
            subMessageBuilder.serverURL = jsonObjectResult.optString("S")
            //更新Updatetool的serverURL
            BJPUpdateTool.updateServerURL(jsonObjectResult.optString("S"))
            //更新DTAUpdateTool的serverURL
            DTAUpdateTool.updateServerURL(jsonObjectResult.optString("S"))


            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备 强制心跳
         */
        private fun serverToDeviceQ(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.MandatoryHeartBeat
            // Mandatory heartbeat command carrying the serial number from "G".
            val subMessageBuilder =
                MandatoryHeartBeatProtos.MandatoryHeartBeat.newBuilder()
            subMessageBuilder.serialNumber = jsonObjectResult.optInt("G")
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 服务器到设备
         */
        private fun serverToDeivceZ(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.ConfigParameter
            // Device parameter configuration. The port comes from "O" as an int, and the address
            // from "P" is sent as the UTF-8 bytes of the text, not as parsed IP octets.
            val subMessageBuilder =
                ConfigParameterProtos.ConfigParameter.newBuilder()

            subMessageBuilder.ipPort = jsonObjectResult.optInt("O")
            //ipAddress赋值的是字节数组了
            subMessageBuilder.ipAddress = ByteString.copyFrom(jsonObjectResult.optString("P"), "utf-8")
            // "E" has the form "short,long": "30,300" gives short 30 and long 300. toInt throws on
            // non-numeric parts. With any other number of parts both intervals are left untouched.
            if (jsonObjectResult.has("E")) {
                val str = jsonObjectResult.optString("E")
                val split = str.split(",")
                if (split.size == 2) {
                    subMessageBuilder.longHeartBeatInterval = split[1].toInt()
                    subMessageBuilder.shortHeartBeatInterval = split[0].toInt()
                }
            } else {
                // Defaults used when "E" is absent: long interval 0, short interval 60.
                subMessageBuilder.longHeartBeatInterval = 0
                subMessageBuilder.shortHeartBeatInterval = 60
            }
            //语音控制:0x00-禁止播音；0x01-中文；0x02-英文
            subMessageBuilder.voiceControl =
                ConfigParameterProtos.ConfigParameter.VOICECONTROL.Chinese

            // Voice stays Chinese unless "K" is 0 (no speech) or 2 (English). An out-of-range
            // number or a non-numeric value, which optInt reads as 0, is handled by the cases
            // below.
            if (jsonObjectResult.has("K")) {
                when (jsonObjectResult.optInt("K")) {
                    0 -> {
                        subMessageBuilder.voiceControl =
                            ConfigParameterProtos.ConfigParameter.VOICECONTROL.DisableSpeech
                    }
                    1 -> {
                        subMessageBuilder.voiceControl =
                            ConfigParameterProtos.ConfigParameter.VOICECONTROL.Chinese
                    }
                    2 -> {
                        subMessageBuilder.voiceControl =
                            ConfigParameterProtos.ConfigParameter.VOICECONTROL.English
                    }
                    else -> {
                        subMessageBuilder.voiceControl =
                            ConfigParameterProtos.ConfigParameter.VOICECONTROL.Chinese
                    }
                }
            }


            // Without "Q" authentication is Enable. 0 maps to Enable, 1 to Disabled, and 2 or any
            // unlisted number to Reset2Config.
            if (jsonObjectResult.has("Q")) {
                when (jsonObjectResult.optInt("Q")) {
                    0 -> {
                        subMessageBuilder.enableAuthentication =
                            ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Enable
                    }
                    1 -> {
                        subMessageBuilder.enableAuthentication =
                            ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Disabled
                    }
                    2 -> {
                        subMessageBuilder.enableAuthentication =
                            ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Reset2Config
                    }
                    3 -> {
                        subMessageBuilder.authentication =
                            ByteString.copyFromUtf8("error")
                    }
                    else -> {
                        subMessageBuilder.enableAuthentication =
                            ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Reset2Config
                    }
                }
            } else { //默认开启
                subMessageBuilder.enableAuthentication =
                    ConfigParameterProtos.ConfigParameter.ENABLEAUTHENTICATION.Enable
            }

            BaJieLog.d(TAG, "config字段的值：" + subMessageBuilder.enableAuthentication)


            //弹窗
            if (jsonObjectResult.has("H")) {
                // "H" is parsed with toInt and mapped through the generated forNumber lookup; a
                // missing "H" uses 0.
                val popupControlNumStr = jsonObjectResult.optString("H")
                subMessageBuilder.popupControl =
                    ConfigParameterProtos.ConfigParameter.POPUPCONTROL.forNumber(popupControlNumStr.toInt())
            } else {
                subMessageBuilder.popupControl =
                    ConfigParameterProtos.ConfigParameter.POPUPCONTROL.forNumber(0) //默认为0
            }

            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            //升级地址
            if (jsonObjectResult.has("U")) {
                // The upgrade URL is set only when "U" exists, so an absent key keeps the proto
                // default.
                subMessageBuilder.upgradeURL = jsonObjectResult.optString("U")
            }

            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Root-key update reply; despite the message meaning, "S" is stored in the rssi field.
         */
        private fun deviceToServerM(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.UpdateRootKeyResponse
            val subMessageBuilder =
                UpdateRootKeyResponseProtos.UpdateRootKeyResponse.newBuilder()

            subMessageBuilder.rssi = jsonObjectResult.optInt("S")

            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Device request for sub-cabinet configuration, with signal strength from "S" and SIM
         * number from "C".
         */
        private fun deviceToServerS(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.SubDeviceConfig
            val subMessageBuilder =
                SubDeviceConfigProtos.SubDeviceConfig.newBuilder()

            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.simCardNumber = jsonObjectResult.optString("C")
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * QR-code request from a screen device. The version fields come from the nested "Data"
         * object; without it, or when "Data" is not an object, only authentication is sent.
         */
        private fun deviceToServerQrCode(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.ScreenDeviceGetQrCode
            val subMessageBuilder =
                ScreenDeviceGetQrCodeProtos.ScreenDeviceGetQrCode.newBuilder()
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)


            val qrCodeDataJson = jsonObjectResult.optJSONObject("Data")
            if (qrCodeDataJson != null) {
                subMessageBuilder.apkVersion = qrCodeDataJson.optString("apkVersion")
                subMessageBuilder.androidId = qrCodeDataJson.optString("androidId")
                subMessageBuilder.image1Version = qrCodeDataJson.optInt("image1Version")
                subMessageBuilder.image2Version = qrCodeDataJson.optInt("image2Version")
                subMessageBuilder.videoVersion = qrCodeDataJson.optInt("videoVersion")
            }




            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Reply with power-bank extended info. "SD" is the sub-device ID as hex; "L" is a hex byte
         * list that is copied only when present and non-empty.
         */
        private fun deviceToServerK(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.PowerBankExtendInfoUploadResponse
            val subMessageBuilder =
                PowerBankExtendInfoUploadResponseProtos.PowerBankExtendInfoUploadResponse.newBuilder()
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            subMessageBuilder.subDeviceId = ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("SD")))
            if (jsonObjectResult.has("L")) {
                val dataStr = jsonObjectResult.optString("L")
                if (dataStr.isNotEmpty()) {
                    subMessageBuilder.powerBankExtList = ByteString.copyFrom(ByteUtils.hexStringToBytes(dataStr))
                }
            }
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Return-power-bank report. The slot, ID, rentable and returnable counts and the battery
         * list (from the "L" array through ByteUtils.batteriesJsonToBytes) describe the cabinet
         * state after the return.
         */
        private fun deviceToServerH(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType =
                MainMessageProtos.MainMessage.MESSAGETYPE.ReturnPowerBank
            val subMessageBuilder =
                ReturnPowerBankProtos.ReturnPowerBank.newBuilder()
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.simCardNumber = jsonObjectResult.optString("C")
            subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            subMessageBuilder.enableRentPowerBankCount = jsonObjectResult.optInt("J")
            subMessageBuilder.enableReturnPowerBankCount = jsonObjectResult.optInt("H")
            subMessageBuilder.powerBankList = ByteString.copyFrom(
                ByteUtils.batteriesJsonToBytes(
                    jsonObjectResult.optJSONArray("L")
                )
            )
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * Sub-device status report. msgType is set before anything can fail, and this method
         * catches its own exceptions. A failure part-way therefore returns a SubDeviceStatusReport
         * with no subMessage instead of reaching jsonStr2Protobuf's catch.
         */
        private fun deviceToServerG(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            try {
                //填充json字符串到builder
                builder.msgType =
                    MainMessageProtos.MainMessage.MESSAGETYPE.SubDeviceStatusReport
                val subMessageBuilder =
                    SubDeviceStatusReportProtos.SubDeviceStatusReport.newBuilder()
                //追加authentication字段
                subMessageBuilder.authentication = ByteString.copyFrom(authentication)
                subMessageBuilder.rssi = jsonObjectResult.optInt("S")
                subMessageBuilder.simCardNumber = jsonObjectResult.optString("C")
                //主灯版本
                val mainVersion = jsonObjectResult.optInt("V")
                subMessageBuilder.primaryVersion = mainVersion


                val optJSONArray = jsonObjectResult.optJSONArray("subDeviceStatusList")
                // A missing or empty "subDeviceStatusList" yields a single 0 byte, meaning zero
                // sub-devices.
                if (optJSONArray != null && optJSONArray.length() != 0) {
                    //根据json中的数组个数拼接ByteString array
                    var sdStatusBytes = ByteString.copyFrom(byteArrayOf(optJSONArray.length().toByte()))

                    for (i in 0 until optJSONArray.length()) {
                        val jsonObject = optJSONArray.getJSONObject(i)
                        println("从机:$jsonObject")

                        // "C" and "S" are each cut to one byte; optInt gives 0 when they are
                        // missing.
                        val orderCount = jsonObject.optInt("C")
                        val status = jsonObject.optInt("S")
                        val version = jsonObject.optInt("V")
                        val bb = byteArrayOf(orderCount.toByte(), status.toByte())

                        // Version is written little-endian here: V=258 (0x0102) becomes 0x02 0x01.
                        // This is the opposite byte order from the "T" field in serverToDeviceS.
                        val mainVersionArray = byteArrayOf(version.toByte(), (version shr 8).toByte())

                        sdStatusBytes = sdStatusBytes.concat(ByteString.copyFrom(bb))
                            .concat(ByteString.copyFrom(mainVersionArray))

                        val sdBytes = ByteUtils.hexStringToBytes(jsonObject.optString("SD"))

                        //从机ID长度
                        val sdLength = byteArrayOf(sdBytes.size.toByte())


                        sdStatusBytes = sdStatusBytes.concat(ByteString.copyFrom(sdLength))
                            .concat(ByteString.copyFrom(sdBytes))

                        val optJSONArray1 = jsonObject.optJSONArray("L")
                        println("从机电池列表:$optJSONArray1")

                        if (optJSONArray1 != null && optJSONArray1.length() != 0) {

                            //插入一个Byte，代表卡槽的数量
                            val optJSONArray2 = byteArrayOf(optJSONArray1.length().toByte())

                            sdStatusBytes = sdStatusBytes.concat(ByteString.copyFrom(optJSONArray2))

                            val batteriesJsonToBytes = ByteUtils.batteriesJsonToBytes(optJSONArray1)
                            println("电池列表bytes:${ByteUtils.byte2HexPrint(batteriesJsonToBytes)}")
                            sdStatusBytes = sdStatusBytes.concat(ByteString.copyFrom(batteriesJsonToBytes))
                        } else {
                            BaJieLog.w(TAG, "从机的电池列表为空")
                            // Zero slot count keeps the record self-describing even when a
                            // sub-device reports no batteries.
                            val s = byteArrayOf(0)
                            sdStatusBytes = sdStatusBytes.concat(ByteString.copyFrom(s))
                        }
                    }
                    //其他设备的电池列表放在一起
                    BaJieLog.d(TAG, "sdStatusBytes:$sdStatusBytes")
                    subMessageBuilder.subDeviceStatusList = sdStatusBytes
                } else {
                    BaJieLog.w(TAG, "从机数组为空")
                    val s = byteArrayOf(0)
                    subMessageBuilder.subDeviceStatusList = ByteString.copyFrom(s)
                }
                //赋值
                val statusReport = subMessageBuilder.build()
                BaJieLog.d(TAG, "statusReport:${statusReport.toByteString()}")
                builder.subMessage = statusReport.toByteString()
            } catch (e: Exception) {
                e.printStackTrace()
                BaJieLog.e(TAG, e.message)
            }
        }


        /**
         * 设备到服务器，租借指令反馈B
         */
        private fun deviceToServerB(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.RentCommandResponse
            // Rent command reply. The SIM number is read from "SC" because "C" here is the failure
            // flag; "G" is the order number and "K" the slot.
            val subMessageBuilder =
                RentCommandResponseProtos.RentCommandResponse.newBuilder()
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.orderNumber = jsonObjectResult.optString("G")
            subMessageBuilder.simCardNumber = jsonObjectResult.optString("SC")
            subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            subMessageBuilder.enableRentPowerBankCount = jsonObjectResult.optInt("J")
            subMessageBuilder.enableReturnPowerBankCount = jsonObjectResult.optInt("H")
            subMessageBuilder.powerBankList =
                ByteString.copyFrom(ByteUtils.batteriesJsonToBytes(jsonObjectResult.optJSONArray("L")))
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            // Only "C" equal to "1" marks a failure. The "Q" text must match one of the listed
            // strings exactly, case included; any other text leaves failureCode at the builder
            // default.
            if ("1" == jsonObjectResult.optString("C")) {
                when (jsonObjectResult.optString("Q")) {
                    "Time out" ->
                        subMessageBuilder.failureCode =
                            RentCommandResponseProtos.RentCommandResponse.FAILURECODE.Timeout
                    "Steal button trig" ->
                        subMessageBuilder.failureCode =
                            RentCommandResponseProtos.RentCommandResponse.FAILURECODE.Stealbuttontrig
                    "Battery stuck" ->
                        subMessageBuilder.failureCode =
                            RentCommandResponseProtos.RentCommandResponse.FAILURECODE.Batterystuck
                    "Author Bat fail" ->
                        subMessageBuilder.failureCode =
                            RentCommandResponseProtos.RentCommandResponse.FAILURECODE.AuthorBatfail
                    "NO THIS ID" ->
                        subMessageBuilder.failureCode =
                            RentCommandResponseProtos.RentCommandResponse.FAILURECODE.NoThisID
                }
            } else {
                // Every value of "C" other than "1", including a missing key, reports NonFailure.
                subMessageBuilder.failureCode =
                    RentCommandResponseProtos.RentCommandResponse.FAILURECODE.NonFailure
            }
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 设备到服务器 心跳
         */
        private fun deviceToServerHeartBeat(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.HeartBeat
            // "R" is read again to choose the heartbeat type: "T" Special, "Q" Mandatory, and
            // everything else, which from device2Server is only "I", Long.
            val subMessageBuilder =
                HeartBeatProtos.HeartBeat.newBuilder()
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            if ("T" == jsonObjectResult.optString("R")) {
                subMessageBuilder.hearBeatType =
                    HeartBeatProtos.HeartBeat.HEARTBEATTYPE.SpecialHeartBeat
            } else if ("Q" == jsonObjectResult.optString("R")) {
                subMessageBuilder.hearBeatType =
                    HeartBeatProtos.HeartBeat.HEARTBEATTYPE.MandatoryHeartBeat
            } else {
                subMessageBuilder.hearBeatType =
                    HeartBeatProtos.HeartBeat.HEARTBEATTYPE.LongHeartBeat
            }
            // "Z" is location text and "A" the sub-device status as an int. The "L" array becomes
            // the battery list through the same packer used by the other reports.
            subMessageBuilder.gnns = jsonObjectResult.optString("Z")
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.simCardNumber = jsonObjectResult.optString("C")
            subMessageBuilder.enableRentPowerBankCount = jsonObjectResult.optInt("J")
            subMessageBuilder.enableReturnPowerBankCount = jsonObjectResult.optInt("H")
            subMessageBuilder.powerBankList =
                ByteString.copyFrom(ByteUtils.batteriesJsonToBytes(jsonObjectResult.optJSONArray("L")))

            subMessageBuilder.subDeviceStatus = jsonObjectResult.optInt("A")

            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 充电宝维修反馈
         */
        private fun deviceToServerJ(
            builder: MainMessageProtos.MainMessage.Builder,
            jsonObjectResult: JSONObject,
            authentication: ByteArray
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.PopupCommandResponse
            // Pop-up (repair) reply. It uses the same fields and the same "C"/"Q" failure rules as
            // deviceToServerB but builds a PopupCommandResponse, and it has no SIM number.
            val subMessageBuilder =
                PopupCommandResponseProtos.PopupCommandResponse.newBuilder()
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.orderNumber = jsonObjectResult.optString("G")
            subMessageBuilder.powerBankSlot = jsonObjectResult.optInt("K")
            subMessageBuilder.powerBankID =
                ByteString.copyFrom(ByteUtils.hexStringToBytes(jsonObjectResult.optString("B")))
            subMessageBuilder.enableRentPowerBankCount = jsonObjectResult.optInt("J")
            subMessageBuilder.enableReturnPowerBankCount = jsonObjectResult.optInt("H")
            subMessageBuilder.powerBankList = ByteString.copyFrom(
                ByteUtils.batteriesJsonToBytes(
                    jsonObjectResult.optJSONArray("L")
                )
            )
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            // "1" in "C" means failure with the reason taken from "Q". Unrecognised reasons keep
            // the builder default and every other "C" value means NonFailure.
            if ("1" == jsonObjectResult.optString("C")) {
                when (jsonObjectResult.optString("Q")) {
                    "Time out" ->
                        subMessageBuilder.failureCode =
                            PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.Timeout
                    "Steal button trig" ->
                        subMessageBuilder.failureCode =
                            PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.Stealbuttontrig
                    "Battery stuck" ->
                        subMessageBuilder.failureCode =
                            PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.Batterystuck
                    "Author Bat fail" ->
                        subMessageBuilder.failureCode =
                            PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.AuthorBatfail
                    "NO THIS ID" ->
                        subMessageBuilder.failureCode =
                            PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.NoThisID
                }
            } else {
                subMessageBuilder.failureCode =
                    PopupCommandResponseProtos.PopupCommandResponse.FAILURECODE.NonFailure
            }
            builder.subMessage = subMessageBuilder.build().toByteString()
        }

        /**
         * 自定义消息
         */
        private fun deviceToServerExtended(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.ExtendedResponse
            // Carries an arbitrary nested "ResponseData" object as its JSON text.
            val subMessageBuilder =
                ExtendedResponseProto.ExtendedResponse.newBuilder()
            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)

            val responseData = jsonObjectResult.optJSONObject("ResponseData")

            // A "ResponseData" that is absent or not a JSON object leaves responseData unset.
            if (responseData != null) {
                subMessageBuilder.responseData = responseData.toString()
            }
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


        /**
         * 设备到服务器
         */
        private fun deviceToServerZ(
            builder: MainMessageProtos.MainMessage.Builder,
            authentication: ByteArray,
            jsonObjectResult: JSONObject
        ) {
            //填充json字符串到builder
            builder.msgType = MainMessageProtos.MainMessage.MESSAGETYPE.DeviceRegister
            // Device registration. Signal, SIM, location and firmware version come from the JSON,
            // while the module type is read from the Android device at call time through
            // BaJieGlobal.context.
            val subMessageBuilder =
                DeviceRegisterProtos.DeviceRegister.newBuilder()
            subMessageBuilder.rssi = jsonObjectResult.optInt("S")
            subMessageBuilder.simCardNumber = jsonObjectResult.optString("C")
            subMessageBuilder.gnns = jsonObjectResult.optString("Z")
            subMessageBuilder.deviceFirmwareReversion = jsonObjectResult.optInt("V")
            //分析：moduleType 是 imeisv + "@@" + imei

            val imeisv = DeviceUtils.getIMEISV(BaJieGlobal.context)
            val imei = DeviceUtils.getIMEI(BaJieGlobal.context)

            // The module type is the two identifiers joined by "@@", in the order IMEISV then
            // IMEI.
            val moduleType = imeisv + "@@" + imei
            BaJieLog.d(TAG, "deviceToServerZ Q:$moduleType")
            subMessageBuilder.moduleType = moduleType

            //追加authentication字段
            subMessageBuilder.authentication = ByteString.copyFrom(authentication)
            builder.subMessage = subMessageBuilder.build().toByteString()
        }


    }

}
