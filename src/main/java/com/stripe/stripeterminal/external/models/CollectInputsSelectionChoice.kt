package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * A choice to collect on the customer facing display.
 */
@InternalApi
data class CollectInputsSelectionChoice private constructor(
    val style: CollectInputsSelectionChoiceStyle,

    /**
     * The value of this choice.
     */
    val value: String
) {
    /**
     * Style and value have no defaults; with the constructor private, this builder is the only way
     * to create a choice.
     */
    class Builder(private var style: CollectInputsSelectionChoiceStyle, private var value: String) {
        fun getStyle() = style
        fun getValue() = value

        fun setStyle(style: CollectInputsSelectionChoiceStyle) = apply { this.style = style }
        fun setValue(value: String) = apply { this.value = value }

        fun build() = CollectInputsSelectionChoice(style, value)
    }
}
