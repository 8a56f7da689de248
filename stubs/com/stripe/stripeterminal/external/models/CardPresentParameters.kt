/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Card-present options of a payment intent.
 */
package com.stripe.stripeterminal.external.models

class CardPresentParameters private constructor(
    val requestExtendedAuthorization: Boolean,
    val requestIncrementalAuthorizationSupport: Boolean
) {
    class Builder {
        private var requestExtendedAuthorization = false
        private var requestIncrementalAuthorizationSupport = false

        fun setRequestExtendedAuthorization(request: Boolean) = apply { requestExtendedAuthorization = request }

        fun setRequestIncrementalAuthorizationSupport(request: Boolean) =
            apply { requestIncrementalAuthorizationSupport = request }

        fun build() = CardPresentParameters(requestExtendedAuthorization, requestIncrementalAuthorizationSupport)
    }
}
