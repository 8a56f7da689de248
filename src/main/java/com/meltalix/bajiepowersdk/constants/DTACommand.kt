/*
 * Pairs each DTA board command with an integer code and a name, and looks up the name by code.
 */
package com.meltalix.bajiepowersdk.constants

enum class DTACommand(val commandValue:Int,val commandName:String) {

    //初始化串口实例
    INIT_BOARD(0,"initBoard"),

    //无载入关内仓
    NO_CARRIER_CLOSE(1,"noCarrierClose"),
    ;

    companion object{
        /**
         * Linear scan over all entries; the first entry with a matching code wins.
         */
        fun valueOfName(commandValue: Int):String{
            for (item in values()){
                if (item.commandValue==commandValue){
                    return item.commandName
                }
            }
            // Codes other than 0 and 1 return an empty string.
            return ""
        }
    }
}
