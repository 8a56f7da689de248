/*
 * Logs an error whose text is the message and error joined with no separator, with the throwable
 * attached. logError only forwards to log.
 */
package logging

import com.meltalix.bajiepowersdk.utils.BaJieLog

/**
 * 异常日志：描述 + 错误信息，连同异常写入 BaJieLog
 */
object ErrorLogger {

    @JvmStatic
    fun log(message: String?, error: String?, tag: String?, e: Throwable?) {
        BaJieLog.e(tag, "$message$error", e)
    }

    @JvmStatic
    fun logError(message: String?, error: String?, tag: String?, e: Throwable?) {
        log(message, error, tag, e)
    }
}
