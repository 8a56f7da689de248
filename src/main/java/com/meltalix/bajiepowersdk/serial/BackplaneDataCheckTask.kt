/*
 * A timer task whose run method does no work when it is scheduled.
 */
package com.meltalix.bajiepowersdk.serial

import java.util.TimerTask

class BackplaneDataCheckTask : TimerTask() {

    override fun run() {
    }
}
