/*
 * Turns a MatchOdds response into a PellaDexEvent by copying the match's contestants, competition
 * and sport, converting every market of every sub-category with its selections, and building a
 * Scoreboard from the same data. Markets branch on their layout type in three places that must
 * stay in step: isMarketClosed decides suspension, buildSelectionGroups decides grouping, and
 * mapLayout picks the display layout. Home and away contestants are mapped once in map and shared
 * by the contestant list and the scoreboard.
 */
package app.combi

import app.contestant.ContestantMapper
import app.format.DateFormatter
import app.match.dto.MatchMapper
import app.match2.MatchStatus
import app.match2.SportMapper
import app.scoreboard.EventScoreboard
import app.scoreboard.Scoreboard
import belvevel.PellaDexAvailability
import belvevel.PellaDexCompetition
import belvevel.PellaDexEvent
import belvevel.PellaDexMarket
import belvevel.PellaDexSelection
import belvevel.PellaDexSelectionsGroup
import belvevel.PellaDexSport
import betting.MarketTypeLayout
import com.jaldavex.offering.access.api.AccessApiProto.Market
import com.jaldavex.offering.access.api.AccessApiProto.MarketList
import com.jaldavex.offering.access.api.AccessApiProto.Match
import com.jaldavex.offering.access.api.AccessApiProto.Selection
import com.jaldavex.offering.access.api.AccessApiProto3.MatchOdds
import com.jaldavex.offering.access.api.OfferingAccessProto.MarketLayoutType
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus
import com.jaldavex.offering.access.api.getSecondOrNull
import com.jaldavex.offering.access.api.scoreboardOrNull
import contestant.Contestant
import java.util.Date

class CombiResponseMapper(
    private val scoreboardMapper: MatchMapper,
    private val contestantMapper: ContestantMapper,
    private val dateFormatter: DateFormatter
) {

    /**
     * Away is the second contestant, so a match with fewer than two contestants yields null here
     * rather than an exception.
     */
    private fun Match.getAwayContestant(): Contestant? =
        contestantsList.getOrNull(1)?.let { contestantMapper.map(it) }

    /**
     * Home is the first contestant, so a one-contestant match has a home side but no away side.
     */
    private fun Match.getHomeContestant(): Contestant? =
        contestantsList.getOrNull(0)?.let { contestantMapper.map(it) }

    // A market counts as closed when every selection it shows is suspended.
    private fun isMarketClosed(market: Market): Boolean {
        // Since all is true on an empty list, a market of these checked layouts with no selections
        // at all counts as closed.
        return when (market.layoutType) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK, MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX, MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE -> {
                market.selectionMatrixList.all { row ->
                    row.selectionsList.all {
                        // An empty matrix cell holds no selection and is treated like a suspended
                        // one, so a row of only empty cells never keeps the market open.
                        !it.hasSelection() || it.selection.status == SelectionStatus.SELECTION_STATUS_SUSPENDED
                    }
                }
            }

            // These layouts are never reported closed, whatever their selections' status.
            MarketLayoutType.MARKET_LAYOUT_TYPE_TABS, MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER, MarketLayoutType.MARKET_LAYOUT_TYPE_UNSPECIFIED, MarketLayoutType.UNRECOGNIZED, null -> false
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> market.splitCardGroupsList.all { group ->
                group.selectionsList.all { it.status == SelectionStatus.SELECTION_STATUS_SUSPENDED }
            }

            MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> market.mainSelectionsList.all { it.status == SelectionStatus.SELECTION_STATUS_SUSPENDED }
            MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP -> {
                // A group is closed only when each sub-market is closed, checked recursively, and
                // a group with no sub-markets counts as closed.
                market.groupMarketsList.all { isMarketClosed(it) }
            }
        }
    }

    /**
     * Only two layouts get their own display value; matrix, multi-choice, group, simple and every
     * other type fall back to NORMAL.
     */
    private fun mapLayout(layout: MarketLayoutType): MarketTypeLayout {
        return when (layout) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK -> MarketTypeLayout.SPACED_BLOCKS
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> MarketTypeLayout.SPLIT_CARD
            else -> MarketTypeLayout.NORMAL
        }
    }

    private fun MarketList.mapMarkets(): List<PellaDexMarket> {
        return marketsList.map { market ->
            if (market.layoutType == MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP)
                // Only top-level group markets become groups; their sub-markets go through
                // mapMarket, so a group nested inside a group becomes a Single with no selection
                // groups.
                market.mapMarketGroup()
            else
                market.mapMarket()
        }
    }

    private fun Market.mapMarketGroup(): PellaDexMarket.Group =
        PellaDexMarket.Group(
            id = id,
            formattedName = name,
            subMarkets = groupMarketsList?.mapNotNull { it.mapMarket() },
            marketTypeLayout = mapLayout(layoutType)
        )

    /**
     * Suspension and grouping come from two separate when expressions over layoutType, so changing
     * how a layout is handled means changing both.
     */
    private fun Market.mapMarket(): PellaDexMarket.Single =
        PellaDexMarket.Single(
            id = id,
            name = name,
            isSuspended = isMarketClosed(this),
            marketTypeLayout = mapLayout(layoutType),
            selectionsGroups = buildSelectionGroups()
        )

    private fun Market.buildSelectionGroups(): List<PellaDexSelectionsGroup> {
        return when (layoutType) {
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK, MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX, MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE -> {
                // Each matrix row becomes one group that keeps its column positions: an empty cell
                // becomes PellaDexSelection.Empty instead of being dropped, so a row of A, empty,
                // B gives three entries.
                selectionMatrixList.map { row ->
                    PellaDexSelectionsGroup(
                        selections = row.selectionsList.mapNotNull { rawSelection ->
                            if (!rawSelection.hasSelection()) PellaDexSelection.Empty
                            else rawSelection.selection?.mapSelection()
                        }
                    )
                }
            }

            // The group name is passed only for this layout.
            MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD -> splitCardGroupsList.map { splitCardGroup ->
                PellaDexSelectionsGroup(
                    name = splitCardGroup.name,
                    selections = splitCardGroup.selectionsList.map { it.mapSelection() }
                )
            }

            // Each main selection is wrapped in its own one-element group, so three selections
            // give three groups.
            MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET -> mainSelectionsList.map {
                PellaDexSelectionsGroup(selections = listOf(it.mapSelection()))
            }

            // These layouts carry no selection groups; for GROUP the selections sit in the
            // sub-markets instead.
            MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP, MarketLayoutType.MARKET_LAYOUT_TYPE_TABS, MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER, MarketLayoutType.MARKET_LAYOUT_TYPE_UNSPECIFIED, MarketLayoutType.UNRECOGNIZED, null -> emptyList()
        }
    }

    /**
     * A selection is Available only when isAvailable is true and its status is not suspended, so
     * an available but suspended selection maps to NotAvailable; betTrend is null when the field
     * is unset.
     */
    private fun Selection.mapSelection(): PellaDexSelection.Single {
        return PellaDexSelection.Single(
            id = this.id,
            marketId = this.marketId,
            name = this.name,
            betTrend = if (hasBetTrend()) betTrend else null,
            odds = this.odds,
            status = if (isAvailable && status != SelectionStatus.SELECTION_STATUS_SUSPENDED) PellaDexAvailability.Available
            else PellaDexAvailability.NotAvailable,
            keys = this.keysList ?: emptyList()
        )
    }

    /**
     * A missing contestant leaves its name null and its logo URL empty, and a date that fails to
     * parse falls back to the current time.
     */
    private fun MatchOdds.buildMatch(
        home: Contestant?,
        away: Contestant?
    ): EventScoreboard = EventScoreboard(
        eventId = match.matchId,
        eventName = match.name,
        sportEnum = SportMapper.parseLegacySport(match.competition.sport.code),

        opponent1 = home?.name,
        opponent2 = away?.name,

        homeLogoUrl = home?.logoUrl.orEmpty(),
        awayLogoUrl = away?.logoUrl.orEmpty(),
        date = dateFormatter.parseDate(
            match.matchDateUtc,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "UTC"
        ) ?: Date(),
        eventStatus = if (match.isLive) MatchStatus.Live else MatchStatus.Prematch,

        competitionId = match.competition.id,
        competitionName = match.competition.name
    )

    /**
     * listOfNotNull drops missing sides, so a match with one contestant gives a one-element list
     * holding the home side; markets of all sub-categories are flattened into one list in their
     * original order.
     */
    fun map(myCombiResponse: MatchOdds): PellaDexEvent {
        val match = myCombiResponse.match

        val home = match.getHomeContestant()
        val away = match.getAwayContestant()

        // When parseDate returns null the event date becomes the current time, so a bad date never
        // fails the mapping.
        val parsedDate =
            dateFormatter.parseDate(
                date = match.matchDateUtc,
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZoneId = "UTC"
            ) ?: Date()

        return PellaDexEvent(
            id = match.matchId,
            isLive = match.isLive,
            name = match.name,
            contestants = listOfNotNull(home, away),
            competition = PellaDexCompetition(
                id = match.competition.id,
                name = match.competition.name,
                sport = PellaDexSport(
                    sportEnum = SportMapper.parseLegacySport(match.competition.sport.code),
                    name = match.competition.sport.name
                )
            ),
            markets = match.subCategoriesList.flatMap { subCategory -> subCategory.mapMarkets() },
            computedOdd = myCombiResponse.computedOdds,
            date = parsedDate,
            scoreboard = Scoreboard(
                event = myCombiResponse.buildMatch(home, away),
                data = scoreboardMapper.toMatchState(
                    match.matchId,
                    match.competition.sport.code,
                    match.scoreboardOrNull
                )
            )
        )
    }
}
