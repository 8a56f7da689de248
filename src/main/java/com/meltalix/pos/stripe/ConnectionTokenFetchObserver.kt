/*
 * Connects the HTTP request for a connection token to the Terminal SDK's ConnectionTokenCallback.
 * Transport errors and unsuccessful results end in callback.onFailure with a
 * ConnectionTokenException. A successful result with data hands the secret to the SDK and records
 * on the machine whether a save-card payment ID came back. It then queues DISCOVER_READERS with
 * the returned location, so the SDK callback is answered before reader discovery is requested.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.StripeTokenBean
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * 获取token
 *
 */
internal class ConnectionTokenFetchObserver(
    private val callback: ConnectionTokenCallback,
    private val machine: StripeStateMachine
) : HttpResultObserver<BaseResultData<StripeTokenBean>>() {
    override fun onFail(throwable: Throwable) {
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CONNECT_TOKEN_ERROR, throwable.message)
        BaJieLog.e("TokenProvider getToken", throwable.message, throwable)
        // Falls back to the exception's class name, so the failure passed to the SDK always
        // carries some text even when the throwable has no message.
        val message = throwable.message ?: throwable.javaClass.name
        callback.onFailure(ConnectionTokenException(message, throwable))
    }

    override fun onSuccess(result: BaseResultData<StripeTokenBean>) {
        // When the call succeeds but data is null, the SDK is told the fetch failed.
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                try {
                    // 不输出连接令牌本身
                    BaJieLog.i("StripeStateMachine", "TokenProvider callback.onSuccess location: ${data.location}")
                    callback.onSuccess(data.secret!!)
                    // A non-null saveCardPaymentId marks this session as card-saving, and a null
                    // one sets the flag to false, overwriting any earlier value.
                    machine.isSaveCardPayment = (data.saveCardPaymentId != null)
                    machine.sendMessage(StripePosCommand.DISCOVER_READERS.commandValue, data.location)
                } catch (ex: ConnectionTokenException) {
                    DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CONNECT_TOKEN_ERROR, ex.message)
                    BaJieLog.e("TokenProvider callback.onSuccess", ex.message, ex)
                }

            } else {
                callback.onFailure(ConnectionTokenException("Connection token request returned no data"))
            }
        } else {
            DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_CONNECT_TOKEN_ERROR, result.errorMsg)
            // On a failure inside the result, the user sees result.msg in a countdown dialog of
            // 10, while the error report and the exception use result.errorMsg.
            ShowMessageObserver.get().showCountdownDialog(result.msg,10)
            callback.onFailure(ConnectionTokenException("Connection token request failed: ${result.errorMsg}"))
        }
    }
}
