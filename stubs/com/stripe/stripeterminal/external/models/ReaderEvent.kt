/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * An event reported by a reader; the stand-in has no reader hardware that reports any.
 */
package com.stripe.stripeterminal.external.models

enum class ReaderEvent
