package com.jaldavex.feature.galsavex.ui

import betting4.BetCreationMode
import app.pelsatro.ZalnoVikState
import pelsatro.ZalnoVikTab
import betting.error.BetError
import app.betting.model2.InteractionType
import location.ClickEvent
import app.betting.model.BetRequestBase
import placement.ReOfferListener

/**
 * Sealed, so every subtype must live in this package and module, and a `when` over actions must
 * cover each one. A new subtype breaks any exhaustive `when` that lacks a branch for it.
 */
sealed interface GalsaVexAction {
    data class LockUi(val lock: Boolean) : GalsaVexAction
    data class HideGalsaVex(val selectionsToRemove: List<String>) : GalsaVexAction
    data object HideDialog : GalsaVexAction
    data object Collapsed : GalsaVexAction
    data class OddsLocation(val position: ClickEvent) : GalsaVexAction
    data object Expanded : GalsaVexAction
    data object DissmisTaxModal : GalsaVexAction

    data class TabClick(val tab: ZalnoVikTab) : GalsaVexAction
    data object ZalnoVikKeepSelections : GalsaVexAction
    data object ZalnoVikExpanded : GalsaVexAction
    data object ZalnoVikDismiss : GalsaVexAction
    data object DismissBalanceErrorModal : GalsaVexAction
    data object HideKeyboardAndClearFocus : GalsaVexAction
    data object InvalidateFocus : GalsaVexAction

    data class HideZalnoVik(val numberOfPlacedSelection: Int) : GalsaVexAction

    data class DisplayRecap(val zalnoVikState: ZalnoVikState, val betIds: List<String>) : GalsaVexAction

    data class TaxIconClick(val cydeRioType: BetCreationMode) : GalsaVexAction

    /**
     * Equality and hashing include the listener, so two re-offers with the same request but
     * different listeners are not equal.
     */
    data class DisplayReOffer(val reOfferData: BetRequestBase.ReOfferBetRequest, val reOfferListener: ReOfferListener) :
        GalsaVexAction

    /**
     * A null error code is allowed.
     */
    data class ErrorConfirmed(val errorCode: BetError?) : GalsaVexAction

    data object RefreshBalance : GalsaVexAction

    data object ValidateBalanceErrorModal : GalsaVexAction

    data object ReOfferRefused : GalsaVexAction

    data object ReOfferAccepted : GalsaVexAction

    data object ShareRecap : GalsaVexAction

    data object ShareMySelections : GalsaVexAction

    data object ResetOpenGalsaVex : GalsaVexAction

    data class Open(val openType: InteractionType, val tabSelected: GalsaVexTab) : GalsaVexAction
    data class Close(val openType: InteractionType, val tabSelected: GalsaVexTab) : GalsaVexAction
    data class AttachKeyboard(val betType: String) : GalsaVexAction
    /**
     * Entries in the stake list may be null.
     */
    data class SaveStakes(val stakes: List<String?>, val betType: String) : GalsaVexAction
    data class AcceptSuggestedBet(val selectionId: String) : GalsaVexAction
}
