/*
 * Base class for POS drivers that turns incoming TCP JSON messages into calls to subclass result
 * hooks, throttles and counts reconnection attempts, and keeps a persisted map of settlement and
 * cancel feedback keyed by order id. The feedback methods build a message, store it through
 * SharedUtil and then send it through SendMessageDataObserver; checkHistoryOrder later resends a
 * stored entry whose "S" is not "0" and removes it. Each history operation reads the whole stored
 * map, changes it and writes it back. Subclasses supply connection handling and the abstract
 * result callbacks, and init replaces the default TAG with the subclass's simple name.
 */
package com.meltalix.bajiebasicsdk.pos

import android.content.Context
import android.text.TextUtils
import com.meltalix.bajiebasicsdk.uitls.ReturnTipsUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.PosManageObserver
import com.meltalix.bajiepowersdk.observer.RebootAppObserver
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.DevicesInfoUtils
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.SharedUtil
import jsonutil.JsonObjects
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

abstract class BasePosV1 {
    var TAG = "BasePos"
    /**
     * SharedUtil key whose value is a JSON map from order id to the full feedback message saved
     * for that order.
     */
    private val orderHistoryMapKey = "pos_history_order_map"

    /**
     * Wall-clock milliseconds of the last reconnect attempt that got past the three-second
     * throttle.
     */
    @Volatile
    var reconnectionTime: Long = 0

    @Volatile
    var reconnectionCount = 0

    /**
     * Null or empty input is ignored, and text that is not a JSON object makes the JSONObject
     * constructor throw. Unknown "R" or "C" values fall through with no call.
     */
    fun receiveTcpData(tcpData: String?) {
        if (tcpData.isNullOrEmpty()) {
            return
        }
        val obj = JSONObject(tcpData)
        // "R" selects the message kind, "C" carries the result flag
        when (obj.optString("R")) {
            "H" -> {
                when (obj.optString("C")) {
                    "1" -> returnSuccess(tcpData)
                    "0" -> returnFailure(tcpData)
                }
            }

            "B" -> {
                when (obj.optString("C")) {
                    "1" -> {
                        BaJieLog.d(TAG, "rentSuccess")
                        rentSuccess(tcpData)
                    }

                    "0" -> {
                        BaJieLog.d(TAG, "rentFailure")
                        rentFailure(tcpData)
                    }
                }
            }

            "X" -> {
                BaJieLog.d(TAG, "closeTrade")
                // Cancel ("X") and settlement ("W") messages reach the hooks only when
                // ReturnTipsUtils.isSettlementOrCancelOrder accepts them; the flag is false here
                // for cancel and true below for settlement.
                if (ReturnTipsUtils.isSettlementOrCancelOrder(false, tcpData)) {
                    closeTrade(tcpData)
                }
            }

            "W" -> {
                BaJieLog.d(TAG, "settlement")
                if (ReturnTipsUtils.isSettlementOrCancelOrder(true, tcpData)) {
                    settlement(tcpData)
                }
            }
        }
    }

    /**
     * Returns true only when a stored entry exists and its "S" is not "0"; that entry is resent
     * first. For example, feedback saved with success=false has "S" "0", so it is only deleted and
     * the method returns false. The lookup uses the raw orderId, which is also the key that
     * saveHistoryOrder stores.
     */
    fun checkHistoryOrder(orderId: String?): Boolean {
        val historyOrderInfo = readHistoryOrder(orderId)
        if (!historyOrderInfo.isNullOrEmpty()) {
            if (JSONObject(historyOrderInfo).optString("S") == "0") {
                removeHistoryOrder(orderId)
                return false
            }
            SendMessageDataObserver.get().sendMessageToNetty(historyOrderInfo)
            removeHistoryOrder(orderId)
            return true
        }
        return false
    }

    open fun init(context: Context) {
        TAG = this::class.java.simpleName
        BaJieLog.d(TAG, "pos init")
    }

    abstract fun isConnected(): Boolean

    /**
     * Calls within 3000 ms of the last accepted attempt return false and are not counted. This
     * class never resets reconnectionCount, so once the limit is passed every later accepted call
     * triggers the escalation again.
     */
    open fun reconnect(): Boolean {
        if (System.currentTimeMillis() - reconnectionTime < 1000 * 3) {
            return false
        }
        reconnectionTime = System.currentTimeMillis()
        reconnectionCount++
        val reconnectRule = BaJieGlobal.reconnectRule
        val posReconnectNum = reconnectRule?.posReconnectNum
        val apkRestartNum = reconnectRule?.apkNum
        BaJieLog.d(
            TAG,
            "re-connect $reconnectionCount times pos,posReconnectNum:$posReconnectNum,apkRestartNum:$apkRestartNum"
        )
        // With no rule the limit is 15, so the 16th counted attempt escalates: it reboots the app
        // when apkNum is above 0, and otherwise reports the POS as disconnected. In both cases it
        // returns false.
        if (reconnectionCount > (posReconnectNum ?: 15)) {
            if ((apkRestartNum ?: 0) > 0) {
                RebootAppObserver.get()
                    .rebootApp("re-connect POS $reconnectionCount times")
            } else {
                PosManageObserver.get().onPosDisconnect()
            }
            return false
        }
        DevicesInfoUtils.reportReconnect(posReconnectCount = reconnectionCount)
        return true
    }

    abstract fun disconnect()

    open fun checkNetwork() {}

    open fun startPayment() {}

    open fun rentSuccess(info: String?) {
        BaJieLog.d(TAG, "successInfo:$info")
        val json = JSONObject(info)
        // A missing "K" gives 0 from optInt.
        ShowMessageObserver.get().rentalSuccessful(json.optInt("K"), 20)
    }

    abstract fun rentFailure(info: String?)

    open fun cancelCollectPay() {}

    abstract fun returnSuccess(info: String?)

    abstract fun returnFailure(info: String?)

    abstract fun settlement(info: String?)

    abstract fun closeTrade(info: String?)

    open fun onReGetToken() {}

    /**
     * A null or empty orderId returns before anything is pruned or saved.
     */
    private fun saveHistoryOrder(orderId: String?, orderInfo: String) {
        val orderMap = readHistoryOrder()
        if (orderId.isNullOrEmpty()) {
            return
        }
        // drop entries older than seven days
        val iterator = orderMap.entries.iterator()
        while (iterator.hasNext()) {
            val json = JSONObject(iterator.next().value)
            // "N" holds epoch seconds, so the limit is 604800 s. An entry without "N" reads as 0
            // and is always pruned.
            if (System.currentTimeMillis() / 1000 - json.optLong("N") > 7 * 24 * 60 * 60) {
                iterator.remove()
            }
        }
        orderMap[orderId] = orderInfo
        BaJieLog.d(TAG, "saveHistoryOrder orderMap:$orderMap")
        SharedUtil.save(orderHistoryMapKey, GsonUtils.toJson(orderMap))
    }

    private fun readHistoryOrder(orderId: String?): String? {
        val orderMap = readHistoryOrder()
        return orderMap[orderId]
    }

    /**
     * Any other parse failure, or a failed older-format conversion, clears the stored value and
     * returns an empty map.
     */
    private fun readHistoryOrder(): HashMap<String, String> {
        val orderMapInfo = SharedUtil.read(orderHistoryMapKey, "")
        BaJieLog.d(TAG, "readHistoryOrder orderMap:$orderMapInfo")
        if (!TextUtils.isEmpty(orderMapInfo) && orderMapInfo != null && orderMapInfo != "" && orderMapInfo != "null") {
            try {
                val parsedMap = GsonUtils.fromJson(
                    orderMapInfo,
                    java.util.HashMap<String, String>().javaClass
                )
                // a single order object also parses as a map; route it to the older-format branch
                if (parsedMap.containsKey("G")) {
                    throw IllegalStateException("single order format")
                }
                return parsedMap
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                // older format: a single order stored as a plain JSON object
                try {
                    val json = JSONObject(orderMapInfo)
                    val orderMap = HashMap<String, String>()
                    // The single order is re-keyed by its own "G" and written back in map form, so
                    // later reads take the normal path.
                    orderMap[json.optString("G")] = orderMapInfo
                    SharedUtil.save(orderHistoryMapKey, GsonUtils.toJson(orderMap))
                    return orderMap
                } catch (ex: Exception) {
                    SharedUtil.save(orderHistoryMapKey, "")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                SharedUtil.save(orderHistoryMapKey, "")
            }

        }
        return HashMap<String, String>()
    }

    /**
     * The map is rewritten even when orderId was not present.
     */
    private fun removeHistoryOrder(orderId: String?) {
        val orderMap = readHistoryOrder()
        orderMap.remove(orderId)
        BaJieLog.w(TAG, "removeHistoryOrder orderMap:$orderMap")
        SharedUtil.save(orderHistoryMapKey, GsonUtils.toJson(orderMap))
    }

    /**
     * The message is saved before it is sent, so checkHistoryOrder can resend it later. It is
     * stored under the unstripped orderId, while "G" inside the message has its "=" characters
     * removed.
     */
    fun settlementOrderFeedback(success: Boolean, orderId: String?) {
        val transactionStatus = JsonObjects.of("T", "T", "R", "W")
        transactionStatus.put("D", BaJiePowerInfo.get().deviceId)
        transactionStatus.put("G", orderId?.replace("=", ""))
        transactionStatus.put("M", BaJieGlobal.clientPassword)
        transactionStatus.put("B", "")
        // Epoch seconds, which the seven-day pruning in saveHistoryOrder reads back.
        transactionStatus.put("N", (System.currentTimeMillis() / 1000).toString())
        transactionStatus.put("S", if (success) "1" else "0")
        transactionStatus.put("L", JSONArray())
        saveHistoryOrder(orderId, transactionStatus.toString())
        SendMessageDataObserver.get().sendMessageToNetty(transactionStatus.toString())
    }

    /**
     * Same message as settlementOrderFeedback except that "R" is "X".
     */
    fun cancelOrderFeedback(success: Boolean, orderId: String?) {
        val transactionStatus = JsonObjects.of("T", "T", "R", "X")
        transactionStatus.put("D", BaJiePowerInfo.get().deviceId)
        transactionStatus.put("G", orderId?.replace("=", ""))
        transactionStatus.put("M", BaJieGlobal.clientPassword)
        transactionStatus.put("B", "")
        transactionStatus.put("N", (System.currentTimeMillis() / 1000).toString())
        transactionStatus.put("S", if (success) "1" else "0")
        transactionStatus.put("L", JSONArray())
        saveHistoryOrder(orderId, transactionStatus.toString())
        SendMessageDataObserver.get().sendMessageToNetty(transactionStatus.toString())
    }
}
