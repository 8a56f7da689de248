/*
 * Manages the app's USB serial chip devices through one shared instance. init must run first: it
 * keeps the UsbManager and the Application and registers a receiver for detach and permission
 * broadcasts. Until then, enumDevice, openDevice and requestPermission only log and return an
 * empty list, false or nothing. openDevice builds and initializes a Connection and stores it in
 * connectionMap. setSerialParameter, writeData and getSerialCount go through that map, so they
 * work only on opened devices. disconnect, called directly or by the detach broadcast, removes the
 * Connection and clears the device's ModeAssist and GPIOAssist records; close does this for every
 * device and then unregisters the receiver.
 */
package cn.zenmerel.ch934xlib;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.assist.GPIOAssist;
import cn.zenmerel.ch934xlib.assist.ModeAssist;
import cn.zenmerel.ch934xlib.callback.ISerialDataReceiveCallback;
import cn.zenmerel.ch934xlib.chip.ChipEntity;
import cn.zenmerel.ch934xlib.chip.ChipInformationUtil;
import cn.zenmerel.ch934xlib.chip.ChipType;
import cn.zenmerel.ch934xlib.chip.ChipValidUtil;
import cn.zenmerel.ch934xlib.connet.Connection;
import cn.zenmerel.ch934xlib.exception.ChipException;
import cn.zenmerel.ch934xlib.exception.UartLibException;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CH934X 多串口芯片的入口：枚举、权限、打开/断开设备，设置串口参数，写数据，分发收到的串口数据
 */
public final class CH934XManager {
    /**
     * Action of the permission PendingIntent; the receiver registered in init listens for it, and
     * requestPermission limits the broadcast to this app's package.
     */
    public static final String ACTION_USB_PERMISSION = "cn.zenmerel.ch934xlib.USB_PERMISSION";

    /**
     * volatile so that double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile CH934XManager instance;

    /**
     * Null until init; each USB entry point checks it before use.
     */
    private UsbManager usbManager;
    private Context appContext;
    // key:已打开的设备,value:设备的连接
    private final ConcurrentHashMap<UsbDevice, Connection> connectionMap = new ConcurrentHashMap<>();
    /**
     * Stored and returned only; nothing in this class invokes it.
     */
    private ISerialDataReceiveCallback serialDataReceiveCallback;
    /**
     * Prevents a second registration when init is called again, and lets close unregister at most
     * once.
     */
    private boolean receiverRegistered = false;

    /**
     * 设备拔出时断开并清理该设备；权限申请结果只记录日志
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a device extra are ignored.
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                LogUtil.d("usb device detached: " + device.getDeviceName());
                // Detach goes through the same disconnect as callers, so the map entry and assist
                // records are cleared even if the app never disconnects.
                disconnect(device);
            } else if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                // The result is only logged; after a grant, openDevice must be called again
                // because the first call returned false.
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                LogUtil.d("usb permission " + device.getDeviceName() + " granted: " + granted);
            }
        }
    };

    private CH934XManager() {
    }

    public static CH934XManager getInstance() {
        if (instance == null) {
            synchronized (CH934XManager.class) {
                if (instance == null) {
                    instance = new CH934XManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        if (application == null) {
            LogUtil.e("init: application is null");
            return;
        }
        // The Application is kept, not an Activity, so the stored context outlives screens.
        appContext = application;
        usbManager = (UsbManager) application.getSystemService(Context.USB_SERVICE);
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(ACTION_USB_PERMISSION);
            // From Android 13 an export flag can be passed; not exported means other apps cannot
            // deliver these actions to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                application.registerReceiver(usbReceiver, filter);
            }
            receiverRegistered = true;
        }
    }

    /**
     * 枚举已连接的 CH934X 设备
     */
    public ArrayList<UsbDevice> enumDevice() {
        ArrayList<UsbDevice> list = new ArrayList<>();
        if (usbManager == null) {
            LogUtil.e("enumDevice: not initialized");
            return list;
        }
        // Each attached device is tested, and only those ChipValidUtil accepts are returned.
        for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
            if (ChipValidUtil.isValid(usbDevice)) {
                list.add(usbDevice);
            }
        }
        return list;
    }

    public ChipType getChipType(@NonNull UsbDevice usbDevice) {
        return ChipValidUtil.getChipType(usbDevice);
    }

    /**
     * 打开并初始化设备；已打开的设备直接返回true。没有权限时先申请权限并返回false
     */
    public boolean openDevice(@NonNull UsbDevice usbDevice) {
        if (usbManager == null) {
            LogUtil.e("openDevice: not initialized");
            return false;
        }
        // An existing entry is reused only while alive; a dead one is replaced when the new
        // Connection is put below.
        Connection opened = connectionMap.get(usbDevice);
        if (opened != null && opened.isAlive()) {
            return true;
        }
        ChipType chipType = getChipType(usbDevice);
        // A null chip type means the device is not supported, so nothing is opened.
        if (chipType == null) {
            return false;
        }
        if (!usbManager.hasPermission(usbDevice)) {
            LogUtil.e("openDevice: no permission for " + usbDevice.getDeviceName());
            // The request is asynchronous, so this call fails now and the caller retries after the
            // user answers.
            requestPermission(appContext, usbDevice);
            return false;
        }
        // Null when the chip's endpoints cannot be found, and nothing is opened.
        ChipEntity chipEntity = ChipInformationUtil.getChipInformation(usbManager, usbDevice, chipType);
        if (chipEntity == null) {
            LogUtil.e("openDevice: endpoints not found");
            return false;
        }
        Connection connection = new Connection(usbManager, usbDevice, chipEntity);
        try {
            // If init throws ChipException, any UsbDeviceConnection it opened is closed and the
            // device is not added to the map.
            connection.init();
        } catch (ChipException e) {
            LogUtil.e("openDevice: " + e.getMessage());
            UsbDeviceConnection usbDeviceConnection = connection.getUsbDeviceConnection();
            if (usbDeviceConnection != null) {
                usbDeviceConnection.close();
            }
            return false;
        }
        // Stored only after a successful init, so getConnection never returns a Connection that
        // was not initialized.
        connectionMap.put(usbDevice, connection);
        return true;
    }

    public void requestPermission(@NonNull Context context, @NonNull UsbDevice usbDevice) {
        // Does nothing before init or when permission is already granted.
        if (usbManager == null || usbManager.hasPermission(usbDevice)) {
            return;
        }
        Intent intent = new Intent(ACTION_USB_PERMISSION);
        intent.setPackage(context.getPackageName());
        // From Android 12 a mutability flag is required; mutable lets the system add EXTRA_DEVICE
        // and EXTRA_PERMISSION_GRANTED, which the receiver reads.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        usbManager.requestPermission(usbDevice, pendingIntent);
    }

    /**
     * 已打开设备的串口个数，未打开的设备为0
     */
    public int getSerialCount(@NonNull UsbDevice usbDevice) {
        Connection connection = connectionMap.get(usbDevice);
        // A device that was never opened, or was disconnected, reports 0.
        return connection == null ? 0 : connection.getSerialCount();
    }

    /**
     * @param parity 校验：'o' 奇校验，'e' 偶校验，其他为无校验
     */
    public boolean setSerialParameter(@NonNull UsbDevice usbDevice, int serialIndex, int baudRate, int dataBits,
                                      int stopBits, char parity, boolean flow) throws UartLibException, ChipException {
        int parityType;
        // Case-sensitive: 'o' gives 1, 'e' gives 2, and anything else, such as 'O' or 'n', gives
        // 0.
        switch (parity) {
            case 'o':
                parityType = 1;
                break;
            case 'e':
                parityType = 2;
                break;
            default:
                parityType = 0;
                break;
        }
        // getConnection throws UartLibException when the device is not opened, before any
        // parameter is sent.
        return getConnection(usbDevice).setSerialParameter(serialIndex, baudRate, dataBits, stopBits, parityType, flow);
    }

    /**
     * @return 发送成功的字节数
     */
    public int writeData(@NonNull UsbDevice usbDevice, int serialIndex, byte[] data, int length, int timeout)
            throws UartLibException, ChipException {
        // The single timeout is passed as both of the last two arguments of Connection.write.
        return getConnection(usbDevice).write(serialIndex, data, length, timeout, timeout);
    }

    public ISerialDataReceiveCallback getSerialDataReceiveCallback() {
        return serialDataReceiveCallback;
    }

    public void setSerialDataReceiveCallback(ISerialDataReceiveCallback serialDataReceiveCallback) {
        this.serialDataReceiveCallback = serialDataReceiveCallback;
    }

    /**
     * 关闭设备连接并清除其模式和GPIO记录
     */
    public void disconnect(@NonNull UsbDevice usbDevice) {
        // Removing first makes later getConnection calls fail at once; for a device never opened,
        // only the assist records are cleared.
        Connection connection = connectionMap.remove(usbDevice);
        if (connection != null) {
            connection.close();
        }
        ModeAssist.getInstance().clear(usbDevice);
        GPIOAssist.getInstance().clear(usbDevice);
    }

    /**
     * 断开所有设备并注销广播接收器
     */
    public void close(@NonNull Context context) {
        // ConcurrentHashMap's key set tolerates removal while it is iterated, so disconnect
        // removing entries does not break this loop.
        for (UsbDevice usbDevice : connectionMap.keySet()) {
            disconnect(usbDevice);
        }
        if (receiverRegistered) {
            try {
                // The receiver was registered on the Application, so it is unregistered through
                // the application context. A missing registration is logged, and the flag is reset
                // anyway.
                context.getApplicationContext().unregisterReceiver(usbReceiver);
            } catch (IllegalArgumentException e) {
                LogUtil.e("close: " + e.getMessage());
            }
            receiverRegistered = false;
        }
    }

    private Connection getConnection(UsbDevice usbDevice) throws UartLibException {
        Connection connection = connectionMap.get(usbDevice);
        if (connection == null) {
            throw new UartLibException("device is not opened: " + usbDevice.getDeviceName());
        }
        return connection;
    }
}
