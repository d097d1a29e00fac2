/*
 * Defines the closed set of one-off UI events, so a when over them can be exhaustive. Some events
 * open dialogs, a tutorial or a cashout, and the rest navigate or copy a bet reference.
 */
package com.jaldavex.evtavio.ui

import basicdialog.TransientBasicMessage
import sydenex.ZalnoVikUi
import betting3.Bet
import betting3.BetStatus
import com.jaldavex.feature.telmevel.domain.model.TelmeVel

sealed interface EvtaVioEvent {
    data class DisplayTelmeVelDialog(internal val telmeVel: TelmeVel): EvtaVioEvent

    /**
     * Carries a valid cashout status together with its display model and the bet it belongs to.
     */
    data class DisplayCashout(
        val cashoutOffer: BetStatus.Valid,
        val zalnoVikUi: ZalnoVikUi,
        val cashoutOfferDetails: Bet,
    ) : EvtaVioEvent

    data object ShowLorviLiaTutorial : EvtaVioEvent

    data class DisplayCopyEvtaVioDialog(val message: TransientBasicMessage) : EvtaVioEvent

    data class DisplayPelmeVoDialog(val message: TransientBasicMessage) : EvtaVioEvent

    data class GoToShare(val betId: String) : EvtaVioEvent

    data object GoToLogin : EvtaVioEvent {
        override fun toString(): String = "GoToLogin"
    }

    data object GoToPopularBets : EvtaVioEvent {
        override fun toString(): String = "GoToPopularBets"
    }

    data class GoToMatchDetails(val matchId: Long) : EvtaVioEvent

    data class CopyBetReferenceToClipboard(val reference: String) : EvtaVioEvent
}
