package quavodex

import app.market.selection.MarketSelectionViewState
import com.jaldavex.tactics.tabs.TabItem
import kotlinx.collections.immutable.ImmutableList

/** One tab per contestant. */
typealias QuavoDexTab = TabItem

/** The rows of one contestant's tab: one per player. */
typealias QuavoDexViewContestant = ImmutableList<MarketSelectionViewState>
