/*
 * Pairs each POS card-reader event with an integer code and a name, and looks up the name by code.
 */
package com.meltalix.bajiepowersdk.constants

enum class PosOperateType(val commandValue:Int,val commandName:String) {

    // 刷卡成功
    SWIPE_CARD(1,"swipeCard"),

    // POS已经连接
    POS_CONNECTED(2,"posConnected"),

    // POS断开连接
    POS_DISCONNECT(3,"posDisconnect"),

    // POS重新创建支付意向
    POS_RECREATE_PAYMENT_INTENT(4,"posRecreatePaymentIntent"),

    // POS实例被取消
    POS_CANCELED(5,"posCanceled"),

    // POS读取超时
    POS_CARD_READ_TIMED_OUT(6,"posCardReadTimedOut"),

    // POS读卡异常
    SWIPE_CARD_EXCEPTION(7,"swipeCardException"),

    // POS回传消息
    POS_NOTICE_MESSAGE(8,"posNoticeMessage");

    companion object{
        /**
         * Checks all eight entries in declaration order and returns the first name whose code
         * matches.
         */
        fun valueOfName(commandValue: Int):String{
            for (item in PosOperateType.values()){
                if (item.commandValue==commandValue){
                    return item.commandName
                }
            }
            // Codes start at 1, so 0 or anything above 8 returns an empty string.
            return ""
        }
    }
}
