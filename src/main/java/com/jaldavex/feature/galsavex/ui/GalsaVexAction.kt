/*
 * Declares the closed set of actions in this ui package as a sealed interface, where cases with no
 * payload are data objects and cases carrying values are data classes. Kotlin requires direct
 * implementations of a sealed interface to share its module and package. That lets the sibling
 * KeyboardClicked and SuggestedStakeClicked files join the set, and lets a `when` over an action
 * be exhaustive.
 */
package com.jaldavex.feature.galsavex.ui

import betting4.BetCreationMode
import app.pelsatro.ZalnoVikState
import app.pelsatro.TabKind
import betting.error.BetError
import app.betting.model2.InteractionType
import androidx.compose.ui.unit.IntOffset
import app.betting.model.BetRequestBase
import app.bets.placement.BetPlacementListener

sealed interface GalsaVexAction {
    data class LockUi(val lock: Boolean) : GalsaVexAction
    data class HideGalsaVex(val selectionsToRemove: List<String>) : GalsaVexAction
    /**
     * Data objects have one instance with generated equality, so repeated dispatches of such a
     * case compare equal.
     */
    data object HideDialog : GalsaVexAction
    data object Collapsed : GalsaVexAction
    data class OddsLocation(val position: IntOffset) : GalsaVexAction
    data object Expanded : GalsaVexAction
    data object DissmisTaxModal : GalsaVexAction

    data class TabClick(val tab: TabKind) : GalsaVexAction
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
     * Data class equality and hashing include the listener, so identical re-offer data paired with
     * different listener objects compare unequal unless the listener overrides equals.
     */
    data class DisplayReOffer(val reOfferData: BetRequestBase.ReOfferBetRequest, val reOfferListener: BetPlacementListener) :
        GalsaVexAction

    /**
     * errorCode is nullable, so a confirmation can arrive carrying no BetError at all.
     */
    data class ErrorConfirmed(val errorCode: BetError?) : GalsaVexAction

    data object RefreshBalance : GalsaVexAction

    data object ValidateBalanceErrorModal : GalsaVexAction

    data object ReOfferRefused : GalsaVexAction

    data object ReOfferAccepted : GalsaVexAction

    data object ShareRecap : GalsaVexAction

    data object ShareMySelections : GalsaVexAction

    data object ResetOpenGalsaVex : GalsaVexAction

    data class Open(val openType: InteractionType, val tabSelected: TabKind) : GalsaVexAction
    data class Close(val openType: InteractionType, val tabSelected: TabKind) : GalsaVexAction
    data class AttachKeyboard(val betType: String) : GalsaVexAction
    /**
     * Entries in stakes may be null, so consumers must handle a missing value at any position.
     */
    data class SaveStakes(val stakes: List<String?>, val betType: String) : GalsaVexAction
    data class AcceptSuggestedBet(val selectionId: String) : GalsaVexAction
}
