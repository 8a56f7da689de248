/*
 * Callback for cancelling a payment intent whose processing failed. Success overwrites the stored
 * process-failed intent with an empty string and writes a debug log. Failure logs the message and
 * error code and leaves the stored intent untouched.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class CancelProcessFailedPaymentIntentCallback : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        BaJieLog.e(
            "StripeStateMachine",
            "cancelProcessFailedPaymentIntent failure:" + e.message + ":" + e.errorCode, e
        )
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        SpUtils.saveProcessFailedPaymentIntent("")
        BaJieLog.d("StripeStateMachine", "cancelProcessFailedPaymentIntent success")
    }
}
