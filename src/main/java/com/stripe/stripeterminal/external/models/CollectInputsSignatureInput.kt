package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * An input stating the customer should provide a signature on the customer facing display.
 */
@InternalApi
data class CollectInputsSignatureInput private constructor(
    /**
     * True if this input must be interacted with.
     */
    override val required: Boolean,

    /**
     * The customizable text for the signature request screen.
     */
    override val customText: CollectInputsCustomText
) : CollectInputsInput {
    /**
     * Only customText is needed up front; the private constructor makes this builder the sole way
     * to create a signature input.
     */
    class Builder(private var customText: CollectInputsCustomText) {
        /**
         * Defaults to false, so the input is optional unless setRequired(true) is called.
         */
        private var required: Boolean = false

        fun getRequired() = required
        fun getCustomText() = customText

        fun setRequired(required: Boolean) = apply { this.required = required }
        fun setCustomText(customText: CollectInputsCustomText) = apply { this.customText = customText }

        fun build() = CollectInputsSignatureInput(
            required,
            customText
        )
    }
}
