/*
 * Wraps a MultipartBody so its bytes pass through a counting sink, reporting bytes sent, percent
 * and speed to an optional listener as the wrapped body writes. Length and content type come
 * straight from the wrapped body.
 */
package com.meltalix.bajiepowersdk.services

import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ExMultipartBody(
    requestBody: MultipartBody,
    progressListener: UploadProgressListener?
) : RequestBody() {
    private val requestBody: RequestBody
    private var progressListener: UploadProgressListener? = null
    private var bytesWritten = 0L
    /**
     * Taken when the body is built, not in writeTo, so speed is measured from construction.
     */
    val startTime = System.currentTimeMillis()

    init {
        this.requestBody = requestBody
        this.progressListener = progressListener
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val contentLength = contentLength()
        // Reset on each writeTo so a repeated write counts from zero.
        bytesWritten = 0L

        // 包装 sink 以进行流量统计
        val forwardingSink = object : ForwardingSink(sink) {
            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                bytesWritten += byteCount

                // 计算网络速度（字节/秒）
                var networkSpeed = 0L
                if (bytesWritten > 0) {
                    // Whole-second difference floored at 1: 300000 bytes with start at 10.9 s and
                    // now 12.1 s gives 12 - 10 = 2 s, so 150000 bytes per second.
                    val elapsedTimeSeconds = System.currentTimeMillis() / 1000 - startTime / 1000
                    networkSpeed = bytesWritten / elapsedTimeSeconds.coerceAtLeast(1)
                }

                // 计算进度百分比（0-100）
                val progress = (1000.0f * bytesWritten / contentLength / 10).toInt()

                // progress is the percent of contentLength, e.g. 512 of 2048 bytes gives 1000 *
                // 512 / 2048 / 10 = 25.
                progressListener?.onProgress(bytesWritten, contentLength, progress, networkSpeed)

                super.write(source, byteCount)
            }
        }

        // The buffered sink passes data to forwardingSink in chunks, so onProgress fires once per
        // chunk.
        val bufferedSink = forwardingSink.buffer()
        requestBody.writeTo(bufferedSink)
        // Pushes the last buffered chunk, and its progress call, through before writeTo returns.
        bufferedSink.flush()
    }
    interface UploadProgressListener {
        fun onProgress(currentSize: Long, totalSize: Long, progress: Int, networkSpeed: Long)
    }
}
