/*
 * Kotlin extension helpers used across the app: debounced click binding, Boolean chaining, toasts
 * that return their receiver, resource lookups, regex tests and BigDecimal number formatting. The
 * helpers do not depend on one another. The resource and string lookups need App.instance to be
 * set before they run, or the !! throws a NullPointerException. Number formatting rounds half down
 * at the given scale and prints without exponent notation.
 */
package com.meltalix.bajiepower.plugin

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.meltalix.bajiebasicsdk.showToast
import com.meltalix.bajiebasicsdk.uitls.DebouncingOnClickListener
import com.meltalix.bajiepower.App
import java.math.BigDecimal

/**
 * Returns its receiver unchanged and ignores comment, so it only labels an expression inline.
 */
fun <T> T.means(comment: String): T = this

/**
 * Returns the receiver, so flag.onTrue { a() }.onFalse { b() } runs exactly one of the two blocks.
 */
inline fun Boolean.onTrue(block:() -> Unit):Boolean{
    if (this == true) block()
    return this
}

inline fun Boolean.onFalse(block:() -> Unit):Boolean{
    if (this == false) block()
    return this
}


/**
 * Binds the same debounced action to each view in the list; an empty list binds nothing.
 */
infix fun <T : List<F>, F : View> T.dOnClick(action: F.() -> Unit) {
    forEach {
        it.dOnClick(action)
    }
}

/**
 * Replaces any existing click listener; action runs with this view as its receiver.
 */
infix fun <T : View> T.dOnClick(action: T.() -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View?) {
            action(this@dOnClick)
        }
    })
}

/**
 * filter is checked on each click that passes debouncing; when it returns false, that click is
 * dropped.
 */
inline fun <T : View> T.dOnClick(crossinline filter: () -> Boolean, crossinline action: T.() -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            if (filter()) {
                action(this@dOnClick)
            }
        }
    })
}

inline fun <T : Any?> T.toast(msg: String): T = this.also {
    showToast(msg)
}

inline fun <T : Any?> T.toast(@StringRes msgRes: Int): T = this.also {
    showToast(msgRes)
}

fun dispatchGetColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(App.instance!!, resId)
}

fun dispatchGetDimen(@DimenRes resId: Int): Int {
    return App.instance!!.resources.getDimensionPixelSize(resId)
}

fun <T> T.getString(@StringRes res: Int, vararg formatArgs: Any): String =
        App.instance!!.getString(res, *formatArgs)

/**
 * Returns str when the receiver is null or empty; str may itself be null.
 */
fun <T : String> T?.ifNullOrEmpty(str: String?): String? = if (isNullOrEmpty()) str else this

/**
 * The whole string must match, and each call compiles a new Regex.
 */
infix fun <T : String> T.matches(regStr: String): Boolean = regStr.toRegex().matches(this)

infix fun <T : String> T.notMatch(regStr: String): Boolean = !regStr.toRegex().matches(this)


/**
 * Ties round toward zero: 2.345 at scale 2 gives "2.34".
 */
inline fun <T : BigDecimal> T.toScaleString(scale: Int): String {
    return setScale(scale, BigDecimal.ROUND_HALF_DOWN).toPlainString()
}

/**
 * Going through toString() rounds the printed decimal rather than the binary value: 0.125 gives
 * "0.12".
 */
inline fun Double.toScaleString(scale: Int): String {
    return BigDecimal(this.toString()).setScale(scale, BigDecimal.ROUND_HALF_DOWN).toPlainString()
}

/**
 * Null or non-numeric text gives null instead of throwing; "1.005" at scale 2 gives "1.00".
 */
inline fun String?.toScaleString(scale: Int): String? {
    val bigDecimal = this?.toBigDecimalOrNull()
    if (bigDecimal != null) {
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_DOWN).toPlainString()
    }
    return null
}

/**
 * 12.50 gives "12.5", and 100.0 gives "100" rather than "1E+2".
 */
inline fun <T : Double?> T.toStringUnGrouping(): String? {
    if (this == null) return null
    return BigDecimal(this.toString()).stripTrailingZeros().toPlainString()

}

/**
 * Always two decimals (3.0 gives "3.00"), but it rounds the exact binary value of d, not its
 * printed form.
 */
fun fomate(d: Double): String {
    return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString()
}
