/*
 * Single callback that asks to reconnect one named serial port, declaring JSONException.
 */
package com.meltalix.bajiepowersdk.listener

import org.json.JSONException

interface SerialPortExceptionListener {

  @Throws(JSONException::class)
  fun onReconnectSerialPort(serialPort: String)

}
