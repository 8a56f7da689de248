/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * What discoverReaders searches for: timeout in seconds, method, simulated readers, location id.
 */
package com.stripe.stripeterminal.external.models

class DiscoveryConfiguration(
    val timeout: Int,
    val discoveryMethod: DiscoveryMethod,
    val isSimulated: Boolean,
    val location: String?
)
