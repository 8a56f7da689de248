/*
 * Handles the server reply to creating an order for a processed payment intent, and always ends by
 * sending CREATE_PAYMENT_INTENT so the machine starts the next payment. On success it clears the
 * machine's current intent, stores the returned order id in BaJieGlobal and shows the approval. On
 * a network failure it stores the intent JSON as process-failed, asks the machine to cancel the
 * intent and reports the error. On a rejected code it asks for the cancel without storing the
 * JSON.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.models.PaymentIntent

class ProcessPaymentStateCreateOrderObserver(
    private val machine: StripeStateMachine, private val paymentIntent: PaymentIntent,
    private val paymentIntentJson: String
) : HttpResultObserver<BaseResultData<String>>() {
    public override fun onFail(throwable: Throwable) {
        BaJieLog.d("StripeStateMachine", "createStripeOrder request fail")
        // The stored JSON is the same serialized text that was sent with the order request, passed
        // in through the constructor.
        SpUtils.saveProcessFailedPaymentIntent(paymentIntentJson)
        machine.cancelProcessFailedPaymentIntent(paymentIntent)
        DevicesInfoUtils.reportErrorLog(
            ReportErrorCode.STRIPE_SAVE_ORDER_ERROR,
            throwable.message
        )
        machine.sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
    }

    public override fun onSuccess(result: BaseResultData<String>) {
        if (result.isSuccess) {
            machine.mPaymentIntent = null
            BaJieGlobal.orderId = result.data
            ShowMessageObserver.get().orderApproved(30)
        } else {
            BaJieLog.d("StripeStateMachine", "createStripeOrder code fail")
            machine.cancelProcessFailedPaymentIntent(paymentIntent)
            // Codes 2010 and 2009 get no dialog, but the intent is still cancelled and the error
            // reported.
            if (result.code != 2010 && result.code != 2009) {
                ShowMessageObserver.get().showCountdownDialog(result.msg, 10)
            }
            DevicesInfoUtils.reportErrorLog(
                ReportErrorCode.STRIPE_SAVE_ORDER_ERROR,
                result.errorMsg
            )
        }
        machine.sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
    }
}
