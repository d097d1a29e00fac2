/*
 * Turns the scorer market data and the current player picks into the sheet's view state. convert
 * builds one tab and one row list for each contestant that has players, and disables unpicked
 * players once the pick limit is reached. It uses findSelection to set the button's label and
 * whether the button is enabled. findSelection matches the picks to a scorer selection by
 * comparing sets of ids.
 */
package quavodex

import app.market.selection.MarketSelectionViewState
import app.markets.trends.OddsViewStateConverter
import app.markets.trends.SelectionSize
import com.jaldavex.tactics.tabs.TabItem
import contestant.Contestant
import jalvedor.model.OddsSelection
import jalvedor.model.QuavoDexData
import jalvedor.model.ScorerOddsData
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the sheet from the match's contestants with their players (one tab each) and the
 * market's scorer selections (each one holds the ids of the players it bets on).
 */
class QuavoDexConverter(private val oddsViewStateConverter: OddsViewStateConverter) {

    fun convert(
        state: QuavoDexViewState,
        data: QuavoDexData,
        title: String,
        selectedPlayerIds: Set<Long>,
        maxNumberOfRuns: Int,
    ): QuavoDexViewState {
        // Items that are not a Contestant, and contestants without players, are dropped, so tab
        // indexes count only the contestants kept.
        val contestants = data.contestantsWithPlayers.filterIsInstance<Contestant>().filter { it.players.isNotEmpty() }
        val selection = findSelection(data, selectedPlayerIds)
        // With maxNumberOfRuns 2 and two picks, isFull is true, and the odds of every unpicked
        // player are disabled.
        val isFull = selectedPlayerIds.size >= maxNumberOfRuns
        return state.copy(
            title = title,
            tabs = contestants.mapIndexed { index, contestant -> TabItem.RawTab(index = index, title = contestant.name) }
                .toImmutableList(),
            contestants = contestants.map { contestant ->
                contestant.players.map { player ->
                    val isSelected = player.id in selectedPlayerIds
                    // A player's own odds come first, then the price of the single-player
                    // selection for that id, then 0.0. A suspended selection gives no fallback
                    // price, because findSelection drops it.
                    MarketSelectionViewState(
                        selectionId = player.id,
                        name = player.name,
                        oddsViewState = oddsViewStateConverter.createSizedOddsViewState(
                            odds = player.odds ?: findSelection(data, setOf(player.id))?.odds ?: 0.0,
                            previousOdds = null,
                            isDisabled = isFull && !isSelected,
                            isSuspended = false,
                            isSelected = isSelected,
                            size = SelectionSize.Small,
                            trendProgress = null,
                        ),
                    )
                }.toImmutableList()
            }.toImmutableList(),
            buttonLabel = selection?.name.orEmpty(),
            isButtonEnabled = selection != null,
            maxNumberOfContestantsPerTab = contestants.maxOfOrNull { it.players.size } ?: 0,
        )
    }

    /** The open selection that bets on exactly these players, if the market has one. */
    fun findSelection(data: QuavoDexData, playerIds: Set<Long>): OddsSelection? {
        // No picks means no selection, which leaves the button disabled.
        if (playerIds.isEmpty()) return null
        // Ids are compared as sets of strings, so order and duplicates do not matter: picks {7, 9}
        // match a selection that lists 9 and 7.
        val ids = playerIds.map { it.toString() }.toSet()
        return data.odds.filterIsInstance<ScorerOddsData>()
            .firstOrNull { scorerOdds -> scorerOdds.ids.map { it.toString() }.toSet() == ids }
            ?.selection
            ?.takeUnless { it.isSuspended }
    }
}
