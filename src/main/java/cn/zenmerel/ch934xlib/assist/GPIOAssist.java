/*
 * Keeps a per-USB-device table of GPIO direction and level for each serial port and pin, plus one
 * GPIO reading that the response parser leaves for a later reader. init must run for a device
 * before any query or set, because those throw UartLibException when the device or the serial/pin
 * key is missing. Setters fetch the stored GPIOStatus through queryGPIOStatus, change it, and
 * store it back. The shared instance comes from getInstance.
 */
package cn.zenmerel.ch934xlib.assist;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.exception.UartLibException;
import cn.zenmerel.ch934xlib.gpio.GPIO_DIR;
import cn.zenmerel.ch934xlib.gpio.GPIO_VALUE;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 此类辅助类用来存储GPIO信息
 *
 */

public class GPIOAssist {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile GPIOAssist gpioAssist;
    /**
     * Latest GPIO word taken from a device response; null means no unread reading is waiting.
     */
    private volatile Short gpiovalin;
    public static GPIOAssist getInstance(){
        if(gpioAssist == null){
            synchronized (GPIOAssist.class){
                if(gpioAssist == null){
                    gpioAssist = new GPIOAssist();
                }
            }
        }
        return gpioAssist;
    }
    /**
     * Outer key is the device and inner key is the string from getKey; entries exist only for
     * pairs created by init.
     */
    private HashMap<UsbDevice,HashMap<String,GPIOStatus>> gpioMap = new HashMap<>();
    /**
     * Fair lock that guards only gpiovalin.
     */
    private Lock gpioLock = new ReentrantLock(true);

    /**
     * Builds the inner key; for example, serial 1 and pin 3 give "GPIO_1_3".
     */
    private String getKey(int serialNum, int gpioNum){
        return String.format(Locale.getDefault(),"GPIO_%d_%d",serialNum,gpioNum);
    }

    /**
     * Returns the stored object itself, so any change a caller makes to it lands in the table at
     * once.
     */
    private GPIOStatus queryGPIOStatus(UsbDevice device, int serialNum, int gpioNum) throws UartLibException{
        if(!gpioMap.containsKey(device)){
            throw new UartLibException("this device has no gpio record");
        }
        HashMap<String,GPIOStatus> map = gpioMap.get(device);
        String key = getKey(serialNum,gpioNum);
        if(map == null || !map.containsKey(key)){
            throw new UartLibException("this device has no gpio record about the serial");
        }
        GPIOStatus status = map.get(key);
        LogUtil.d(String.format(Locale.getDefault(),"串口 %d获取GPIO %d状态：%s",serialNum,gpioNum,status.toString()));
        return status;
    }

    /**
     * Never adds entries: the key must already exist from init, so this can only replace.
     */
    private void setGPIOStatus(UsbDevice device,int serialNum, int gpioNum,@NonNull GPIOStatus status)throws UartLibException{
        if(!gpioMap.containsKey(device)){
            throw new UartLibException("this device has no gpio record");
        }
        HashMap<String,GPIOStatus> map = gpioMap.get(device);
        String key = getKey(serialNum,gpioNum);
        if(map == null || !map.containsKey(key)){
            throw new UartLibException("this device has no gpio record about the serial");
        }
        LogUtil.d(String.format(Locale.getDefault(),"串口 %d设置GPIO %d状态：%s",serialNum,gpioNum,status.toString()));
        map.put(key,status);
        gpioMap.put(device,map);
    }

    /**
     * WriteDataAssist calls this on a GPIO read response, and it overwrites any reading not yet
     * collected.
     */
    public void autoSetGPIOValLin(Short gpiovalin){
        try {
            gpioLock.lock();
            this.gpiovalin = gpiovalin;
        }finally {
            gpioLock.unlock();
        }
    }

    /**
     * After this, every query or set for the device throws until init runs again.
     */
    public void clear(UsbDevice usbDevice){
        gpioMap.remove(usbDevice);
    }
    /**
     * Take-once read: the return value is evaluated before the finally block, so the caller gets
     * the reading and the field is then reset; a second call before the next response returns
     * null.
     */
    public Short getGPIOValLin(){
        try {
            gpioLock.lock();
            return gpiovalin;
        }finally {
            gpiovalin = null;
            gpioLock.unlock();
        }
    }
    /**
     * Creates serialCount × gpioCount entries, each input and low; for example, 2 serials and 3
     * pins give 6 keys. A device that is already present is left as it is, so calling init again
     * never resets its state.
     */
    public void init(UsbDevice usbDevice,int serialCount,int gpioCount){
        if(!gpioMap.containsKey(usbDevice)){
            HashMap<String,GPIOStatus> map = new HashMap<>();
            int serial = 0;
            while (serial < serialCount){
                int gpio = 0;
                while (gpio < gpioCount){
                    map.put(getKey(serial,gpio),new GPIOStatus());
                    gpio++;
                }
                serial++;
            }
            gpioMap.put(usbDevice,map);
        }else {
            LogUtil.d("the device already has flow record");
        }
    }

    public GPIO_DIR queryGPIODir(UsbDevice usbDevice,int serialNum, int gpioNum)throws UartLibException{
        LogUtil.d("queryGPIODir: "+serialNum+"-->"+gpioNum);
        return queryGPIOStatus(usbDevice,serialNum,gpioNum).getDir();
    }

    public GPIO_VALUE queryGPIOValue(UsbDevice usbDevice,int serialNum, int gpioNum)throws UartLibException{
        LogUtil.d("queryGPIOValue: "+gpioNum);
        return queryGPIOStatus(usbDevice,serialNum,gpioNum).getValue();
    }

    /**
     * IN and LOW match the GPIOStatus defaults, so this puts the pin back to its state after init.
     */
    public void restoreToDefault(UsbDevice usbDevice,int serialNum, int gpioNum)throws UartLibException{
        GPIOStatus status = queryGPIOStatus(usbDevice,serialNum,gpioNum);
        status.setDir(GPIO_DIR.IN);
        status.setValue(GPIO_VALUE.LOW);
        setGPIOStatus(usbDevice,serialNum,gpioNum,status);
    }

    public void setGPIODir(UsbDevice usbDevice,int serialNum, int gpioNum, GPIO_DIR dir)throws UartLibException{
        LogUtil.d("setGPIODir: "+gpioNum);
        GPIOStatus status = queryGPIOStatus(usbDevice,serialNum,gpioNum);
        status.setDir(dir);
        setGPIOStatus(usbDevice,serialNum,gpioNum,status);
    }

    public void setGPIOValue(UsbDevice usbDevice,int serialNun, int gpioNum,GPIO_VALUE value)throws UartLibException{
        LogUtil.d("setGPIOValue: "+gpioNum);
        GPIOStatus status = queryGPIOStatus(usbDevice,serialNun,gpioNum);
        status.setValue(value);
        setGPIOStatus(usbDevice,serialNun,gpioNum,status);
    }

    /**
     * Mutable per-pin record; a new one starts as input and low.
     */
    public static class GPIOStatus{
        private GPIO_VALUE value = GPIO_VALUE.LOW;
        private GPIO_DIR dir = GPIO_DIR.IN;

        public GPIO_DIR getDir() {
            return dir;
        }

        public GPIO_VALUE getValue() {
            return value;
        }

        public void setDir(GPIO_DIR dir) {
            this.dir = dir;
        }

        public void setValue(GPIO_VALUE value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "GPIOStatus{" +
                    "value=" + value +
                    ", dir=" + dir +
                    '}';
        }
    }
}
