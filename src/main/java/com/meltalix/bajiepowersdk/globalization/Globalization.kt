/*
 * Turns a message key into text for the device's country. Each property and getUpdateDeviceQRCode
 * passes a key constant from GlobalizationJson to localize. localize reads the current locale from
 * BaJieGlobal.context and looks the key up in the shared table from GlobalizationJson.getData().
 * The class holds no state of its own, and callers reach it through the synchronized get()
 * singleton.
 */
package com.meltalix.bajiepowersdk.globalization

import com.meltalix.bajiepowersdk.BaJieGlobal
import logging.Logger2
import org.json.JSONObject

class Globalization {
    /**
     * Returns the text for the locale's country code if the key's entry has one, otherwise the
     * "US" text, and returns "" when the key is not in the table. For example, country "CN" gives
     * the Chinese text and "FR" gives the US one. If context is null, country is null and the "US"
     * branch is taken.
     */
    private fun localize(name:String):String{
        var country = BaJieGlobal.context?.resources?.configuration?.locale
        Logger2.log("country:",country?.country,"")
        // optJSONObject yields null both for an unknown key and for a value that is not an object,
        // so both cases end in the empty string below.
        var json:JSONObject? = GlobalizationJson.getData().optJSONObject(name);
        if(null != json){
            if(json!!.has(country?.country?.trim())){
                return json!!.optString(country?.country?.trim())
            }else{
                // optString returns "" if the entry has no "US" text either.
                return json!!.optString("US")
            }
        }
        return ""
    }
    /**
     * Each read calls localize again, so a locale change shows up on the next access without
     * rebuilding the instance.
     */
    val sendRollCall:String get(){
        return localize(GlobalizationJson.sendRollCall)
    }
    val startRegister:String get(){
        return localize(GlobalizationJson.startRegister)
    }
    val sendSpecialHeartbeat:String get(){
        return localize(GlobalizationJson.sendSpecialHeartbeat)
    }
    val queryDeviceUpdateInformation:String get(){
        return localize(GlobalizationJson.queryDeviceUpdateInformation)
    }
    val gdStartRent:String get(){
        return localize(GlobalizationJson.gdStartRent)
    }
    val gdRenting:String get(){
        return localize(GlobalizationJson.gdRenting)
    }
    val scanRentSuccess:String get(){
        return localize(GlobalizationJson.scanRentSuccess)
    }
    val callQRCodeAPIError:String get(){
        return localize(GlobalizationJson.callQRCodeAPIError)
    }
    val updateDeviceQRCode:String get(){
        return localize(GlobalizationJson.updateDeviceQRCode)
    }
    /**
     * Formats the updateBIN template, not the updateDeviceQRCode text, with host for %s and port
     * for %d. For example, "h" and 8080 give "Update BJK host:h port:8080" under the US text. A
     * null port prints as "null".
     */
    fun getUpdateDeviceQRCode(host:String?,port:Int?):String{
        var str = localize(GlobalizationJson.updateBIN)
        return String.format(str,host,port)
    }
    val upgradeFirmware:String get(){
        return localize(GlobalizationJson.upgradeFirmware)
    }
    val settling:String get(){
        return localize(GlobalizationJson.settling)
    }
    val notConfigMachine:String get(){
        return localize(GlobalizationJson.notConfigMachine)
    }
    val scanStartRent:String get(){
        return localize(GlobalizationJson.scanStartRent)
    }
    val scanRenting:String get(){
        return localize(GlobalizationJson.scanRenting)
    }
    val gdRentSuccess:String get(){
        return localize(GlobalizationJson.gdRentSuccess)
    }
    val scanStartBaJieMiFi:String get(){
        return localize(GlobalizationJson.scanStartBaJieMiFi)
    }
    val deviceNoNetwork:String get(){
        return localize(GlobalizationJson.deviceNoNetwork)
    }
    val deviceNetworkNormal:String get(){
        return localize(GlobalizationJson.deviceNetworkNormal)
    }
    companion object{
        //<editor-fold desc="单例">
        private var instance: Globalization? = null
        /**
         * Lazily creates one shared instance on first call. The lock keeps two threads from each
         * building one.
         */
        @Synchronized
        fun get(): Globalization {
            return instance ?: Globalization().also {
                instance = it
            }
        }
        //</editor-fold>
    }
}
