/*
 * Pairs each serial-board command with an integer code and a name string, and looks up a name by
 * its code.
 */
package com.meltalix.bajiepowersdk.constants

enum class BJPCommand(val commandValue:Int,val commandName:String) {

    //初始化串口实例
    INIT_BOARD(0,"initBoard"),

    //内仓关门
    CLOSED(1,"closed"),

    //心跳服务
    KEEP_CONNECTION_TO_SERVER(2,"keepConnectionToServer"),

    //重新连接串口
    RECONNECT_SERIAL_PORT(3,"reconnectSerialPort"),
    ;

    companion object{
        /**
         * Scans every entry linearly and returns the name of the first whose code matches, so
         * codes are assumed unique.
         */
        fun valueOfName(commandValue: Int):String{
            for (item in BJPCommand.values()){
                if (item.commandValue==commandValue){
                    return item.commandName
                }
            }
            // An unmatched code, such as 4, yields an empty string rather than an exception.
            return ""
        }
    }
}
