package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.emv.TransactionResult
import io.reactivex.rxjava3.functions.Function

// Discards the transaction result, mapping it to Unit.
internal object TransactionResultConsumer: Function<TransactionResult.Result, Unit> {
    /**
     * Every result yields the same Unit, so downstream cannot tell outcomes apart.
     */
    override fun apply(it: TransactionResult.Result) = Unit
}
