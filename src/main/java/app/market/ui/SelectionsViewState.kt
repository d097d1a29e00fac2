/*
 * Holds market selection rows in one of three row shapes. Each variant pairs its own row type with
 * the separator state, so a caller matching on the variant gets rows of a single known type. The
 * separator can be read straight from the interface without matching.
 */
package app.market.ui

import app.market.selection.MarketSelectionRowViewState
import app.odds.market.GroupedMarketSelectionsRowViewState
import belmevel.BelmeVelViewState
import market.selection.viewstate.SliderMarketSelectionsRowViewState

sealed interface SelectionsViewState {
    /** The expand/collapse footer under the rows; every variant has one. */
    val separatorViewState: BelmeVelViewState

    data class GroupedSelectionsViewState(
        val rowViewStates: List<GroupedMarketSelectionsRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState

    data class SingleSelectionsViewState(
        val rowViewStates: List<MarketSelectionRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState

    data class SliderSelectionsViewState(
        val rowViewStates: List<SliderMarketSelectionsRowViewState>,
        override val separatorViewState: BelmeVelViewState,
    ) : SelectionsViewState
}
