/*
 * Plays a sound packaged in the app's assets with a fresh MediaPlayer on each call, and each
 * player releases itself when playback ends or fails.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.util.Log
import java.io.IOException

object MediaPlayerUtils {

    /**
     * 播放音频文件
     * @param context Context
     * @param assetFileName String 音频文件在assets中的名称
     */
    fun playAssetAudio(context: Context, assetFileName: String) {
        try {
            val assetFileDescriptor: AssetFileDescriptor = context.assets.openFd(assetFileName)
            MediaPlayer().apply {
                // Each player frees itself. Returning true from the error listener marks the error
                // as handled, so the completion listener is not also invoked.
                setOnCompletionListener { mp -> mp.release() }
                setOnErrorListener { mp, _, _ -> mp.release(); true }
                setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
                assetFileDescriptor.close()
                prepare()
                start()
            }
        } catch (e: IOException) {
            Log.e("MediaPlayerUtils", "Error playing audio: ${e.message}")
        }
    }

    /**
     * 停止音频播放（当前为空实现）
     */
    fun stopAudio() {
    }
}
