package app.market.ui

import app.market.subtitle.MarketSubtitleViewState
import betting2.Visibility

/**
 * One section of a split-card market: an optional subtitle (single markets) or a subtitle that is
 * always drawn (grouped markets), above its selection rows.
 */
sealed interface SubtitleSelectionState {
    val selectionsViewState: SelectionsViewState

    data class SingleSubtitleSelectionState(
        val subtitleViewState: Visibility,
        override val selectionsViewState: SelectionsViewState,
    ) : SubtitleSelectionState

    data class GroupedSubtitleSelectionState(
        val subtitleViewState: MarketSubtitleViewState,
        override val selectionsViewState: SelectionsViewState,
    ) : SubtitleSelectionState
}
