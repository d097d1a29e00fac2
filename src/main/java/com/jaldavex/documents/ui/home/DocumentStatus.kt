/*
 * Models a document's verification state as one of three cases, and each case fixes its own
 * defaults for date, reason visibility and highlighting. toTagViewState turns any case into a
 * large tag whose colour variant follows the case.
 */
package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.inputfields.InputFieldStyle
import com.jaldavex.tactics.inputfields.InputMessageViewState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState

sealed interface DocumentStatus {
    val id: String
    val statusText: String
    val verificationDate: String
    val displayReason: Boolean
    val reasonMessageViewState: InputMessageViewState
    val highlighted: Boolean

    /**
     * The when covers every sealed case, so a new case will not compile until it gets a variant;
     * for example, a Rejected status becomes a large NEGATIVE tag showing its statusText.
     */
    fun toTagViewState(): TagViewState {
        val text = statusText
        val size = TagSize.LARGE
        val variant = when (this) {
            is Approved -> TagVariant.POSITIVE
            is Pending -> TagVariant.NEUTRAL
            is Rejected -> TagVariant.NEGATIVE
        }
        return TagViewState(
            text = text,
            specs = TagSpecs(
                type = variant,
                size = size,
            ),
        )
    }

    data class Pending(
        override val id: String,
        override val statusText: String,
    ) : DocumentStatus {
        override val verificationDate: String = ""
        override val displayReason: Boolean = false
        /**
         * Pending never shows a reason, so an empty message fills the required field.
         */
        override val reasonMessageViewState: InputMessageViewState = InputMessageViewState("")
        override val highlighted: Boolean = true
    }

    data class Rejected(
        override val id: String = "",
        override val statusText: String,
        override val verificationDate: String = "",
        override val displayReason: Boolean = true,
        override val reasonMessageViewState: InputMessageViewState,
    ) : DocumentStatus {
        override val highlighted: Boolean = true

        /**
         * Builds the reason from plain text with DEF style and an ERROR indicator, while
         * displayReason keeps its default of true.
         */
        constructor(
            id: String,
            statusText: String,
            verificationDate: String,
            reasonMessage: String,
        ) : this(
            id = id,
            statusText = statusText,
            verificationDate = verificationDate,
            reasonMessageViewState = InputMessageViewState(
                reasonMessage,
                InputFieldStyle.DEF,
                StepIndicatorState.ERROR,
            ),
        )
    }

    data class Approved(
        override val id: String = "",
        override val statusText: String,
        override val verificationDate: String = "",
    ) : DocumentStatus {
        /**
         * Like Pending, Approved hides the reason and uses an empty message.
         */
        override val displayReason: Boolean = false
        override val reasonMessageViewState: InputMessageViewState = InputMessageViewState("")
        override val highlighted: Boolean = true
    }

}
