/*
 * Countdown dialog that always shows the ViewReturnBasinBinding layout for every brand.
 */
package com.meltalix.bajiebasicsdk.dialog

import android.app.Activity
import com.meltalix.bajiebasicsdk.databinding.ViewReturnBasinBinding

class ReturnBasinDialog(context: Activity) :
    BaseCountdownDialog(context, ViewReturnBasinBinding.inflate(context.layoutInflater))
