/*
 * Sends a GET request with no body, where param entries are appended to url as query parameters;
 * headers, the loading dialog and delivery follow BaseRequest.
 */
package com.meltalix.bajiebasicsdk.http.request

import com.meltalix.bajiebasicsdk.http.ResultCallback
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * GET请求方式
 */
class GetRequest<T>(url: String, swiftHttpClient: SwiftHttpClient) : BaseRequest<T>(url, swiftHttpClient) {
        override fun execute(resultCallback: ResultCallback<ResultData<T>>?): SwiftHttpClient {
            this.resultCallback = resultCallback
            // The local copy leaves the url property unchanged, so the query is rebuilt from the
            // plain url on every execute.
            var url = url
            if(param != null){
                // toHttpUrlOrNull returns null for a URL it cannot parse, so !! throws here before
                // the dialog is shown or anything is sent.
                url = url.toHttpUrlOrNull()!!.newBuilder().addQueryParamMap(param!!.toMap()).toString()
            }
            showLoadingDialog()
            request =   Request.Builder()
                .url(url)
                .addHeaderMap(header)
                .build()
            deliverResult()
            return  swiftHttpClient
        }
}
