package com.jaldavex.compose.text

import androidx.compose.ui.graphics.Color

/**
 * Styles for the mask
 */
sealed interface MaskTint {

    /**
     * Mask with same color as the active input
     */
    object NoTint : MaskTint

    /**
     * If used, the [color] is applied to the mask
     */
    data class ColorTint(val color: Color) : MaskTint
}
