package com.jaldavex.compose.text

import androidx.compose.ui.MotionDurationScale

/**
 * Motion duration scale that leaves animation durations unchanged.
 */
internal object IdentityDensity : MotionDurationScale {
    override val scaleFactor: Float = 1.0f
}
