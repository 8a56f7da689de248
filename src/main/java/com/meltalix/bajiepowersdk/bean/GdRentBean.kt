package com.meltalix.bajiepowersdk.bean

/**
 * gdRent / scanCodeRent / createOrderByBaJieMiFiScan 的返回：code 为 "0" 时成功，否则 msg 为原因
 */
class GdRentBean {
    var code: String? = ""
    var msg: String? = null
}
