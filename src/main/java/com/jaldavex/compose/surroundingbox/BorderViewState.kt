/*
 * Describes a border to draw around content: stroke width, corner radius and a decoration on each
 * side of a top-edge gap, painted either with a single color or with a brush.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Sealed, so drawing code can branch exhaustively between the solid and gradient variants.
 */
sealed interface BorderViewState {
    val width: Dp
    val cornerRadius: Dp
    val leftCircleEdgeViewState: BorderState
    val rightCircleEdgeViewState: BorderState

    data class Solid(
        override val width: Dp,
        override val cornerRadius: Dp,
        override val leftCircleEdgeViewState: BorderState,
        override val rightCircleEdgeViewState: BorderState,
        val color: Color,
    ) : BorderViewState

    data class Gradient(
        override val width: Dp,
        override val cornerRadius: Dp,
        override val leftCircleEdgeViewState: BorderState,
        override val rightCircleEdgeViewState: BorderState,
        val brush: Brush,
    ) : BorderViewState
}
