package com.meltalix.bajiepowersdk.bean

/**
 * getGdToken / getScanToken 的返回：code 为 "0" 时成功，apiUrl 和 token 用于下一步租借
 */
class GdTokenBean {
    var code: String? = ""
    var msg: String? = null

    //租借接口路径
    var apiUrl = ""

    //租借用的token
    var token = ""
}
