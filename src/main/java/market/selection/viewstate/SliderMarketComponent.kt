/*
 * Draws a slider market as its name above a row with a slider and one or two odds buttons. The
 * slider's stops come from the over selections' sliderValue strings. defaultSelectionItemIndex
 * sets the slider position and picks which over and under selections get buttons. Index changes
 * are only reported upward, tagged with sliderContainerId, so the row moves only when the caller
 * passes a new view state. Odds taps report the selection's market id, selection id and click
 * offset.
 */
package market.selection.viewstate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.extensions.isSilentMode
import app.text.style.Spacing
import com.jaldavex.tactics.odds.OddsButton
import com.jaldavex.tactics.sliders.Slider
import com.jaldavex.tactics.sliders.SliderViewState
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.unit.IntOffset

@Composable
fun SliderMarketComponent(
    viewState: SliderMarketSelectionsRowViewState,
    onSliderMarketIndexChange: (Long, Int) -> Unit,
    onOddsClick: (Long, Long, IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        MarketSelectionNameComponent(name = viewState.name, false, modifier = Modifier.fillMaxWidth())
        MarketSlider(
            viewState = viewState,
            onSliderIndexChange = { onSliderMarketIndexChange(viewState.sliderContainerId, it) },
            onOddsClick = onOddsClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun MarketSlider(
    viewState: SliderMarketSelectionsRowViewState,
    onSliderIndexChange: (Int) -> Unit,
    onOddsClick: (marketId: Long, selectionId: Long, clickEvent: IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    // getOrNull turns an index past the under list into null; with two under entries and index 3,
    // this gives null and the 76.dp width.
    val selectedSelection = viewState.underSelectionViewStates.getOrNull(viewState.defaultSelectionItemIndex)
    // Odds buttons are narrower when an under selection is shown next to the over one
    val oddsHeight = if(selectedSelection != null) compactOddsHeight else regularOddsHeight
    // Read for isSilentMode, which turns off the slider's haptic feedback.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the over list supplies slider labels, but the same index also picks from the under
        // list, so the two lists pair up by position.
        Slider(
            viewState =
            SliderViewState(
                values = viewState.overSelectionViewStates.map { it.sliderValue }.toImmutableList(),
                selectedIndex = viewState.defaultSelectionItemIndex,
                withHaptic = !context.isSilentMode()
            ),
            onIndexChange = onSliderIndexChange,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(Spacing.Medium.value))
        // No over button is drawn when the index falls outside the over list.
        viewState.overSelectionViewStates.getOrNull(viewState.defaultSelectionItemIndex)?.also { overSelection ->
            OddsButton(
                modifier = Modifier.width(oddsHeight),
                viewState = overSelection.oddsViewState,
                onClick = { onOddsClick(overSelection.marketId, overSelection.selectionId, it) }
            )
        }
        // The small gap sits inside this block, so it only appears when an under button follows.
        viewState.underSelectionViewStates.getOrNull(viewState.defaultSelectionItemIndex)?.also { underSelection ->
            Spacer(modifier = Modifier.width(Spacing.Xsmall.value))
            OddsButton(
                modifier = Modifier.width(oddsHeight),
                viewState = underSelection.oddsViewState,
                onClick = { onOddsClick(underSelection.marketId, underSelection.selectionId, it) }
            )
        }
    }
}

/**
 * Each of two buttons gets 52.dp; a lone over button gets 76.dp.
 */
private val compactOddsHeight = 52.dp
private val regularOddsHeight = 76.dp
