/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * Failure of a terminal call, with the code the app branches on.
 */
package com.stripe.stripeterminal.external.models

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null
) : Exception(errorMessage, cause) {

    /**
     * The codes that the app names.
     */
    enum class TerminalErrorCode {
        ALREADY_CONNECTED_TO_READER,
        USB_DISCONNECTED,
        CANCELED,
        CARD_READ_TIMED_OUT,
        CARD_INSERT_NOT_READ,
        CARD_SWIPE_NOT_READ,
        CARD_REMOVED,
        CARD_LEFT_IN_READER,
        DECLINED_BY_STRIPE_API,
        STRIPE_API_CONNECTION_ERROR,
        CONNECTION_TOKEN_PROVIDER_ERROR,
        SESSION_EXPIRED,
        UNSUPPORTED_SDK,
        UNEXPECTED_SDK_ERROR,
        INVALID_CLIENT_SECRET
    }
}
