package com.jaldavex.tactics.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.IconSize
import app.text.style.Spacing
import app.text.style.TextStyles

/** Sizes of a text button: label style, paddings and icon size, from the largest to the smallest. */
enum class ButtonSize(
    private val text: TextStyle,
    private val countdownText: TextStyle,
    private val verticalPadding: Dp,
    private val horizontalPaddingValue: Dp,
    private val icon: Dp,
) {
    LARGE(TextStyles.textStyle16BbCached, TextStyles.textStyle16EbCached, Spacing.Small.value, Spacing.Medium.value, IconSize.Medium.value),
    MEDIUM(TextStyles.textStyle14BbCached, TextStyles.textStyle14EbCached, Spacing.Xsmall.value, Spacing.Small.value, IconSize.Small.value),
    SMALL(TextStyles.textStyle12BbCached, TextStyles.textStyle12EbCached, Spacing.Xxsmall.value, Spacing.Xsmall.value, IconSize.Small.value),
    XSMALL(TextStyles.textStyle10BbCached, TextStyles.textStyle10EbCached, Spacing.Xxxsmall.value, Spacing.Xxsmall.value, IconSize.Xsmall.value);

    fun textStyle(): TextStyle = text

    fun countdownTextStyle(): TextStyle = countdownText

    /** Padding around the label; without [horizontal], the sides get none. */
    fun horizontalPadding(horizontal: Boolean): PaddingValues =
        PaddingValues(horizontal = if (horizontal) horizontalPaddingValue else 0.dp, vertical = verticalPadding)

    fun iconSpec(): ButtonSize = this

    fun iconSize(): Dp = icon
}

/** Another name of the text button sizes. */
typealias ButtonSize2 = ButtonSize
