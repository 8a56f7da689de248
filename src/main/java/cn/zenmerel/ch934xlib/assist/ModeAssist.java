/*
 * Records one Mode per serial port index for each USB device, and treats hardware flow control as
 * the HARDFLOW mode rather than as a separate flag. init fills a device's ports with NORMAL. Every
 * later query or set throws UartLibException if the device or index is absent, and clear removes
 * the device. The class is shared through the getInstance singleton.
 */
package cn.zenmerel.ch934xlib.assist;

import android.hardware.usb.UsbDevice;

import cn.zenmerel.ch934xlib.chip.Mode;
import cn.zenmerel.ch934xlib.exception.UartLibException;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.util.HashMap;
import java.util.Locale;

/**
 * mode辅助类，记录每个设备各串口的模式
 *
 */

public class ModeAssist {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ModeAssist modeAssist;
    public static ModeAssist getInstance(){
            if(modeAssist == null){
                synchronized (ModeAssist.class){
                    if(modeAssist == null){
                        modeAssist = new ModeAssist();
                    }
                }
            }
        return modeAssist;
    }

    /**
     * Maps each device to a map from port index to Mode.
     */
    private HashMap<UsbDevice,HashMap<Integer,Mode>> deviceMap = new HashMap<>();

    public void clear(UsbDevice usbDevice){
        deviceMap.remove(usbDevice);
    }

    /**
     * Ports 0 to serialCount-1 all start as NORMAL; for example, 4 gives keys 0 to 3. A device
     * that already exists keeps its current modes.
     */
    public void init(UsbDevice usbDevice,int serialCount){
        if(!deviceMap.containsKey(usbDevice)){
            HashMap<Integer,Mode> map = new HashMap<>();
            int index = 0;
            while (index < serialCount){
                map.put(index,Mode.NORMAL);
                index++;
            }
            deviceMap.put(usbDevice,map);
        }else {
            LogUtil.d("the device already has flow record");
        }
    }

    /**
     * Flow counts as on only when the stored mode is HARDFLOW; every other mode reports false.
     */
    public boolean queryFlow(UsbDevice usbDevice,int index) throws UartLibException{
        if(!deviceMap.containsKey(usbDevice)){
            throw new UartLibException("this device has no flow record");
        }
        HashMap<Integer,Mode> map = deviceMap.get(usbDevice);
        if(map == null || !map.containsKey(index)){
            throw new UartLibException("this device has no flow record about the serial");
        }
        boolean res = map.get(index) == Mode.HARDFLOW;
        LogUtil.d(String.format(Locale.getDefault(),"串口%d当前流控开关状态：%b",index,res));
        return res;
    }

    public Mode queryMode(UsbDevice usbDevice,int index) throws UartLibException {
        if(!deviceMap.containsKey(usbDevice)){
            throw new UartLibException("queryMode: this device has no mode record");
        }
        HashMap<Integer,Mode> map = deviceMap.get(usbDevice);
        if(map == null || !map.containsKey(index)){
            throw new UartLibException("this device has no mode record about the serial");
        }
        Mode mode = map.get(index);
        LogUtil.d(String.format(Locale.getDefault(),"串口%d当前模式：%s",index,mode.getDes()));
        return mode;
    }

    /**
     * Overwrites the whole mode: enabling sets HARDFLOW over any mode, and disabling sets NORMAL
     * even if the port held some other mode.
     */
    public void setFlow(UsbDevice usbDevice,int index,boolean enable) throws UartLibException{
        if(!deviceMap.containsKey(usbDevice)){
            throw new UartLibException("this device has no flow record");
        }
        HashMap<Integer,Mode> map = deviceMap.get(usbDevice);
        if(map == null || !map.containsKey(index)){
            throw new UartLibException("this device has no flow record about the serial");
        }
        Mode mode = enable?Mode.HARDFLOW:Mode.NORMAL;
        map.put(index,mode);
    }

    /**
     * Replaces only indexes that already exist. A null mode is stored as given, and queryMode then
     * throws NullPointerException when it logs that mode.
     */
    public void setMode(UsbDevice usbDevice,int index,Mode mode) throws UartLibException {
        if(!deviceMap.containsKey(usbDevice)){
            throw new UartLibException("setMode: this device has no mode record");
        }
        HashMap<Integer,Mode> map = deviceMap.get(usbDevice);
        if(map == null || !map.containsKey(index)){
            throw new UartLibException("this device has no setMode record about the serial");
        }
        map.put(index,mode);
    }
}
