/*
 * Reads an order result JSON string and, through ShowMessageObserver, either closes the countdown
 * dialog or shows the return-successful dialog. The '=' marks in the G field decide which path is
 * taken.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.text.TextUtils

import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog

import org.json.JSONException
import org.json.JSONObject

object ReturnTipsUtils {
    const val TAG = "ReturnSuccessfulUtils"

    /**
     * 处理完成结算或取消订单逻辑
     * @param isSettlement 为true结算订单，否则为取消订单
     * @param tcpData 硬件信息
     * @return true继续，反之结束
     */
    @Throws(JSONException::class)
    fun isSettlementOrCancelOrder(isSettlement: Boolean, tcpData: String?): Boolean {
        // A G value ending in '=' is handled here as a finished result, and false tells the caller
        // to stop. Any other value, including a missing G read as empty, returns true. Invalid
        // JSON throws JSONException to the caller.
        val orderNumber = JSONObject(tcpData).optString("G")
        if (orderNumber.endsWith("=")) {
            showReturnTipsDialog(isSettlement, tcpData, true, "")
            return false
        }
        return true
    }

    /**
     * 完成结算订单或取消订单
     * @param isSettlement true:结算订单，false:取消订单
     * @param info TCP返回的原始数据
     * @param success 是否成功完成结算订单或取消订单
     * @param message 不成功返回的提示
     */
    fun showReturnTipsDialog(isSettlement: Boolean, info: String?, success: Boolean, message: String?) {
        try {
            if (!success) {
                // 失败时弹出倒计时提示
                if (!TextUtils.isEmpty(message)) {
                    // Failures only show the message in a countdown dialog; an empty message shows
                    // nothing.
                    ShowMessageObserver.get().showCountdownDialog(message, 15)
                }
                return
            }
            BaJieLog.d(TAG, "returnSuccessful ${if (isSettlement) "Settlement" else "CancelOrder"} :${info}")
            val json = JSONObject(info)
            val orderNumber = json.optString("G")
            // A G starting with '=', such as '=' alone, only closes the countdown dialog.
            if (orderNumber.startsWith("=")) {
                // 关闭倒计时弹窗
                ShowMessageObserver.get().closeCountdownDialog()
                return
            }
            val duration = json.optString("F")
            val email = json.optString("U")
            val price = json.optString("C")
            var mul = "0"
            if (isSettlement) {  // 结算订单会返回支付倍数
                if (json.has("E")) {
                    mul = json.optString("E")
                }
            }
            val flag = json.optString("G").replace("=", "")  // 去除标识位符号

            // price and mul are joined as strings, not added: C '12' with E '2' gives '122', and
            // mul stays '0' for cancellations. The flag has every '=' removed, so 'AB12=' becomes
            // 'AB12'.
            ShowMessageObserver.get().returnSuccessful(duration, price + mul, email, flag, 20)
        } catch (e: Exception) {
            BaJieLog.d(
                TAG,
                "returnSuccessful ${if (isSettlement) "Settlement" else "CancelOrder"} exception:$e",
            )
        }
    }
}
