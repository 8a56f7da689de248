/*
 * Declares the Retrofit endpoints that PosHttpRequestUtils calls. Each method takes the full
 * request URL through @Url, so the paths live in the caller. The GET methods carry data only in
 * that URL, and the @FormUrlEncoded POST methods send their @Field values as a form-encoded body.
 * Each result is an Observable of BaseResultData, which the Gson converter set up by the caller
 * fills in.
 */
package com.meltalix.bajiepowersdk.services

import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.CheckDeviceBean
import com.meltalix.bajiepowersdk.bean.CreateStripeUserBean
import com.meltalix.bajiepowersdk.bean.SaveCardBean
import com.meltalix.bajiepowersdk.bean.StripeTokenBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface PosServices {
    //检测设备信息
    @GET
    fun checkDevice(@Url url: String): Observable<BaseResultData<CheckDeviceBean>>


    @FormUrlEncoded
    @POST
    fun createNayaxOrder(
            @Url url: String,
            @Field("rentAmount") rentAmount: String,
            @Field("nayaxCode") nayaxCode: Int,
            @Field("posId") posId: String,
            @Field("ccLast4Digits") ccLast4Digits: String,
            @Field("cardBin") cardBin: String,
            @Field("cardNo") cardNo: String
    ): Observable<BaseResultData<String>>



    /**
     * Every field here is a non-null String, so all six keys are present in each request body.
     */
    @FormUrlEncoded
    @POST
    fun createPaxOrder(
            @Url url: String,
            @Field("tradeNo")  tradeNo: String,
            @Field("tradeData") tradeData: String,
            @Field("cardNo") cardNo: String,
            @Field("deviceId") deviceId: String,
            @Field("outTradeNo") outTradeNo: String,
            @Field("paxIaType") paxIaType: String
    ): Observable<BaseResultData<String>>

    @FormUrlEncoded
    @POST
    fun createStripeOrder(@Url url: String, @Field("paymentIntent") paymentIntent: String, @Field("stripeIaType")stripeIaType: String
    ): Observable<BaseResultData<String>>


    /**
     * A GET that sends no body; the serial number and QR code reach the server only as path
     * segments inside url.
     */
    @GET
    fun createStripeUser(@Url url: String
    ): Observable<BaseResultData<CreateStripeUserBean>>


    /**
     * Uses the same form keys as createNayaxOrder minus ccLast4Digits and cardBin.
     */
    @FormUrlEncoded
    @POST
    fun createUNOOrder(@Url url: String,
            @Field("rentAmount") rentAmount: String,
            @Field("nayaxCode") nayaxCode: Int,
            @Field("posId") posId: String,
            @Field("cardNo") cardNo: String
    ): Observable<BaseResultData<String>>


    @GET
    fun getStripeToken(@Url url: String
    ): Observable<BaseResultData<StripeTokenBean>>


    @FormUrlEncoded
    @POST
    fun saveCardConfirm(
            @Url url: String,
            @Field("qrcode") qrcode: String,
            @Field("customerId") customerId: String,
            @Field("setupIntentId") setupIntentId: String?
    ): Observable<BaseResultData<SaveCardBean>>
}
