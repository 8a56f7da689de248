/*
 * Holds one BasePos instance, chosen by the configured POS type, and drives its lifecycle. init
 * creates it by reflection when none exists, then initialises and connects it. checkConnect is
 * meant to be called repeatedly and throttles itself with lastCheckTime and checkIntervalFactor
 * before reconnecting the device or returning it to a ready state. destroy marks the device
 * offline, disconnects it and resets the timers but keeps the instance, so a later init
 * re-initialises the same object.
 */
package com.meltalix.bajiepower.pos

import com.meltalix.bajiebasicsdk.pos.BasePos
import com.meltalix.bajiebasicsdk.pos.PosStatus
import com.meltalix.bajiebasicsdk.pos.PosWorkListener
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.BaJieLog

/**
 * Pos工具
 */
object PosManager {
    @Volatile
    private var pos: BasePos? = null
    private var lastCheckTime: Long = 0 //最后一次检查连接时间
    private var lastPaxCheckTime: Long = 0 //最后一次check pax network时间
    /**
     * Multiplier on the 30 s base period; it becomes 6 (180 s) for one type in checkConnect and
     * returns to 1 in destroy.
     */
    private var checkIntervalFactor = 1
    fun getPos(): BasePos? {
        return pos
    }

    fun setPos(pos: BasePos?) {
        this.pos = pos
    }

    /**
     * A null or unrecognised type leaves pos null, and the safe calls at the end then do nothing;
     * setting lastCheckTime here delays the first periodic check by a full interval.
     */
    fun init(posWorkListener: PosWorkListener?) {
        if (pos == null) {
            val posType: String? = BaJiePowerInfo.get().getPosType()
            if (posType != null) {
                // Each implementation is loaded by class name, so Class.forName throws if it is
                // absent at runtime, and the cast throws if it does not extend BasePos.
                pos = when (posType) {
                    "stripe" -> {
                        Class.forName("com.meltalix.pos.stripe.StripePos").newInstance() as BasePos
                    }
                    "nayaxvpos" -> {
                        Class.forName("com.meltalix.pos.nayaxvpos.NayaxvposPos").newInstance() as BasePos
                    }
                    "squareup" -> {
                        Class.forName("com.meltalix.pos.squareup.SquareupPos").newInstance() as BasePos
                    }
                    "pax" -> {
                        Class.forName("com.meltalix.pos.pax.PaxPos").newInstance() as BasePos
                    }
                    "mypos" -> {
                        Class.forName("com.meltalix.pos.mypos.MyposPos").newInstance() as BasePos
                    }
                    "sumup" -> {
                        Class.forName("com.meltalix.pos.sumup.SumUpPos").newInstance() as BasePos
                    }
                    "wizar" -> {
                        Class.forName("com.meltalix.pos.wizar.WizarPos").newInstance() as BasePos
                    }
                    else -> pos
                }
            }
        }
        lastCheckTime = System.currentTimeMillis()
        pos?.init(posWorkListener)
        pos?.connect() //初始化
    }

    /** pos连接状态检查
     * 未连接时重连，空闲时按类型恢复待刷卡状态或检查网络
     */
    fun checkConnect() {
        if (pos == null) return
        // With factor 1 this passes after more than 30000 ms since the last check; with factor 6,
        // after more than 180000 ms.
        if (System.currentTimeMillis() - lastCheckTime > checkIntervalFactor * 1000 * 30) {
            // Stamped before the early returns below, so an empty type or an offline device also
            // waits a full interval before the next try.
            lastCheckTime = System.currentTimeMillis()
            val posType: String? = BaJiePowerInfo.get().getPosType()
            if (posType.isNullOrEmpty()) return
            if (pos?.deviceOnline != true) return
            // For this type the check stops after widening the interval to 180 s.
            if (BaJiePowerInfo.get().getPosType().equals("sumup")) {
                checkIntervalFactor = 6
                return
            }
            BaJieLog.d("Pos定时任务", "CheckConnected " + pos!!.isConnected())
            if (!pos!!.isConnected()) {
                pos?.reconnect()
            }
            // Only a device that is neither trading nor waiting for a card is pushed back to a
            // ready state, so an active transaction is not restarted.
            if (PosStatus.TRADING != pos!!.status && PosStatus.WAITSWIPECARD != pos!!.status) {
                when (BaJiePowerInfo.get().getPosType()) {
                    "stripe", "mypos", "sumup" ->                    //自动回到待刷卡状态
                        pos?.startPayment()
                    "nayaxvpos", "nayax" ->                    //自动回到待刷卡状态
                        pos?.enable()
                    "pax" -> {
                        // The network check has its own limit of more than 600000 ms; since
                        // lastPaxCheckTime starts at 0, the first qualifying pass runs it at once.
                        if (System.currentTimeMillis() - lastPaxCheckTime > 1000 * 60 * 10) //10 min
                        {
                            lastPaxCheckTime = System.currentTimeMillis()
                            pos?.checkNetwork() //10 分钟通知一次
                        }
                    }
                }
            }
        }
    }

    fun destroy() {
        BaJieLog.d("PosManager", "PosManager.destory()")
        if (pos != null) {
            // Setting deviceOnline to false makes checkConnect return early until something sets
            // it again.
            pos!!.deviceOnline = false
            pos!!.disconnect()
        }
        checkIntervalFactor = 1
        lastCheckTime = 0 // 最后一次检查连接时间
        lastPaxCheckTime = 0 //最后一次check pax network时间
    }
}
