package com.jaldavex.tactics.sliders

import kotlinx.collections.immutable.ImmutableList
import kotlin.math.max

/**
 * @property values [ImmutableList] of [String] defining the values of the Slider.
 *                  For each element the value will be placed at the equivalent relative position of the slider.
 * @property selectedIndex Int defining the value selected by default
 * @property withHaptic Boolean to enable haptic feedback on step changes
 */
data class SliderViewState(
    val values: ImmutableList<String>,
    val selectedIndex: Int,
    val withHaptic: Boolean
) {
    /**
     * This throws NoSuchElementException when values is empty or entirely blank. The same applies
     * to firstNonBlankValue.
     */
    val lastNonBlankValue: String
        get() = values.last { it.isNotBlank() }

    val firstNonBlankValue: String
        get() = values.first { it.isNotBlank() }

    /**
     * Clamped at 0, so a size of 1 gives 0 rather than -1.
     */
    val penultimateIndex: Int
        get() = max(values.size - 2, 0)

    /**
     * One step per value. For example, 5 values give 0f..4f.
     */
    val valueRange: ClosedFloatingPointRange<Float>
        get() = 0f..(values.size - 1f)

    val hasMultipleValues: Boolean
        get() = this.values.size > 1
}
