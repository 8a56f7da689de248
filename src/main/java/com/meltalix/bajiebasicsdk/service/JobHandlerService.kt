/*
 * Watches whether the app's process is in the foreground, using a JobScheduler job that this
 * service registers for itself. When the app is in the background, the job either asks
 * Serial2TcpTransferObserver to reboot the app or reboots the device. Calling launcher starts the
 * service, and onStartCommand then schedules a job that points back at this class. Each job run
 * enters onStartJob, which calls checkApp. The companion state (instance, init and
 * backPressedTime) is shared across service instances. finish clears instance and init, so
 * launcher can start the service again.
 */
package com.meltalix.bajiebasicsdk.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.meltalix.bajiebasicsdk.runOnUiThread
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.Serial2TcpTransferObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.RootsUtils
import logging.Logger2

class JobHandlerService : JobService() {

  private var activityManager: ActivityManager? = null
  private var mJobScheduler: JobScheduler? = null
  private var mJobParameters: JobParameters? = null
  /**
   * Random per-instance id, added to log lines so that logs from successive service instances can
   * be told apart.
   */
  private val UUID = java.util.UUID.randomUUID().toString()
  /**
   * Period in milliseconds passed to setPeriodic (15 * 1000 = 15000).
   */
  private val mPeriodic = 15 * 1000
  private var stop = false

  /**
   * Returns true only when some running process is named after packageName and has
   * IMPORTANCE_FOREGROUND. It returns false if onCreate has not set activityManager yet or if the
   * process list is null.
   */
  private fun appOnForeground(): Boolean {
    val appProcesses = activityManager?.runningAppProcesses ?: return false
    for (appProcess in appProcesses) {
      if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        return true
      }
    }
    return false
  }

  /**
   * Checks run in this order: the main-page grace window, then the stop flag, then foreground
   * state. A background app with a hidden screen is left alone.
   */
  private fun checkApp() {
    if (isShowMainPage()) {
      return
    }
    if (stop) {
      return
    }
    if (!appOnForeground()) {
      if (BaJiePowerInfo.get().isHideScreen()) {
        return
      }
      if (Serial2TcpTransferObserver.get().isNotEmpty()) {
        Serial2TcpTransferObserver.get()
          .rebootApp("JobHandlerService !isForeground $UUID")
      } else {
        RootsUtils.reboot()
      }
      BaJieLog.d(TAG, "checkApp finish $UUID")
      // Called after the restart request so that the periodic job is cancelled and does not fire
      // again.
      finish()
    }
  }

  companion object {

    private const val TAG = "JobHandlerService"

    /**
     * Millisecond timestamp; while it is non-zero and less than 40 s old, checkApp skips its
     * check.
     */
    var backPressedTime = 0L

    var init = false

    var instance: JobHandlerService? = null

    private fun isRunning(mContext: Context): Boolean {
      val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      val runningServices = activityManager.getRunningAppProcesses() ?: return false
      var isRunning = false

      for (serviceInfo in runningServices) {
        println("processName:" + serviceInfo.processName)
        if (serviceInfo.processName == "com.meltalix.bajiebasicsdk.service.JobHandlerService") {
          isRunning = true
          break
        }
      }

      return isRunning
    }

    /**
     * Example: if backPressedTime was set 10000 ms ago, then 10000 < 40000 and the result is true.
     * After 40 s the timestamp is reset to 0.
     */
    fun isShowMainPage(): Boolean {
      if (backPressedTime != 0L) {
        if (System.currentTimeMillis() - backPressedTime < 40 * 1000) {
          return true
        }
      }
      backPressedTime = 0L
      return false
    }

    @SuppressLint("ObsoleteSdkInt")
    fun launcher(context: Context) {
      // The check runs after a 30 s delay. Several calls inside that window each post a runnable,
      // but the first to run sets init and the rest return.
      runOnUiThread({
        if (instance == null && !init) {
          init = true
          val intent = Intent()
          intent.setClass(context, JobHandlerService::class.java)
          context.startService(intent)
        }
      }, 30 * 1000L)
    }
  }

  fun finish() {
    Logger2.log("finish ", UUID, TAG)
    stop = true
    // cancelAll removes every job this app has scheduled, not only the one started here.
    mJobScheduler?.cancelAll()
    // Passing false to jobFinished means no reschedule is requested. The call is skipped if no job
    // has run yet.
    mJobParameters?.also { jobParameters ->
      jobFinished(jobParameters, false)
    }
    instance = null
    init = false
    stopSelf()
  }

  override fun onCreate() {
    super.onCreate()
    activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
  }

  /**
   * The third parameter receives Android's start request id, which becomes the JobInfo id.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, jobId: Int): Int {
    instance = this
    BaJieLog.d(TAG, "服务被创建")
    mJobScheduler =
      getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
    val mJobBuilder =
      JobInfo.Builder(jobId, ComponentName(packageName, JobHandlerService::class.java.name))
    mJobBuilder.setPeriodic(mPeriodic.toLong())
    mJobBuilder.setRequiresCharging(true) // 要求设备处于充电状态
    mJobBuilder.setPersisted(false)  //设备重启后是否执行，
    mJobBuilder.setRequiresDeviceIdle(true)// 等待当前设备处于空闲的状态
    // A result of 0 or below is logged as a failure.
    val result: Int = mJobScheduler?.schedule(mJobBuilder.build())!!
    if (result <= 0) {
      BaJieLog.d(TAG, "工作失败")
    } else {
      Logger2.log("工作成功 ", UUID, TAG)
    }
    // START_STICKY asks the system to recreate the service if it is killed.
    return START_STICKY
  }

  override fun onStartJob(params: JobParameters?): Boolean {
    instance = this
    Logger2.log("开始工作 ", UUID, TAG)
    mJobParameters = params
    checkApp()
    // Returns false because checkApp finishes synchronously, so the job is already done.
    return false
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    return false
  }
}
