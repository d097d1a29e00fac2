package com.jaldavex.core.market.ui.markets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The key of one row of a market list: its [index] in the list, the sub-category section it
 * belongs to ([sectionId]) and the row's own [id]. A screen reads the section of the top row
 * from it while the list scrolls.
 */
@Parcelize
data class MarketListItemKey(
    val index: Int,
    val sectionId: String,
    val id: String,
) : Parcelable
