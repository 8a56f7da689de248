package com.meltalix.bajiepowersdk.socket;

/**
 * This is the single-connection form of BJPUpdateSocketCallBack, so its callbacks carry no socket
 * tag.
 */
public interface BJKUpdateSocketCallBack {
    /**
     * 用于回调接收到的socket信息
     *
     * @param updateMsgArr 接收到的全部信息
     */
    void onReceiveSocketData(byte[] updateMsgArr);

    /**
     * 回调定位刷写过程中的关键信息并打印
     *
     * @param str 要打印的具体内容
     */
    void onPrint(String str);
}
