/*
 * Launches MainActivity in a new task about 3 s after the boot-completed broadcast and ignores
 * every other action.
 */
package com.meltalix.bajiepower.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltalix.bajiepower.activity.MainActivity
import com.meltalix.bajiepowersdk.utils.BaJieLog

//监听 开机 广播
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        BaJieLog.i("系统启动", "开机完成自动启动软件")
        if(intent!!.action == Intent.ACTION_BOOT_COMPLETED) {
            try {
                // The 3 s sleep blocks the thread running onReceive, and any interruption is
                // ignored so the launch still goes ahead.
                Thread.sleep(3000)
            } catch (e: Exception) {
            }
            val intentLogin = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed because a receiver's Context is not an Activity.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intentLogin)
        }
    }
}
