package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.CancellationType
import io.reactivex.rxjava3.functions.Function

// Discards the cancellation type, mapping it to Unit.
internal object CancellationTypeConsumer: Function<CancellationType, Unit> {
    /**
     * Every cancellation type yields the same Unit, so subscribers learn only that one occurred.
     */
    override fun apply(it: CancellationType) = Unit
}
