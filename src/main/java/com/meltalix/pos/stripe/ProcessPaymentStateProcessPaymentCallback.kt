/*
 * Receives the terminal's result of processing a payment and routes it either to order creation on
 * the server or to the machine's failure handling. On success it serializes the returned intent
 * with Gson and subscribes a ProcessPaymentStateCreateOrderObserver, which later sends
 * CREATE_PAYMENT_INTENT. On failure it works on the intent passed to the constructor.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.services.PosHttpRequestUtils
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Process payment callback. On success it creates the order on the server, which then returns to creating a payment intent.
 * On failure it logs and reports the error, saves and cancels the payment intent and signals the payment failure.
 */
class ProcessPaymentStateProcessPaymentCallback(
    private val machine: StripeStateMachine, private val paymentIntent: PaymentIntent
) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        val errorCode = e.errorCode
        val errorMessage = e.errorMessage
        // Code and message are joined into one text, which is used for the log, the error report
        // and the collected connection info.
        val errorMsg = ("processPaymentCallback.onFailure:" + errorCode + ", "
                + errorMessage)
        BaJieLog.e("StripeStateMachine", errorMsg, e)
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_PROCESS_PAYMENT_FAILURE, errorMsg)
        machine.collectPosConnectInfo(PosOperateType.SWIPE_CARD_EXCEPTION, errorMsg)
        val paymentIntentJson = GsonUtils.toJson(
            paymentIntent
        )
        // The intent is stored as process-failed before the cancel request is made and before
        // paymentFailure is signalled.
        SpUtils.saveProcessFailedPaymentIntent(paymentIntentJson)
        machine.cancelProcessFailedPaymentIntent(paymentIntent)
        machine.paymentFailure(e.errorMessage, errorCode)
    }

    /**
     * This parameter shadows the constructor's intent, so the order is built from the intent as
     * returned by processing.
     */
    override fun onSuccess(paymentIntent: PaymentIntent) {
        val paymentIntentJson = GsonUtils.toJson(paymentIntent)
        PosHttpRequestUtils.get().createStripeOrder(
            BaJieGlobal.QRCode,
            paymentIntent.id, paymentIntentJson
        )
            .subscribe(
                ProcessPaymentStateCreateOrderObserver(
                    machine, paymentIntent,
                    paymentIntentJson
                )
            )
    }
}
