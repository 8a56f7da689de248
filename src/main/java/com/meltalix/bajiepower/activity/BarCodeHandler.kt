/*
 * A function object that logs each scanned barcode string and posts it on the event bus under
 * event code 1104.
 */
package com.meltalix.bajiepower.activity

import com.meltalix.bajiebasicsdk.eventbus.EventBusManager
import com.meltalix.bajiepowersdk.utils.BaJieLog

object BarCodeHandler : (String) -> Unit {
    override fun invoke(barCode: String) {
        BaJieLog.i("MainActivity", "barCode: $barCode")
        EventBusManager.post(1104, barCode);
    }
}
