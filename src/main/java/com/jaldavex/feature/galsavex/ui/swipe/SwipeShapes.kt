package com.jaldavex.feature.galsavex.ui.swipe

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.text.style.Radius

/**
 * The swipe row's shapes and sizes in plain floats (dp), for the Java enums CornerShape and
 * SwipeWidth, which cannot call Compose's Dp-based functions.
 */
object SwipeShapes {
    /** A rounded rectangle; each corner's radius in dp, clockwise from the top start corner. */
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): Shape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)

    /** The design system's large corner radius, in dp. */
    @JvmStatic
    fun largeRadius(): Float = Radius.Large.value.value
}
