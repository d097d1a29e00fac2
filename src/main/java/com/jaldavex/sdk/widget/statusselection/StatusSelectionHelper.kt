package com.jaldavex.sdk.widget.statusselection

import androidx.annotation.DrawableRes
import com.jaldavex.sdk.R

/**
 * Sizing and icon choice for StatusSelectionView.
 */
internal object StatusSelectionHelper {

    /**
     * The size of one icon when iconCount icons share width with iconSpace between them, at most
     * iconSize. Zero or less when they cannot fit at all.
     */
    fun fitSize(iconCount: Int, width: Int, iconSize: Int, iconSpace: Int): Int =
        minOf(iconSize, (width - (iconCount - 1) * iconSpace) / iconCount)

    /**
     * Won, lost and pending each have their icon; a selection that is none of them is void. A
     * size of zero or less means the bordered item layout, which takes the same icons.
     */
    @DrawableRes
    fun iconResource(status: StatusItem, iconSize: Int): Int = when {
        status.isWon -> R.drawable.ic_selection_won
        status.isLost -> R.drawable.ic_selection_lost
        status.isPending -> R.drawable.ic_selection_pending
        else -> R.drawable.ic_selection_void
    }
}
