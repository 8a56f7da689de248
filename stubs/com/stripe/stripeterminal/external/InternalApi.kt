/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Marks SDK types that are not part of its public surface.
 */
package com.stripe.stripeterminal.external

annotation class InternalApi
