package com.jaldavex.tactics.inputfields

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.text.style.Spacing
import app.text.style.TextStyles

/** Text size and paddings of an input field. */
enum class InputFieldSize {
    LARGE,
    SMALL;

    fun textStyle(): TextStyle = when (this) {
        LARGE -> TextStyles.textStyle16EbCached
        SMALL -> TextStyles.textStyle14EbCached
    }

    /** Padding above and below the text of a one-line field. */
    fun verticalPadding(): Dp = when (this) {
        LARGE -> Spacing.Small.value
        SMALL -> Spacing.Xsmall.value
    }

    /** A two-line field keeps room above the text for its floating label. */
    fun topPadding(lines: InputFieldLines): Dp = when (lines) {
        InputFieldLines.ONE_LINE -> verticalPadding()
        InputFieldLines.TWO_LINE -> verticalPadding() + Spacing.Xxsmall.value
    }

    fun bottomPadding(lines: InputFieldLines): Dp = verticalPadding()
}
