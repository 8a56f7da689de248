/*
 * Receives the result of collecting a card for a PaymentIntent and moves the state machine on. A
 * failure is logged, reported as a collect-payment error and passed to CollectPaymentMethodState
 * together with the intent this callback was built for. A success closes the window for cancelling
 * and shows progress at 90. It then records the swipe, drops the stored cancel handle and queues
 * PROCESS_PAYMENT with the intent the SDK returned.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

/**
 *
 * 支付状态回调
 */
internal class CollectPaymentCallback(
    private val machine: StripeStateMachine,
    private val state: StripeStateMachine.CollectPaymentMethodState,
    private val paymentIntent: PaymentIntent
) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) {
        val errorCode = e.errorCode
        val errorMessage = e.errorMessage
        val collectPaymentInfo = "collectPaymentMethodCallback.onFailure: $errorCode, $errorMessage"
        BaJieLog.e("StripeStateMachine", collectPaymentInfo, e)
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_COLLECT_PAYMENT_FAILURE, collectPaymentInfo)
        // The payment intent slot is filled and the setup intent slot is null, which lets the
        // state tell a payment failure apart from a card-saving one.
        state.collectPaymentFailure(errorCode, collectPaymentInfo, paymentIntent, null, e)
        return
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        // 取到该状态不可以取消付款流程
        machine.isCanCancelCollectPay = false
        ShowMessageObserver.get().orderProcessing(90)
        DevicesInfoUtils.collectPosOperationInfo(PosOperateType.SWIPE_CARD, machine.serialNumber, GsonUtils.toJson(paymentIntent))  //采集pos操作数据
        machine.mCancelableCollectPay = null
        // The intent sent here is the onSuccess parameter, which shadows the constructor's
        // paymentIntent. Because the cancel handle is cleared first, nothing can cancel the
        // collection once processing is queued.
        machine.sendMessage(StripePosCommand.PROCESS_PAYMENT.commandValue, paymentIntent)
        return
    }
}
