/*
 * Callbacks for register and message data. Both declare JSONException for Java callers, and
 * message handling also declares ParseException.
 */
package com.meltalix.bajiepowersdk.listener

import java.text.ParseException
import org.json.JSONException

interface ReceivedDataWthStateMachineListener {

  @Throws(JSONException::class)
  fun onReceivedRegisterData(data: String)

  @Throws(ParseException::class, JSONException::class)
  fun onReceivedMessageData(data: String)

}
