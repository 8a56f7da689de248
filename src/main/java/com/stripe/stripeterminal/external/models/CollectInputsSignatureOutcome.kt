package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * The outcome of a [CollectInputsSignatureInput].
 */
@InternalApi
data class CollectInputsSignatureOutcome(
    val required: Boolean,
    val customText: CollectInputsCustomText,

    /**
     * True if the input was skipped.
     */
    val skipped: Boolean,

    /**
     * The image of the signature in SVG format.
     */
    val signatureSvg: String?
) : CollectInputsOutcome
