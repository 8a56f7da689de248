/*
 * Splits bytes read from the device into fixed 32-byte frames and passes each frame's payload,
 * tagged with its port 0 to 3, to the registered callback.
 */
package cn.zenmerel.ch934xlib.assist;

import cn.zenmerel.ch934xlib.utils.LogUtil;

public class ReceiveDataAssist {
    private final int frameLength = 32;
    private ISerialDataCallback dataCallback;
    public interface ISerialDataCallback{
        void onSerialData(int comIndex,byte[] data, int dataLen);
    }

    public void setSerialDataCallback(ISerialDataCallback callback){
        this.dataCallback = callback;
    }

    private boolean isValidComNumber(int comNum){
        return comNum >= 0x00 && comNum < 4;
    }

    /**
     * 解析串口输入的数据
     *
     * @param buffer 输入的串值数据
     * @param dataLen 串口输入的数据长度，buffer可能比dataLen长，dataLen后的数据无效
     */
    public void put(byte[] buffer,int dataLen) {
        // Past this check dataLen never exceeds buffer.length, so length equals dataLen; a zero or
        // negative dataLen does nothing.
        if (buffer == null || buffer.length == 0 || buffer.length < dataLen)
            return;
        int length = Math.min(buffer.length, dataLen);
        int remainLength = length;
        int offset = 0;
        while (offset < length){
            if (remainLength < 2) {
                LogUtil.d("无法获取帧信息");
                return;
            }
            // Byte 0 is the header, and masking off bit 2 gives the port; byte 1 is the payload
            // length, and the payload starts at byte 2. For example, header 0x06 gives port 2.
            int comNum = (buffer[offset] & 0xff) & 0xfb;
            int dataLength = (buffer[offset + 1]&0xff);
            if (dataLength != 0 && (buffer[offset] & 0xff)!= 0x00 && isValidComNumber(comNum)) {
                if (dataLength > remainLength - 2) {
                    LogUtil.d("无法获取帧信息");
                    return;
                }
                byte[] realData = new byte[dataLength];
                System.arraycopy(buffer, offset + 2, realData, 0, dataLength);
                if(dataCallback != null){
                    dataCallback.onSerialData(comNum,realData,realData.length);
                }
            } else {
                if(remainLength < frameLength)
                    return;
            }
            offset+= frameLength;
            remainLength = length - offset;
        }
    }
}
