/*
 * Closed set of progress bar shapes, each object's toString giving its short name.
 */
package com.jaldavex.compose.progressbar

sealed interface ProgressBarShape {
    object RoundShape : ProgressBarShape {
        override fun toString(): String = "Round"
    }

    object SquareShape : ProgressBarShape {
        override fun toString(): String = "Square"
    }
}
