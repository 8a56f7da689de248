/*
 * Fans Android config changes out to every registered ChangeAndroidConfigListener, in the order
 * they registered. Callers obtain the instance through get(), register with addObserver, then call
 * a change method. That method forwards its arguments unchanged to each listener. A listener
 * removed during a dispatch still receives the current call, because the copy is taken before the
 * loop starts.
 */
package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.ChangeAndroidConfigListener
import java.util.Vector

class ChangeAndroidConfigObserver {

  companion object {
    /**
     * Held in the companion, so every instance shares one list. Vector synchronizes each add and
     * remove, but its iterator is fail-fast, so each dispatch iterates over a snapshot of the list.
     */
    var listeners: Vector<ChangeAndroidConfigListener> = Vector<ChangeAndroidConfigListener>()
    private var instance: ChangeAndroidConfigObserver? = null

    /**
     * This method has no lock of its own. Only get() calls it, while holding the companion's
     * monitor, which keeps creation to a single instance. It must stay private.
     */
    private fun getInstance(): ChangeAndroidConfigObserver {
      if (instance == null) {
        instance = ChangeAndroidConfigObserver()
      }
      return instance!!
    }

    @Synchronized
    fun get(): ChangeAndroidConfigObserver {
      return getInstance()
    }
  }


  /**
   * Duplicates are accepted, so a listener added twice receives every change twice.
   */
  fun addObserver(o: ChangeAndroidConfigListener) {
    listeners.add(o)
  }

  /**
   * Unknown listeners are ignored. Vector.remove drops only the first match, so a listener added
   * twice needs two removals.
   */
  fun removeObserver(o: ChangeAndroidConfigListener) {
    val index = listeners.indexOf(o)
    if (index >= 0) {
      listeners.remove(o)
    }
  }

  fun changeHideQrCode(isHideQrCode: Boolean) {
    // If one listener throws, the loop aborts and later listeners miss this change.
    for (listener in listeners.toList()) {
      listener.changeHideQrCode(isHideQrCode)
    }
  }

  fun changeQrcodeLocation(x: Int, y: Int) {
    for (listener in listeners.toList()) {
      listener.changeQrcodeLocation(x, y)
    }
  }

  fun changeQrcodeSize(qrcodeSize: String) {
    for (listener in listeners.toList()) {
      listener.changeQrcodeSize(qrcodeSize)
    }
  }

  fun changeDeviceIdLocation(x: Float, y: Float) {
    for (listener in listeners.toList()) {
      listener.changeDeviceIdLocation(x, y)
    }
  }

  fun changeVolume(volume: Int) {
    for (listener in listeners.toList()) {
      listener.changeVolume(volume)
    }
  }

  fun changeScreenType(screenType: String) {
    for (listener in listeners.toList()) {
      listener.changeScreenType(screenType)
    }
  }

}
