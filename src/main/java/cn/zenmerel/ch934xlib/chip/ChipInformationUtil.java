/*
 * Scans a USB device's interfaces for the CH934X endpoint layout and packs the result into a
 * ChipEntity. Endpoint number 1 is taken as the control pair and endpoint number 2 as the bulk
 * pair, each split by direction. The first interface after which all four endpoints are known
 * becomes the entity's interface. Only ChipType.CH934X is recognised; for any other type, or when
 * no interface completes the set, the result is null.
 */
package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.utils.LogUtil;

/**
 * 用于枚举端点
 */
public class ChipInformationUtil {

    /**
     * 查询到CH934X的端点信息
     * @param usbDevice 当前的usb设备
     * @return ChipEntity  ch934X的实体信息
     */
    private  static ChipEntity getChannelOnCH934X(@NonNull UsbDevice usbDevice) {
        UsbInterface usbInterface;
        UsbEndpoint usbEndpoint;
        // A single entity is shared across every interface, so endpoints found on an earlier
        // interface stay set while later interfaces are scanned.
        ChipEntity chipEntity = new ChipEntity();
        int interfaceCount = usbDevice.getInterfaceCount();
        for (int j = 0; j < interfaceCount; j++) {
            usbInterface = usbDevice.getInterface(j);
            int endpointCount = usbInterface.getEndpointCount();
            for (int i = 0; i < endpointCount; i++) {

                usbEndpoint = usbInterface.getEndpoint(i);
                // Any endpoint number other than 1 or 2 is ignored.
                if (usbEndpoint.getEndpointNumber() == (byte)0x1) {  //判断控制端点EP1
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        chipEntity.setCtrlEpIn(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        chipEntity.setCtrlEpOut(usbEndpoint);
                    }
                } else if (usbEndpoint.getEndpointNumber() == (byte)0x2) {  //判断数据端点EP2
                    if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        chipEntity.setBulkEpIn(usbEndpoint);
                    } else if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                        chipEntity.setBulkEpOut(usbEndpoint);
                    }
                }
            }

            // Checked after each interface, so the interface recorded is the one on which the set
            // became complete, even if some endpoints came from earlier interfaces.
            if (chipEntity.isValid()) {
                chipEntity.setChipType(ChipType.CH934X);
                chipEntity.setUsbInterface(usbInterface);
                chipEntity.setUsbDevice(usbDevice);
                return chipEntity;
            }
        }
        // Reached when no interface completes the four endpoints, for example a device with only
        // endpoint 2.
        return null;
    }

    /**
     * 获取到芯片信息
     * @param usbManager usb管理器
     * @param usbDevice  当前的usb设备
     * @param chipType  当前的芯片类型
     * @return ChipEntity 当前的芯片实体信息
     */
    public static ChipEntity getChipInformation(@NonNull UsbManager usbManager, @NonNull UsbDevice usbDevice,  @NonNull ChipType chipType){
        ChipEntity chipEntity = null;
        // Any other chip type skips detection and returns null.
        if (chipType == ChipType.CH934X){
            chipEntity = getChannelOnCH934X(usbDevice);
            if (chipEntity != null) {
                LogUtil.d("get chip info: " + chipEntity.toString());
            }
        }
        return chipEntity;
    }
}
