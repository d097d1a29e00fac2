/*
 * Provides ready-made composable lambdas that draw lobby pieces from fixed values. timerComposable
 * passes a time value to timerComponent with the default timer type and bottom spacing.
 * contentComposable builds a complete ZennozaLobbyViewState and draws ZennozaLobbyContent with
 * no-op callbacks, so no emitted action reaches any handler.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.zennoza.ZennozaHeaderViewState
import app.text.style.Spacing
import betting2.Visibility
import challenge.ChallengeConditionsFontType
import challenge.ChallengeConditionsSpecs
import challenge.ChallengeConditionsViewState
import challenge.ChallengeDisplayMode
import com.jaldavex.compose.timer.timerComponent
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.tactics.timer.TimerType
import mission.child.ui.ChildMissionCardState

object ZennozaLobbyComposables {

    /**
     * The Long argument is passed unchanged as timerComponent's first parameter, with Space200 of
     * padding below.
     */
    val timerComposable: @Composable (Long) -> Unit = {
        timerComponent(
            it,
            TimerType.DEFAULT,
            Modifier.padding(bottom = Spacing.Space200.dp)
        )
    }

    /**
     * Each composition rebuilds the same state. The card's total timer is Visible(100L), its
     * progression bar has a maximum of 1, and stake and odds are already-formatted strings. Every
     * visibility flag in the view state keeps its default of false.
     */
    val contentComposable: @Composable () -> Unit = {
        val headerViewState = ZennozaHeaderViewState(displayLogo = true)

        val timer = 100L
        val visibilityTimerEnd = Visibility.Visible(timer)

        val specs = ChallengeConditionsSpecs(
            challengeDisplayMode = ChallengeDisplayMode.WITHOUT_SELECTION,
            challengeConditionsFontType = ChallengeConditionsFontType.ZENNOZA
        )

        val progressionBar = ChallengeProgressionBarViewState(maximumProgression = 1)

        val conditions = ChallengeConditionsViewState(
            minimumStake = "2 €",
            minimumOdds = "1,50",
            specs = specs
        )

        val childMissionCard = ChildMissionCardState.Content(
            totalTimerVisibility = visibilityTimerEnd,
            progressionBarViewState = progressionBar,
            challengeConditionsViewState = conditions
        )

        val viewState = ZennozaLobbyViewState(
            zennozaHeaderViewState = headerViewState,
            childMissionCardViewState = childMissionCard
        )

        ZennozaLobbyContent(
            viewState = viewState,
            onAction = {},
            onLadderItem = {}
        )
    }

}
