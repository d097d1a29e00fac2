package com.jaldavex.androidsportmodule.domain.bets.allbets

import com.jaldavex.androidsportmodule.core.adapter.item.ListItem

/**
 * Data class holding the items of the all bets list
 *
 * @property events List of all bets items.
 * @property hasFilterChanged Whether the filter has changed.
 */
data class AllBetsData(
    val events: List<ListItem>,
    val hasFilterChanged: Boolean
)
