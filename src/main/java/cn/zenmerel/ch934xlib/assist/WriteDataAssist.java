/*
 * Tracks, for each port index, whether the device's send buffer is empty, so a writer can wait
 * before sending. It also parses device responses that mark a port ready or that carry a GPIO
 * reading for GPIOAssist. After close, queryState reports false and setState ignores calls.
 */
package cn.zenmerel.ch934xlib.assist;

import cn.zenmerel.ch934xlib.utils.FormatUtil;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 向串口写数据时一些准备工作
 *
 */

public class WriteDataAssist {

    private HashMap<Integer,Boolean> flagMap = new HashMap<>();
    private final Lock lock = new ReentrantLock(true);
    private boolean queryState(int index){
        try {
            lock.lock();
            return flagMap != null && flagMap.containsKey(index) && flagMap.get(index);
        }finally {
            lock.unlock();
        }
    }

    public void close(){
        try {
            lock.lock();
            this.flagMap.clear();
            this.flagMap = null;
        }finally {
            lock.unlock();
        }
    }

    /**
     * Checks once per millisecond, at most time times; for example, 100 gives up to 100 checks. An
     * interrupt is printed and polling goes on, and the thread's interrupt status is left cleared.
     */
    public boolean waitReady(final int index,long time){
        while (time-- > 0){
            if(queryState(index)){
                return true;
            }
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Seeds ports 0 to number-1 as ready.
     */
    public void init(int number){
        int i = 0;
        while (i < number){
            flagMap.put(i,true);
            i++;
        }
    }

    public void setState(int index, boolean flag){
        try {
            lock.lock();
            if(flagMap == null || !flagMap.containsKey(index))
                return;
            LogUtil.d(String.format(Locale.getDefault(),"设置串口%d发送缓冲区空标志：%b",index,flag));
            flagMap.put(index,flag);
        }finally {
            lock.unlock();
        }
    }

    /**
     * 解析设备响应：只处理第一帧，GPIO响应或发送缓冲区空标志
     */
    public void setState(byte[] content,int length){
        if ((content == null) || (content.length < 0) || (content.length < length))
            return;
        if (Math.min(content.length, length) < 2) {
            LogUtil.d("response is too short");
            return;
        }
        // The body runs only at offset 0, so only the first frame is read. The low nibble of byte
        // 0 is the device port, and ports 4 to 7 map to 0 to 3.
        for (int contentOffset = 0; contentOffset < 1; contentOffset++) {
            int comNum = content[contentOffset]&0x0f;
            int byteCode = content[contentOffset+1];
            // A signed byte from -0x69 to -0x65 (0x97 to 0x9B unsigned) marks a GPIO response.
            // Only -0x65 carries a value, little-endian in bytes 2 and 3; for example, 0x34 then
            // 0x12 gives 0x1234.
            if(byteCode >= -0x69 && byteCode <= -0x65){
                LogUtil.d("receive gpio response: "+ FormatUtil.bytesToHexString(content,length));
                if (comNum >= 4 && comNum < 8){
                    comNum -= 4;
                    LogUtil.d("portnum is "+comNum);
                    if (byteCode == -0x65){
                        short gpio = (short) ((content[contentOffset+3]&0xff) << 8|(content[contentOffset+2]&0xff));
                        GPIOAssist.getInstance().autoSetGPIOValLin(gpio);
                        LogUtil.d("response get gpio value "+gpio);
                    }
                }
                contentOffset+=4;
            }else if((byteCode&0x0f) == 2){
                if(comNum < 4 || comNum >= 8){
                    return;
                }
                comNum -= 4;
                LogUtil.d("receive empty flag: "+comNum);
                setState(comNum,true);
                return;
            }
        }
    }
}
