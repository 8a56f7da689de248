/*
 * Opens a serial device file as a pair of file streams after setting its line with stty. The
 * constructor fails fast on a missing or unusable file, and close releases both streams.
 */
package com.meltalix.bajiepowersdk.serialbridege;

import com.meltalix.bajiepowersdk.utils.BaJieLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 直接读写串口设备文件（如 /dev/ttyS1）的串口：打开前用 stty 把线路设为 raw、8N1 和给定波特率，
 * stty 不可用时沿用设备当前的线路设置
 */
public class SerialPort {
    private static final String TAG = "SerialPort";

    private final File device;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    /**
     * @throws IOException 设备不存在、不可读写或打开失败
     */
    public SerialPort(String path, int baudrate) throws IOException {
        this.device = new File(path);
        if (!device.exists()) {
            throw new IOException("serial port " + device.getPath() + " not exist");
        }
        if (!device.canRead() || !device.canWrite()) {
            throw new IOException("no read/write permission on " + device.getPath());
        }
        // The line is set before the streams are opened, and a failing stty is only logged, so the
        // port still opens.
        configure(device.getPath(), baudrate);
        mFileInputStream = new FileInputStream(device);
        try {
            mFileOutputStream = new FileOutputStream(device);
        } catch (IOException e) {
            // Closes the input stream that is already open, so a failed output open leaves no
            // descriptor behind.
            mFileInputStream.close();
            throw e;
        }
        BaJieLog.d(TAG, "open " + device.getPath() + " baudrate " + baudrate);
    }

    private static void configure(String path, int baudrate) {
        try {
            // Besides the baud rate, raw and -echo pass bytes through unchanged, cs8 sets 8 data
            // bits, -cstopb sets one stop bit and -parenb turns parity off.
            Process process = new ProcessBuilder("stty", "-F", path, String.valueOf(baudrate),
                    "raw", "-echo", "cs8", "-cstopb", "-parenb")
                    .redirectErrorStream(true).start();
            int code = process.waitFor();
            if (code != 0) {
                BaJieLog.w(TAG, "stty " + path + " exit " + code);
            }
        } catch (IOException e) {
            BaJieLog.w(TAG, "stty not available: " + e.getMessage());
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the port is then opened
            // with whatever line settings the device already has.
            Thread.currentThread().interrupt();
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * @return 两个流都关闭成功时为true
     */
    public boolean close() {
        boolean result = true;
        // Each stream is closed in its own try, so a failure on the input still lets the output
        // close.
        try {
            if (mFileInputStream != null) {
                mFileInputStream.close();
            }
        } catch (IOException e) {
            result = false;
        }
        try {
            if (mFileOutputStream != null) {
                mFileOutputStream.close();
            }
        } catch (IOException e) {
            result = false;
        }
        // Nulling the fields turns a second close into a no-op that returns true, and the getters
        // return null afterwards.
        mFileInputStream = null;
        mFileOutputStream = null;
        BaJieLog.d(TAG, "close " + device.getPath() + ": " + result);
        return result;
    }
}
