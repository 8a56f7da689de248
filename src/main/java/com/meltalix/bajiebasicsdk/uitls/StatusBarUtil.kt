/*
 * Sets the status bar color and icon shade for an activity. setColor paints the bar directly
 * through statusBarColor. setCustomColor instead makes the bar translucent and colors a caller's
 * view that extends beneath it. Both darken the color with calculateStatusColor. The mode setters
 * change only the light-status-bar bit and keep the other visibility flags.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * 状态栏颜色与图标明暗
 */
object StatusBarUtil {

    /**
     * 设置状态栏颜色，alpha 为叠加的黑色程度（0 不叠加）
     */
    fun setColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int) {
        val window = activity.window
        // statusBarColor takes effect only when translucency is cleared and the window draws the
        // system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = calculateStatusColor(color, alpha)
    }

    /**
     * 透明状态栏，颜色画在 view 上（Flyme 等不支持直接设色的系统）
     */
    fun setCustomColor(activity: Activity, @ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int, view: View) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // fitsSystemWindows pads the view's content by the insets while its background still fills
        // the area under the translucent bar.
        view.fitsSystemWindows = true
        view.setBackgroundColor(calculateStatusColor(color, alpha))
    }

    /**
     * 状态栏深色图标（用于浅色背景）
     */
    fun setDarkMode(activity: Activity) {
        // The light-status-bar flag exists from Android 6; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 状态栏浅色图标（用于深色背景）
     */
    fun setLightMode(activity: Activity) {
        // Clearing with the inverted mask removes only this bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
        // With alpha 0 the color is returned unchanged, including its own alpha; any other value
        // produces an opaque color.
        if (alpha == 0) return color
        // For example, alpha 51 gives a = 0.8, so red 200 becomes 160 (200 × 0.8 + 0.5,
        // truncated); alpha 255 gives black.
        val a = 1 - alpha / 255f
        val red = (Color.red(color) * a + 0.5).toInt()
        val green = (Color.green(color) * a + 0.5).toInt()
        val blue = (Color.blue(color) * a + 0.5).toInt()
        return Color.rgb(red, green, blue)
    }
}
