/*
 * Starts and confirms an M-Pesa payment for a device through two POST calls to BaJieGlobal.appUrl,
 * each registered through addHttpHandler from the base class. A reply from either call is
 * published unchanged to its own LiveData for observers. A transport error instead shows the
 * shared network-failure message and sets mStatus, leaving that LiveData unchanged. Error toasts
 * and loading dialogs are turned off for both requests.
 */
package com.meltalix.bajiepower.model

import androidx.lifecycle.MutableLiveData
import com.meltalix.bajiebasicsdk.base.BaseViewModel
import com.meltalix.bajiebasicsdk.http.ResultCallback
import com.meltalix.bajiebasicsdk.http.ResultData
import com.meltalix.bajiebasicsdk.http.SwiftHttpClient
import com.meltalix.bajiebasicsdk.showNetFailure
import com.meltalix.bajiepowersdk.BaJieGlobal
import okhttp3.Request

class MpesaViewModel : BaseViewModel() {
    /**
     * Created lazily on first access, so observers and the callback share one instance; onResponse
     * stores each ResultData without checking it.
     */
    val payRequest: MutableLiveData<ResultData<String>> by lazy { MutableLiveData<ResultData<String>>() }
    val orderConfirm: MutableLiveData<ResultData<String>> by lazy { MutableLiveData<ResultData<String>>() }

    //发起支付
    fun createPayRequest(deviceNo: String?, mobile: String?) {
        // A null deviceNo or mobile is not rejected: string templates write it into the URL as the
        // text "null".
        addHttpHandler(
                SwiftHttpClient.post<String>(BaJieGlobal.appUrl + "/app/cdb/payment/mpesa/prepayForDevice/$deviceNo?mobile=${mobile}")
                        .addParam("mobile",mobile)
                        .showErrorToast(false)
                        .showLoadingDialog(false)
                        .execute(object : ResultCallback<ResultData<String>>() {
                            // Only this path touches mStatus; payRequest keeps whatever value it
                            // held before.
                            override fun onError(request: Request?, exception: Exception?) {
                                showNetFailure()
                                // network failure status
                                mStatus.value = 53257
                            }

                            override fun onResponse(response: ResultData<String>) {
                                payRequest.value = response
                            }
                        })
        )
    }

    /**
     * Works like createPayRequest, but its reply goes to the orderConfirm LiveData, which shares
     * this method's name.
     */
    fun orderConfirm(tradeNo: String?, mobile: String?) {
        addHttpHandler(SwiftHttpClient
                .post<String>(BaJieGlobal.appUrl + "/app/cdb/payment/mpesa/confirmForDevice?tradeNo=${tradeNo}&mobile=${mobile}")
                .addParam("tradeNo", tradeNo)
                .addParam("mobile", mobile)
                .showErrorToast(false)
                .showLoadingDialog(false)
                .execute(object : ResultCallback<ResultData<String>>() {
                    override fun onError(request: Request?, exception: Exception?) {
                        showNetFailure()
                        // network failure status
                        mStatus.value = 53257
                    }

                    override fun onResponse(response: ResultData<String>) {
                        orderConfirm.value = response
                    }
                })
        )
    }
}
