/*
 * Turns a LadderStatus into the lobby's ZennozaLobbyViewState. The public map sends ended or
 * inactive ladders to buildLastEndedState and running ones to buildOngoingState. Each of those
 * falls back to a simpler state when its use case finds no mission. The mission card, progress bar
 * and stake conditions are built here by toMissionItem, toProgressBarState and toConditionsState.
 * Header, ladder, animation and conditions states come from the injected mappers. The class keeps
 * no mutable state, and besides its arguments its only outside input is the clock read through
 * systemWrapper.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import header.FreequestHeaderConverter
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.OddsFormatter
import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.platform.SystemWrapper
import betting2.TextResource
import betting2.Visibility
import challenge.ChallengeConditionsFontType
import challenge.ChallengeConditionsSpecsConverter
import challenge.ChallengeConditionsViewState
import com.jaldavex.core.challenge.domain.model.MissionConditions
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetHighestStepUseCase
import com.jaldavex.feature.missionfreequest.ui.ladder.ZennozaLadderMapper
import zennoza.ZennozaTextColor
import zennoza.conditions.ZennozaConditionsViewStateMapper
import mission.child.ui.ChildMissionCardState
import app.elveto.LadderStatus.LadderExpired
import app.elveto.LadderStatus.LadderFinished
import app.elveto.LadderStatus.LadderReadyToClaim
import app.elveto.LadderStatus.LadderProcessing
import app.elveto.LadderStatus.LadderOptedOut
import app.elveto.LadderStatus.LadderStarted
import app.elveto.LadderStatus.LadderNone

/**
 * ZennozaLobbyMapperFactory.newInstance passes its arguments to this constructor by position, so
 * the parameter order here and there must match.
 */
class ZennozaLobbyMapper(
    private val challengeConditionsSpecsConverter: ChallengeConditionsSpecsConverter,
    private val currencyFormatter: CurrencyFormatter,
    private val zennozaHeaderConverter: FreequestHeaderConverter,
    private val zennozaLadderConverter: ZennozaLadderMapper,
    private val zennozaLobbyRiveConverter: ZennozaLobbyViewStateMapper,
    private val getLastEndedZennozaChildMissionUseCase: GetHighestStepUseCase,
    private val getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
    private val zennozaConditionsConverter: ZennozaConditionsViewStateMapper,
    private val systemWrapper: SystemWrapper,
) {

    /**
     * A null conditions object gives a default ChallengeConditionsViewState. Otherwise stake and
     * odds are formatted once, and the same strings go into both the state and the specs
     * converter, so the two never disagree.
     */
    private fun toConditionsState(conditions: MissionConditions?): ChallengeConditionsViewState = when {
        conditions != null -> {
            // A missing minimum stake becomes an empty string through orEmpty rather than null,
            // and that empty string is still handed to the specs converter.
            val minimumStake = conditions.minStake?.let { amount ->
                currencyFormatter.format(CurrencyFormatStyle.AUTO, amount.toDouble())
            }.orEmpty()
            // Odds are formatted through the shared OddsFormatter, while the stake uses the
            // injected currencyFormatter with the AUTO style.
            val minimumOdds = conditions.minOdds?.let { odds ->
                OddsFormatter.formatOdds(odds.toDouble())
            }.orEmpty()
            // The font is replaced after conversion, so the specs always use the ZENNOZA font
            // whatever the converter set.
            ChallengeConditionsViewState(
                minimumStake = minimumStake,
                minimumOdds = minimumOdds,
                specs = challengeConditionsSpecsConverter.convert(
                    minimumStake = minimumStake,
                    minimumOdds = minimumOdds,
                    minimumSelections = conditions.minSelectionsCount,
                ).copy(challengeConditionsFontType = ChallengeConditionsFontType.ZENNOZA),
            )
        }
        else -> ChallengeConditionsViewState()
    }

    /**
     * Processing and Started show real progress, and their pending label appears only when pending
     * is above zero. For example, progress 2, pending 1 and quantity 5 show the label, while
     * pending 0 hides it. ReadyToClaim keeps the maximum but zeroes both progress values and
     * always shows the pending label. The other three cases get the default bar.
     */
    private fun toProgressBarState(mission: ZennozaMission): ChallengeProgressionBarViewState = when (mission) {
        is ZennozaMission.None,
        is ZennozaMission.Expired,
        is ZennozaMission.Finished,
        -> ChallengeProgressionBarViewState()

        is ZennozaMission.Processing -> ChallengeProgressionBarViewState(
            progression = mission.progress,
            pendingProgression = mission.pending,
            maximumProgression = mission.quantity,
            isPendingLabelVisible = mission.pending > 0,
        )

        is ZennozaMission.Started -> ChallengeProgressionBarViewState(
            progression = mission.progress,
            pendingProgression = mission.pending,
            maximumProgression = mission.quantity,
            isPendingLabelVisible = mission.pending > 0,
        )

        is ZennozaMission.ReadyToClaim -> ChallengeProgressionBarViewState(
            progression = 0,
            pendingProgression = 0,
            maximumProgression = mission.quantity,
            isPendingLabelVisible = true,
        )
    }

    /**
     * For None, Expired and Finished, isCurrent picks the texts: the top level shows the closed
     * texts and any lower level shows the upcoming ones. Running missions always build an OnGoing
     * card.
     */
    private fun toMissionItem(mission: ZennozaMission, isCurrent: Boolean) =
        when (mission) {
            is ZennozaMission.None, is ZennozaMission.Expired, is ZennozaMission.Finished -> {
                ChildMissionCardState.Accomplished(
                    topText = TextResource.SingularText(
                        when {
                            isCurrent -> ZennozaTextColor.closedLabel
                            else -> ZennozaTextColor.upcomingLabel
                        },
                    ),
                    bottomText = TextResource.SingularText(
                        when {
                            isCurrent -> ZennozaTextColor.closedDescription
                            else -> ZennozaTextColor.upcomingDescription
                        },
                    ),
                )
            }

            is ZennozaMission.Processing,
            is ZennozaMission.Started,
            is ZennozaMission.ReadyToClaim,
            -> {
                // The timer shows only while the end date is strictly in the future. With endDate
                // 1000 and a clock of 999 it is Visible(1000); at 1000 or later it is Gone.
                val endVisibility =
                    when {
                        mission.endDate > systemWrapper.currentTimeMillis() -> Visibility.Visible(mission.endDate)
                        else -> Visibility.Gone
                    }
                // Each running subtype is matched again inside so that the smart cast reaches its
                // conditions property.
                ChildMissionCardState.OnGoing(
                    challengeTitle = TextResource.SingularText(ZennozaTextColor.ongoingLabel),
                    challengeDescription = TextResource.RawText(mission.title),
                    timerEndTimestamp = endVisibility,
                    challengeProgressionBarViewState = toProgressBarState(mission),
                    challengeConditionsViewState = toConditionsState(
                        conditions = when (mission) {
                            is ZennozaMission.Processing -> mission.conditions
                            is ZennozaMission.Started -> mission.conditions
                            is ZennozaMission.ReadyToClaim -> mission.conditions
                            else -> null
                        },
                    ),
                )
            }
        }

    /**
     * This is used for LadderNone, LadderOptedOut, LadderExpired and LadderFinished. Here the card
     * always shows the closed texts, whichever level was found.
     */
    private fun buildLastEndedState(
        zennozaDetails: LadderStatus,
    ): ZennozaLobbyViewState {
        // A null highest step sends the lobby to buildEmptyState, which sets neither subtitle nor
        // animation state.
        val mission = getLastEndedZennozaChildMissionUseCase.getHighestStep(zennozaDetails)
        if (mission != null) {
            val level = mission.level

            val subTitle = TextResource.SingularText(
                ZennozaTextColor.levelSubtitle,
                formatArgs = listOf(level),
            )

            val headerState = zennozaHeaderConverter.convert(true)
            val imageUrl = zennozaDetails.logo
            val ladderState = zennozaLadderConverter.map(zennozaDetails)
            // The animation mapper gets the found mission's level, the same number the subtitle
            // shows.
            val rivState = zennozaLobbyRiveConverter.map(zennozaDetails, level = level)
            val childMissionCardViewState = ChildMissionCardState.Accomplished(
                topText = TextResource.SingularText(ZennozaTextColor.closedLabel),
                bottomText = TextResource.SingularText(ZennozaTextColor.closedDescription),
            )
            return ZennozaLobbyViewState(
                zennozaLogoUrl = imageUrl,
                zennozaSubTitle = subTitle,
                zennozaHeaderViewState = headerState,
                childMissionCardViewState = childMissionCardViewState,
                riveViewState = rivState,
                zennozaLadderViewState = ladderState,
            )
        } else {
            return buildEmptyState(zennozaDetails)
        }
    }

    /**
     * This is used for running ladders. The subtitle shows resolveStep's level: finished level 3
     * of max 5 shows 4, and finished level 5 of 5 stays at 5.
     */
    private fun buildOngoingState(
        zennozaDetails: LadderStatus,
    ): ZennozaLobbyViewState {
        // A null current step sends the lobby to buildFallbackState, which shows the upcoming card
        // texts.
        val ongoingChildMissionOrNone = getOngoingZennozaChildMissionUseCase.getCurrentStep(zennozaDetails)

        if (ongoingChildMissionOrNone != null) {
            // This must run before resolveStep, because the maximum caps the step after a finished
            // mission and also decides isCurrent below.
            val maxLevel = resolveMaxLevel(zennozaDetails)
            val level = resolveStep(ongoingChildMissionOrNone, maxLevel)
            val subTitle = TextResource.SingularText(
                ZennozaTextColor.levelSubtitle,
                formatArgs = listOf(level),
            )

            val headerState = zennozaHeaderConverter.convert(true)
            // isCurrent compares the mission's own level, not the resolved step, with the ladder's
            // highest level.
            val childMissionCardViewState = toMissionItem(
                mission = ongoingChildMissionOrNone,
                isCurrent = ongoingChildMissionOrNone.level == maxLevel,
            )
            // The animation and the subtitle share the resolved level, so they always show the
            // same step.
            val rive = zennozaLobbyRiveConverter.map(zennozaDetails, level = level)
            val ladder = zennozaLadderConverter.map(zennozaDetails)

            return ZennozaLobbyViewState(
                zennozaLogoUrl = zennozaDetails.logo,
                zennozaSubTitle = subTitle,
                zennozaHeaderViewState = headerState,
                childMissionCardViewState = childMissionCardViewState,
                riveViewState = rive,
                zennozaLadderViewState = ladder,
            )
        } else {
            return buildFallbackState(zennozaDetails)
        }
    }

    /**
     * It keeps the full state's header, logo and ladder, but leaves subtitle and riveViewState at
     * ZennozaLobbyViewState's defaults.
     */
    private fun buildEmptyState(
        zennozaDetails: LadderStatus,
    ): ZennozaLobbyViewState {
        val headerState = zennozaHeaderConverter.convert(true)
        val imageUrl = zennozaDetails.logo
        val ladderState = zennozaLadderConverter.map(zennozaDetails)
        val childMissionCardViewState = ChildMissionCardState.Accomplished(
            topText = TextResource.SingularText(ZennozaTextColor.closedLabel),
            bottomText = TextResource.SingularText(ZennozaTextColor.closedDescription),
        )

        return ZennozaLobbyViewState(
            zennozaLogoUrl = imageUrl,
            zennozaHeaderViewState = headerState,
            childMissionCardViewState = childMissionCardViewState,
            zennozaLadderViewState = ladderState,
        )
    }

    /**
     * It differs from buildEmptyState only in the card texts, using the upcoming label and
     * description instead of the closed ones.
     */
    private fun buildFallbackState(
        zennozaDetails: LadderStatus,
    ): ZennozaLobbyViewState {
        val headerState = zennozaHeaderConverter.convert(true)
        val imageUrl = zennozaDetails.logo
        val ladder = zennozaLadderConverter.map(zennozaDetails)
        val childMissionCardViewState = ChildMissionCardState.Accomplished(
            topText = TextResource.SingularText(ZennozaTextColor.upcomingLabel),
            bottomText = TextResource.SingularText(ZennozaTextColor.upcomingDescription),
        )

        return ZennozaLobbyViewState(
            zennozaLogoUrl = imageUrl,
            zennozaHeaderViewState = headerState,
            childMissionCardViewState = childMissionCardViewState,
            zennozaLadderViewState = ladder,
        )
    }

    // A finished mission points to the next step, capped at the highest level
    private fun resolveStep(
        zennozaChildMission: ZennozaMission,
        maxLevel: Int,
    ) = when (zennozaChildMission) {
        is ZennozaMission.Finished -> minOf(zennozaChildMission.level + 1, maxLevel)

        is ZennozaMission.None -> 1

        is ZennozaMission.Expired,
        is ZennozaMission.Processing,
        is ZennozaMission.ReadyToClaim,
        is ZennozaMission.Started,
        -> zennozaChildMission.level

    }

    /**
     * LadderNone and LadderOptedOut give 0 without reading levels. The other statuses take the
     * largest level in levels, and maxOf throws NoSuchElementException if that list is empty.
     */
    private fun resolveMaxLevel(zennozaDetails: LadderStatus) =
        when (zennozaDetails) {
            is LadderStatus.LadderNone, is LadderStatus.LadderOptedOut -> 0

            is LadderStatus.LadderExpired,
            is LadderStatus.LadderFinished,
            is LadderStatus.LadderProcessing,
            is LadderStatus.LadderReadyToClaim,
            is LadderStatus.LadderStarted,
            -> zennozaDetails.levels.maxOf { it.level }
        }

    /**
     * The chosen branch only builds the base state. The conditions block is added afterwards, so
     * every branch is treated the same way.
     */
    fun map(zennozaDetails: LadderStatus): ZennozaLobbyViewState {
        val result = when (zennozaDetails) {
            is LadderStatus.LadderOptedOut,
            is LadderStatus.LadderNone,
            is LadderStatus.LadderExpired,
            is LadderStatus.LadderFinished,
            -> buildLastEndedState(zennozaDetails)

            is LadderStatus.LadderProcessing,
            is LadderStatus.LadderReadyToClaim,
            is LadderStatus.LadderStarted,
            -> buildOngoingState(zennozaDetails)
        }
        // The copy replaces whatever conditionsViewState the builder left, so the empty and
        // fallback states also carry the logo and the start and end timestamps of zennozaDetails.
        return result.copy(
            conditionsViewState = zennozaConditionsConverter.createViewState(
                logoUrl = zennozaDetails.logo,
                startDate = zennozaDetails.startTimestampInMs,
                endDate = zennozaDetails.endTimestampInMs,
            ),
        )
    }
}
