/*
 * Countdown dialog with the FireVolt card-not-supported layout; all of its behaviour comes from
 * BaseCountdownDialog.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltCardNotSupportedBinding

class CardNotSupportedDialog(context: Activity) : BaseCountdownDialog(
    context, ViewFireVoltCardNotSupportedBinding.inflate(
        context.getLayoutInflater()
    )
)
