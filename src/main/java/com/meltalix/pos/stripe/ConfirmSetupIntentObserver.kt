/*
 * Handles the server reply to the save-card confirmation request and steers the state machine back
 * to creating a payment intent. Every outcome ends with CREATE_PAYMENT_INTENT sent to the machine,
 * whether the request failed on the network, returned a rejected code or succeeded, so a new cycle
 * always starts. Only a successful result clears the machine's current payment intent and shows
 * the approval message. Both kinds of failure are reported under the same save-card error code.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.SaveCardBean
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.services.HttpResultObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.pos.stripe.constants.StripePosCommand

class ConfirmSetupIntentObserver(
    private val machine: StripeStateMachine
) : HttpResultObserver<BaseResultData<SaveCardBean>>() {
    public override fun onFail(throwable: Throwable) {
        BaJieLog.d("StripeStateMachine", "saveCardConfirm request fail")
        DevicesInfoUtils.reportErrorLog(
            ReportErrorCode.STRIPE_SAVE_CARD_CREATE_AUTH_PRE_ORDER,
            throwable.message
        )
        machine.sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
    }

    public override fun onSuccess(result: BaseResultData<SaveCardBean>) {
        if (result.isSuccess) {
            machine.mPaymentIntent = null
            ShowMessageObserver.get().orderApproved(30)
        } else {
            BaJieLog.d("StripeStateMachine", "saveCardConfirm code fail")
            // Codes 2010 and 2009 skip the countdown dialog, but they are still logged and
            // reported.
            if (result.code != 2010 && result.code != 2009) {
                ShowMessageObserver.get().showCountdownDialog(result.msg, 10)
            }
            DevicesInfoUtils.reportErrorLog(
                ReportErrorCode.STRIPE_SAVE_CARD_CREATE_AUTH_PRE_ORDER,
                result.errorMsg
            )
        }
        machine.sendMessage(StripePosCommand.CREATE_PAYMENT_INTENT.commandValue)
    }
}
