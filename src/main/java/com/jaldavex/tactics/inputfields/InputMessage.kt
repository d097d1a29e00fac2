/*
 * Renders a non-clickable message row made of an icon followed by a text, both drawn in a single
 * color. The icon depends only on the StepIndicatorState, while the color depends on both the
 * InputFieldStyle and the StepIndicatorState, so the same state can look different under DEF and
 * ALT. Both choices are exhaustive `when` expressions over enums, so adding an enum constant makes
 * these branches fail to compile until it is handled.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import icons.IconResources

/**
 * Input Field Message component (non clickable).
 *
 * Example of use:
 * ```
 * InputMessageViewState(
 *     text = "Some helpful indication",
 *     version = InputFieldStyle.DEF,
 *     style = StepIndicatorState.POSITIVE,
 * )
 * ```
 */
@Composable
fun InputMessage(
    modifier: Modifier = Modifier,
    inputMessageViewState: InputMessageViewState
) {

    // POSITIVE, STEP_ON and STEP_OFF share the positive icon and differ only in the color chosen
    // below.
    val iconRes = when(inputMessageViewState.style) {
        StepIndicatorState.POSITIVE,
        StepIndicatorState.STEP_ON,
        StepIndicatorState.STEP_OFF -> IconResources.positiveIcon

        StepIndicatorState.ERROR -> IconResources.errorIcon
        StepIndicatorState.NEUTRAL -> IconResources.neutralIcon
        StepIndicatorState.WARNING -> IconResources.warningIcon
    }

    // Example: NEUTRAL under DEF takes the helper color, but under ALT it takes the same alt color
    // as ERROR or WARNING; under ALT only STEP_OFF gets a color of its own.
    val color = when(inputMessageViewState.version) {
        InputFieldStyle.DEF -> {
            when(inputMessageViewState.style) {
                StepIndicatorState.POSITIVE, StepIndicatorState.STEP_ON -> ColorTokens.typographyColorDefaultRevert111(MaterialTheme.colors)
                StepIndicatorState.NEUTRAL, StepIndicatorState.STEP_OFF -> ColorTokens.typographyColorHelperRevert176(MaterialTheme.colors)
                StepIndicatorState.ERROR -> ColorTokens.typographyColorErrorRevert102(MaterialTheme.colors)
                StepIndicatorState.WARNING -> ColorTokens.typographyWheelsDefaultRevert186(MaterialTheme.colors)
            }
        }
        InputFieldStyle.ALT -> {
            when(inputMessageViewState.style) {
                StepIndicatorState.STEP_OFF -> ColorTokens.typographyColorTransparentRevert181(MaterialTheme.colors)
                StepIndicatorState.POSITIVE, StepIndicatorState.ERROR, StepIndicatorState.STEP_ON, StepIndicatorState.NEUTRAL, StepIndicatorState.WARNING -> {
                    ColorTokens.typographyColorAltRevert136(MaterialTheme.colors)
                }
            }
        }
    }

    // Spacing.Xsmall separates the icon from the text, and vertical centering keeps the icon
    // aligned with a single line of text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text take the same tint, so they always match for every version and
        // style pair.
        Icon(painter = painterResource(id = iconRes), contentDescription = "", tint = color)
        Text(text = inputMessageViewState.text, color = color, style = TextStyles.textStyle12EbCached())
    }
}
