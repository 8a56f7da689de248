/*
 * A process-wide singleton of mutable settings shared across the SDK: server addresses, serial and
 * heartbeat parameters, screen and order values, the application context, and storage paths. The
 * path values are computed once, when the object is first used, from the device manufacturer, so
 * every folder below moves together.
 */
package com.meltalix.bajiepowersdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import com.meltalix.bajiepowersdk.bean.LanguageBean
import com.meltalix.bajiepowersdk.bean.ReconnectRule

import kotlin.jvm.JvmField

@SuppressLint("StaticFieldLeak")
object BaJieGlobal {
    const val sdkVersion:String = "1.0.3"
    // 获取设备ID的服务器地址
    var getDeviceIdUrl:String = "http://device-id.example:12408"
    // 设备服务接口地址
    @JvmField
    var ApiBaseUrl:String = "http://socket-api.example/cdb-socket-api/v1/socketserver/common/"
    // 运营商接口地址
    var adminUrl:String = "https://web.example/cdb-web-api/v1"
    // 用户APP接口地址
    var appUrl:String = "https://web.example/cdb-app-api/v1"
    // 二维码基地址
    var QRUrl:String = ""
    var QRCode:String = ""
    var GdToken:String = ""

    var POSConnectType: String = ""
    //服务器IP
    var clientIP: String = ""

    //服务器端口
    var clientHost: Int = 0

    //服务器密码
    var clientPassword: String = ""

    //硬件心跳时间
    var heartbeatInterval: Int = 0

    var languageBean: LanguageBean? = null

    var shortHeartbeatInterval: Int = 30

    var shortHeartbeatIntervalCount: Int = 5

    var volume: Int = 0

    var reconnectRule: ReconnectRule? = null
    /**
     * A Context is kept in a static field here, which the lint suppression silences; it stays null
     * until BaJiePowerSDK.init assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    /**
     * Only one manufacturer string redirects storage into a Documents subfolder; every other
     * device gets "/mnt/sdcard", making configBasePath "/mnt/sdcard/bajie_config/".
     */
    val sdCardFolder = if (Build.MANUFACTURER == "PAX") "/mnt/sdcard/Documents" else "/mnt/sdcard"
    /**
     * Each folder path ends with a slash so callers can append file names directly; each temp
     * folder is nested inside the folder it belongs to.
     */
    val configBasePath = "$sdCardFolder/bajie_config/"
    val resourcePath = "${configBasePath}resource/"
    val resourceTempPath = "${configBasePath}resource/temp/"
    val dataBasePath = "$sdCardFolder/bajie_data/"
    val oldDataBasePath = "$sdCardFolder/data/"
    val bannerPath = "${configBasePath}resource/banner/"
    val bannerTempPath = "${configBasePath}resource/banner/temp/"
    val advertisePath = "${configBasePath}resource/advertise/"
    val advertiseTempPath = "${configBasePath}resource/advertise/temp/"
    // 动态二维码刷新时间间隔(ms)(默认1分钟)
    var boltQrCodeRefreshTimes = 60 * 1000L
    //屏幕参数
    var topImageSize = ""//顶部宣传图大小（宽 x 高）
    var rightImageSize = ""//侧边宣传图大小（纵向）
    var buttonImageSize = ""//按钮图大小（宽 x 高）
    var invoiceUrl = ""//图片发票单子url
    /**
     * Unlike the other string fields this one is nullable, though it starts as an empty string.
     */
    var orderId:String? = ""//订单号或者交易编码
}
