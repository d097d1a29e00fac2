/*
 * Defines the closed set of row kinds a PellaDex list can hold. Each kind wraps the view state it
 * renders, while the spacer rows carry nothing. Because the interface is sealed, a when over a row
 * can be exhaustive, so adding a kind forces every such when to handle it.
 */
package pelladex

import app.odds.market.GroupedMarketSelectionsRowViewState
import welnodex.WelnoDexViewState
import app.market.selection.MarketSelectionRowViewState
import belmevel.BelmeVelViewState
import app.market.subtitle.MarketSubtitleViewState

sealed interface PellaDexRowState {

    data class BannerRow(
        val viewState: WelnoDexViewState,
    ) : PellaDexRowState

    data class GroupMarketSelectionsRow(
        val row: GroupedMarketSelectionsRowViewState,
    ) : PellaDexRowState

    /**
     * As a data object, this row has a single instance, so any two spacer rows compare equal.
     */
    data object SelectionsSpacerRow : PellaDexRowState

    data class SelectionRow(
        val groupId: Long,
        val row: MarketSelectionRowViewState,
    ) : PellaDexRowState

    data object SpaceRow : PellaDexRowState

    data class SeparatorRow(
        val row: BelmeVelViewState,
    ) : PellaDexRowState

    /**
     * The subtitle takes the alert style only when a caller passes true.
     */
    data class SubtitleRow(
        val subtitle: MarketSubtitleViewState,
        val isAlertStyle: Boolean = false,
    ) : PellaDexRowState
}
