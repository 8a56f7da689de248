/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A setup intent made by createSetupIntent.
 */
package com.stripe.stripeterminal.external.models

class SetupIntent(val id: String, val customer: String?)
