/*
 * Single callback that asks for an app reboot, with a nullable reason.
 */
package com.meltalix.bajiepowersdk.listener

interface RebootAppListener {

  fun onRebootApp(reason: String?)

}
