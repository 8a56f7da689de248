/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts from the moment it is constructed and logs
 * whether the home or recent-apps key caused them. `unregister` removes the receiver.
 */
package com.meltalix.bajiepower.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.meltalix.bajiepowersdk.utils.BaJieLog

class DeviceKeyMonitor (val context: Context) {


    companion object {
        const val TAG = "HomeKeyReceiver"
    }

    private var homeKeyReceiver: HomeKeyReceiver? = null


    init {
        homeKeyReceiver = HomeKeyReceiver()
        context.registerReceiver(homeKeyReceiver,IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }


    fun unregister() {
        homeKeyReceiver?.also {
            context.unregisterReceiver(it)
            // Clearing the field makes later calls do nothing, so the receiver is never
            // unregistered twice.
            homeKeyReceiver = null
        }
    }






    class HomeKeyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                // Only the reasons "homekey" (logged as a home-key press) and "recentapps" (logged
                // as a multitask-key press) are logged; missing or other reasons are ignored.
                val reason = intent.getStringExtra("reason")
                if (reason != null) {
                    if (reason == "homekey") {
                        BaJieLog.d(TAG, "点击了home键")
                    } else if (reason == "recentapps") {
                        BaJieLog.d(TAG, "点击了多任务键")
                    }
                }
            }
        }
    }


}
