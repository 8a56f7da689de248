/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * How the authorized amount of a payment intent is captured.
 */
package com.stripe.stripeterminal.external.models

enum class CaptureMethod {
    Manual
}
