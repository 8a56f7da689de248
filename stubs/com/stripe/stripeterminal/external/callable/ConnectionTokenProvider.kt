/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Supplied by the app; the terminal asks it for a connection token when it needs one.
 */
package com.stripe.stripeterminal.external.callable

interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
