/*
 * Reads the chip's capabilities and puts each serial port's registers into a starting state, both
 * through ChipTransferUtil over the USB connection. getChipFeature issues one control-in request
 * and decodes its second byte. initChip writes four registers per port through the control OUT
 * endpoint and stops at the first failed write. Ports written before a failure keep their new
 * values.
 */
package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbDeviceConnection;

import androidx.annotation.NonNull;

public class ChipInitUtil {

    private static byte VENDOR_WRITE_REG_TYPE = (byte)0xC0;

    /**
     * Register offsets within one port's block; a register's address is port * 16 + 8 + offset, so
     * port 2's MCR is 2 * 16 + 8 + 4 = 44.
     */
    private static byte  REG_IER = 0x1;
    private static byte  REG_IIR = 0x2;
    private static byte  REG_LCR = 0x3;
    private static byte  REG_MCR = 0x4;
    private static byte  REG_MSR = 0x6;
    /**
     * 获取芯片最大支持串口数和是否支持9线
     */
    public static ChipFeature getChipFeature (@NonNull UsbDeviceConnection usbDeviceConnection) {
        // Only byte 1 of the four-byte reply is decoded; a negative transfer result gives null.
        byte[] chipFeatureBuf = new byte[4];
        // 获取芯片特性
        if (ChipTransferUtil.controlIn(usbDeviceConnection, 0x96, 0x00, 0x00, chipFeatureBuf, chipFeatureBuf.length) < 0) {
            return null;
        }
        ChipFeature chipFeature = new ChipFeature();
        // For example, a byte of 0x44 gives a serial count of 4 and, since bit 0x40 is set,
        // nine-line support.
        chipFeature.setSerialCount(chipFeatureBuf[1] & 0x3F);
        if ((chipFeatureBuf[1] & 0x40) != 0){
            chipFeature.setSupportMode9Line(true);
        }else {
            chipFeature.setSupportMode9Line(false);
        }
        return chipFeature;
    }

    public static boolean initChip(@NonNull ChipEntity chipEntity, @NonNull UsbDeviceConnection usbDeviceConnection,  int serialNums,  boolean normalModeInterruptEnable) {

        // Any other count, including 0, returns false before anything is written.
        if ((serialNums != 4 ) && (serialNums != 2)){
            return false;
        }

        int i = 0;
        for (i = 0; i < serialNums; i++){
            if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(),VENDOR_WRITE_REG_TYPE, i * 16 + 8 + REG_IIR, 0x87) < 0){
                return false;
            }
            // 0x3 is the same LCR value that setGeneralBaudRate builds for 8 data bits.
            if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(), VENDOR_WRITE_REG_TYPE, i * 16 + 8 + REG_LCR, 0x3) < 0){
                return false;
            }

            // The two IER values differ only in bit 0x8, which is set when
            // normalModeInterruptEnable is true.
            if (normalModeInterruptEnable){
                if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(), VENDOR_WRITE_REG_TYPE, i * 16 + 8 + REG_IER, 0xF) < 0){
                    return false;
                }
            }else {
                if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(),VENDOR_WRITE_REG_TYPE, i * 16 + 8 + REG_IER, 0x7) < 0){
                    return false;
                }
            }

            if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut() , VENDOR_WRITE_REG_TYPE, i * 16 + 8 + REG_MCR, 0x8) < 0){
                return false;
            }
        }
        return true;
    }
}
