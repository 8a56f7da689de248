/*
 * Mutable record of a banner's key, order and playout duration.
 */
package com.meltalix.bajiepowersdk.bean

data class BannerVersionInfo(
    var key: String,
    var seq: Int,
    var playoutTime: Int
)
