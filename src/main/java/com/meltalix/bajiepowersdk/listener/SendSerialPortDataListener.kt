/*
 * Sends data to a named serial port as bytes or as a string, or sends a JSONObject. Only the
 * JSONObject form declares JSONException.
 */
package com.meltalix.bajiepowersdk.listener

import org.json.JSONException
import org.json.JSONObject

interface SendSerialPortDataListener {

  fun sendSerialPortData(serialPort: String, data: ByteArray)

  fun sendSerialPortData(serialPort: String, msg: String)

  @Throws(JSONException::class)
  fun sendSerialPortJsonData(data: JSONObject)

}
