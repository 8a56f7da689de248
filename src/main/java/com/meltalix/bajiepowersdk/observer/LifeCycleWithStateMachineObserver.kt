package com.meltalix.bajiepowersdk.observer

import com.meltalix.bajiepowersdk.listener.LifeCycleWithStateMachineListener
import java.util.Vector

class LifeCycleWithStateMachineObserver {

  companion object {
    /**
     * Shared through the companion. The fail-fast iterator throws if a callback changes this list
     * during dispatch, so onDestroy and onReconnect, whose listeners remove themselves, walk a copy.
     */
    var listeners: Vector<LifeCycleWithStateMachineListener> =
      Vector<LifeCycleWithStateMachineListener>()
    private var instance: LifeCycleWithStateMachineObserver? = null

    private fun getInstance(): LifeCycleWithStateMachineObserver {
      if (instance == null) {
        instance = LifeCycleWithStateMachineObserver()
      }
      return instance!!
    }

    @Synchronized
    fun get(): LifeCycleWithStateMachineObserver {
      return getInstance()
    }
  }

  fun addObserver(o: LifeCycleWithStateMachineListener) {
    listeners.add(o)
  }

  fun removeObserver(o: LifeCycleWithStateMachineListener) {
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
   * Each listener's Boolean result is discarded. Every listener is called regardless of what
   * earlier ones returned.
   */
  fun onReconnect() {
    for (listener in listeners.toList()) {
      listener.onReconnect()
    }
  }
}
