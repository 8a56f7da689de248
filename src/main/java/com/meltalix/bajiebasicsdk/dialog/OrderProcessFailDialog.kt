/*
 * Countdown dialog with the FireVolt order-failed layout; all of its behaviour comes from
 * BaseCountdownDialog.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltOrderProcessFailBinding

class OrderProcessFailDialog(context: Activity) : BaseCountdownDialog(
    context, ViewFireVoltOrderProcessFailBinding.inflate(
        context.getLayoutInflater()
    )
)
