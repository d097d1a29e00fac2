package app.market.ui

import app.market.subtitle.MarketSubtitleViewState
import betting2.Visibility
import app.markets.ui.MainMarketsViewState

/**
 * Each nested state accepts one SelectionsViewState variant: selector matrices take Single,
 * MatrixState takes Slider and split matrices take Grouped. So the type alone fixes which row kind
 * can appear.
 */
sealed interface MarketViewState {
	sealed interface SelectorState : MarketViewState {
		data class Main(
			val mainViewState: MainMarketsViewState,
		) : SelectorState

		data class Matrix(
			val selectorViewState: Visibility,
			val selectionsViewState: SelectionsViewState.Single,
		) : SelectorState

		data class SplitCard(
			val selectorViewState: Visibility,
			val homeSplitCardViewState: Visibility,
			val awaySplitCardViewState: Visibility,
			val otherSplitCardViewState: Visibility,
		) : SelectorState

		data class SpacedBlocks(
			val selectorViewState: Visibility,
			val spacedBlocksViewState: MarketSpacedBlocksViewState,
		) : SelectorState
	}

	/**
	 * None implements all three nested interfaces, so one value can fill any slot, and every
	 * `when` over them must handle it.
	 */
	data object None: SplitViewState, SelectorState, MatrixState

	sealed interface MatrixState : MarketViewState {
		data class Matrix(
			val selectionsViewState: SelectionsViewState.Slider
		) : MatrixState
	}

	sealed interface SplitViewState : MarketViewState {
		data class SplitCard(
			val homeSplitCardViewState: Visibility,
			val awaySplitCardViewState: Visibility,
			val otherSplitCardViewState: Visibility,
		) : SplitViewState

		data class Matrix(
			val subtitleViewState: MarketSubtitleViewState.Grouped,
			val selectionsViewState: SelectionsViewState.Grouped,
		) : SplitViewState
	}
}
