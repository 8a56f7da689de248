/*
 * Callback for raw serial bytes. Its body is empty by default, so overriding it is optional.
 */
package com.meltalix.bajiepowersdk.listener

interface SerialPortDataListener {

  fun onReceivedSerialPortData(serialPort: String, data: ByteArray) {
  }

}
