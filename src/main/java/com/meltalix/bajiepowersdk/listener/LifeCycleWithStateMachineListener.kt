/*
 * Lifecycle callbacks for the state-machine path. Here onReconnect returns a Boolean.
 */
package com.meltalix.bajiepowersdk.listener

interface LifeCycleWithStateMachineListener {

  fun onInit()

  fun onDestroy()

  fun onReconnect(): Boolean

  fun onDestroyNetty()

}
