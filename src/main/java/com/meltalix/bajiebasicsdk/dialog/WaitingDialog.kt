/*
 * Shows the waiting dialog with a brand-specific layout chosen at construction. It has no setter
 * of its own, so it only shows its layout and counts down through the base class, and it keeps the
 * activity it was built with in a public mutable property.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.databinding.ViewCommonWaitingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewPaxWaitingBinding
import com.meltalix.bajiebasicsdk.databinding.ViewWaitingBinding
import com.meltalix.bajiebasicsdk.isPax
import com.meltalix.bajiebasicsdk.isZappy

/**
 * 等待出槽口线弹窗
 */
class WaitingDialog(context: Activity) : BaseCountdownDialog(context, inflateBinding(context)) {

    var activity: Activity = context

    companion object {
        private fun inflateBinding(context: Activity): ViewBinding {
            return when {
                isPax() -> ViewPaxWaitingBinding.inflate(context.layoutInflater)
                // Zappy gets the layout without a brand prefix, not a Zappy-specific one.
                isZappy() -> ViewWaitingBinding.inflate(context.layoutInflater)
                else -> ViewCommonWaitingBinding.inflate(context.layoutInflater)
            }
        }
    }
}
