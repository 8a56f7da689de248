/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Common type of the collect-inputs outcomes.
 */
package com.stripe.stripeterminal.external.models

interface CollectInputsOutcome
