/*
 * UI callbacks for rental and payment outcomes: returns, order status, card dialogs, missing
 * batteries, rental success, a waiting dialog and countdown dialogs. Most methods take a delay
 * Int. showCountdownDialog accepts either a @StringRes resource id or nullable text.
 */
package com.meltalix.bajiepowersdk.listener

import androidx.annotation.StringRes
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean

interface ShowMessageListener {
  fun returnSuccessful(
    duration: String,
    amountCharged: String,
    email: String,
    orderId: String,
    delay: Int
  )

  fun orderProcessing(delay: Int)
  fun orderApproved(delay: Int)
  fun orderProcessFail(delay: Int)
  fun showCardNotSupportDialog(delay: Int)
  fun showCardDeclinedDialog(delay: Int)
  fun processMessage(message: String)
  fun notBatteries()
  fun fireVoltRentalSuccessful(checkDevice: CheckDeviceBean, delay: Int)

  fun showWaitingDialog(delay: Int)
  fun showCountdownDialog(@StringRes res: Int, delay: Int)
  fun showCountdownDialog(message: String?, delay: Int)
  fun closeCountdownDialog()
  fun rentalSuccessful(slot: Int, delay: Int)
}
