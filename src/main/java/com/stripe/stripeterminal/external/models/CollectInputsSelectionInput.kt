package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * An input stating the customer should select something on the customer facing display.
 */
@InternalApi
data class CollectInputsSelectionInput private constructor(
    /**
     * True if this input must be interacted with.
     */
    override val required: Boolean,

    /**
     * The customizable text for the selection screen.
     */
    override val customText: CollectInputsCustomText,

    /**
     * The choices to present to the customer.
     */
    val choices: List<CollectInputsSelectionChoice>
) : CollectInputsInput {
    /**
     * Only customText is needed up front; required starts false and choices empty, so an input
     * built without setChoices offers no choices.
     */
    class Builder(private var customText: CollectInputsCustomText) {
        private var required: Boolean = false
        private var choices: List<CollectInputsSelectionChoice> = emptyList()

        fun getRequired() = required
        fun getCustomText() = customText
        fun getChoices() = choices

        fun setRequired(required: Boolean) = apply { this.required = required }
        fun setCustomText(customText: CollectInputsCustomText) = apply { this.customText = customText }
        fun setChoices(choices: List<CollectInputsSelectionChoice>) = apply { this.choices = choices }

        /**
         * build() checks nothing: an empty choice list or duplicate choice values pass through
         * unchanged.
         */
        fun build() = CollectInputsSelectionInput(
            required,
            customText,
            choices
        )
    }
}
