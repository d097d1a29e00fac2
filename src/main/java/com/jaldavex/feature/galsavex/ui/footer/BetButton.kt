/*
 * Draws the full-width bet button. While loading, it shows a spinner and ignores taps. Otherwise
 * it shows a one-line label with inline icons that shrinks to fit. Its press state, read through a
 * shared interaction source, switches the background colour. When disabled, the whole button fades
 * to 40% opacity.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.toInlineTextContent
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.AutoResizeWidthText
import com.jaldavex.tactics.loader.Loader
import com.jaldavex.tactics.loader.LoaderSize
import com.jaldavex.tactics.loader.LoaderSpecs
import com.jaldavex.tactics.loader.LoaderType
import kotlinx.collections.immutable.toImmutableMap
import androidx.compose.ui.unit.sp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor136
import theme.themeColor139
import theme.themeColor159

@Composable
internal fun BetButton(
    betButtonViewState: BetButtonViewState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Remembered so the same source survives recomposition. It is handed to TextButton below, so
    // the button's press events are what isPressed observes.
    val interaction = remember { MutableInteractionSource() }
    // Recomposes the button whenever the press state flips, which swaps the background colour
    // below.
    val isPressed by interaction.collectIsPressedAsState()

    val isEnabled = betButtonViewState.enabled

    val color = if (isPressed) {
        MaterialTheme.colors.themeColor159
    } else {
        MaterialTheme.colors.themeColor139
    }

    // The disabled content colour is the unpressed background colour at 40% alpha. The alpha
    // modifier below fades a disabled button further, so the two multiply.
    val colors = ButtonDefaults.textButtonColors(
        backgroundColor = color,
        contentColor = MaterialTheme.colors.themeColor136,
        disabledContentColor = MaterialTheme.colors.themeColor139.copy(alpha = 0.4f),
    )

    // Enablement comes only from the view state, so the button stays enabled while loading. The
    // loading check inside the click lambda is what drops those taps.
    TextButton(
        onClick = { if (!betButtonViewState.loading) onClick() },
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .alpha(alpha = if (isEnabled) 1.0f else 0.4f)
            .withTestTag("GalsaVexBetButton"),
        enabled = isEnabled,
        interactionSource = interaction,
        elevation = null,
        shape = RoundedCornerShape(Radius.Medium.value),
        border = null,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = Spacing.Large.value,
            vertical = Spacing.Small.value
        )
    ) {
        if (betButtonViewState.loading) {
            Loader(
                loaderSpecs = LoaderSpecs(
                    type = LoaderType.PRIMARY_SOLID_ALT,
                    size = LoaderSize.Large,
                )
            )
        } else {
            // The annotated text and the inline content map below are both built from the
            // label's embedded images, so their icons stay paired.
            val label = betButtonViewState.text
            // appendStyledText receives the embedded images, and the inlineContent map below is
            // built from the same images. This keeps each placeholder in the text matched to an
            // entry in that map.
            val text = buildAnnotatedString {
                appendStyledText(
                    text = label.text,
                    uiStyles = label.uiStyles,
                    embeddedImages = label.embeddedImages,
                )
            }
            // The first component of each embedded-image pair is ignored, and each image
            // contributes one entry through toInlineTextContent. If two images produce the same
            // key, the later one wins in associate.
            val inlineContent = label.embeddedImages
                .associate { (_, image) -> image.toInlineTextContent() }
                .toImmutableMap()
            // The label is forced onto one line and shrinks (down to MIN_LABEL_SIZE) to fit the
            // button's width.
            AutoResizeWidthText(
                text = text,
                minFontSize = MIN_LABEL_SIZE,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colors.themeColor136,
                maxLines = 1,
                inlineContent = inlineContent,
                textStyle = TextStyles.buttonTextStyle,
            )
        }
    }
}

// Smallest size the bet button's label shrinks to.
private val MIN_LABEL_SIZE = 10.sp
