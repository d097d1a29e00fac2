/*
 * Checks the rows PellaDexListViewStateConverter builds for one market whose five groups each hold
 * one selection, with selection 2 in the slip and selection 3 pending. rows() calls convertMarkets
 * with a given expanded list and keeps the second part of each returned pair, and selections()
 * reads the selection out of each SelectionRow. The first test reads the collapsed rows. The
 * second sends the expand row's own data back in, flipped, as the expanded list.
 */
package com.jaldavex.pelladex.ui

import app.market.selection.SelectionUiState
import belmevel.MarketExpandedData
import belvevel.PellaDexAvailability
import belvevel.PellaDexMarket
import belvevel.PellaDexSelection
import belvevel.PellaDexSelectionsGroup
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelladex.PellaDexRowState

/** MyCombi: the bet builder's market list, as the view model asks the converter for it. */
@RunWith(RobolectricTestRunner::class)
class PellaDexListViewStateConverterTest {

    private fun selection(id: Long) = PellaDexSelection.Single(
        id = id, marketId = 7, name = "S$id", betTrend = null, odds = 2.0,
        status = PellaDexAvailability.Available, keys = emptyList(),
    )

    // Five one-selection rows: more than four, so the list starts collapsed.
    private val market = PellaDexMarket.Single(
        id = 7, name = "Goals",
        selectionsGroups = (1L..5L).map { PellaDexSelectionsGroup(selections = listOf(selection(it))) },
    )

    // Selection 2 is in the slip, selection 3 is being toggled.
    private fun rows(expanded: List<MarketExpandedData> = emptyList()) = PellaDexListViewStateConverter()
        .convertMarkets(listOf(market), expanded, 3L, listOf(2L), emptyList(), false, false)
        .map { it.second }

    /**
     * The cast throws ClassCastException if any selection row's selection0 is not Present, so
     * every selection row here must hold one.
     */
    private fun List<PellaDexRowState>.selections() = filterIsInstance<PellaDexRowState.SelectionRow>()
        .map { (it.row.selection0 as SelectionUiState.Present).selection }

    @Test
    fun collapsedMarketShowsThreeSelectionsPickedAndPendingOnesMarked() {
        val rows = rows()
        assertTrue(rows.first() is PellaDexRowState.BannerRow)
        val selections = rows.selections()
        // Collapsed, only the first three of the five ids are listed, and 4 and 5 stay hidden
        // until the list is expanded.
        assertEquals(listOf(1L, 2L, 3L), selections.map { it.selectionId })
        assertEquals(OddsState.SELECTED, selections[1].oddsViewState.specs.state)
        assertEquals(OddsContent.LoaderContent, selections[2].oddsViewState.specs.shape.content)
        val expandRow = rows.filterIsInstance<PellaDexRowState.SeparatorRow>().single().row
        assertTrue(expandRow.isExpandable)
        assertFalse(expandRow.expandedData.isExpand)
        assertEquals(PellaDexRowState.SpaceRow, rows.last())
    }

    @Test
    fun tappedExpandRowShowsEverySelection() {
        // The expand row reports its state flipped; the view model keeps it in the expanded list.
        val tapped = rows().filterIsInstance<PellaDexRowState.SeparatorRow>().single().row.expandedData
            .let { it.copy(isExpand = !it.isExpand) }
        // With the flipped data in the expanded list, all five ids appear, in market order.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), rows(listOf(tapped)).selections().map { it.selectionId })
    }
}
