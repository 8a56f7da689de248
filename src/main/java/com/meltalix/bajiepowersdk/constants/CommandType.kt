/*
 * Gathers the message command identifiers as string constants, mostly single letters plus a few
 * word-length names such as Extended and ModifyRegisterAPN.
 */
package com.meltalix.bajiepowersdk.constants

/**
 * As an object holding const vals, these are compile-time constants referenced as CommandType.NAME
 * with no instance needed.
 */
object CommandType {

    //充电宝已弹出成功(内仓已打开)
    const val RENT = "B"

    //还结单通知
    const val GIVE_BACK = "H"

    //主动上报状态
    const val INITIATIVE_REPORT_STATUS = "U"

    //检修
    const val MAINTENANCE = "J"

    //被动上报状态
    const val PASSIVE_REPORT_STATUS = "D"

    //充电宝告警
    const val POWER_BANK_ALARM = "E"

    //DTA(G:充电宝已弹出成功DTA)
    const val DTA_G = "G"
    /**
     * DTA_S and DTA_K are further DTA codes alongside DTA_G, each a distinct single letter.
     */
    const val DTA_S = "S"
    const val DTA_K = "K"

    //无结算
    const val NO_CHARGE = "L"

    //重启
    const val RESTART_APP = "R"

    /**
     * A second restart code, O, kept separate from RESTART_APP's R, so both letters count as
     * restart commands.
     */
    const val RESTART_APP1 = "O"

    //拓展
    const val EXTENDED = "Extended"

    //强制心跳上报
    const val MANDATORY_HEARTBEAT = "Q"

    //一般心跳包
    const val NORMAL_HEARTBEAT = "I"

    //取消订单
    const val CANCEL_ORDER = "X"

    //结单
    const val FINISH_ORDER = "W"

    //注册
    const val REGISTER = "Z"

    //修改apn
    const val MODIFY_REGISTER_APN = "ModifyRegisterAPN"

    //授权弹窗(全部关闭内仓后推送)
    const val AUTHORIZATION_POP_UP_ALL = "A"

    //升级固件
    const val UPGRADE_FIRMWARE = "C"
    //升级固件BJP
    const val UPGRADE_FIRMWARE_BJP = "P"
    //升级固件DTA
    const val UPGRADE_FIRMWARE_DTA = "P"

    //特殊心跳
    const val SPECIAL_HEARTBEAT = "T"

    //短心跳
    const val SHORT_HEARTBEAT = "F"

    //通知APP更新二维码
    const val UPDATE_QRCODE = "updateQrCode"

    //后台返回二维码图片，APP保存到本地并返回本地图片路径
    const val GET_QR_CODE = "ScreenDeviceGetQrCode"

    //上传日志命令
    const val UPLOAD_LOG = "Y"

}
