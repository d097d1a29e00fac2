/*
 * Turns a ladder status and the player's level into the lobby animation state. Ready-to-claim and
 * started ladders try to build a reward state. Every other status falls back to a default that
 * shows only the island. Level and reward type are sent as floats, and the level is shifted down
 * by one.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import betting2.TextResource
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.model.claimable.amount
import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import zennoza.R
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import javax.inject.Inject
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

class ZennozaLobbyViewStateMapper @Inject constructor(
    private val currencyFormatter: CurrencyFormatter,
    private val getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
) {
    fun map(
        zennozaDetails: LadderStatus,
        level: Int,
    ): ZennozaLobbyRiveViewState {
        // The reward state is tried only for ReadyToClaim and Started; the other five statuses
        // always use the default.
        return when (zennozaDetails) {
            is LadderStatus.LadderReadyToClaim,
            is LadderStatus.LadderStarted,
                -> buildRewardState(zennozaDetails, level)
            is LadderStatus.LadderProcessing,
            is LadderStatus.LadderFinished,
            is LadderStatus.LadderNone,
            is LadderStatus.LadderOptedOut,
            is LadderStatus.LadderExpired,
                -> defaultState(level)
        }
    }

    /**
     * Two lookups each fall back to the default: no current step, or no ladder level equal to the
     * player's level.
     */
    private fun buildRewardState(
        zennozaDetails: LadderStatus,
        level: Int
    ): ZennozaLobbyRiveViewState {
        val mission = getOngoingZennozaChildMissionUseCase.getCurrentStep(zennozaDetails)
            ?: return defaultState(level)
        // The match needs exact equality, so level 4 against ladder levels 1 to 3 gives the
        // default state.
        val zennozaLevel =
            zennozaDetails.levels.find { it.level == level } ?: return defaultState(level)
        // Because find matched above, levels is not empty, so maxOf cannot throw. rewardType is 1f
        // for a Game claimable and 0f otherwise. Level 3 gives playerLevel 2f. With levels 1 to 5,
        // a step at level 5 that is Finished or Expired hides the reward, while a Started step at
        // level 5 still shows it.
        return ZennozaLobbyRiveViewState(
            rewardTopText = if (zennozaLevel.claimable is Claimable.Game) {
                TextResource.SingularText(R.string.zennoza_claimable_description_game)
            } else {
                // Non-game claimables get empty top text.
                TextResource.RawText()
            },
            rewardAmount = currencyFormatter.format(
                CurrencyFormatStyle.AUTO,
                zennozaLevel.claimable.amount
            ),
            rewardType = when (zennozaLevel.claimable) {
                is Claimable.Dradalor -> 0f
                is Claimable.Game -> 1f
                else -> 0f
            },
            playerLevel = zennozaLevel.level.toFloat() - 1,
            displayReward = !(mission.level >= zennozaDetails.levels.maxOf { it.level } && (mission is ZennozaMission.Expired || mission is ZennozaMission.Finished)),
            displayIsland = true,
        )
    }

    /**
     * Empty text, empty amount, reward type 0f and a hidden reward; only the island and the
     * shifted level are set.
     */
    private fun defaultState(level: Int): ZennozaLobbyRiveViewState {
        return ZennozaLobbyRiveViewState(
            playerLevel = level.toFloat() - 1,
            displayIsland = true,
        )
    }
}
