/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Result of a call on a payment intent.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

interface PaymentIntentCallback {
    fun onSuccess(paymentIntent: PaymentIntent)

    fun onFailure(e: TerminalException)
}
