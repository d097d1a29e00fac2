/*
 * Builds a fixed list of six pre-live event cards for the bet tutorial, each made of a banner
 * header with a tag, a scoreboard and a row of odds selections. createFixtures drives the work.
 * For each event it resolves string resources through the passed Context and asks the injected
 * banner factory for the header. It then combines the output of the private builders for tags,
 * odds selections, markets and scoreboards into an EventViewState.NoActionEventViewState.Basic.
 * The scoreboard builder reads the two injected date formatters and the regulation image URLs. The
 * first two events take their dates from DateCalculator, and the other four use dates fixed when
 * the instance is built.
 */
package com.jaldavex.feature.bettutorial.ui

import android.content.Context
import betting2.Visibility
import com.jaldavex.feature.bettutorial.data.RegulationImageUrls
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsAlignment
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsShape
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import app.eventcard2.BannerViewState
import app.eventcard2.EventViewState
import app.extensions.capitalizeFirst
import app.format.DateFormatter
import app.format.OddsFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.markets.ui.MainMarketsViewState
import app.match2.Sport
import scoreboard3.ContestantSeparatorViewState
import scoreboard3.LogoViewState
import scoreboard3.ScoreboardContestantViewState
import scoreboard3.ScoreboardDateViewState
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState
import app.streaming.EventBannerViewStateFactory
import app.streaming.StreamMode
import ui.style.BannerStyle
import ui.style.DimenResources
import ui.style.Orientation
import ui.style.TeamSide
import app.markets.trends.SelectionState
import scoreboard.viewstate.RelativeDateFormatter

/**
 * The five collaborators are only read, and every createFixtures call builds new view-state
 * objects. The four fixed match dates are the exception, because they are computed once, during
 * construction.
 */
class BetTutorialFixtures(
    private val eventBannerViewStateConverter: EventBannerViewStateFactory,
    private val dateFormatter: DateFormatter,
    private val eventDateFormatter: RelativeDateFormatter,
    private val getDateFromTodayUseCase: DateCalculator,
    private val sportRegulationBehavior: RegulationImageUrls
) {
    /**
     * These are string resource ids, not text. Each one is resolved with context.getString on
     * every createFixtures call, so the labels follow the resources of whatever Context is passed
     * in.
     */
    private val footballLeagueLabel = TutorialStringResources.footballLeagueLabel
    private val tennisLeagueLabel = TutorialStringResources.tennisLeagueLabel
    private val basketballLeagueLabel = TutorialStringResources.basketballLeagueLabel
    private val spanishLeagueLabel = TutorialStringResources.spanishLeagueLabel
    private val frenchLeagueLabel = TutorialStringResources.frenchLeagueLabel

    /**
     * drawLabel is shared by the draw selection of every three-way market (events 1, 2, 5 and 6).
     * Each numbered home/away pair is resolved twice per event: once for the selection label and
     * once for the scoreboard contestant name.
     */
    private val drawLabel = TutorialStringResources.drawLabel
    private val firstHomeLabel = TutorialStringResources.firstHomeLabel
    private val firstAwayLabel = TutorialStringResources.firstAwayLabel
    private val secondHomeLabel = TutorialStringResources.secondHomeLabel
    private val secondAwayLabel = TutorialStringResources.secondAwayLabel
    private val thirdHomeLabel = TutorialStringResources.thirdHomeLabel
    private val thirdAwayLabel = TutorialStringResources.thirdAwayLabel
    private val fourthHomeLabel = TutorialStringResources.fourthHomeLabel
    private val fourthAwayLabel = TutorialStringResources.fourthAwayLabel
    private val fifthHomeLabel = TutorialStringResources.fifthHomeLabel
    private val fifthAwayLabel = TutorialStringResources.fifthAwayLabel
    private val sixthHomeLabel = TutorialStringResources.sixthHomeLabel
    private val sixthAwayLabel = TutorialStringResources.sixthAwayLabel

    /**
     * These are evaluated once per instance while the object is constructed, so unlike the first
     * two events' dates they do not follow the clock. Calendar months are zero-based, which is why
     * the Calendar month constants are used instead of plain numbers.
     */
    private val thirdMatchDate = createDate(2019, Calendar.JANUARY, 27, 8, 45, 0)
    private val fourthMatchDate = createDate(2018, Calendar.NOVEMBER, 16, 2, 0, 0)
    private val fifthMatchDate = createDate(2019, Calendar.MARCH, 2, 19, 45, 0)
    private val sixthMatchDate = createDate(2019, Calendar.MARCH, 17, 21, 0, 0)

    /**
     * Starts from Calendar.getInstance(), which is the current instant in the default time zone,
     * and then overwrites year through second. set does not touch MILLISECOND, so the resulting
     * Date keeps the milliseconds of the moment it was created.
     */
    private fun createDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, seconds: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, hour, minute, seconds)
        return calendar.time
    }

    /**
     * Returns the events in display order, with event ids 1 to 6 and selection ids 1 to 16, each
     * used once. Every header uses StreamMode.PreLive, NoTimer and Visibility.Gone as its last
     * argument. showScorer reaches only the home selection of the second event and switches its
     * odds state to SELECTED; all other selections stay DEFAULT.
     */
    fun createFixtures(context: Context, showScorer: Boolean): List<EventViewState.NoActionEventViewState.Basic> {
        val eventBannerViewState1 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(footballLeagueLabel), Sport.FOOTBALL.id, "", "zz", false)
        val eventHeader1 = BannerViewState(eventBannerViewState1, ScoreboardTimerViewState.NoTimer, createTag("197 paris"), Visibility.Gone)
        val selection1Selection1 = createOddsSelection(1, context.getString(firstHomeLabel), 1.75, OddsAlignment.LEFT)
        val selection1Draw = createOddsSelection(2, context.getString(drawLabel), 3.80, OddsAlignment.CENTER)
        val selection1Selection2 = createOddsSelection(3, context.getString(firstAwayLabel), 4.80, OddsAlignment.RIGHT)
        val marketSelectionsOdds1 = wrapSelections(listOf(selection1Selection1, selection1Draw, selection1Selection2))
        // The first two events get their dates from getDateFromTodayUseCase at call time, so these
        // dates are recomputed on every createFixtures call, unlike events 3 to 6.
        val lastMatchScoreboard1 = createMatchCard(context.getString(firstHomeLabel), context.getString(firstAwayLabel), getDateFromTodayUseCase.computeDate(0, 17, 0))
        val firstEvent = EventViewState.NoActionEventViewState.Basic(1L, eventHeader1, lastMatchScoreboard1, marketSelectionsOdds1)


        val eventBannerViewState2 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(footballLeagueLabel), Sport.FOOTBALL.id, "", "zz", false)
        val eventHeader2 = BannerViewState(eventBannerViewState2, ScoreboardTimerViewState.NoTimer, createTag("201 paris"), Visibility.Gone)
        // Only this event carries trend values: 70, 5 and 25, which sum to 100. The draw and away
        // selections stay DEFAULT even when showScorer is true, because showTrend is left at its
        // default of false.
        val selection2Selection1 = createOddsSelection(4, context.getString(secondHomeLabel), 2.00, OddsAlignment.LEFT, 70, showScorer)
        val selection2Draw = createOddsSelection(5, context.getString(drawLabel), 4.00, OddsAlignment.CENTER, 5)
        val selection2Selection2 = createOddsSelection(6, context.getString(secondAwayLabel), 5.20, OddsAlignment.RIGHT, 25)
        val marketSelectionsOdds2 = wrapSelections(listOf(selection2Selection1, selection2Draw, selection2Selection2))
        // hasGoal = true is passed only here, so this is the only event whose team logos can
        // become visible. Even then, visibility depends on the regulation URLs being non-null.
        val lastMatchScoreboard2 = createMatchCard(context.getString(secondHomeLabel), context.getString(secondAwayLabel), getDateFromTodayUseCase.computeDate(1, 20, 45), true)
        val secondEvent = EventViewState.NoActionEventViewState.Basic(2L, eventHeader2, lastMatchScoreboard2, marketSelectionsOdds2)

        //No Drawing
        val eventBannerViewState3 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(tennisLeagueLabel), Sport.TENNIS.id, "", "au", false)
        val eventHeader3 = BannerViewState(eventBannerViewState3, ScoreboardTimerViewState.NoTimer, createTag("45 paris"), Visibility.Gone)
        val selection3Selection1 = createOddsSelection(7, context.getString(thirdHomeLabel), 1.75, OddsAlignment.LEFT)
        val selection3Selection2 = createOddsSelection(8, context.getString(thirdAwayLabel), 2.20, OddsAlignment.RIGHT)
        val marketSelectionsOdds3 = wrapSelections(listOf(selection3Selection1, selection3Selection2))
        val lastMatchScoreboard3 = createMatchCard(context.getString(thirdHomeLabel), context.getString(thirdAwayLabel), thirdMatchDate)
        val thirdEvent = EventViewState.NoActionEventViewState.Basic(3L, eventHeader3, lastMatchScoreboard3, marketSelectionsOdds3)


        //No Drawing
        val eventBannerViewState4 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(basketballLeagueLabel), Sport.BASKETBALL.id, "", "us", false)
        val eventHeader4 = BannerViewState(eventBannerViewState4, ScoreboardTimerViewState.NoTimer, createTag("48 paris"), Visibility.Gone)
        val selection4Selection1 = createOddsSelection(9, context.getString(fourthHomeLabel), 1.60, OddsAlignment.LEFT)
        val selection4Selection2 = createOddsSelection(10, context.getString(fourthAwayLabel), 2.41, OddsAlignment.RIGHT)
        val marketSelectionsOdds4 = wrapSelections(listOf(selection4Selection1, selection4Selection2))
        val lastMatchScoreboard4 = createMatchCard(context.getString(fourthHomeLabel), context.getString(fourthAwayLabel), fourthMatchDate)
        val fourthEvent= EventViewState.NoActionEventViewState.Basic(4L, eventHeader4, lastMatchScoreboard4, marketSelectionsOdds4)


        val eventBannerViewState5 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(spanishLeagueLabel), Sport.FOOTBALL.id, "", "es", false)
        val eventHeader5 = BannerViewState(eventBannerViewState5, ScoreboardTimerViewState.NoTimer, createTag("180 paris"), Visibility.Gone)
        val selection5Selection1 = createOddsSelection(11, context.getString(fifthHomeLabel), 2.70, OddsAlignment.LEFT)
        val draw5 = createOddsSelection(12, context.getString(drawLabel), 3.75, OddsAlignment.CENTER)
        val selection5Selection2 = createOddsSelection(13, context.getString(fifthAwayLabel), 2.35, OddsAlignment.RIGHT)
        val marketSelectionsOdds5 = wrapSelections(listOf(selection5Selection1, draw5, selection5Selection2))
        val lastMatchScoreboard5 = createMatchCard(context.getString(fifthHomeLabel), context.getString(fifthAwayLabel), fifthMatchDate)
        val fifthEvent = EventViewState.NoActionEventViewState.Basic(5L, eventHeader5, lastMatchScoreboard5, marketSelectionsOdds5)


        val eventBannerViewState6 = eventBannerViewStateConverter.createViewState(StreamMode.PreLive, context.getString(frenchLeagueLabel), Sport.FOOTBALL.id, "", "fr", false)
        val eventHeader6 = BannerViewState(eventBannerViewState6, ScoreboardTimerViewState.NoTimer, createTag("187 paris"), Visibility.Gone)
        val selection6Selection1 = createOddsSelection(14, context.getString(sixthHomeLabel), 1.25, OddsAlignment.LEFT)
        val draw6 = createOddsSelection(15, context.getString(drawLabel), 6.70, OddsAlignment.CENTER)
        val selection6Selection2 = createOddsSelection(16, context.getString(sixthAwayLabel), 10.00, OddsAlignment.RIGHT)
        val marketSelectionsOdds6 = wrapSelections(listOf(selection6Selection1, draw6, selection6Selection2))
        val lastMatchScoreboard6 = createMatchCard(context.getString(sixthHomeLabel), context.getString(sixthAwayLabel), sixthMatchDate)
        val sixthEvent = EventViewState.NoActionEventViewState.Basic(6L, eventHeader6, lastMatchScoreboard6, marketSelectionsOdds6)

        return listOf(firstEvent, secondEvent, thirdEvent, fourthEvent, fifthEvent, sixthEvent)
    }

    /**
     * Passes the list through unchanged, so the order of selections in the market is the order in
     * which createFixtures lists them.
     */
    private fun wrapSelections(selections: List<SelectionState.Main>): MainMarketsViewState {
        return MainMarketsViewState(selections)
    }

    /**
     * Every tag uses the NEUTRAL variant and is always wrapped in Visibility.Visible, so this
     * helper cannot produce a hidden tag.
     */
    private fun createTag(tagText: String): Visibility.Visible<TagViewState> {
        return Visibility.Visible(
            TagViewState(
                text = tagText,
                specs = TagSpecs(TagVariant.NEUTRAL)
            )
        )
    }

    /**
     * A trendProgress of 0 or less becomes null, so the default of 0 shows no trend. showTrend
     * only switches the state to SELECTED. The value is rendered as text through
     * OddsFormatter.formatOdds.
     */
    private fun createOddsSelection(id: Long, label: String, value: Double, position: OddsAlignment, trendProgress: Int = 0, showTrend: Boolean = false): SelectionState.Main {
        // isSuspended is always false. Example: value 2.00 with trendProgress 70 and showTrend
        // true gives SELECTED state, the text from OddsFormatter.formatOdds(2.00) and a
        // trendProgress of 70. A trendProgress of 5 stays 5.
        return SelectionState.Main(
            selectionId = id,
            oddsViewState = BettingOddsViewState(specs = OddsSpecs(
                state = if (showTrend) OddsState.SELECTED else OddsState.DEFAULT,
                shape = OddsShape.MainShape(
                    content = OddsContent.TextContent(OddsFormatter.formatOdds(value)),
                    label = label,
                    position = position
                ),
                trendProgress = trendProgress.takeIf { it > 0 }
            )),
            isSuspended = false
        )
    }

    /**
     * Names are lowercased with Locale.ROOT, so the result does not depend on the device locale,
     * and are then passed to capitalizeFirst. The home side takes the secondary regulation URL and
     * the away side takes the primary one. The hour pattern is a 24-hour clock with a quoted
     * colon, so 20:45 renders as "20:45". firstLeg is always Gone.
     */
    private fun createMatchCard(homeTeam: String, awayTeam: String, matchDate: Date, hasGoal: Boolean = false): ScoreboardViewState {
        return ScoreboardViewState.PreLiveState.PreLiveHorizontalState(
            homeContestantViewState = ScoreboardContestantViewState.PreLive(
                name = homeTeam.lowercase(Locale.ROOT).capitalizeFirst(),
                type = TeamSide.Home,
                style = Orientation.Horizontal,
                logoViewState = createTeamLogo(hasGoal, sportRegulationBehavior.getSecondaryImageUrl()),
                scoreboardStyle = BannerStyle.Light
            ),
            awayContestantViewState = ScoreboardContestantViewState.PreLive(
                name = awayTeam.lowercase(Locale.ROOT).capitalizeFirst(),
                type = TeamSide.Away,
                style = Orientation.Horizontal,
                logoViewState = createTeamLogo(hasGoal, sportRegulationBehavior.getPrimaryImageUrl()),
                scoreboardStyle = BannerStyle.Light
            ),
            contestantSeparatorViewState = ContestantSeparatorViewState.DateSeparator(
                matchTimeViewState = ScoreboardDateViewState(
                    hour = dateFormatter.formatDateWithPattern(matchDate, "HH':'mm"),
                    date = Visibility.Visible(eventDateFormatter.formatRelativeDate(matchDate)),
                    firstLeg = Visibility.Gone,
                    scoreboardStyle = BannerStyle.Light
                )
            )
        )
    }

    /**
     * Both conditions must hold. With hasGoal false the URL is ignored, and with a null URL the
     * logo is Hidden, so Available can appear only for the second event's scoreboard.
     */
    private fun createTeamLogo(hasGoal: Boolean, url: String?): LogoViewState {
        return if (hasGoal && url != null) {
            LogoViewState.Available(url, DimenResources.secondDimenId)
        } else LogoViewState.Hidden
    }

    companion object
}
