/*
 * Checks under Robolectric that a DTA machine zips the log folder and posts it as a multipart form
 * to a local MockWebServer. The machine receives a ScreenDeviceUploadLog command wrapped in a
 * MainMessage and turned into JSON. setUp sets transfer "dta" and device id LOGUP01, logs a line
 * unique to this run, and builds the machine. One test reads the posted token and zip and looks
 * for that line in a log/ entry. The other leaves the URL empty, so the post goes under
 * ApiBaseUrl; it answers 500 and checks that a second command still uploads.
 */
package com.meltalix.bajiepowersdk.utils

import com.meltalix.bajiepowersdk.serial.KeepSettings
import org.junit.Rule
import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.protobuf.MainMessageProtos.MainMessage
import com.meltalix.bajiepowersdk.protobuf.ScreenDeviceUploadLogProtos.ScreenDeviceUploadLog
import com.meltalix.bajiepowersdk.serial.BaseDTAStateMachine
import com.meltalix.bajiepowersdk.serial.DTAStateMachine

import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The server's log upload command ("Y", ScreenDeviceUploadLog) makes the DTA machine zip the
 * log folder (BaJieLog.zipAndUploadByOKHttp) and post it to the address it names.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @get:Rule
    val keepSettings = KeepSettings()
    private val server = MockWebServer()
    /**
     * The second test overwrites the global ApiBaseUrl, so the value seen when the test is built
     * is put back in tearDown.
     */
    private val savedApiUrl = BaJieGlobal.ApiBaseUrl
    private var machine: BaseDTAStateMachine? = null
    /**
     * System.nanoTime makes the text differ on each run, so finding it in the zip shows this run's
     * log was packed, not an older file.
     */
    private val marker = "upload marker ${System.nanoTime()}"

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        BaJiePowerInfo.get().transfer = "dta"
        BaJiePowerInfo.get().deviceId = "LOGUP01"
        BaJieLog.setUploadFile(false)
        BaJieLog.d("LogUploadTest", marker)
        machine = DTAStateMachine.makeDTA()
    }

    @After
    fun tearDown() {
        machine?.onDestroy()
        machine?.quit()
        BaJieGlobal.ApiBaseUrl = savedApiUrl
        server.shutdown()
    }

    @Test
    fun uploadCommandPostsZippedLogFolder() {
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        machine!!.onReceivedMessageData(uploadCommand(server.url("/upload").toString(), "tok-1"))

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/upload", request.path)
        val parts = formParts(request)
        assertEquals("tok-1", String(parts.getValue("token")))
        var logged = false
        // generateSequence stops when nextEntry returns null, and readBytes reads only the current
        // entry, so each log/ file is searched on its own.
        ZipInputStream(parts.getValue("file").inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                if (entry.name.startsWith("log/") && String(zip.readBytes()).contains(marker)) logged = true
            }
        }
        assertTrue("log file with this run's line in the zip", logged)
        awaitZipDeleted()
    }

    @Test
    fun failedUploadFreesNextAndEmptyUrlUsesApiBase() {
        // With an empty upload URL the request path is this base's path plus
        // "/servlet/CommonServlet/uploadlog", as asserted below.
        BaJieGlobal.ApiBaseUrl = server.url("/socketserver/common").toString()
        // Replies are served in order: 500 to the first upload, then {"code":0} to the second.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))

        machine!!.onReceivedMessageData(uploadCommand("", ""))
        assertEquals(
            "/socketserver/common/servlet/CommonServlet/uploadlog",
            server.takeRequest(10, TimeUnit.SECONDS)!!.path
        )
        // The failed upload's callback also deletes the zip, so its absence shows the failure was
        // handled before the second command.
        awaitZipDeleted()
        machine!!.onReceivedMessageData(uploadCommand("", ""))
        // takeRequest gives null after 10 s, so a request here shows the failed upload did not
        // block the next one.
        assertNotNull("second upload after a failed one", server.takeRequest(10, TimeUnit.SECONDS))
        awaitZipDeleted()
    }

    /**
     * Builds the ScreenDeviceUploadLog, puts its bytes in a MainMessage as SubMessage, and
     * converts that to the JSON string onReceivedMessageData takes; an empty url and token are
     * sent as empty fields.
     */
    private fun uploadCommand(url: String, token: String): String {
        val upload = ScreenDeviceUploadLog.newBuilder().setUploadApiUrl(url).setApiToken(token).build()
        return ProtobufUtils.protobuf2JsonStr(
            MainMessage.newBuilder().setDeviceID("LOGUP01")
                .setMsgType(MainMessage.MESSAGETYPE.ScreenDeviceUploadLog)
                .setSubMessage(upload.toByteString()).build()
        )
    }

    /**
     * Splits the multipart body on the boundary from Content-Type and maps each part's form name
     * to its bytes; a repeated name keeps the last part.
     */
    private fun formParts(request: RecordedRequest): Map<String, ByteArray> {
        val boundary = request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!
        val parts = mutableMapOf<String, ByteArray>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = Regex("name=\"([^\"]+)\"").find(part.headers["Content-Disposition"]!!)!!.groupValues[1]
                parts[name] = part.body.readByteArray()
            }
        }
        return parts
    }

    /** Both upload callbacks delete the zip, so its absence means the upload has finished. */
    private fun awaitZipDeleted() {
        val folder = File(BaJieLog.MY_LOG_PATH_SDCARD_DIR).parentFile!!
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms, so about 1000 checks before the 10 s limit fails the test; list
        // returns null if the folder is missing, and the !! then throws.
        while (folder.list { _, name -> name.startsWith("LOGUP01_") && name.endsWith("_log.zip") }!!.isNotEmpty()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
