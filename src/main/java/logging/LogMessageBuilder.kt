/*
 * Joins the parts' string forms in order with no separator, so a null part appears as null.
 */
package logging

/**
 * 把多段日志内容按顺序拼接成一条日志
 */
object LogMessageBuilder {

    @JvmStatic
    fun build(vararg parts: Any?): String = parts.joinToString(separator = "")
}
