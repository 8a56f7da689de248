/*
 * Callbacks for reboots of the app, the device or the hardware. Also delivers serial data, either
 * as a String-keyed BoardDeviceInfo map or as raw text, plus TCP data and service disconnection.
 */
package com.meltalix.bajiepowersdk.listener

import com.meltalix.bajiepowersdk.bean.BoardDeviceInfo

interface Serial2TcpTransferListener {

  fun rebootApp(reason: String?)
  fun rebootDevice()
  fun rebootHard()

  fun receiveSerialPortData(boardDeviceMap: Map<String, BoardDeviceInfo>)
  fun receiveTcpData(tcpData: String?)
  fun receiveSerialPortData(serialPortData: String?)

  fun serviceDisconnect()

}
