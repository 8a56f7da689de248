/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * What createSetupIntent creates: a setup intent that saves a card for a customer.
 */
package com.stripe.stripeterminal.external.models

class SetupIntentParameters private constructor(val customer: String?) {
    class Builder {
        private var customer: String? = null

        fun setCustomer(customer: String) = apply { this.customer = customer }

        fun build() = SetupIntentParameters(customer)
    }
}
