/*
 * Receives pushed device content: banner, video, image, APK, QR code, POS connect type, media
 * volume and a register endpoint. Payloads may be null, and volume and port arrive as strings.
 */
package com.meltalix.bajiepowersdk.listener

import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.bean.ImageResource
import com.meltalix.bajiepowersdk.bean.VideoResource

interface DeviceInfoListener {

  fun updateBannerResource()
  fun updateVideoResource(videoResource: VideoResource?)
  fun updateImageResource(imageResource: ImageResource?)
  fun updateApk(apkInfo: ApkInfo?)
  fun updateQrCode(qrCode: String?)

  fun initPosConnectType(posConnectType: String?)

  fun updateMediaVolume(volume: String?)

  fun connectRegister(hostName: String?, port: String?)
}
