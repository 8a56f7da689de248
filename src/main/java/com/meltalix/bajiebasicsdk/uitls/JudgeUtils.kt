/*
 * Detects one vendor's system, ignoring case, from Build.DISPLAY containing its name or
 * Build.MANUFACTURER equal to the company name.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.os.Build

/**
 * 系统类型判断
 */
object JudgeUtils {

    /**
     * 是否魅族 Flyme 系统
     */
    fun isFlyme(): Boolean {
        return Build.DISPLAY.contains("Flyme", true) || Build.MANUFACTURER.equals("Meizu", true)
    }
}
