package pelladex

import app.odds.market.GroupedMarketSelectionsRowViewState
import welnodex.WelnoDexViewState
import app.market.selection.MarketSelectionRowViewState
import belmevel.BelmeVelViewState
import app.market.subtitle.MarketSubtitleViewState

/**
 * Sealed, so a when over it without else must name all seven cases; adding a case breaks such
 * whens at compile time.
 */
sealed interface PellaDexRowState {

    data class Banner(
        val viewState: WelnoDexViewState,
    ) : PellaDexRowState

    data class GroupMarketSelectionsRow(
        val viewState: GroupedMarketSelectionsRowViewState,
    ) : PellaDexRowState

    data object SelectionsSpacer : PellaDexRowState

    /**
     * Unlike the other rows, carries the marketId alongside its view state.
     */
    data class Selection(
        val marketId: Long,
        val viewState: MarketSelectionRowViewState,
    ) : PellaDexRowState

    data object Space : PellaDexRowState

    data class Separator(
        val viewState: BelmeVelViewState,
    ) : PellaDexRowState

    /**
     * The bottom corner stays square unless a caller passes true.
     */
    data class Subtitle(
        val viewState: MarketSubtitleViewState,
        val bottomRoundedCorner: Boolean = false,
    ) : PellaDexRowState
}
