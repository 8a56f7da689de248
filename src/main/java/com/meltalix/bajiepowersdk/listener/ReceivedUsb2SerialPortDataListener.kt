/*
 * Single callback that receives raw bytes from a named USB-to-serial port.
 */
package com.meltalix.bajiepowersdk.listener

interface ReceivedUsb2SerialPortDataListener {

  fun onReceivedUsb2SerialPortData(serialPort: String, data: ByteArray)

}
