package com.meltalix.bajiepowersdk.socket;

/**
 * Each callback receives the tag of the client instance that raised it, so one listener can serve
 * several sockets.
 */
public interface BJPUpdateSocketCallBack {
    /**
     * 用于回调接收到的socket信息
     * @param tag socket实例标识
     * @param updateMsgArr 接收到的全部信息
     */
    void onReceiveUpdateSocketData(String tag, byte[] updateMsgArr);

    /**
     * 回调定位刷写过程中的关键信息并打印
     * @param tag socket实例标识
     * @param str  要打印的具体内容
     */
    void onPrint(String tag, String str);
}
