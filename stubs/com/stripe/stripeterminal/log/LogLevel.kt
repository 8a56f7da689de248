/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * How much the terminal logs.
 */
package com.stripe.stripeterminal.log

enum class LogLevel {
    VERBOSE
}
