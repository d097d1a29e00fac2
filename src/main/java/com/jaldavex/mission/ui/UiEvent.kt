/*
 * Defines the closed set of events the mission UI emits: singleton objects for actions with no
 * payload, and data classes that carry a card identifier, a click position or rendering
 * timestamps. Because the interface is sealed, a when over UiEvent can cover every case without an
 * else branch, and adding a case makes such exhaustive whens stop compiling until the new case is
 * handled.
 */
package com.jaldavex.mission.ui

import android.graphics.PointF

internal sealed interface UiEvent {
    data object OnInAppTicketingBannerClick : UiEvent

    data class OnCardClick(val identifier: String) : UiEvent
    data class OnSmallCardClick(val identifier: String) : UiEvent
    /**
     * Unlike the other card clicks, this event carries the card's eligible-bet flag along with the
     * identifier.
     */
    data class OnZenvazaCardClick(val identifier: String, val hasAnyEligibleBet: Boolean) : UiEvent
    data class OnCardClicked(val identifier: String) : UiEvent
    data class OnProgressionAnimationFinish(val identifier: String) : UiEvent
    data class OnOptedOutToStartedAnimationFinish(val identifier: String) : UiEvent
    data class OnTimerFinished(val identifier: String) : UiEvent
    /**
     * PointF is mutable, so changing it after this event is created also changes this event's
     * equality and hash code.
     */
    data class OnRegularCtaClick(val identifier: String, val clickPosition: PointF) : UiEvent
    data class OnAccountActivationCtaClick(val identifier: String, val clickPosition: PointF) : UiEvent
    data class OnValnofenCtaClick(val identifier: String, val clickPosition: PointF) : UiEvent
    data class OnLeaderboardCtaClick(val identifier: String, val clickPosition: PointF) : UiEvent
    data class OnMasterCtaClick(val identifier: String, val clickPosition: PointF) : UiEvent
    data object OnClaimComplete : UiEvent
    data class OnRulesClick(val identifier: String) : UiEvent
    data object OnRefresh : UiEvent
    data object OnErrorMessageDismiss : UiEvent
    data object OnLoginClick : UiEvent
    data object OnMissionZennozaErrorDismissed : UiEvent
    data class OnMissionZennozaInfoClicked(val identifier: String) : UiEvent
    data object OnMissionZennozaInfoTnCClicked : UiEvent
    data object OnMissionZennozaInfoDismissed : UiEvent
    data object ShowGlobalTnc : UiEvent

    data class ScreenRendered(
        val startRenderingTimestamp: Long,
        val endRenderingTimestamp: Long,
    ) : UiEvent
}
