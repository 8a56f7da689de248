/*
 * Provides a base activity that sets up a full-screen immersive window, builds its content through
 * subclass hooks and reacts to app-wide event-bus messages. onCreate runs loadView, initViews,
 * initViewsValue, initViewsListener and initData in that order, and only then registers on the
 * event bus. Registration lasts until onDestroy unregisters it. Permission results go through
 * EasyPermissions back into this class's callbacks. The isActive flag, set in onResume and cleared
 * in onPause, decides which activity handles the close-all event.
 */
package com.meltalix.bajiepower.base

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltalix.bajiebasicsdk.base.BaseViewModel
import com.meltalix.bajiebasicsdk.eventbus.EventBusManager
import com.meltalix.bajiebasicsdk.eventbus.EventMsg
import com.meltalix.bajiebasicsdk.uitls.EasyPermissionsUtils
import com.meltalix.bajiebasicsdk.uitls.JudgeUtils
import com.meltalix.bajiebasicsdk.uitls.StatusBarUtil
import com.meltalix.bajiepower.utils.ActivityCollector
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.SpUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * True only between onResume and onPause, so at most the foreground activity acts on the
     * close-all event.
     */
    private var isActive = false
    /**
     * The five hooks run once each from onCreate; initViewsValue also runs again on the
     * language-change event, so it must tolerate repeated calls.
     */
    abstract fun initData()
    abstract fun initViews()
    abstract fun initViewsValue()
    abstract fun initViewsListener()
    abstract fun loadView(): View

    @SuppressLint("MissingSuperCall")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each created BaseActivity overwrites this, so it holds the most recently created one.
        BaJieGlobal.context = this@BaseActivity
        // Window features must be requested before setContentView, otherwise Android throws when
        // content is already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The view comes first so the init hooks that follow can look up its children.
        setContentView(loadView())
        initViews()
        initViewsValue()
        initViewsListener()
        initData()
        // Registering after the hooks means an incoming event never finds uninitialised views; it
        // is paired with unRegister in onDestroy.
        EventBusManager.register(this)
        setStatusBar(Color.parseColor("#FFFFFF"), true)
        val decorView = window.decorView
        // The sticky immersive flag lets a swipe show the status and navigation bars briefly
        // before they hide again.
        val option = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = option
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unRegister(this)
    }

    public override fun onPause() {
        super.onPause()
        isActive = false
    }

    public override fun onResume() {
        super.onResume()
        SpUtils.isAllowToForeground = true
        isActive = true
    }

    /**
     * 权限申请
     *
     * @param requestCode
     */
    fun checkPermission(requestCode: Int, isRequest: Boolean = true): Boolean {
        // Delegates with this activity as host; the outcome of an actual request arrives later
        // through onRequestPermissionsResult.
        return EasyPermissionsUtils.checkPermission(this, requestCode, isRequest)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this activity as receiver makes EasyPermissions dispatch to onPermissionsGranted
        // or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        BaJieLog.e(
            "onPermissionsDenied",
            "权限拒绝了，${perms.joinToString()}"
        )
        // The request code is handed on so the utility can handle each denied group.
        EasyPermissionsUtils.dealPermissionsDenied(this, requestCode, perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted permissions are only logged here.
        BaJieLog.e(
            "onPermissionsGranted",
            "权限申请了，${perms.joinToString()}"
        )
    }

    /**
     * On API 23 and above the icon mode is switched and the colour is applied with alpha 0. Below
     * that, setDefaultsStatusBar applies the colour with its default alpha of 50.
     */
    open fun setStatusBar(
        @ColorInt color: Int = Color.parseColor("#FFFFFF"),
        dark: Boolean = true
    ) {
        // 适配状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                StatusBarUtil.setDarkMode(this)
            } else {
                StatusBarUtil.setLightMode(this)
            }
            StatusBarUtil.setColor(this, color, 0)
        } else {
            setDefaultsStatusBar(color)
        }
    }

    private fun setDefaultsStatusBar(
        @ColorInt color: Int = Color.parseColor("#FFFFFF"),
        @IntRange(from = 0, to = 255) alpha: Int = 50
    ) {
        // On Flyme, the first child of the content frame, the root view from loadView, is passed
        // so the utility can handle that layout itself.
        if (JudgeUtils.isFlyme()) {
            val view: View = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            )
            StatusBarUtil.setCustomColor(this, color, alpha, view)
        } else {
            StatusBarUtil.setColor(this, color, alpha)
        }
    }

    // 更换语言
    open fun changeLanguages() {

    }

    /**
     * Each emission of the view model's mStatus, observed with this activity as owner, first calls
     * dismissLoading and then action.
     */
    fun <T : BaseViewModel> T.addRequestStatusListener(action: () -> Unit) {
        mStatus.observe(this@BaseActivity, {
            dismissLoading()
            action()
        })
    }

    fun dismissLoading() {

    }

    fun showLoading() {

        if (isDestroyed) return

    }

    fun showLoadingCountDown() {

        if (isDestroyed) return

    }

    /**
     * Delivered on the main thread, and only while registered between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusMsg(eventMsg: EventMsg) {
        when (eventMsg.what) {
            // refresh texts after a language change
            1100 -> {
                initViewsValue()
                changeLanguages()
            }
            // close this activity
            1101 -> {
                // Every registered activity finishes unless a subclass overrides isFinishActivity
                // to return false.
                if (isFinishActivity(eventMsg)) {
                    finish()
                }
            }
            // close all activities, handled by the active one only
            1102 -> {
                if (isActive) {
                    ActivityCollector.finishAll()
                }
            }
            1103 -> {

            }
            else -> handleEventBus(eventMsg)
        }
    }

    fun callPhone(phone: String?) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; a null phone is
            // formatted as the text null.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no dialer installed, the failure is only printed and the call does nothing.
            e.printStackTrace()
        }
    }

    /**
     * Receives every message code that the when block above does not match.
     */
    open fun handleEventBus(eventMsg: EventMsg) {

    }

    open fun isFinishActivity(eventMsg: EventMsg): Boolean {
        return true
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // Scoped to this activity, so repeated calls and configuration changes return the same
        // instance per class.
        return ViewModelProvider(this).get(modelClass)
    }


    /**
     * Copies the base context's configuration over the override but keeps the override's uiMode.
     * For example, a night-mode override yields the base configuration with night mode. A null
     * override is passed on unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
