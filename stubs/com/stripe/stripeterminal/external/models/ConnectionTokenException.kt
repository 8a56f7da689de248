/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * The app reports a failed token fetch with this.
 */
package com.stripe.stripeterminal.external.models

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)
