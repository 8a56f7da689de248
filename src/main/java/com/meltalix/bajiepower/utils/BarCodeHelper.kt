/*
 * Detects barcode scanners among input devices by matching each device's trimmed name against
 * three fixed names, and turns scanner key events into text. Both transform functions feed each
 * key event into the shared key listener `tkl`, which builds text in the shared buffer `et`. On
 * the first Enter key-down they pass the buffer to the callback and clear it. Because `tkl` and
 * `et` live in this singleton, every caller writes to one buffer.
 */
package com.meltalix.bajiepower.utils

import android.app.Dialog
import android.text.Editable
import android.text.method.KeyListener
import android.text.method.TextKeyListener
import android.view.InputDevice
import android.view.KeyEvent
import com.meltalix.bajiepowersdk.utils.BaJieLog

object BarCodeHelper {

    private const val WCM_KEYBOARD_NAME = "WCM HIDKeyBoard"
    private const val HID_KEYBOARD_NAME = "HID 0581:020c"
    private const val NT_KEYBOARD_NAME = "NT USB Keyboard"
    /**
     * Converts key codes into characters appended to `et`, with no auto-capitalization and no
     * autotext.
     */
    var tkl: KeyListener? = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
    /**
     * Holds the text since the last Enter; only an Enter key-down clears it.
     */
    var et: Editable = Editable.Factory.getInstance().newEditable("")




    /**
     * Returns true at the first matching device. A null device or name becomes the string "null"
     * through `toString()`, so it never matches.
     */
    fun hasBarcodeInputDeviceExist(): Boolean {
        val ids = InputDevice.getDeviceIds()
        for (id in ids) {
            val dev = InputDevice.getDevice(id)
            BaJieLog.i("InputDevice", dev?.name?.trim()?.toString())

            when{
                dev?.name?.trim().toString() == WCM_KEYBOARD_NAME ||
                        dev?.name?.trim().toString() == HID_KEYBOARD_NAME ||
                        dev?.name?.trim().toString() == NT_KEYBOARD_NAME
                ->
                   return true


            }

        }
        return  false
    }


    /**
     * Applies the same three-name match to the device that produced this event.
     */
    fun KeyEvent.isBarcodeKeyEvent() : Boolean{
        return device.name.trim().toString() == WCM_KEYBOARD_NAME || device.name.trim().toString() == HID_KEYBOARD_NAME || device.name.trim().toString() == NT_KEYBOARD_NAME
    }


    fun transformBarCodeKeyEvent(
        event: KeyEvent,
        listener: (code: String) -> Unit,
    ) : Boolean{
        val keyCode = event.keyCode
        when (event.action) {
            KeyEvent.ACTION_DOWN ->tkl?.onKeyDown(null, et, keyCode, event)
            KeyEvent.ACTION_UP ->tkl?.onKeyUp(null, et, keyCode, event)
            else -> tkl?.onKeyOther(null, et, event)
        }
        // Only the first Enter key-down triggers delivery; repeats and key-ups do not. After keys
        // 1, 2 and 3, the callback gets the accumulated buffer text, and the buffer is then
        // emptied for the next scan.
        if(event.action == KeyEvent.ACTION_DOWN &&  event.repeatCount == 0 && keyCode == KeyEvent.KEYCODE_ENTER){
            listener(et.toString())
            et.clear()
            // True tells the caller the event was consumed; every other event returns false so
            // normal handling goes on.
            return true
        }

        return false
    }

    /**
     * Does the same work as the function above and never uses the Dialog receiver. It shares `tkl`
     * and `et`, so partial input from either path ends up in the same buffer.
     */
    fun Dialog.transformBarCodeKeyEvent(
        event: KeyEvent,
        listener: (code: String) -> Unit,
    ) : Boolean{
        val keyCode = event.keyCode
        when (event.action) {
            KeyEvent.ACTION_DOWN ->tkl?.onKeyDown(null, et, keyCode, event)
            KeyEvent.ACTION_UP ->tkl?.onKeyUp(null, et, keyCode, event)
            else -> tkl?.onKeyOther(null, et, event)
        }
        if(event.action == KeyEvent.ACTION_DOWN &&  event.repeatCount == 0 && keyCode == KeyEvent.KEYCODE_ENTER){
            listener(et.toString())
            et.clear()
            return true
        }

        return false
    }




}
