/*
 * Mutable result with code and msg, plus the API path, QR token and refresh setting.
 */
package com.meltalix.bajiepowersdk.bean

class KSherScanTokenBean {
    var code = 0
    var msg: String? = null

    //接口路径
    var apiUrl = ""

    //二维码token
    var token = ""

    //二维码刷新时间
    var dynamicallyQrCodeRefreshTimes = 0
}
