/*
 * Turns a Scoreboard and a BannerStyle into one ScoreboardViewState for the banner to render.
 * createScoreboardState first builds the match-time view state, then splits on style. Full, Light,
 * LightAlt and Embedded ask the contestant converter for home and away states and pick a pre-live,
 * live or ended layout from the kind both share. Compact asks the logo converter instead and
 * branches on scoreboard.isLive. The live and ended layouts then ask the score converter for each
 * side, choosing a horizontal layout for single scores and a vertical one for period scores, while
 * the private helpers decide period labels, detail visibility and the winning side.
 */
package scoreboard.viewstate

import app.extensions.isNullOrFalse
import app.extensions.isTrue
import app.match2.MatchStatus
import app.match2.PlayMode
import app.match2.Sport
import app.scoreboard.LiveData
import app.scoreboard.MatchScore
import app.scoreboard.Scoreboard
import app.ui2.sizeForStyle
import betting2.Visibility
import javax.inject.Inject
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.ScoreViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardViewState
import ui.style.BannerStyle
import ui.style.MatchResult
import ui.style.Orientation
import ui.style.TeamSide

/**
 * The five dependencies are injected. isLoggedFunction is invoked only while mapping a Sets score
 * whose restricted flag fails isNullOrFalse, so it reports the login state at the moment of that
 * call rather than at construction.
 */
class ScoreboardViewStateMapper @Inject constructor(
    private val contestantViewStateConverter: ContestantViewStateConverter,
    private val dateViewStateConverter: MatchTimeViewStateConverter,
    private val scoreViewStateConverter: ScoreboardViewStateConverter,
    private val logoViewStateConverter: LogoViewStateConverter,
    private val isLoggedFunction: () -> Boolean,
) {

    /**
     * Keeps no state between calls, so the same inputs give the same result as long as the
     * converters and isLoggedFunction do. isSimplified goes to the time converter as hideFirstLeg,
     * and for virtual pre-live events it swaps the visibility separator for a hidden one.
     */
    fun createScoreboardState(
        scoreboard: Scoreboard,
        style: BannerStyle,
        isSimplified: Boolean,
    ): ScoreboardViewState {

        val eventScoreboard = scoreboard.event
        val liveData = scoreboard.data
        // Built once, up front, for every style, but only the pre-live date separators read it:
        // the REAL separator, the Prematch no-contestant state and the compact pre-live state.
        val dateViewState = dateViewStateConverter.convert(
            event = eventScoreboard,
            style = style,
            hideFirstLeg = isSimplified,
        )

        // This when is the return value, so it must cover every BannerStyle, and adding a style
        // without a branch here stops the build.
        return when (style) {
            BannerStyle.Full,
            BannerStyle.Light,
            BannerStyle.LightAlt,
            BannerStyle.Embedded,
            -> {
                val homeContestantViewState = contestantViewStateConverter.convert(
                    scoreboard = scoreboard,
                    scoreboardStyle = style,
                    contestantType = TeamSide.Home,
                )
                val awayContestantViewState = contestantViewStateConverter.convert(
                    scoreboard = scoreboard,
                    scoreboardStyle = style,
                    contestantType = TeamSide.Away,
                )
                // Each of the first three branches needs both contestants to be of the same kind.
                // If they differ, or are of another kind, the checks fall through to eventStatus:
                // Prematch gives the no-contestant pre-live state, Live gives the no-contestant
                // live state, and any other status gives the no-contestant ended state. For
                // example, home PreLive with away Live and status Live gives
                // LiveNoContestantState.
                when {
                    homeContestantViewState is ScoreboardContestantViewState.PreLive &&
                        awayContestantViewState is ScoreboardContestantViewState.PreLive -> {
                        // sportType is a PlayMode here, and this when has no else, so a new
                        // PlayMode value must be handled here too. REAL events always get the date
                        // separator, whatever isSimplified says.
                        val separator = when (eventScoreboard.sportType) {
                            PlayMode.REAL -> ContestantSeparatorViewState.DateSeparator(dateViewState)
                            // For virtual events, a missing date or time gives Visibility.Gone.
                            // The simplified banner shows a dash in place of the timer.
                            PlayMode.VIRTUAL -> if (isSimplified.not()) {
                                val visibility =
                                    eventScoreboard.date?.time?.let { Visibility.visibilityOf(it) }
                                        ?: Visibility.Gone
                                ContestantSeparatorViewState.VisibilitySeparator(visibility)
                            } else {
                                ContestantSeparatorViewState.Hidden
                            }
                        }
                        ScoreboardViewState.PreLiveState.PreLiveHorizontalState(
                            homeContestantViewState = homeContestantViewState,
                            awayContestantViewState = awayContestantViewState,
                            contestantSeparatorViewState = separator,
                        )
                    }
                    homeContestantViewState is ScoreboardContestantViewState.Live &&
                        awayContestantViewState is ScoreboardContestantViewState.Live -> {
                        // Both sides are converted from the same score object, and only
                        // contestantType tells the converter which side to read.
                        val scoreSource = liveData.score
                        val homeScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Home,
                            isLive = true,
                        )
                        val awayScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Away,
                            isLive = true,
                        )
                        // Both score view states must be the same kind. A mismatch lands in the
                        // else branch, which shows blank scores with showScore false.
                        when {
                            homeScoreViewState is ScoreViewState.SingleScore &&
                                awayScoreViewState is ScoreViewState.SingleScore -> {
                                // Goal-scorer animation is on only when sportEnum is FOOTBALL.
                                // showScore is true for Unavailable live data, or for any score
                                // other than NoScore.
                                ScoreboardViewState.LiveState.LiveHorizontalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = homeScoreViewState,
                                    awayScoreViewState = awayScoreViewState,
                                    scoreAndContestantSpace = sizeForStyle(style),
                                    showScore = liveData.hasDisplayableContent,
                                    shouldAnimateGoalScorer = listOf(Sport.FOOTBALL)
                                        .contains(eventScoreboard.sportEnum),
                                )
                            }
                            // The extra check smart-casts scoreSource to MatchScore.PeriodScore so
                            // buildScoreStrings and shouldShowDetails can take it. Period view
                            // states built from any other score kind drop to the else branch.
                            homeScoreViewState is ScoreViewState.PeriodScore &&
                                awayScoreViewState is ScoreViewState.PeriodScore &&
                                scoreSource is MatchScore.PeriodScore -> {
                                // Period labels are filled only for the Full style; every other
                                // style reaching here gets an empty list.
                                ScoreboardViewState.LiveState.LiveVerticalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = homeScoreViewState,
                                    awayScoreViewState = awayScoreViewState,
                                    periodNames = buildScoreStrings(style, scoreSource),
                                    showScore = shouldShowDetails(liveData, scoreSource),
                                )
                            }
                            else -> {
                                // One empty SingleScore instance serves both sides, built with
                                // isLive true to match this live branch.
                                val emptyScore = ScoreViewState.SingleScore(scoreboardStyle = style, isLive = true)
                                ScoreboardViewState.LiveState.LiveHorizontalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = emptyScore,
                                    awayScoreViewState = emptyScore,
                                    scoreAndContestantSpace = sizeForStyle(style),
                                    showScore = false,
                                    shouldAnimateGoalScorer = false,
                                )
                            }
                        }
                    }
                    homeContestantViewState is ScoreboardContestantViewState.Ended &&
                        awayContestantViewState is ScoreboardContestantViewState.Ended -> {
                        // Same conversion as the live branch, except isLive is false.
                        val scoreSource = liveData.score
                        val homeScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Home,
                            isLive = false,
                        )
                        val awayScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Away,
                            isLive = false,
                        )
                        when {
                            homeScoreViewState is ScoreViewState.SingleScore &&
                                awayScoreViewState is ScoreViewState.SingleScore -> {
                                // winnerScoreViewState is the away score only when its result is
                                // Win; a draw, a loss or any other result gives the home score.
                                ScoreboardViewState.EndedState.EndedHorizontalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = homeScoreViewState,
                                    awayScoreViewState = awayScoreViewState,
                                    winnerScoreViewState = homeScoreViewState.pickWinnerSide(awayScoreViewState),
                                    scoreAndContestantSpace = sizeForStyle(style),
                                    showScore = liveData.hasDisplayableContent,
                                )
                            }
                            homeScoreViewState is ScoreViewState.PeriodScore &&
                                awayScoreViewState is ScoreViewState.PeriodScore &&
                                scoreSource is MatchScore.PeriodScore -> {
                                ScoreboardViewState.EndedState.EndedVerticalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = homeScoreViewState,
                                    awayScoreViewState = awayScoreViewState,
                                    periodNames = buildScoreStrings(style, scoreSource),
                                    showScore = shouldShowDetails(liveData, scoreSource),
                                )
                            }
                            else -> {
                                // The single empty score stands in for home, away and winner
                                // alike, with showScore false.
                                val emptyScore = ScoreViewState.SingleScore(scoreboardStyle = style, isLive = false)
                                ScoreboardViewState.EndedState.EndedHorizontalState(
                                    homeContestantViewState = homeContestantViewState,
                                    awayContestantViewState = awayContestantViewState,
                                    homeScoreViewState = emptyScore,
                                    awayScoreViewState = emptyScore,
                                    winnerScoreViewState = emptyScore,
                                    scoreAndContestantSpace = sizeForStyle(style),
                                    showScore = false,
                                )
                            }
                        }
                    }
                    // Reached only when the contestant pair matched none of the three branches
                    // above.
                    eventScoreboard.eventStatus == MatchStatus.Prematch -> {
                        ScoreboardViewState.PreLiveState.PreLiveNoContestantState(
                            eventName = eventScoreboard.eventName,
                            contestantSeparatorViewState = ContestantSeparatorViewState.DateSeparator(dateViewState),
                        )
                    }
                    eventScoreboard.eventStatus == MatchStatus.Live -> {
                        ScoreboardViewState.LiveState.LiveNoContestantState(
                            eventName = eventScoreboard.eventName,
                            scoreboardStyle = style,
                        )
                    }
                    else -> {
                        ScoreboardViewState.EndedState.EndedNoContestantState(
                            eventName = eventScoreboard.eventName,
                            scoreboardStyle = style,
                        )
                    }
                }
            }
            // Compact branches on scoreboard.isLive rather than on contestant kinds or
            // eventStatus, so any scoreboard with isLive false, whatever its status, gets
            // PreLiveCompactState.
            BannerStyle.Compact -> {
                // Both logos are built before the live check because both compact layouts use
                // them. They are always requested with the Compact style and Horizontal
                // orientation.
                val homeLogoViewState = logoViewStateConverter.convert(
                    event = eventScoreboard,
                    scoreboardStyle = BannerStyle.Compact,
                    contestantType = TeamSide.Home,
                    contestantStyle = Orientation.Horizontal,
                )
                val awayLogoViewState = logoViewStateConverter.convert(
                    event = eventScoreboard,
                    scoreboardStyle = BannerStyle.Compact,
                    contestantType = TeamSide.Away,
                    contestantStyle = Orientation.Horizontal,
                )
                when {
                    scoreboard.isLive.not() -> {
                        ScoreboardViewState.PreLiveState.PreLiveCompactState(
                            awayContestantLogoViewState = awayLogoViewState,
                            homeContestantLogoViewState = homeLogoViewState,
                            contestantSeparatorViewState = ContestantSeparatorViewState.DateSeparator(
                                matchTimeViewState = dateViewState
                            ),
                        )
                    }
                    else -> {
                        // Scores are converted with isLive true here, because this branch runs
                        // only when scoreboard.isLive holds.
                        val scoreSource = liveData.score
                        val homeScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Home,
                            isLive = true,
                        )
                        val awayScoreViewState = scoreViewStateConverter.toViewState(
                            scoreboardScore = scoreSource,
                            scoreboardStyle = style,
                            contestantType = TeamSide.Away,
                            isLive = true,
                        )
                        when {
                            homeScoreViewState is ScoreViewState.SingleScore &&
                                awayScoreViewState is ScoreViewState.SingleScore -> {
                                ScoreboardViewState.LiveState.LiveCompactState(
                                    awayContestantLogoViewState = awayLogoViewState,
                                    homeContestantLogoViewState = homeLogoViewState,
                                    homeScoreViewState = homeScoreViewState,
                                    awayScoreViewState = awayScoreViewState,
                                )
                            }
                            else -> {
                                // Compact has no period-score layout. Period scores, or mismatched
                                // score kinds, give ScoreboardViewState.None.
                                ScoreboardViewState.None
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Details show whenever live data is Unavailable, regardless of the score. Otherwise both the
     * access check and the detail check must pass, since && binds tighter than ||. For example, a
     * Sets score whose restricted flag fails isNullOrFalse, with isLoggedFunction returning false,
     * gives false unless the data is Unavailable.
     */
    private fun shouldShowDetails(
        liveData: LiveData,
        periodScore: MatchScore.PeriodScore,
    ): Boolean {
        return liveData is LiveData.Unavailable ||
            hasAccessToDetails(periodScore) && hasScoreDetails(periodScore)
    }

    /**
     * American and Legs scores are always open. A Sets score is open when restricted passes
     * isNullOrFalse, and only otherwise is isLoggedFunction called. The when has no else, so a new
     * PeriodScore subtype must be added here.
     */
    private fun hasAccessToDetails(
        periodScore: MatchScore.PeriodScore,
    ): Boolean {
        return when (periodScore) {
            is MatchScore.PeriodScore.American,
            is MatchScore.PeriodScore.Legs,
            -> true
            is MatchScore.PeriodScore.Sets -> periodScore.restricted.isNullOrFalse || isLoggedFunction()
        }
    }

    /**
     * Labels are the periodIndex of each ended period in order, followed by one entry for the
     * current period, and a missing index or missing current period becomes an empty string. For
     * example, ended indices 1 and 2 with current 3 give ["1", "2", "3"], and with no current
     * period they give ["1", "2", ""]. A null endedPeriod counts as empty, so Full always returns
     * at least one label.
     */
    private fun buildScoreStrings(
        bannerStyle: BannerStyle,
        score: MatchScore.PeriodScore,
    ): List<String> {
        return when (bannerStyle) {
            BannerStyle.Light,
            BannerStyle.LightAlt,
            BannerStyle.Embedded,
            BannerStyle.Compact,
            -> emptyList()
            BannerStyle.Full -> {
                val scores = score.endedPeriod
                    ?.map { it.periodIndex?.toString().orEmpty() }
                    .orEmpty()
                scores
                    .plus(listOf(score.currentPeriod?.periodIndex?.toString().orEmpty()))
            }
        }
    }

    /**
     * True only when there is at least one ended period or a current period, and currentScore is
     * also non-null.
     */
    private fun hasScoreDetails(periodScore: MatchScore.PeriodScore): Boolean {
        val hasDetails = periodScore.endedPeriod?.isNotEmpty().isTrue ||
            periodScore.currentPeriod != null
        return hasDetails && periodScore.currentScore != null
    }

    /**
     * Compares only the away result: Win returns the away score, and anything else returns the
     * receiver, which is the home score.
     */
    private fun ScoreViewState.SingleScore.pickWinnerSide(
        awayScore: ScoreViewState.SingleScore
    ): ScoreViewState.SingleScore = when (awayScore.result) {
        MatchResult.Win -> awayScore
        else -> this
    }

    /**
     * Unavailable live data counts as displayable even without a score, and any other data counts
     * when its score is not NoScore. Being an extension property with a getter, it is re-evaluated
     * on every access.
     */
    private inline val LiveData.hasDisplayableContent: Boolean
        get() = this is LiveData.Unavailable ||
            score !is MatchScore.NoScore
}
