/*
 * Logs a message followed directly by a value's string form, at info level through log and at
 * error level through e.
 */
package logging

import com.meltalix.bajiepowersdk.utils.BaJieLog

/**
 * 日志输出：描述 + 值，写入 BaJieLog（控制台与日志文件）
 */
object Logger2 {

    @JvmStatic
    fun log(message: String?, value: Any?, tag: String?) {
        BaJieLog.i(tag, "$message$value")
    }

    @JvmStatic
    fun e(message: String?, value: Any?, tag: String?) {
        BaJieLog.e(tag, "$message$value")
    }
}
