/*
 * Shows a short tip message in a countdown dialog whose layout is picked per brand when the dialog
 * is constructed. setData hands the delay to the base first and then writes the text into the tips
 * view, if the inflated layout has one.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonTipsBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxTipsBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyTipsBinding
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy
import com.meltalix.bajiepowersdk.utils.CommonUtils

/**
 * 弹窗提示页面
 */
class TipsDialog(context: Activity) : BaseCountdownDialog(context, inflateBinding(context)) {

    val tipsView: TextView? get() = CommonUtils.getDeclaredView<TextView>(binding, "tvTips")

    /**
     * 设置数据
     */
    fun setData(text: String?, delay: Int) {
        super.setContentAndDelay(delay)
        tipsView?.text = text
    }

    /**
     * Pax is checked before Zappy, and any other brand gets the common layout.
     */
    companion object {
        private fun inflateBinding(context: Activity): ViewBinding {
            return when {
                isPax() -> {
                    ViewPaxTipsBinding.inflate(context.layoutInflater)
                }
                isZappy() -> {
                    ViewZappyTipsBinding.inflate(context.layoutInflater)
                }
                else -> ViewCommonTipsBinding.inflate(context.layoutInflater)
            }
        }
    }
}
