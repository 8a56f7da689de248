/*
 * Image paths for small and large screens stay null until set, and both version strings start at
 * "1".
 */
package com.meltalix.bajiepowersdk.bean

class ImageResource {

    var bottomImagePath: String? = null//小屏底部图地址

    var rightImagePath: String? = null//小屏广告图地址

    var bigDeviceBottomImagePath: String? = null//大屏底部图地址

    var bigDeviceRightImagePath: String? = null//大屏广告图

    var bottomImageVersion: String = "1"//底部图版本号

    var rightImageVersion: String = "1"//小屏广告图版本号
}
