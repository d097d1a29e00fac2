package com.jaldavex.feature.myteam.ui

import jalvedor.model.MarketSelection
import jalvedor.model.TicketStatus

/** A team-goals selection as the picker shows it: its name, and its odds in the badge. */
class MyTeamSelectionEntry(private val selection: MarketSelection) : MyTeamEntry() {
    override fun getSelectionId(): Long = selection.oddsSelectionId
    override fun getTitle(): String = selection.oddsSelectionName
    override fun getSubtitle(): String = "%.2f".format(selection.oddsValue)

    override fun equals(other: Any?): Boolean = other is MyTeamSelectionEntry && other.selection == selection
    override fun hashCode(): Int = selection.hashCode()
}

/** Open for betting: valid and not suspended. */
internal fun MarketSelection.isAvailable(): Boolean =
    status == TicketStatus.VALID && !oddsSelection.isSuspended
