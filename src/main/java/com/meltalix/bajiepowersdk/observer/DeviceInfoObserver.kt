/*
 * Broadcasts device content updates to every registered DeviceInfoListener, in the order they
 * registered. Callers obtain the instance through get() and register with addObserver. Each update
 * method then forwards its argument, null included, to each listener. A listener added during a
 * dispatch waits until the next call, because the copy is taken before the loop.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.bean.ImageResource
import com.meltalix.bajiepowersdk.bean.VideoResource
import com.meltalix.bajiepowersdk.listener.DeviceInfoListener
import java.util.Vector

class DeviceInfoObserver {

  companion object {
    /**
     * Held in the companion, so every instance shares one list. Vector's iterator is fail-fast, so
     * each dispatch walks a copy of the list.
     */
    var listeners: Vector<DeviceInfoListener> = Vector<DeviceInfoListener>()
    private var instance: DeviceInfoObserver? = null

    /**
     * This method is unsynchronized. It is reached only through the synchronized get(), which
     * makes concurrent first calls share one lazily created instance.
     */
    private fun getInstance(): DeviceInfoObserver {
      if (instance == null) {
        instance = DeviceInfoObserver()
      }
      return instance!!
    }

    @Synchronized
    fun get(): DeviceInfoObserver {
      return getInstance()
    }
  }

  /**
   * Duplicates are accepted, so a listener added twice is notified twice per update.
   */
  fun addObserver(o: DeviceInfoListener) {
    listeners.add(o)
  }

  /**
   * The index check makes removing an unregistered listener a no-op. Only the first occurrence of
   * a duplicate is removed.
   */
  fun removeObserver(o: DeviceInfoListener) {
    val index = listeners.indexOf(o)
    if (index >= 0) {
      listeners.remove(o)
    }
  }

  fun updateBannerResource() {
    for (listener in listeners.toList()) {
      listener.updateBannerResource()
    }
  }

  /**
   * A null resource is forwarded as is, so each listener must handle null itself.
   */
  fun updateVideoResource(videoResource: VideoResource?) {
    for (listener in listeners.toList()) {
      listener.updateVideoResource(videoResource)
    }
  }

  fun updateImageResource(imageResource: ImageResource?) {
    for (listener in listeners.toList()) {
      listener.updateImageResource(imageResource)
    }
  }

  fun updateApk(apkInfo: ApkInfo?) {
    for (listener in listeners.toList()) {
      listener.updateApk(apkInfo)
    }
  }

  fun updateQrCode(qrCode: String?) {
    for (listener in listeners.toList()) {
      listener.updateQrCode(qrCode)
    }
  }

  fun initPosConnectType(posConnectType: String?) {
    for (listener in listeners.toList()) {
      listener.initPosConnectType(posConnectType)
    }
  }

  fun updateMediaVolume(volume: String?) {
    for (listener in listeners.toList()) {
      listener.updateMediaVolume(volume)
    }
  }

  fun connectRegister(
    hostName: String?,
    port: String?
  ) {
    // hostName and port pass through unchanged as nullable strings. An exception from one listener
    // stops the loop before the rest are notified.
    for (u in listeners.toList()) {
      u.connectRegister(hostName, port)
    }
  }

}
