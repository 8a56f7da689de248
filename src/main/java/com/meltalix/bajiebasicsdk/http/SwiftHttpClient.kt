/*
 * Factory and cancel handle for HTTP requests. Each post, get or delete call creates a new client
 * and a typed request and links them through request. The caller configures that request and calls
 * execute, which returns this same client, so a later cancel reaches the call in flight.
 */
package com.meltalix.bajiebasicsdk.http

import com.meltalix.bajiebasicsdk.http.request.BaseRequest
import com.meltalix.bajiebasicsdk.http.request.DeleteRequest
import com.meltalix.bajiebasicsdk.http.request.GetRequest
import com.meltalix.bajiebasicsdk.http.request.PostRequest

//Okhttp封装类
open class SwiftHttpClient(){

    companion object{
        fun <T> post(url: String) = PostRequest<T>(url, SwiftHttpClient()).apply {
            swiftHttpClient.request = this
        }

        fun <T> get(url: String) = GetRequest<T>(url, SwiftHttpClient())
            .apply {
                swiftHttpClient.request = this
            }

        fun <T>delete(url: String) = DeleteRequest<T>(url, SwiftHttpClient())
            .apply {
                swiftHttpClient.request = this
            }
    }

    var request : BaseRequest<*>? = null
    var isCancelled = false
    /**
     * 取消请求
     */
    fun cancel(){
        // The flag is set even when no call has been enqueued yet, in which case the forward below
        // has nothing to abort.
        isCancelled = true
        request?.cancel()
    }
}
