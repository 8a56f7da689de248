/*
 * Shows and removes a loading spinner dialog over the SDK's current activity. show() dismisses any
 * earlier dialog before building a new one, so viewDialog holds at most one dialog, and hide()
 * dismisses it and clears the reference.
 */
package com.meltalix.bajiebasicsdk.weight

import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.graphics.drawable.DrawableCompat
import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiebasicsdk.databinding.ViewLoadingBinding

class LoadingDialog {

    private var viewDialog: ViewDialog? = null

    fun hide() {
        viewDialog?.dismiss()
        viewDialog = null
    }

    fun show() {
        viewDialog?.dismiss()
        val viewBinding = ViewLoadingBinding.inflate(LayoutInflater.from(BaJieBasicSDK.currentActivity()))
        val drawable = viewBinding.pbLoading.indeterminateDrawable
        // The spinner's indeterminate drawable is tinted white, and the dialog window gets a
        // transparent background so only the spinner layout appears.
        DrawableCompat.setTint(viewBinding.pbLoading.indeterminateDrawable, Color.WHITE)
        viewBinding.pbLoading.indeterminateDrawable = drawable
        // currentActivity() is force-unwrapped here, so calling show() with no current activity
        // throws instead of showing nothing.
        viewDialog = ViewDialog(BaJieBasicSDK.currentActivity()!!, viewBinding.root)
        viewDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        viewDialog?.show()
    }

}
