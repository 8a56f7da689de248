/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Gets the readers found by discoverReaders.
 */
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.Reader

interface DiscoveryListener {
    fun onUpdateDiscoveredReaders(readers: List<Reader>)
}
