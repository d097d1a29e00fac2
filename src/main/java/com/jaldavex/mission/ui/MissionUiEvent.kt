/*
 * Defines the one-off navigation, dialog and claim-animation events for the mission UI as a sealed
 * interface, so a when over MissionUiEvent can be exhaustive and adding a case makes each such
 * when handle it.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.toolbar.BalanceType

/**
 * The data object cases carry nothing and are singletons, while the data class cases compare by
 * their fields, so two events built with equal arguments are equal.
 */
sealed interface MissionUiEvent {
    data object NavigateToLogin : MissionUiEvent

    data object NavigateToDocuments : MissionUiEvent

    data class NavigateToGame(
        val url: String,
        val trackingIdentifier: String,
    ) : MissionUiEvent

    data class NavigateTo(
        val mission: Mission,
    ) : MissionUiEvent

    data class ShowGlobalTnc(
        val url: String,
    ) : MissionUiEvent

    data class NavigateToMasterMission(
        val missionId: String,
    ) : MissionUiEvent

    data class NavigateToLeaderboardRanking(
        val leaderboardId: String,
    ) : MissionUiEvent

    data class NavigateToInAppTicketing(
        val url: String,
    ) : MissionUiEvent

    data class NavigateToZenvazaChallenge(
        val zenvazaInputs: ZenvazaInputs,
    ) : MissionUiEvent

    /**
     * Carries what a claim animation needs: the tapped PointF on screen, the amount with its
     * BalanceType, and the animation resource to play.
     */
    data class AnimateClaim(
        val missionId: String,
        val clickPosition: PointF,
        val amount: Double,
        val balanceType: BalanceType,
        val animationResourceId: Int,
    ) : MissionUiEvent

    data object ShowRules : MissionUiEvent

    data object NavigateToOnboardingPopin : MissionUiEvent

    data class NavigateToMissionZennoza(
        val identifier: String,
        val userLevel: Int,
    ) : MissionUiEvent

    /**
     * Navigate to the Terms and Conditions of Mission Zennoza.
     *
     * @property url The URL of the terms & conditions
     */
    data class NavigateToMissionZennozaTnC(
        val url: String,
    ) : MissionUiEvent
}
