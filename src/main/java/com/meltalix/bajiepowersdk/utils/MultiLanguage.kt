/*
 * Resolves localized strings against a Resources object built for the app's chosen language and
 * kept in two file-level variables. The language code comes from SpUtils the first time and is
 * then cached in appLanguage. changeLanguage turns that code into a Locale and caches the matching
 * Resources, which the string getters also create lazily on first use. refreshLanguageByApp only
 * swaps the cached code, so changeLanguage must run afterwards for strings to follow the new
 * language.
 */
package com.meltalix.bajiepowersdk.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import androidx.annotation.StringRes
import com.meltalix.bajiepowersdk.BaJieGlobal
import java.util.Locale

/**
 * 语言 英文
 */
const val LANGUAGE_ENGLISH: String = "en"

/**
 * 语言 中文
 */
const val LANGUAGE_CHINA: String = "cn"

/**
 * 最后一次设置的语言在内存中
 */
private var appLanguage: String? = null
private var resources: Resources? = null

/**
 * 更改语言
 */
@Throws(PackageManager.NameNotFoundException::class)
fun changeLanguage(): Resources {
    // On N and later a separate configuration context is created, leaving the original context's
    // resources untouched; older versions change the application's Resources configuration in
    // place. BaJieGlobal.context must already be set.
    val result: Resources =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createConfigurationResources(
            BaJieGlobal.context!!
        )
        else setConfiguration(BaJieGlobal.context!!)
    resources = result
    return result
}

@TargetApi(Build.VERSION_CODES.N)
private fun createConfigurationResources(context: Context): Resources {
    val config = Configuration(context.resources.configuration)
    val locale: Locale = getLanguageLocale()
    config.setLocale(locale)
    val ctx = context.createConfigurationContext(config)
    return ctx.resources
}

fun getLanguageByApp(): String {
    if (TextUtils.isEmpty(appLanguage)) {
        // A stored language wins over the default; passing null or "" to refreshLanguageByApp
        // causes a reload from SpUtils here.
        appLanguage = if (TextUtils.isEmpty(SpUtils.language)) SpUtils.defaultLanguage else SpUtils.language
    }
    return appLanguage!!
}

private fun getLanguageLocale(): Locale {
    val lang: String = getLanguageByApp()
    // Only "en" and "cn" are mapped; any other code keeps this fallback built from LANGUAGE_CHINA.
    var locale: Locale = Locale(LANGUAGE_CHINA)
    if (LANGUAGE_ENGLISH == lang) {
        locale = Locale.ENGLISH
    } else if (LANGUAGE_CHINA == lang) {
        locale = Locale.CHINESE
    }
    return locale
}

@JvmOverloads
fun getLanguageString(@StringRes resId: Int, key: String = ""): String {
    return getStringByResId(resId)
}

fun getLanguageString(@StringRes res: Int, vararg formatArgs: Any?): String {
    return getStringByResId(res, *formatArgs)
}

fun refreshLanguageByApp(language: String?) {
    appLanguage = language
}

private fun setConfiguration(context: Context): Resources {
    val manager = context.applicationContext.packageManager
    val res = manager.getResourcesForApplication(context.packageName)
    val locale: Locale = getLanguageLocale()
    val config = res.configuration
    config.setLocale(locale)
    res.updateConfiguration(config, null)
    return res
}

private fun getStringByResId(resId: Int): String {
    var res2 = ""
    try {
        // Any failure, including a missing resource id or a failed changeLanguage, is printed, and
        // the method returns an empty string.
        val res: Resources = if (resources == null) changeLanguage() else resources!!
        resources = res
        res2 = res.getString(resId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res2
}

private fun getStringByResId(resId: Int, vararg objects: Any?): String {
    var res2 = ""
    try {
        val res: Resources = if (resources == null) changeLanguage() else resources!!
        resources = res
        res2 = res.getString(resId, *objects)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res2
}
