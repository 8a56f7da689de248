/*
 * Logs each OkHttp call through BaJieLog: intercept prints the request, times chain.proceed, then
 * prints the response and returns a response whose body can still be read. How much is printed
 * follows printLevel, where each Level adds to the one before it: BASIC gives the request and
 * status lines, HEADERS adds headers, and BODY adds text bodies. isPlaintext decides which bodies
 * get printed, and bodyToString renders request bodies.
 */
package com.meltalix.bajiebasicsdk.http

import com.meltalix.bajiepowersdk.utils.BaJieLog
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class LoggingInterceptor : Interceptor {

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * This is private and only assigned here, so as written every call is logged at BODY level.
     */
    @Volatile private var printLevel = Level.BODY

    private var logger : Logger? = null

    private var TAG = "OkHttp"

    /**
     * Writes the body into an okio Buffer and decodes it with the Content-Type charset, or with
     * UTF-8 when none is given. A failure is printed and swallowed so it does not break the
     * request.
     */
    private fun bodyToString(request: Request){
        try {
            val copy: Request = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            var charset = UTF8
            val contentType: MediaType? = copy.body!!.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8)!!
            }
            log("body:"+buffer.readString(charset))
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Treats a null type as binary; text/plain passes on its type and application/json;
     * charset=utf-8 passes on its subtype, while image/png is rejected.
     */
    private fun isPlaintext(mediaType : MediaType?) : Boolean{
        mediaType ?: return false
        if (mediaType.type == "text") {
            return true
        }
        val subtype = mediaType.subtype.lowercase()
        if (subtype.contains("x-www-form-urlencoded")
            || subtype.contains("json")
            || subtype.contains("xml")
            || subtype.contains("html")
        )
            return true
        return false
    }


    private fun logForRequest(request: Request, connection: Connection?){

        val logBody = printLevel == Level.BODY
        val logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS
        val requestBody = request.body
        val dBodyExist  = request.body != null
        // connection is null for application interceptors, because OkHttp has not chosen one yet,
        // so HTTP/1.1 is shown instead.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1

        try {
            log("=====================================================")
            log(request.method + " " + request.url + " " + protocol)
            if (request.body != null){
                log("contentType: " +request.body?.contentType())
                log("contentLength: " + request.body?.contentLength())
            }
            if (logHeaders){
                val headers = request.headers
                val count = headers.size
                for (i in 0 until count) {
                    log(headers.name(i) + ": " + headers.value(i))
                }
                // Body printing sits inside the header branch, so it needs BODY level, which also
                // prints headers.
                if (logBody && dBodyExist){
                    if (isPlaintext(requestBody!!.contentType()))
                        bodyToString(request)
                    else
                        log("\tbody: maybe [file part] , too large too print , ignored!")
                }
            }
        } catch (e: Exception) {
            BaJieLog.d(TAG,e)
        } finally {
            log("=====================================================")
        }
    }


    private fun logForResponse(response: Response,tookMs : Long) : Response{

        var logResponse = response.newBuilder().build()

        var body = logResponse.body
        val logBody = printLevel == Level.BODY
        val logHeaders = printLevel == Level.BODY || printLevel == Level.HEADERS

        try {
            log("=====================================================")
            log(logResponse.request.method + " " + logResponse.request.url + " (" + tookMs + "ms）")
            log(logResponse.code.toString() + " " + logResponse.message)
            // The early returns hand back the original response, whose body is still unread.
            if (!logHeaders) return response

            val headers = logResponse.headers
            val count = headers.size
            for (i in 0 until count) {
                log(headers.name(i) + ": " + headers.value(i))
            }
            log(" ")

            if (!logBody) return response

            if (!isPlaintext(body!!.contentType())) {
                log("\tbody: maybe [file part] , too large too print , ignored!")
                return response
            }

            // string() reads the stream to the end and closes it, so the body is rebuilt from the
            // logged text and attached to a copy of the response. Returning the original here
            // would give callers an exhausted body.
            val bodyString = body.string().also {
                log("body:$it")
            }
            body =  bodyString.toResponseBody(body.contentType())

            return response.newBuilder().body(body).build()
        } catch (e: Exception) {
            BaJieLog.d(TAG,e)
            return response
        } finally {
            log("=====================================================")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val logRequest = chain.request()

        if (printLevel == Level.NONE) {
            return chain.proceed(logRequest)
        }

        logForRequest(logRequest, chain.connection())

        val startNs = System.nanoTime()
        val response: Response
        try {
            // Failures are logged and then rethrown so the caller still sees the exception.
            response = chain.proceed(logRequest)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }

        // Measures only the proceed call, not the request logging.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        return logForResponse(response,tookMs)
    }

    fun log(message: String?) {
        BaJieLog.d(TAG,message)
    }
}
