/*
 * Draws a toggleable chip whose colors, border and opacity follow its selected, enabled, pressed
 * and hovered state. A single remembered interaction source feeds both the pressed and hovered
 * reads that pick the colors and the toggleable modifier that reports gestures. As a result, the
 * visuals track the same touches that flip the value. The chip holds no selection of its own: it
 * shows viewState.selected and passes the requested new value to onToggle.
 */
package com.jaldavex.tactics.chips

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.themes.defaultContentColor
import app.text.style.Radius
import tokens.Sizing
import app.text.style.Spacing
import app.text.style.TextStyles

@Composable
public fun Chip(
    viewState: ChipViewState,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    style: ChipStyle = ChipStyle.DEFAULT,
) {
    val selected = viewState.selected
    // Children read this through LocalContentColor, so the Text picks it up without an explicit
    // color.
    val contentColor = if (selected) style.contentSelectedColor else style.contentColor
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Remembered so that pressed and hovered state survive recomposition and are not reset on
        // every pass.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        val shape = RoundedCornerShape(Radius.Xlarge.dp)
        // Pressed takes priority over selected, and the combined case has its own color, so a
        // pressed selected chip uses backgroundSelectedPressedColor rather than
        // backgroundPressedColor.
        val backgroundColor = if (isPressed && selected) {
            style.backgroundSelectedPressedColor
        } else if (isPressed) {
            style.backgroundPressedColor
        } else if (selected) {
            style.backgroundSelectedColor
        } else {
            style.backgroundColor
        }
        // Clipping comes before the background so the fill follows the rounded shape. The 36 dp
        // minimum keeps small or empty chips tappable, and a disabled chip is drawn at 40%
        // opacity.
        val withBackground = modifier
            .clip(shape)
            .sizeIn(minWidth = 36.dp, minHeight = 36.dp)
            .alpha(if (viewState.enabled) 1.0f else 0.4f)
            .background(backgroundColor)
        // The border is only drawn while the chip is idle and unselected
        val withBorder = if (!isHovered && !isPressed && !selected) {
            withBackground.then(Modifier.border(1.dp, style.borderColor, shape))
        } else {
            withBackground
        }
        // Padding is applied after toggleable, so the whole padded area responds to taps.
        Row(
            modifier = withBorder
                .toggleable(
                    value = selected,
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = viewState.enabled,
                    role = Role.Checkbox,
                    onValueChange = onToggle,
                )
                .padding(Spacing.Xsmall.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val iconRes = viewState.iconRes
            // The icon and the text are each optional; with neither, the row is empty but still
            // held at 36 dp by sizeIn.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Sizing.Medium.dp),
                    colorFilter = if (viewState.shouldTintIcon) ColorFilter.tint(defaultContentColor()) else null,
                )
            }
            val text = viewState.text
            if (text != null) {
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.label,
                )
            }
        }
    }
}
