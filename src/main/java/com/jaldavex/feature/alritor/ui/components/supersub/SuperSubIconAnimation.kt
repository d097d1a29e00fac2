/*
 * Moves an icon sideways across the banner while spinning it, using one Animatable as both the x
 * offset in dp and the rotation in degrees. Each change of launchAnimation restarts the effect.
 * Only a true value runs the forward move, and the icon is composed only while the flag is true.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.alritor.ui.components.multiplus.animateOffsetAndComplete
import icons.IconResources
import theme.themeColor155

@Composable
fun SuperSubIconAnimation(
    launchAnimation: Boolean
) {
    val startValueOffset = -80.0F
    val finalValueOffset = 400.0F

    // remember keeps the Animatable across recompositions, so its value carries over from the
    // previous run.
    val offset = remember { Animatable(startValueOffset) }

    LaunchedEffect(launchAnimation) {
        // Receives the Animatable and the start value on every key change, before the forward
        // move.
        animateOffsetAndComplete(offset, startValueOffset)
        if (launchAnimation) {
            // The move is linear, 480 units over 1200 ms, so 0.4 per ms: at 600 ms the value is
            // 160, which puts the icon 160 dp right and turns it -160 degrees. The banner starts
            // the icon at 850 ms, so this move ends at 2050 ms, when onComplete fires.
            offset.animateTo(
                finalValueOffset,
                animationSpec = tween(durationMillis = 1200, easing = LinearEasing)
            )
        }
    }

    if (launchAnimation) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .offset(offset.value.dp, (-20).dp)
                .rotate(-offset.value)
        ) {
            Icon(
                painter = painterResource(IconResources.superSubIcon),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = MaterialTheme.colors.themeColor155()
            )
        }
    }
}
