/*
 * Tracks the app's activities once init has stored a context and registered lifecycle callbacks.
 * Each created activity is added to a list as a weak reference and removed on destroy, so the
 * first entry is the oldest tracked activity and the last is the newest. A counter rises on start
 * and falls on stop to report whether the app is in the foreground. Before init, the list is empty
 * and the count is zero.
 */
package com.meltalix.bajiebasicsdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object BaJieBasicSDK {
    /**
     * Set by init; it must be the Application instance, because registerLifecycleCallbacks casts
     * it and throws otherwise.
     */
    var context: Context? = null
    private val activityStack = arrayListOf<WeakReference<Activity>>()
    /**
     * started Activity Count
     */
    private var startedCount = 0

    //保存上下文并注册生命周期回调
    fun init(context: Context) {
        this.context = context
        registerLifecycleCallbacks()
    }

    //注册其生命周期的相关回调
    fun registerLifecycleCallbacks() {
        (context as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {
                startedCount++
            }

            override fun onActivityDestroyed(activity: Activity) {
                // findLast matches the newest entry for this activity; entries whose activity was
                // already collected return null from get and never match.
                val activityReference = activityStack.findLast { it?.get() == activity }
                activityReference ?: return
                activityStack.remove(activityReference)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStopped(activity: Activity) {
                startedCount--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(WeakReference(activity))
            }
        })
    }

    //当前应用是否处于前台
    fun isForeground(): Boolean {
        // Example: A starts (1), B starts (2), A stops (1), so the app still counts as foreground.
        return startedCount > 0
    }

    //获取第一个启动的activity
    fun mainActivity(): Activity? {
        // Can still be null when the list is not empty, if the weakly held activity was garbage
        // collected.
        return if (activityStack.isNotEmpty()) activityStack[0]?.get() else null
    }

    //获取最后一个启动的activity
    fun currentActivity(): Activity? {
        return if (activityStack.isNotEmpty()) activityStack[activityStack.size - 1]?.get() else null
    }
}
