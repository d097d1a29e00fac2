/*
 * Counts a value up from zero to amount whenever amount changes: a factor snaps to 0, animates to
 * 1 with animationSpec, and content gets factor times amount.
 */
package com.jaldavex.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

@Composable
fun AmountAnimation(
    amount: Double,
    animationSpec: AnimationSpec<Float>,
    content: @Composable (animationAmount: Double) -> Unit,
) {
    // Keyed on amount, so each new amount starts from a fresh target of 0f, which the snap spec
    // below applies at once.
    val animationStateFlow = remember(amount) { mutableFloatStateOf(0f) }
    val factorAnimationState = animateFloatAsState(
        targetValue = animationStateFlow.floatValue,
        animationSpec = if (animationStateFlow.floatValue == 0f)
            snap() else animationSpec,
        label = "currency text, time factor animation"
    )
    LaunchedEffect(key1 = amount) { animationStateFlow.floatValue = 1f }
    // For example, amount 200.0 at factor 0.25 passes 50.0 to content.
    content((factorAnimationState.value * amount))
}
