/*
 * Mutable holder for a serial-port device's identifiers and counts; strings start null, counts
 * start at zero.
 */
package com.meltalix.bajiepowersdk.bean

class SerialPortDevice {
    var id: String? = null
    var password: String? = null
    var messageSerialNumber: String? = null
    var serialPort: String? = null
    var version: String? = null
    var serialNumber = 0  //串口数量
    var slotCount = 0  //电池仓数量
}
