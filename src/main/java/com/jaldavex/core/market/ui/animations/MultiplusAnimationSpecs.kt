/*
 * Holds the sizes and timings that MultiPlusAnimation reads; a null loopDuration makes it play
 * once, and a non-null value sets the pause between repeats.
 */
package com.jaldavex.core.market.ui.animations

import androidx.compose.ui.unit.Dp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class MultiplusAnimationSpecs(
    val animationWidth: Dp,
    val iconWidth: Dp,
    val backgroundAnimationDuration: Duration = 1.25.toDuration(DurationUnit.SECONDS),
    val iconAnimationDuration: Duration = 1.5.toDuration(DurationUnit.SECONDS),
    val loopDuration: Duration? = null,
)
