/*
 * Reads facts about the host app from its own package through the PackageManager: the app label, a
 * string meta-data value from the manifest, and the version code and version name. The label and
 * version readers catch lookup failures and return "" or 0 instead of throwing.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.content.pm.PackageManager

import com.meltalix.bajiepowersdk.BaJieGlobal

object AppUtils {

    fun getAppName(context: Context): String {
        // Any exception during the label lookup is logged and answered with an empty string.
        return try {
            val applicationInfo = context.applicationInfo
            val packageManager = context.packageManager
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: java.lang.Exception) {
            BaJieLog.i("getAppName", "getAppName >> e:$e")
            ""
        }
    }

    /**
     * Passes the context held by BaJieGlobal to the overload below, so a null context there yields
     * null.
     */
    fun getMateDataValue(key: String): String? {
        return getMateDataValue(key, BaJieGlobal.context)
    }

    /**
     * With a null context the safe calls stop early and null comes back. A missing meta-data
     * bundle, a missing key or a non-string value under the key also gives null.
     */
    fun getMateDataValue(key: String, context: Context?): String? {
        val pm = context?.packageManager
        //必须用PackageManager.GET_META_DATA，不然获取不到meta-data
        val applicationInfo = pm?.getApplicationInfo(context?.packageName!!, PackageManager.GET_META_DATA)
        return applicationInfo?.metaData?.getString(key)
    }
    fun getVersionCode(context: Context) : Int{
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val  packageInfo = packageManager.getPackageInfo(packageName, 0)
            // Returns the int versionCode of the calling package. A NameNotFoundException prints
            // its trace and falls through to 0.
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getVersionName(context: Context) : String{
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val  packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }
}
