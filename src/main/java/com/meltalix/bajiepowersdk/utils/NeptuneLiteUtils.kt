/*
 * Wraps the IDAL device layer from NeptuneLiteUser behind a lazily created singleton, used to
 * toggle the navigation keys and install APKs. getInstance must be called first. It fetches the
 * IDAL only once, with the first context given, and later contexts are ignored.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import com.pax.dal.IDAL
import com.pax.dal.ISys
import com.pax.dal.entity.ENavigationKey
import com.pax.neptunelite.api.NeptuneLiteUser

class NeptuneLiteUtils {
    companion object {
        private const val TAG = "NeptuneLiteUtils"
        private var instance: NeptuneLiteUtils? = null
        private var dal: IDAL? = null

        /**
         * 获取单例实例
         * @return NeptuneLiteUtils
         */
        @Synchronized
        fun getInstance(context: Context): NeptuneLiteUtils {
            if (instance == null) {
                instance = NeptuneLiteUtils()
                dal = NeptuneLiteUser.getInstance().getDal(context)
            }
            return instance!!
        }
    }

    fun enableNavigationKey(isEnable: Boolean) {
        val sys: ISys? = dal?.sys
        // With no device layer these key calls are skipped, and only the log shows that sys was
        // null.
        sys?.enableNavigationKey(ENavigationKey.BACK, isEnable)
        sys?.enableNavigationKey(ENavigationKey.HOME, isEnable)
        sys?.enableNavigationKey(ENavigationKey.RECENT, isEnable)
        BaJieLog.d(TAG, "enableNavigationKey: $isEnable,sys!=null: ${sys != null}")
    }

    // 安装指定路径apk
    fun installApk(apkPath: String): Boolean {
        val sys = dal?.sys
        // A missing device layer counts as 0, so only a positive installApp result returns true.
        val installApp = sys?.installApp(apkPath) ?: 0
        return installApp > 0
    }

}
