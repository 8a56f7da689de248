/*
 * Sends a POST through the shared client: execute stores the callback, builds a form or JSON body
 * from param according to contentType, shows the loading dialog, builds the OkHttp request with
 * the header map, then hands it to deliverResult and returns the client for chaining.
 */
package com.meltalix.bajiebasicsdk.http.request

import com.meltalix.bajiebasicsdk.http.Param
import com.meltalix.bajiebasicsdk.http.ResultCallback
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostRequest<T>(url: String,swiftHttpClient: SwiftHttpClient) : BaseRequest<T>(url,swiftHttpClient) {
    override fun execute(resultCallback: ResultCallback<ResultData<T>>?): SwiftHttpClient {
        this.resultCallback = resultCallback
        // With no param, the body is an empty string tagged with the content type's media type, so
        // the POST still carries a body.
        val body: RequestBody = if (param!=null){
            when(contentType){
                ContentType.FORM -> {
                    param!!.toForm()
                }
                ContentType.JSON -> {
                    param.toString().toRequestBody(contentType.value())
                }
                else -> {
                    param!!.toForm()
                }
            }
        }else{
            "".toRequestBody(contentType.value())
        }

        showLoadingDialog()
        request = Request.Builder()
                .url(url).addHeaderMap(header)
                .post(body)
                .build()
        deliverResult()
        return swiftHttpClient
    }
}
