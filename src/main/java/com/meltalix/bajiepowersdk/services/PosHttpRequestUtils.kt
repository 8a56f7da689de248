/*
 * Builds one shared Retrofit client for the payment-terminal endpoints and offers one method per
 * endpoint, each returning an Observable from PosServices wrapped with applySchedulers. Each
 * method builds a full URL from BaJieGlobal.appUrl at call time and passes it through @Url, so the
 * base URL fixed at construction does not choose the path. Construction runs initPosServices,
 * which assigns posServices and stores the object in the companion's instance, and callers reach
 * that object through get().
 */
package com.meltalix.bajiepowersdk.services

import android.os.Build

import com.meltalix.bajiepowersdk.BaJieGlobal
import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.bean.CreateStripeUserBean
import com.meltalix.bajiepowersdk.bean.SaveCardBean
import com.meltalix.bajiepowersdk.bean.StripeTokenBean
import com.meltalix.bajiepowersdk.utils.BaJieLog
import com.meltalix.bajiepowersdk.utils.CommonUtils

import app.rx.applySchedulers

import io.reactivex.rxjava3.core.Observable

import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 线程安全的单例模式工具类
 */
class PosHttpRequestUtils {

    /**
     * Assigned in initPosServices, which the init block runs, so it is set before the constructor
     * returns; calling initPosServices again replaces it with a client built from the current
     * appUrl.
     */
    @Volatile
    lateinit var posServices: PosServices

    /**
     * The constructor registers itself as the singleton here, so instance is already set when the
     * also block in ensureInstance assigns it a second time.
     */
    init {
        instance = initPosServices()
    }

    fun initPosServices(): PosHttpRequestUtils {
        // log日志拦截器
        val logging = HttpLoggingInterceptor { message: String -> logMessage(message) }
        // request and response bodies carry card data and tokens, so only request lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Reads may wait up to 100 s, while connects and writes time out at 60 s; the pool keeps
        // up to 32 idle connections alive for 5 minutes.
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
        // Only below Android 6.0 (API 23) does the client get its own TLS context built around
        // CustomTrustManager; on newer versions OkHttp's default socket factory and trust manager
        // stay in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val sslContext = SSLContext.getInstance("TLS")
            val trustManager = CustomTrustManager()
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslFactory = sslContext.socketFactory
            clientBuilder.sslSocketFactory(sslFactory, trustManager)
        }

        // Retrofit rejects a base URL whose path does not end in "/", so appUrl is combined with
        // CommonUtils.lastSlash(appUrl) here; Gson parses the JSON bodies, and the RxJava 3
        // adapter lets PosServices return Observables.
        val builder = Retrofit.Builder()
            .baseUrl(BaJieGlobal.appUrl +CommonUtils.lastSlash(BaJieGlobal.appUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(clientBuilder.addInterceptor(logging).build())
            .build()
        posServices = builder.create(PosServices::class.java)
        return this
    }


    /**
     * Kotlin string templates turn a null qrCode or serialNumber into the text "null" in the path.
     * The path shares the paxpos prefix with checkPaxDevice but ends in checkCabinetInfo.
     */
    fun checkCabinetInfo(qrCode: String?, serialNumber: String?): Observable<BaseResultData<CheckDeviceBean>> {
        return posServices.checkDevice( "${BaJieGlobal.appUrl}/app/cdb/payment/paxpos/checkCabinetInfo/${qrCode}/${serialNumber}").applySchedulers()
    }

    fun checkNayaxDevice(qrCode: String?, serialNumber: String?): Observable<BaseResultData<CheckDeviceBean>> {
        return posServices.checkDevice( "${BaJieGlobal.appUrl}/app/cdb/payment/nayaxpos/checkdevice/${qrCode}/${serialNumber}").applySchedulers()
    }

    fun checkPaxDevice(qrCode: String?, serialNumber: String?): Observable<BaseResultData<CheckDeviceBean>> {
        return posServices.checkDevice("${BaJieGlobal.appUrl}/app/cdb/payment/paxpos/checkdevice/${qrCode}/${serialNumber}").applySchedulers()
    }

    fun checkStripeDevice(qrCode: String?, serialNumber: String?): Observable<BaseResultData<CheckDeviceBean>> {
        return posServices.checkDevice( "${BaJieGlobal.appUrl}/app/cdb/payment/stripepos/checkdevice/${qrCode}/${serialNumber}").applySchedulers()
    }

    fun checkUnoDevice(qrCode: String?, serialNumber: String?): Observable<BaseResultData<CheckDeviceBean>> {
        return posServices.checkDevice( "${BaJieGlobal.appUrl}/app/cdb/payment/unominipos/checkdevice/${qrCode}/${serialNumber}").applySchedulers()
    }

    /**
     * nayaxCode is sent twice, as the last path segment and as a form field, while qrCode and
     * tradeNo travel only in the path; for example, qrCode "A1", tradeNo "T9" and nayaxCode 3 post
     * to .../saveposorder/A1/T9/3.
     */
    fun createNayaxOrder(qrCode: String, nayaxCode: Int, tradeNo: String, rentAmount: String, posId: String, ccLast4Digits: String, cardBin: String, cardNo: String)
    : Observable<BaseResultData<String>> {
        return posServices.createNayaxOrder("${BaJieGlobal.appUrl}/app/cdb/payment/nayaxpos/saveposorder/${qrCode}/${tradeNo}/${nayaxCode}",
                                                rentAmount, nayaxCode, posId, ccLast4Digits, cardBin, cardNo).applySchedulers()
    }



    /**
     * Unlike the Nayax and UNO orders, only qrCode goes into the path; tradeNo and every other
     * value are posted as form fields.
     */
    fun createPaxOrder(qrCode: String,
                       tradeNo: String,
                       tradeData: String,
                       cardNo: String,
                       deviceId: String,
                       outTradeNo: String,
                       paxIaType: String
    ): Observable<BaseResultData<String>>{
        return posServices.createPaxOrder("${BaJieGlobal.appUrl}/app/cdb/payment/paxpos/saveposorder/${qrCode}",
                                            tradeNo,tradeData, cardNo, deviceId, outTradeNo, paxIaType).applySchedulers()
    }

    /**
     * The stripeIaType form field is always the constant "stripe_ia", whatever the caller passes.
     */
    fun createStripeOrder(qrCode: String?, tradeNo: String?, paymentIntent: String): Observable<BaseResultData<String>> {
        return posServices.createStripeOrder("${BaJieGlobal.appUrl}/app/cdb/payment/stripepos/saveposorder/${qrCode}/${tradeNo}",
                                            paymentIntent, "stripe_ia").applySchedulers()
    }

    /**
     * The QR segment of the path comes from BaJieGlobal.QRCode rather than from an argument, so
     * that value must be set before this call.
     */
    fun createStripeUser(serialNumber:String?): Observable<BaseResultData<CreateStripeUserBean>> {
        return posServices.createStripeUser( "${BaJieGlobal.appUrl}/app/cdb/payment/stripepos/createStripeUser/${BaJieGlobal.QRCode}/${serialNumber}").applySchedulers()
    }


    /**
     * Uses the same URL shape as createNayaxOrder, with nayaxCode in both the path and the body,
     * but without the card BIN and last-four fields.
     */
    fun createUNOOrder(qrCode: String, nayaxCode: Int, tradeNo: String, rentAmount: String, posId: String, cardNo: String): Observable<BaseResultData<String>> {
        return posServices.createUNOOrder("${BaJieGlobal.appUrl}/app/cdb/payment/unominipos/saveposorder/${qrCode}/${tradeNo}/${nayaxCode}", rentAmount,
                                                nayaxCode, posId, cardNo).applySchedulers()
    }


    fun getStripeToken(qrCode:String?): Observable<BaseResultData<StripeTokenBean>> {
        return posServices.getStripeToken( "${BaJieGlobal.appUrl}/app/cdb/payment/stripepos/connection_token/${qrCode}").applySchedulers()
    }

    /**
     * The qrcode field is taken from BaJieGlobal.QRCode; a null setupIntentId is left out of the
     * form body by Retrofit.
     */
    fun saveCardConfirm(customerId: String, setupIntentId: String?): Observable<BaseResultData<SaveCardBean>> {
        return posServices.saveCardConfirm("${BaJieGlobal.appUrl}/app/cdb/payment/stripepos/saveCardAndCreateAuthPreOrder",
                                            BaJieGlobal.QRCode, customerId, setupIntentId).applySchedulers()
    }

    companion object {
        const val TAG = "PosHttpRequestUtils"

        private fun logMessage(message: String) {
            BaJieLog.d(TAG, message)
        }
        private var instance: PosHttpRequestUtils? = null

        /**
         * Returns the existing object or constructs one; construction also assigns instance itself
         * through the init block.
         */
        fun ensureInstance() = instance ?: PosHttpRequestUtils().also { instance = it }


        /**
         * Synchronized on the companion, so two threads calling get() at once create only one
         * client; calling ensureInstance directly takes no lock.
         */
        @Synchronized
        fun get() = ensureInstance()
    }
}
