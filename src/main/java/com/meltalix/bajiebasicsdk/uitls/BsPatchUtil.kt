/*
 * Rebuilds an updated APK by applying a bsdiff patch, through jbsdiff, to the APK the app is
 * running from, found through applicationInfo.sourceDir. The old APK, the patch and the result are
 * all held in memory as byte arrays before the result is written. Any Exception is logged and
 * gives an empty string. A null BaJieBasicSDK.context also gives an empty string, without logging,
 * so callers must test for the empty result.
 */
package com.meltalix.bajiebasicsdk.uitls

import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiepowersdk.utils.BaJieLog
import io.sigpipe.jbsdiff.Patch
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 差分升级：把 bsdiff 差分包合并到当前安装的 APK 上
 */
object BsPatchUtil {

    private const val TAG = "BsPatchUtil"

    /**
     * 用已安装的 APK 和差分包合成新 APK 写到 newApkPath。差分包先整个读入内存，所以
     * newApkPath 可以就是 patchPath。
     * @return 成功返回 newApkPath，失败返回空串
     */
    fun merge(patchPath: String, newApkPath: String): String {
        return try {
            val context = BaJieBasicSDK.context ?: return ""
            val oldApk = File(context.applicationInfo.sourceDir).readBytes()
            val patch = File(patchPath).readBytes()
            val newApk = ByteArrayOutputStream()
            Patch.patch(oldApk, patch, newApk)
            File(newApkPath).writeBytes(newApk.toByteArray())
            newApkPath
        } catch (e: Exception) {
            BaJieLog.e(TAG, "merge failed", e)
            ""
        }
    }
}
