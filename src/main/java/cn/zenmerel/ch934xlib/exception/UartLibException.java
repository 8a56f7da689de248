/*
 * Checked exception with only a message; CH934XManager.getConnection throws it for a device that
 * was never opened.
 */
package cn.zenmerel.ch934xlib.exception;

/**
 * 库内记录（模式、GPIO、设备）查询或参数不合法时抛出
 */
public class UartLibException extends Exception {
    public UartLibException(String message) {
        super(message);
    }
}
