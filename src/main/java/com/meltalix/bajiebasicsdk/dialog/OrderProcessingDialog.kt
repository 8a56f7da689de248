/*
 * Shows a countdown dialog whose layout is chosen by device brand, then fills in its title and
 * subtitle. The constructor calls inflateOrderProcessingBinding once and hands that binding to
 * BaseCountdownDialog. The text getters look views up on that binding by field name, and the safe
 * calls skip any view the lookup does not return. setContentAndDelay writes localized texts after
 * the base setup.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.databinding.ViewCommonOrderProcessingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltOrderProcessingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxOrderProcessingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyOrderProcessingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyOrderProcessingLandBinding
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy
import com.meltalix.bajiepowersdk.utils.CommonUtils

/**
 * 订单处理
 */
class OrderProcessingDialog(context: Activity) :
    BaseCountdownDialog(context, inflateOrderProcessingBinding(context)) {

    /**
     * 获取文字控件
     */
    fun getTextView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvText"
    ) as TextView?

    /**
     * 获取子内容文字控件
     */
    fun getSubTextView(): TextView? = CommonUtils.getDeclaredView(
        binding,
        "tvSubText"
    ) as TextView?


    override fun setContentAndDelay(delay: Int) {
        // Base setup runs first with the given delay, and the texts are written afterwards.
        super.setContentAndDelay(delay)
        val bean = getLanguageBean()
        // The language bean's text is used when both the bean and its field are non-null;
        // otherwise the bundled string resource is used.
        getTextView()?.text = bean?.orderProcessingTitle
            ?: context.getString(R.string.order_processing_title)
        getSubTextView()?.text = bean?.orderProcessingSubTitle
            ?: context.getString(R.string.order_processing_sub_title)
    }

}

private fun inflateOrderProcessingBinding(context: Activity): ViewBinding {
    // Brand checks run in a fixed order, so if isPax and isZappy were both true, the Pax layout
    // would win. The common layout is used when no brand matches.
    return if (isPax()) {
        ViewPaxOrderProcessingBinding.inflate(context.layoutInflater)
    } else if (isZappy()) {
        if (CommonUtils.isBigDevice()) {
            ViewZappyOrderProcessingBinding.inflate(context.layoutInflater)
        } else {
            // When isBigDevice is false, Zappy gets the Land layout.
            ViewZappyOrderProcessingLandBinding.inflate(context.layoutInflater)
        }
    } else if (isFireVolt()) {
        ViewFireVoltOrderProcessingBinding.inflate(context.layoutInflater)
    } else {
        ViewCommonOrderProcessingBinding.inflate(context.layoutInflater)
    }
}
