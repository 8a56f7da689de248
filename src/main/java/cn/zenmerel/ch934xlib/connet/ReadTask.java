/*
 * Loops on one endpoint's queued UsbRequests until stopped and hands the received bytes to a
 * DataCallback, which Connection implements. run sets up UsbRequestPool for the endpoint, blocks
 * on requestWait, finds the completed request's buffer by that request's endpoint, reports the
 * bytes and queues the request again. stop clears the loop flag from another thread and has the
 * pool stop the endpoint.
 */
package cn.zenmerel.ch934xlib.connet;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.chip.ChipType;
import cn.zenmerel.ch934xlib.exception.ChipException;
import cn.zenmerel.ch934xlib.utils.FormatUtil;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.nio.ByteBuffer;

/**
 * 持续监听端点
 */
public class ReadTask implements Runnable {
    private ChipType chipType;
    private UsbEndpoint endpoint;
    /**
     * volatile, so that stop on another thread is seen by the loop in run.
     */
    private volatile boolean flag = false;

    private UsbDeviceConnection deviceConnection;
    private DataCallback dataCallback;
    private Connection connection;

    /**
     * 构造
     *
     * @param deviceConnection
     * @param endpoint
     */
    public ReadTask(@NonNull ChipType chipType, @NonNull UsbDeviceConnection deviceConnection, @NonNull UsbEndpoint endpoint) {
        this.endpoint = endpoint;
        this.deviceConnection = deviceConnection;
        this.chipType = chipType;
    }

    /**
     * 初始化
     */
    public void init() {
        // 设置线程优先级
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
    }

    @Override
    public void run() {
        flag = true;
        // Raises the pool thread's priority, which stays raised on that thread after this task
        // ends.
        init();
        UsbRequest request;
        spLogUtil("读线程开始运行");
        // 让线程池管理请求
        UsbRequestPool.getInstance().init(deviceConnection, endpoint);
        // flag is checked again only after requestWait returns.
        while (flag) {
            spLogUtil("-----read loop-----");
            try {
                // 由于requestWait本身具有阻塞功能，因此此处无需加延时
                request = deviceConnection.requestWait();
            } catch (Exception e) {
                // If requestWait throws, the owning Connection is initialized again and this task
                // returns on success, because init starts new read tasks. If init fails, the loop
                // keeps going.
                e.printStackTrace();
                request = null;
                if (this.connection != null) {
                    try {
                        this.connection.init();
                        return;
                    } catch (ChipException ee) {
                        ee.printStackTrace();

                    }
                }
            }
            // Every non-null request that has a buffer is queued again after handling, so its
            // endpoint keeps receiving.
            if (request != null) {
                spLogUtil("request返回数据");
                //检验获得的request是不是我们所需要的
                if (request.equals(UsbRequestPool.getInstance().getUsbRequest(endpoint))) {
                } else {
                    spLogUtil("该request属于其他端点");
                }
                // requestWait returns a request completed on any endpoint of the shared
                // connection, so the buffer is found by the request's own endpoint, not this
                // task's.
                UsbEndpoint ep = request.getEndpoint();
                spLogUtil("该request属于端点:" + request.getEndpoint().getEndpointNumber());
                // 获取request中的缓冲区
                ByteBuffer buffer = UsbRequestPool.getInstance().getBuffer(ep);
                if (buffer == null) {
                    LogUtil.d("该request的缓冲区不存在");
                    continue;
                }
                // 获取当前缓冲区读到的字节个数
                int readCount = buffer.position();
                spLogUtil("readCount " + readCount);
                // 从缓冲区中获取字节数组
                byte[] buf = buffer.array();
                // 判断是否读到了数据
                if (readCount > 0) {
                    spLogUtil("read value: " + FormatUtil.bytesToHexString(buf, readCount));
                    // The callback gets the whole backing array plus readCount, and only the first
                    // readCount bytes are meaningful.
                    if (dataCallback != null) {
                        dataCallback.onData(ep, buf, readCount);
                    }
                } else if (readCount < 0) {
                    spLogUtil("read error: " + readCount);
                }
                // 队列化request
                UsbRequestPool.getInstance().queue(ep);
            } else {
                spLogUtil("get null request");

            }
        }
        spLogUtil("读线程结束运行");
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * 设置数据回调的接口
     *
     * @param dataCallback
     */
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void spLogUtil(String msg) {
    }

    /**
     * 停止线程
     */
    public void stop() {
        // Connection.close calls this. The loop exits after its current requestWait returns.
        flag = false;
        UsbRequestPool.getInstance().stop(endpoint);
    }

    /**
     * 用于回调读到数据
     */
    public interface DataCallback {
        void onData(UsbEndpoint endpoint, byte[] rawData, int dataLen);
    }
}
