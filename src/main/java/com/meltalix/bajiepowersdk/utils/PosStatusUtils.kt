package com.meltalix.bajiepowersdk.utils

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.observer.PosManageObserver

/**
 * POS 开关状态
 */
object PosStatusUtils {
    private const val TAG = "PosStatusUtils"

    /**
     * 未配置 POS 类型时关闭内置的 POS：保存 isEnablePos = false 并通知 POS 已断开；配置了 POS 类型时不改动
     */
    fun disablePos() {
        val info = BaJiePowerInfo.get()
        if (info.posType.isNullOrEmpty() && info.isEnablePos) {
            BaJieLog.d(TAG, "no posType, disable pos")
            info.isEnablePos = false
            PosManageObserver.get().onPosDisconnect()
        }
    }
}
