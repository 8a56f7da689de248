/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Listener of a reader connected over USB.
 */
package com.stripe.stripeterminal.external.callable

interface UsbReaderListener : ReaderListener
