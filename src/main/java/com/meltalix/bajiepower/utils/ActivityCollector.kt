/*
 * Tracks the app's activities through weak references and counts started activities, both fed by a
 * lifecycle callbacks object that the application must register. The lookup methods read the list.
 * finishAll closes the non-main activities and ends the process after 2 s. toForeground brings the
 * app's task or a new MainActivity to the front when settings allow. rebootApp schedules the
 * target activity on an alarm 10 s ahead and then exits. The list has no locking; the lifecycle
 * callbacks that change it run on the main thread.
 */
package com.meltalix.bajiepower.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application.ActivityLifecycleCallbacks
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiebasicsdk.service.JobHandlerService
import com.meltalix.bajiepower.App
import com.meltalix.bajiepower.activity.MainActivity
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.SpUtils
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

/** Activity Context 引用只在 Activity 的生命周期内有效, 所以此处使用 WeakReference
 * 记录 app 当前包含的 activity
 */
object ActivityCollector {
    private const val logTag = "ActivityCollector"


    /**
     * Entries may be null or may point to collected activities; readers skip them rather than
     * pruning them.
     */
    private val activities = ArrayList<WeakReference<Activity>?>()

    fun add(weakRefActivity: WeakReference<Activity>?) {
        activities.add(weakRefActivity)
    }

    /**
     * Returns the first live entry, in creation order, whose simple class name contains
     * MainActivity in any letter case, so a name like TestMainActivity also matches.
     */
    fun main(): Activity? {
        if (activities.isEmpty()) {
            return null
        }
        for (activity in activities) {
            if (activity?.get() == null) continue
            val simpleName = activity.get()?.javaClass?.simpleName
            if (simpleName!!.contains("MainActivity", true)) {
                return activity.get()
            }
        }
        return null
    }

    /**
     * Returns the referent of the last added entry, which is null if that activity was collected,
     * even when older live entries exist.
     */
    fun top(): Activity? {
        return if (activities.isEmpty()) null else activities[activities.size - 1]?.get()
    }

    /**
     * ArrayList.remove compares WeakReference objects by identity, so a new reference to the same
     * activity removes nothing; the logged boolean shows whether the entry was found.
     */
    fun remove(weakRefActivity: WeakReference<Activity>?) {
        Log.i(logTag, "remove activity reference " + activities.remove(weakRefActivity))
    }

    /**
     * MainActivity is not finished here, but the list is cleared anyway and the process exits 2 s
     * later on the main looper, which ends every activity.
     */
    fun finishAll() {
        if (activities.isNotEmpty()) {
            for (activity: WeakReference<Activity>? in activities) {
                if (activity != null && activity.get() != null && !activity.get()!!.isFinishing && !activity.get()!!.javaClass.simpleName.equals(
                        "MainActivity", true
                    )
                ) {
                    activity.get()?.finish()
                }
            }
            activities.clear()
        }
        Handler(Looper.getMainLooper()).postDelayed(
            { exitProcess() }, 2000 // 这里的2000指的是2s，也就是说2s后执行run方法里面的内容
        )
    }

    fun size(): Int {
        return activities.size
    }

    /**
     * Returns early when the screen is hidden, foregrounding is disabled, or the main page is
     * already showing; on current Android, getRunningTasks only reports the caller's own tasks,
     * and MainActivity is started once for each task of this package that is moved to the front.
     */
    @SuppressLint("MissingPermission")
    fun toForeground() {
        if (BaJiePowerInfo.get().isHideScreen) return
        if (!SpUtils.isAllowToForeground) return
        if (JobHandlerService.isShowMainPage()) return
        val mContext = BaJieBasicSDK.context
        val activityManager =
            mContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos = activityManager.getRunningTasks(20)
        var haveMainActivity = false
        for (runningTaskInfo in runningTaskInfos) {
            val packageName = runningTaskInfo.baseActivity?.packageName
            if (packageName == BaJieBasicSDK.context?.packageName) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 1)
                val intent = Intent(App.instance, MainActivity::class.java)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.setAction(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                BaJieBasicSDK.context?.startActivity(intent)
                haveMainActivity = true
            }
        }
        // When no task of this package is listed, the launch goes through the running
        // JobHandlerService instance, and nothing happens if there is none.
        if (!haveMainActivity) {
            if (JobHandlerService.instance != null) {
                // A service is not an Activity context, so the NEW_TASK flag below is what lets
                // startActivity succeed.
                val intent =
                    Intent(JobHandlerService.instance, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //这一句不要去掉
                JobHandlerService.instance!!.startActivity(intent)
            }
        }
    }

    /**
     * Assigned in init; it must be registered with the Application so that the list additions, the
     * cleanup on destroy and the isForeground counting work.
     */
    var activityLifecycleCallbacks: ActivityLifecycleCallbacks
    /**
     * Counts activities between onStart and onStop; any value above 0 means at least one activity
     * is started.
     */
    private var startedActivityCount = 0

    init {
        activityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                add(WeakReference(activity))
            }

            override fun onActivityStarted(activity: Activity) {
                ++startedActivityCount
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                --startedActivityCount
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            // Removes the last reference whose referent is this activity; an activity that was
            // never added, or whose reference is already cleared, leaves the list unchanged.
            override fun onActivityDestroyed(activity: Activity) {
                var needRemoveReference: WeakReference<Activity>? = null
                for (activityReference in activities) {
                    if (activityReference?.get() == activity) {
                        needRemoveReference = activityReference
                    }
                }
                if (needRemoveReference == null) {
                    return
                }
                activities.remove(needRemoveReference)
            }
        }
    }

    fun isForeground(): Boolean {
        return startedActivityCount > 0
    }

    private fun exitProcess() {
        exitProcess(0)
    }

    /**
     * Delay in ms between scheduling the alarm and the restart firing.
     */
    private const val restartDelayMillis = 10000L
    /**
     * 重启app,cls:需要重启的Activity
     */
    fun rebootApp(context: Context, cls: Class<*>, reason: String?) {
        // Waits 500 ms, schedules cls with CLEAR_TASK and NEW_TASK on an RTC_WAKEUP alarm 10000 ms
        // ahead, then exits with status 0; the AlarmManager keeps the PendingIntent after the
        // process dies, and that is what restarts the app.
        BaJieLog.i(logTag, "Initiating app reboot. Reason: $reason")

        try {
            Thread.sleep(500)

        } catch (e: InterruptedException) {
            BaJieLog.w(logTag, "Reboot delay interrupted: ${e.message}")
            // Restores the interrupt flag so that code further up the stack can still see it.
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            BaJieLog.w(logTag, "Error during reboot delay: ${e.message}")
        }


        val applicationContext = context.applicationContext
        val intent = Intent(applicationContext, cls)
        // Using FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK ensures a fresh start.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent with request code 0, so
        // only the newest reboot request stays scheduled; Android 12 and later require a
        // mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0, // requestCode
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

        // Without an AlarmManager, the method logs and returns without exiting, so the app keeps
        // running.
        if (alarmManager == null) {
            BaJieLog.e(logTag, "Failed to get AlarmManager. Cannot schedule app restart.")
            return
        }

        val triggerAtMillis = System.currentTimeMillis() + restartDelayMillis
        BaJieLog.i(logTag, "Scheduling app restart in ${restartDelayMillis}ms.")

        try {
            // set() is inexact on current Android, so the system may deliver the restart later
            // than 10 s.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } catch (se: SecurityException) {
            BaJieLog.e(logTag, "SecurityException while scheduling alarm. Do you have SCHEDULE_EXACT_ALARM (if applicable for setExact)?", se)
            return
        }

        // Exit the current process.
        BaJieLog.i(logTag, "Exiting current process to complete reboot sequence.")
        exitProcess(0)
    }

}
