/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * What createPaymentIntent creates: amount in the smallest currency unit, lowercase currency, etc.
 */
package com.stripe.stripeterminal.external.models

class PaymentIntentParameters private constructor(
    val amount: Long,
    val currency: String,
    val captureMethod: CaptureMethod?,
    val metadata: Map<String, String>?,
    val setupFutureUsage: String?,
    val customer: String?,
    val paymentMethodOptionsParameters: PaymentMethodOptionsParameters?
) {
    class Builder {
        private var amount = 0L
        private var currency = ""
        private var captureMethod: CaptureMethod? = null
        private var metadata: Map<String, String>? = null
        private var setupFutureUsage: String? = null
        private var customer: String? = null
        private var paymentMethodOptionsParameters: PaymentMethodOptionsParameters? = null

        fun setAmount(amount: Long) = apply { this.amount = amount }

        fun setCurrency(currency: String) = apply { this.currency = currency }

        fun setCaptureMethod(captureMethod: CaptureMethod) = apply { this.captureMethod = captureMethod }

        fun setMetadata(metadata: Map<String, String>) = apply { this.metadata = metadata }

        fun setSetupFutureUsage(setupFutureUsage: String) = apply { this.setupFutureUsage = setupFutureUsage }

        fun setCustomer(customer: String) = apply { this.customer = customer }

        fun setPaymentMethodOptionsParameters(parameters: PaymentMethodOptionsParameters) =
            apply { paymentMethodOptionsParameters = parameters }

        fun build() = PaymentIntentParameters(
            amount, currency, captureMethod, metadata, setupFutureUsage, customer,
            paymentMethodOptionsParameters
        )
    }
}
