/*
 * Countdown dialog that always uses the ViewFireVoltPosNotWorkBinding layout and adds nothing
 * else.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewFireVoltPosNotWorkBinding

class PosNotWorkDialog(context: Activity) :
    BaseCountdownDialog(context, ViewFireVoltPosNotWorkBinding.inflate(context.layoutInflater))
