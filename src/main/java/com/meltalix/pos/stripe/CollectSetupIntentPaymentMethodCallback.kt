/*
 * Receives the result of collecting a card for a SetupIntent, the card-saving counterpart of the
 * payment callback, and drives the same state machine. A failure is logged, reported under the
 * setup-intent error code and passed to CollectPaymentMethodState with the setup intent. A success
 * blocks cancelling, shows progress at 90, records the swipe, clears the cancel handle and queues
 * the same PROCESS_PAYMENT command.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.callable.SetupIntentCallback
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * 保卡状态回调
 *
 */
internal class CollectSetupIntentPaymentMethodCallback(
    private val machine: StripeStateMachine,
    private val state: StripeStateMachine.CollectPaymentMethodState,
    private val setupIntent: SetupIntent
) : SetupIntentCallback {
    override fun onFailure(e: TerminalException) {
        val errorCode = e.errorCode
        val errorMessage = e.errorMessage
        val log = "collectSetupIntentPaymentMethod.onFailure: $errorCode, $errorMessage"
        BaJieLog.e("StripeStateMachine", log, e)
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_COLLECT_SETUP_INTENT_PAYMENT_FAILURE, log)
        // Here the payment intent slot is null and the setup intent fills the next one, the
        // reverse of the payment path.
        state.collectPaymentFailure(errorCode, log, null, setupIntent, e)
        return
    }

    override fun onSuccess(setupIntent: SetupIntent) {
        // 取到该状态不可以取消保卡流程
        machine.isCanCancelCollectPay = false
        ShowMessageObserver.get().orderProcessing(90)
        DevicesInfoUtils.collectPosOperationInfo(PosOperateType.SWIPE_CARD, machine.serialNumber, GsonUtils.toJson(setupIntent))  //采集pos操作数据
        machine.mCancelableCollectPay = null
        // The SetupIntent from onSuccess is also sent under PROCESS_PAYMENT, so the payload for
        // that command may be either a PaymentIntent or a SetupIntent.
        machine.sendMessage(StripePosCommand.PROCESS_PAYMENT.commandValue, setupIntent)
    }

}
