/*
 * Defines the serial port I/O contract: open and write by default or named port, each write
 * returning a Boolean; the transfer base class only calls close().
 */
package com.meltalix.bajiepowersdk.serial

abstract class BaseSerialPortCommunication {
    abstract fun open(serialPorts: List<String>)
    abstract fun open(serialPort: String)
    abstract fun write(data: ByteArray?): Boolean
    abstract fun write(serialPort: String?, data: ByteArray?): Boolean
    abstract fun write(data: String?): Boolean
    abstract fun write(serialPort: String?, data: String?): Boolean
    abstract fun close()
    abstract fun close(serialPort: String)
}
