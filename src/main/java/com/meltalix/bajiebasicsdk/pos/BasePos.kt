/*
 * Base for POS payment devices: subclasses supply the device actions, while this class runs
 * payment tasks one at a time on a single-thread executor, tracks them in runnableQueue, publishes
 * the work status through LiveData, and stores two order maps as JSON through SharedUtil. Incoming
 * TCP messages enter through receiveTcpData, which dispatches on their "R" and "C" fields to the
 * rent, return, settlement and close hooks. When a task ends, removeRunnableTask schedules delayed
 * retries of stored failed orders and, if auto dealing is on, restarts payment. The feedback
 * methods record each outcome in the history map and send it, and checkHistoryOrder later resends
 * or drops that record.
 */
package com.meltalix.bajiebasicsdk.pos

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.meltalix.bajiebasicsdk.runOnUiThread
import com.meltalix.bajiebasicsdk.uitls.ReturnTipsUtils
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.SendMessageDataObserver
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.GsonUtils
import com.meltalix.bajiepowersdk.utils.SharedUtil
import com.meltalix.bajiepowersdk.utils.SpUtils

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

import org.json.JSONArray
import org.json.JSONObject

abstract class BasePos {
    /**
     * 设备连接事件
     */
    abstract fun connect()

    /**
     * 是否已连接设备
     */
    abstract fun isConnected(): Boolean

    /**
     * 是否已激活设备
     */
    @Volatile
    var readerEnable = false

    /**
     * 结算退款
     */
    abstract fun settlement(info: String?)

    /**
     * 退款后手动调用关窗口
     */
    abstract fun closeTrade(info: String?)

    /**
     * 支付
     */
    abstract fun rentSuccess(info: String?)

    /**
     * 支付失败
     */
    abstract fun rentFailure(info: String?)

    /**
     * init replaces this with the subclass's full class name, so only logs written before init use
     * the generic tag.
     */
    var TAG: String = "BasePos"

    var workListener: PosWorkListener? = null

    /**
     * 取消正在进行的任务
     */
    abstract fun cancel(orderId: String?)

    /**
     * 取消正在进行的任务
     */
    abstract fun cancel()

    /**
     * 断开 Pos 连接
     */
    open fun disconnect() {
        disable("disconnect")
        SpUtils.savePosPriceInfo("")
    }

    /**
     * 初始化
     */
    open fun init(posWorkListener: PosWorkListener?) {
        TAG = javaClass.name
        workListener = posWorkListener
        // Sets the LiveData directly instead of going through setPosWorkStatus, so init must run
        // on the main thread, as LiveData setValue requires.
        statusLiveData.value = PosWorkStatus.idle()
    }

    /**
     * 重连设备
     */
    abstract fun reconnect()

    /**
     * 开启自动处理支付任务
     */
    abstract fun enable()

    /**
     * 关闭自动任务
     */
    abstract fun disable(reason:String="")

    fun haveTask(): Boolean {
        // True while any task added by executeRunnableTask has not yet been taken out again.
        return !runnableQueue.isEmpty()
    }

    //退款成功
    open fun returnSuccess(info: String?) {}

    //退款失败
    open fun returnFailure(info: String?) {}

    /**
     * 开始自动支付
     */
    abstract fun startPayment()

    /**
     * Mirrors the tasks handed to the executor: an entry stays here until removeRunnableTask or
     * cancelAllRunnableTask takes it out, and the head is the oldest, which the have...Task checks
     * inspect.
     */
    val runnableQueue = LinkedBlockingQueue<PosTask>()


    /**
     * 检测网络
     */
    open fun checkNetwork() {}

    fun executeRunnableTask(runnable: PosTask) {
        // Queued before it is submitted, so haveTask already reports true while the task waits for
        // the single worker thread.
        runnableQueue.add(runnable)
        executorService.execute(runnable)
    }

    fun removeRunnableTask(runnable: PosTask, isSuccess: Boolean = true) {
        // Only a failed task is told to stop; a successful one is just dropped from the queue.
        if (!isSuccess) {
            runnable.stop()
        }

        runnableQueue.remove(runnable)

        // Each task end starts another retry pass over the stored failed orders; see
        // handleFailureOrder for how repeated passes avoid double processing.
        handleFailureOrder()

        //如果需要重启支付
        if (isOpenAutoDeal && runnableQueue.isEmpty() && deviceOnline) {
            BaJieLog.w(TAG, "$restartTime 毫秒后重新启动支付")
            disable("$restartTime 毫秒后重新启动支付")
            runOnUiThread({
                enable()
                BaJieLog.w(TAG, "$restartTime 毫秒后开始支付")
                startPayment()
            }, restartTime)
        }
    }

    fun cancelRentTask() {
        for (task in runnableQueue) {
            if (task.type == PosTask.Type.RENT) {
                BaJieLog.d(TAG, "停止当前租借任务")
                task.stop()
            }
        }
    }

    fun haveRentTask(): Boolean {
        val iterator: Iterator<PosTask> = runnableQueue.iterator()
        // Checks only the head, the oldest pending task, so a rent task further back still gives
        // false.
        return iterator.hasNext() && iterator.next().type == PosTask.Type.RENT
    }

    fun cancelAllRunnableTask() {
        for (task in runnableQueue) {
            task.stop()
        }
        runnableQueue.clear()
        setPosWorkStatus(PosWorkStatus.idle())
        // Each task has been stopped and the queue cleared; shutdownNow attempts to interrupt the
        // running worker and discards submitted tasks that haven't started, so a new executor is
        // needed for later submissions.
        executorService.shutdownNow()
        executorService = Executors.newSingleThreadExecutor()
    }

    fun haveWaitSwipeCardTask(): Boolean {
        val iterator: Iterator<PosTask> = runnableQueue.iterator()
        // Same head-only rule as haveRentTask, and additionally requires the current status to be
        // WAITSWIPECARD.
        return iterator.hasNext() && iterator.next().type == PosTask.Type.RENT && (status == PosStatus.WAITSWIPECARD)
    }

    private val statusLiveData by lazy {
        MutableLiveData<PosWorkStatus>()
    }

    fun setPosWorkStatus(posWorkStatus: PosWorkStatus) {

        // Posted to the UI thread so the method can be called from the worker thread; the status
        // getter sees the new value only after this block has run.
        runOnUiThread{statusLiveData.value = posWorkStatus
        }
    }

    /**
     * Null until init or setPosWorkStatus has stored a value.
     */
    val status: PosStatus?
        get() {
            return statusLiveData.value?.status
        }


    @Volatile
    var rentSuccessInfo: String? = null

    @Volatile
    var rentFailureInfo: String? = null

    /**
     * A single thread runs the tasks strictly one after another, in submission order.
     */
    private var executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 当前支付流程
     */
    var tradeProcess = PosTradeProcess.AUTO

    /**
     * 是否启用自动任务
     */
    var isOpenAutoDeal = false

    /**
     * 设备当前是否在线
     */
    @Volatile var deviceOnline = true

    /**
     * 设备重连间隔
     */
    @Volatile var reconnectionTime = 0L

    /**
     * 设备重连次数
     */
    @Volatile var reconnectionCount = 0

    /**
     * 重启时间
     */
    @Volatile var restartTime: Long = 3000

    /**
     * 没有结算退款的订单
     */
    private val historyOrderMapKey = "pos_history_order_map"

    /**
     * 支付失败的订单
     */
    private val failureOrderMapKey = "pos_failure_order_map"

    /**
     * 读取没有结算退款的订单
     */
    fun readHistoryOrders(): HashMap<String, String?> {
        val orderMapStr = SharedUtil.read(historyOrderMapKey, "")
        BaJieLog.d(TAG, "readHistoryOrder orderMap:$orderMapStr")
        // Returned empty when nothing usable is stored; otherwise it maps each order ID to that
        // order's JSON string.
        var orderMap = HashMap<String, String?>()
        // TextUtils.isEmpty already covers null and the empty string; the literal text "null" is
        // also treated as nothing stored.
        if (!TextUtils.isEmpty(orderMapStr) && orderMapStr != null && orderMapStr != "" && orderMapStr != "null") {
            try {
                orderMap = GsonUtils.fromJson(orderMapStr, orderMap.javaClass) as HashMap<String, String?>
                // a single order object also parses as a map; route it to the older-format branch
                if (orderMap.containsKey("G")) {
                    throw IllegalStateException("single order format")
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                try {
                    // The older format held one order object: it is rewrapped as a one-entry map
                    // keyed by its "G" value and saved back, so the next read takes the normal
                    // path.
                    val jsonObject = JSONObject(orderMapStr)
                    orderMap = HashMap()
                    val orderId = jsonObject.optString("G")
                    orderMap[orderId] = orderMapStr
                    SharedUtil.save(historyOrderMapKey, GsonUtils.toJson(orderMap))
                } catch (e: Exception) {
                    // If even that parse fails, the stored value is cleared so the bad data is not
                    // read again.
                    SharedUtil.save(historyOrderMapKey, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other parse error also clears the store and leaves the returned map empty.
                SharedUtil.save(historyOrderMapKey, "")
            }
        }
        return orderMap
    }

    /**
     * 保存支付失败的订单
     */
    fun saveFailureOrder(orderId: String?, orderInfo: String?) {
        // The map is read before the ID check, so the read still migrates or clears bad stored
        // data when orderId is null or empty.
        val orderMap: HashMap<String, String?> = readFailureOrders()
        if (orderId.isNullOrEmpty()) {
            return
        }
        //如果订单存在,则表示订单处理结束，则直接删除订单
        if (orderMap[orderId] != null) {
            removeFailureOrder(orderId)
            return
        }
        // orderInfo must be non-null here, otherwise !! throws a NullPointerException.
        orderMap[orderId] = orderInfo!!
        BaJieLog.d(TAG, "saveFailureOrder orderMap:$orderMap")
        SharedUtil.save(failureOrderMapKey, GsonUtils.toJson(orderMap))
    }

    /**
     * 读取支付失败的订单
     */
    fun readFailureOrders(): HashMap<String, String?> {
        // Uses the same parsing and migration rules as readHistoryOrders, applied to the failure
        // map.
        val orderMapStr = SharedUtil.read(failureOrderMapKey, "")
        BaJieLog.d(TAG, "readFailureOrder orderMap:$orderMapStr")
        var orderMap = HashMap<String, String?>()
        if (!TextUtils.isEmpty(orderMapStr) && orderMapStr != null && orderMapStr != "" && orderMapStr != "null") {
            try {
                orderMap = GsonUtils.fromJson(orderMapStr, HashMap::class.java) as HashMap<String, String?>
                // a single order object also parses as a map; route it to the older-format branch
                if (orderMap.containsKey("G")) {
                    throw IllegalStateException("single order format")
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                try {
                    val jsonObject = JSONObject(orderMapStr)
                    orderMap = HashMap()
                    val orderId = jsonObject.optString("G")
                    orderMap[orderId] = orderMapStr
                    SharedUtil.save(failureOrderMapKey, GsonUtils.toJson(orderMap))
                } catch (e: Exception) {
                    SharedUtil.save(failureOrderMapKey, "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SharedUtil.save(failureOrderMapKey, "")
            }
        }
        return orderMap
    }

    fun saveHistoryOrder(orderId: String?, orderInfo: String?) {
        val orderMap = readHistoryOrders()
        if (orderId.isNullOrEmpty()) {
            return
        }

        //清除保存超过 7 天的订单
        val iterator = orderMap.entries.iterator()
        while (iterator.hasNext()) {
            val orderInfo = iterator.next().value
            // Every stored value must be a JSON object string; otherwise JSONObject throws and
            // nothing is saved.
            val jsonObject = JSONObject(orderInfo!!)
            val time = jsonObject.optLong("N")
            // "N" is compared as epoch seconds: entries older than 604800 seconds (7 * 24 * 3600)
            // are pruned, and an entry without "N" reads as 0 and is pruned too.
            if (System.currentTimeMillis() / 1000 - time > 7 * 24 * 3600) {
                iterator.remove()
            }
        }

        // Pruning runs before the insert, so the new entry is kept even if its own "N" is old; an
        // existing key is overwritten.
        orderMap[orderId] = orderInfo!!
        BaJieLog.d(TAG, "saveHistoryOrder orderMap:$orderMap")
        SharedUtil.save(historyOrderMapKey, GsonUtils.toJson(orderMap))
    }

    fun readHistoryOrder(orderId: String?): String? {
        // A null or unknown orderId gives null.
        return readHistoryOrders()[orderId]
    }

    private fun removeHistoryOrder(orderId: String?) {
        val orderMap = readHistoryOrders()
        orderMap.remove(orderId)
        BaJieLog.w(TAG, "removeHistoryOrder orderMap:$orderMap")
        SharedUtil.save(historyOrderMapKey, GsonUtils.toJson(orderMap))
    }

    fun removeFailureOrder(orderId: String?) {
        val orderMap = readFailureOrders()
        orderMap.remove(orderId)
        BaJieLog.w(TAG, "removeFailureOrder orderMap:$orderMap")
        SharedUtil.save(failureOrderMapKey, GsonUtils.toJson(orderMap))
    }

    //逐个延时重新处理支付失败的订单
    fun handleFailureOrder() {
        val orderInfoMap = readFailureOrders()
        if (orderInfoMap.isNotEmpty()) {
            // Entry k in iteration order is retried k minutes later: the first after 60000 ms, the
            // second after 120000 ms, and so on.
            var time = 1L
            for (order in orderInfoMap.entries) {
                runOnUiThread({
                    // Checked again when the delay ends, because a later removeRunnableTask may
                    // have scheduled the same order; whichever block runs first removes it, so the
                    // order is replayed only once.
                    if (readFailureOrders().containsKey(order.key)) {
                        removeFailureOrder(order.key)
                        val orderInfo = order.value
                        // The stored message is fed back in as if it had just arrived, so the
                        // matching rent or return hook runs again.
                        receiveTcpData(orderInfo)
                    }
                }, time * 60 * 1000)
                time++
            }
        }
    }

    fun receiveTcpData(tcpData: String?) {
        if (!tcpData.isNullOrEmpty()) {
            // Input that is not a JSON object makes JSONObject throw a JSONException to the
            // caller.
            val jsonObject = JSONObject(tcpData)
            // "B" goes to the rent hooks and "H" to the return hooks, chosen by "C" being "1" or
            // "0", with other "C" values ignored; "W" and "X" reach settlement and closeTrade only
            // when ReturnTipsUtils accepts the message, and "T" and unknown values are ignored.
            when (jsonObject.optString("R")) {
                "B" -> {
                    val success = jsonObject.optString("C")
                    when (success) {
                        "1" -> {
                            //支付成功
                            BaJieLog.d(TAG, "rentSuccess")
                            rentSuccess(tcpData)
                        }
                        "0" -> {
                            //支付失败
                            BaJieLog.d(TAG, "rentFailure")
                            rentFailure(tcpData)
                        }
                        else -> {
                        }
                    }
                }
                "H" -> {
                    val success = jsonObject.optString("C")
                    when (success) {
                        "1" -> {
                            returnSuccess(tcpData)
                        }
                        "0" -> {
                            returnFailure(tcpData)
                        }
                        else -> {
                        }
                    }
                }
                "T" -> {
                }
                "W" -> {
                    BaJieLog.d(TAG, "settlement")
                    if (ReturnTipsUtils.isSettlementOrCancelOrder(isSettlement = true, tcpData = tcpData)) {
                        //结算退款成功
                        settlement(tcpData)
                    }
                }
                "X" -> {
                    BaJieLog.d(TAG, "closeTrade")
                    if (ReturnTipsUtils.isSettlementOrCancelOrder(isSettlement = false, tcpData = tcpData)) {
                        //关闭交易
                        closeTrade(tcpData)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 取消支付订单反馈
     */
    fun cancelOrderFeedback(success: Boolean, orderId: String?) {
        val orderInfo = JSONObject()
        orderInfo.put("T", "T")
        orderInfo.put("R", "X")
        orderInfo.put("D", BaJiePowerInfo.get().deviceId)
        // The message's "G" has every "=" removed, while saveHistoryOrder below keys the record by
        // the unmodified orderId.
        orderInfo.put("G", orderId?.replace("=", ""))
        orderInfo.put("M", BaJieGlobal.clientPassword)
        orderInfo.put("B", "")
        orderInfo.put("N", (System.currentTimeMillis() / 1000).toString())
        // "S" records the outcome as "1" or "0"; checkHistoryOrder later drops a "0" record and
        // resends any other.
        orderInfo.put("S", if (success) "1" else "0")
        orderInfo.put("L", JSONArray())

        // Stored before sending, so checkHistoryOrder can later resend or drop the record.
        saveHistoryOrder(orderId, orderInfo.toString())

        setPosWorkStatus(PosWorkStatus.idle())
        SendMessageDataObserver.get().sendMessageToNetty(orderInfo.toString())
    }

    /**
     * 发送订单结算状态
     */
    fun settlementOrderFeedback(success: Boolean, orderId: String?) {
        // Builds the same message as cancelOrderFeedback except that "R" is "W"; it is stored and
        // sent in the same way.
        val orderInfo = JSONObject()
        orderInfo.put("T", "T")
        orderInfo.put("R", "W")
        orderInfo.put("D", BaJiePowerInfo.get().deviceId)
        orderInfo.put("G", orderId?.replace("=", ""))
        orderInfo.put("M", BaJieGlobal.clientPassword)
        orderInfo.put("B", "")
        orderInfo.put("N", (System.currentTimeMillis() / 1000).toString())
        orderInfo.put("S", if (success) "1" else "0")
        orderInfo.put("L", JSONArray())

        saveHistoryOrder(orderId, orderInfo.toString())

        setPosWorkStatus(PosWorkStatus.idle())
        SendMessageDataObserver.get().sendMessageToNetty(orderInfo.toString())
    }

    /**
     * 查询消息是否需要处理
     */
    fun checkHistoryOrder(orderId: String?): Boolean {
        val orderInfo = readHistoryOrder(orderId)
        if (!orderInfo.isNullOrEmpty()) {
            val order = JSONObject(orderInfo)
            // A "0" record is dropped and false returned; any other "S", a missing one included,
            // resends the stored JSON unchanged, removes it and returns true, and when no record
            // exists the method returns false.
            when (order.optString("S")) {
                "0" -> {

                    removeHistoryOrder(orderId)
                }
                else -> {
                    SendMessageDataObserver.get().sendMessageToNetty(orderInfo)
                    removeHistoryOrder(orderId)
                    return true
                }

            }
        }
        return false
    }
}
