/*
 * An Observable extension that composes the stream with the transformer returned by
 * applyObservableSchedulers.
 */
package app.rx

import com.meltalix.bajiepowersdk.services.applyObservableSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Applies the SDK's observable schedulers.
 */
fun <T> Observable<T>.applySchedulers(schedulers: String = ""): Observable<T> {

    // compose applies the transformer once, when the chain is built, and returns the resulting
    // Observable.
    return compose(applyObservableSchedulers())
}
