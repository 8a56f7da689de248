/*
 * Captures the foreground activity's window into a bitmap and writes it as a file under the SDK
 * data folder. takeScreenshot only picks the thread. capture does the drawing, file creation and
 * compression, and it logs any failure instead of throwing.
 */
package com.meltalix.bajiepowersdk.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper

import com.meltalix.bajiepowersdk.BaJieGlobal

import java.io.File
import java.io.FileOutputStream

/**
 * 截取当前界面：把前台 activity 的 decorView 画进 bitmap，保存到 bajie_data/screenshot/ 下
 */
object ScreenshotUtils {
    private const val TAG = "ScreenshotUtils"

    /**
     * Computed once, on first use of the object, by appending screenshot/ directly to
     * dataBasePath.
     */
    private val screenshotPath = "${BaJieGlobal.dataBasePath}screenshot/"

    /**
     * 在主线程上截屏并保存为 [fileName]（以 .jpg/.jpeg 结尾存为 JPEG，否则 PNG）；从其他线程调用时切到主线程执行
     */
    fun takeScreenshot(fileName: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            capture(fileName)
        } else {
            // A posted call returns at once, and the file is written later, when the main looper
            // runs the task.
            Handler(Looper.getMainLooper()).post { capture(fileName) }
        }
    }

    private fun capture(fileName: String) {
        val activity = CommonUtils.getCurrentActivity()
        val view = activity?.window?.decorView
        // A decorView that has not been laid out yet has zero width or height and cannot size a
        // bitmap.
        if (view == null || view.width <= 0 || view.height <= 0) {
            BaJieLog.e(TAG, "takeScreenshot: no visible activity")
            return
        }
        try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(screenshotPath, fileName)
            file.parentFile?.mkdirs()
            // The check ignores case, so shot.JPG is saved as JPEG and shot.webp as PNG.
            val format = if (fileName.endsWith(".jpg", true) || fileName.endsWith(".jpeg", true)) {
                Bitmap.CompressFormat.JPEG
            } else {
                Bitmap.CompressFormat.PNG
            }
            FileOutputStream(file).use { bitmap.compress(format, 90, it) }
            bitmap.recycle()
            BaJieLog.d(TAG, "takeScreenshot saved: ${file.absolutePath}")
        } catch (e: Exception) {
            BaJieLog.e(TAG, "takeScreenshot error:", e)
        }
    }
}
