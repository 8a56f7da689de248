/*
 * Single no-argument callback that triggers a reconnect.
 */
package com.meltalix.bajiepowersdk.netty

interface ReconnectListener {
  fun reconnect()
}
