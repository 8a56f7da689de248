/*
 * Shows the station-not-connected dialog, always with the FireVolt layout whatever the brand; it
 * adds no content or methods, so all of its behaviour comes from the countdown base.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltStationNoConnectBinding

/**
 * 站点未连接的弹窗
 */
class StationNotConnectDialog(context: Activity) : BaseCountdownDialog(context, inflateBinding(context)) {

    companion object {
        private fun inflateBinding(context: Activity): ViewBinding {
            return ViewFireVoltStationNoConnectBinding.inflate(context.layoutInflater)
        }
    }
}
