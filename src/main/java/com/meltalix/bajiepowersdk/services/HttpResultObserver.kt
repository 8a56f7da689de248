/*
 * Base RxJava Observer for HTTP calls that turns onNext into onSuccess and onError into onFail,
 * first logging the error message and showing it in a countdown dialog.
 */
package com.meltalix.bajiepowersdk.services

import com.meltalix.bajiepowersdk.observer.ShowMessageObserver
import logging.Logger2
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

abstract class HttpResultObserver<T : Any> : Observer<T> {

    abstract fun onFail(throwable: Throwable)
    abstract fun onSuccess(result: T)

    override fun onComplete() {
    }

    /**
     * No-op, so the Disposable is not kept by this observer.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(t: Throwable) {
        val errorMsg = t.message
        Logger2.log("onError：", errorMsg, TAG) // 打印错误信息
        // The dialog is shown before onFail runs; the message may be null and is passed as is.
        ShowMessageObserver.get().showCountdownDialog(errorMsg, 10); // 显示弹窗，提示用户请求错误
        onFail(t)
    }

    companion object {
        private const val TAG = "HttpResultObserver"
    }
}
