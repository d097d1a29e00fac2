package app.market.ui

import app.market.subtitle.MarketSubtitleViewState
import betting2.Visibility
import app.markets.ui.MainMarketsViewState

/**
 * Each nested state accepts one SelectionsViewState variant: selector matrices take
 * SingleSelectionsViewState, MatrixState takes SliderSelectionsViewState and split matrices take
 * GroupedSelectionsViewState. So the type alone fixes which row kind
 * can appear.
 */
sealed interface MarketViewState {
	sealed interface SelectorState : MarketViewState {
		data class MainState(
			val mainViewState: MainMarketsViewState,
		) : SelectorState

		data class MatrixSelectorState(
			val selectorViewState: Visibility,
			val selectionsViewState: SelectionsViewState.SingleSelectionsViewState,
		) : SelectorState

		data class SplitCardSelectorState(
			val selectorViewState: Visibility,
			val homeSplitCardViewState: Visibility,
			val awaySplitCardViewState: Visibility,
			val otherSplitCardViewState: Visibility,
		) : SelectorState

		data class SpacedBlocksState(
			val selectorViewState: Visibility,
			val spacedBlocksViewState: MarketSpacedBlocksViewState,
		) : SelectorState
	}

	/**
	 * NoneState implements all three nested interfaces, so one value can fill any slot, and every
	 * `when` over them must handle it.
	 */
	data object NoneState: SplitViewState, SelectorState, MatrixState

	sealed interface MatrixState : MarketViewState {
		data class MatrixOnlyState(
			val selectionsViewState: SelectionsViewState.SliderSelectionsViewState
		) : MatrixState
	}

	sealed interface SplitViewState : MarketViewState {
		data class SplitCardState(
			val homeSplitCardViewState: Visibility,
			val awaySplitCardViewState: Visibility,
			val otherSplitCardViewState: Visibility,
		) : SplitViewState

		data class SubtitleMatrixState(
			val subtitleViewState: MarketSubtitleViewState.Grouped,
			val selectionsViewState: SelectionsViewState.GroupedSelectionsViewState,
		) : SplitViewState
	}
}
