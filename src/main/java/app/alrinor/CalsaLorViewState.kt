/*
 * Holds everything CalsaLorCard renders: title, selection rows and optional footer.
 */
package app.alrinor

import app.market.selection.MarketSelectionViewState
import betting2.Visibility

data class CalsaLorViewState(
    val name: String,
    val selectionsViewStates: List<MarketSelectionViewState>,
    val footerViewState: Visibility
)
