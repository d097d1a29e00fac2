/*
 * Converts access-API protobuf messages into scoreboard domain models. toMatchState turns a live
 * match state into LiveData by combining a sport-specific score from toSportDetails, a timer from
 * toLiveState and a display status. toMatch turns a match message into an EventScoreboard header.
 * The private extensions map protobuf enums and nested messages one to one. The mapper holds no
 * mutable state, and its dateFormatter is used only by toMatch.
 */
package app.match.dto

import app.extensions.orFalse
import app.format.DateFormatter
import app.match2.MatchStatus
import app.match2.Sport
import app.match2.SportMapper
import app.scoreboard.ContestantNumber
import app.scoreboard.EventLeg
import app.scoreboard.EventScoreboard
import app.scoreboard.GoalType
import app.scoreboard.LiveData
import app.scoreboard.LiveDisplayStatus
import app.scoreboard.MatchScore
import app.scoreboard.Period
import app.scoreboard.PenaltyKickResult
import app.scoreboard.Score
import app.scoreboard.Cards
import app.scoreboard.ScoreboardAction
import app.scoreboard.ScoreboardGoalScorer
import app.scoreboard.ScoreboardScorerGoal
import app.scoreboard.ScoreboardTimer
import app.scoreboard.toPeriodType
import com.jaldavex.offering.access.api.AccessApiProto
import com.jaldavex.offering.access.api.competitionInfoOrNull
import com.jaldavex.offering.access.api.getFirstOrNull
import com.jaldavex.offering.access.api.getFourthOrNull
import com.jaldavex.offering.access.api.getSecondOrNull
import com.jaldavex.offering.access.api.selectionOrNull
import com.jaldavex.offering.access.api.tabOrNull
import com.jaldavex.offering.access.api.getThirdOrNull

/**
 * Stateless apart from the injected formatter, so calls do not depend on each other's order.
 */
class MatchMapper(private val dateFormatter: DateFormatter) {
    /**
     * Builds one scorer entry per participant and keeps the goals in feed order. Each goal's type
     * goes through toGoalType, so headers, free kicks and shots all become GoalType.None.
     */
    private fun toTeamGoals(teamGoals: AccessApiProto.Participant): ScoreboardGoalScorer {
        return ScoreboardGoalScorer(
            name = teamGoals.name,
            goals = teamGoals.goalsList.map {
                ScoreboardScorerGoal(
                    it.goalType.toGoalType(),
                    it.elapsedSeconds,
                    it.periodType.toPeriodType(),
                    it.periodFullTime,
                )
            },
        )
    }

    /**
     * The when has no else branch, so a new protobuf constant stops compilation until it is mapped
     * here.
     */
    private fun AccessApiProto.GoalType.toGoalType(): GoalType {
        return when (this) {
            AccessApiProto.GoalType.GOAL_TYPE_PENALTY_GOAL -> GoalType.PenaltyGoal
            AccessApiProto.GoalType.GOAL_TYPE_OWN_GOAL -> GoalType.OwnGoal
            AccessApiProto.GoalType.GOAL_TYPE_CLASSICAL_GOAL -> GoalType.ClassicGoal
            // Only penalty, own and classical goals keep a distinct type; every other kind,
            // including UNRECOGNIZED, collapses to None.
            AccessApiProto.GoalType.GOAL_TYPE_HEADER,
            AccessApiProto.GoalType.GOAL_TYPE_FREE_KICK,
            AccessApiProto.GoalType.GOAL_TYPE_SHOT,
            AccessApiProto.GoalType.GOAL_TYPE_NONE,
            AccessApiProto.GoalType.UNRECOGNIZED,
            -> GoalType.None
        }
    }

    /**
     * Checks var before danger state, so a status carrying both yields Variable. A status carrying
     * neither yields null, and the scoreboard then shows no action.
     */
    private fun AccessApiProto.LiveStatus.toLiveAction(): ScoreboardAction? {
        return when {
            this.hasVar() -> ScoreboardAction.Variable(this.`var`)
            this.hasDangerState() -> ScoreboardAction.Occasion(this.dangerState)
            else -> null
        }
    }

    /**
     * Uses an else branch, unlike the other enum mappers. Any result other than scored or missed,
     * including unrecognized values, becomes NONE without a compile error.
     */
    private fun AccessApiProto.PenaltyResultMessage.toPenaltyResult(): PenaltyKickResult {
        return when (this.result) {
            AccessApiProto.PenaltyResult.PENALTY_RESULT_SCORED -> PenaltyKickResult.SCORED
            AccessApiProto.PenaltyResult.PENALTY_RESULT_MISSED -> PenaltyKickResult.MISSED
            else -> PenaltyKickResult.NONE
        }
    }

    /**
     * periodIndex comes straight from the feed, so periods keep the numbering the feed sends.
     */
    private fun AccessApiProto.Period.toScoreEntry(): Period {
        // The score and period type are converted through toContestants and toPeriodType, so ended
        // and current periods share the same shape.
        return Period(
            periodIndex = this.periodIndex,
            score = this.score.toContestants(),
            periodType = this.periodType.toPeriodType(),
        )
    }

    /**
     * Copies both contestant values unchanged into the domain Score; nothing is swapped or
     * defaulted here.
     */
    private fun AccessApiProto.ContestantPair.toContestants(): app.scoreboard.Score {
        return app.scoreboard.Score(
            contestant1 = this.contestant1,
            contestant2 = this.contestant2,
        )
    }

    /**
     * Picks a MatchScore variant from the sport group. All period-based variants read currentScore
     * from getSecondOrNull, currentPeriod from getFirstOrNull and endedPeriod from
     * endedPeriodScoreList. When match is null, endedPeriod is null; when a match has no ended
     * periods, it is an empty list. Example: a tennis call with no match gives Sets with null
     * scores, server NO_ONE and restricted false.
     */
    private fun toSportDetails(
        sportCode: String,
        match: AccessApiProto.LiveMatchState?,
    ) = when (SportMapper.parseLegacySport(sportCode)) {
        // Goal scorer and penalty lists fall back to empty lists, but endedPeriod and
        // currentScore stay null when there is no match.
        Sport.FOOTBALL,
        Sport.VIRTUAL_FOOTBALL,
        Sport.HANDBALL,
        Sport.FIELDHOCKEY,
        Sport.WATERPOLO,
        Sport.FUTSAL,
        Sport.RINKHOCKEY,
        Sport.BANDY,
        Sport.RUGBYLEAGUE,
        Sport.RUGBYUNION,
        Sport.RUGBY_SEVENS,
        -> MatchScore.GlobalScore(
            currentScore = match?.getSecondOrNull()?.toContestants(),
            // Present whenever live actions exist; a missing count reads as zero
            opponent1Cards = match?.getThirdOrNull()?.let {
                // No yellow cards are sent; the stats' contestant1 is the home red cards, while
                // opponent2Cards below takes contestant2 the same way.
                Cards(
                    yellowCards = 0,
                    redCards = it.selectionOrNull?.contestant1 ?: 0,
                )
            },
            opponent2Cards = match?.getThirdOrNull()?.let {
                Cards(
                    yellowCards = 0,
                    redCards = it.selectionOrNull?.contestant2 ?: 0,
                )
            },
            opponent1GoalScorer = match?.getThirdOrNull()?.goalScorersHomeList?.map {
                // Home scorers keep the order of goalScorersHomeList; away scorers below use
                // goalScorersAwayList the same way.
                this.toTeamGoals(it)
            } ?: emptyList(),
            opponent2GoalScorer = match?.getThirdOrNull()?.goalScorersAwayList?.map {
                this.toTeamGoals(it)
            } ?: emptyList(),
            penaltyScore = match?.getFourthOrNull()?.toContestants(),
            opponent1PenaltyKicks = match?.getThirdOrNull()?.penaltyKicksHomeList?.map {
                // Each home kick maps through toPenaltyResult in feed order, so a sequence of
                // scored, missed maps to SCORED, MISSED. The away list is handled the same way.
                it.toPenaltyResult()
            } ?: emptyList(),
            opponent2PenaltyKicks = match?.getThirdOrNull()?.penaltyKicksAwayList?.map {
                it.toPenaltyResult()
            } ?: emptyList(),
            action = if (match != null && match.getThirdOrNull() != null) {
                // liveActions is read only when getThirdOrNull is present. Even then, the result
                // is null unless var or danger state is set.
                match.liveActions.toLiveAction()
            } else {
                null
            },
            endedPeriod = match?.endedPeriodScoreList?.map { it.toScoreEntry() },
        )
        // These sports get only current and ended period scores, with no cards, scorers, penalties
        // or server.
        Sport.BASEBALL,
        Sport.BEACHSOCCER,
        Sport.AUSTRALIANRULES,
        Sport.NETBALL,
        Sport.FLOORBALL,
        -> MatchScore.PeriodScore.American(
            currentScore = match?.getSecondOrNull()?.toContestants(),
            currentPeriod = match?.getFirstOrNull()?.toScoreEntry(),
            endedPeriod = match?.endedPeriodScoreList?.map { it.toScoreEntry() },
        )
        // Set-based sports add the serving contestant and the restricted flag to the period
        // scores.
        Sport.TENNIS,
        Sport.VIRTUAL_TENNIS,
        Sport.VOLLEYBALL,
        Sport.BADMINTON,
        Sport.TABLETENNIS,
        Sport.BEACHVOLLEY,
        Sport.SQUASH,
        Sport.PADEL,
        Sport.PESAPALLO,
        -> MatchScore.PeriodScore.Sets(
            currentScore = match?.getSecondOrNull()?.toContestants(),
            currentPeriod = match?.getFirstOrNull()?.toScoreEntry(),
            endedPeriod = match?.endedPeriodScoreList?.map { it.toScoreEntry() },
            server = match?.getThirdOrNull()?.let {
                // An absent server and a server sent as SERVER_NONE both end as NO_ONE: the first
                // through null and the elvis, the second through toServer.
                if (it.hasServer()) {
                    it.server.toServer()
                } else {
                    null
                }
            } ?: ContestantNumber.NO_ONE,
            restricted = match?.isRestricted.orFalse(),
        )
        // Legs carries the same three fields as American; only the variant type differs for the
        // display.
        Sport.ICEHOCKEY,
        Sport.BASKETBALL,
        Sport.BASKETBALL_3X3,
        Sport.VIRTUAL_BASKETBALL,
        Sport.AMERICANFOOTBALL,
        Sport.CRICKET,
        Sport.DARTS,
        Sport.SNOOKER,
        Sport.CURLING,
        Sport.BOWLS,
        Sport.CALL_OF_DUTY,
        Sport.CS2,
        Sport.DOTA_2,
        Sport.EA_SPORTS_FC,
        Sport.EICEHOCKEY,
        Sport.ETENNIS,
        Sport.FORTNITE,
        Sport.HEARTHSTONE,
        Sport.KOG,
        Sport.LOL,
        Sport.NBA2K,
        Sport.OVERWATCH,
        Sport.QUAKE,
        Sport.RAINBOW_SIX,
        Sport.ROCKET_LEAGUE,
        Sport.SC2,
        Sport.SF5,
        Sport.VALORANT,
        Sport.WILD_RIFT,
        Sport.POOL,
        Sport.SOFTBALL,
        -> MatchScore.PeriodScore.Legs(
            currentScore = match?.getSecondOrNull()?.toContestants(),
            currentPeriod = match?.getFirstOrNull()?.toScoreEntry(),
            endedPeriod = match?.endedPeriodScoreList?.map { it.toScoreEntry() },
        )
        // Sports without a head-to-head score, UNKNOWN among them, get NoScore, and the match data
        // is ignored.
        Sport.UNKNOWN,
        Sport.FORMULA1,
        Sport.CYCLING,
        Sport.MOTORCYCLING,
        Sport.MOTORSPORT,
        Sport.GOLF,
        Sport.HORSERACING,
        Sport.ALPINESKIING,
        Sport.RALLY,
        Sport.SAILING,
        Sport.SKIJUMPING,
        Sport.NASCAR,
        Sport.ATHLETICS,
        Sport.ROWING,
        Sport.SWIMMING,
        Sport.DIVING,
        Sport.SYNCHRONISEDSWIMMING,
        Sport.ARCHERY,
        Sport.CANOEKAYAKFLATWATER,
        Sport.CANOEKAYAKSLALOM,
        Sport.EQUESTRIAN,
        Sport.ARTISTICGYMNASTICS,
        Sport.RHYTHMICGYMNASTICS,
        Sport.TRAMPOLINING,
        Sport.MODERNPENTATHLON,
        Sport.SHOOTING,
        Sport.TRIATHLON,
        Sport.WEIGHTLIFTING,
        Sport.WRESTLING,
        Sport.SPEEDWAY,
        Sport.INDYCAR,
        Sport.ENDURANCERACING,
        Sport.CROSSCOUNTRYSKIING,
        Sport.BIATHLON,
        Sport.NORDICCOMBINED,
        Sport.SPEEDSKATING,
        Sport.SNOWBOARD,
        Sport.FREESTYLESKIING,
        Sport.FIGURESKATING,
        Sport.BOBSLEIGH,
        Sport.LUGE,
        Sport.SKELETON,
        Sport.SPECIALS,
        Sport.OLYMPICSPECIALS,
        Sport.TROTTING,
        Sport.POKERWSOP,
        Sport.BOOSTED_ODDS,
        Sport.SHORTTRACK,
        Sport.SURFING,
        Sport.KUNG_VOLLEYBALL,
        Sport.CLIMBING,
        Sport.SKATEBOARDING,
        Sport.BOXING,
        Sport.MARTIALARTS,
        Sport.PETANQUE,
        Sport.FENCING,
        Sport.JUDO,
        Sport.TAEKWONDO,
        Sport.CHESS,
        -> MatchScore.NoScore
    }

    /**
     * The when lists every protobuf constant without else, so a new status must be mapped here
     * before the code compiles.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun AccessApiProto.ScoreboardStatus.toScoreboardStatus(): LiveDisplayStatus {
        return when (this) {
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_ENDED -> LiveDisplayStatus.Ended
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_INTERRUPTED -> LiveDisplayStatus.Suspended
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_RUNNING -> LiveDisplayStatus.Running
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_NOT_STARTED -> LiveDisplayStatus.Started
            // Abandoned, unspecified and unrecognized statuses all display as Ended, the same as a
            // finished match.
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_ABANDONED -> LiveDisplayStatus.Ended
            AccessApiProto.ScoreboardStatus.SCOREBOARD_STATUS_UNSPECIFIED -> LiveDisplayStatus.Ended
            AccessApiProto.ScoreboardStatus.UNRECOGNIZED -> LiveDisplayStatus.Ended
        }
    }

    /**
     * Reads the sport from the state's own sportCode, not from a caller-supplied code. The timer
     * fields come from periodTimerConfig, whose periodTypeString is converted without a presence
     * check.
     */
    private fun toLiveState(match: AccessApiProto.LiveMatchState): ScoreboardTimer {
        val sport = SportMapper.parseLegacySport(match.sportCode)
        val liveDisplayStatus = match.liveDisplayStatus.toScoreboardStatus()
        val timerConfig = match.periodTimerConfig
        val periodType = timerConfig.periodTypeString.toPeriodType()
        // Each optional field is read only when its has-flag is set. An unset elapsed time
        // therefore becomes null rather than the protobuf default of 0, and the timer can tell
        // "unknown" from zero.
        val periodFullTime = timerConfig.takeIf { it.hasPeriodFullTime() }?.periodFullTime
        val elapsedTimeInSecs = timerConfig.takeIf { it.hasElapsedTimeInSecs() }?.elapsedTimeInSecs
        val periodNameString = timerConfig.takeIf { it.hasPeriodName() }?.periodName
        val periodShortNameString = timerConfig.takeIf { it.hasPeriodShortName() }?.periodShortName
        val timerShowSeconds = timerConfig.takeIf { it.hasTimerShowSeconds() }?.timerShowSeconds
        val timerShowHours = timerConfig.takeIf { it.hasTimerShowHours() }?.timerShowHours
        val isTimerDescending = timerConfig.takeIf { it.hasIsTimerDescending() }?.isTimerDescending
        val isTimerHidden = timerConfig.takeIf { it.hasIsTimerHidden() }?.isTimerHidden
        val isTimerPaused = timerConfig.takeIf { it.hasIsTimerPaused() }?.isTimerPaused
        val isAdditionalTimeHidden = timerConfig.takeIf { it.hasIsAdditionalTimeHidden() }?.isAdditionalTimeHidden
        // For the boolean flags, orFalse turns an unset value into false. An unset flag and one
        // sent as false give the same timer.
        return ScoreboardTimer(
            sportEnum = sport,
            liveDisplayStatus = liveDisplayStatus,
            periodType = periodType,
            periodFullTime = periodFullTime,
            elapsedTime = elapsedTimeInSecs,
            periodName = periodNameString,
            periodShortName = periodShortNameString,
            withSeconds = timerShowSeconds.orFalse(),
            withHours = timerShowHours.orFalse(),
            isDescending = isTimerDescending.orFalse(),
            isHidden = isTimerHidden.orFalse(),
            isPaused = isTimerPaused.orFalse(),
            isAdditionalTimeHidden = isAdditionalTimeHidden.orFalse(),
        )
    }

    /**
     * SERVER_NONE and UNRECOGNIZED both map to NO_ONE, and the missing else forces any new
     * constant to be mapped.
     */
    private fun AccessApiProto.ServerContestant.toServer(): ContestantNumber {
        return when (this) {
            AccessApiProto.ServerContestant.SERVER_CONTESTANT_1 -> ContestantNumber.CONTESTANT_1
            AccessApiProto.ServerContestant.SERVER_CONTESTANT_2 -> ContestantNumber.CONTESTANT_2
            AccessApiProto.ServerContestant.SERVER_NONE,
            AccessApiProto.ServerContestant.UNRECOGNIZED,
            -> ContestantNumber.NO_ONE
        }
    }

    /**
     * The receiver is nullable because toMatch passes null when competition info has no leg type
     * set; null, NONE and UNRECOGNIZED all give EventLeg.NONE.
     */
    private fun AccessApiProto.MatchLegType?.toLegType(): EventLeg {
        return when (this) {
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_FIRST_LEG -> EventLeg.FIRST_LEG
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_SECOND_LEG -> EventLeg.SECOND_LEG
            AccessApiProto.MatchLegType.MATCH_LEG_TYPE_NONE,
            AccessApiProto.MatchLegType.UNRECOGNIZED,
            null,
            -> EventLeg.NONE
        }
    }

    /**
     * With a response, the result is Available: liveId is the response's matchId and the score
     * uses the response's sportCode, so the sportCode parameter is ignored. Without a response, it
     * is Unavailable: marketId becomes liveId and the score comes from sportCode with no match
     * data. Example: a football code with no response gives GlobalScore with null scores, empty
     * scorer and penalty lists, and null cards and action.
     */
    fun toMatchState(marketId: Long, sportCode: String, response: AccessApiProto.LiveMatchState?): LiveData {
        return response?.run {
            // Both the score and the timer are derived from the same response, so they always
            // agree on sport and period data.
            LiveData.Available(
                liveId = matchId,
                score = toSportDetails(response.sportCode, response),
                timer = toLiveState(response),
                liveDisplayStatus = response.liveDisplayStatus.toScoreboardStatus(),
            )
        } ?: LiveData.Unavailable(
            liveId = marketId,
            score = toSportDetails(sportCode, null),
        )
    }

    /**
     * Fills the event header from one Match message. sportName is empty when no sport is set, and
     * marketCount is 0 when no open-market count is set. The match date is parsed in UTC with a
     * pattern that expects milliseconds and a literal Z.
     */
    fun toMatch(dto: AccessApiProto.Match): EventScoreboard {
        // Contestants are taken by position 0 and 1; with fewer than two, the missing names stay
        // null and logo URLs become empty strings. status follows dto.isLive only. roundName is
        // null unless hasRoundName is set, and the leg is NONE when no leg type is set.
        return EventScoreboard(
            eventId = dto.matchId,
            eventName = dto.name,
            sportName = dto.competition.sport?.name.orEmpty(),
            sportEnum = SportMapper.parseLegacySport(dto.competition.sport?.code),
            opponent1 = dto.contestantsList.getOrNull(0)?.name,
            opponent2 = dto.contestantsList.getOrNull(1)?.name,
            opponent1ShortName = dto.contestantsList.getOrNull(0)?.shortName,
            opponent2ShortName = dto.contestantsList.getOrNull(1)?.shortName,
            date = dateFormatter.parseDate(dto.matchDateUtc, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC"),
            eventLeg = dto.competitionInfo.takeIf { it.hasMatchLegType() }?.matchLegType.toLegType(),
            firstLegScore = dto.competitionInfoOrNull?.tabOrNull?.let {
                // Built only when both competition info and its aggregate score are present;
                // otherwise it stays null.
                app.scoreboard.Score(
                    contestant1 = it.contestant1,
                    contestant2 = it.contestant2,
                )
            },
            homeLogoUrl = dto.contestantsList.getOrNull(0)?.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty(),
            awayLogoUrl = dto.contestantsList.getOrNull(1)?.takeIf { it.hasLogoUrl() }?.logoUrl.orEmpty(),
            eventStatus = if (dto.isLive) MatchStatus.Live else MatchStatus.Prematch,
            competitionId = dto.competition.id,
            competitionName = dto.competition.name,
            roundName = dto.competitionInfoOrNull?.roundName
                .takeIf { dto.competitionInfo?.hasRoundName().orFalse() },
            liveTV = dto.hasLiveStream,
            marketCount = dto.takeIf { it.hasOpenMarketCount() }?.openMarketCount ?: 0,
        )
    }
}
