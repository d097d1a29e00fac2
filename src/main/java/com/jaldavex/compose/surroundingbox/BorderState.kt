/*
 * Represents a border as either hidden or visible with a radius and color.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

sealed interface BorderState {
    /**
     * Carries no data, so one shared instance stands for every hidden border.
     */
    object Hidden : BorderState
    data class Visible(val radius: Dp, val color: Color) : BorderState
}
