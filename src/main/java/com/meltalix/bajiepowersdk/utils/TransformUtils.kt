/*
 * Formats byte counts with 1024-based units and two decimal places.
 */
package com.meltalix.bajiepowersdk.utils

import java.text.DecimalFormat

/**
 * 单位转换
 */
object TransformUtils {

    /**
     * 字节数转为可读的大小，如 512 -> "512B"，1536 -> "1.50KB"，3145728 -> "3.00MB"
     */
    fun bytes2Size(bytes: Long): String {
        val decimalFormat = DecimalFormat("0.00")
        return when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> decimalFormat.format(bytes / 1024.0) + "KB"
            // Rounding can push a value up to the next unit's boundary: 1048575 bytes gives
            // 1024.00KB.
            bytes < 1024 * 1024 * 1024 -> decimalFormat.format(bytes / (1024.0 * 1024)) + "MB"
            else -> decimalFormat.format(bytes / (1024.0 * 1024 * 1024)) + "GB"
        }
    }
}
