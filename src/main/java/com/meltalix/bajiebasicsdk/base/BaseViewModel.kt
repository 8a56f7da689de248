/*
 * Base ViewModel that tracks HTTP clients registered by subclasses and exposes a status LiveData.
 * Subclasses register clients with addHttpHandler. When the ViewModel is cleared, every client not
 * yet cancelled is cancelled and a final status value is set. Status listeners are bound to the
 * current activity's lifecycle.
 */
package com.meltalix.bajiebasicsdk.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltalix.bajiebasicsdk.BaJieBasicSDK
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient

open class BaseViewModel : ViewModel() {

    private val mSwiftHttpClients: MutableList<SwiftHttpClient> by lazy {
        ArrayList<SwiftHttpClient>()
    }

    /**      status code             */
    val mStatus: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    fun addHttpHandler(swiftHttpClient: SwiftHttpClient) {
        mSwiftHttpClients.add(swiftHttpClient)
    }

    fun addRequestStatusListener(action: (Int) -> Unit) {
        // The cast throws if the current activity is null or not an AppCompatActivity. The
        // observer is removed when that activity is destroyed.
        mStatus.observe(BaJieBasicSDK.currentActivity() as AppCompatActivity) { action(it) }
    }

    override fun onCleared() {
        super.onCleared()
        for (swiftHttpClient in mSwiftHttpClients) {
            // Skips clients that are already cancelled, so cancel runs at most once per client
            // here.
            if (swiftHttpClient.isCancelled.not()) {
                swiftHttpClient.cancel()
            }
        }
        // status posted once the view model has been cleared
        mStatus.value = 53257
    }

}
