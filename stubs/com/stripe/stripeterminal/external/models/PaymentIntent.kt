/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A payment intent made by createPaymentIntent; the app stores it as JSON (Gson) and reads it back.
 */
package com.stripe.stripeterminal.external.models

class PaymentIntent(
    val id: String,
    val status: PaymentIntentStatus?,
    val amount: Long,
    val currency: String,
    val captureMethod: CaptureMethod?
)
