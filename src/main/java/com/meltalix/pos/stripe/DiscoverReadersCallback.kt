/*
 * Handles the end of a reader discovery run. Failures are counted on the machine, and too many in
 * a row trigger an app reboot. Otherwise a failure is logged and shown in a countdown dialog of
 * 10, and two error codes are turned into a RECONNECT command. A success resets the count to zero.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Pos 寻找回调
 *
 */
class DiscoverReadersCallback(private val machine: StripeStateMachine) : Callback {
    override fun onFailure(e: TerminalException) {
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_DISCOVER_READER_FAILURE, e.message)
        // The count is raised before the check, so with the limit of 5 the sixth consecutive
        // failure reboots. The error report still happens on that call, but the dialog and
        // reconnect do not.
        machine.discoverReadersFailureCount++
        if (machine.discoverReadersFailureCount > 5) {
            //pos发现失败超过5次重启app
            RebootAppObserver.get().rebootApp("discoverReaders onFailure ${machine.discoverReadersFailureCount} times")
            return
        }
        val errorCode = e.errorCode
        val message = "discoverReaders onFailure:${e.message}:$errorCode"
        BaJieLog.e("StripeStateMachine", message, e)
        ShowMessageObserver.get().showCountdownDialog(message,10)
        if (errorCode == TerminalException.TerminalErrorCode.ALREADY_CONNECTED_TO_READER
            || errorCode == TerminalException.TerminalErrorCode.USB_DISCONNECTED
        ) {
            machine.sendMessage(StripePosCommand.RECONNECT.commandValue)
        }
        return
    }

    override fun onSuccess() {
        //清除失败次数
        machine.discoverReadersFailureCount = 0
        BaJieLog.i("StripeStateMachine", "discoverReaders onSuccess")
        ShowMessageObserver.get().processMessage("discoverReaders onSuccess")
    }
}
