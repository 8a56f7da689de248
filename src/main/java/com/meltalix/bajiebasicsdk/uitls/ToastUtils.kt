/*
 * Thin forwarders to Toaster.show, for a string resource id or for text, with no logic of their
 * own.
 */
package com.meltalix.bajiebasicsdk.uitls

import androidx.annotation.StringRes
import com.hjq.toast.Toaster

/**
 * Toast 提示，任意线程可调用，由 Toaster（App 中初始化）在主线程显示
 */
object ToastUtils {

    fun show(@StringRes resId: Int) = Toaster.show(resId)

    fun show(text: CharSequence?) = Toaster.show(text)
}
