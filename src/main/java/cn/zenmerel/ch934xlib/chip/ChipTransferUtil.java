package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import cn.zenmerel.ch934xlib.utils.FormatUtil;
import cn.zenmerel.ch934xlib.utils.LogUtil;

/**
 * Static helpers for vendor commands on the chip. Every transfer here uses a fixed 500 ms timeout.
 */
public class ChipTransferUtil {
    /**
     * 发送数据
     *
     * @param connection:usb连接
     * @param endpoint:运输节点
     * @param request:控制指令
     * @param value                       value
     * @param index                       索引
     * @return -1：端点为空，其他：bulkTransfer的返回值
     */
    public static int cmdOut(UsbDeviceConnection connection, UsbEndpoint endpoint, int request, int value, int index) {
        if (endpoint == null) {
            return -1;
        } else {
            // Each argument is cut to its low 8 bits, so a value of 0x1234 goes out as 0x34. The
            // command is always exactly 3 bytes.
            byte[] data = {(byte) request, (byte) value, (byte) index};
            LogUtil.d("Ctrl Out：" + FormatUtil.bytesToHexString(data, 3));
            // Returns the byte count sent, or a negative value if the transfer fails or times out.
            int cmdLen = connection.bulkTransfer(endpoint, data, 3, 500);
            return cmdLen;
        }
    }

    /**
     * 控制传输In
     *
     * @param connection usb连接
     * @param request    控制指令
     * @param value      value
     * @param index      索引
     * @param buf        缓存区
     * @param len        数据长度
     * @return controlTransfer的返回值
     */
    public static int controlIn(UsbDeviceConnection connection, int request, int value, int index, byte[] buf, int len) {
        // The request type is 0x80 | 0x40 | 0x00 = 0xC0: device-to-host, vendor request, device
        // recipient.
        int cmdLen = connection.controlTransfer(UsbType.USB_DIR_IN | UsbType.USB_TYPE_VENDOR | UsbType.USB_RECIP_DEVICE, request, value, index, buf, len, 500);
        return cmdLen;
    }

    /**
     * 批量传输Out
     *
     * @param connection usb连接
     * @param endpoint   运输节点
     * @param buf        缓存区
     * @return -1：端点为空，其他：bulkTransfer的返回值
     */
    public static int cmdOut(UsbDeviceConnection connection, UsbEndpoint endpoint, byte[] buf) {
        // A null endpoint returns -1 with no transfer, as in the 3-byte overload. The whole buf is
        // sent, so buf must not be null.
        if (endpoint == null) {
            return -1;
        } else {
            LogUtil.d("Ctrl Out：" + FormatUtil.bytesToHexString(buf, buf.length));
            int cmdLen = connection.bulkTransfer(endpoint, buf, buf.length, 500);
            return cmdLen;
        }
    }


    /**
     * 设备请求控制指令
     */
    public static final class UsbCmd {
        //设置串口特殊模式
        public static final int USB_VEN_SET_TYPE = 0x97;

        //读取芯片版本号
        public static final int USB_VEN_READ_VER = 0x96;

        //串口调试读
        public static final int USB_VEN_DEBUG_READ = 0x95;

        //串口调试写
        public static final int USB_VEN_DEBUG_WRITE = 0x9A;

        //复位芯片
        public static final int USB_VEN_CH438_RESET = 0x8B;

        //读取命令
        public static final int USB_VEN_CH438_READ = 0x85;

        //写寄存器命令
        public static final int USB_VEN_CH438_WRITE = 0x8A;

        //读取EEPROM命令
        public static final int USB_VEN_READ_EEPROM = 0x8C;

        //写EEPROM命令
        public static final int USB_VEN_WRITE_EEPROM = 0x8D;


    }

    /**
     * USB功能
     */
    public static final class UsbType {
        public static final int USB_RECIP_DEVICE = 0x00;
        /**
         * 0x02 << 5 = 0x40, which puts the vendor type in bits 5 and 6 of the request type byte.
         */
        public static final int USB_TYPE_VENDOR = (0x02 << 5);
        public static final int USB_DIR_OUT = 0;/* to device */
        public static final int USB_DIR_IN = 0x80;/* to host */
    }
}
