/*
 * Callback for cancelling a leftover incomplete payment intent. On success it overwrites the
 * stored incomplete intent with an empty string and logs the intent id. On failure it only logs
 * the message and error code, so the stored intent stays as it was.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.SpUtils
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import logging.Logger2

class CancelIncompletePaymentIntentCallback : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        BaJieLog.e(
            "StripeStateMachine",
            "cancelIncompletePaymentIntent failure:" + e.message + ":" + e.errorCode, e
        )
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        SpUtils.saveIncompletePaymentIntent("")
        Logger2.log(
            "cancelIncompletePaymentIntent success, id:",
            paymentIntent.id,
            "StripeStateMachine"
        )
    }
}
