/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Style of a selection choice.
 */
package com.stripe.stripeterminal.external.models

enum class CollectInputsSelectionChoiceStyle
