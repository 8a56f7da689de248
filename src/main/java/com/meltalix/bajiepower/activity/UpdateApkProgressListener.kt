/*
 * Shows APK upgrade progress text in MainActivity's info view. runOnUiThread lets the callback
 * arrive from any thread, and a null view is skipped.
 */
package com.meltalix.bajiepower.activity

import com.meltalix.bajiebasicsdk.uitls.ApkUpgradeUtils

class UpdateApkProgressListener(activity: MainActivity) : ApkUpgradeUtils.UpgradeAPKListener {
    private val activity: MainActivity

    init {
        this.activity = activity
    }

    override fun onProgressInfo(info: String) {
        activity.runOnUiThread { if (activity.info != null) activity.info!!.text = info }
    }
}
