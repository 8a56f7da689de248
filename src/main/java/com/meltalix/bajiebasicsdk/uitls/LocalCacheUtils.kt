/*
 * Caches bitmaps on disk through one lazily created instance. Each url gets one file in
 * image_cache under the app cache directory, named by EncodeUtils.toMD5 of the url. A read gives
 * null for an empty url, a missing context, a missing file or a file BitmapFactory cannot decode.
 * A write creates the folder when needed and overwrites any earlier file for that url; failures
 * are logged and swallowed.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.EncodeUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 图片本地缓存：以 url 的 MD5 为文件名存于应用缓存目录的 image_cache 下
 */
class LocalCacheUtils private constructor() {

    companion object {
        private const val TAG = "LocalCacheUtils"
        private val sInstance by lazy { LocalCacheUtils() }

        @JvmStatic
        fun getInstance(): LocalCacheUtils = sInstance
    }

    private fun cacheFile(url: String): File? {
        val cacheDir = BaJieBasicSDK.context?.cacheDir ?: return null
        return File(File(cacheDir, "image_cache"), EncodeUtils.toMD5(url))
    }

    /**
     * 读取缓存的图片，没有缓存时返回 null
     */
    fun getBitmapFromLocal(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        val file = cacheFile(url) ?: return null
        if (!file.exists()) return null
        return BitmapFactory.decodeFile(file.absolutePath)
    }

    /**
     * 把图片写入缓存
     */
    fun setBitmapToLocal(url: String?, bitmap: Bitmap?) {
        if (url.isNullOrEmpty() || bitmap == null) return
        val file = cacheFile(url) ?: return
        try {
            file.parentFile?.mkdirs()
            // PNG is lossless, so quality 100 has no effect; use closes the stream even if
            // compress throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            BaJieLog.e(TAG, "setBitmapToLocal failed: $e")
        }
    }
}
