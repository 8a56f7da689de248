package com.meltalix.bajiepowersdk.utils

/**
 *apn节点信息
 */
class NewAPNModel(
    val name: String,
    val apn: String,
    val type: String,//类型
    val mcc: String,
    val mnc: String,
)
