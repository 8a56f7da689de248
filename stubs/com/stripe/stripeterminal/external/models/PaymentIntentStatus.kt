/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * State of a payment intent.
 */
package com.stripe.stripeterminal.external.models

enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_CAPTURE,
    CANCELED,
    SUCCEEDED
}
