/*
 * Holds one APN entry as read from or written to apns-conf.xml; carrier is the only non-null
 * field, and each field maps to one XML attribute.
 */
package com.meltalix.bajiepowersdk.utils

class APNModel(
    var carrier: String,
    var apn: String?,
    var user: String?,
    var password: String?,
    var carrier_id: String? = "",
    var mcc: String? = "",
    var mnc: String? = "",
    var proxy: String? = "",
    var port: String? = "",
    var mmsc: String? = "",
    var mmsproxy: String? = "",
    var mmsport: String? = "",
    var type: String? = "",
    var mtu: String? = "",
    var protocol: String? = "",
    var roamingProtocol: String? = ""
) {
}
