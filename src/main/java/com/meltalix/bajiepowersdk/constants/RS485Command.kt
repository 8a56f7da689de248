/*
 * Pairs each RS485 board command with an integer code and a name, and looks up the name by code.
 */
package com.meltalix.bajiepowersdk.constants

enum class RS485Command(val commandValue:Int,val commandName:String) {

    //初始化串口实例
    INIT_BOARD(0,"initBoard"),

    //查询板子类型
    SEND_ROLL_CALL_ALL(1,"sendRollCallAll"),

    //心跳服务
    KEEP_CONNECTION_TO_SERVER(2,"keepConnectionToServer"),
    ;

    companion object{
        /**
         * Linear scan; the first entry whose code matches supplies the name.
         */
        fun valueOfName(commandValue: Int):String{
            for (item in values()){
                if (item.commandValue==commandValue){
                    return item.commandName
                }
            }
            // Codes other than 0, 1 and 2 return an empty string.
            return ""
        }
    }
}
