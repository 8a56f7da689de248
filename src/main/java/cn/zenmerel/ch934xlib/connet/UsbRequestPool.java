/*
 * Keeps one UsbRequest per USB endpoint, together with the ByteBuffer it reads into, in two maps
 * shared through the single instance. init creates and initializes the request, sizes the buffer
 * to the endpoint's maximum packet size and queues the first read. queue re-arms a read after one
 * has been consumed, and stop cancels and closes the request. getUsbRequest and getBuffer return
 * null for an endpoint that was never initialized, failed to initialize or was stopped.
 */
package cn.zenmerel.ch934xlib.connet;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbRequest;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个端点一个UsbRequest及其绑定的ByteBuffer；读取到的字节数由buffer.position()给出
 */
public class UsbRequestPool implements IUsbRequestPool {

    private static volatile UsbRequestPool usbRequestPool;

    /**
     * Both maps use the same keys: init fills both, stop empties both, and queue acts only when
     * both are present.
     */
    private final ConcurrentHashMap<UsbEndpoint, UsbRequest> requestMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<UsbEndpoint, ByteBuffer> bufferMap = new ConcurrentHashMap<>();

    public static UsbRequestPool getInstance() {
        if (usbRequestPool == null) {
            synchronized (UsbRequestPool.class) {
                if (usbRequestPool == null) {
                    usbRequestPool = new UsbRequestPool();
                }
            }
        }
        return usbRequestPool;
    }

    @Override
    public void init(@NonNull UsbDeviceConnection deviceConnection, @NonNull UsbEndpoint endpoint) {
        // 同一端点重新初始化时先释放旧的request
        stop(endpoint);
        UsbRequest request = new UsbRequest();
        // On failure nothing is stored, so getUsbRequest returns null and queue does nothing for
        // this endpoint.
        if (!request.initialize(deviceConnection, endpoint)) {
            LogUtil.e("UsbRequest initialize fail, endpoint " + endpoint.getEndpointNumber());
            return;
        }
        requestMap.put(endpoint, request);
        // Capacity equals the max packet size; for example, a 64-byte endpoint gets a 64-byte
        // buffer, so one read returns at most 64 bytes.
        bufferMap.put(endpoint, ByteBuffer.allocate(endpoint.getMaxPacketSize()));
        // The first read is queued before init returns, so the endpoint is already reading.
        queue(endpoint);
    }

    @Override
    public UsbRequest getUsbRequest(@NonNull UsbEndpoint endpoint) {
        return requestMap.get(endpoint);
    }

    @Override
    public ByteBuffer getBuffer(@NonNull UsbEndpoint endpoint) {
        return bufferMap.get(endpoint);
    }

    @Override
    public void queue(@NonNull UsbEndpoint endpoint) {
        UsbRequest request = requestMap.get(endpoint);
        ByteBuffer buffer = bufferMap.get(endpoint);
        if (request == null || buffer == null) {
            return;
        }
        // clear resets position to 0 and limit to capacity, so the byte count of the next read
        // starts from zero and the whole buffer is free.
        buffer.clear();
        if (!request.queue(buffer)) {
            LogUtil.e("UsbRequest queue fail, endpoint " + endpoint.getEndpointNumber());
        }
    }

    /**
     * 取消并关闭端点的request，之后该端点不再有读取
     */
    public void stop(@NonNull UsbEndpoint endpoint) {
        // Entries are removed before cancel and close, so from here lookups return null and queue
        // skips the endpoint.
        UsbRequest request = requestMap.remove(endpoint);
        bufferMap.remove(endpoint);
        if (request != null) {
            request.cancel();
            request.close();
        }
    }
}
