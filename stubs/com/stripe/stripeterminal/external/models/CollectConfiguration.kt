/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Options of collectPaymentMethod.
 */
package com.stripe.stripeterminal.external.models

class CollectConfiguration private constructor(val skipTipping: Boolean) {
    class Builder {
        private var skipTipping = false

        fun skipTipping(skipTipping: Boolean) = apply { this.skipTipping = skipTipping }

        fun build() = CollectConfiguration(skipTipping)
    }
}
