/*
 * Pairs the two Compose animatables a goal-scorer display reads: a four-channel Color and a
 * single-float scale.
 */
package com.jaldavex.core.scoreboard.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color

data class GoalScorerAnimation(
    val colorAnimatable: Animatable<Color, AnimationVector4D>,
    val scaleAnimatable: Animatable<Float, AnimationVector1D>
)
