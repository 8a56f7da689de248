/*
 * Sends a DELETE request whose body comes from param. The body is form-encoded by default, or
 * param's string form is sent as JSON when contentType is JSON. With no param, no body is sent.
 * execute shows the loading dialog, builds the Request with the headers, hands it to deliverResult
 * and returns the linked client so the caller can cancel.
 */
package com.meltalix.bajiebasicsdk.http.request

import com.meltalix.bajiebasicsdk.http.ResultCallback
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * DELETE请求方式
 */
class DeleteRequest<T>(url: String, swiftHttpClient: SwiftHttpClient) : BaseRequest<T>(url, swiftHttpClient) {
        override fun execute(resultCallback: ResultCallback<ResultData<T>>?): SwiftHttpClient {
            this.resultCallback = resultCallback
            val requestBody : RequestBody?
            if(param != null) {
                requestBody = when (contentType) {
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
                requestBody = null
            }
            showLoadingDialog()
            request =  Request.Builder()
                .url(url)
                .addHeaderMap(header)
                .delete(requestBody)
                .build()
            // request must be assigned before this call, because deliverResult reads it with !!.
            deliverResult()
            // Returns at once; the result arrives later through resultCallback on the UI thread.
            return  swiftHttpClient
        }
}
