/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Custom text of a collect-inputs screen.
 */
package com.stripe.stripeterminal.external.models

class CollectInputsCustomText
