package com.meltalix.bajiebasicsdk.pos

/**
 * The last four states travel with an order id in PosWorkStatus.
 */
enum class PosStatus {

    IDLE,//空闲状态

    CONNECTING,

    CONNECTED,

    DISCONNECTED,

    WAITSWIPECARD,//等待刷卡

    TRADING,//正在交易

    TRADE_SUCCESS,//支付成功

    TRADE_FAILURE,//支付失败


}
