/*
 * Holds one banner item and decides from its URL's file name whether it plays as video.
 */
package com.meltalix.bajiepowersdk.bean

import java.io.File
import java.util.Locale

data class BannerResource(
    val key: String,
    val url: String,
    val seq: Int,
    val playoutTime: Int //播放时长
) {
    private fun getFileName(path: String): String {
        val index = path.lastIndexOf(File.separator)
        return path.substring(index + 1)
    }

    /**
     * 判断是否是视频
     */
    fun isVideo(): Boolean {
        val fileName = getFileName(url).lowercase(Locale.getDefault())
        // Any name lacking those substrings counts as video, e.g. "a.mp4" is video and "a.png" is
        // not.
        return !fileName.contains("jpg") && !fileName.contains("jpeg") && !fileName.contains("png")
    }
}
