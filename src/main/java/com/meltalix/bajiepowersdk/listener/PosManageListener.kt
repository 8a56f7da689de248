/*
 * Callbacks for POS connect and disconnect, POS status, token re-fetch and cancelled collect-pay.
 */
package com.meltalix.bajiepowersdk.listener

interface PosManageListener {

  fun onPosConnect()

  fun onPosDisconnect()

  fun onReGetToken()

  fun onPosStatus(isConnect: Boolean)

  fun onCancelCollectPay()
}
