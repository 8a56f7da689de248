/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * A prompt that the reader asks the app to show.
 */
package com.stripe.stripeterminal.external.models

enum class ReaderDisplayMessage {
    RETRY_CARD,
    TRY_ANOTHER_CARD,
    TRY_ANOTHER_READ_METHOD,
    CARD_REMOVED_TOO_EARLY
}
