/*
 * Turns the screen off and on for an activity's window by overriding its brightness. A single
 * process-wide volatile flag records the last state, so repeated calls act only on a change. Off
 * sets BRIGHTNESS_OVERRIDE_OFF. On sets BRIGHTNESS_OVERRIDE_NONE, which returns brightness to the
 * system setting.
 */
package com.meltalix.bajiepower.utils

import android.app.Activity
import android.view.WindowManager
import com.meltalix.bajiepowersdk.utils.BaJieLog

/**
 * 定时关机时段的屏幕开关：关屏时把窗口亮度降到最低，开屏时恢复。
 * MainActivity 每秒调用一次，只有状态变化时才执行。
 */
object PowerUtil {

    private const val TAG = "PowerUtil"

    // 启动时屏幕是亮的
    @Volatile
    private var isScreenOn = true

    fun open(activity: Activity) {
        // Repeated calls with the screen already on return here without touching the window.
        if (isScreenOn) return
        isScreenOn = true
        BaJieLog.d(TAG, "screen on")
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    fun close(activity: Activity) {
        if (!isScreenOn) return
        isScreenOn = false
        BaJieLog.d(TAG, "screen off")
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF)
    }

    private fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        // The attributes must be assigned back to the window for the change to apply.
        window.attributes = layoutParams
    }
}
