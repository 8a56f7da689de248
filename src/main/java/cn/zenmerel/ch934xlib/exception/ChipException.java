/*
 * Checked exception that carries only a message; openDevice catches the one from Connection.init
 * and logs it.
 */
package cn.zenmerel.ch934xlib.exception;

/**
 * 芯片操作失败（打开、初始化、参数、发送）时抛出
 */
public class ChipException extends Exception {
    public ChipException(String message) {
        super(message);
    }
}
