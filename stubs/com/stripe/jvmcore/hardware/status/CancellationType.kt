/*
 * Stand-in for the Stripe Terminal SDK (its jvmcore part), which no registry serves at the API
 * this app calls.
 * Kind of a cancellation on a reader; the stand-in has no reader that reports one.
 */
package com.stripe.jvmcore.hardware.status

enum class CancellationType
