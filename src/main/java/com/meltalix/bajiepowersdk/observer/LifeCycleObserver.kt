package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.LifeCycleListener
import java.util.Vector

class LifeCycleObserver {

  companion object {
    /**
     * Shared through the companion. The dispatches walk a copy, since a listener removes itself
     * in onDestroy and removes and adds itself again in onReconnect.
     */
    var listeners: Vector<LifeCycleListener> = Vector<LifeCycleListener>()
    private var instance: LifeCycleObserver? = null

    private fun getInstance(): LifeCycleObserver {
      if (instance == null) {
        instance = LifeCycleObserver()
      }
      return instance!!
    }

    @Synchronized
    fun get(): LifeCycleObserver {
      return getInstance()
    }
  }

  fun addObserver(o: LifeCycleListener) {
    listeners.add(o)
  }

  fun removeObserver(o: LifeCycleListener) {
    val index = listeners.indexOf(o)
    if (index >= 0) {
      listeners.remove(o)
    }
  }

  fun onDestroy() {
    for (listener in listeners.toList()) {
      listener.onDestroy()
    }
  }

  /**
   * The default of true is forwarded explicitly to each listener.
   */
  fun onReconnect(isRegister: Boolean = true) {
    for (listener in listeners.toList()) {
      listener.onReconnect(isRegister)
    }
  }
}
