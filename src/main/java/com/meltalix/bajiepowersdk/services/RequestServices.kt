/*
 * Declares Retrofit endpoints for renting, settling and device setup. Each method takes the full
 * URL through @Url. The POST methods send form fields, and the GET methods add query parameters,
 * several of them an act parameter alongside device and Android IDs. The rent calls return
 * GdRentBean directly and the token calls GdTokenBean, and only qrSettle wraps its result in
 * BaseResultData.
 */
package com.meltalix.bajiepowersdk.services

import com.meltalix.bajiepowersdk.bean.BaseResultData
import com.meltalix.bajiepowersdk.bean.DeviceIdBean
import com.meltalix.bajiepowersdk.bean.DeviceInfoBean
import com.meltalix.bajiepowersdk.bean.GdRentBean
import com.meltalix.bajiepowersdk.bean.GdTokenBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RequestServices {

    /**
     * userId, qrCode and token are posted as form fields, so none of them appear in the URL or in
     * logged request lines.
     */
    @FormUrlEncoded
    @POST
    fun gdRent(
        @Url url: String,
        @Field("userId") userId: String,
        @Field("qrCode") qrCode: String,
        @Field("token") token: String
    ): Observable<GdRentBean>


    /**
     * Sends the same fields as gdRent plus paymentCode.
     */
    @FormUrlEncoded
    @POST
    fun scanCodeRent(
        @Url url: String,
        @Field("userId") userId: String,
        @Field("qrCode") qrCode: String,
        @Field("token") token: String,
        @Field("paymentCode") paymentCode: String
    ): Observable<GdRentBean>


    /**
     * Names the cabinet and order by cabinetId and orderId rather than by userId and qrCode, and
     * adds the deposit and channelCode fields.
     */
    @FormUrlEncoded
    @POST
    fun createOrderByBaJieMiFiScan(
        @Url url: String,
        @Field("cabinetId") cabinetId: String,
        @Field("orderId") orderId: String,
        @Field("token") token: String,
        @Field("deposit") deposit: String,
        @Field("channelCode") channelCode: String,
    ): Observable<GdRentBean>

    /**
     * A null qrCode is dropped from the query string by Retrofit, leaving only act.
     */
    @GET
    fun qrSettle(
        @Url url: String,
        @Query("act") act: String,
        @Query("qrCode") qrCode: String?
    ): Observable<BaseResultData<String>>


    /**
     * The query keys differ from the parameter names: videoVersion goes out as video_Code, and the
     * image codes as img1_Code to img3_Code.
     */
    @GET
    fun getQrCode(
            @Url url: String,
            @Query("act") act: String,
            @Query("androidID") androidID: String,
            @Query("versionCode") versionCode: String,
            @Query("deviceID") deviceID: String,
            @Query("video_Code") videoVersion: String,
            @Query("img1_Code") img1Code: String,
            @Query("img2_Code") img2Code: String,
            @Query("img3_Code") img3Code: String
    ): Observable<DeviceInfoBean>


    //获取服务cdb的token
    @GET
    fun getScanToken(
            @Url url: String,
            @Query("act") act: String,
            @Query("payment") payment: String,
            @Query("deviceID") deviceID: String,
            @Query("androidID") androidID: String
    ): Observable<GdTokenBean>

    //获取设备的默认的id
    @GET
    fun getDevicesId(
        @Url url: String
    ): Observable<DeviceIdBean>


    /**
     * Sends the same query as getScanToken without the payment parameter.
     */
    @GET
    fun getGdToken(
        @Url url: String,
        @Query("act") act: String,
        @Query("deviceID") deviceID: String,
        @Query("androidID") androidID: String
    ): Observable<GdTokenBean>



}
