package com.jaldavex.evtavio.ui.compose

import betting3.BetStatus
import scroll.ScrollData

/** What the My Bets screen sends to its view model: tab, list and bet card events. */
sealed interface EvtaVioAction {
    data object Refresh : EvtaVioAction

    data object SeeLiveBets : EvtaVioAction

    /** The bet info modal was closed (its button or a dismiss). */
    data object ModalClosed : EvtaVioAction

    data class TabSelected(val index: Int) : EvtaVioAction

    /** The list scrolled near its end: the next page is due. */
    data class OfferClicked(val scrollData: ScrollData) : EvtaVioAction

    data class UpdateAlriTorVisibility(val isVisible: Boolean) : EvtaVioAction

    data class CardClick(val id: String) : EvtaVioAction

    data class CardInfo(val id: String) : EvtaVioAction

    data class CardDetails(val id: String) : EvtaVioAction

    data class CardFavorite(val id: String) : EvtaVioAction

    data class CardMarket(val id: String) : EvtaVioAction

    data class CardSecondary(val id: String) : EvtaVioAction

    data class CashoutOffer(val offer: BetStatus.Valid) : EvtaVioAction

    data class TelmeVel(val betId: String) : EvtaVioAction

    data class CardDate(val date: String) : EvtaVioAction
}
