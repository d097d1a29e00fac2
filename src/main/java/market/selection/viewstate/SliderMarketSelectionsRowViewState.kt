/*
 * Holds one slider market row: name, container id, paired over and under selections, and selected
 * index.
 */
package market.selection.viewstate

data class SliderMarketSelectionsRowViewState(
    val name: String,
    val sliderContainerId: Long,
    val overSelectionViewStates: List<SliderMarketOddsSelectionViewState>,
    val underSelectionViewStates: List<SliderMarketOddsSelectionViewState>,
    val defaultSelectionItemIndex: Int,
)
