/*
 * Callback that receives serial bytes together with their USB device and port index.
 */
package cn.zenmerel.ch934xlib.callback;

import android.hardware.usb.UsbDevice;

public interface ISerialDataReceiveCallback {
     void serialPortData(UsbDevice usbDevice, int serialIndex, byte[] data);
}
