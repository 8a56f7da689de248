/*
 * Downloads and installs app updates, preferring a patch over a full APK. upgrade uses patchURL
 * first: it downloads the patch to a fixed file under dataBasePath, merges it with BsPatchUtil and
 * installs the result. If the merge fails or the file is missing, it clears patchURL and calls
 * itself to fall back to apkURL. The shared upgrading flag blocks overlapping upgrades; it is set
 * before a download and cleared on failure or by install. install tears down lifecycle observers
 * and picks an install route by device model and manufacturer, and reportProgress formats download
 * progress for the listener.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import com.android.xhapimanager.XHApiManager
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.services.OkHttpUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.NeptuneLiteUtils
import com.meltalix.bajiepowersdk.utils.RootsUtils
import com.meltalix.bajiepowersdk.utils.TransformUtils
import logging.Logger2
import java.io.File
import java.util.Locale

class ApkUpgradeUtils {

  /**
   * Receives each formatted progress line built by reportProgress.
   */
  interface UpgradeAPKListener {
    fun onProgressInfo(info: String)
  }

  companion object {

    const val TAG = "ApkUpgradeUtils"

    // 安装 APK，并安排应用稍后自动重启
    fun installWithRestart(context: Context, apkPath: String, pax: Boolean = false) {
      // 创建一个延迟重启的Intent
      BaJieLog.i(
        TAG,
        "Silent installation process started for APK: $apkPath"
      ) // Log the start of the process
      // The restart alarm is scheduled before installation begins. If there is no launch intent,
      // the install still goes ahead without a restart.
      val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
      if (intent == null) {
        BaJieLog.w(
          TAG,
          "Could not get launch intent for package: ${context.packageName}. App will not be restarted automatically."
        )
      } else {
        // 创建一个PendingIntent，延迟60秒后启动应用
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // FLAG_IMMUTABLE is only available from API 23 (M), which is why the version check is
          // needed.
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
          PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent across calls.
        val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0, intent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        if (alarmManager == null) {
          BaJieLog.e(
            TAG,
            "Could not get AlarmManager service. App restart cannot be scheduled."
          )
        } else {
          BaJieLog.i(TAG, "Scheduling app restart in ${RESTART_DELAY_MS / 1000} seconds.")
          try {
            // Kotlin index syntax for AlarmManager.set with a wall-clock wake-up time. Example: a
            // current time of T ms fires at T + 60000.
            alarmManager[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RESTART_DELAY_MS] =
              pendingIntent
          } catch (e: SecurityException) {
            BaJieLog.e(
              TAG,
              "SecurityException while scheduling alarm. Do you have necessary permissions (e.g., SCHEDULE_EXACT_ALARM if applicable)?",
              e
            )
          }
        }
      }
      // With pax, the NeptuneLiteUtils installer runs and its result is logged. Otherwise the APK
      // must exist on disk; if it is missing, the method returns without installing, and the alarm
      // scheduled above stays in place.
      if (pax) {
        BaJieLog.i(TAG, "PAX install APK :" + NeptuneLiteUtils.getInstance(context).installApk(apkPath))
      } else {
        // 启动静默安装过程（通过root）
        BaJieLog.i(TAG, "Attempting root installation of APK")
        try {
          val apkFile = File(apkPath)
          if (!apkFile.exists()) {
            BaJieLog.e(TAG, "APK file not found at path")
            return
          }
          RootsUtils.rootInstallApk(apkFile)
        } catch (e: Exception) {
          BaJieLog.e(TAG, "Exception during root installation of APK", e)
        }
      }
    }

    /**
     * True while a download or install is under way; upgrade returns immediately while it is set.
     */
    var upgrading: Boolean = false

    fun install(
      context: Context,
      apkPath: String
    ) {
      // Observers are shut down before installing. upgrading is reset here so later upgrade calls
      // are not blocked.
      LifeCycleObserver.get().onDestroy()
      LifeCycleWithStateMachineObserver.get().onDestroy()
      upgrading = false
      // The rk312x model is checked before the manufacturer. Any manufacturer other than QUALCOMM,
      // Quectel or PAX goes to XHApiManager, with no restart alarm.
      if (Build.MODEL == "rk312x") {
        installWithRestart(context, apkPath)
        return
      }
      when (Build.MANUFACTURER) {
        "QUALCOMM", "Quectel" -> {
          installWithRestart(context, apkPath)
        }
        "PAX" -> {
          installWithRestart(context, apkPath, true)
        }
        else -> {
          val apiManager = XHApiManager()
          apiManager.XHInstallOnBackground(apkPath, "examplevendor")
        }
      }
    }

    /**
     * The two sizes are formatted with Android's Formatter and the speed with TransformUtils.
     * Example: progress 42 appears as "progress:42".
     */
    fun reportProgress(
      totalSize: Long,
      currentSize: Long,
      networkSpeed: Long,
      progress: Int,
      listener: UpgradeAPKListener?
    ) {
      val totalSizeLabel =
        Formatter.formatFileSize(BaJieGlobal.context, totalSize)
      val currentSizeLabel =
        Formatter.formatFileSize(BaJieGlobal.context, currentSize)
      val networkSpeedLabel =
        TransformUtils.bytes2Size(networkSpeed)
      val labelText = "Upgrading totalSize:%s,currentSize:%s,progress:%d,networkSpeed:%s".format(
        Locale.CHINA,
        totalSizeLabel,
        currentSizeLabel,
        progress,
        networkSpeedLabel
      )
      BaJieLog.v(TAG, labelText)
      listener?.onProgressInfo(labelText)
    }

    fun upgrade(
      context: Context,
      apkInfo: ApkInfo?,
      listener: UpgradeAPKListener?
    ) {
      if (upgrading) {
        return
      }
      // Both the patch download and the full APK download write to this same path. The full APK is
      // installed from it directly.
      val patchPath = BaJieGlobal.dataBasePath + "apk.patch"
      if (!apkInfo?.patchURL.isNullOrEmpty()) {
        upgrading = true
        val file = File(patchPath)
        // Not null here, because the branch condition already checked it.
        val url = apkInfo?.patchURL!!
        OkHttpUtils.get().downloadFile(url, File(patchPath), object : OkHttpUtils.DownloadFileListener {
          override fun onDownloadSuccess() {
            if (file.exists()) {
              BaJieLog.d(TAG, "差分文件存在，开始合并")
              // The merged APK path is returned; an empty result counts as a failed merge.
              val apk = BsPatchUtil.merge(patchPath, patchPath)
              if (!TextUtils.isEmpty(apk)) {
                Logger2.log("合并成功，开始安装：", apk, TAG)
                val globalContext = BaJieGlobal.context
                Logger2.log("包名：", globalContext?.packageName, TAG)
                install(context, apk)
              } else {
                BaJieLog.d(TAG, "合并失败")
                // 合并失败就去下载全量更新包
                apkInfo.patchURL = ""
                upgrading = false
                upgrade(context, apkInfo, listener)
              }
            } else {
              BaJieLog.d(TAG, "下载失败apkPath文件不存在")
              // 差分文件不存在就去下载全量更新包
              apkInfo.patchURL = ""
              upgrading = false
              upgrade(context, apkInfo, listener)
            }
          }

          override fun onDownloadFail(e: Exception) {
            // Clearing the flag allows a later upgrade call to retry. The listener is not told
            // about the failure.
            upgrading = false
            Logger2.log("APK DownloadFail：", e.message, TAG)
          }

          override fun onProgress(
            currentSize: Long,
            totalSize: Long,
            progress: Int,
            networkSpeed: Long
          ) {
            reportProgress(totalSize, currentSize, networkSpeed, progress, listener)
          }
        })
      } else if (!apkInfo?.apkURL.isNullOrEmpty()) {
        upgrading = true
        val url = apkInfo?.apkURL!!
        OkHttpUtils.get().downloadFile(url, File(patchPath), object : OkHttpUtils.DownloadFileListener {
          override fun onDownloadSuccess() {
            // install resets upgrading to false.
            install(context, patchPath)
          }

          override fun onDownloadFail(e: Exception) {
            upgrading = false
            Logger2.log("APK DownloadFail：", e.message, TAG)
          }

          override fun onProgress(
            currentSize: Long,
            totalSize: Long,
            progress: Int,
            networkSpeed: Long
          ) {
            reportProgress(totalSize, currentSize, networkSpeed, progress, listener)
          }

        })
      }
    }

    /**
     * Used both in the log message and in the alarm time: 60 * 1000 = 60000 ms.
     */
    const val RESTART_DELAY_MS = 60 * 1000L // 60秒后重启应用
  }
}
