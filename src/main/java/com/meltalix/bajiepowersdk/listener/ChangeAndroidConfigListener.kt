/*
 * Receives Android display and sound config changes: QR code visibility, position and size,
 * device-ID position, volume and screen type.
 */
package com.meltalix.bajiepowersdk.listener

interface ChangeAndroidConfigListener {

  fun changeHideQrCode(isHideQrCode: Boolean)
  fun changeQrcodeLocation(x: Int, y: Int)
  fun changeQrcodeSize(qrcodeSize: String)
  fun changeDeviceIdLocation(x: Float, y: Float)
  fun changeVolume(volume: Int)
  fun changeScreenType(screenType: String)

}
