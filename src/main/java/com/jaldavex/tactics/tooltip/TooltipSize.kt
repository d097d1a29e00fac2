/*
 * Defines the two tooltip sizes, each setting how many text lines show.
 */
package com.jaldavex.tactics.tooltip

sealed interface TooltipSize {

    val slotCount: Int

    data object Small : TooltipSize {
        override val slotCount: Int = 1
    }

    data object Large : TooltipSize {
        override val slotCount: Int = 3
    }
}
