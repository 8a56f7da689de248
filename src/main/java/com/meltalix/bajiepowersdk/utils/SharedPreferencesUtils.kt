/*
 * Persists SDK flags, restart counters and the advert play mode in a private preferences file
 * behind a lazily built singleton. The companion opens the file and one shared editor once, on
 * first use, and every property reads from that handle and writes through that editor with apply.
 * If no context exists at that moment both stay null, so getters return their defaults and setters
 * do nothing for the whole process.
 */
package com.meltalix.bajiepowersdk.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.constants.AdvertisePlayMode

class SharedPreferencesUtils {

    companion object {

        const val TAG = "SharedPreferencesUtils"

        private var instance: SharedPreferencesUtils? = null
            get() {
                // Creation happens inside the synchronized get(), so two threads calling get() at
                // once see one instance; the !! there cannot fail because this getter never
                // returns null.
                if (field == null) field = SharedPreferencesUtils()
                return field
            }

        @Synchronized
        fun get(): SharedPreferencesUtils = instance!!

        /**
         * Opens file "data" in private mode; since this is fixed when the companion initializes, a
         * context set later is never picked up.
         */
        val sharedPreferences: SharedPreferences? = BaJieGlobal.context?.getSharedPreferences("data", Context.MODE_PRIVATE)
        /**
         * apply updates the in-memory values at once and writes to disk in the background, so a
         * read right after a set already sees the new value.
         */
        val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
        /**
         * These strings are the stored key names; renaming one leaves earlier saved values
         * unreachable and the getter falls back to its default.
         */
        const val RESTART_APP_COUNT = "restartAppCount" // 重启 APP 的次数
        const val REBOOT_COUNT = "rebootCount" // 重启安卓系统的次数
        const val REPLACE_SETTING_APP = "replaceSettingApp" // 是否已替换系统设置应用
        const val IS_SET_APN = "setApn" // 是否已设置 APN 接入点
        const val IS_SET_ZAPPY_APN = "isSetZappyApn" // 是否已设置 APN 接入点
        const val IS_UPDATE_REGISTER_SERVER = "updateRegisterServer" // 是否更换注册服务器
        const val IS_SET_SERIAL_PORT_JSON = "isSetSerialPortJson" // 是否已设置串口信息
        const val IS_USED_POWER_ONOFF_TO_REBOOT = "isUsedOnOff2RebootAndroid" // 是否启用外观开关机重启 Android 系统
        const val IS_UPLOAD_ERROR_MESSAGE = "uploadErrorMessage" // 是否上传错误信息
        const val IS_QRCODE_LOCATION = "qrcodeLocation"
        const val ADVERTISE_PLAY_MODE = "advertisePlayMode"
    }

    var rebootCount: Int
        get() = sharedPreferences?.getInt(REBOOT_COUNT, 0) ?: 0
        set(count) {
            // Overwrites the stored count rather than adding to it; a count never saved reads as
            // 0.
            editor?.putInt(REBOOT_COUNT, count)
            editor?.apply()
        }

    var restartAppCount: Int
        get() = sharedPreferences?.getInt(RESTART_APP_COUNT, 0) ?: 0
        set(count) {
            editor?.putInt(RESTART_APP_COUNT, count)
            editor?.apply()
        }

    var isReplaceSettingApp: Boolean
        get() = sharedPreferences?.getBoolean(REPLACE_SETTING_APP, false) ?: false
        set(isReplace) {
            editor?.putBoolean(REPLACE_SETTING_APP, isReplace)
            editor?.apply()
        }

    /**
     * JvmName makes Java see setApn(boolean) instead of the default setSetApn name.
     */
    @set:JvmName("setApn")
    var isSetApn: Boolean
        get() = sharedPreferences?.getBoolean(IS_SET_APN, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_SET_APN, isSet)
            editor?.apply()
        }

    @set:JvmName("setZappyApn")
    var isSetZappyApn: Boolean
        get() = sharedPreferences?.getBoolean(IS_SET_ZAPPY_APN, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_SET_ZAPPY_APN, isSet)
            editor?.apply()
        }

    var isUpdateRegisterServer: Boolean
        get() = sharedPreferences?.getBoolean(IS_UPDATE_REGISTER_SERVER, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_UPDATE_REGISTER_SERVER, isSet)
            editor?.apply()
        }

    @set:JvmName("setSerialPortJson")
    var isSetSerialPortJson: Boolean
        get() = sharedPreferences?.getBoolean(IS_SET_SERIAL_PORT_JSON, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_SET_SERIAL_PORT_JSON, isSet)
            editor?.apply()
        }

    var isUsedOnOff2RebootAndroid: Boolean
        get() = sharedPreferences?.getBoolean(IS_USED_POWER_ONOFF_TO_REBOOT, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_USED_POWER_ONOFF_TO_REBOOT, isSet)
            editor?.apply()
        }

    var isUploadErrorMessage: Boolean
        get() = sharedPreferences?.getBoolean(IS_UPLOAD_ERROR_MESSAGE, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_UPLOAD_ERROR_MESSAGE, isSet)
            editor?.apply()
        }

    var isQrcodeLocation: Boolean
        get() = sharedPreferences?.getBoolean(IS_QRCODE_LOCATION, false) ?: false
        set(isSet) {
            editor?.putBoolean(IS_QRCODE_LOCATION, isSet)
            editor?.apply()
        }

    var advertisePlayMode: AdvertisePlayMode
        get() {
            // This default is used only when no mode is stored: with is_video_play unset,
            // SpUtils.isVideoPlay is true, so the default is VIDEO's ordinal.
            val mode = if (SpUtils.isVideoPlay) AdvertisePlayMode.VIDEO.ordinal else AdvertisePlayMode.BANNER.ordinal
            return AdvertisePlayMode.value(sharedPreferences?.getInt(ADVERTISE_PLAY_MODE, mode) ?: mode)
        }
        set(playMode) {
            // Stored as the enum ordinal, so reordering the AdvertisePlayMode constants changes
            // how existing saved values are read back.
            editor?.putInt(ADVERTISE_PLAY_MODE, playMode.ordinal)
            editor?.apply()
        }
}
