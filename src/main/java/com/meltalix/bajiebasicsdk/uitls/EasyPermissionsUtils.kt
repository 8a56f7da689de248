/*
 * Turns an integer request code into the Android permissions a feature needs, with rationale and
 * button texts from getLanguageString, and drives the EasyPermissions flow for activities and
 * fragments. checkPermission looks up the config and returns true when every listed permission is
 * already granted; otherwise it can start a request whose request code is that same type value.
 * After a denial, dealPermissionsDenied takes the type and the denied list and shows the
 * app-settings dialog with the matching denied tip, but only for permanent denials.
 * getPermissionConfig and getDeniedTips share the same set of codes, so each request has its
 * denial text.
 */
package com.meltalix.bajiebasicsdk.uitls

import android.Manifest
import android.app.Activity
import android.os.Build

import androidx.fragment.app.Fragment

import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiebasicsdk.R
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.getLanguageString

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

object EasyPermissionsUtils {

    /*********************************************权限获取**************************************************/

    /**
     * 获取多权限的配置
     */
    fun getPermissionConfig(type: Int): PermissionConfig? {
        // This is a var because on Android 10 the location case replaces the whole
        // array.
        var permissions: Array<String>//需要同意的权限
        val tips: String//权限提示文字
        val negative = getLanguageString(R.string.cancel)//取消
        val positive = getLanguageString(R.string.confirm)//确认
        when (type) {
            5555 -> {//定位
                permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                )
                // On Android 10 the array also asks for background location. From Android 11
                // background location cannot be requested together with foreground location.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {//Android 10.0,权限要分类
                    permissions = arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                }
                tips = getLanguageString(R.string.permission_location_tips)
            }
            5656 -> {//扫描
                permissions = arrayOf(Manifest.permission.CAMERA)
                tips = getLanguageString(R.string.permission_camera_tips)
            }
            6666 -> {//读写
                permissions =
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                tips = getLanguageString(R.string.permission_write_tips)
            }
            6767 -> {//相机扫描以及存储
                permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                tips = getLanguageString(R.string.permission_camera_write_tips)
            }
            7777 -> {//拨号
                permissions = arrayOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                tips = getLanguageString(R.string.permission_call_tips)
            }
            8888 -> {//手机状态
                permissions = arrayOf(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                tips = getLanguageString(R.string.permission_phone_state_tips)
            }
            9999 -> {//通讯录
                permissions =
                    arrayOf(Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                tips = getLanguageString(R.string.permission_contacts_tips)
            }
            else -> {
                return null
            }
        }
        return PermissionConfig(
            permissions,
            tips,
            negative,
            positive
        )
    }

    /**
     * Holder passed from getPermissionConfig to the request builders: perms is spread into the
     * EasyPermissions calls, tips becomes the rationale, and negative and positive label its
     * buttons.
     */
    class PermissionConfig(
        var perms: Array<String>,
        var tips: String,
        var negative: String,
        var positive: String
    )

    /**
     * 权限被拒后的提示
     */
    fun getDeniedTips(type: Int): String =
        when (type) {
            /**
             * The codes mirror getPermissionConfig, and this text is used only as the rationale of
             * the app-settings dialog in dealPermissionsDenied.
             */
            5555 -> {//定位
                getLanguageString(R.string.permission_location_denied_tips)
            }
            5656 -> {//扫描
                getLanguageString(R.string.permission_camera_denied_tips)
            }
            6666 -> {//读写
                getLanguageString(R.string.permission_write_denied_tips)
            }
            6767 -> {//相机扫描/读写
                getLanguageString(R.string.permission_camera_write_denied_tips)
            }
            7777 -> {//拨号
                getLanguageString(R.string.permission_call_denied_tips)
            }
            8888 -> {//手机状态
                getLanguageString(R.string.permission_phone_state_denied_tips)
            }
            9999 -> {//通讯录
                getLanguageString(R.string.permission_contacts_denied_tips)
            }
            else -> {
                ""
            }
        }

    /**
     * 权限申请的检测统一封装
     * isRequest 是否进行权限请求（true:进行）
     */
    fun checkPermission(activity: Activity, type: Int, isRequest: Boolean = true): Boolean {
        // An unknown type returns false without requesting anything, so the caller cannot tell it
        // apart from a missing grant.
        val permissionConfig = getPermissionConfig(type) ?: return false
        // The check uses BaJieBasicSDK.context, which must be set before this runs because !!
        // throws on null. Every perm must be granted; for example, type 6767 needs the camera
        // permission plus both storage permissions.
        return if (EasyPermissions.hasPermissions(BaJieBasicSDK.context!!, *permissionConfig.perms)) {//验证是否获取权限
            true//已获取权限时
        } else {
            BaJieLog.d("checkPermission", "request Permissions:$isRequest")
            if (isRequest) {
                // The type doubles as the request code, so the result that EasyPermissions
                // delivers carries it back and can be passed on to dealPermissionsDenied.
                EasyPermissions.requestPermissions(PermissionRequest.Builder(activity, type, *permissionConfig.perms)
                    .setRationale(permissionConfig.tips)
                    .setNegativeButtonText(permissionConfig.negative)
                    .setPositiveButtonText(permissionConfig.positive)
                    .build())
            }
            // False is returned whether or not a request was started; the outcome arrives later
            // through the EasyPermissions result callbacks, not through this return value.
            false
        }
    }

    /**
     * 权限被拒后的提示弹窗
     */
    fun dealPermissionsDenied(activity: Activity, type: Int, perms: List<String>) {
        // Only permissions the user has permanently denied lead to a dialog. An ordinary denial
        // shows nothing here, so a later checkPermission call can ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(activity).setTitle(getLanguageString(R.string.tip))
                .setRationale(getDeniedTips(type))
                .setNegativeButton(getLanguageString(R.string.cancel))
                .setPositiveButton(getLanguageString(R.string.confirm)).build().show()
        }
    }

    /**
     * 权限被拒后的提示弹窗
     */
    fun dealPermissionsDenied(fragment: Fragment, type: Int, perms: List<String>) {
        // Same flow as the Activity overload, but the permanent-denial check and the settings
        // dialog are tied to the fragment.
        if (EasyPermissions.somePermissionPermanentlyDenied(fragment, perms)) {
            AppSettingsDialog.Builder(fragment).setTitle(getLanguageString(R.string.tip))
                .setRationale(getDeniedTips(type))
                .setNegativeButton(getLanguageString(R.string.cancel))
                .setPositiveButton(getLanguageString(R.string.confirm)).build().show()
        }
    }

    /**
     * 权限申请的检测统一封装
     * isRequest 是否进行权限请求（true:进行）
     */
    fun checkPermission(fragment: Fragment, type: Int, isRequest: Boolean = true): Boolean {
        // Same logic as the Activity overload, written with let. The elvis false only covers an
        // unknown type, since the let block itself always yields a Boolean.
        return getPermissionConfig(type)?.let {
            if (EasyPermissions.hasPermissions(BaJieBasicSDK.context!!, *it.perms)) {//验证是否获取权限
                true//已获取权限时
            } else {
                if (isRequest) {
                    // Requests through the fragment, again with the type as request code.
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(fragment, type, *it.perms)//调用权限请求
                            .setRationale(it.tips)
                            .setNegativeButtonText(it.negative)
                            .setPositiveButtonText(it.positive)
                            .build()
                    )
                }
                false
            }
        } ?: false
    }
}
