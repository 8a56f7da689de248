/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Result of a call that returns nothing.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()

    fun onFailure(e: TerminalException)
}
