/*
 * Callbacks for incoming register, message and serial-port data. Serial data arrives either as
 * text or as raw bytes for a named port. Only message handling declares ParseException and
 * JSONException.
 */
package com.meltalix.bajiepowersdk.listener

import java.text.ParseException
import org.json.JSONException

interface ReceivedDataListener {

  fun onReceivedRegisterData(data: String)

  @Throws(ParseException::class, JSONException::class)
  fun onReceivedMessageData(data: String)

  fun onReceivedSerialPortData(data: String)

  fun onReceivedSerialPortData(serialPort: String, data: ByteArray)

}
