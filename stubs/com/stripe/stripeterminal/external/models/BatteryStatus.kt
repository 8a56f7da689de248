/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Battery state of a reader; the stand-in has no reader battery that reports any.
 */
package com.stripe.stripeterminal.external.models

enum class BatteryStatus
