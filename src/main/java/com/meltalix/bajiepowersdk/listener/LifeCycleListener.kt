/*
 * Lifecycle callbacks. When a caller omits isRegister, onReconnect receives true.
 */
package com.meltalix.bajiepowersdk.listener

interface LifeCycleListener {

  fun onInit()

  fun onDestroy()

  fun onConnect()

  fun onReconnectServer()

  fun onReconnect(isRegister: Boolean = true)

  fun onDestroyNetty()

}
