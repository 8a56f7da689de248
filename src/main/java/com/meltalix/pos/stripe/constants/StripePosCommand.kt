/*
 * Defines a fixed set of commands, each pairing an integer code with a string name, plus a
 * companion lookup that maps a code back to its name by scanning every entry.
 */
package com.meltalix.pos.stripe.constants

/**
 * Codes run from 0 to 20 without gaps or repeats, so any code matches at most one entry; an added
 * entry that reused a code would never be found, because the lookup returns the earlier one.
 */
enum class StripePosCommand(
  val commandValue: Int, val commandName: String
) {

  INIT_TERMINAL(
    commandValue = 0, commandName = "initTerminal"
  ),

  DISCOVER_READERS(
    commandValue = 1, commandName = "discoverReaders"
  ),

  DISCONNECT(
    commandValue = 2, commandName = "disconnect"
  ),

  CREATE_PAYMENT_INTENT(
    commandValue = 3, commandName = "createPaymentIntent"
  ),

  COLLECT_PAYMENT_METHOD(
    commandValue = 4, commandName = "collectPaymentMethod"
  ),

  COLLECT_PAYMENT_METHOD_FAILURE(
    commandValue = 5, commandName = "collectPaymentMethodFailure"
  ),

  PROCESS_PAYMENT(
    commandValue = 6, commandName = "processPayment"
  ),

  RENT_SUCCESS(
    commandValue = 7, commandName = "rentSuccess"
  ),

  RENT_FAILURE(
    commandValue = 8, commandName = "rentFailure"
  ),

  CARD_READ_TIMED_OUT(
    commandValue = 9, commandName = "cardReadTimedOut"
  ),

  RECONNECT(
    commandValue = 10, commandName = "reconnect"
  ),

  DISCOVER_READERS_FAILURE(
    commandValue = 11, commandName = "discoverReadersFailure"
  ),

  READER_RECONNECT_FAILED(
    commandValue = 12, commandName = "readerReconnectFailed"
  ),

  CANCEL_COLLECT_PAY(
    commandValue = 13, commandName = "cancelCollectPay"
  ),

  CHECK_DEVICE_FAIL(
    commandValue = 14, commandName = "checkDeviceFail"
  ),

  CREATE_ORDER_FISH(
    commandValue = 15, commandName = "createOrderFish"
  ),

  USER_CANCELED(
    commandValue = 16, commandName = "userCanceled"
  ),

  STRIPE_API_CONNECTION_ERROR(
    commandValue = 17, commandName = "stripeApiConnectionError"
  ),

  NO_BATTERY_CANCEL_COLLECT_PAY(
    commandValue = 18, commandName = "noBatteryCancelCollectPay"
  ),

  PAYMENT_FAILURE(
    commandValue = 19, commandName = "paymentFailure"
  ),

  RE_GET_TOKEN(
    commandValue = 20, commandName = "reGetToken"
  );

  companion object {

    /**
     * Returns the name for a code, for example 9 gives "cardReadTimedOut"; a code with no entry,
     * such as 21 or -1, leaves the result empty instead of throwing.
     */
    fun valueOfName(commandValue: Int): String {

      var commandName = ""

      // values() builds a fresh array on each call, and the search is linear over all 21 entries.
      for (item in StripePosCommand.values()) {

        if (item.commandValue == commandValue) {

          commandName = item.commandName

          break
        }
      }

      return commandName
    }
  }

}
