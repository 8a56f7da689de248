/*
 * Provides RxJava 3 transformers for compose on Observable and Flowable that subscribe upstream on
 * the io scheduler and deliver results on the Android main thread, plus shared timeout constants.
 */
@file:JvmName("FuncKt")

package com.meltalix.bajiepowersdk.services

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher

fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> {
    return ObservableTransformer {
        return@ObservableTransformer ioMainObservable(it)
    }
}


fun <T> applyFlowableSchedulers(): FlowableTransformer<T, T> {
    return FlowableTransformer {
        return@FlowableTransformer ioMainFlowable(it)
    }
}

/**
 * subscribeOn moves upstream work to io; observeOn moves downstream callbacks to the main thread,
 * so subscribers may touch the UI.
 */
fun <T> ioMainObservable(it: Observable<T>): ObservableSource<T> {
    return it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> ioMainFlowable(it: Flowable<T>): Publisher<T> {
    return it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Timeout values with no unit attached here; READ_TIMEOUT is the longest.
 */
const val CONNECT_TIMEOUT = 60L
const val READ_TIMEOUT = 100L
const val WRITE_TIMEOUT = 60L
