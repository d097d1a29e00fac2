/*
 * Draws a clickable icon button from an IconButtonViewState and reports taps through onClick. One
 * interaction source feeds both the click handling and the pressed flag, so the background can
 * react to presses while the built-in indication is turned off. The specs supply the corner
 * radius, padding, colors, drawable, icon size and loader size. The enabled, selected and loading
 * flags change the alpha, the background and whether clicks go through.
 */
package com.jaldavex.tactics.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun IconButton(
    viewState: IconButtonViewState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions so that clickable and the pressed state share one source; a
    // new source on each recomposition would lose press tracking.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Box(
        modifier =
        modifier
            .clip(RoundedCornerShape(viewState.specs.size.cornerRadius.value))
            .alpha(if (viewState.enabled) 1F else 0.4F)
            .background(
                color = when {
                    // Selected is checked first, so a selected button keeps its selected color
                    // even while it is held down.
                    viewState.selected -> viewState.specs.type.backgroundSelectedColor
                    pressed -> viewState.specs.type.backgroundPressedColor
                    else -> viewState.specs.type.backgroundColor
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = viewState.enabled,
                role = Role.Button,
                onClick = {
                    // Clicks are ignored while the loader is shown
                    if (!viewState.loading) {
                        onClick.invoke()
                    }
                }
            )
            .padding(viewState.specs.size.padding.value),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the icon stays in the layout but is fully transparent, so the box keeps
        // its size when the spinner takes its place.
        Image(
            modifier = Modifier
                .size(viewState.specs.size.iconSize.value)
                .alpha(if (!viewState.loading) 1F else 0F),
            painter = painterResource(id = viewState.specs.decoration),
            colorFilter = viewState.specs.type.contentColor?.let { ColorFilter.tint(it) },
            contentDescription = null
        )

        // Drawn after the image inside the centered box, so the spinner sits on top of the hidden
        // icon.
        if (viewState.loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(viewState.specs.size.loaderSize),
                color = viewState.specs.type.loadingColor,
                strokeWidth = 2.dp
            )
        }
    }
}
