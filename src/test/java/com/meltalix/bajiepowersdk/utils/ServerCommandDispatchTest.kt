/*
 * Each test starts by adding two listeners to the config and device-info observers and making a
 * DTA machine. It then hands the machine JSON strings that ProtobufUtils.protobuf2JsonStr builds
 * from MainMessage frames. The first frame is an ExtendedRequest whose request data names
 * CHANGE_ANDROID_CONFIG with a qrcode size. The second is a QR code response. The assertions only
 * read the lists those listeners fill, and tearDown removes the same listener objects and stops
 * the machine.
 */
package com.meltalix.bajiepowersdk.utils

import com.meltalix.bajiepowersdk.serial.KeepSettings
import org.junit.Rule
import com.google.protobuf.ByteString
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.bean.ApkInfo
import com.meltalix.bajiepowersdk.bean.ImageResource
import com.meltalix.bajiepowersdk.bean.VideoResource
import com.meltalix.bajiepowersdk.listener.ChangeAndroidConfigListener
import com.meltalix.bajiepowersdk.listener.DeviceInfoListener
import com.meltalix.bajiepowersdk.observer.ChangeAndroidConfigObserver
import com.meltalix.bajiepowersdk.observer.DeviceInfoObserver
import com.meltalix.bajiepowersdk.protobuf.ExtendedRequestProto.ExtendedRequest
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceGetQrCodeResponseProtos.ScreenDeviceGetQrCodeResponse
import com.meltalix.bajiepowersdk.serial.BaseDTAStateMachine
import com.meltalix.bajiepowersdk.serial.DTAStateMachine

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Server frames, decoded as the long link decodes them (ProtobufUtils) and handed to the DTA
 * machine, reach the app's listeners through DevicesInfoUtils.
 */
@RunWith(RobolectricTestRunner::class)
class ServerCommandDispatchTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private var machine: BaseDTAStateMachine? = null
    /**
     * Sizes from changeQrcodeSize in arrival order; comparing against a one-element list means the
     * extended request must cause exactly one call.
     */
    private val qrSizes = mutableListOf<String>()
    /**
     * Nullable because updateQrCode's parameter is; a null QR code would be recorded too and fail
     * the equality check.
     */
    private val qrCodes = mutableListOf<String?>()

    /**
     * Only changeQrcodeSize records anything, so a frame that reached the other config callbacks
     * would leave the assertions unchanged.
     */
    private val configListener = object : ChangeAndroidConfigListener {
        override fun changeQrcodeSize(qrcodeSize: String) { qrSizes.add(qrcodeSize) }
        override fun changeHideQrCode(isHideQrCode: Boolean) {}
        override fun changeQrcodeLocation(x: Int, y: Int) {}
        override fun changeDeviceIdLocation(x: Float, y: Float) {}
        override fun changeVolume(volume: Int) {}
        override fun changeScreenType(screenType: String) {}
    }

    /**
     * Only updateQrCode records; the other device-info callbacks are ignored.
     */
    private val deviceListener = object : DeviceInfoListener {
        override fun updateQrCode(qrCode: String?) { qrCodes.add(qrCode) }
        override fun updateBannerResource() {}
        override fun updateVideoResource(videoResource: VideoResource?) {}
        override fun updateImageResource(imageResource: ImageResource?) {}
        override fun updateApk(apkInfo: ApkInfo?) {}
        override fun initPosConnectType(posConnectType: String?) {}
        override fun updateMediaVolume(volume: String?) {}
        override fun connectRegister(hostName: String?, port: String?) {}
    }

    @Before
    fun setUp() {
        // Written before makeDTA runs, so the machine is created with transfer "dta" and this
        // device id already set.
        BaJiePowerInfo.get().transfer = "dta"
        BaJiePowerInfo.get().deviceId = "DTA0001"
        // Added before any frame is sent; otherwise the dispatched frames would reach nobody and
        // the lists stay empty.
        ChangeAndroidConfigObserver.get().addObserver(configListener)
        DeviceInfoObserver.get().addObserver(deviceListener)
        machine = DTAStateMachine.makeDTA()
    }

    @After
    fun tearDown() {
        ChangeAndroidConfigObserver.get().removeObserver(configListener)
        DeviceInfoObserver.get().removeObserver(deviceListener)
        // machine is nullable, so if setUp failed before makeDTA returned, both calls are skipped.
        machine?.onDestroy()
        machine?.quit()
    }

    @Test
    fun extendedConfigAndQrUpdateReachListeners() {
        // The command travels as JSON text inside the protobuf string field: "type" picks the
        // command, "data" carries qrcodeSize as the string "320".
        val extended = ExtendedRequest.newBuilder()
            .setRequestData("""{"type":"CHANGE_ANDROID_CONFIG","data":{"qrcodeSize":"320"}}""")
        // The serialized ExtendedRequest becomes the sub message of a MainMessage typed
        // ExtendedRequest.
        machine!!.onReceivedMessageData(fromServer(MainMessage.MESSAGETYPE.ExtendedRequest, extended.build().toByteString()))
        assertEquals(listOf("320"), qrSizes)

        val qr = ScreenDeviceGetQrCodeResponse.newBuilder().setQrCode("https://qr.example/q/DTA0001")
        machine!!.onReceivedMessageData(
            fromServer(MainMessage.MESSAGETYPE.ScreenDeviceGetQrCodeResponse, qr.build().toByteString())
        )
        // Checked after both frames, so this also proves the config frame did not call
        // updateQrCode.
        assertEquals(listOf<String?>("https://qr.example/q/DTA0001"), qrCodes)
    }

    /**
     * Uses deviceID DTA0001, the id setUp stored, and returns the JSON string form that
     * onReceivedMessageData takes.
     */
    private fun fromServer(type: MainMessage.MESSAGETYPE, sub: ByteString): String =
        ProtobufUtils.protobuf2JsonStr(
            MainMessage.newBuilder().setDeviceID("DTA0001").setMsgType(type).setSubMessage(sub).build()
        )
}
