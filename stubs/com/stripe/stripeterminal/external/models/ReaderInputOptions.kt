/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * The ways of presenting a card that the reader asks for, as text (for example "Insert").
 */
package com.stripe.stripeterminal.external.models

class ReaderInputOptions(private val description: String) {
    override fun toString(): String = description
}
