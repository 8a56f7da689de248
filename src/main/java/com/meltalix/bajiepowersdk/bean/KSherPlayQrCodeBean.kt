/*
 * Mutable result holder with a numeric code, an optional msg and a non-null data string.
 */
package com.meltalix.bajiepowersdk.bean

class KSherPlayQrCodeBean {
    var code = 0
    var msg: String? = null
    var data: String = ""
}
