package com.meltalix.bajiepowersdk.globalization

import com.meltalix.bajiepowersdk.BaJieGlobal
import logging.Logger2
import org.json.JSONObject

class Globalization {
    /**
     * Looks up name in GlobalizationJson and returns the text for the locale's country code, e.g.
     * "CN". Any other country, or a missing context or locale, falls back to "US". An unknown name
     * returns "".
     */
    private fun localize(name:String):String{
        var country = BaJieGlobal.context?.resources?.configuration?.locale
        Logger2.log("country:",country?.country,"")
        var json:JSONObject? = GlobalizationJson.getData().optJSONObject(name);
        if(null != json){
            if(json!!.has(country?.country?.trim())){
                return json!!.optString(country?.country?.trim())
            }else{
                return json!!.optString("US")
            }
        }
        return ""
    }
    fun getSendRollCall():String{
        return localize(GlobalizationJson.sendRollCall)
    }
    fun getStartRegister():String{
        return localize(GlobalizationJson.startRegister)
    }
    fun getSendSpecialHeartbeat():String{
        return localize(GlobalizationJson.sendSpecialHeartbeat)
    }
    fun getQueryDeviceUpdateInformation():String{
        return localize(GlobalizationJson.queryDeviceUpdateInformation)
    }
    fun getGdStartRent():String{
        return localize(GlobalizationJson.gdStartRent)
    }
    fun getGdRenting():String{
        return localize(GlobalizationJson.gdRenting)
    }
    fun getScanRentSuccess():String{
        return localize(GlobalizationJson.scanRentSuccess)
    }
    fun getCallQRCodeAPIError():String{
        return localize(GlobalizationJson.callQRCodeAPIError)
    }
    fun getUpdateDeviceQRCode():String{
        return localize(GlobalizationJson.updateDeviceQRCode)
    }
    /**
     * Shares its name with the no-argument overload but reads updateBIN, a template with %s for
     * host then %d for port. A null port prints "null". If the lookup is empty, the result is "".
     */
    fun getUpdateDeviceQRCode(host:String?,port:Int?):String{
        var str = localize(GlobalizationJson.updateBIN)
        return String.format(str,host,port)
    }
    fun getUpgradeFirmware():String{
        return localize(GlobalizationJson.upgradeFirmware)
    }
    fun getSettling():String{
        return localize(GlobalizationJson.settling)
    }
    fun getNotConfigMachine():String{
        return localize(GlobalizationJson.notConfigMachine)
    }
    fun getScanStartRent():String{
        return localize(GlobalizationJson.scanStartRent)
    }
    fun getScanRenting():String{
        return localize(GlobalizationJson.scanRenting)
    }
    fun getGdRentSuccess():String{
        return localize(GlobalizationJson.gdRentSuccess)
    }
    fun getScanStartBaJieMiFi():String{
        return localize(GlobalizationJson.scanStartBaJieMiFi)
    }
    fun getDeviceNoNetwork():String{
        return localize(GlobalizationJson.deviceNoNetwork)
    }
    fun getDeviceNetworkNormal():String{
        return localize(GlobalizationJson.deviceNetworkNormal)
    }
    companion object{
        //<editor-fold desc="单例">
        private var instance: Globalization? = null
        /**
         * Synchronized, so concurrent first calls still create only one instance.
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
