package com.jaldavex.mission.ui.mastermission

import android.graphics.PointF

/**
 * What the master mission screen sends to its view model.
 */
sealed interface MasterMissionAction {
    /** Pull to refresh. */
    data object Refresh : MasterMissionAction

    /** The retry banner shown after a failed load. */
    data object RetryClicked : MasterMissionAction

    /** The claim animation has reached the header balance. */
    data object AnimationEnded : MasterMissionAction

    data object ErrorDismissed : MasterMissionAction

    /** The main button (opt in or claim), with its position on screen. */
    data class GeneralCtaClicked(val point: PointF) : MasterMissionAction

    /** A child mission's card. */
    data class CardsTapped(val missionId: String) : MasterMissionAction

    /** A card's rules. */
    data class DetailsTapped(val missionId: String) : MasterMissionAction

    /** A child card's pending-bets footnote. */
    data class FootnoteTapped(val missionId: String) : MasterMissionAction
}
