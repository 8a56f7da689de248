/*
 * Fetches default screen media from the brand's upload folder when the device has no configured
 * resource of that kind. init picks landscape or portrait by comparing the display's width and
 * height, then calls the matching download methods. Each of these first clears the related local
 * files and then calls downloadFile. downloadFile saves into the temp directory, moves the file
 * into the resource directory on success and asks DeviceInfoObserver to refresh video or image
 * resources. brand, transfer and baseUrl are read once, when the object is first used.
 */
package com.meltalix.bajiepower

import android.app.Activity
import android.text.TextUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.DeviceUtils
import com.meltalix.bajiepowersdk.utils.FileUtils
import logging.Logger2
import org.json.JSONException
import java.io.File

object ResourceManager {

    const val logTag = "ResourceManager"

    /**
     * If the brand is null, toString() on the null result gives the text "null", which then
     * becomes the last segment of baseUrl.
     */
    @JvmField
    val brand = BaJiePowerInfo.get().brand?.lowercase().toString()

    @JvmField
    val transfer = BaJiePowerInfo.get().transfer

    @JvmField
    val baseUrl = "https://www.vendor.example/uploads/$brand"

    /**
     * 下载到临时目录，成功后移入资源目录并通知更新
     */
    fun downloadFile(url: String) {
        // The same FileUtils.getFileName(url) result names both the temp file and the final file
        // in resourcePath.
        val fileName = FileUtils.getFileName(url)
        val file = File(BaJieGlobal.resourceTempPath + fileName)
        OkHttpUtils.get().downloadFile(url, file, object : OkHttpUtils.DownloadFileListener {
            override fun onProgress(currentSize: Long, totalSize: Long, progress: Int, networkSpeed: Long) {
            }

            override fun onDownloadSuccess() {
                file.renameTo(File(BaJieGlobal.resourcePath + FileUtils.getFileName(url)))
                // The refresh is chosen by a case-insensitive substring test on the whole URL: mp4
                // refreshes video, otherwise jpg refreshes images, and any other URL refreshes
                // nothing.
                if (url.contains("mp4", true)) {
                    DeviceInfoObserver.get().updateVideoResource(BaJiePowerInfo.get().videoResource)
                } else if (url.contains("jpg", true)) {
                    DeviceInfoObserver.get().updateImageResource(BaJiePowerInfo.get().imageResource)
                }
            }

            // On failure only the temp file is deleted, so files already in the resource directory
            // stay as they were.
            override fun onDownloadFail(e: Exception) {
                Logger2.log("DownloadFail:", e.message, logTag)
                FileUtils.delete(file)
            }

        })
    }

    /**
     * 横屏：底部图片
     */
    fun downloadBottomImage() {
        // Downloads only when no bottom image path is configured, and first clears local files via
        // FileUtils.deleteWithName with "bottom".
        if (TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.bottomImagePath)) {
            val url = "$baseUrl/bottom.jpg"
            FileUtils.deleteWithName(File(BaJieGlobal.resourcePath), "bottom")
            downloadFile(url)
        }
    }

    /**
     * 竖屏：大底部图片
     */
    fun downloadBottomBigImage() {
        // Skipped if either the big-device or the regular bottom path is set. It clears the same
        // "bottom" name as the landscape download.
        if (TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.bigDeviceBottomImagePath) && TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.bottomImagePath)) {
            val url = "$baseUrl/bottom_big.jpg"
            FileUtils.deleteWithName(File(BaJieGlobal.resourcePath), "bottom")
            downloadFile(url)
        }
    }

    /**
     * 横屏：右图片
     */
    fun downloadRightImage() {
        if (TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.rightImagePath)) {
            val url = "$baseUrl/right.jpg"
            FileUtils.deleteWithName(File(BaJieGlobal.resourcePath), "right")
            downloadFile(url)
        }
    }

    /**
     * 竖屏：右大图片
     */
    fun downloadRightBigImage() {
        // Needs both right-image paths to be empty, and clears with "right_big" rather than
        // "right".
        if (TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.bigDeviceRightImagePath) && TextUtils.isEmpty(BaJiePowerInfo.get().imageResource.rightImagePath)) {
            val url = "$baseUrl/right_big.jpg"
            FileUtils.deleteWithName(File(BaJieGlobal.resourcePath), "right_big")
            downloadFile(url)
        }
    }

    /**
     * 横屏：视频
     */
    @Throws(JSONException::class)
    fun downloadVideo() {
        if (BaJiePowerInfo.get().videoResource.videos.isEmpty()) {
            // A transfer value of "dtn" selects the 1920x1080 file; any other value, including
            // null, selects video.mp4.
            var url: String = if (transfer == "dtn") {
                "$baseUrl/video1920x1080.mp4"
            } else {
                "$baseUrl/video.mp4"
            }
            // Clears the version and removes the mp4 files of the old and current directories before
            // the new default arrives; the banner and template folders under the current one keep theirs.
            BaJiePowerInfo.get().videoVersion = ("")
            FileUtils.deleteWithType(File(BaJieGlobal.oldDataBasePath), "mp4")
            File(BaJieGlobal.resourcePath).listFiles { f -> f.isFile && f.extension.equals("mp4", true) }?.forEach { it.delete() }
            BaJieLog.d(logTag, "downloadVideo：$url")
            downloadFile(url)
        }
    }

    /**
     * 竖屏：大视频
     */
    @Throws(JSONException::class)
    fun downloadVideoBig(context: Activity) {
        if (BaJiePowerInfo.get().videoResource.videos.isEmpty()) {
            var url = "$baseUrl/video_big.mp4"
            // Only these two brands get a size-specific URL. For example, a screen size of "23.8"
            // gives 23video_big.mp4, and any size outside the three cases keeps video_big.mp4.
            if (brand == "chargenowfull" || brand == "zhongxingenfull") {
                val resolution = DeviceUtils.getScreenResolution(context)
                Logger2.log("downloadVideoBig resolution：", resolution, logTag)
                when (CommonUtils.getScreenSize(resolution)) {
                    "4" -> {
                        url = "$baseUrl/4video_big.mp4"
                    }

                    "23.8" -> {
                        url = "$baseUrl/23video_big.mp4"
                    }

                    "43" -> {
                        url = "$baseUrl/43video_big.mp4"
                    }

                }
            }
            // Same clearing as in downloadVideo: the version is reset and mp4 files are removed
            // from the old data path and from the resource directory's top level.
            BaJiePowerInfo.get().videoVersion = ("")
            FileUtils.deleteWithType(File(BaJieGlobal.oldDataBasePath), "mp4")
            File(BaJieGlobal.resourcePath).listFiles { f -> f.isFile && f.extension.equals("mp4", true) }?.forEach { it.delete() }
            downloadFile(url)
        }
    }

    @Throws(JSONException::class)
    fun init(context: Activity) {
        val dm = context.resources.displayMetrics
        // Width greater than or equal to height counts as landscape, so a square 1080x1080 display
        // takes the landscape branch.
        if (dm.widthPixels >= dm.heightPixels) {
            //横屏
            downloadBottomImage()
            downloadRightImage()
            downloadVideo()
        } else {
            //竖屏
            downloadBottomBigImage()
            downloadVideoBig(context)
            // The portrait right image is fetched only when CommonUtils.isDefaultB3() is true.
            if (CommonUtils.isDefaultB3()) {
                downloadRightBigImage()
            }
        }

    }

}
