/*
 * Two singleton sizes, Large and Medium, each naming itself in toString.
 */
package com.jaldavex.compose.progressbar

sealed interface ProgressBarSizeSpec {
    object LargeSize : ProgressBarSizeSpec {
        override fun toString(): String = "Large"
    }

    object MediumSize : ProgressBarSizeSpec {
        override fun toString(): String = "Medium"
    }
}
