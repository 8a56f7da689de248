/*
 * Matches a UsbDevice against the ChipType table by vendor and product ID; one method answers yes
 * or no and the other returns the matching constant.
 */
package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbDevice;

import androidx.annotation.NonNull;

public class ChipValidUtil {
    /**
     * 判断是否是已知设备
     */
    public static boolean isValid(@NonNull UsbDevice usbDevice) {
        // Both IDs must match, and the first ChipType in declaration order that matches wins.
        for (ChipType chipType : ChipType.values()) {
            if (usbDevice.getVendorId() == chipType.getVid() && usbDevice.getProductId() == chipType.getPid()) {
                return true;
            }
        }
        return false;
    }

    public static ChipType getChipType(@NonNull UsbDevice usbDevice) {
        for (ChipType chipType : ChipType.values()) {
            if (usbDevice.getVendorId() == chipType.getVid() && usbDevice.getProductId() == chipType.getPid()) {
                return chipType;
            }
        }
        // Returns null when no constant matches, for the same devices on which isValid returns
        // false, so callers must check before use.
        return null;
    }
}
