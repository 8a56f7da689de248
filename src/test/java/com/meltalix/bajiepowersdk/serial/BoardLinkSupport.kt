package com.meltalix.bajiepowersdk.serial

import android.content.Context
import android.os.Looper

import com.meltalix.bajiepowersdk.BaJiePowerInfo
import com.meltalix.bajiepowersdk.BaJiePowerSDK
import com.meltalix.bajiepowersdk.netty.NettyUtils
import com.meltalix.bajiepowersdk.statemachine.StateMachine
import com.meltalix.bajiepowersdk.utils.ProtobufUtils

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Test support: the board on one end of a socat pseudo-terminal pair, a loopback server, and
 * BaJiePowerSDK.init run afresh for each test.
 */

/** Waits up to [timeoutMs] for [done], running the main looper's due tasks meanwhile. */
fun awaitOnMain(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main-looper task the SDK posts with a delay (13 s for machines, 10 s for transfers). */
fun runDelayedStart(delaySeconds: Long) {
    val looper = shadowOf(Looper.getMainLooper())
    awaitOnMain(what = "the delayed start") { looper.nextScheduledTaskTime > Duration.ZERO }
    looper.idleFor(delaySeconds, TimeUnit.SECONDS)
}

/** BaJiePowerSDK.init as the app calls it, and a stop of what it made (also after MainActivity's init). */
object SdkRun {
    private val sdk = BaJiePowerSDK::class.java

    private fun field(name: String) = sdk.getDeclaredField(name).apply { isAccessible = true }

    fun init(context: Context) {
        reset()
        BaJiePowerSDK.init(context)
    }

    val boardMachine: BaseBoardStateMachine?
        get() = field("baseBoardStateMachine").get(null) as BaseBoardStateMachine?

    /** Destroys what init made and stops the machine's thread. */
    fun destroy() {
        boardMachine?.let {
            it.onDestroy()
            (it as StateMachine).quit()
        }
        BaJiePowerSDK.serialPort2TcpTransfer?.onDestroy()
        field("baseBoardStateMachine").set(null, null)
        BaJiePowerSDK.serialPort2TcpTransfer = null
        reset()
    }

    /**
     * init runs once per process, so its flag is cleared; NettyUtils is process-wide: no registration
     * left pending and no register timer left running.
     */
    private fun reset() {
        field("isInit").setBoolean(null, false)
        NettyUtils.destroy()
        NettyUtils::class.java.getDeclaredMethod("resetRegistration").apply { isAccessible = true }
            .invoke(NettyUtils)
        NettyUtils::class.java.getDeclaredField("registering").apply { isAccessible = true }
            .setBoolean(null, false)
    }
}

/**
 * Puts back the settings files under BaJieGlobal.configBasePath (transfer, register server, ...) as
 * they were before the test; the app keeps them in a fixed folder that outlives the test.
 */
class KeepSettings : ExternalResource() {
    private val folder = File(com.meltalix.bajiepowersdk.BaJieGlobal.configBasePath)
    private var saved = mapOf<String, ByteArray>()

    private fun files() = folder.listFiles { f -> f.isFile }.orEmpty()

    override fun before() {
        saved = files().associate { it.name to it.readBytes() }
    }

    override fun after() {
        files().filter { it.name !in saved }.forEach { it.delete() }
        saved.forEach { (name, bytes) -> File(folder, name).writeBytes(bytes) }
    }
}

/** The board's end of `socat pty,raw,echo=0,link=board pty,raw,echo=0,link=app`; the app opens [appPath]. */
class PtyBoard : Closeable {
    private val dir: File = Files.createTempDirectory("board").toFile()
    private val boardPath = File(dir, "board")
    val appPath: String = File(dir, "app").path
    private val socat = ProcessBuilder(
        "socat", "pty,raw,echo=0,link=$boardPath", "pty,raw,echo=0,link=$appPath"
    ).redirectErrorStream(true).start()
    private val received = StringBuffer()
    private val output: FileOutputStream

    init {
        awaitOnMain(5_000, "socat's links") { boardPath.exists() && File(appPath).exists() }
        val input = FileInputStream(boardPath)
        output = FileOutputStream(boardPath)
        collect(input) { bytes, n -> received.append(String(bytes, 0, n, Charsets.ISO_8859_1)) }
    }

    /** Stores [appPath] as board 1's serial port, the way the app stores the setting. */
    fun store() = BaJiePowerInfo.get().setSerialPortJson(JSONObject().put("1", appPath).toString())

    fun send(text: String) = send(text.toByteArray(Charsets.ISO_8859_1))

    fun send(data: ByteArray) {
        output.write(data)
        output.flush()
    }

    /** Everything the app wrote so far, once it holds [part]. */
    @JvmOverloads
    fun awaitText(part: String, timeoutMs: Long = 10_000): String {
        awaitOnMain(timeoutMs, "the board to get $part") { received.contains(part) }
        return received.toString()
    }

    fun text(): String = received.toString()

    fun clear() = received.setLength(0)

    override fun close() {
        socat.destroy()
        socat.waitFor(5, TimeUnit.SECONDS)
        output.close()
        dir.deleteRecursively()
    }
}

/** A server on 127.0.0.1 that records every connection the app opens. */
class LoopbackPeer : Closeable {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    val address: String = "127.0.0.1:${server.localPort}"
    val port: Int get() = server.localPort
    private val connections = CopyOnWriteArrayList<Link>()
    val connectionCount: Int get() = connections.size

    init {
        Thread {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                connections.add(Link(socket))
            }
        }.start()
    }

    /** The [index]th connection the app opened (0 = first). */
    fun link(index: Int, timeoutMs: Long = 10_000): Link {
        awaitOnMain(timeoutMs, "connection $index") { connections.size > index }
        return connections[index]
    }

    override fun close() {
        server.close()
        connections.forEach { it.socket.close() }
    }

    class Link(val socket: Socket) {
        private val bytes = ByteArrayOutputStream()
        private var framesRead = 0

        init {
            collect(socket.getInputStream()) { b, n -> synchronized(bytes) { bytes.write(b, 0, n) } }
        }

        private fun snapshot(): ByteArray = synchronized(bytes) { bytes.toByteArray() }

        fun write(data: ByteArray) {
            socket.getOutputStream().write(data)
            socket.getOutputStream().flush()
        }

        /** Text received so far, once it holds [part] (the JSON link). */
        fun awaitText(part: String, timeoutMs: Long = 10_000): String {
            awaitOnMain(timeoutMs, "the server to get $part") { String(snapshot()).contains(part) }
            return String(snapshot())
        }

        /**
         * The next protobuf frame (length, '(', MainMessage, CRC, CR LF) as the project's JSON.
         */
        fun nextFrameJson(timeoutMs: Long = 10_000): String {
            var frame: ByteArray? = null
            awaitOnMain(timeoutMs, "protobuf frame ${framesRead + 1}") {
                frame = frames(snapshot()).getOrNull(framesRead)
                frame != null
            }
            framesRead++
            return ProtobufUtils.serialProtobuf2JsonStr(frame!!)
        }

        private fun frames(data: ByteArray): List<ByteArray> {
            val list = mutableListOf<ByteArray>()
            var pos = 0
            while (true) {
                while (pos < data.size && (data[pos] == 0x0d.toByte() || data[pos] == 0x0a.toByte())) pos++
                if (pos + 2 > data.size) return list
                val end = pos + (((data[pos].toInt() and 0xFF) shl 8) or (data[pos + 1].toInt() and 0xFF)) + 3
                if (end > data.size) return list
                list.add(data.copyOfRange(pos, end))
                pos = end
            }
        }
    }
}

private fun collect(input: InputStream, sink: (ByteArray, Int) -> Unit) {
    Thread {
        val buffer = ByteArray(4096)
        try {
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                sink(buffer, n)
            }
        } catch (e: Exception) {
        } finally {
            input.close()
        }
    }.apply { isDaemon = true }.start()
}
