/*
 * Stand-in for the Stripe Terminal SDK (its jvmcore part), which no registry serves at the API
 * this app calls.
 * Result of an EMV transaction on a reader; the stand-in has no reader that produces one.
 */
package com.stripe.jvmcore.hardware.emv

class TransactionResult {
    enum class Result
}
