/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it writes a
 * report file, shuts down app components, schedules MainActivity to be relaunched, and exits.
 * `init` must run first, because it sets `application`, `context` and `packageTag`, which the
 * crash path dereferences. Inside `uncaughtException`, `collectAppInfo` runs before `saveCrashLog`
 * because the latter reads `deviceInfos` with `!!`. The companion object keeps a single instance.
 */
package com.meltalix.bajiepower.utils

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.meltalix.bajiebasicsdk.service.JobHandlerService
import com.meltalix.bajiepower.activity.MainActivity
import com.meltalix.bajiepower.pos.PosManager
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.LifeCycleObserver
import com.meltalix.bajiepowersdk.observer.LifeCycleWithStateMachineObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Set in the init block to `BaJieGlobal.sdCardFolder` followed by "/bajie_crash".
     */
    val crashDir: String
    var application: Application? = null
    var context: Context? = null
    /**
     * Created lazily by `collectAppInfo`; until then it is null, and `saveCrashLog` would throw.
     */
    var deviceInfos: HashMap<String, String>? = null
    /**
     * The package name with dots replaced by underscores, so "a.b.c" becomes "a_b_c". It stays
     * null, printed as "null" in file names, if `init` never ran.
     */
    var packageTag: String? = null

    /**
     * Requires a non-null `context`. Stores versionName, or the string "null" when absent, and
     * versionCode as text. A NameNotFoundException leaves the map unchanged.
     */
    fun collectAppInfo() {
        if (deviceInfos == null) {
            deviceInfos = HashMap()
        }
        try {
            val packageManager: PackageManager = context!!.packageManager
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(
                context!!.packageName,
                PackageManager.GET_ACTIVITIES
            )
            if (packageInfo != null) {
                val versionName: String? = packageInfo.versionName
                val versionCode = packageInfo.versionCode.toString() + ""
                deviceInfos!!["versionName"] = versionName ?: "null"
                deviceInfos!!["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * Writes one key=value line per map entry, followed by the stack traces, as UTF-8.
     */
    fun saveCrashLog(throwable: Throwable) {
        val stringBuffer = StringBuffer()
        for ((key, value) in deviceInfos!!) {
            stringBuffer.append("$key=$value\n")
        }
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        throwable.printStackTrace(printWriter)
        // Walks the cause chain and prints each cause's trace again after the top-level trace.
        var cause = throwable.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        stringBuffer.append(stringWriter.toString())
        // Any failure while writing is swallowed, so the teardown and restart steps below still
        // run.
        try {
            // Time is kept to the second. Two crashes within the same second give the same name,
            // and FileOutputStream without append then overwrites the earlier file.
            val format = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
            val fileName = "crash-$format-$packageTag.txt"
            val file = File(crashDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileOutputStream = FileOutputStream("$crashDir/$fileName")
            val crashText = stringBuffer.toString()
            val bytes = crashText.toByteArray(Charsets.UTF_8)
            fileOutputStream.write(bytes)
            fileOutputStream.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the default handler for every thread; the previous handler is not kept or called.
     */
    fun init(application: Application) {
        this.application = application
        context = application.applicationContext
        val packageName = context!!.packageName
        val str = packageName
        packageTag = str.replace(".", "_")
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Saves the report before any teardown, so the file is written even if a later step throws.
     */
    @SuppressLint("WrongConstant")
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        BaJieLog.e("uncaughtException", "finish cause", throwable)
        throwable.printStackTrace()
        collectAppInfo()
        saveCrashLog(throwable)
        LifeCycleObserver.get().onDestroy()
        LifeCycleWithStateMachineObserver.get().onDestroy()
        try {
            // Waits 2000 ms before the remaining teardown; an interrupt is only logged and the
            // steps go on.
            Thread.sleep(2000)
        } catch (e: InterruptedException) {
            BaJieLog.e("CrashHandler", "error : ", e)
        }
        // PosManager is destroyed only when `posType` is non-null and non-empty.
        if (BaJiePowerInfo.get().posType?.isNotEmpty() == true)
            PosManager.destroy()
        JobHandlerService.instance?.finish()
        val pendingIntent = PendingIntent.getActivity(
            application!!.applicationContext,
            0,
            Intent(application!!.applicationContext, MainActivity::class.java),
            268435456 or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = application!!.getSystemService("alarm") as AlarmManager
        BaJieLog.e(
            "Unknown exception occurred",
            "Prepare to close and restart the APK",
            throwable
        )
        // Sets the alarm for the current time plus 10000 ms, that is, 10 s ahead. Because
        // `exitProcess(0)` ends the process right after, this alarm is what reopens MainActivity.
        alarmManager[1, System.currentTimeMillis() + 1000L * 10] = pendingIntent
        exitProcess(0)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CrashHandler? = null

        fun getOrCreateInstance(): CrashHandler {
            if (instance == null) {
                instance = CrashHandler()
            }
            return instance!!
        }

        @Synchronized
        fun get(): CrashHandler {
            return getOrCreateInstance()
        }
    }

    init {
        val builder = StringBuilder()
        builder.append(BaJieGlobal.sdCardFolder)
        builder.append("/bajie_crash")
        crashDir = builder.toString()
    }
}
