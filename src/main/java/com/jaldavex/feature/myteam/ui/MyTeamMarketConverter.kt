package com.jaldavex.feature.myteam.ui

import jalvedor.model.MarketSelection
import jalvedor.model.TicketStatus

/**
 * The view model's market converter: narrows a team-goals selection to the picked players. A
 * selection whose trio does not hold every picked player is hidden (INVISIBLE, so no longer
 * available); one that does, or one with no trio, stays as it is.
 */
fun MyTeamEmpty.convert(selection: MarketSelection, playerIds: List<Long>): MarketSelection =
    if (selection.playerIds?.containsAll(playerIds) != false) selection else selection.copy(status = TicketStatus.INVISIBLE)
