/*
 * Single callback that requests a screenshot, given a file name.
 */
package com.meltalix.bajiepowersdk.listener

interface TakeScreenshotListener {

  fun onTakeScreenshot(fileName:String)

}
