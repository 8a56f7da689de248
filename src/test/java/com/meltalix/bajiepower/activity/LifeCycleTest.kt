/*
 * Checks three ways the app comes back: a boot broadcast starts MainActivity, an uncaught
 * exception writes a crash log and sets a restart alarm, and the watchdog job restarts an app that
 * is in the background. The restart paths end the process, so every test runs with NoExit
 * installed as the security manager, which turns System.exit into a SecurityException and records
 * the status. restartAlarm then reads which activity the next scheduled alarm would start.
 */
package com.meltalix.bajiepower.activity

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.meltalix.bajiebasicsdk.service.JobHandlerService
import com.meltalix.bajiepower.utils.CrashHandler
import com.meltalix.bajiepowersdk.serial.KeepSettings
import java.io.File
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's life cycle: boot start, crash restart, foreground watchdog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class LifeCycleTest {

    @get:Rule
    val keep = KeepSettings()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new instance for each test, installed before it and removed after it, so its status
     * belongs to that test alone.
     */
    private val noExit = NoExit()

    @Before
    fun refuseExit() = System.setSecurityManager(noExit)

    @After
    fun allowExit() = System.setSecurityManager(null)

    /** The restart alarm's activity, once one is set (immutable, as Android 12 on requires). */
    private fun restartAlarm(): Intent {
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull("no restart alarm", alarm)
        assertTrue(shadowOf(alarm!!.operation).isImmutable)
        return shadowOf(alarm.operation).savedIntent
    }

    @Test
    fun bootCompletedStartsMainActivity() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The broadcast is delivered on the main looper; idling runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun uncaughtExceptionWritesCrashLogAndSchedulesRestart() {
        val crashDir = File(CrashHandler.get().crashDir)
        // Names present before the crash, so only the new log is checked and deleted; a missing
        // folder counts as empty.
        val before = crashDir.list()?.toSet() ?: emptySet()
        val thread = Thread { throw IllegalStateException("test crash") }
        thread.start()
        // Waits up to 10 s for the crash handler, which runs on the crashing thread, to finish.
        thread.join(10_000)
        val logs = crashDir.listFiles()!!.filter { it.name !in before }
        try {
            assertEquals(1, logs.size)
            assertTrue(logs[0].readText().contains("IllegalStateException: test crash"))
            assertEquals(MainActivity::class.java.name, restartAlarm().component?.className)
            // The handler tried to end the process with status 0, and NoExit refused it.
            assertEquals(0, noExit.status)
        } finally {
            logs.forEach { it.delete() }
        }
    }

    @Test
    fun watchdogJobRestartsAppInBackground() {
        MainRun().use {
            // Starting the service schedules the watchdog job, so exactly one job must be pending
            // afterwards.
            val service = Robolectric.buildService(JobHandlerService::class.java).create().startCommand(0, 1).get()
            val scheduler = app.getSystemService(JobScheduler::class.java)!!
            assertEquals(1, scheduler.allPendingJobs.size)
            // the app's process is in the background now
            val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, null)
            // A cached process counts as being in the background for the service's check.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
            shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
            JobHandlerService.backPressedTime = 0L
            // MainActivity's rebootApp sets the restart alarm, then ends the process
            assertThrows(SecurityException::class.java) { service.onStartJob(null) }
            assertEquals(MainActivity::class.java.name, restartAlarm().component?.className)
            assertEquals(0, noExit.status)
        }
    }

    /** Refuses System.exit (the restart paths end the process) and keeps its status. */
    private class NoExit : SecurityManager() {
        @Volatile
        var status: Int? = null

        /**
         * Every other permission is allowed, so only exit is affected.
         */
        override fun checkPermission(perm: Permission) {}

        override fun checkPermission(perm: Permission, context: Any?) {}

        override fun checkExit(status: Int) {
            this.status = status
            // Throwing stops the exit, and the caller sees the exception instead.
            throw SecurityException("exit($status) refused in the test")
        }
    }
}
