package com.stripe.stripeterminal.external.models

import com.stripe.stripeterminal.external.InternalApi

/**
 * The outcome of a [CollectInputsSelectionInput].
 */
@InternalApi
data class CollectInputsSelectionOutcome(
    val required: Boolean,
    val customText: CollectInputsCustomText,

    /**
     * True if the input was skipped.
     */
    val skipped: Boolean,

    /**
     * Copy of the choices set up for the customer to choose from.
     */
    val selectionChoices: List<CollectInputsSelectionChoice>,

    /**
     * The value of the [CollectInputsSelectionChoice] selected by the customer from the
     * [selectionChoices] list.
     */
    val selectedChoice: String?
) : CollectInputsOutcome
