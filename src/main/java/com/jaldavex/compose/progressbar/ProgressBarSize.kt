/*
 * Closed set of three progress bar sizes; each object's toString returns its short name, such as
 * Large.
 */
package com.jaldavex.compose.progressbar

sealed interface ProgressBarSize {
    object LargeSize : ProgressBarSize {
        override fun toString(): String = "Large"
    }

    object MediumSize : ProgressBarSize {
        override fun toString(): String = "Medium"
    }

    object SmallSize : ProgressBarSize {
        override fun toString(): String = "Small"
    }
}
