/*
 * Tracks the Terminal SDK's automatic reconnection to a reader that dropped. When an attempt
 * starts, the POS is marked offline and the user is told. Success marks it online, clears the
 * message and resets stripePosV1.reconnectionCount. Failure reports and records a POS_DISCONNECT,
 * then queues READER_RECONNECT_FAILED so the state machine can take over.
 */
package com.meltalix.pos.stripe

import com.meltalix.bajiepowersdk.constants.PosOperateType
import com.meltalix.bajiepowersdk.constants.ReportErrorCode
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.pos.stripe.constants.StripePosCommand
import com.stripe.stripeterminal.external.callable.Cancelable
import com.stripe.stripeterminal.external.callable.ReaderReconnectionListener
import com.stripe.stripeterminal.external.models.Reader

import logging.Logger2

/**
 * Pos 重连监听
 *
 */
class DiscoverReadersReconnectionListener(private val machine: StripeStateMachine) : ReaderReconnectionListener {
    override fun onReaderReconnectFailed(reader: Reader) {
        // 接收重新连接失败时的回调。
        DevicesInfoUtils.reportErrorLog(ReportErrorCode.STRIPE_READER_RECONNECT_FAILURE, "Stripe pos reconnection failed")
        ShowMessageObserver.get().processMessage("Stripe pos reconnection failed")
        BaJieLog.e("StripeStateMachine", "ReaderReconnectionListener.onReaderReconnectFailed:" + reader.id)
        machine.collectPosConnectInfo(PosOperateType.POS_DISCONNECT, "Stripe pos reconnection failed")
        // The state machine learns of the failure only through this command; the calls above only
        // report, display and record it.
        machine.sendMessage(StripePosCommand.READER_RECONNECT_FAILED.commandValue)
        return
    }

    override fun onReaderReconnectStarted(reader: Reader, cancelReconnect: Cancelable) {
        // 接收重新连接开始时的回调。
        PosManageObserver.get().onPosStatus(false)
        ShowMessageObserver.get().processMessage("starting reconnection stripe POS")
        BaJieLog.d("StripeStateMachine", "starting reconnection stripe POS")
    }

    override fun onReaderReconnectSucceeded(reader: Reader) {
        // 接收重新连接成功时的回调。
        machine.stripePosV1.reconnectionCount = 0
        PosManageObserver.get().onPosStatus(true)
        // An empty string replaces the reconnection notice shown when the attempt started.
        ShowMessageObserver.get().processMessage("")
        Logger2.log("ReaderReconnectionListener.onReaderReconnectSucceeded,Successfully re-connected to:", reader.id, "StripeStateMachine")
    }
}
