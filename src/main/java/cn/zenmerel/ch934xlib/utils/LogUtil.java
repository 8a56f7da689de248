/*
 * Sends library log messages to android.util.Log under one tag; String.valueOf turns a null
 * message into the text "null".
 */
package cn.zenmerel.ch934xlib.utils;

import android.util.Log;

/**
 * 库内日志，统一使用同一个TAG
 */
public class LogUtil {
    private static final String TAG = "CH934XLib";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
