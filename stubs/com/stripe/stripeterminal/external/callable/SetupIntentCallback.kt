/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Result of a call on a setup intent.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException

interface SetupIntentCallback {
    fun onSuccess(setupIntent: SetupIntent)

    fun onFailure(e: TerminalException)
}
