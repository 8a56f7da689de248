/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Handle of a running operation (discovery, collect) that the caller may stop.
 */
package com.stripe.stripeterminal.external.callable

interface Cancelable {
    /**
     * Stops the operation; its own callback then gets a CANCELED failure. The given callback
     * succeeds once nothing of the operation is left running.
     */
    fun cancel(callback: Callback)
}
