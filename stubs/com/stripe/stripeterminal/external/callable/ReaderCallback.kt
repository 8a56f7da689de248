/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Result of connecting a reader.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

interface ReaderCallback {
    fun onSuccess(reader: Reader)

    fun onFailure(e: TerminalException)
}
