package com.meltalix.bajiepower.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.widget.ImageView

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.meltalix.bajiepower.R
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.serial.KeepSettings


import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode


/**
 * QR codes on MainActivity as the start joins it (transfer dta, the server and board
 * stand-ins): the QR code the server holds shows encoded in the QR view and the start image while
 * the link is down; getDeviceInfo's QR code and volume reach the screen and AudioManager.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
class ServerQrCodeTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val station = StationRun()
    private val server = station.server
    private val controller get() = station.controller

    @Before
    fun setUp() {
        BaJiePowerInfo.get().deviceId = ""
        station.start()
    }

    @After
    fun tearDown() = station.close()

    @Test
    fun heldQrCodeShowsEncodedAndStartImageWhileLinkIsDown() {
        // the board registers, asks for its config, and the station asks for its QR code
        runUntil("the QR code") { BaJiePowerInfo.get().deviceId.isNotEmpty() && qrText() == server.qrCode(BaJiePowerInfo.get().deviceId) }

        server.drop(30)
        val start = BitmapFactory.decodeResource(controller.get().resources, R.drawable.start)
        runUntil("the start image") { qrBitmap()?.sameAs(start) == true }
    }

    @Test
    fun deviceInfoQrCodeAndVolumeReachScreenAndAudio() {
        runUntil("the long link") { BaJieGlobal.QRUrl.isNotEmpty() }
        server.qrCode = "https://rent.example/q/ST22"
        server.volume = "5"
        // the QR update without a code: the station asks getDeviceInfo
        server.send(JSONObject().put("R", "updateQrCode"))

        runUntil("the new QR code") { qrText() == "https://rent.example/q/ST22" }
        val audio = controller.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        runUntil("the volume") { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 5 }
    }

    private fun qrBitmap(): Bitmap? =
        (controller.get().findViewById<ImageView>(R.id.ivQRCode)?.drawable as? BitmapDrawable)?.bitmap

    /** The text of the QR code in the QR view, or null when it holds none. */
    private fun qrText(): String? {
        val bitmap = qrBitmap() ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
        } catch (e: Exception) {
            null
        }
    }
}
