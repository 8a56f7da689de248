/*
 * Holds one OkHttpClient shared by the Retrofit RequestServices calls and by the file download and
 * upload, so all of them use the same timeouts and logging. The service wrappers only forward
 * their arguments and add applySchedulers. downloadFile streams a response body into a file and
 * reports progress at a limited rate. uploadFile sends a multipart form wrapped in ExMultipartBody
 * to get progress. get lazily creates the single instance under a lock.
 */
package com.meltalix.bajiepowersdk.services

import android.os.Build

import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.DeviceIdBean
import com.meltalix.bajiepowersdk.bean.DeviceInfoBean
import com.meltalix.bajiepowersdk.bean.GdRentBean
import com.meltalix.bajiepowersdk.bean.GdTokenBean
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.TransformUtils

import app.rx.applySchedulers

import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 设备服务接口（RequestServices）与文件下载、上传的工具类，单例
 */
class OkHttpUtils private constructor() {

    /**
     * Progress of one download. progress is a percentage (0-100), or -1 while the server sends no
     * length; networkSpeed is in bytes per second.
     */
    interface DownloadFileListener {
        fun onProgress(currentSize: Long, totalSize: Long, progress: Int, networkSpeed: Long)
        fun onDownloadSuccess()
        fun onDownloadFail(e: Exception)
    }

    /**
     * onProgress gets the percentage and the speed as text; onUploadResponse gets the response body
     * of a successful (2xx) upload.
     */
    interface UploadFileListener {
        fun onProgress(pers: Int, msg: String)
        fun onUploadFailure(msg: String)
        fun onUploadResponse(response: String?)
    }

    private val okHttpClient: OkHttpClient
    private val requestServices: RequestServices

    init {
        // request bodies carry tokens, so only request lines are logged
        val logging = HttpLoggingInterceptor { message: String -> BaJieLog.d(TAG, message) }
        // BASIC logs the method, URL, status and size, but no headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(logging)
        // Android 4.x has TLSv1.1/1.2 but leaves them disabled
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val tlsSocketFactory = TLSSocketFactory()
            // The trust manager has to be passed together with the socket factory, because
            // OkHttp's builder takes both at once.
            builder.sslSocketFactory(tlsSocketFactory, tlsSocketFactory.trustManager)
        }
        // The same client is handed to Retrofit below, so service calls share its timeouts,
        // logging and TLS setup; Retrofit still needs a base URL to build, hence the placeholder.
        okHttpClient = builder.build()
        // Every call passes its own absolute @Url, so the base URL is never requested.
        requestServices = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(RequestServices::class.java)
    }

    /**
     * Each wrapper passes its arguments to RequestServices unchanged and adds applySchedulers; the
     * Retrofit RxJava3 call is cold, so nothing is sent until the Observable is subscribed.
     */
    fun qrSettle(url: String, act: String, qrCode: String?): Observable<BaseResultData<String>> =
        requestServices.qrSettle(url, act, qrCode).applySchedulers()

    fun createOrderByBaJieMiFiScan(
        url: String, cabinetId: String, orderId: String,
        token: String, deposit: String, channelCode: String
    ): Observable<GdRentBean> =
        requestServices.createOrderByBaJieMiFiScan(url, cabinetId, orderId, token, deposit, channelCode).applySchedulers()

    fun gdRent(url: String, userId: String, qrCode: String, token: String): Observable<GdRentBean> =
        requestServices.gdRent(url, userId, qrCode, token).applySchedulers()

    fun scanCodeRent(
        url: String, userId: String, qrCode: String, token: String, paymentCode: String
    ): Observable<GdRentBean> =
        requestServices.scanCodeRent(url, userId, qrCode, token, paymentCode).applySchedulers()

    fun getScanToken(
        url: String, act: String, payment: String, deviceID: String, androidID: String
    ): Observable<GdTokenBean> =
        requestServices.getScanToken(url, act, payment, deviceID, androidID).applySchedulers()

    fun getGdToken(url: String, act: String, deviceID: String, androidID: String): Observable<GdTokenBean> =
        requestServices.getGdToken(url, act, deviceID, androidID).applySchedulers()

    fun getQrCode(
        url: String, act: String, androidID: String, versionCode: String, deviceID: String,
        videoVersion: String, img1Code: String, img2Code: String, img3Code: String
    ): Observable<DeviceInfoBean> =
        requestServices.getQrCode(
            url, act, androidID, versionCode, deviceID, videoVersion, img1Code, img2Code, img3Code
        ).applySchedulers()

    fun getDevicesId(url: String): Observable<DeviceIdBean> = requestServices.getDevicesId(url).applySchedulers()

    /**
     * 下载文件：写入 file（目录不存在时创建），回调在 OkHttp 的线程上
     */
    fun downloadFile(url: String, file: File, listener: DownloadFileListener) {
        // A malformed URL makes the builder throw here, so that failure is reported at once on the
        // calling thread rather than on an OkHttp thread.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFail(e)
            return
        }
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                BaJieLog.d(TAG, "downloadFile onFailure: $url $e")
                listener.onDownloadFail(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // A non-2xx status becomes an exception, so it takes the same
                        // onDownloadFail path as read and write errors.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message}")
                        val body = it.body ?: throw IOException("empty body")
                        // contentLength is -1 when the server sends no length, which leads to the
                        // -1 progress below.
                        val totalSize = body.contentLength()
                        // The result of mkdirs is not checked; if the directory is still missing,
                        // opening the FileOutputStream throws and ends in onDownloadFail.
                        file.parentFile?.mkdirs()
                        val startTime = System.currentTimeMillis()
                        var currentSize = 0L
                        // Starting below -1 means the first chunk is always reported, even when
                        // the length is unknown.
                        var lastProgress = -2
                        var lastReportTime = 0L
                        body.byteStream().use { input ->
                            FileOutputStream(file).use { output ->
                                val buffer = ByteArray(8192)
                                var len = input.read(buffer)
                                while (len != -1) {
                                    output.write(buffer, 0, len)
                                    currentSize += len
                                    // With totalSize 1,000,000, a first chunk of 8192 bytes gives
                                    // 0 and 10,000 bytes gives 1; multiplying before dividing
                                    // keeps small shares from being cut to 0 too early.
                                    val progress =
                                        if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else -1
                                    val now = System.currentTimeMillis()
                                    // one report per percent, or per second while the length is unknown
                                    if (progress != lastProgress || (progress < 0 && now - lastReportTime >= 1000)) {
                                        lastProgress = progress
                                        lastReportTime = now
                                        // Whole seconds are used, and never fewer than one, so the
                                        // speed never divides by zero: 3,000,000 bytes after 2.5 s
                                        // counts as 2 s and gives 1,500,000 bytes per second,
                                        // while reports in the first second give the bytes read so
                                        // far.
                                        val seconds = (now - startTime) / 1000
                                        listener.onProgress(
                                            currentSize, totalSize, progress, currentSize / seconds.coerceAtLeast(1)
                                        )
                                    }
                                    len = input.read(buffer)
                                }
                                output.flush()
                            }
                        }
                    }
                } catch (e: Exception) {
                    BaJieLog.d(TAG, "downloadFile error: $url $e")
                    listener.onDownloadFail(e)
                    return
                }
                // Success is reported outside the try, so an exception from onDownloadSuccess is
                // not turned into onDownloadFail, while an exception from onProgress inside the
                // loop is.
                listener.onDownloadSuccess()
            }
        })
    }

    /**
     * 上传文件：multipart 表单，文件在 "file"，token 非空时放在 "token"
     */
    fun uploadFile(apiUrl: String, file: File, token: String?, listener: UploadFileListener) {
        // The file part is always labelled application/zip, whatever the file holds.
        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/zip".toMediaTypeOrNull()))
        if (!token.isNullOrEmpty()) {
            multipartBuilder.addFormDataPart("token", token)
        }
        // The progress listener below captures this value so each percentage is passed on only
        // once; starting at -1 lets any first value from 0 upward through.
        var lastProgress = -1
        val body = ExMultipartBody(multipartBuilder.build(), object : ExMultipartBody.UploadProgressListener {
            override fun onProgress(currentSize: Long, totalSize: Long, progress: Int, networkSpeed: Long) {
                if (progress != lastProgress) {
                    lastProgress = progress
                    listener.onProgress(progress, TransformUtils.bytes2Size(networkSpeed))
                }
            }
        })
        val request = try {
            Request.Builder().url(apiUrl).post(body).build()
        } catch (e: IllegalArgumentException) {
            listener.onUploadFailure("${e.message}")
            return
        }
        // Errors that happen before any response arrives, such as timeouts or connection failures,
        // come here and are passed on as the exception message.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                BaJieLog.d(TAG, "uploadFile onFailure: $apiUrl $e")
                listener.onUploadFailure("${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        // The body is read before the status check, so use consumes and closes it
                        // even when the upload failed.
                        val text = it.body?.string()
                        if (it.isSuccessful) {
                            listener.onUploadResponse(text)
                        } else {
                            listener.onUploadFailure("HTTP ${it.code} ${it.message}")
                        }
                    }
                } catch (e: IOException) {
                    // Catches read errors from string(); by this point use has already closed the
                    // response.
                    listener.onUploadFailure("${e.message}")
                }
            }
        })
    }

    companion object {
        const val TAG = "OkHttpUtils"

        private var instance: OkHttpUtils? = null

        /**
         * Synchronized so that two threads calling for the first time at once cannot create two
         * clients.
         */
        @Synchronized
        fun get(): OkHttpUtils = instance ?: OkHttpUtils().also { instance = it }
    }
}
