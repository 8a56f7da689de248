/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * The app hands the connection token it fetched (or the failure) back through this.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionTokenException

interface ConnectionTokenCallback {
    fun onSuccess(token: String)

    fun onFailure(e: ConnectionTokenException)
}
