/*
 * Stores payment, price, currency, language, logging, power schedule and playback settings under
 * named keys through SharedUtil. The setter and getter of each pair use the same literal key, and
 * every read supplies its own default.
 */
package com.meltalix.bajiepowersdk.utils

object SpUtils {

    fun saveIncompletePaymentIntent(paymentIntent: String) = SharedUtil.save("incomplete_payment_intent", paymentIntent)
    /**
     * Reads as an empty string when nothing has been saved under this key.
     */
    val incompletePaymentIntent: String
        get() = SharedUtil.read("incomplete_payment_intent", "")

    fun saveProcessFailedPaymentIntent(paymentIntent: String) = SharedUtil.save("process_failed_payment_intent", paymentIntent)
    val processFailedPaymentIntent: String
        get() = SharedUtil.read("process_failed_payment_intent", "")

    fun savePosPriceInfo(info: String?) = SharedUtil.save("pos_price_info", info)
    fun readPosPriceInfo(): String = SharedUtil.read("pos_price_info", "")

    fun saveCurrencyName(currencyName: String?) = SharedUtil.save("currency_name", currencyName)
    fun readCurrencyName(): String = SharedUtil.read("currency_name", "")

    fun setStripePosId(id: String?) = SharedUtil.save("stripe_pos_id", id)
    val stripePosId: String
        get() = SharedUtil.read("stripe_pos_id", "")

    /**
     * language and defaultLanguage have no setter here; defaultLanguage falls back to "cn" when
     * unset.
     */
    val language: String
        get() = SharedUtil.read("language", "")

    val defaultLanguage: String
        get() = SharedUtil.read("default_language", "cn")

    var isOpenLog: Boolean
        get() = SharedUtil.read("open_log", false)
        set(value) = SharedUtil.save("open_log", value)

    var isB1ShowQrCode: Boolean
        get() = SharedUtil.read("b1_show_qr_code", false)
        set(value) = SharedUtil.save("b1_show_qr_code", value)

    /**
     * Unlike the other flags this one defaults to true when never saved.
     */
    var isAllowToForeground: Boolean
        get() = SharedUtil.read("allow_to_foreground", true)
        set(value) = SharedUtil.save("allow_to_foreground", value)

    val powerOnTime: String
        get() = SharedUtil.read("power_on_time", "")

    val powerOffTime: String
        get() = SharedUtil.read("power_off_time", "")

    /**
     * The time strings are saved and returned as given; this object does not check their format.
     */
    fun setPowerOnTime(time: String?) = SharedUtil.save("power_on_time", time)

    fun setPowerOffTime(time: String?) = SharedUtil.save("power_off_time", time)

    var isFactoryDebug: Boolean
        get() = SharedUtil.read("factory_debug", false)
        set(value) = SharedUtil.save("factory_debug", value)

    /**
     * Defaults to true; SharedPreferencesUtils reads this to pick VIDEO as the advert mode when no
     * mode has been stored.
     */
    var isVideoPlay: Boolean
        get() = SharedUtil.read("is_video_play", true)
        set(value) = SharedUtil.save("is_video_play", value)
}
