/*
 * Value holder pairing a PosStatus with an optional order id, built through the companion object's
 * factory methods. The connection states (idle, connecting, connected, disconnected) leave orderId
 * null, while the card and trade states (wait swipe card, trading, trade success, trade failure)
 * carry the order id they concern, which may itself be null. Both fields are mutable and default
 * to null, so a bare PosWorkStatus() has no status until one is assigned.
 */
package com.meltalix.bajiebasicsdk.pos

class PosWorkStatus {

    var status: PosStatus? = null

    var orderId: String? = null

    companion object Builder {
        private fun buildStatus(status: PosStatus): PosWorkStatus {
            val posWorkStatus = PosWorkStatus()
            posWorkStatus.status = status
            return posWorkStatus
        }

        private fun buildStatusWithOrder(status: PosStatus, orderId: String?): PosWorkStatus {
            val posWorkStatus = PosWorkStatus()
            posWorkStatus.status = status
            posWorkStatus.orderId = orderId
            return posWorkStatus
        }

        fun idle(): PosWorkStatus {
            return buildStatus(PosStatus.IDLE)
        }

        fun connecting(): PosWorkStatus {
            return buildStatus(PosStatus.CONNECTING)
        }

        fun connected(): PosWorkStatus {
            return buildStatus(PosStatus.CONNECTED)
        }

        fun disconnected(): PosWorkStatus {
            return buildStatus(PosStatus.DISCONNECTED)
        }

        fun waitSwipeCard(orderId: String?): PosWorkStatus {
            return buildStatusWithOrder(PosStatus.WAITSWIPECARD, orderId)
        }

        fun trading(orderId: String?): PosWorkStatus {
            return buildStatusWithOrder(PosStatus.TRADING, orderId)
        }

        fun tradeSuccess(orderId: String?): PosWorkStatus {
            return buildStatusWithOrder(PosStatus.TRADE_SUCCESS, orderId)
        }

        fun tradeFailure(orderId: String?): PosWorkStatus {
            return buildStatusWithOrder(PosStatus.TRADE_FAILURE, orderId)
        }
    }
}
