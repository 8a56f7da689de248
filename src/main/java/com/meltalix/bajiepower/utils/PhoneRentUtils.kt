/*
 * Sends a rent pay request for a typed phone number and polls its checkout ID until the order
 * ends. showInputDialog stores the number, makes sure createDataObserve has wired the observers,
 * shows a loading dialog and calls createPayRequest. A successful result starts orderConfirm,
 * whose observer polls again every 3 000 ms. Any failed response hides the loading dialog. The
 * fields are singleton state that each new payment overwrites.
 */
package com.meltalix.bajiepower.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.runOnUiThread
import com.meltalix.bajiebasicsdk.uitls.ToastUtils
import com.meltalix.bajiebasicsdk.weight.LoadingDialog
import com.meltalix.bajiebasicsdk.weight.ViewDialog
import com.meltalix.bajiepower.base.BaseActivity
import com.meltalix.bajiepower.databinding.ViewPhoneRentBinding
import com.meltalix.bajiepower.model.MpesaViewModel
import com.meltalix.bajiepowersdk.BaJieGlobal
import org.json.JSONObject

/**
 * 手机租用工具类
 */
@Suppress("unused")
object PhoneRentUtils {
    private var mpesaViewModel: MpesaViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Last confirmed number, reused by every orderConfirm poll of the current payment.
     */
    private var phoneNumber: String? = null

    /**
     * On success the body is parsed as JSON and its CheckoutRequestID starts the first status
     * poll. The loading dialog stays up until the polling ends.
     */
    private fun onPayResult(data: ResultData<String>) {
        if (data.isSuccess) {
            val str = data.data!!
            val obj = JSONObject(str)
            mpesaViewModel?.orderConfirm(obj.optString("CheckoutRequestID"), phoneNumber)
        } else {
            hideLoading()
        }
    }

    /**
     * 等待支付超时，隐藏加载框
     */
    private fun onTimeout() {
        hideLoading()
    }

    /**
     * 创建数据
     */
    fun createDataObserve() {

        // The observers are tied to whichever activity ActivityCollector reports on top. That
        // activity must be a BaseActivity, or the cast throws.
        mpesaViewModel = MpesaViewModel()
        mpesaViewModel?.payRequest?.observe(ActivityCollector.top() as BaseActivity) {
            onPayResult(it)
        }
        mpesaViewModel?.orderConfirm?.observe(ActivityCollector.top() as BaseActivity) {
            if (it.isSuccess) {
                val obj = JSONObject(it.data!!)
                val requestId = obj.optString("CheckoutRequestID")
                // An empty or missing outTradeNo (optString then gives an empty string) is read as
                // final. For example, status "cancel" shows "Rent canceled", and any status other
                // than paid or cancel counts as a timeout.
                if (TextUtils.isEmpty(obj.optString("outTradeNo"))) {
                    val status = obj.optString("status")
                    when (status) {
                        "paid" -> ToastUtils.show("Rent succeed")
                        "cancel" -> ToastUtils.show("Rent canceled")
                        else -> ToastUtils.show("Rent timeout")
                    }
                    hideLoading()
                } else {
                    // Still pending: the same request ID is polled again after 3 000 ms, and its
                    // result comes back to this observer.
                    runOnUiThread({
                        mpesaViewModel?.orderConfirm(requestId, phoneNumber)
                    }, 3_000)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * 隐藏视图
     */
    private fun hideLoading() {
        loadingDialog?.hide()
        // Clearing the field makes the pending 120 000 ms check in showInputDialog see a different
        // dialog, so it skips onTimeout.
        loadingDialog = null
    }

    /**
     * 输入手机号弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showInputDialog(context: Context) {
        val layout = ViewPhoneRentBinding.inflate(LayoutInflater.from(context))
        var dialog: ViewDialog? = ViewDialog(context, layout.root)
        dialog?.show()
        layout.btConfirm.setOnClickListener {
            val phone = layout.etPhoneNumber.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.show("Phone number cannot is empty")
                return@setOnClickListener
            }
            phoneNumber = phone

            // The view model and its observers are made when none are live, tied to whichever
            // activity is on top at that moment.
            if (mpesaViewModel == null || mpesaViewModel?.payRequest?.hasObservers() != true) {
                createDataObserve()
            }
            val loading = LoadingDialog().apply { show() }
            loadingDialog = loading
            mpesaViewModel?.createPayRequest(BaJieGlobal.QRCode, phoneNumber)

            dialog?.dismiss()
            dialog = null
            // This payment's loading dialog is hidden after 120 000 ms whatever the payment state is by then.
            runOnUiThread({ if (loadingDialog === loading) onTimeout() }, 120_000)
        }

        layout.btCancel.setOnClickListener { dialog?.dismiss() }

        // The input dialog closes itself after 30 000 ms. After a confirm the captured variable is
        // already null, so this call does nothing.
        runOnUiThread({ dialog?.dismiss() }, 30_000)
    }
}
