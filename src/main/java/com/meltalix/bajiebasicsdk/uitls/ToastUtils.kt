package com.meltalix.bajiebasicsdk.uitls

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.meltalix.bajiebasicsdk.BaJieBasicSDK

/**
 * Toast 提示，任意线程可调用，在主线程显示
 */
object ToastUtils {

    fun show(@StringRes resId: Int) {
        val context = BaJieBasicSDK.context ?: return
        show(context.getString(resId))
    }

    fun show(text: CharSequence?) {
        val context = BaJieBasicSDK.context ?: return
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
