/*
 * Renders one market list item in Compose: a banner on top, then one body chosen from the item's
 * MarketViewState. Every tap inside the item becomes a MarketAction passed to the single onAction
 * callback. MarketItem is the only public entry. It hands off to private layouts that nest
 * selector chips, subtitles and split cards, and these end in MarketSelectionsContent or
 * MarketSpacedBlockContent, which draw the odds rows. No state is kept here. The item's id and
 * subCategoryId are passed down every level so the emit helpers at the bottom can build
 * OddsClickData, and each tap's IntOffset is converted to a packed CoinLocation.
 */
package app.market.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.market.selection.MarketSelectionRowComponent
import app.market.subtitle.MarketSubtitleComponent
import app.market.subtitle.MarketSubtitleViewState
import app.market.ui.MarketListItem.MarketListItemContent
import app.markets.GroupMarketSelectorIds
import app.markets.OddsClickData
import app.markets.ui.MainMarketsComponent
import app.markets.ui.MainMarketsViewState
import app.odds.market.GroupedMarketSelectionComponent
import app.text.style.Spacing
import betting2.TextResource
import betting2.Visibility
import androidx.compose.ui.unit.IntOffset
import app.layout.toPacked
import app.match2.CoinLocation
import com.jaldavex.compose.extensions.onVisible
import market.selection.viewstate.SliderMarketComponent
import welnodex.BetAction
import welnodex.WelnoDexComponent
import belmevel.MarketExpandedData
import belmevel.BelmeVel

/**
 * Draws the banner at the top of the item, and wraps each BetAction from a banner tooltip tap
 * unchanged in MarketAction.ClickOnTooltip.
 */
@Composable
private fun WelnoDex(
    viewState: MarketListItemContent,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (viewState is MarketListItemContent.SingleContent) {
            viewState.supersubViewState.onVisible<TextResource> { }
        }

        val bannerViewState = viewState.welnoDexViewState
        // Shadows the modifier parameter. The caller's modifier, which already carries horizontal
        // padding, sizes the Column, so the banner gets a fresh full-width modifier and the
        // padding is not applied a second time.
        val modifier = Modifier.fillMaxWidth()
        WelnoDexComponent(viewState = bannerViewState, onTooltipClick = { action: BetAction ->
            onAction(MarketAction.ClickOnTooltip(action))
        }, modifier = modifier)
    }
}

/**
 * Composes the banner first, then at most one body branch selected by marketContentViewState.
 */
@Composable
fun MarketItem(
    viewState: MarketListItemContent,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.Start,
    ) {
        // Banner information
        WelnoDex(viewState, onAction, Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size))

        // Only the MainState branch pads horizontally here, because MainMarketsComponent receives
        // no inner padding. The other branches take the full width, and their descendants pad each
        // row, subtitle and selector by Spacing.Small themselves, so footers such as BelmeVel
        // still span the whole width.
        when (val marketState = viewState.marketContentViewState) {
            is MarketViewState.NoneState -> {
                // no render
            }

            is MarketViewState.SelectorState.MainState -> {
                val mainViewState = marketState.mainViewState

                MainMarketContent(
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    viewState = mainViewState,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                )
            }

            is MarketViewState.SelectorState.MatrixSelectorState -> {
                MarketSingleMatrixContent(
                    viewState = marketState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MarketViewState.SelectorState.SpacedBlocksState -> {
                MarketSingleSpacedBlockContent(
                    viewState = marketState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MarketViewState.SelectorState.SplitCardSelectorState -> {
                MarketSingleSplitCardContent(
                    viewState = marketState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MarketViewState.SplitViewState.SubtitleMatrixState -> {
                MarketGroupedMatrixContent(
                    viewState = marketState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MarketViewState.SplitViewState.SplitCardState -> {
                MarketGroupedSplitCardContent(
                    viewState = marketState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is MarketViewState.MatrixState.MatrixOnlyState -> {
                // MatrixOnlyState has no selector or subtitle and goes straight to the selection
                // rows.
                MarketSelectionsContent(
                    viewState = marketState.selectionsViewState,
                    id = viewState.id,
                    subCategoryId = viewState.subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Empty handler with the (Long) -> Unit shape, passed as a function reference so that taps on an
 * empty main market emit no action.
 */
private fun noopLong(id: Long) {
}

/**
 * Shows the selector chip above a market body. Its click goes through emitSelectorAction, the only
 * place where subCategoryId affects a selector tap.
 */
@Composable
private fun MarketSelectorContent(
    viewState: BetOutcomeState,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    MarketSelectorItem(
        viewState = viewState,
        onClick = { emitSelectorAction(viewState, onAction, subCategoryId) },
        modifier = modifier,
    )
}

/**
 * Connects MainMarketsComponent to MarketAction. Odds taps carry the item id and subCategoryId,
 * suspended-market taps become ClickOnSuspendedOdds, and empty-market taps go to noopLong and
 * produce nothing.
 */
@Composable
private fun MainMarketContent(
    id: Long,
    subCategoryId: String,
    viewState: MainMarketsViewState,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    MainMarketsComponent(
        viewState = viewState,
        onOddsClick = { marketSelectionId, n ->
            emitMainBetClick(onAction, id, subCategoryId, marketSelectionId, n)
        },
        onEmptyMarketClick = ::noopLong,
        onSuspendedMarketClick = { emitDefaultAction(onAction) },
        modifier = modifier,
    )
}

/**
 * Shared renderer reached from every body except MainState and SpacedBlocksState. It draws one
 * component per row for whichever of the three selection layouts it receives, then an optional
 * expand footer below the rows.
 */
@Composable
private fun MarketSelectionsContent(
    viewState: SelectionsViewState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.Start,
    ) {
        when (viewState) {
            is SelectionsViewState.SingleSelectionsViewState -> {
                viewState.rowViewStates.forEach { rowViewState ->
                    MarketSelectionRowComponent(
                        viewState = rowViewState,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                        onSelectionClick = { marketSelectionId, n ->
                            emitSelectionClick(onAction, id, subCategoryId, marketSelectionId, n)
                        },
                        onSuspendedSelectionClick = { emitDefaultSelection(onAction) },
                    )
                }
            }

            is SelectionsViewState.GroupedSelectionsViewState -> {
                // Grouped rows report their own parentId, so these odds clicks use it in place of
                // the list item's id, which this branch does not use.
                viewState.rowViewStates.forEach { rowViewState ->
                    GroupedMarketSelectionComponent(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                        viewState = rowViewState,
                        onSelectionClick = { parentId, marketSelectionId, n ->
                            emitSplitSelectionClick(onAction, subCategoryId, parentId, marketSelectionId, n)
                        },
                        onSuspendedSelectionClick = { emitDefaultSplit(onAction) },
                    )
                }
            }

            is SelectionsViewState.SliderSelectionsViewState -> {
                // Slider rows report a change of visible index as SlideMarket with the slider's
                // own id. Odds taps supply both the parent id and the selection id themselves, so
                // neither this item's id nor its subCategoryId reaches the action.
                viewState.rowViewStates.forEach { rowViewState ->
                    SliderMarketComponent(
                        viewState = rowViewState,
                        onSliderMarketIndexChange = { sliderId, index ->
                            emitSelectionIndex(onAction, sliderId, index)
                        },
                        onOddsClick = { tmp, tmp2, n ->
                            emitSelectionWithoutName(onAction, tmp, tmp2, n)
                        },
                        modifier = Modifier.fillMaxWidth()
                            .padding(top = Spacing.Small.size)
                            .padding(horizontal = Spacing.Small.size),
                    )
                }
            }
        }

        // The footer is composed only when the separator is expandable. Tapping it forwards the
        // MarketExpandedData from BelmeVel inside ExpandMarkets.
        if (viewState.separatorViewState.isExpandable) {
            BelmeVel(
                viewState = viewState.separatorViewState,
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xxsmall.size),
                onClick = { emitFooterClick(onAction, it) },
            )
        }
    }
}

/**
 * Lays out a list of blocks, each a list of selection rows, with extra space between blocks but
 * none after the last block.
 */
@Composable
private fun MarketSpacedBlockContent(
    viewState: MarketSpacedBlocksViewState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.spacedRowViewStates.forEachIndexed { index, rowViewStateList ->
            rowViewStateList.forEach { rowViewState ->
                MarketSelectionRowComponent(
                    viewState = rowViewState,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                    onSelectionClick = { marketSelectionId, n ->
                        emitSpacedSelectionClick(onAction, id, subCategoryId, marketSelectionId, n)
                    },
                    onSuspendedSelectionClick = { emitDefaultGroup(onAction) },
                )
            }

            // The enclosing Column already adds Xsmall between children, so the gap between two
            // blocks is Xsmall + Small + Xsmall. With three blocks (lastIndex 2), spacers follow
            // indices 0 and 1 only, and a single block gets no spacer.
            if (index != viewState.spacedRowViewStates.lastIndex) {
                Spacer(modifier = Modifier.fillMaxWidth().height(Spacing.Small.size))
            }
        }

        if (viewState.separatorViewState.isExpandable) {
            BelmeVel(
                viewState = viewState.separatorViewState,
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.Xxsmall.size),
                onClick = { emitSpacedFooterClick(onAction, it) },
            )
        }
    }
}

/**
 * Renders up to three split cards in the fixed order home, away, other. Each Visibility is
 * unwrapped as a SubtitleSelectionState, and all three cards receive the same id, subCategoryId
 * and onAction.
 */
@Composable
private fun MarketSplitCardContent(
    home: Visibility,
    away: Visibility,
    other: Visibility,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.Start,
    ) {
        home.onVisible<SubtitleSelectionState> { splitCardViewState ->
            MarketSplitCardSubContent(
                viewState = splitCardViewState,
                id = id,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        away.onVisible<SubtitleSelectionState> { splitCardViewState ->
            MarketSplitCardSubContent(
                viewState = splitCardViewState,
                id = id,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        other.onVisible<SubtitleSelectionState> { splitCardViewState ->
            MarketSplitCardSubContent(
                viewState = splitCardViewState,
                id = id,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws one split card as a subtitle followed by that card's selections.
 */
@Composable
private fun MarketSplitCardSubContent(
    viewState: SubtitleSelectionState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.Start,
    ) {
        when (viewState) {
            is SubtitleSelectionState.SingleSubtitleSelectionState -> {
                // In the single variant the subtitle is itself a Visibility and can be left out.
                // The grouped variant below always composes its subtitle.
                viewState.subtitleViewState.onVisible<MarketSubtitleViewState> { subtitleViewState ->
                    MarketSubtitleComponent(
                        viewState = subtitleViewState,
                        onTooltipClick = { emitSubtitleClick(onAction, it) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                    )
                }
                MarketSelectionsContent(
                    viewState = viewState.selectionsViewState,
                    id = id,
                    subCategoryId = subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is SubtitleSelectionState.GroupedSubtitleSelectionState -> {
                MarketSubtitleComponent(
                    viewState = viewState.subtitleViewState,
                    onTooltipClick = { emitSubtitleClick(onAction, it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                )
                MarketSelectionsContent(
                    viewState = viewState.selectionsViewState,
                    id = id,
                    subCategoryId = subCategoryId,
                    onAction = onAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Places an optional selector chip over the shared selection rows. The chip is padded here because
 * MarketSelectionsContent pads only its own rows.
 */
@Composable
private fun MarketSingleMatrixContent(
    viewState: MarketViewState.SelectorState.MatrixSelectorState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.selectorViewState.onVisible<BetOutcomeState> { selectorViewState ->
            MarketSelectorContent(
                viewState = selectorViewState,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
            )
        }

        MarketSelectionsContent(
            viewState = viewState.selectionsViewState,
            id = id,
            subCategoryId = subCategoryId,
            onAction = onAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Follows the same selector-over-body pattern as the matrix variant, but the body is the block
 * layout, whose odds and footer taps go through the spaced emit helpers.
 */
@Composable
private fun MarketSingleSpacedBlockContent(
    viewState: MarketViewState.SelectorState.SpacedBlocksState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.selectorViewState.onVisible<BetOutcomeState> { selectorViewState ->
            MarketSelectorContent(
                viewState = selectorViewState,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
            )
        }

        MarketSpacedBlockContent(
            viewState = viewState.spacedBlocksViewState,
            id = id,
            subCategoryId = subCategoryId,
            onAction = onAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Places a selector chip over the three split cards. When no selector is visible, only the cards
 * appear.
 */
@Composable
private fun MarketSingleSplitCardContent(
    viewState: MarketViewState.SelectorState.SplitCardSelectorState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
        horizontalAlignment = Alignment.Start,
    ) {
        viewState.selectorViewState.onVisible<BetOutcomeState> { selectorViewState ->
            MarketSelectorContent(
                viewState = selectorViewState,
                subCategoryId = subCategoryId,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
            )
        }

        MarketSplitCardContent(
            home = viewState.homeSplitCardViewState,
            away = viewState.awaySplitCardViewState,
            other = viewState.otherSplitCardViewState,
            id = id,
            subCategoryId = subCategoryId,
            onAction = onAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Always shows the subtitle above the selection rows. A tooltip tap becomes ClickOnTooltip with a
 * BetSelectedAction carrying the id the subtitle reports.
 */
@Composable
private fun MarketGroupedMatrixContent(
    viewState: MarketViewState.SplitViewState.SubtitleMatrixState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.Start,
    ) {
        MarketSubtitleComponent(
            viewState = viewState.subtitleViewState,
            onTooltipClick = { emitGroupClick(onAction, it) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
        )

        MarketSelectionsContent(
            viewState = viewState.selectionsViewState,
            id = id,
            subCategoryId = subCategoryId,
            onAction = onAction,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows the split cards without a selector. The caller's modifier is passed straight through
 * because there is no wrapping Column here.
 */
@Composable
private fun MarketGroupedSplitCardContent(
    viewState: MarketViewState.SplitViewState.SplitCardState,
    id: Long,
    subCategoryId: String,
    onAction: (MarketAction) -> Unit,
    modifier: Modifier = Modifier
) {
    MarketSplitCardContent(
        home = viewState.homeSplitCardViewState,
        away = viewState.awaySplitCardViewState,
        other = viewState.otherSplitCardViewState,
        id = id,
        subCategoryId = subCategoryId,
        onAction = onAction,
        modifier = modifier,
    )
}

/**
 * Builds OddsClickData by position as (parent id, selection id, subCategoryId, packed position). A
 * tap at IntOffset(120, 48) goes in as CoinLocation(120, 48).toPacked(). emitSelectionClick and
 * emitSpacedSelectionClick build an identical action from the same inputs.
 */
private fun emitMainBetClick(
    onAction: (MarketAction) -> Unit,
    id: Long,
    subCategoryId: String,
    marketSelectionId: Long,
    n: IntOffset
) {
    onAction(MarketAction.ClickOnOdds(OddsClickData(id, marketSelectionId, subCategoryId, CoinLocation(n.x, n.y).toPacked())))
}

/**
 * Suspended taps carry no data. emitDefaultSelection, emitDefaultSplit and emitDefaultGroup all
 * send this same ClickOnSuspendedOdds.
 */
private fun emitDefaultAction(onAction: (MarketAction) -> Unit) {
    onAction(MarketAction.ClickOnSuspendedOdds)
}

private fun emitSelectionClick(
    onAction: (MarketAction) -> Unit,
    id: Long,
    subCategoryId: String,
    marketSelectionId: Long,
    n: IntOffset
) {
    onAction(MarketAction.ClickOnOdds(OddsClickData(id, marketSelectionId, subCategoryId, CoinLocation(n.x, n.y).toPacked())))
}

private fun emitDefaultSelection(onAction: (MarketAction) -> Unit) {
    onAction(MarketAction.ClickOnSuspendedOdds)
}

/**
 * Unlike the other odds helpers, the first OddsClickData argument here is the parentId reported by
 * the grouped row, not the list item's id.
 */
private fun emitSplitSelectionClick(
    onAction: (MarketAction) -> Unit,
    subCategoryId: String,
    parentId: Long,
    marketSelectionId: Long,
    n: IntOffset
) {
    onAction(MarketAction.ClickOnOdds(OddsClickData(parentId, marketSelectionId, subCategoryId, CoinLocation(n.x, n.y).toPacked())))
}

private fun emitDefaultSplit(onAction: (MarketAction) -> Unit) {
    onAction(MarketAction.ClickOnSuspendedOdds)
}

/**
 * Handles odds taps from rows inside spaced blocks, keyed by the list item's id.
 */
private fun emitSpacedSelectionClick(
    onAction: (MarketAction) -> Unit,
    id: Long,
    subCategoryId: String,
    marketSelectionId: Long,
    n: IntOffset
) {
    onAction(MarketAction.ClickOnOdds(OddsClickData(id, marketSelectionId, subCategoryId, CoinLocation(n.x, n.y).toPacked())))
}

private fun emitDefaultGroup(onAction: (MarketAction) -> Unit) {
    onAction(MarketAction.ClickOnSuspendedOdds)
}

/**
 * The id is the slider's own id from SliderMarketComponent, not the list item's id, and index is
 * the newly chosen position.
 */
private fun emitSelectionIndex(
    onAction: (MarketAction) -> Unit,
    id: Long,
    index: Int
) {
    onAction(MarketAction.SlideMarket(id, index))
}

/**
 * Uses named arguments and passes no subCategoryId, so slider odds taps carry no subCategoryId
 * from this item. Both ids come from the slider row.
 */
private fun emitSelectionWithoutName(
    onAction: (MarketAction) -> Unit,
    id: Long,
    marketSelectionId: Long,
    n: IntOffset
) {
    onAction(
        MarketAction.ClickOnOdds(
            OddsClickData(
                parentId = id,
                marketSelectionId = marketSelectionId,
                oddViewPos = CoinLocation(n.x, n.y).toPacked()
            )
        )
    )
}

/**
 * Handles the expand-footer tap from MarketSelectionsContent. emitSpacedFooterClick sends the same
 * ExpandMarkets for the block layout.
 */
private fun emitFooterClick(
    onAction: (MarketAction) -> Unit,
    it: MarketExpandedData
) {
    onAction(MarketAction.ExpandMarkets(it))
}

private fun emitSpacedFooterClick(
    onAction: (MarketAction) -> Unit,
    it: MarketExpandedData
) {
    onAction(MarketAction.ExpandMarkets(it))
}

/**
 * Handles tooltip taps on split-card subtitles. emitGroupClick sends the same action for the
 * grouped matrix subtitle.
 */
private fun emitSubtitleClick(
    onAction: (MarketAction) -> Unit,
    it: Long
) {
    onAction(MarketAction.ClickOnTooltip(BetAction.BetSelectedAction(it)))
}

private fun emitGroupClick(
    onAction: (MarketAction) -> Unit,
    id: Long
) {
    onAction(MarketAction.ClickOnTooltip(BetAction.BetSelectedAction(id)))
}

/**
 * Splits selector taps by outcome kind. MultiChance sends SelectQuavoDex with only its id. Period
 * sends SelectGroupMarket, pairing subCategoryId with its own id as groupId. subCategoryId is
 * therefore ignored for MultiChance.
 */
private fun emitSelectorAction(
    viewState: BetOutcomeState,
    onAction: (MarketAction) -> Unit,
    subCategoryId: String
) {
    when (viewState) {
        is BetOutcomeState.MultiChance -> onAction(
            MarketAction.SelectQuavoDex(
                id = viewState.id,
            )
        )

        is BetOutcomeState.Period -> onAction(
            MarketAction.SelectGroupMarket(
                GroupMarketSelectorIds(
                    subCategoryId = subCategoryId,
                    groupId = viewState.id,
                )
            )
        )
    }
}
