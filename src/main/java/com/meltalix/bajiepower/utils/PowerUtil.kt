package com.meltalix.bajiepower.utils

import android.app.Activity
import android.view.WindowManager
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.RootsUtils

/**
 * 定时关机时段的屏幕开关：关屏时把窗口亮度降到最低并通过 root 熄灭背光，开屏时恢复。
 * MainActivity 每秒调用一次，只有状态变化时才执行；没有 su 的设备上背光命令失败，只写日志。
 */
object PowerUtil {

    private const val TAG = "PowerUtil"

    // 启动时屏幕是亮的
    @Volatile
    private var isScreenOn = true

    fun open(activity: Activity) {
        if (isScreenOn) return
        isScreenOn = true
        BaJieLog.d(TAG, "screen on")
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        rootBacklight("for d in /sys/class/backlight/*; do cat \$d/max_brightness > \$d/brightness; done")
    }

    fun close(activity: Activity) {
        if (!isScreenOn) return
        isScreenOn = false
        BaJieLog.d(TAG, "screen off")
        setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF)
        rootBacklight("for f in /sys/class/backlight/*/brightness; do echo 0 > \$f; done")
    }

    private fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
    }

    // su 命令会阻塞，放到子线程执行
    private fun rootBacklight(command: String) {
        Thread {
            try {
                RootsUtils.execCommand("su -c '$command'")
            } catch (e: Exception) {
                BaJieLog.e(TAG, e)
            }
        }.start()
    }
}
