package com.jaldavex.tactics.inputfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.text.style.TextStyles

/**
 * Defines the specifications for a `TextArea`, including its type, size, state, and maximum character limit.
 *
 * Example of use:
 * ```kotlin
 * val specs = TextAreaSpecs(
 *     type = TextAreaType.DEF,
 *     size = TextAreaSize.LARGE,
 *     state = TextAreaState.DEFAULT,
 *     maxCharacters = 200
 * )
 * ```
 *
 * @property type The visual style of the text area.
 * @property size The size of the text area (small or large).
 * @property state The current state of the text area.
 * @property maxCharacters The maximum number of characters allowed. If null, no limit is applied.
 */
data class TextAreaSpecs(
    val type: TextAreaType = TextAreaType.DEF,
    val size: TextAreaSize = TextAreaSize.LARGE,
    val state: TextAreaState = TextAreaState.DEFAULT,
    val maxCharacters: Int? = null
) {
    /**
     * Rejects zero or negative limits at construction, so a non-null maxCharacters is always at
     * least 1; maxCharacters = 0 throws IllegalArgumentException.
     */
    init {
        require(maxCharacters == null || maxCharacters > 0) {
            "Maximum characters count needs to be strictly positive, if provided"
        }
    }

    /**
     * The line cap follows size: SMALL allows 2 lines, LARGE 4.
     */
    val maxLines: Int get() = when (size) {
        TextAreaSize.SMALL -> 2
        TextAreaSize.LARGE -> 4
    }

    /**
     * Both styles share one base style; text colour follows state, while placeholder colour
     * follows type.
     */
    val textStyle: TextStyle
        @Composable get() = TextStyles.textStyle14EbCached()
            .copy(color = state.textColor)

    val placeholderStyle: TextStyle
        @Composable get() = TextStyles.textStyle14EbCached()
            .copy(color = type.placeholderColor)
}
