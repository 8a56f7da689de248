/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Common type of the collect-inputs inputs.
 */
package com.stripe.stripeterminal.external.models

interface CollectInputsInput {
    val required: Boolean
    val customText: CollectInputsCustomText
}
