/*
 * Downloads two display images, banner or advertise resources and a video over HTTP, then records
 * the new versions and notifies observers. The image and video methods first compare the requested
 * version with the one held in BaJiePowerInfo and return early when they match. The image methods
 * delete the old slot files inside a Flowable composed with applyFlowableSchedulers, and start the
 * download in its subscriber. CommonUtils.isBigDevice picks the slot: image1 goes to "right" on
 * big devices and "bottom" otherwise, and image2 goes to "bottom_big" on big devices and "right"
 * otherwise. Progress goes to DevicesInfoUtils under a per-call timestamp key, and only a
 * successful download stores the new version.
 */
package com.meltalix.bajiepowersdk.utils

import android.text.TextUtils
import android.text.format.Formatter

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.ImageResource
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import com.meltalix.bajiepowersdk.services.applyFlowableSchedulers

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter

import java.io.File
import java.io.IOException
import java.util.Locale

/**
 *
 * 更新图片和视频
 */
object UpdateImageAndVideoUtils {

  /**
   * Callback for one update call; in the shown code only updateResource calls
   * onUpdateResourceFail, while the image and video methods only ever call
   * onUpdateResourceSuccess.
   */
  interface UpdateResourceListener {
    fun onUpdateResourceFail()
    fun onUpdateResourceSuccess()
  }

  const val TAG = "UpdateImageAndVideoUtils"

  /**
   * Every report from this object is tagged with the category "ad", and the key is the timestamp
   * taken when the update call started, so all reports of one download share a key.
   */
  private fun reportDownloadFileProgress(
    progress: Int,
    name: String,
    key: String,
    speed: String,
    failReason: String
  ) {
    DevicesInfoUtils.reportFileProgress(name, key, progress, speed, "ad", failReason)
  }

  /**
   * Compares canonical paths, so the file must sit directly in the folder: with folder "/res/",
   * "/res/right.png" passes, while "/res/sub/right.png", or a name that climbs out with "..",
   * fails. An IOException while resolving counts as not in the folder.
   */
  private fun isInFolder(folder: String, file: File): Boolean {
    return try {
      file.canonicalFile.parentFile == File(folder).canonicalFile
    } catch (e: IOException) {
      false
    }
  }

  fun updateImage1Resource(
    image1Url: String?,
    image1Version: String?,
    listener: UpdateResourceListener?
  ) {
    // A null or empty URL returns without touching files or calling the listener.
    if (TextUtils.isEmpty(image1Url)) return
    val mImageResource: ImageResource = BaJiePowerInfo.get().imageResource
    // The stored version is read from the slot this image occupies on this device type, the same
    // slot the download below writes to.
    if (CommonUtils.isBigDevice()) {
      if (mImageResource.rightImageVersion == image1Version) {
        BaJieLog.d(TAG, "Image1 already up to date")
        return
      }
    } else {
      if (mImageResource.bottomImageVersion == image1Version) {
        BaJieLog.d(TAG, "Image1 already up to date")
        return
      }
    }
    // Taken once per call and passed as the report key for every progress, success and failure
    // report of this download.
    val timeStamp = System.currentTimeMillis().toString()
    // The single emitted value 1 only triggers the subscriber. The old files are deleted before
    // the download starts, so they are gone even if the download then fails.
    Flowable.create({ emitter: FlowableEmitter<Int> ->
      BaJieLog.d(TAG, "Flowable.create Image1")
      if (CommonUtils.isBigDevice()) {
        val path: String = BaJieGlobal.resourcePath
        // Old files named "right" are cleared from both the current resource folder and
        // oldDataBasePath.
        FileUtils.deleteWithName(File(path), "right")
        FileUtils.deleteWithName(File(BaJieGlobal.oldDataBasePath), "right")
      } else {
        val path: String = BaJieGlobal.resourcePath
        FileUtils.deleteWithName(File(path), "bottom")
        FileUtils.deleteWithName(File(BaJieGlobal.oldDataBasePath), "bottom")
      }
      emitter.onNext(1)
      emitter.onComplete()
    }, BackpressureStrategy.BUFFER)
      .compose(applyFlowableSchedulers())
      .subscribe { i: Int ->
        BaJieLog.d(TAG, "Flowable.subscribe Image1:$image1Url")
        // The name is the slot plus the type FileUtils.getFileType gives for the URL. If that type
        // is "png", a big device writes resourcePath + "right.png".
        val image1File = File(
          BaJieGlobal.resourcePath +
            (if (CommonUtils.isBigDevice()) "right." else "bottom.") +
            FileUtils.getFileType(image1Url)
        )
        // Drops the update, without calling the listener, when the built name would land outside
        // resourcePath.
        if (!isInFolder(BaJieGlobal.resourcePath, image1File)) {
          BaJieLog.d(TAG, "invalid file name Image1:$image1Url")
          return@subscribe
        }
        // The !! cannot throw here, because the TextUtils.isEmpty check at the top already
        // returned for a null URL.
        OkHttpUtils.get().downloadFile(
          image1Url!!,
          image1File,
          object : OkHttpUtils.DownloadFileListener {

            // The version is saved only here, so after a failure the stored version is unchanged
            // and a later call with the same version downloads again.
            override fun onDownloadSuccess() {
              BaJieLog.d(TAG, "onDownloadSuccess Image1:$image1Url")
              reportDownloadFileProgress(100, "image1", timeStamp, "", "")
              if (CommonUtils.isBigDevice()) {
                BaJiePowerInfo.get().rightImageVersion = image1Version
              } else {
                BaJiePowerInfo.get().bottomImageVersion = image1Version
              }
              DeviceInfoObserver.get().updateImageResource(BaJiePowerInfo.get().imageResource)
              listener?.onUpdateResourceSuccess()
            }

            override fun onDownloadFail(e: Exception) {
              BaJieLog.d(TAG, "onDownloadFail Image1:${e.message}")
              // A failure is reported as progress 100, with the exception message as the fail
              // reason.
              reportDownloadFileProgress(100, "image1", timeStamp, "", "${e.message}")
            }

            override fun onProgress(
              currentSize: Long,
              totalSize: Long,
              progress: Int,
              networkSpeed: Long
            ) {
              // networkSpeed is the value TransformUtils.bytes2Size formats, and it is reported as
              // the speed field.
              val soFarKb = TransformUtils.bytes2Size(networkSpeed)
              reportDownloadFileProgress(
                progress,
                "image1",
                timeStamp,
                soFarKb,
                ""
              )
            }
          })
      }
  }


  fun updateImage2Resource(
    image2Url: String?,
    image2Version: String?,
    listener: UpdateResourceListener?
  ) {
    // Same flow as image1 with the slots swapped. On a small device image2 uses "right", the name
    // image1 uses on a big device.
    if (TextUtils.isEmpty(image2Url)) return
    val mImageResource: ImageResource = BaJiePowerInfo.get().imageResource
    if (CommonUtils.isBigDevice()) {
      // On big devices the stored bottom version is compared, even though the file written is
      // "bottom_big".
      if (mImageResource.bottomImageVersion == image2Version) {
        BaJieLog.d(TAG, "Image2 already up to date")
        return
      }
    } else {
      if (mImageResource.rightImageVersion == image2Version) {
        BaJieLog.d(TAG, "Image2 already up to date")
        return
      }
    }
    val timeStamp = System.currentTimeMillis().toString()
    Flowable.create({ emitter: FlowableEmitter<Int> ->
      BaJieLog.d(TAG, "Flowable.create Image2")
      if (CommonUtils.isBigDevice()) {
        val path: String = BaJieGlobal.resourcePath
        FileUtils.deleteWithName(File(path), "bottom_big")
        FileUtils.deleteWithName(File(BaJieGlobal.oldDataBasePath), "bottom_big")
      } else {
        val path: String = BaJieGlobal.resourcePath
        FileUtils.deleteWithName(File(path), "right")
        FileUtils.deleteWithName(File(BaJieGlobal.oldDataBasePath), "right")
      }
      emitter.onNext(1)
      emitter.onComplete()
    }, BackpressureStrategy.BUFFER)
      .compose(applyFlowableSchedulers())
      .subscribe { i: Int ->
        BaJieLog.d(TAG, "Flowable.subscribe Image2:$image2Url")
        val image2File = File(
          BaJieGlobal.resourcePath +
            (if (CommonUtils.isBigDevice()) "bottom_big." else "right.") +
            FileUtils.getFileType(image2Url)
        )
        if (!isInFolder(BaJieGlobal.resourcePath, image2File)) {
          BaJieLog.d(TAG, "invalid file name Image2:$image2Url")
          return@subscribe
        }
        OkHttpUtils.get().downloadFile(
          image2Url!!,
          image2File,
          object : OkHttpUtils.DownloadFileListener {
            override fun onDownloadSuccess() {
              BaJieLog.d(TAG, "onDownloadSuccess Image2:$image2Url")
              reportDownloadFileProgress(100, "image2", timeStamp, "", "")
              if (CommonUtils.isBigDevice()) {
                BaJiePowerInfo.get().bottomImageVersion = image2Version
              } else {
                BaJiePowerInfo.get().rightImageVersion = image2Version
              }
              DeviceInfoObserver.get().updateImageResource(BaJiePowerInfo.get().imageResource)
              listener?.onUpdateResourceSuccess()
            }

            override fun onDownloadFail(e: Exception) {
              BaJieLog.d(TAG, "onDownloadFail Image2:${e.message}")
              reportDownloadFileProgress(100, "image2", timeStamp, "", "${e.message}")
            }

            override fun onProgress(
              currentSize: Long,
              totalSize: Long,
              progress: Int,
              networkSpeed: Long
            ) {
              val soFarKb = TransformUtils.bytes2Size(networkSpeed)
              reportDownloadFileProgress(
                progress,
                "image2",
                timeStamp,
                soFarKb,
                ""
              )
            }
          })
      }
  }

  /**
   * @param isBanner banner or advertises
   */
  fun updateResource(
    isBanner: Boolean = true,
    resUrl: String,
    key: String,
    listener: UpdateResourceListener?
  ) {
    // A null or empty URL returns without calling the listener.
    if (TextUtils.isEmpty(resUrl)) return
    BaJieLog.d(TAG, "isBanner:$isBanner")
    // The file name is the key plus the URL's type, for example key "a1" and type "jpg" give
    // "a1.jpg".
    val name = key + "." + FileUtils.getFileType(resUrl)
    val tempFolder = if (isBanner)
      BaJieGlobal.bannerTempPath else BaJieGlobal.advertiseTempPath
    val targetFolder = if (isBanner) BaJieGlobal.bannerPath else BaJieGlobal.advertisePath
    val file = File(tempFolder + name)
    // Both the temporary path and the final path are checked, so the later rename stays inside the
    // two folders. A rejected name reports failure to the listener.
    if (!isInFolder(tempFolder, file) || !isInFolder(targetFolder, File(targetFolder + name))) {
      BaJieLog.d(TAG, "invalid resource name:$name")
      listener?.onUpdateResourceFail()
      return
    }
    // Downloads into the temporary folder first, so the target folder only receives a file once
    // its download has finished.
    OkHttpUtils.get().downloadFile(resUrl, file,
      object : OkHttpUtils.DownloadFileListener {
        override fun onDownloadSuccess() {
          // Moves the finished file to the target folder under the same name.
          file.renameTo(
            File(
              (if (isBanner) BaJieGlobal.bannerPath else BaJieGlobal.advertisePath) + name
            )
          )
          BaJieLog.d(TAG, "onDownloadSuccess resource:$resUrl")
          // Sends an empty message after the progress messages that onProgress sends through the
          // same observer.
          ShowMessageObserver.get().processMessage("")
          listener?.onUpdateResourceSuccess()
        }

        override fun onDownloadFail(e: Exception) {
          BaJieLog.d(TAG, "onDownloadFail resource:${e.message}")
          listener?.onUpdateResourceFail()
        }

        override fun onProgress(
          currentSize: Long,
          totalSize: Long,
          progress: Int,
          networkSpeed: Long
        ) {
          // Android Formatter turns the byte counts into readable sizes, and the message is built
          // with Locale.CHINA.
          val soFarKb = Formatter.formatFileSize(BaJieGlobal.context, currentSize)
          val fileSize = Formatter.formatFileSize(BaJieGlobal.context, totalSize)
          val networkSpeedKb = TransformUtils.bytes2Size(networkSpeed)
          val msg = String.format(
            Locale.CHINA,
            "updateResource progress totalSize:%s,currentSize:%s,progress:%d,networkSpeed:%s",
            fileSize,
            soFarKb,
            progress,
            networkSpeedKb
          )
          BaJieLog.d(TAG, msg)
          ShowMessageObserver.get().processMessage(msg)
        }
      })
  }

  /**
   * Only one video version is tracked. The check reads videoResource.videosVersion, and success
   * writes BaJiePowerInfo.videoVersion.
   */
  fun updateVideoResource(videoUrl: String, videoVersion: String?, listener: UpdateResourceListener?) {
    if (TextUtils.isEmpty(videoUrl)) return
    val videoResource = BaJiePowerInfo.get().videoResource
    if (videoResource.videosVersion == videoVersion) {
      BaJieLog.d(TAG, "Video already up to date")
      return
    }
    val timeStamp = System.currentTimeMillis().toString()
    // Each download gets a millisecond-based name, so the new file does not overwrite the video in
    // use while it downloads to resourceTempPath.
    val name = "${System.currentTimeMillis()}.mp4"
    val file = File(BaJieGlobal.resourceTempPath + name)

    OkHttpUtils.get().downloadFile(videoUrl, file, object : OkHttpUtils.DownloadFileListener {
      override fun onDownloadSuccess() {
        BaJieLog.d(TAG, "onDownloadSuccess Video:$videoUrl")
        // If the move into resourcePath fails, the failure is reported and the method returns,
        // leaving the old videos and the stored version in place.
        if (!file.renameTo(File(BaJieGlobal.resourcePath + name))) {
          BaJieLog.d(TAG, "onDownloadFail Video: move to resource folder failed")
          reportDownloadFileProgress(100, "video", timeStamp, "", "move to resource folder failed")
          return
        }
        // Old mp4 files are deleted only after the new file has been moved, passing its name in
        // the resourcePath call, so a failed download or move keeps the previous video.
        FileUtils.deleteWithType(File(BaJieGlobal.oldDataBasePath), "mp4")
        FileUtils.deleteWithType(File(BaJieGlobal.resourcePath), "mp4", name)
        reportDownloadFileProgress(100, "video", timeStamp, "", "")
        ShowMessageObserver.get().processMessage("")
        // The string template stores a null version as the text "null".
        BaJiePowerInfo.get().videoVersion = "$videoVersion"
        DeviceInfoObserver.get().updateVideoResource(BaJiePowerInfo.get().videoResource)
        listener?.onUpdateResourceSuccess()
      }

      override fun onDownloadFail(e: Exception) {
        BaJieLog.d(TAG, "onDownloadFail Video:${e.message}")
        reportDownloadFileProgress(100, "video", timeStamp, "", "${e.message}")
      }

      override fun onProgress(
        currentSize: Long,
        totalSize: Long,
        progress: Int,
        networkSpeed: Long
      ) {
        val soFarKb = Formatter.formatFileSize(BaJieGlobal.context, currentSize)
        val fileSize = Formatter.formatFileSize(BaJieGlobal.context, totalSize)
        val networkSpeedKb = TransformUtils.bytes2Size(networkSpeed)
        val msg = String.format(
          Locale.CHINA,
          "updateVideoResource totalSize:%s,currentSize:%s,progress:%d,networkSpeed:%s",
          fileSize,
          soFarKb,
          progress,
          networkSpeedKb
        )
        BaJieLog.d(TAG, msg)
        ShowMessageObserver.get().processMessage(msg)
        // Unlike updateResource, the video progress also goes to DevicesInfoUtils, with the
        // formatted network speed as the speed field.
        reportDownloadFileProgress(progress, "video", timeStamp, networkSpeedKb, "")
      }
    })
  }
}
