package cn.zenmerel.ch934xlib.connet;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * UsbRequest池
 */
public interface IUsbRequestPool {
    /**
     * 初始化
     *
     * @param deviceConnection:设备连接
     * @param endpoint:端点
     */
    void init(@NonNull UsbDeviceConnection deviceConnection, @NonNull UsbEndpoint endpoint);

    /**
     * 获取UsbRequest
     *
     * @param endpoint:端点
     * @return UsbRequest
     */
    UsbRequest getUsbRequest(@NonNull UsbEndpoint endpoint);

    /**
     * 获取绑定好的ByteBuffer
     *
     * @param endpoint:端点
     * @return ByteBuffer
     */
    ByteBuffer getBuffer(@NonNull UsbEndpoint endpoint);

    /**
     * 置于一个队列中
     *
     * @param endpoint:端点
     */
    void queue(@NonNull UsbEndpoint endpoint);
}
