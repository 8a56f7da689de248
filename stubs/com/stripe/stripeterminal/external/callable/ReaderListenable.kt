/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Common type of the reader listeners.
 */
package com.stripe.stripeterminal.external.callable

interface ReaderListenable
