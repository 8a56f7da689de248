/*
 * Applies server commands about the device and sends device reports over the long connection.
 * Incoming QR code, APN and Extended commands are read with text and hasField, which accept either
 * field name and also look inside a nested "Data" object. Their values go into BaJiePowerInfo or
 * BaJieGlobal, and the matching observers are told. Outgoing reports are wrapped by sendExtended
 * and passed to sendToServer, which drops them when NettyUtils has no active connection. A QR code
 * reply sets off more steps: a configuration report, an upgrade check, and language and invoice
 * requests whose answers come back through dealWithExtend. Advertise and template downloads count
 * finished callbacks and save their results only when the count reaches zero.
 */
package com.meltalix.bajiepowersdk.utils

import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.AdvertiseInfo
import com.meltalix.bajiepowersdk.bean.AdvertiseTemplateInfo
import com.meltalix.bajiepowersdk.bean.AdvertiseVersionInfo
import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.bean.BannerResource
import com.meltalix.bajiepowersdk.bean.BannerVersionInfo
import com.meltalix.bajiepowersdk.bean.LanguageBean
import com.meltalix.bajiepowersdk.bean.ReconnectRule
import com.meltalix.bajiepowersdk.bean.TemplateDetailInfo
import com.meltalix.bajiepowersdk.constants.AdvertisePlayMode
import com.meltalix.bajiepowersdk.constants.ExtendType
import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.net.BaJieApi
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.ChangeAndroidConfigObserver
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.observer.TakeScreenshotObserver

import java.io.File
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * 设备信息：服务器下发的二维码、APN、扩展（Extended）指令在这里分发给各个观察者，
 * 设备的配置、错误、重启、下载进度和 POS 信息也从这里上报给服务器。
 *
 * Reports go up as {"T":"T","R":"Extended","D":deviceId,"ResponseData":{"type":ExtendType,"data":...}}
 * (JsonUtils turns ResponseData into ExtendedResponse.ResponseData for the protobuf link). Server
 * Extended commands carry the same pair in RequestData, as an object or as its JSON text.
 * Server fields are read under their protobuf names (QrCode, ApkUrl ...) or the lowerCamel form.
 */
object DevicesInfoUtils {
    const val TAG = "DevicesInfoUtils"

    /**
     * Lets the caller pass a custom tag from modifyRegisterAPN on to the board, without this
     * object knowing how the board link sends it.
     */
    interface ModifyCustomerTagListener {
        /**
         * [json] is the command for the board: "R" ModifyRegisterAPN with "customerTag".
         */
        fun onModifyCustomerTag(json: JSONObject)
    }

    /**
     * dta and dtn talk protobuf with the server, every other transfer JSON.
     */
    private fun isProtobufTransfer(): Boolean {
        // The transfer name is read again on every call, so a change in BaJiePowerInfo applies
        // from the next message on.
        val transfer = BaJiePowerInfo.get().transfer
        return transfer == "dta" || transfer == "dtn"
    }

    /**
     * Hands the message to the running transfer (SendMessageDataObserver). Without a live long
     * connection the message is only logged, so a report never starts a reconnect.
     */
    private fun sendToServer(message: JSONObject) {
        // The check comes before anything else, so a closed link only leaves a debug log line and
        // the message is lost, not queued. A report sent while offline has to be sent again later.
        if (!NettyUtils.isActive()) {
            BaJieLog.d(TAG, "no connection, not sent: $message")
            return
        }
        // For JSON transfers setSendJson is called on the shared observer just before each send,
        // so the mode it sets always matches the transfer that is running at that moment.
        val observer = SendMessageDataObserver.get()
        if (!isProtobufTransfer()) {
            observer.setSendJson()
        }
        observer.sendMessageToNetty(message.toString())
    }

    /**
     * [data] may be a JSONObject or any value JSONObject accepts. Any error while building or
     * sending is logged and kept inside this method, so a report never throws to its caller.
     */
    private fun sendExtended(type: String, data: Any) {
        try {
            val message = JSONObject()
            message.put("T", "T")
            message.put("R", "Extended")
            message.put("D", BaJiePowerInfo.get().deviceId)
            // "type" and "data" sit together inside ResponseData, the same pair that
            // dealWithExtend looks for in an incoming RequestData.
            message.put("ResponseData", JSONObject().put("type", type).put("data", data))
            sendToServer(message)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "sendExtended $type error:", e)
        }
    }

    /**
     * The value of [key] ("QrCode") or of its lowerCamel form ("qrCode"), in this object or in its
     * "Data" object; "" when absent.
     */
    private fun JSONObject.text(key: String): String {
        // For "QrCode" this gives "qrCode", because only the first character is lowercased.
        val lower = key.replaceFirstChar { it.lowercase() }
        // The outer object is searched before "Data", and within each object the exact key comes
        // before the lowerCamel one. For {"QrCode":"a","Data":{"qrCode":"b"}} the result is "a";
        // for {"Data":{"qrCode":"b"}} it is "b".
        for (obj in listOfNotNull(this, optJSONObject("Data"))) {
            // optString turns a number into its text, so a numeric field such as Port 8080 is
            // returned as "8080".
            if (obj.has(key)) return obj.optString(key)
            if (obj.has(lower)) return obj.optString(lower)
        }
        return ""
    }

    /**
     * Follows the same lookup as text, but only reports whether the key exists. modifyRegisterAPN
     * uses it to tell an absent CustomerTag from one whose value is zero.
     */
    private fun JSONObject.hasField(key: String): Boolean =
        listOfNotNull(this, optJSONObject("Data")).any { obj ->
            obj.has(key) || obj.has(key.replaceFirstChar { it.lowercase() })
        }

    // ------------------------------------------------------------------ 上报

    /**
     * 上报错误日志（服务器用 ANDROID_ERROR_LOG_SETTING 打开后才上报）
     */
    fun reportErrorLog(errorCode: ReportErrorCode, msg: String?) {
        // The local log is always written. Only the server upload depends on the stored setting,
        // which dealWithExtend switches for ANDROID_ERROR_LOG_SETTING.
        BaJieLog.e(TAG, "reportErrorLog ${errorCode.errorCode}: $msg")
        if (!SharedPreferencesUtils.get().isUploadErrorMessage) return
        val data = JSONObject()
        data.put("errorCode", errorCode.errorCode)
        data.put("errorName", errorCode.name)
        data.put("errorMsg", msg ?: "")
        // The time is the device's wall clock in milliseconds when the error is reported, not when
        // it happened.
        data.put("time", System.currentTimeMillis())
        sendExtended(ExtendType.ANDROID_ERROR_REPORT, data)
    }

    /**
     * 上报重启次数；未给出的次数取已保存的值
     */
    fun reportReconnect(
        rebootCount: Int = SharedPreferencesUtils.get().rebootCount,
        restartAppCount: Int = SharedPreferencesUtils.get().restartAppCount,
        posReconnectCount: Int = 0
    ) {
        // The default arguments are evaluated on every call, so a call with no arguments sends the
        // counts stored at that moment and a posReconnectCount of 0.
        val data = JSONObject()
        data.put("rebootCount", rebootCount)
        data.put("restartAppCount", restartAppCount)
        data.put("posReconnectCount", posReconnectCount)
        sendExtended(ExtendType.ANDROID_REBOOT_REPORT, data)
    }

    /**
     * 上报文件下载（广告）或上传（日志）进度；type 为 "ad" 或 "log"
     */
    fun reportFileProgress(
        name: String, key: String, progress: Int, speed: String, type: String, failReason: String
    ) {
        val data = JSONObject()
        data.put("name", name)
        data.put("key", key)
        data.put("progress", progress)
        data.put("speed", speed)
        data.put("type", type)
        data.put("failReason", failReason)
        sendExtended(ExtendType.ANDROID_DOWNLOAD_SCHEDULE, data)
    }

    /**
     * 上报安卓设备配置
     */
    fun reportDeviceInfo() {
        // Every field is read at call time. A missing context sends "" and 0 for the app version
        // instead of failing the whole report.
        try {
            val info = BaJiePowerInfo.get()
            val context = BaJieGlobal.context
            val data = JSONObject()
            data.put("appVersionName", if (context == null) "" else AppUtils.getVersionName(context))
            data.put("appVersionCode", if (context == null) 0 else AppUtils.getVersionCode(context))
            data.put("sdkVersion", BaJieGlobal.sdkVersion)
            data.put("androidVersion", Build.VERSION.RELEASE)
            data.put("manufacturer", Build.MANUFACTURER)
            data.put("model", Build.MODEL)
            data.put("androidId", DeviceUtils.getDeviceSerialNumber())
            data.put("screenResolution", DeviceUtils.getScreenResolution())
            data.put("screenType", info.screenType)
            data.put("brand", info.brand)
            data.put("transfer", info.transfer)
            data.put("posType", info.posType ?: "")
            data.put("boardSum", info.boardSum)
            // The play mode goes out as its enum ordinal, so reordering AdvertisePlayMode changes
            // the number the server receives.
            data.put("advertisePlayMode", info.advertisePlayMode.ordinal)
            sendExtended(ExtendType.ANDROID_CONFIGURATION_REPORT, data)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "reportDeviceInfo error:", e)
        }
    }

    /**
     * 采集 POS 操作数据
     */
    fun collectPosOperationInfo(posOperateType: PosOperateType, serialNumber: String?, logStr: String?) {
        val data = JSONObject()
        // Both the numeric command value and its name are sent, so the server gets the operation
        // whichever field it reads.
        data.put("operateType", posOperateType.commandValue)
        data.put("operateName", posOperateType.commandName)
        data.put("serialNumber", serialNumber ?: "")
        data.put("posType", BaJiePowerInfo.get().posType ?: "")
        data.put("log", logStr ?: "")
        sendExtended(ExtendType.POS_OPERATION_LOG, data)
    }

    /**
     * 采集 POS 注册（读卡器连接）数据
     */
    fun collectPosRegisterInfo(serialNumber: String?, deviceName: String?, firmwareVersion: String?) {
        val data = JSONObject()
        data.put("serialNumber", serialNumber ?: "")
        data.put("deviceName", deviceName ?: "")
        data.put("firmwareVersion", firmwareVersion ?: "")
        data.put("posType", BaJiePowerInfo.get().posType ?: "")
        sendExtended(ExtendType.POS_REGISTRATION, data)
    }

    /**
     * 请求界面语言（回复为 ANDROID_LANGUAGE_RESPONSE）
     */
    fun getLanguage() {
        // The language comes from the app's current configuration when a context exists, otherwise
        // from the JVM default locale; only the language part, such as "en", is sent.
        val locale = BaJieGlobal.context?.resources?.configuration?.locale ?: Locale.getDefault()
        sendExtended(ExtendType.ANDROID_LANGUAGE_REQUEST, JSONObject().put("language", locale.language))
    }

    /**
     * 请求发票地址（回复为 INVOICE_URL_RESPONSE）
     */
    fun getInvoiceUrl() {
        sendExtended(ExtendType.INVOICE_URL_REQUEST, JSONObject())
    }

    /**
     * 请求广告（回复为 ANDROID_AD_RESPONSE），带上当前图片版本和轮播资源
     */
    private fun requestAdvertise() {
        // The versions of the images and banners the device already holds let the server tell
        // which resources have changed.
        val imageResource = BaJiePowerInfo.get().imageResource
        val versionInfo = AdvertiseVersionInfo(
            imageResource.rightImageVersion,
            imageResource.bottomImageVersion,
            BaJiePowerInfo.get().bannerResource.map { BannerVersionInfo(it.key, it.seq, it.playoutTime) }
        )
        // The Gson text is parsed back into a JSONObject so that "data" is sent as a nested
        // object, not as a quoted string.
        sendExtended(ExtendType.ANDROID_AD_REQUEST, JSONObject(GsonUtils.toJson(versionInfo)))
    }

    // ------------------------------------------------------------------ 二维码

    /**
     * 获取设备信息和二维码（HTTP 接口）
     */
    fun getQrCode() {
        // Reads the QR code over HTTP through BaJieApi. The protobuf overload below asks over the
        // long connection instead.
        BaJieApi.get().getQrCode(BaJieGlobal.ApiBaseUrl)
    }

    /**
     * 通过长连接请求二维码（protobuf 的 ScreenDeviceGetQrCode），回复交给 dealWithQrCode
     */
    fun getQrCode(authentication: String, n: String) {
        // [authentication] and [n] are copied unchanged into the request. updateQrCode takes them
        // from a server message when it asks again.
        try {
            val context = BaJieGlobal.context
            val imageResource = BaJiePowerInfo.get().imageResource
            // image1 is the right image on big screens and the bottom one on small screens
            val isBigDevice = CommonUtils.isBigDevice()
            val data = JSONObject()
            // The installed version code is sent as text, and as "0" when there is no context.
            data.put("apkVersion", if (context == null) "0" else AppUtils.getVersionCode(context).toString())
            data.put("androidId", DeviceUtils.getDeviceSerialNumber())
            data.put(
                "image1Version",
                if (isBigDevice) imageResource.rightImageVersion else imageResource.bottomImageVersion
            )
            data.put(
                "image2Version",
                if (isBigDevice) imageResource.bottomImageVersion else imageResource.rightImageVersion
            )
            // The request lists the versions of the device's current resources, which the reply's
            // Image1Url, Image2Url and VideoUrl fields go with.
            data.put("videoVersion", BaJiePowerInfo.get().videoResource.videosVersion)
            val message = JSONObject()
            message.put("T", "T")
            message.put("R", "ScreenDeviceGetQrCode")
            message.put("D", BaJiePowerInfo.get().deviceId)
            message.put("N", n)
            message.put("Authentication", authentication)
            message.put("Data", data)
            // The "querying update" message is shown before sending, so it is shown even when
            // sendToServer drops the request because the link is down.
            ShowMessageObserver.get().processMessage(Globalization.get().queryDeviceUpdateInformation)
            sendToServer(message)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "getQrCode error:", e)
            reportErrorLog(ReportErrorCode.TCP_GET_QRCODE_ERROR, e.message)
        }
    }

    /**
     * 二维码内容里的设备编码：查询参数的值，否则最后一段路径（去掉图片后缀），
     * 例如 https://host/q/ABC123 和 https://host/q?id=ABC123 都得到 ABC123
     */
    fun updateGlobalQRCode(qrUrl: String) {
        val uri = Uri.parse(qrUrl)
        var code: String? = null
        if (uri.isHierarchical) {
            val names = uri.queryParameterNames
            // If the last query parameter is empty, as in "?id=", the path segment is used
            // instead.
            if (names.isNotEmpty()) code = uri.getQueryParameter(names.last())
            if (code.isNullOrEmpty()) code = uri.lastPathSegment
        }
        // Used for URIs that are not hierarchical, or that end in '/' with no query.
        if (code.isNullOrEmpty()) code = qrUrl.substringAfterLast('/')
        // The check ignores case, so "X9.PNG" is cut as well. Other extensions stay in the code.
        val type = FileUtils.getFileType(code)?.lowercase(Locale.ROOT)
        if (type == "jpg" || type == "jpeg" || type == "png") {
            code = code.substringBeforeLast('.')
        }
        BaJieGlobal.QRCode = code
    }

    /**
     * 服务器回复的设备信息（ScreenDeviceGetQrCodeResponse）：二维码、POS 连接方式、屏幕类型、
     * 音量、APK 和图片视频资源
     */
    fun dealWithQrCode(json: JSONObject) {
        try {
            // An empty QrCode ends the reply here: an error is shown and reported, and none of the
            // later settings are applied.
            val qrCode = json.text("QrCode")
            if (qrCode.isEmpty()) {
                ShowMessageObserver.get().processMessage(Globalization.get().callQRCodeAPIError)
                reportErrorLog(ReportErrorCode.TCP_DEAL_WITH_QRCODE_ERROR, json.toString())
                return
            }
            ShowMessageObserver.get().processMessage(Globalization.get().updateDeviceQRCode)
            // QRUrl keeps the full scanned content, and updateGlobalQRCode takes the short device
            // code from it into QRCode.
            BaJieGlobal.QRUrl = qrCode
            updateGlobalQRCode(qrCode)
            BaJieGlobal.POSConnectType = json.text("PosConnectType")
            // May save a new screen type and ask Serial2TcpTransferObserver to reboot the app,
            // before the rest of this reply is applied.
            changeScreenType(json.text("ScreenType"))
            val volume = json.text("Volume")
            if (volume.isNotEmpty()) {
                DeviceInfoObserver.get().updateMediaVolume(volume)
            }
            DeviceInfoObserver.get().updateQrCode(BaJieGlobal.QRUrl)
            DeviceInfoObserver.get().initPosConnectType(BaJieGlobal.POSConnectType)
            reportDeviceInfo()
            // A missing or non-numeric ApkVersion becomes 0, and toUpgradeApk then does nothing
            // unless the installed version code is below 0.
            toUpgradeApk(json.text("ApkVersion").toIntOrNull() ?: 0, json.text("ApkUrl"))
            // The language and invoice requests are sent after each QR code reply. Their answers
            // come back as Extended commands.
            getLanguage()
            getInvoiceUrl()
            // The reply's Image1 and Image2 fields use the same big/small screen mapping that
            // getQrCode used for image1Version and image2Version.
            UpdateImageAndVideoUtils.updateImage1Resource(json.text("Image1Url"), json.text("Image1Version"), null)
            UpdateImageAndVideoUtils.updateImage2Resource(json.text("Image2Url"), json.text("Image2Version"), null)
            UpdateImageAndVideoUtils.updateVideoResource(json.text("VideoUrl"), json.text("VideoVersion"), null)
        } catch (e: Exception) {
            BaJieLog.e(TAG, "dealWithQrCode error:", e)
            reportErrorLog(ReportErrorCode.TCP_DEAL_WITH_QRCODE_ERROR, e.message)
        }
    }

    /**
     * 服务器通知更新二维码：带 QrCode 时直接换上，否则重新获取
     */
    fun updateQrCode(json: JSONObject) {
        // Three cases, in order: a QrCode in the message is shown at once; on protobuf transfers a
        // message with Authentication and N asks again over the long connection; anything else
        // asks over HTTP.
        val qrCode = json.text("QrCode")
        if (qrCode.isNotEmpty()) {
            ShowMessageObserver.get().processMessage(Globalization.get().updateDeviceQRCode)
            BaJieGlobal.QRUrl = qrCode
            updateGlobalQRCode(qrCode)
            DeviceInfoObserver.get().updateQrCode(qrCode)
        } else if (isProtobufTransfer() && json.has("Authentication") && json.has("N")) {
            getQrCode(json.optString("Authentication"), json.optString("N"))
        } else {
            getQrCode()
        }
    }

    /**
     * 服务器的屏幕类型与保存的不同时：保存、通知并重启 app 以换上新布局
     */
    private fun changeScreenType(screenType: String) {
        // Nothing happens for an empty value or the saved type, so a repeated reply never sets off
        // another reboot.
        if (screenType.isEmpty() || BaJiePowerInfo.get().screenType == screenType) return
        BaJiePowerInfo.get().screenType = screenType
        ChangeAndroidConfigObserver.get().changeScreenType(screenType)
        // The new type is saved before the reboot, so the restarted app reads it.
        Serial2TcpTransferObserver.get().rebootApp("changeScreenType reboot app")
    }

    /**
     * 服务器版本比当前 app 新时通知升级
     */
    fun toUpgradeApk(version: Int, apk: String?) {
        // This public overload only receives a full APK URL, so the patch URL stays unset here.
        val apkInfo = ApkInfo()
        apkInfo.apkURL = apk
        apkInfo.version = version
        toUpgradeApk(apkInfo)
    }

    private fun toUpgradeApk(apkInfo: ApkInfo) {
        val context = BaJieGlobal.context ?: return
        // A null version counts as 0.
        val version = apkInfo.version ?: 0
        // Needs at least one download source, full APK or patch, before the versions are compared.
        if (TextUtils.isEmpty(apkInfo.apkURL) && TextUtils.isEmpty(apkInfo.patchURL)) return
        // Only a strictly newer version passes: with 120 installed, 121 is offered and 120 is not.
        if (version <= AppUtils.getVersionCode(context)) return
        BaJieLog.d(TAG, "toUpgradeApk: $apkInfo")
        DeviceInfoObserver.get().updateApk(apkInfo)
    }

    // ------------------------------------------------------------------ APN

    /**
     * 修改注册服务器（Host、Port）、APN（Apn）和自定义标签（CustomerTag）。
     * Apn is either one APN name or a JSON list of APN nodes {name, apn, type, mcc, mnc}; the
     * custom tag goes on to the board through [listener].
     */
    fun modifyRegisterAPN(json: JSONObject, listener: ModifyCustomerTagListener) {
        // Each part, server, APN and tag, is applied on its own, and a missing part is skipped.
        // Any error is logged and not thrown.
        try {
            val host = json.text("Host")
            val port = json.text("Port")
            // The server changes only when both host and port are present and the port is not "0",
            // so a protobuf default of 0 leaves it unchanged.
            if (host.isNotEmpty() && port.isNotEmpty() && port != "0") {
                BaJieLog.d(TAG, "modify register server: $host:$port")
                BaJiePowerInfo.get().registerServer = "$host:$port"
            }
            val apn = json.text("Apn").trim()
            // Text that starts with "[" is taken as a JSON array of APN nodes, and nodes that are
            // not objects are skipped. A missing type becomes "default".
            if (apn.startsWith("[")) {
                val array = JSONArray(apn)
                val list = ArrayList<NewAPNModel>()
                for (i in 0 until array.length()) {
                    val node = array.optJSONObject(i) ?: continue
                    list.add(
                        NewAPNModel(
                            node.optString("name"), node.optString("apn"), node.optString("type", "default"),
                            node.optString("mcc"), node.optString("mnc")
                        )
                    )
                }
                APNUtils.addAPN(list)
            } else if (apn.isNotEmpty()) {
                // A single name is added on a new thread, and it is made the current APN only when
                // addAPN returns an id of 0 or more.
                Thread {
                    val apnId = APNUtils.addAPN(apn, "", "")
                    if (apnId >= 0) {
                        APNUtils.setAPN(apnId)
                    }
                }.start()
            }
            // protobuf always carries a tag (0 when unset), so a 0 beside an APN or server change
            // is not passed on
            val customerTag = json.text("CustomerTag").toIntOrNull() ?: 0
            // Examples: {"CustomerTag":5} goes to the board; {"Apn":"x","CustomerTag":0} does not;
            // {"CustomerTag":0} alone does. A tag that is not a number becomes 0.
            if (json.hasField("CustomerTag") && (customerTag != 0 || (apn.isEmpty() && host.isEmpty()))) {
                // without "T", JsonUtils packs it as the board's ModifyRegisterAPN frame
                val tagJson = JSONObject(json.toString())
                tagJson.remove("T")
                tagJson.put("R", "ModifyRegisterAPN")
                tagJson.put("customerTag", customerTag)
                listener.onModifyCustomerTag(tagJson)
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "modifyRegisterAPN error:", e)
        }
    }

    // ------------------------------------------------------------------ Extended

    /**
     * 服务器的扩展指令
     */
    fun dealWithExtend(json: JSONObject) {
        try {
            // RequestData may be an object or its JSON text. When it is absent, not an object or
            // string, or a blank string, the whole message is read as the request.
            val request = when (val requestData = json.opt("RequestData") ?: json.opt("requestData")) {
                is JSONObject -> requestData
                is String -> if (requestData.isBlank()) json else JSONObject(requestData)
                else -> json
            }
            val type = request.optString("type")
            // Without a "data" object the request itself is used, so flat commands such as
            // {"type":...,"enable":1} also work.
            val data = request.optJSONObject("data") ?: request
            BaJieLog.d(TAG, "dealWithExtend $type: $request")
            when (type) {
                ExtendType.CHANGE_ANDROID_CONFIG,
                ExtendType.ANDROID_LOCATION_SETTING,
                ExtendType.ANDROID_SCREEN_SETTINGS -> changeAndroidConfig(data)

                ExtendType.ANDROID_SCREENSHOT -> {
                    val fileName = data.optString("fileName")
                        .ifEmpty { "${BaJiePowerInfo.get().deviceId}_${System.currentTimeMillis()}.png" }
                    TakeScreenshotObserver.get().onTakeScreenshot(fileName)
                }

                // The raw value is passed because this reply's data may be an array, which
                // optJSONObject would turn into null.
                ExtendType.ANDROID_LANGUAGE_RESPONSE -> updateLanguage(request.opt("data"))

                ExtendType.INVOICE_URL_RESPONSE -> {
                    BaJieGlobal.invoiceUrl = data.optString("invoiceUrl")
                }

                ExtendType.ANDROID_PUBLISH -> {
                    // If Gson gives no ApkInfo, the command is ignored; otherwise it goes through
                    // the same version check as the QR code reply.
                    val apkInfo = GsonUtils.fromJson(data.toString(), ApkInfo::class.java)
                    if (apkInfo != null) toUpgradeApk(apkInfo)
                }

                ExtendType.ANDROID_NEW_AD_REQUEST -> requestAdvertise()

                ExtendType.ANDROID_AD_RESPONSE -> updateAdvertise(data)

                ExtendType.ANDROID_ERROR_LOG_SETTING -> {
                    // Any value other than 1, or a missing field, turns uploads off.
                    SharedPreferencesUtils.get().isUploadErrorMessage = data.optInt("enable") == 1
                }

                ExtendType.ANDROID_REBOOT_SETTING -> {
                    // The parsed rule is stored in both the saved info and BaJieGlobal, so both
                    // hold the same value.
                    val rule = GsonUtils.fromJson(data.toString(), ReconnectRule::class.java)
                    BaJiePowerInfo.get().restartRule = rule
                    BaJieGlobal.reconnectRule = rule
                }

                ExtendType.POS_ENABLE_DISABLE -> {
                    val enablePos = data.optInt("enable") == 1
                    // The setting is saved before the POS observer is told, so code that reads
                    // isEnablePos from the callback gets the new value.
                    BaJiePowerInfo.get().isEnablePos = enablePos
                    if (enablePos) {
                        PosManageObserver.get().onPosConnect()
                    } else {
                        PosManageObserver.get().onPosDisconnect()
                    }
                }

                // the server registered the reader: the POS fetches a new connection token
                ExtendType.POS_REGISTRATION -> PosManageObserver.get().onReGetToken()

                else -> BaJieLog.w(TAG, "dealWithExtend unhandled type: $type")
            }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "dealWithExtend error:", e)
        }
    }

    /**
     * 修改安卓配置：二维码位置和大小、是否显示二维码、设备号位置、音量、屏幕类型，
     * 字段名与广告模板相同（qrCodeX/qrCodeY、qrcodeSize、qrCodeEnabled、deviceNoX/deviceNoY、volume）
     */
    private fun changeAndroidConfig(data: JSONObject) {
        val info = BaJiePowerInfo.get()
        val observer = ChangeAndroidConfigObserver.get()
        // The QR position changes only when both coordinates are present, so a half position is
        // ignored.
        if (data.has("qrCodeX") && data.has("qrCodeY")) {
            val x = data.optInt("qrCodeX")
            val y = data.optInt("qrCodeY")
            info.setQrCodeLocation(x, y)
            observer.changeQrcodeLocation(x, y)
        }
        val qrcodeSize = data.optString("qrcodeSize")
        if (qrcodeSize.isNotEmpty()) {
            info.setQrCodeSize(qrcodeSize)
            observer.changeQrcodeSize(qrcodeSize)
        }
        if (data.has("qrCodeEnabled")) {
            // A qrCodeEnabled of 0 means hidden, stored as 1; any other value shows the code.
            val isHideQrCode = data.optInt("qrCodeEnabled") == 0
            info.setHideQRCode(if (isHideQrCode) 1 else 0)
            observer.changeHideQrCode(isHideQrCode)
        }
        if (data.has("deviceNoX") && data.has("deviceNoY")) {
            // Device number coordinates are passed on as floats and, unlike the QR values, are not
            // stored in BaJiePowerInfo.
            observer.changeDeviceIdLocation(
                data.optDouble("deviceNoX").toFloat(), data.optDouble("deviceNoY").toFloat()
            )
        }
        if (data.has("volume")) {
            // The volume is kept in BaJieGlobal before the observer is told, and the observer gets
            // that same value.
            BaJieGlobal.volume = data.optInt("volume")
            observer.changeVolume(BaJieGlobal.volume)
        }
        // An empty or unchanged screenType does nothing; a new one saves the type and restarts the
        // app.
        changeScreenType(data.optString("screenType"))
    }

    /**
     * 语言回复：一组语言的文字（或一条），取与设备语言相同的一条，没有就取第一条
     */
    private fun updateLanguage(data: Any?) {
        // A single object is used as it is. For an array the first entry is the fallback, replaced
        // by the first entry whose language matches the device, ignoring case: with [{en},{zh}]
        // and a zh device, {zh} is chosen.
        var entry: JSONObject? = data as? JSONObject
        if (data is JSONArray && data.length() > 0) {
            val language = (BaJieGlobal.context?.resources?.configuration?.locale ?: Locale.getDefault()).language
            entry = data.optJSONObject(0)
            for (i in 0 until data.length()) {
                val item = data.optJSONObject(i) ?: continue
                if (item.optString("language").equals(language, true)) {
                    entry = item
                    break
                }
            }
        }
        // An empty array or a value that is neither object nor array leaves the current language
        // unchanged.
        if (entry == null) return
        // The texts are taken from "content" when it exists, otherwise from the entry itself.
        val content = entry.optJSONObject("content") ?: entry
        BaJieGlobal.languageBean = GsonUtils.fromJson(content.toString(), LanguageBean::class.java)
    }

    /**
     * 广告回复：图片1/2、轮播资源（video）、自定义模板（template）和播放模式（playMode）
     */
    private fun updateAdvertise(data: JSONObject) {
        if (data.has("playMode")) {
            // Without playMode the stored mode stays as it is.
            BaJiePowerInfo.get().advertisePlayMode = AdvertisePlayMode.value(data.optInt("playMode"))
        }
        UpdateImageAndVideoUtils.updateImage1Resource(data.optString("image1"), data.optString("image1Version"), null)
        UpdateImageAndVideoUtils.updateImage2Resource(data.optString("image2"), data.optString("image2Version"), null)
        val video = data.optJSONArray("video")
        // A missing "video" array leaves the banners unchanged, while an empty array clears them
        // in updateBanners.
        if (video != null) {
            val banners = ArrayList<BannerResource>()
            for (i in 0 until video.length()) {
                val item = video.optJSONObject(i) ?: continue
                banners.add(GsonUtils.fromJson(item.toString(), BannerResource::class.java))
            }
            banners.sortBy { it.seq }
            updateBanners(banners)
        }
        val template = data.optJSONObject("template")
        if (template != null) {
            updateTemplate(GsonUtils.fromJson(template.toString(), AdvertiseTemplateInfo::class.java))
        }
    }

    /**
     * 下载全部轮播资源，全部成功后保存（url 换成本地文件）并通知更新
     */
    private fun updateBanners(banners: List<BannerResource>) {
        val local = ArrayList<BannerResource>()
        // With no banners the list is cleared and the observer is told at once, because no
        // download callback would ever run.
        if (banners.isEmpty()) {
            BaJiePowerInfo.get().bannerResource = local
            DeviceInfoObserver.get().updateBannerResource()
            return
        }
        // remaining counts down once per successful download, and the list is saved only when it
        // reaches zero. A failed download keeps it above zero, so the list is not saved in that
        // round.
        var remaining = banners.size
        banners.forEach { banner ->
            val file = File(BaJieGlobal.bannerPath + banner.key + "." + FileUtils.getFileType(banner.url))
            UpdateImageAndVideoUtils.updateResource(true, banner.url, banner.key,
                object : UpdateImageAndVideoUtils.UpdateResourceListener {
                    override fun onUpdateResourceFail() {
                        BaJieLog.d(TAG, "banner download failed: ${banner.url}")
                    }

                    override fun onUpdateResourceSuccess() {
                        // Callbacks may run on different threads, so local is the lock for both
                        // the list and the counter.
                        synchronized(local) {
                            local.add(banner.copy(url = file.absolutePath))
                            remaining--
                            if (remaining == 0) {
                                // Downloads finish in any order, so the list is sorted by seq
                                // again before saving.
                                local.sortBy { it.seq }
                                BaJiePowerInfo.get().bannerResource = local
                                DeviceInfoObserver.get().updateBannerResource()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 下载自定义模板的全部素材，全部成功后保存为 advertiseResource（下次启动时生效）
     */
    private fun updateTemplate(template: AdvertiseTemplateInfo) {
        val details = ArrayList<TemplateDetailInfo>()
        // An empty detail list starts no download and never saves a template.
        var remaining = template.templateDetailList.size
        template.templateDetailList.forEach { detail ->
            val key = "${template.id}_${detail.id}"
            val file = File(BaJieGlobal.advertisePath + key + "." + FileUtils.getFileType(detail.src))
            UpdateImageAndVideoUtils.updateResource(false, detail.src, key,
                object : UpdateImageAndVideoUtils.UpdateResourceListener {
                    override fun onUpdateResourceFail() {
                        BaJieLog.d(TAG, "template download failed: ${detail.src}")
                    }

                    override fun onUpdateResourceSuccess() {
                        synchronized(details) {
                            details.add(
                                TemplateDetailInfo(
                                    detail.id, detail.duration, detail.orderIndex, detail.x, detail.y,
                                    detail.width, detail.height, detail.type, detail.position, file.absolutePath
                                )
                            )
                            remaining--
                            if (remaining == 0) {
                                // Details arrive in completion order, so they are sorted by index
                                // before the template is saved.
                                details.sortBy { it.index }
                                BaJiePowerInfo.get().advertiseResource = AdvertiseInfo(
                                    template.id, template.qrCodeEnabled, template.deviceNoX, template.deviceNoY,
                                    template.qrCodeX, template.qrCodeY, template.qrcodeSize, details
                                )
                            }
                        }
                    }
                })
        }
    }
}
