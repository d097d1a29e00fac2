/*
 * Draws a circular back-to-top icon that fades in and out with the visible flag and calls onClick
 * when tapped. AnimatedVisibility sets the size of the whole button from a dimension resource. The
 * icon fills that box, paints a gray circle behind itself, and pads its artwork inward so the
 * glyph sits inside the circle.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.ComposeDimens
import com.jaldavex.compose.extensions.clickableWithInteractionSource
import icons.IconResources
import app.text.style.Spacing
import tokens.blueO04
import tokens.gray02

@Composable
internal fun BackToTopButton(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onClick: () -> Unit = {}
) {
    // When visible turns false, the fade-out plays before the icon leaves composition.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier.size(dimensionResource(ComposeDimens.dimenResId))
    ) {
        // Padding comes last in the chain, so the circle and the click area cover the whole box
        // and only the glyph shrinks. The remembered interaction source survives recomposition.
        Icon(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colors.gray02, CircleShape)
                .clickableWithInteractionSource(remember { MutableInteractionSource() }, onClick)
                .padding(Spacing.Xsmall.dp),
            painter = painterResource(IconResources.BackToTop),
            contentDescription = null,
            tint = MaterialTheme.colors.blueO04
        )
    }
}
