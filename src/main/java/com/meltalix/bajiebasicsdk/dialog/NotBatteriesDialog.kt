/*
 * Countdown dialog with the FireVolt no-batteries layout; all of its behaviour comes from
 * BaseCountdownDialog.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltNotBatteriesBinding

class NotBatteriesDialog(context: Activity) : BaseCountdownDialog(
    context, ViewFireVoltNotBatteriesBinding.inflate(
        context.getLayoutInflater()
    )
)
