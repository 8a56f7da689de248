/*
 * Application subclass that sets up process-wide services at startup. onCreate publishes itself
 * through instance, configures the toast library, initialises the basic SDK, the global context
 * and the crash handler, and registers the activity-tracking callbacks. It then runs root-level
 * device setup and serial-port initialisation, uninstalls other apps of the same family, loads the
 * reconnect rule and finally passes onCreate to the Stripe Terminal delegate. The open getters
 * return fixed defaults that a subclass can override to change the video player type and the
 * QR-code display.
 */
package com.meltalix.bajiepower

import android.content.Context
import android.content.pm.PackageInfo
import android.view.Gravity
import androidx.multidex.MultiDexApplication
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiepower.utils.ActivityCollector
import com.meltalix.bajiepower.utils.CrashHandler
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.CommonUtils
import com.meltalix.bajiepowersdk.utils.RootsUtils
import com.hjq.toast.Toaster
import com.stripe.stripeterminal.TerminalApplicationDelegate
import logging.Logger2

open class App : MultiDexApplication() {

    companion object {
        /**
         * Null until onCreate runs, then the single Application instance of the process.
         */
        var instance: App? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Toaster.init(this) // 初始化 Toaster
        Toaster.setView(R.layout.view_custom_toast)
        Toaster.setGravity(Gravity.CENTER)
        BaJieBasicSDK.init(this)
        BaJieGlobal.context = this
        CrashHandler.get().init(this)
        // 通过application的registerActivityLifecycleCallbacks监听
        registerActivityLifecycleCallbacks(ActivityCollector.activityLifecycleCallbacks)

        RootsUtils.turnoffPowerOffOnTimesToReboot()
        CommonUtils.initSerialPorts()

        uninstallOtherApp()

        // A failure while reading the restart rule is only logged and leaves
        // BaJieGlobal.reconnectRule unchanged, so startup continues to the Stripe delegate.
        try {
            BaJieGlobal.reconnectRule = BaJiePowerInfo.get().restartRule
        } catch (e: Exception) {
            Logger2.log("reconnectRule error: ", e.message, "App")
        }

        TerminalApplicationDelegate.onCreate(this)

    }

    /**
     * 卸载同系列的其他应用（不包括自身）
     */
    private fun uninstallOtherApp() {
        // Checks every installed package, with no flags, against two name fragments.
        val packageInfos: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in packageInfos.indices) {
            val packageName: String? = packageInfos[i].packageName
            if (packageName != null) {
                // The match is a case-insensitive substring test, so a package such as
                // COM.GZBJ.Demo matches as well as com.meltalix.adscreen.player.
                if (packageName.lowercase().contains("com.meltalix.adscreen") || packageName.lowercase().contains("com.gzbj")) {
                    // The running app's own package is skipped even when it matches, so the app
                    // never uninstalls itself.
                    if (!packageName.equals(this.packageName, true)) {
                        RootsUtils.uninstallApk(packageName)
                    }
                }
            }
        }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    open fun getVideoPlayerType(): String {
        return "hard"
    }

    open fun isHideQRCode(): Boolean {
        return false
    }

    open fun isKeepShopQRCode(): Boolean {
        return false
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
