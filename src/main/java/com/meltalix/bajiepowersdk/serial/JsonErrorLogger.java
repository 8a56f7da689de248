package com.meltalix.bajiepowersdk.serial;

import com.meltalix.bajiepowersdk.utils.BaJieLog;

import org.json.JSONException;

public final class JsonErrorLogger {

    /**
     *  记录JSON处理异常日志
     * @param json 收到的JSON字符串内容
     * @param message 错误信息
     * @param TAG TAG
     * @param e 错误
     */
    public static void logJsonError(String json, String message, String TAG, JSONException e) {
        // The message is appended straight after the JSON text with no separator.
        BaJieLog.e(TAG, json + message, e);
    }
}
