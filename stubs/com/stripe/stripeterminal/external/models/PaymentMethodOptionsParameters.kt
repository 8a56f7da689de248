/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Payment method options of a payment intent.
 */
package com.stripe.stripeterminal.external.models

class PaymentMethodOptionsParameters private constructor(val cardPresentParameters: CardPresentParameters?) {
    class Builder {
        private var cardPresentParameters: CardPresentParameters? = null

        fun setCardPresentParameters(parameters: CardPresentParameters) = apply { cardPresentParameters = parameters }

        fun build() = PaymentMethodOptionsParameters(cardPresentParameters)
    }
}
