/*
 * Top-level helpers for showing toasts, checking the configured brand and posting work to the main
 * thread. Most toast helpers post to the main looper and hand off to ToastUtils.
 * showToastOnUiThread and showToastWithImg instead reuse one cached Toast each, centered, so
 * repeated calls update the same object. The brand checks compare string literals against a single
 * brand value read once from BaJiePowerInfo.
 */
package com.meltalix.bajiebasicsdk

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.meltalix.bajiebasicsdk.dialog.DialogUtils
import com.meltalix.bajiebasicsdk.uitls.ToastUtils
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.utils.getLanguageString

/**
 * Created on the first showToastNow call; after that only its text changes.
 */
private var shortToast: Toast? = null
/**
 * Cached separately from shortToast, so the two helpers never overwrite each other's toast.
 */
private var imageToast: Toast? = null
/**
 * Read once when top-level properties initialize, and every brand check below compares against
 * this cached value.
 */
val brand = BaJiePowerInfo.get().brand

fun showToastById(resId: Int) {
    ToastUtils.show(resId)
}

/**
 * The countdown dialog is closed even when the localized message is empty. The function does not
 * switch threads itself; showNetFailure posts it to the main thread.
 */
fun showServerErrorToast() {
    val content = getLanguageString(R.string.server_error_tips)
    if (!TextUtils.isEmpty(content)) {
        showToastOnUiThread(content)
    }
    DialogUtils.closeCountdownDialog()
}

fun showToastMessage(content: String) {
    ToastUtils.show(content)
}

fun showToastByRes(resId: Int) {
    ToastUtils.show(resId)
}


fun getString(resId: Int): String {
    // The !! throws NullPointerException when there is no current activity, unlike the toast
    // helpers, which use BaJieBasicSDK.context.
    return BaJieBasicSDK.currentActivity()?.resources?.getString(resId)!!
}


/**
 * Runs only from the main-thread post in showToastOnUiThread. Duration takes effect only when the
 * toast is first created, because later calls change just the text.
 */
private fun showToastNow(content: String, duration: Int) {
    if (shortToast == null) {
        shortToast = Toast.makeText(BaJieBasicSDK.context, content, duration)
    } else {
        shortToast?.setText(content)
    }
    shortToast?.setGravity(Gravity.CENTER, 0, 0)
    shortToast?.show()
}

fun isAusRecharge(): Boolean {
    return "ausrecharge" == brand
}

fun isChargeNowFull(): Boolean {
    return "chargenowfull" == brand
}

fun isDestRoomBank(): Boolean {
    return "destroombank" == brand
}

fun isEasyCharge(): Boolean {
    return "easycharge" == brand
}

fun isElectricGo(): Boolean {
    return "electricgo" == brand
}

fun isFireVolt(): Boolean {
    return "firevolt" == brand
}

fun isGuoJiaDianWang(): Boolean {
    return "guojiadianwang" == brand
}

fun isJuuce(): Boolean {
    return "juuce" == brand
}

fun isJuuceFull(): Boolean {
    return "juucefull" == brand
}

/**
 * Tests the device manufacturer rather than the brand.
 */
fun isPax(): Boolean {
    return Build.MANUFACTURER == "PAX"
}

fun isPlugheur(): Boolean {
    return "plugheur" == brand
}

fun isPower4u(): Boolean {
    return "power4u" == brand
}

fun isRevive(): Boolean {
    return "revive" == brand
}

fun isSaleHbinumar(): Boolean {
    return "salehbinumar" == brand
}

fun isSkyroam(): Boolean {
    // A substring match, so any brand containing "skyroam" qualifies. The !! throws if brand is
    // null.
    return brand!!.contains("skyroam")
}

fun isZappy(): Boolean {
    return "zappy" == brand
}

fun runOnUiThread(runnable: Runnable) {
    // Always posts, even when already on the main thread, so the runnable runs on a later loop
    // turn and never inline.
    Handler(Looper.getMainLooper()).post(runnable)
}

fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
}

fun showNetFailure() {
    runOnUiThread { showServerErrorToast() }
}

@SuppressLint("ShowToast")
@JvmOverloads
fun showToast(@StringRes msgRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    runOnUiThread {
        showToastById(msgRes)
    }
}

@SuppressLint("ShowToast")
@JvmOverloads
fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    runOnUiThread {
        showToastMessage(content)
    }
}

@SuppressLint("ShowToast")
@JvmOverloads
fun showToastOnUiThread(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Handler(Looper.getMainLooper()).post { showToastNow(content, duration) }
}

@SuppressLint("ShowToast")
@JvmOverloads
fun showToastWithImg(
    content: String?,
    @DrawableRes imageId: Int = 0,
    duration: Int = Toast.LENGTH_SHORT
) {
    // Calls from any other thread do nothing; nothing is posted.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        if (imageToast == null) {
            imageToast = Toast.makeText(BaJieBasicSDK.context, content, duration)
        } else {
            imageToast?.setText(content)
        }
        imageToast?.setGravity(Gravity.CENTER, 0, 0)
        // Reset on every call because the cached toast keeps the duration of whatever call created
        // it.
        imageToast?.setDuration(duration)
        imageToast?.show()
    }
}

@SuppressLint("ShowToast")
@JvmOverloads
fun showToastWithImgOnUiThread(
    content: String?,
    @DrawableRes imageId: Int = 0,
    duration: Int = Toast.LENGTH_SHORT
) {

}
