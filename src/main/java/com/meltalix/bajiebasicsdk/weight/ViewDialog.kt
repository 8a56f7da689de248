/*
 * Wraps a caller-built view in a Dialog themed by CountdownDialogStyle; the content and the
 * non-cancelable settings are applied once, in init, at construction.
 */
package com.meltalix.bajiebasicsdk.weight

import android.app.Dialog
import android.content.Context
import android.view.View
import com.meltalix.bajiebasicsdk.R

/**
 * 显示一个视图（ViewBinding 的根）的弹窗：管理员密码、加载中、手机号输入。
 * 不可按返回键或点外部关闭，由调用方 dismiss。
 */
class ViewDialog(context: Context, view: View) : Dialog(context, R.style.CountdownDialogStyle) {

    init {
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
