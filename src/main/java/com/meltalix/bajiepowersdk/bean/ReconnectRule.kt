/*
 * Holds reconnect and update-check settings; each field's unit is given in its comment.
 */
package com.meltalix.bajiepowersdk.bean

data class ReconnectRule(
    val rebootNum: Int,    //运行Pos后自动从后台拉取最新的apk的启动次数
    val posReconnectNum: Int,    //pos断开重试次数
    val posReconnectSecond: Int,    //pos断开等待重连时间间隔（秒）
    val apkNum: Int,    //监测apk版本的间隔（小时）
    val posStatus: Int    //上传pos在线状态的间隔（分钟）
)
