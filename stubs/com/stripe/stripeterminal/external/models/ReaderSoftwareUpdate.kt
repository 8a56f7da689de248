/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A reader software update; the stand-in offers none.
 */
package com.stripe.stripeterminal.external.models

class ReaderSoftwareUpdate
