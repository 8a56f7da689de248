/*
 * Holds version strings for two images and a video version list, defaulting to null.
 */
package com.meltalix.bajiepowersdk.bean

data class AdvertiseVersionInfo(
    var image1Version: String?=null,
    var image2Version: String?=null,
    var video: List<BannerVersionInfo>? = null
)
