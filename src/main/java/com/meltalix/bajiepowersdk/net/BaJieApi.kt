/*
 * Sends the kiosk's rental, settlement and device-info requests to the HTTP API through
 * OkHttpUtils, then turns each reply into dialogs, error reports and global state updates. Each
 * request method first claims a key in the shared pendingRequests map and returns at once if that
 * key is already claimed, so a repeated scan or call is dropped until the earlier request settles;
 * the reply callbacks set the key back to null. Three flows chain two calls: getGdToken leads to
 * gdRent, getBaJieMiFiScanToken to createOrderByBaJieMiFiScan, and getScanToken to scanCodeRent,
 * each passing on the apiUrl and token from the token reply. getQrCode reports the device's
 * versions, applies the returned configuration and media updates, and retries over https after an
 * http failure.
 */
package com.meltalix.bajiepowersdk.net

import android.content.Context
import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.DeviceInfoBean
import com.meltalix.bajiepowersdk.bean.GdRentBean
import com.meltalix.bajiepowersdk.bean.GdTokenBean
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.globalization.Globalization
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import com.meltalix.bajiepowersdk.utils.AppUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.MediaPlayerUtils
import com.meltalix.bajiepowersdk.utils.UpdateImageAndVideoUtils
import java.util.Locale

/**
 * Used through the single instance from get(). Every method returns Unit and gives its outcome
 * only through dialogs, logs, error reports and global fields; basinSettle alone also notifies a
 * caller, through its listener.
 */
class BaJieApi {

    /**
     * Settles a basin code at the CommonServlet endpoint built from BaJieGlobal.ApiBaseUrl,
     * passing the action QrCodeSettle and the code with BASIN in front, so qrCode "123" is passed
     * as "BASIN123". The listener runs and the return sound plays only when the reply reports
     * success; a failed reply or a transport error shows its message instead.
     */
    fun basinSettle(context: Context, qrCode: String, basinSettleListener: BasinSettleListener) {
        // The qrCode itself is the in-flight key, so settling the same code again while the first
        // request is pending is silently ignored.
        if (pendingRequests[qrCode] != null) return
        pendingRequests[qrCode] = qrCode
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().settling, 0)
        // For a base URL B, the endpoint is B, then whatever CommonUtils.lastSlash(B) returns,
        // then servlet/CommonServlet; the other methods build their endpoints the same way.
        val imageUrl =
            String.format(
                Locale.ROOT,
                "%s%sservlet/CommonServlet",
                BaJieGlobal.ApiBaseUrl,
                CommonUtils.lastSlash(BaJieGlobal.ApiBaseUrl)
            )
        OkHttpUtils.get().qrSettle(imageUrl, "QrCodeSettle", "BASIN$qrCode")
            .subscribe(object : HttpResultObserver<BaseResultData<String>>() {
                override fun onSuccess(data: BaseResultData<String>) {
                    // Freed before the result is examined, so the same code can be settled again
                    // after either outcome.
                    pendingRequests[qrCode] = null
                    if (!data.isSuccess) {
                        ShowMessageObserver.get().showCountdownDialog(data.errorMsg, 10)
                    } else {
                        basinSettleListener.onBasinSettleSuccess()
                        MediaPlayerUtils.playAssetAudio(context, "return_successful_cn.mp3")
                    }
                }

                // A transport failure frees the key the same way, and shows the throwable's
                // message with the same countdown value used for a failed reply.
                override fun onFail(t: Throwable) {
                    pendingRequests[qrCode] = null
                    ShowMessageObserver.get().showCountdownDialog(t.message, 10)
                }
            })
    }


    interface BasinSettleListener {
        fun onBasinSettleSuccess()
    }

    /**
     * Second step of the MiFi scan flow, creating the order at the url returned by
     * getBaJieMiFiScanToken. The token is the in-flight key, so a repeat with the same token is
     * dropped while pending.
     */
    fun createOrderByBaJieMiFiScan(
        url: String, orderId: String,
        token: String, deposit: String,
        channelCode: String
    ) {
        // An empty url or token returns before any key is claimed or any dialog is touched, which
        // leaves open the progress dialog shown by getBaJieMiFiScanToken.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) {
            return
        }
        if (pendingRequests[token] != null) return
        pendingRequests[token] = url
        try {
            OkHttpUtils.get()
                .createOrderByBaJieMiFiScan(
                    url,
                    BaJiePowerInfo.get().deviceId,
                    orderId,
                    token,
                    deposit,
                    channelCode
                )
                .subscribe(object : HttpResultObserver<GdRentBean>() {
                    override fun onSuccess(gdRentBean: GdRentBean) {
                        try {
                            // Closes the progress dialog opened by getBaJieMiFiScanToken, since
                            // this method opens none of its own.
                            ShowMessageObserver.get().closeCountdownDialog()
                            pendingRequests[token] = null
                            // Only a code of exactly "0" counts as success. Any other code shows
                            // the server message and reports it with the code appended, so msg
                            // "busy" with code "5" is reported as "busy(5)".
                            if (gdRentBean.code != "0") {
                                ShowMessageObserver.get().showCountdownDialog(gdRentBean.msg, 8)
                                DevicesInfoUtils.reportErrorLog(
                                    ReportErrorCode.CREATE_ORDER_BAJIE_MIFI_SCAN_ERROR,
                                    gdRentBean.msg + "(" + gdRentBean.code + ")"
                                )
                                return
                            }
                            ShowMessageObserver.get().showCountdownDialog(
                                Globalization.get().scanRentSuccess,
                                5
                            )
                        } catch (e: Exception) {
                            // The key is freed here as well, because an exception raised before
                            // the release above would otherwise leave this token blocked.
                            BaJieLog.d(TAG, e)
                            pendingRequests[token] = null
                        }
                    }

                    override fun onFail(t: Throwable) {
                        ShowMessageObserver.get().closeCountdownDialog()
                        ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                        DevicesInfoUtils.reportErrorLog(
                            ReportErrorCode.CREATE_ORDER_BAJIE_MIFI_SCAN_ERROR, t.message
                        )
                        pendingRequests[token] = null
                    }
                })
        } catch (e: Exception) {
            // This catch handles errors raised while building or subscribing the request, before
            // any callback can run.
            ShowMessageObserver.get().closeCountdownDialog()
            BaJieLog.d(TAG, e)
            pendingRequests[token] = null
        }
    }

    /**
     * Rents through the apiUrl and token returned by getGdToken, and sends BaJieGlobal.QRCode
     * along with the user id. It uses the same gdUserId key as getGdToken, which is why getGdToken
     * has to free that key before calling here.
     */
    fun gdRent(apiUrl: String, gdUserId: String, token: String) {
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(gdUserId)) {
            return
        }
        if (pendingRequests[gdUserId] != null) return
        pendingRequests[gdUserId] = apiUrl
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().gdRenting, 3)
        try {
            OkHttpUtils.get().gdRent(
                apiUrl,
                gdUserId,
                BaJieGlobal.QRCode,
                token
            ).subscribe(object : HttpResultObserver<GdRentBean>() {
                override fun onSuccess(gdRentBean: GdRentBean) {
                    try {
                        pendingRequests[gdUserId] = null
                        if (gdRentBean.code != "0") {
                            ShowMessageObserver.get().showCountdownDialog(gdRentBean.msg, 8)
                            return
                        }
                        ShowMessageObserver.get().showCountdownDialog(
                            Globalization.get().gdRentSuccess,
                            5
                        )
                    } catch (e: Exception) {
                        BaJieLog.d(TAG, e)
                        pendingRequests[gdUserId] = null
                    }
                }

                override fun onFail(t: Throwable) {
                    // Unlike the success path, a transport failure closes the dialog before
                    // showing its message.
                    ShowMessageObserver.get().closeCountdownDialog()
                    ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                    pendingRequests[gdUserId] = null
                }
            })
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
            pendingRequests[gdUserId] = null
        }
    }

    /**
     * First step of the MiFi scan flow. It fetches a token from the CommonServlet endpoint with
     * the action getScanToken, passing payment in the position that getScanToken uses for payType.
     * The payment string is the in-flight key and orderId is stored as its value; orderId, deposit
     * and channelCode are carried unchanged to createOrderByBaJieMiFiScan.
     */
    fun getBaJieMiFiScanToken(
        payment: String, orderId: String,
        deposit: String, channelCode: String
    ) {
        if (TextUtils.isEmpty(payment)) {
            return
        }
        if (pendingRequests[payment] != null) return
        pendingRequests[payment] = orderId
        // Left open on success; createOrderByBaJieMiFiScan closes it once its own reply or error
        // arrives.
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().scanStartBaJieMiFi, 0)
        try {
            val getScanTokenUrl = String.format(
                Locale.ROOT,
                "%s%sservlet/CommonServlet",
                BaJieGlobal.ApiBaseUrl,
                CommonUtils.lastSlash(BaJieGlobal.ApiBaseUrl)
            )
            OkHttpUtils.get().getScanToken(
                getScanTokenUrl, "getScanToken", payment,
                BaJiePowerInfo.get().deviceId, DeviceUtils.getDeviceSerialNumber()
            )
                .subscribe(object : HttpResultObserver<GdTokenBean>() {
                    override fun onSuccess(gdTokenBean: GdTokenBean) {
                        try {
                            // The next step keys on the token rather than on payment, so this
                            // release does not have to come before the chained call.
                            pendingRequests[payment] = null
                            if (gdTokenBean.code != "0") {
                                ShowMessageObserver.get().closeCountdownDialog()
                                ShowMessageObserver.get().showCountdownDialog(gdTokenBean.msg, 8)
                                DevicesInfoUtils.reportErrorLog(
                                    ReportErrorCode.GET_BAJIE_MIFI_SCAN_TOKEN_ERROR,
                                    gdTokenBean.msg + "(" + gdTokenBean.code + ")"
                                )
                                return
                            }
                            // Chains into the order step with the url and token supplied by the
                            // server; if either is empty, that step returns at once and the flow
                            // stops there.
                            createOrderByBaJieMiFiScan(
                                gdTokenBean.apiUrl,
                                orderId,
                                gdTokenBean.token,
                                deposit,
                                channelCode
                            )
                        } catch (e: Exception) {
                            BaJieLog.d(TAG, e)
                            pendingRequests[payment] = null
                        }
                    }

                    override fun onFail(t: Throwable) {
                        ShowMessageObserver.get().closeCountdownDialog()
                        ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                        DevicesInfoUtils.reportErrorLog(
                            ReportErrorCode.GET_BAJIE_MIFI_SCAN_TOKEN_ERROR, t.message
                        )
                        pendingRequests[payment] = null
                    }
                })
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
            // The dialog is closed here because an exception before subscribing means no callback
            // will ever close it.
            ShowMessageObserver.get().closeCountdownDialog()
            pendingRequests[payment] = null
        }
    }

    /**
     * First step of the GD rent flow. It fetches a token from the CommonServlet endpoint under the
     * apiUrl passed in, not under ApiBaseUrl, using the action getGDToken, and hands the returned
     * apiUrl and token to gdRent.
     */
    fun getGdToken(apiUrl: String, gdUserId: String) {
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(gdUserId)) {
            return
        }
        if (pendingRequests[gdUserId] != null) return
        pendingRequests[gdUserId] = apiUrl
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().gdStartRent, 3)
        try {
            OkHttpUtils.get().getGdToken(
                String.format(
                    Locale.ROOT, "%s%sservlet/CommonServlet", apiUrl,
                    CommonUtils.lastSlash(apiUrl)
                ),
                "getGDToken", BaJiePowerInfo.get().deviceId, DeviceUtils.getDeviceSerialNumber()
            )
                .subscribe(object : HttpResultObserver<GdTokenBean>() {
                    override fun onSuccess(gdTokenBean: GdTokenBean) {
                        try {
                            ShowMessageObserver.get().closeCountdownDialog()
                            // This release has to run before gdRent below, which claims the same
                            // gdUserId key; if the key were still set, gdRent would find it taken
                            // and return without renting.
                            pendingRequests[gdUserId] = null
                            if (gdTokenBean.code != "0") {
                                ShowMessageObserver.get().showCountdownDialog(gdTokenBean.msg, 8)
                                return
                            }
                            gdRent(gdTokenBean.apiUrl, gdUserId, gdTokenBean.token)
                        } catch (e: Exception) {
                            BaJieLog.d(TAG, e)
                            pendingRequests[gdUserId] = null
                        }
                    }

                    override fun onFail(t: Throwable) {
                        ShowMessageObserver.get().closeCountdownDialog()
                        ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                        pendingRequests[gdUserId] = null
                    }
                })
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
            pendingRequests[gdUserId] = null
        }
    }

    /**
     * Reports the device's versions and pulls its configuration. apiUrl is the in-flight key and
     * the value checked for the https retry, while the request itself is built from
     * BaJieGlobal.ApiBaseUrl.
     */
    fun getQrCode(apiUrl: String) {
        try {
            if (TextUtils.isEmpty(apiUrl)) return
            if (pendingRequests[apiUrl] != null) return
            pendingRequests[apiUrl] = apiUrl
            ShowMessageObserver.get()
                .processMessage(Globalization.get().queryDeviceUpdateInformation)
            // BaJieGlobal.context must already be set; if it is null, the !! throws, and the outer
            // catch logs the error and frees the key.
            val appCode: String = AppUtils.getVersionCode(BaJieGlobal.context!!).toString()
            val videoCode = BaJiePowerInfo.get().videoResource.videosVersion
            var img1Code = BaJiePowerInfo.get().imageResource.rightImageVersion
            var img2Code = BaJiePowerInfo.get().imageResource.bottomImageVersion
            val isBigDevice = CommonUtils.isBigDevice()
            BaJieLog.v(TAG, "is big screen:$isBigDevice")
            // Small screens send the two image versions in swapped order
            if (!isBigDevice) {
                val rightImageVersion = img1Code
                img1Code = img2Code
                img2Code = rightImageVersion
            }
            // A locally stored QR code is applied before the request, so it is in place even when
            // the request below fails.
            val qrCode = BaJiePowerInfo.get().qrCode
            if (!TextUtils.isEmpty(qrCode)) {
                BaJieGlobal.QRUrl = qrCode!!
                DevicesInfoUtils.updateGlobalQRCode(BaJieGlobal.QRUrl)
            }

            // The values passed are the serial number, the app version code, the device id, the
            // video version, the two image versions in the order chosen above, and a fixed "1".
            OkHttpUtils.get().getQrCode(
                String.format(
                    Locale.ROOT, "%s%sservlet/CommonServlet", BaJieGlobal.ApiBaseUrl,
                    CommonUtils.lastSlash(BaJieGlobal.ApiBaseUrl)
                ), "getDeviceInfo",
                DeviceUtils.getDeviceSerialNumber(), appCode, BaJiePowerInfo.get()
                    .deviceId, videoCode, img1Code, img2Code, "1"
            )
                .subscribe(object : HttpResultObserver<DeviceInfoBean>() {
                    override fun onSuccess(deviceInfoBean: DeviceInfoBean) {
                        try {
                            // Any reply that reaches this callback marks the connection as up
                            // through NettyUtils, whatever its code.
                            NettyUtils.setNettyConnected()
                            pendingRequests[apiUrl] = null
                            // Here a code of "0" goes to the error branch. A code of six or more
                            // characters is taken as the QR URL itself, and shorter non-zero codes
                            // also go to the error branch: code "abcdef" becomes
                            // BaJieGlobal.QRUrl, while "12" is reported as GET_QRCODE_ERROR.
                            if (deviceInfoBean.code != "0") {
                                if (deviceInfoBean.code.length >= 6) {
                                    BaJieGlobal.QRUrl = deviceInfoBean.code
                                    if (Serial2TcpTransferObserver.get().isNotEmpty()) {
                                        ShowMessageObserver.get().processMessage("")
                                    }
                                    DevicesInfoUtils.updateGlobalQRCode(BaJieGlobal.QRUrl)
                                    val POSConnectType: String = deviceInfoBean.pos_connect_type
                                    BaJieGlobal.POSConnectType = POSConnectType
                                    val screenType = deviceInfoBean.screen_type
                                    if (!TextUtils.isEmpty(screenType)) {
                                        // A changed screen type is saved and the app is then
                                        // restarted through Serial2TcpTransferObserver. An empty
                                        // or unchanged value does nothing, so the restart happens
                                        // only when the value differs from the stored one.
                                        if (BaJiePowerInfo.get().screenType != screenType) {
                                            BaJiePowerInfo.get().screenType = screenType
                                            Serial2TcpTransferObserver.get()
                                                .rebootApp("changeScreenType reboot app")
                                        }
                                    }
                                    if (!TextUtils.isEmpty(deviceInfoBean.volume)) {
                                        DeviceInfoObserver.get()
                                            .updateMediaVolume(deviceInfoBean.volume)
                                    }
                                    DeviceInfoObserver.get().updateQrCode(BaJieGlobal.QRUrl)
                                    DeviceInfoObserver.get()
                                        .initPosConnectType(BaJieGlobal.POSConnectType)
                                    DevicesInfoUtils.reportDeviceInfo()
                                    // An empty version becomes 0. A non-numeric version makes
                                    // toInt throw, which skips the upgrade and every later step
                                    // and lands in the catch below.
                                    val version: Int =
                                        if (TextUtils.isEmpty(deviceInfoBean.version)) 0 else deviceInfoBean.version.toInt()
                                    DevicesInfoUtils.toUpgradeApk(version, deviceInfoBean.apk)
                                    DevicesInfoUtils.getLanguage()
                                    DevicesInfoUtils.getInvoiceUrl()

                                    // Each resource update gets the server's URL and version code,
                                    // with null in the last argument.
                                    UpdateImageAndVideoUtils.updateImage1Resource(
                                        deviceInfoBean.img1,
                                        deviceInfoBean.img1_Code,
                                        null
                                    )
                                    UpdateImageAndVideoUtils.updateImage2Resource(
                                        deviceInfoBean.img2,
                                        deviceInfoBean.img2_Code,
                                        null
                                    )

                                    UpdateImageAndVideoUtils.updateVideoResource(
                                        deviceInfoBean.movie,
                                        deviceInfoBean.video_Code, null
                                    )
                                } else {
                                    ShowMessageObserver.get()
                                        .processMessage(Globalization.get().callQRCodeAPIError)
                                    DevicesInfoUtils.reportErrorLog(
                                        ReportErrorCode.GET_QRCODE_ERROR,
                                        deviceInfoBean.msg + "(" + deviceInfoBean.code + ")"
                                    )
                                }
                            } else {
                                ShowMessageObserver.get()
                                    .processMessage(Globalization.get().callQRCodeAPIError)
                                DevicesInfoUtils.reportErrorLog(
                                    ReportErrorCode.GET_QRCODE_ERROR,
                                    deviceInfoBean.msg + "(" + deviceInfoBean.code + ")"
                                )
                            }
                        } catch (e: Exception) {
                            BaJieLog.d(TAG, e)
                            // Frees the key again in case the exception came before the release at
                            // the top of this callback.
                            pendingRequests[apiUrl] = null
                        }
                    }

                    // The key is freed first, so that later calls with this url are not blocked;
                    // the retry below uses a different key.
                    override fun onFail(t: Throwable) {
                        pendingRequests[apiUrl] = null
                        BaJieLog.e("getQrCode onError:", t.message)
                        DevicesInfoUtils.reportErrorLog(
                            ReportErrorCode.GET_QRCODE_ERROR,
                            t.message
                        )
                        // Retry once over https when a plain http request failed
                        if (!apiUrl.lowercase(Locale.ROOT).startsWith("https") &&
                            apiUrl.lowercase(Locale.ROOT).startsWith("http")
                        ) {
                            val alterUrl = "https" + apiUrl.substring(4)
                            getQrCode(alterUrl)
                        }
                    }
                })
        } catch (e: Exception) {
            // Logs the exception with its text and frees the key; no retry is attempted from this
            // path.
            BaJieLog.d(TAG, "getQrCode：$e")
            pendingRequests[apiUrl] = null
        }
    }

    /**
     * First step of the barcode scan flow. It fetches a token from apiUrl's CommonServlet
     * endpoint, joined here by plain string concatenation, and passes the returned apiUrl and
     * token to scanCodeRent together with the same barcode.
     */
    fun getScanToken(apiUrl: String, barcode: String, payType: String) {
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(barcode)) {
            return
        }
        if (pendingRequests[barcode] != null) return
        pendingRequests[barcode] = apiUrl
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().scanStartRent, 0)
        try {
            val scanTokenUrl =
                apiUrl + CommonUtils.lastSlash(apiUrl) + "servlet/CommonServlet"
            OkHttpUtils.get().getScanToken(
                scanTokenUrl, "getScanToken", payType,
                BaJiePowerInfo.get().deviceId, DeviceUtils.getDeviceSerialNumber()
            ).subscribe(object : HttpResultObserver<GdTokenBean>() {
                override fun onSuccess(gdTokenBean: GdTokenBean) {
                    try {
                        ShowMessageObserver.get().closeCountdownDialog()
                        // This release has to run before scanCodeRent below, which claims the same
                        // barcode key and would otherwise return at once.
                        pendingRequests[barcode] = null
                        if (gdTokenBean.code != "0") {
                            DevicesInfoUtils.reportErrorLog(
                                ReportErrorCode.GET_SCAN_TOKEN_ERROR,
                                gdTokenBean.msg + "(" + gdTokenBean.code + ")"
                            )
                            ShowMessageObserver.get()
                                .showCountdownDialog(gdTokenBean.msg, 8)
                            return
                        }
                        scanCodeRent(gdTokenBean.apiUrl, barcode, gdTokenBean.token)
                    } catch (e: Exception) {
                        BaJieLog.d(TAG, e)
                        pendingRequests[barcode] = null
                    }
                }

                override fun onFail(t: Throwable) {
                    ShowMessageObserver.get().closeCountdownDialog()
                    ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                    DevicesInfoUtils.reportErrorLog(
                        ReportErrorCode.GET_SCAN_TOKEN_ERROR, t.message
                    )
                    pendingRequests[barcode] = null
                }
            })
        } catch (e: Exception) {
            BaJieLog.d(TAG, e)
            ShowMessageObserver.get().closeCountdownDialog()
            pendingRequests[barcode] = null
        }
    }

    /**
     * Rents by barcode at the apiUrl from getScanToken, passing BaJieGlobal.QRCode, the token, and
     * the barcode in two argument positions. Calling it with the same barcode while a request is
     * pending is ignored.
     */
    fun scanCodeRent(apiUrl: String, barcode: String, token: String) {
        if (TextUtils.isEmpty(apiUrl) || TextUtils.isEmpty(barcode)) {
            return
        }
        if (pendingRequests[barcode] != null) return
        pendingRequests[barcode] = apiUrl
        // Opened with the same countdown value, 0, as the scan-token dialog; the reply callbacks
        // close it before showing the result.
        ShowMessageObserver.get().showCountdownDialog(Globalization.get().scanRenting, 0)
        try {
            OkHttpUtils.get()
                .scanCodeRent(apiUrl, barcode, BaJieGlobal.QRCode, token, barcode)
                .subscribe(object : HttpResultObserver<GdRentBean>() {
                    override fun onSuccess(gdRentBean: GdRentBean) {
                        try {
                            ShowMessageObserver.get().closeCountdownDialog()
                            pendingRequests[barcode] = null
                            if (gdRentBean.code != "0") {
                                ShowMessageObserver.get().showCountdownDialog(gdRentBean.msg, 8)
                                DevicesInfoUtils.reportErrorLog(
                                    ReportErrorCode.SCAN_CODE_RENT_ERROR,
                                    gdRentBean.msg + "(" + gdRentBean.code + ")"
                                )
                                return
                            }
                            ShowMessageObserver.get().showCountdownDialog(
                                Globalization.get().scanRentSuccess,
                                5
                            )
                        } catch (e: Exception) {
                            BaJieLog.d(TAG, e)
                            pendingRequests[barcode] = null
                        }
                    }

                    override fun onFail(t: Throwable) {
                        ShowMessageObserver.get().closeCountdownDialog()
                        ShowMessageObserver.get().showCountdownDialog(t.message, 8)
                        DevicesInfoUtils.reportErrorLog(
                            ReportErrorCode.SCAN_CODE_RENT_ERROR, t.message
                        )
                        pendingRequests[barcode] = null
                    }
                })
        } catch (e: Exception) {
            ShowMessageObserver.get().closeCountdownDialog()
            BaJieLog.d(TAG, e)
            pendingRequests[barcode] = null
        }
    }

    companion object {
        const val TAG: String = "BaJieApi"

        /**
         * Created lazily by get() and never reset here.
         */
        private var instance: BaJieApi? = null

        /**
         * Synchronized so that concurrent first callers get one shared instance rather than each
         * creating its own.
         */
        @Synchronized
        fun get(): BaJieApi {
            if (instance == null) {
                instance = BaJieApi()
            }
            return instance!!
        }

        // Keys of requests still in flight; a null value marks the key as free again
        private val pendingRequests: MutableMap<String, String?> = LinkedHashMap()
    }
}
