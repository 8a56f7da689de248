/*
 * Stand-in for the Stripe Terminal SDK, which no registry serves at the API this app calls.
 * The app calls this from Application.onCreate; the stand-in keeps no process-wide state, so there
 * is nothing to prepare here.
 */
package com.stripe.stripeterminal

import android.app.Application

object TerminalApplicationDelegate {
    @JvmStatic
    fun onCreate(application: Application) {
    }
}
