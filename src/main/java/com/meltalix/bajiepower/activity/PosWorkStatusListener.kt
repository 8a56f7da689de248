/*
 * Receives POS work-status callbacks and prints each status together with its order id to standard
 * output.
 */
package com.meltalix.bajiepower.activity

import com.meltalix.bajiebasicsdk.pos.PosWorkListener
import com.meltalix.bajiebasicsdk.pos.PosWorkStatus

class PosWorkStatusListener: PosWorkListener {
    override fun onWork(status: PosWorkStatus) {
        val posStatus = status.status;
        val orderId = status.orderId;
        println("PosWorkStatus status:${posStatus} orderId:${orderId}")
    }
}
