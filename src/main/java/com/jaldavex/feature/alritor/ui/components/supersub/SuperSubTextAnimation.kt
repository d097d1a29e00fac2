/*
 * Slides an image across horizontally while a flag is set, using one remembered Animatable as its
 * x offset in dp. A keyed effect resets the offset to -400 through a helper and, when the flag is
 * on, animates it to 400. The Box reads the animated value on each frame to place the image.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.alritor.ui.AlriTorResources
import com.jaldavex.feature.alritor.ui.components.multiplus.animateOffsetAndComplete

// Slides the super sub image horizontally across when [launchAnimation] is true.
@Composable
fun SuperSubTextAnimation(
    launchAnimation: Boolean,
) {
    // Horizontal offset in dp, starting off to the left.
    val offsetX = remember { Animatable(initialValue = -400f) }

    // Keyed on launchAnimation, so each change of the flag cancels any running animation and
    // restarts this block from the reset step.
    LaunchedEffect(launchAnimation) {
        // Reset to the start offset first.
        animateOffsetAndComplete(offsetX, -400f)

        if (launchAnimation) {
            // Covers 800 dp, from -400 to 400, over 1400 ms.
            offsetX.animateTo(
                targetValue = 400f,
                animationSpec = tween(
                    durationMillis = 1400,
                    easing = SuperSubAnimationSpecs.INSTANCE.springSpec,
                ),
            )
        }
    }

    // Placed after the effect so the effect still runs when the flag is false; only the image is
    // left out of the composition.
    if (!launchAnimation) return

    Box(
        modifier = Modifier.offset(x = offsetX.value.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(
                AlriTorResources.iconRes,
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(64.dp),
        )
    }
}
