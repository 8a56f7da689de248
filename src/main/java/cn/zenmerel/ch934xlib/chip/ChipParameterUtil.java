/*
 * Configures the chip's UART ports and GPIO pins by writing vendor commands to the control OUT
 * endpoint. ModeAssist and GPIOAssist hold a cached copy of each port's mode and each pin's
 * direction and value. The public setters check a request against that cache, then rebuild the
 * whole register from cached bits plus the new one. Only after the device write succeeds do they
 * update the cache. GPIO pins are grouped three per serial port (pin / 3), and the methods use the
 * serialIndex parameter as the count of ports or pins allowed. A baud setup writes the prescaler,
 * then the divisor, then the LCR, then the flow mode.
 */
package cn.zenmerel.ch934xlib.chip;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import androidx.annotation.NonNull;

import cn.zenmerel.ch934xlib.assist.GPIOAssist;
import cn.zenmerel.ch934xlib.assist.ModeAssist;
import cn.zenmerel.ch934xlib.exception.UartLibException;
import cn.zenmerel.ch934xlib.gpio.GPIO_DIR;
import cn.zenmerel.ch934xlib.gpio.GPIO_VALUE;
import cn.zenmerel.ch934xlib.utils.LogUtil;

import java.util.Arrays;
import java.util.Locale;

public class ChipParameterUtil {

    public static final byte REG_IIR_THR        = 2;
    private static final byte REG_MCR            = 4;

    private static final byte VENDOR_SET_TYPE            = 0x20;
    private static final byte VENDOR_WRITE_REG_TYPE      = (byte)0xC0;
    private static final byte VENDOR_WRITE_BIT_TYPE      = (byte)0x80;
    private static final byte VENDOR_WRITE_BIT_EXT_TYPE  = (byte)0x90;

    public static final byte MODE_NORMAL     = 0;
    public static final byte MODE_GPIO       = 2;
    public static final byte MODE_HARDFLOW   = 3;

    public static final byte PORT_OFFSET            = 4;
    public static final byte MAXGPIO                = 12;
    /**
     * These register selectors go in byte 1 of the four-byte GPIO and mode commands; byte 0 is
     * (chipIndex - 112) + 4, which for chipIndex 0 is (byte)-108, i.e. 0x94.
     */
    public static final byte REG_GPIO_OUT           = (byte)0x99;
    public static final byte REG_GPIO_IN            = (byte)0x9B;
    public static final byte REG_GPIO_DIR           = (byte)0x98;
    public static final byte REG_UART_MODE          = (byte)0x97;
    private static final byte GPIO_HIGH             = (byte)1;
    private static final byte GPIO_LOW              = (byte)0;
    private static final byte GPIO_DIR_IN           = (byte)0;
    private static final byte GPIO_DIR_OUT          = (byte)1;

    /**
     * Computes round(freq / 16 / baudRate) by scaling by 10 and inspecting the last digit. For
     * 1843200 Hz at 4000 baud, 18432000 / 16 / 4000 = 288, the digit 8 rounds 28 up to 29, and the
     * result is {29, 0}. Byte 0 is the low divisor byte and byte 1 the high byte. A rate of
     * 2000000 is fixed at divisor 2. A negative rate or one above 12000000 gives null. Zero is
     * replaced with 9600 by setGeneralBaudRate before this call.
     */
    private static byte[] FastSetBaudRate(int freq, int baudRate) {
        int divisor;
        int iResult;
        int timer;
        int tmp;
        byte[] divisorBytes = new byte[2];

        if (baudRate < 0 || baudRate > 12000000) {
            return null;
        }
        if(baudRate == 2000000){
            divisor = 2;
            iResult = 0;
        } else {
            timer = freq * 10/16/baudRate;
            tmp = timer %10;
            timer /= 10;
            if (tmp >= 5) {
                timer++;
            }
            divisor = timer;
            iResult = timer;
        }

        divisorBytes[0] = (byte) divisor;
        divisorBytes[1] = (byte) (iResult >> 8);

        return divisorBytes;
    }

    public static boolean getGPIOValue(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int serialIndex, long timeout) throws UartLibException {
        Short gpioValue = null;
        int i;
        // Reads as chip 0; null means the request failed, the thread was interrupted, or no value
        // arrived within the timeout.
        gpioValue = getGPIOValueReal(usbDevice, usbDeviceConnection, ctrlEpOut, 0, serialIndex, timeout);
        if (gpioValue != null){
            // Stores bit i of the returned mask in the cache for pin i under port i / 3. For
            // example, 0x05 with six pins marks pins 0 and 2 HIGH and pins 1, 3, 4 and 5 LOW, with
            // pins 3 to 5 stored under port 1.
            for (i = 0; i < serialIndex; i++){
                LogUtil.d("GPIO VALUE-->"+ gpioValue);
                GPIO_VALUE gpioValueTemp;
                int serialIndexTemp = i / 3;
                if ((gpioValue & (1 << i)) != 0){
                    gpioValueTemp = GPIO_VALUE.HIGH;
                }else {
                    gpioValueTemp = GPIO_VALUE.LOW;
                }
                GPIOAssist.getInstance().setGPIOValue(usbDevice, serialIndexTemp, i, gpioValueTemp);
            }
            return true;
        }else {
            LogUtil.d("get GPIO value fail!");
            return false;
        }
    }

    private static Short getGPIOValueReal(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int chipIndex, int serialIndex, long timeout) throws UartLibException {
        byte[] buf = new byte[4];
        int i;
        short gpioDir = 0;
        Short gpioValue;
        // Bit i of the mask is pin i's cached direction value, sent along with the read request.
        for (i = 0; i < serialIndex; i++){
            int serialIndexTemp = i / 3;
            gpioDir |=  GPIOAssist.getInstance().queryGPIODir(usbDevice, serialIndexTemp, i).getValue() << i;
        }

        buf[0] = (byte)((chipIndex - 112) + 0x4);
        buf[1] = REG_GPIO_IN;
        buf[2] = (byte)(gpioDir & 0xFF);
        buf[3] = (byte)((gpioDir >> 8) & 0xFF);
        if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, buf) < 0){
            return null;
        }
        // Polls GPIOAssist.getGPIOValLin once per millisecond, up to timeout times, and returns
        // the first non-null value; a timeout of 0 or less returns null straight after the
        // request.
        for (i = 0; i < timeout; i++){
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
            gpioValue = GPIOAssist.getInstance().getGPIOValLin();
            if (gpioValue != null){
                return gpioValue;
            }
        }
        return null;
    }

    /**
     * Answers from the cache only, without any USB traffic. The checks run in this order: index
     * below the pin count, port in GPIO mode, pin set to IN. The mode and direction lookups run
     * before the range check, so they see the index unchecked.
     */
    public static GPIO_VALUE queryGPIOValueFromCache(UsbDevice usbDevice, int gpioIndex, int serialIndex) throws UartLibException {
        int serialIndexTemp = gpioIndex / 3;
        Mode serialMode = ModeAssist.getInstance().queryMode(usbDevice, serialIndexTemp);
        GPIO_DIR gpioDirTemp = GPIOAssist.getInstance().queryGPIODir(usbDevice, serialIndexTemp, gpioIndex);

        if (gpioIndex >= serialIndex) {
            throw new UartLibException("gpioNumber is invalid");
        }

        if (serialMode != Mode.GPIO){
            throw new UartLibException("serial "+ serialIndexTemp +" is not in GPIO mode");
        }

        if (gpioDirTemp != GPIO_DIR.IN){
            throw new UartLibException(String.format(Locale.getDefault(), "the direction of GPIO %d (serial %d) is not IN", gpioIndex, serialIndexTemp));
        }
        return GPIOAssist.getInstance().queryGPIOValue(usbDevice, serialIndexTemp, gpioIndex);
    }

    /**
     * Maps true to HARDFLOW and false to NORMAL on chip 0; it writes the device only, and
     * setGeneralBaudRate records the flow setting in ModeAssist afterwards.
     */
    public static boolean setFlowEnabled(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int serialNumber, boolean flowEnable, int serialIndex) {
        Mode modeTemp;
        if (flowEnable){
            modeTemp = Mode.HARDFLOW;
        }else {
            modeTemp = Mode.NORMAL;
        }
        return setUARTMode(usbDevice, usbDeviceConnection, ctrlEpOut, 0, (byte)serialNumber, modeTemp, serialIndex);
    }


    /**
     * Requires the pin's port to be in GPIO mode but accepts any current direction. A new IN
     * direction also caches the pin's value as HIGH, which setGPIOValueReal later folds into
     * output writes.
     */
    public static boolean setGPIODir(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int gpioIndex, @NonNull GPIO_DIR gpioDir, int serialIndex) throws UartLibException {
        boolean isValid = true;
        int serialIndexTemp = gpioIndex / 3;
        Mode serialMode = ModeAssist.getInstance().queryMode(usbDevice, serialIndexTemp);

        if (gpioIndex >= serialIndex) {
            throw new UartLibException("gpioNumber is invalid");
        }

        if (serialMode != Mode.GPIO){
            throw new UartLibException("serial "+ serialIndexTemp +" is not in GPIO mode");
        }

        isValid = setGPIODirReal(usbDevice, usbDeviceConnection, ctrlEpOut,0, serialIndexTemp, gpioIndex, gpioDir.getValue(), serialIndex);
        if (isValid){
            GPIOAssist.getInstance().setGPIODir(usbDevice, serialIndexTemp, gpioIndex, gpioDir);
            if (gpioDir == GPIO_DIR.IN){
                GPIOAssist.getInstance().setGPIOValue(usbDevice, serialIndexTemp, gpioIndex, GPIO_VALUE.HIGH);
            }
        }
        return isValid;
    }

    /**
     * The pin count is serialNum; every other pin's bit comes from the cache and the target pin's
     * bit from gpioDir. For example, cached others of 0b000010 and direction value 1 for pin 4
     * give 0x12 in byte 2 and 0 in byte 3. A failed cache lookup returns false without writing.
     */
    private static boolean setGPIODirReal(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int chipIndex, int serialIndex, int gpioIndex, byte gpioDir, int serialNum) {
        byte[] buf = new byte[4];
        int i;
        short gpioDirAll = 0;
        boolean isValid = false;

        for (i = 0; i < serialNum; i++){
            if (i == gpioIndex){
                continue;
            }

            int serialIndexTemp = i / 3;
            try {
                gpioDirAll |= GPIOAssist.getInstance().queryGPIODir(usbDevice, serialIndexTemp, i).getValue() << i;
            } catch (UartLibException e) {
                LogUtil.d(e.getMessage());
                return false;
            }
        }
        gpioDirAll |= (gpioDir << gpioIndex);

        buf[0] =(byte)((chipIndex - 112) + 0x4);
        buf[1] = REG_GPIO_DIR;

        buf[2] = (byte)(gpioDirAll & 0xFF);
        buf[3] = (byte)((gpioDirAll >> 8) & 0xFF);
        if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, buf) >= 0) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Switching to GPIO or back to NORMAL is refused for a port in HARDFLOW mode. The mode is
     * looked up before the range check on serialNumber.
     */
    public static boolean setGPIOEnabled(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int serialNumber, boolean enable, int serialIndex) throws UartLibException {
        boolean result;
        Mode mode;
        if (enable){
            mode = Mode.GPIO;
        }else {
            mode = Mode.NORMAL;
        }

        Mode serialMode = ModeAssist.getInstance().queryMode(usbDevice, serialNumber);
        if (serialNumber >= serialIndex) {
            throw new UartLibException("serialNumber is invalid");
        }

        if (serialMode == Mode.HARDFLOW){
            throw new UartLibException("serial "+ serialNumber+ "is in HARDFLOW mode");
        }

        result =  setUARTMode(usbDevice,usbDeviceConnection,ctrlEpOut,0, (byte)serialNumber, mode, serialIndex);
        if (result){
            ModeAssist.getInstance().setMode(usbDevice, serialNumber, mode);
            // Leaving GPIO mode resets the port's three pins in the cache to IN and LOW; port 2
            // covers pins 6, 7 and 8.
            if (mode == Mode.NORMAL){
                int i;
                int startIndex = serialNumber * 3;
                for (i = startIndex ; i < startIndex+3; i++){
                    GPIOAssist.getInstance().setGPIODir(usbDevice, serialNumber, i, GPIO_DIR.IN);
                    GPIOAssist.getInstance().setGPIOValue(usbDevice, serialNumber, i, GPIO_VALUE.LOW);
                }
            }
        }
        return result;
    }

    /**
     * Requires an index below the pin count, a port in GPIO mode and a pin set to OUT, in that
     * order. The cache is updated only if the write succeeds.
     */
    public static boolean setGPIOValue(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int gpioIndex, @NonNull GPIO_VALUE gpioValue, int serialIndex) throws UartLibException {
        boolean isValid;
        int serialIndexTemp = gpioIndex / 3;
        Mode serialMode = ModeAssist.getInstance().queryMode(usbDevice, serialIndexTemp);
        GPIO_DIR gpioDirTemp = GPIOAssist.getInstance().queryGPIODir(usbDevice, serialIndexTemp, gpioIndex);

        if (gpioIndex >= serialIndex) {
            throw new UartLibException("gpioNumber is invalid");
        }

        if (serialMode != Mode.GPIO){
            throw new UartLibException("serial "+ serialIndexTemp +" is not in GPIO mode");
        }

        if (gpioDirTemp != GPIO_DIR.OUT){
            throw new UartLibException(String.format(Locale.getDefault(), "the direction of GPIO %d (serial %d) is not OUT", gpioIndex, serialIndexTemp));
        }

        isValid = setGPIOValueReal(usbDevice, usbDeviceConnection, ctrlEpOut, 0, serialIndexTemp, gpioIndex, gpioValue.getValue(), serialIndex);

        if (isValid){
            GPIOAssist.getInstance().setGPIOValue(usbDevice, serialIndexTemp, gpioIndex, gpioValue);
        }
        return isValid;
    }

    /**
     * Builds the whole output register from cached values of every other pin, including input
     * pins, which setGPIODir caches as HIGH. The target pin's bit comes from gpioValue, and the
     * result is sent as a low byte and a high byte. A failed cache lookup returns false without
     * writing.
     */
    private static boolean setGPIOValueReal(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int chipIndex, int serialIndex, int gpioIndex, byte gpioValue, int serialNum) {
        byte[] buf = new byte[4];
        int i;
        short gpioValueAll = 0;
        boolean isValid = false;

        for (i = 0; i < serialNum; i++){
            if (i == gpioIndex){
                continue;
            }
            int serialIndexTemp = i / 3;
            try {
                gpioValueAll |= GPIOAssist.getInstance().queryGPIOValue(usbDevice, serialIndexTemp, i).getValue() << i;
            } catch (UartLibException e) {
                LogUtil.d(e.getMessage());
                return false;
            }
        }
        gpioValueAll |= (gpioValue << gpioIndex);
        buf[0] = (byte)((chipIndex - 112) + 0x4);
        buf[1] = REG_GPIO_OUT;
        buf[2] = (byte)(gpioValueAll & 0xFF);
        buf[3] = (byte)((gpioValueAll >> 8)&0xFF);
        if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, buf) >= 0) {
            isValid = true;
        }
        return isValid;
    }


    /**
     * A rate of 0 becomes 9600. Rates above 115200 use the 44236800 clock with prescaler 1, and
     * all others use 1843200 with prescaler 0. Four writes follow: the prescaler bit write, the
     * divisor and mode-byte command, the LCR, and the flow mode. Each failure returns false,
     * leaving the earlier writes on the device. An out-of-range rate fails before any write.
     */
    public static boolean setGeneralBaudRate(@NonNull UsbDevice usbDevice, @NonNull UsbDeviceConnection usbDeviceConnection, int uartIndex, int baudRate,
                                      int dataBits, int stopBits, int parity, boolean setFlow, @NonNull ChipEntity chipEntity, int serialIndex) {
        byte[] baudRateArr;
        byte dlm, dll, baudRateMode, prescaler;
        byte lcr = 0;
        int freq;
        LogUtil.d("set baudRate");
        if (baudRate == 0){
            baudRate = 9600;
        }

        if (baudRate > 115200) {
            freq = 44236800;
            prescaler = 1;
        }else {
            freq = 1843200;
            prescaler = 0;
        }

        baudRateArr = FastSetBaudRate(freq, baudRate);
        if (baudRateArr == null) {
            return false;
        }

        dll = baudRateArr[0];
        dlm = baudRateArr[1];
        // Only these exact rates get a non-zero mode byte; every other rate sends 0.
        switch (baudRate){
            case 12000000:
                baudRateMode = 0x06;
                break;
            case 3000000:
                baudRateMode = 0x05;
                break;
            case 1500000:
                baudRateMode = 0x04;
                break;
            case 1000000:
                baudRateMode = 0x03;
                break;
            case 500000:
                baudRateMode = 0x02;
                break;
            case 250000:
                baudRateMode = 0x01;
                break;
            default:
                baudRateMode = 0x00;
                break;
        }
        // Only stopBits == 2 and parity == 1 set bits; other values leave them clear.
        if (stopBits == 2) {
            lcr |= 0x04;
        }
        if (parity == 1){
            lcr |= 0x08;
        }

        // Data bits 5 to 8 map to 0 to 3, and any other value falls back to 8 bits. For example, 7
        // data bits, 2 stop bits and parity 1 give 0x02 | 0x04 | 0x08 = 0x0E.
        switch (dataBits){
            case 5:
                lcr |= 0x00;
                break;
            case 6:
                lcr |= 0x01;
                break;
            case 7:
                lcr |= 0x02;
                break;
            case 8:
                lcr |= 0x03;
                break;
            default:
                lcr |= 0x03;
                break;
        }

        if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(), VENDOR_WRITE_BIT_TYPE, uartIndex * 16 + 8 + 0x1, 0x50 + prescaler) < 0){
            return false;
        }

        // Six-byte command: type, the port's LCR address (port 1 gives 27), the low and high
        // divisor bytes, the mode byte, and a zero.
        byte[] bytes = new byte[6];
        Arrays.fill(bytes, (byte) 0);
        bytes[0] = VENDOR_SET_TYPE;
        bytes[1] = (byte)(uartIndex * 16 + 8 + 0x3);
        bytes[2] = dll;
        bytes[3] = dlm;
        bytes[4] = baudRateMode;
        if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(), bytes) < 0){
            return false;
        }
        bytes = new byte[3];
        bytes[0] = VENDOR_WRITE_REG_TYPE;
        bytes[1] = (byte)(uartIndex * 16 + 8 + 0x3);
        bytes[2] = lcr;
        if (ChipTransferUtil.cmdOut(usbDeviceConnection, chipEntity.getCtrlEpOut(), bytes) < 0){
            return false;
        }

        if (!setFlowEnabled(usbDevice, usbDeviceConnection, chipEntity.getCtrlEpOut(), uartIndex, setFlow, serialIndex)) {
            LogUtil.d("set flow fail");
            return false;
        }else {
            try {
                ModeAssist.getInstance().setFlow(usbDevice, uartIndex, setFlow);
            } catch (UartLibException e) {
                LogUtil.d(e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Writes only to the device; callers update the ModeAssist cache afterwards. The first lookup,
     * for port chipIndex, is used only to abort with false if the cache cannot answer.
     */
    private static boolean setUARTMode(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection, UsbEndpoint ctrlEpOut, int chipIndex, byte serialIndex, @NonNull Mode mode, int serialNum) {
        boolean isValid = false;
        byte uartMode = 0;
        byte[] buf = new byte[3];
        byte uartModeReal;
        int i =0;
        LogUtil.d("set UARTMode");
        try {
            ModeAssist.getInstance().queryMode(usbDevice, chipIndex);
        } catch (UartLibException e) {
            LogUtil.d(e.getMessage());
            return false;
        }

        // HARDFLOW writes 0x51 and NORMAL writes 0x50 to the port's MCR through a bit write; GPIO
        // mode skips the MCR. For port 1 the MCR address is 1 * 16 + 8 + 4 = 28.
        if (mode == Mode.HARDFLOW) {
            uartMode = (byte) (serialIndex * 16 + 8);
            buf[0] = VENDOR_WRITE_BIT_TYPE;
            buf[1] = (byte) (uartMode + REG_MCR);
            buf[2] = 0x51;
            if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, buf) < 0){
                return isValid;
            }
        }else {
            uartMode = (byte) (serialIndex * 16 + 8);
        }

        if (mode == Mode.NORMAL){
            buf[0] = VENDOR_WRITE_BIT_TYPE;
            buf[1] = (byte) (uartMode + REG_MCR);
            buf[2] = 0x50;
            if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, buf) < 0){
                return isValid;
            }
        }

        uartModeReal = 0;
        // Packs two bits per port into one byte: other ports come from the cache, and the target
        // port from mode. For example, a mode value of 3 on port 1 with the other ports cached at
        // 0 gives 3 << 2 = 0x0C.
        for (i = 0; i < serialNum; i++){
            if (i == serialIndex){
                continue;
            }
            try {
                uartModeReal |= (ModeAssist.getInstance().queryMode(usbDevice, i).getValue() <<( i * 2));
            } catch (UartLibException e) {
                e.printStackTrace();
                return false;
            }
        }
        uartModeReal |= (byte) (mode.getValue() << (serialIndex * 2));
        byte[] bufTemp = new byte[4];
        Arrays.fill(bufTemp, (byte) 0);
        bufTemp[0] = (byte)((chipIndex - 112) + 0x4);
        bufTemp[1] = REG_UART_MODE;
        bufTemp[2] = uartModeReal;

        if (ChipTransferUtil.cmdOut(usbDeviceConnection, ctrlEpOut, bufTemp) >= 0) {
            isValid = true;
        }
        return isValid;
    }
}
