package com.jaldavex.compose.extensions

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

/** The offset's x and y as a PointF. */
fun Offset.toPointF(): PointF = PointF(x, y)
