/*
 * Timer tick that counts how long collection has waited and cancels the collection once the count
 * passes 3000, provided the machine allows cancelling.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.pos.stripe.constants.StripePosCommand
import java.util.TimerTask

internal class ProcessPaymentStateEnterTask(
    private val machine: StripeStateMachine,
    private val processState: StripeStateMachine.ProcessPaymentState
) : TimerTask() {
    override fun run() {
        // The count is read before this tick increments it, so cancellation first fires when the
        // check sees 3001.
        if (machine.isCanCancelCollectPay && processState.waitingCount > 3000) {
            machine.isCollectPayRunning = false
            BaJieLog.w("StripeStateMachine", "cancel current collect pay")
            machine.sendMessage(StripePosCommand.CANCEL_COLLECT_PAY.commandValue)
            machine.cancelCollectPay()
        }
        processState.waitingCount++
        if (processState.waitingCount % 60 == 0) {
            BaJieLog.d("StripeStateMachine", "payment waiting:" + processState.waitingCount)
        }
    }
}
