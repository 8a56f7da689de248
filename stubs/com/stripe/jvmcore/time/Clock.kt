/*
 * Stand-in for the Stripe Terminal SDK (its jvmcore part), which no registry serves at the API
 * this app calls.
 * A source of wall and elapsed time, in milliseconds.
 */
package com.stripe.jvmcore.time

interface Clock {
    fun currentTimeMillis(): Long

    fun elapsedTimeMillis(): Long
}
