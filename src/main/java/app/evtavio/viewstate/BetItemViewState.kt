/*
 * Models one bet row for display as either a single bet, whose sections all have defaults, or a
 * multiple bet, whose header, selection list and footer must all be passed in.
 */
package app.evtavio.viewstate

import com.jaldavex.tactics.separators.SeparatorType
import evtavio.ui.EvtaVioSelectionSuperSubViewState

/**
 * Sealed, so a when over it only needs the Single and Multiple cases.
 */
sealed interface BetItemViewState {
    /**
     * A Single built with no arguments has a null matchId and a soft separator.
     */
    data class Single(
        val matchId: Long? = null,
        val singleHeaderViewState: SingleHeaderViewState = SingleHeaderViewState(),
        val marketViewState: MarketViewState = MarketViewState.EvtaVioViewState(),
        val reportViewState: EvtavioReportViewState =
            EvtavioReportViewState.SimpleBetReportViewState(),
        val footerViewState: SingleFooterViewState = SingleFooterViewState(),
        val separatorType: SeparatorType = SeparatorType.SOFT,
        val superSubMessageViewState: EvtaVioSelectionSuperSubViewState = EvtaVioSelectionSuperSubViewState(),
    ) : BetItemViewState

    data class Multiple(
        val headerViewState: HeaderViewState,
        val selectionsItemsViewState: List<SelectionItemViewState>,
        val footerViewState: MultipleFooterViewState,
    ) : BetItemViewState
}
