/*
 * Read-only data class describing an advertise template: coordinates, QR code settings, screen
 * ids, name, touch and volume values, and details.
 */
package com.meltalix.bajiepowersdk.bean

data class AdvertiseTemplateInfo(
    val deviceNoX: Float,
    val deviceNoY: Float,
    val id: Int,
    val qrCodeEnabled: Int,
    val qrCodeX: Float,
    val qrCodeY: Float,
    val qrcodeSize: Int,
    val screenId: Int,
    val screenTemplateId: Int,
    val templateDetailList: List<TemplateDetail>,
    val templateName: String,
    val touchable: Int,
    val volume: Int
)
