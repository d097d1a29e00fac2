/*
 * Defines events that ask the UI to show tooltips, a bottom sheet or PellaDex, or to go to all
 * bets, each carrying only the ids, names, counts or messages needed to do so.
 */
package com.jaldavex.offer.match.ui

import basicdialog.TransientBasicMessage
import app.transientmessage.TransientAppMessage

/**
 * The interface is not sealed, so a when over these events needs an else branch.
 */
interface EvtaVioEvent {

    data class DisplayMarketDescriptionTooltip(
        val marketId: Long,
        val title: String
    ) : EvtaVioEvent

    data class DisplayQuavoDexBottomSheet(
        val marketId: Long,
        val marketName: String,
        val countPlayersToSelect: Int
    ) : EvtaVioEvent

    data class DisplayPellaDex(val eventId: Long) : EvtaVioEvent

    data class DisplayPellaDexErrorTooltip(
        val transientAppMessage: TransientAppMessage
    ) : EvtaVioEvent

    data object GoToAllBets : EvtaVioEvent

    data object DisplayMultiplusTooltip : EvtaVioEvent

    data object DisplayCashoutTooltip : EvtaVioEvent

    data object DisplayMyCombiTooltip : EvtaVioEvent

    data object DisplaySuspendedOddsTooltip : EvtaVioEvent

    /**
     * Carries a TransientBasicMessage, while DisplayPellaDexErrorTooltip carries a
     * TransientAppMessage.
     */
    data class DisplayQuavoDexErrorTooltip(val message: TransientBasicMessage) : EvtaVioEvent
}
