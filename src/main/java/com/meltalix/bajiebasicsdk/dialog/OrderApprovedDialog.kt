/*
 * Shows an order-approved countdown dialog whose layout depends on the brand checks. The base
 * class shows it, and then the title and subtitle are filled in. Since each layout has its own
 * binding type, the text views are found by field name, not through typed properties. Text comes
 * from the global language bean, with string resources as the fallback.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import android.widget.TextView
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.databinding.ViewCommonOrderApprovedBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltOrderApprovedBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxOrderApprovedBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyOrderApprovedBinding
import com.meltalix.bajiebasicsdk.databinding.ViewZappyOrderApprovedLandBinding
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy
import com.meltalix.bajiepowersdk.utils.CommonUtils

class OrderApprovedDialog(context: Activity) : BaseCountdownDialog(
    context, when {
        isPax() -> {
            ViewPaxOrderApprovedBinding.inflate(context.getLayoutInflater())
        }

        isZappy() -> {
            // A big device gets the standard Zappy layout; any other device gets the landscape
            // variant.
            if (CommonUtils.isBigDevice()) ViewZappyOrderApprovedBinding.inflate(context.getLayoutInflater())
            else ViewZappyOrderApprovedLandBinding.inflate(context.getLayoutInflater())
        }

        isFireVolt() -> {
            ViewFireVoltOrderApprovedBinding.inflate(context.getLayoutInflater())
        }

        else -> {
            ViewCommonOrderApprovedBinding.inflate(context.getLayoutInflater())
        }
    }
) {
    override fun setContentAndDelay(delay: Int) {
        // super shows the dialog first, so the text below is set on views that are already
        // visible.
        super.setContentAndDelay(delay)
        val languageBean = getLanguageBean()

        getTitleView()?.let {
            // A null bean or a null field falls back to the string resource.
            it.text = languageBean?.orderApprovedTitle ?: context.getString(R.string.order_approved_title)
        }

        getSubTitleView()?.let {
            it.text = languageBean?.orderApprovedSubTitle ?: context.getString(R.string.order_approved_sub_title)
        }
    }

    private fun getTitleView(): TextView? {
        // The lookup is by the field name "tvText"; a null result means the let above sets
        // nothing.
        return CommonUtils.getDeclaredView(binding, "tvText") as TextView?
    }

    private fun getSubTitleView(): TextView? {
        return CommonUtils.getDeclaredView(binding, "tvSubText") as TextView?
    }
}
