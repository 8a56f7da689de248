/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Whether a reader is connected.
 */
package com.stripe.stripeterminal.external.models

enum class ConnectionStatus {
    NOT_CONNECTED,
    CONNECTED
}
