package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import kotlin.math.roundToInt

/**
 * A rounded square whose corner radius is [fraction] of half the shorter side (1 gives a circle,
 * 0.8 a square with strongly rounded corners).
 */
fun PercentCornerShape(fraction: Float): Shape = RoundedCornerShape(percent = (fraction * 50).roundToInt())
