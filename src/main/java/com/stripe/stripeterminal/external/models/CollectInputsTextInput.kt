package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * An input stating the customer should input text on the customer facing display.
 */
@InternalApi
data class CollectInputsTextInput private constructor(
    /**
     * True if this input must be interacted with.
     */
    override val required: Boolean,

    /**
     * The customizable text for the collection screen.
     */
    override val customText: CollectInputsCustomText
) : CollectInputsInput {
    /**
     * With the constructor private, this builder is the only way to create a text input;
     * customText is needed up front.
     */
    class Builder(private var customText: CollectInputsCustomText) {
        /**
         * Optional by default until setRequired(true) is called.
         */
        private var required: Boolean = false

        fun getRequired() = required
        fun getCustomText() = customText

        fun setRequired(required: Boolean) = apply { this.required = required }
        fun setCustomText(customText: CollectInputsCustomText) = apply { this.customText = customText }

        fun build() = CollectInputsTextInput(
            required,
            customText
        )
    }
}
