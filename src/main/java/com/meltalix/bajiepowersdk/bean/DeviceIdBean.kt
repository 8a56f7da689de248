/*
 * Mutable holder for a cabinet ID plus an optional msg and a string code.
 */
package com.meltalix.bajiepowersdk.bean

class DeviceIdBean {
    var cabinetID: String = ""
    var msg: String? = ""
    var code: String? = ""
}
