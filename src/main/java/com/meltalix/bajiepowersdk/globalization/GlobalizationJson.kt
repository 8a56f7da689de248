/*
 * Holds the fixed two-language text table for the SDK's status messages. Each message has a const
 * key and a JSONObject that maps the country codes "CN" and "US" to its text. allMessages gathers
 * every such object under its key, and getData hands that table to Globalization, which picks the
 * device country's entry or falls back to "US". A key string and its allMessages entry must match
 * for a message to resolve. A key missing from allMessages localizes to an empty string.
 */
package com.meltalix.bajiepowersdk.globalization

import org.json.JSONObject

class GlobalizationJson {
    /**
     * All members live in the companion, so the table is built once, when GlobalizationJson is
     * first used, and is shared by every caller.
     */
    companion object{
        /**
         * Each key string equals its const name, and Globalization passes these consts to
         * localize, which uses them to index allMessages.
         */
        const val sendRollCall = "sendRollCall"
        /**
         * Inner keys are compared against the locale's country code, so a device in, say, "DE"
         * gets the "US" text. Adding a language means adding its country code to every one of
         * these objects.
         */
        var sendRollCallJson = JSONObject()
            .put("CN","发送点名指令")
            .put("US","Send roll call command")

        const val startRegister = "startRegister"
        var startRegisterJson = JSONObject()
            .put("CN","正在检测网络提交终端注册申请")
            .put("US","Connecting to the register server")

        const val sendSpecialHeartbeat = "sendSpecialHeartbeat"
        var sendSpecialHeartbeatJson = JSONObject()
            .put("CN","发送特殊心跳")
            .put("US","Send special heartbeat message")

        const val queryDeviceUpdateInformation = "queryDeviceUpdateInformation"
        var queryDeviceUpdateInformationJson = JSONObject()
            .put("CN","查询设备更新信息")
            .put("US","Query device update information")

        const val gdStartRent = "gdStartRent"
        var gdStartRentJson = JSONObject()
            .put("CN","国家电网用户扫码租借")
            .put("US","Guodian User Start rent")

        const val gdRenting = "gdRenting"
        var gdRentingJson = JSONObject()
            .put("CN","国家电网用户扫码租借生成订单中")
            .put("US","Guodian User renting")

        const val gdRentSuccess = "gdRentSuccess"
        var gdRentSuccessJson = JSONObject()
            .put("CN","国家电网用户租借成功")
            .put("US","Guodian User rent success")

        const val scanStartRent = "scanStartRent"
        var scanStartRentJson = JSONObject()
            .put("CN","扫用户支付码开始租借")
            .put("US","Scan User Payment QrCode to Start rent")

        const val scanRenting = "scanRenting"
        var scanRentingJson = JSONObject()
            .put("CN","扫用户支付码租借生成订单中")
            .put("US","Scan User Payment QrCode renting")

        const val scanStartBaJieMiFi = "scanStartBaJieMiFi"
        var scanStartBaJieMiFiJson = JSONObject()
            .put("CN","取机中，请等待...")
            .put("US","get power bank, please wait...")

        const val scanRentSuccess = "scanRentSuccess"
        var scanRentSuccessJson = JSONObject()
            .put("CN","扫用户支付码租借成功")
            .put("US","Scan User Payment QrCode rent success")

        const val callQRCodeAPIError = "callQRCodeAPIError"
        var callQRCodeAPIErrorJson = JSONObject()
            .put("CN","获取QrCode接口失败")
            .put("US","Call QRCode API Error")

        const val updateDeviceQRCode = "updateDeviceQRCode"
        var updateDeviceQRCodeJson = JSONObject()
            .put("CN","更新设备二维码")
            .put("US","Update device's QR Code")

        /**
         * The template must keep %s before %d, because getUpdateDeviceQRCode passes host then port
         * to String.format. A non-numeric conversion mismatch, such as %d given a String, throws
         * at format time.
         */
        const val updateBIN = "updateBIN"
        var updateBINJson = JSONObject()
            .put("CN","BJK升级中 host:%s port:%d")
            .put("US","Update BJK host:%s port:%d")

        /**
         * Each var here is read once by the allMessages initializer. Reassigning a var later does
         * not change what allMessages holds.
         */
        const val upgradeFirmware = "upgradeFirmware"
        var upgradeFirmwareJson = JSONObject()
            .put("CN","正在升级固件，请稍等...")
            .put("US","Upgrading firmware, please wait...")

        const val deviceNoNetwork = "deviceNoNetwork"
        var deviceNoNetworkJson = JSONObject()
            .put("CN","该设备没有网络，请确保此设备网络正常.")
            .put("US","The device has no network, please make sure the network is normal")

        const val deviceNetworkNormal = "deviceNetworkNormal"
        var deviceNetworkNormalJson = JSONObject()
            .put("CN","该设备网络正常，无法成功连接服务器，请检查后台配置.")
            .put("US","The device network is normal, but cannot successfully connect to the server. Please check the background configuration")

        /**
         * settling and notConfigMachine come last in the file but are still added to allMessages.
         * Only their position relative to allMessages matters.
         */
        const val settling = "settling"
        var settlingJson = JSONObject()
            .put("CN","结算中，请等待...")
            .put("US","during the settlement, please wait...")

        const val notConfigMachine = "notConfigMachine"
        /**
         * Companion properties initialize in textual order, so allMessages must stay below every
         * *Json property. Otherwise it would read them before they are set.
         */
        var notConfigMachineJson = JSONObject()
            .put("CN","机柜未配置，无法正常使用")
            .put("US","The station is not configured and cannot be used normally")

        //<editor-fold desc="数据">
        val allMessages = JSONObject()
            .put(GlobalizationJson.sendRollCall,GlobalizationJson.sendRollCallJson)
            .put(GlobalizationJson.startRegister,GlobalizationJson.startRegisterJson)
            .put(GlobalizationJson.sendSpecialHeartbeat,GlobalizationJson.sendSpecialHeartbeatJson)
            .put(GlobalizationJson.queryDeviceUpdateInformation,GlobalizationJson.queryDeviceUpdateInformationJson)
            .put(GlobalizationJson.callQRCodeAPIError,GlobalizationJson.callQRCodeAPIErrorJson)
            .put(GlobalizationJson.updateDeviceQRCode,GlobalizationJson.updateDeviceQRCodeJson)
            .put(GlobalizationJson.updateBIN,GlobalizationJson.updateBINJson)
            .put(GlobalizationJson.gdStartRent,GlobalizationJson.gdStartRentJson)
            .put(GlobalizationJson.gdRenting,GlobalizationJson.gdRentingJson)
            .put(GlobalizationJson.gdRentSuccess,GlobalizationJson.gdRentSuccessJson)
            .put(GlobalizationJson.scanStartRent,GlobalizationJson.scanStartRentJson)
            .put(GlobalizationJson.scanRenting,GlobalizationJson.scanRentingJson)
            .put(GlobalizationJson.scanStartBaJieMiFi,GlobalizationJson.scanStartBaJieMiFiJson)
            .put(GlobalizationJson.scanRentSuccess,GlobalizationJson.scanRentSuccessJson)
            .put(GlobalizationJson.upgradeFirmware,GlobalizationJson.upgradeFirmwareJson)
            .put(GlobalizationJson.deviceNoNetwork,GlobalizationJson.deviceNoNetworkJson)
            .put(GlobalizationJson.deviceNetworkNormal,GlobalizationJson.deviceNetworkNormalJson)
            .put(GlobalizationJson.settling,GlobalizationJson.settlingJson)
            .put(GlobalizationJson.notConfigMachine,GlobalizationJson.notConfigMachineJson)
        /**
         * Returns the same JSONObject on every call, so a put by any caller changes the text that
         * all later lookups see.
         */
        fun getData():JSONObject{
            return allMessages
        }
        //</editor-fold>
    }
}
