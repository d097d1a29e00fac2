package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The Zennoza lobby's overlay animation values, for the screens drawn around the lobby (the Zennoza
 * header): the same 20 dp slide distance and 200 ms FastOutSlowIn fades as ZennozaLobbyComponent.
 */

/** How far the animated overlays slide; only used as a slide distance. */
fun getLobbySpacing(): Dp = 20.dp

/** The 200 ms appearing animation (fade or slide) of the lobby overlays. */
fun <T> getFadeInSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 200, easing = FastOutSlowInEasing)

/** The 200 ms disappearing animation (fade or slide) of the lobby overlays. */
fun <T> getFadeOutSpec(): FiniteAnimationSpec<T> = tween(durationMillis = 200, easing = FastOutSlowInEasing)
