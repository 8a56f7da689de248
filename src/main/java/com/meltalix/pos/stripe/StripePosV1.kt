/*
 * Adapts a Stripe Terminal card reader to the BasePosV1 contract by turning lifecycle and rental
 * callbacks into StripePosCommand messages for a StripeStateMachine built in init. Connection
 * state is read from the Terminal singleton, while isConnected keeps two counters that force a
 * false answer after repeated polls outside a pending payment. Calls made before init do nothing,
 * because stripe is still null and every send uses a safe call.
 */
package com.meltalix.pos.stripe

import android.content.Context

import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiebasicsdk.isFireVolt
import com.meltalix.bajiebasicsdk.pos.BasePosV1
import com.meltalix.bajiebasicsdk.uitls.ReturnTipsUtils
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus

class StripePosV1: BasePosV1() {
    var stripe: StripeStateMachine? = null
    /**
     * Counts consecutive isConnected polls made while no payment is awaited and the reader is not
     * processing.
     */
    private var notWaitPaymentCount: Int = 0
    /**
     * Counts consecutive isConnected polls made while the reader reports PROCESSING.
     */
    private var processingCount: Int = 0

    override fun init(context: Context) {
        super.init(context)
        BaJieLog.d(TAG, "version:2.23.4");
        stripe = StripeStateMachine.makeStripe(context, this)
        stripe?.sendMessage(StripePosCommand.INIT_TERMINAL.commandValue)
    }

    override fun reconnect(): Boolean {
        if (super.reconnect()) {
            // An initialised Terminal only needs its reader reconnected; otherwise the whole setup
            // is started again.
            if (Terminal.isInitialized()) {
                stripe?.sendMessage(StripePosCommand.RECONNECT.commandValue)
            } else {
                stripe?.sendMessage(StripePosCommand.INIT_TERMINAL.commandValue)
            }
            return true
        }
        return false
    }

    override fun disconnect() {
        BaJieLog.d(TAG, "disconnect")
        stripe?.sendMessage(StripePosCommand.DISCONNECT.commandValue)
    }

    override fun isConnected(): Boolean {
        if (Terminal.isInitialized()) {
            BaJieLog.i(TAG, "isConnected() paymentStatus:${Terminal.getInstance().paymentStatus}, connectionStatus:${Terminal.getInstance().connectionStatus}, notWaitPaymentCount:$notWaitPaymentCount")
        }
        val isConnected = Terminal.isInitialized() && Terminal.getInstance().connectionStatus === ConnectionStatus.CONNECTED
        // Outside a pending payment, repeated checks eventually report disconnected
        if (stripe?.isWaitPayment == true) {
            // Waiting for a payment resets both counters, so each count restarts after every
            // payment wait.
            notWaitPaymentCount = 0
            processingCount = 0
            return isConnected
        } else if (Terminal.isInitialized() && Terminal.getInstance().paymentStatus === PaymentStatus.PROCESSING) {
            // This returns true even if the reader is not connected: polls one to three give true,
            // and the fourth sees 4 > 3, resets and gives false.
            processingCount++
            return if (processingCount > 3) {
                processingCount = 0
                false
            } else {
                true
            }
        } else {
            // The first two polls give the real status; the third sees 3 > 2, resets and gives
            // false.
            notWaitPaymentCount++
            return if (notWaitPaymentCount > 2) {
                notWaitPaymentCount = 0
                false
            } else {
                isConnected
            }
        }
    }

    override fun rentSuccess(info: String?) {
        if (isFireVolt()) {
            // Here a successful rental goes to the state machine instead of the base handling.
            stripe?.sendMessage(StripePosCommand.RENT_SUCCESS.commandValue)
        } else {
            super.rentSuccess(info)
        }
    }

    override fun rentFailure(info: String?) {
        // The info argument is ignored; the dialog counts down from 10.
        ShowMessageObserver.get().showCountdownDialog(R.string.pop_failure_info, 10)
    }

    override fun returnSuccess(info: String?) {
    }

    override fun returnFailure(info: String?) {
    }

    override fun settlement(info: String?) {
        ReturnTipsUtils.showReturnTipsDialog(true, info, true, "")
    }

    override fun closeTrade(info: String?) {
        ReturnTipsUtils.showReturnTipsDialog(false, info, true, "")
    }

    override fun cancelCollectPay() {
        stripe?.sendMessage(StripePosCommand.NO_BATTERY_CANCEL_COLLECT_PAY.commandValue)
    }

    override fun onReGetToken() {
        stripe?.sendMessage(StripePosCommand.RE_GET_TOKEN.commandValue);
    }
}
