/*
 * Answers screenshot requests by passing the requested file name straight to
 * ScreenshotUtils.takeScreenshot.
 */
package com.meltalix.bajiepower.activity

import com.meltalix.bajiepowersdk.listener.TakeScreenshotListener
import com.meltalix.bajiepowersdk.utils.ScreenshotUtils

class ScreenshotListener : TakeScreenshotListener {
    override fun onTakeScreenshot(fileName: String) {
        ScreenshotUtils.takeScreenshot(fileName)
    }
}
