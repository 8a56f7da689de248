/*
 * Holds what endpoint discovery found for one device: the device, the interface the endpoints came
 * from, the chip type, and four endpoints (bulk in and out, control in and out).
 * ChipInformationUtil fills it through the setters and hands it out only once isValid reports all
 * four endpoints present. ChipInitUtil and ChipParameterUtil then read the control OUT endpoint
 * from it to send their register writes.
 */
package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

/**
 * 用于存放CH934X信息实体类
 */
public class ChipEntity {
    private UsbDevice usbDevice;
    private UsbInterface usbInterface;
    private ChipType chipType;              //所属的芯片
    private UsbEndpoint bulkEpIn;           //输入端点
    private UsbEndpoint bulkEpOut;          //输出端点
    private UsbEndpoint ctrlEpIn;           //控制输入端点
    private UsbEndpoint ctrlEpOut;          //控制输出端点

    public UsbEndpoint getBulkEpIn() {
        return bulkEpIn;
    }

    public UsbEndpoint getBulkEpOut() {
        return bulkEpOut;
    }

    public ChipType getChipType() {
        return chipType;
    }

    public UsbEndpoint getCtrlEpIn() {
        return ctrlEpIn;
    }

    public UsbEndpoint getCtrlEpOut() {
        return ctrlEpOut;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public UsbInterface getUsbInterface() {
        return usbInterface;
    }

    /**
     * Checks only the four endpoints; device, interface and chip type are set after this check
     * passes.
     */
    public boolean isValid() {
        return ((bulkEpIn != null) && (bulkEpOut!=null) && (ctrlEpIn != null) && (ctrlEpOut != null));
    }

    public void setBulkEpIn(UsbEndpoint bulkEpIn) {
        this.bulkEpIn = bulkEpIn;
    }

    public void setBulkEpOut(UsbEndpoint bulkEpOut) {
        this.bulkEpOut = bulkEpOut;
    }

    public void setChipType(ChipType chipType) {
        this.chipType = chipType;
    }

    public void setCtrlEpIn(UsbEndpoint ctrlEpIn) {
        this.ctrlEpIn = ctrlEpIn;
    }

    public void setCtrlEpOut(UsbEndpoint ctrlEpOut) {
        this.ctrlEpOut = ctrlEpOut;
    }

    public void setUsbDevice(UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public void setUsbInterface(UsbInterface usbInterface) {
        this.usbInterface = usbInterface;
    }

    /**
     * Calls getEndpointNumber on all four endpoints, so it expects isValid to be true;
     * ChipInformationUtil logs it only after that check.
     */
    @Override
    public String toString() {
        return ("ChipEntity{" +
                 "chipType=" + chipType +
                ", bulkEpOut=" + bulkEpOut.getEndpointNumber() +
                ", bulkEpIn=" + bulkEpIn.getEndpointNumber() +
                ", ctrlEpOut=" + ctrlEpOut.getEndpointNumber() +
                ", ctrlEpIn=" + ctrlEpIn.getEndpointNumber() +
                '}');
    }
}
