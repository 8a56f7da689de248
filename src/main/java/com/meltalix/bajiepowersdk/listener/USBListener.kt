/*
 * Callbacks for USB attach and detach events.
 */
package com.meltalix.bajiepowersdk.listener

interface USBListener {
  fun onUsbAttached()
  fun onUsbDetached()
}
