/*
 * Mutable data class holding an ad template id, QR code flag and size, screen coordinates and
 * template details.
 */
package com.meltalix.bajiepowersdk.bean

import java.util.ArrayList

data class AdvertiseInfo (
    var adTemplateId:Int,
    var qrCodeEnabled:Int,
    var deviceNoX:Float,
    var deviceNoY:Float,
    var qrCodeX:Float,
    var qrCodeY:Float,
    var qrcodeSize:Int,
    val templateInfoList: ArrayList<TemplateDetailInfo>
)
