/*
 * Shows a tinted 64 dp icon that slides horizontally from -88 dp toward targetOffsetDp over 3
 * seconds and fades out during the first second, each time version changes to a positive value. An
 * Animatable in a coroutine keyed on version drives the offset, and the visible flag drives alpha
 * through animateFloatAsState.
 */
package com.jaldavex.feature.alritor.ui.components.multiplus

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.text.style.ColorTokens

@Composable
internal fun FadoutAnimatedIconComponent(
    version: Int,
    targetOffsetDp: Int
) {
    // A change to targetOffsetDp alone does not restart the effect below, which is keyed only on
    // version.
    val endOffsetValue = remember(targetOffsetDp) { targetOffsetDp.toFloat() }
    var visible by remember { mutableStateOf(false) }
    val offsetX = remember { Animatable(initialValue = -88f) }
    // While visible, alpha fades to 0 over 1000 ms. Its finish listener then clears visible, which
    // targets 1 with zero duration, so alpha returns to 1 at once.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 0f else 1f,
        animationSpec = tween(delayMillis = 0, durationMillis = if (visible) 1000 else 0),
        label = "multiplusIconAlpha",
        finishedListener = {
            visible = false
        }
    )
    // Reset the icon to its start position, then slide it to the end offset while it fades out
    LaunchedEffect(version) {
        visible = false
        animateOffsetAndComplete(offsetX, -88f)
        // Version 0 leaves the icon at -88 dp and fully opaque. For example, a targetOffsetDp of
        // 40 makes the icon slide 128 dp linearly in 3000 ms.
        if (version > 0) {
            visible = true
            offsetX.animateTo(endOffsetValue, tween(durationMillis = 3000, easing = LinearEasing))
        }
    }

    Box(modifier = Modifier.size(64.dp).offset(x = offsetX.value.dp), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = IconResources.multiplusIcon),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            alpha = alpha,
            colorFilter = ColorFilter.tint(ColorTokens.iconTint(MaterialTheme.colors))
        )
    }
}
