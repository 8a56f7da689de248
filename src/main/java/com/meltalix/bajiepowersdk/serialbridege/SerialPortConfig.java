package com.meltalix.bajiepowersdk.serialbridege;

public class SerialPortConfig {
    public String path;
    public int baudRate;
    public int dataBits;
    public int stopBits;
    public char parity;//校验方式 无校验：n 奇校验：o 偶校验：e

    //Mark or space parity, defaulting to 0
    public int mode;

    /**
     * Defaults to 115200 baud, 8 data bits, 1 stop bit, no parity. The path has no default and
     * must be set.
     */
    public SerialPortConfig()
    {
        baudRate=115200;//波特率
        dataBits=8;//数据位
        stopBits=1;//停止位
        parity='n';
        mode=0;
    }
}
