/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * How readers are searched for.
 */
package com.stripe.stripeterminal.external.models

enum class DiscoveryMethod {
    INTERNET,
    BLUETOOTH_SCAN,
    USB
}
