/*
 * Countdown dialog with the FireVolt card-declined layout; all of its behaviour comes from
 * BaseCountdownDialog.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltCardDeclinedBinding

class CardDeclinedDialog(context: Activity) : BaseCountdownDialog(
    context, ViewFireVoltCardDeclinedBinding.inflate(
        context.getLayoutInflater()
    )
)
