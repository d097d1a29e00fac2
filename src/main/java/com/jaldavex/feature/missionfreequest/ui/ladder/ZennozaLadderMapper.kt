/*
 * Builds the ladder view state from a LadderStatus, picking a path by status: an empty state when
 * there is no ladder or the user opted out, a won-levels path, and a started path for every other
 * status. Each path sorts the levels highest first and asks the level step mapper for one step per
 * level. Each step's status is worked out from a single mission that a use case picks. When that
 * use case finds no mission, every level is drawn locked. Progress values come from
 * LadderProgressCalculator, and the reward icon value comes from ZennozaLadderIconRewardConverter,
 * which only the started path uses.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCase
import betting2.TextResource
import betting2.Visibility
import zennoza.ZennozaTextColor
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.closingDate
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderNone

class ZennozaLadderMapper(
    private val zennozaLadderIconRewardConverter: ZennozaLadderIconRewardConverter,
    private val zennozaLadderLevelStepConverter: ZennozaLadderLevelStepViewStateMapper,
    private val zennozaLadderProgressConverter: LadderProgressCalculator,
    private val getLastEndedZennozaChildMissionUseCase: GetHighestStepUseCase,
    private val getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
) {
    /**
     * LadderNone and LadderOptedOut both yield the all-default state, so no steps are shown; any
     * status other than these and LevelsWonState goes to mapStarted.
     */
    fun map(zennozaDetails: LadderStatus): ZennozaLadderViewState =
        when (zennozaDetails) {
            is LadderStatus.LadderNone -> ZennozaLadderViewState()
            is LadderStatus.LadderOptedOut -> ZennozaLadderViewState()
            is LadderStatus.LevelsWonState -> mapCompleted(zennozaDetails)
            else -> mapStarted(zennozaDetails)
        }

    private fun mapStarted(zennozaDetails: LadderStatus): ZennozaLadderViewState {
        // Without a current step there is no mission to rank the levels against, so every level is
        // drawn locked and only the end date is kept.
        val ongoingMission =
            getOngoingZennozaChildMissionUseCase.getCurrentStep(zennozaDetails) ?: return mapWithEndDate(zennozaDetails)
        // A timestamp of zero or below becomes null before it reaches Visibility.visibilityOf.
        val endDate =
            Visibility.visibilityOf(
                zennozaDetails.endTimestampInMs
                    .takeIf { it > 0L },
            )

        // Levels are sorted by number, highest first. Each level's number is compared against the
        // mission's level to pick its status.
        return ZennozaLadderViewState(
            steps =
                zennozaDetails.levels.sortedByDescending { it.level }
                    .map { zennozaLadderLevelStepConverter.mapToViewState(
                        zennozaLevel = it,
                        ladderStatus = ongoingMission.stepStatus(it.level, zennozaDetails.closingDate),
                        previousStartedLevelId = ongoingMission.level,
                        levelId = zennozaDetails.lastLevelSeenInLadder,
                        remainingTime = zennozaDetails.closingDate ?: 0L,
                    ) },
            progress =
                zennozaLadderProgressConverter.childProgress(
                    child = ongoingMission,
                    steps = zennozaDetails.levels.size,
                ),
            lastProgress =
                zennozaLadderProgressConverter.progressFromLevel(
                    levelsCount = zennozaDetails.levels.size,
                    level = zennozaDetails.lastLevelSeenInLadder,
                ),
            iconRewardState = zennozaLadderIconRewardConverter.rewardFor(zennozaDetails, ongoingMission),
            endDate = endDate,
            bottomText = TextResource.SingularText(ZennozaTextColor.ladderDefaultText),
        )
    }

    /**
     * Used when no highest step is found for a won ladder: every level is locked with the fixed
     * arguments 1, 1 and 0, and there is no end date, so progress and text keep their defaults.
     */
    private fun mapLocked(zennozaDetails: LadderStatus) =
        ZennozaLadderViewState(
            steps =
                zennozaDetails.levels.sortedByDescending { it.level }
                    .map { zennozaLadderLevelStepConverter.mapToViewState(it, LadderLevelStatus.LOCKED, 1, 1, 0) },
        )

    private fun mapWithEndDate(zennozaDetails: LadderStatus): ZennozaLadderViewState {
        val endDate =
            Visibility.visibilityOf(
                zennozaDetails.endTimestampInMs
                    .takeIf { it > 0L },
            )

        return ZennozaLadderViewState(
            steps =
                zennozaDetails.levels.sortedByDescending { it.level }
                    .map { zennozaLadderLevelStepConverter.mapToViewState(it, LadderLevelStatus.LOCKED, 1, 1, 0) },
            endDate = endDate,
        )
    }

    /**
     * Remaining time is 0, and neither an end date nor a reward icon value is set; the bottom text
     * depends on whether all levels are won.
     */
    private fun mapCompleted(levelsWon: LadderStatus.LevelsWonState): ZennozaLadderViewState {
        val lastMission = getLastEndedZennozaChildMissionUseCase.getHighestStep(levelsWon) ?: return mapLocked(levelsWon)
        return ZennozaLadderViewState(
            steps =
                levelsWon.levels.sortedByDescending { it.level }
                    .map {
                        zennozaLadderLevelStepConverter.mapToViewState(
                            zennozaLevel = it,
                            ladderStatus = lastMission.simpleStepStatus(it.level),
                            previousStartedLevelId = lastMission.level,
                            levelId = levelsWon.lastLevelSeenInLadder,
                            remainingTime = 0,
                        )
                    },
            progress = zennozaLadderProgressConverter.progressFromLevel(levelsWon.levels.size, lastMission.level),
            lastProgress =
                zennozaLadderProgressConverter.progressFromLevel(
                    levelsCount = levelsWon.levels.size,
                    level = levelsWon.lastLevelSeenInLadder,
                ),
            bottomText =
                TextResource.SingularText(
                    if (levelsWon.areAllLevelsWon) {
                        ZennozaTextColor.ladderAllLevelsWonText
                    } else {
                        ZennozaTextColor.ladderLevelsWonText
                    },
                ),
        )
    }

    /**
     * Gives a level's status relative to this mission's level. closingDate only decides between
     * PENDING and ONGOING, on the mission's own level for Expired and on the level above it for
     * Finished. For example, a Finished mission at level 2 gives WON for levels 1 and 2. Level 3
     * is PENDING when closingDate is 0 or more and ONGOING when it is null or negative. Levels
     * from 4 up are LOCKED.
     */
    private fun ZennozaMission.stepStatus(
        levelCriteria: Int,
        closingDate: Long?,
    ) = when (this) {
        is ZennozaMission.Expired -> {
            when {
                // This test runs before the others, so the mission's own level shows PENDING
                // instead of ONGOING when closingDate is non-null and not negative; levels below 1
                // fall through to LOCKED.
                closingDate != null && closingDate >= 0L && levelCriteria == level -> LadderLevelStatus.PENDING
                levelCriteria in 1 until level -> LadderLevelStatus.WON
                levelCriteria == level -> LadderLevelStatus.ONGOING
                else -> LadderLevelStatus.LOCKED
            }
        }

        is ZennozaMission.Finished -> {
            when {
                // This test runs first, so a finished mission counts its own level as won, and the
                // pending test only applies to the level just above it.
                levelCriteria <= level -> LadderLevelStatus.WON
                closingDate != null && closingDate >= 0L && levelCriteria == level + 1 -> LadderLevelStatus.PENDING
                levelCriteria == level + 1 -> LadderLevelStatus.ONGOING
                else -> LadderLevelStatus.LOCKED
            }
        }

        is ZennozaMission.None -> LadderLevelStatus.LOCKED
        is ZennozaMission.ReadyToClaim ->
            when {
                levelCriteria < level -> LadderLevelStatus.WON
                levelCriteria == level -> LadderLevelStatus.ONGOING
                else -> LadderLevelStatus.LOCKED
            }

        is ZennozaMission.Started ->
            when {
                levelCriteria < level -> LadderLevelStatus.WON
                levelCriteria == level -> LadderLevelStatus.ONGOING
                else -> LadderLevelStatus.LOCKED
            }

        is ZennozaMission.Processing ->
            when {
                // Unlike the other states, every level outside 1 until level is shown as ONGOING,
                // including the levels above the mission; with level 3, levels 1 and 2 are WON and
                // all the rest are ONGOING.
                levelCriteria in 1 until level -> LadderLevelStatus.WON
                else -> LadderLevelStatus.ONGOING
            }
    }

    /**
     * Used on the won path, where closingDate plays no part: an Expired mission wins only the
     * levels below its own, while a Finished one also wins its own level.
     */
    private fun ZennozaMission.simpleStepStatus(levelCriteria: Int) =
        when (this) {
            is ZennozaMission.Expired ->
                if (levelCriteria < level) {
                    LadderLevelStatus.WON
                } else {
                    LadderLevelStatus.LOCKED
                }

            is ZennozaMission.Finished ->
                if (levelCriteria <= level) {
                    LadderLevelStatus.WON
                } else {
                    LadderLevelStatus.LOCKED
                }

            // any other mission state is shown as locked
            else -> LadderLevelStatus.LOCKED
        }
}
