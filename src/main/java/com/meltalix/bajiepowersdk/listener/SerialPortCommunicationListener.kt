/*
 * Opens a list of serial ports, writes string data to them and closes them.
 */
package com.meltalix.bajiepowersdk.listener

interface SerialPortCommunicationListener {

  fun open(serialPorts: List<String>)
  fun write(data: String)
  fun close()

}
