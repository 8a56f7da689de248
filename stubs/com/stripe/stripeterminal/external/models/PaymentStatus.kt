/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * What the connected reader is doing with a payment.
 */
package com.stripe.stripeterminal.external.models

enum class PaymentStatus {
    NOT_READY,
    READY,
    PROCESSING
}
