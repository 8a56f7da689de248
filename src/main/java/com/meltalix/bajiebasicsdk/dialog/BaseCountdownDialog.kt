/*
 * Shows a full-width, centred dialog built from any view binding, and can close it after a
 * countdown. Callers call setContentAndDelay once. It puts the brand logo on the shared layouts,
 * starts an optional per-second timer, sets the binding root as content, sizes the window and
 * shows it. The timer writes the seconds left into a countdown label on the two FireVolt success
 * layouts and dismisses the dialog when it finishes. show and dismiss are overridden so that the
 * system bars stay hidden, and so that no timer outlives the dialog.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.databinding.ViewCommonOrderApprovedBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonOrderProcessingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonReturnSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonTipsBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonWaitingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltRentalSuccessfulBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltReturnSuccessfulBinding
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.LanguageBean
import com.meltalix.bajiepowersdk.utils.CommonUtils
import java.util.Locale

/**
 * binding is inflated by the subclass and its root becomes the whole content; cancelable decides
 * whether back or an outside touch closes the dialog.
 */
open class BaseCountdownDialog(
    context: Activity,
    val binding: ViewBinding,
    private val cancelable: Boolean = true
) : Dialog(context, R.style.CountdownDialogStyle) {
    /**
     * Set only when setContentAndDelay gets a positive delay, and cleared again by dismiss.
     */
    private var timer: CountDownTimer? = null
    val TAG: String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs on the first show, so these settings take effect when setContentAndDelay
        // calls show.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    override fun dismiss() {
        // Cancelling first means a dialog closed early by a caller gets no more ticks and no later
        // onFinish call to dismiss.
        timer?.cancel()
        timer = null

        super.dismiss()
    }

    /**
     * Order matters: the logo and timer are set up, then the content and window layout, and show
     * comes last, so callers must not call show themselves.
     */
    open fun setContentAndDelay(delay: Int) {
        applyBrandLogo()

        // A delay of zero or less creates no timer, so the dialog stays until it is dismissed or
        // cancelled.
        if (delay > 0) {
            // Example: delay 5 gives 5000 ms in total with a tick every 1000 ms.
            timer = object : CountDownTimer((delay * 1000).toLong(), 1000) {
                override fun onFinish() {
                    dismiss()
                }

                override fun onTick(l: Long) {
                    getCountdownView()?.let {
                        // onTick gets the milliseconds left and the division truncates, so 3999 ms
                        // shows as "3"; the fixed locale keeps the digit format independent of the
                        // device locale.
                        it.text = String.format(Locale.CHINA, "%d", l / 1000)
                    }
                }
            }
            timer?.start()
        }

        // -1 is MATCH_PARENT for both width and height.
        setContentView(binding.root, LinearLayout.LayoutParams(-1, -1))
        val window = this.window
        // The attributes are changed and then assigned back, because the window only applies them
        // on reassignment.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.CENTER)
        window?.attributes = layoutParams
        window?.setWindowAnimations(R.style.PopWindowAnimStyle)

        show()
    }

    override fun show() {
        // The window is added without focus, the immersive flags are set while it is unfocused,
        // and then the flag is cleared so the dialog can take focus again.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, // 保持窗口不可聚焦
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        applyImmersiveFlags(window?.decorView!!)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun applyImmersiveFlags(view: View) {
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // The layout flags let the content extend under the bars, the hide flags remove both bars,
        // and sticky immersive shows them only briefly after a swipe.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        view.systemUiVisibility = flags
    }

    /**
     * Only these two bindings have a countdown label; on any other layout the ticks change
     * nothing, but onFinish still dismisses.
     */
    private fun getCountdownView(): TextView? {
        return when (binding) {
            is ViewFireVoltRentalSuccessfulBinding -> binding.tvCountdown
            is ViewFireVoltReturnSuccessfulBinding -> binding.tvCountdown
            else -> null
        }
    }

    /**
     * These six shared layouts include a logo view; other bindings keep whatever image their
     * layout declares. The brand must be set, because of the !!.
     */
    private fun applyBrandLogo() {
        val logo = when (binding) {
            is ViewCommonRentalSuccessfulBinding -> binding.includedLogo.ivLogo
            is ViewCommonReturnSuccessfulBinding -> binding.includedLogo.ivLogo
            is ViewCommonWaitingBinding -> binding.includedLogo.ivLogo
            is ViewCommonOrderProcessingBinding -> binding.includedLogo.ivLogo
            is ViewCommonOrderApprovedBinding -> binding.includedLogo.ivLogo
            is ViewCommonTipsBinding -> binding.includedLogo.ivLogo
            else -> null
        }

        logo?.setImageResource(CommonUtils.getResource(context, BaJiePowerInfo.get().brand!!))
    }

    /**
     * May be null, and callers then fall back to string resources.
     */
    fun getLanguageBean(): LanguageBean? = BaJieGlobal.languageBean
}
