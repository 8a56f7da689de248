/*
 * Holds an APK download URL, a patch URL and a version number, all nullable and mutable.
 */
package com.meltalix.bajiepowersdk.bean

class ApkInfo {
    var apkURL: String? = null
    var patchURL: String? = null
    var version: Int? = null

    override fun toString(): String {
        return "ApkInfo(apkURL=$apkURL, patchURL=$patchURL, version=$version)"
    }

}
