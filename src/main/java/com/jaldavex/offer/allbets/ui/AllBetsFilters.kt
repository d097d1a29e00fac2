/*
 * Renders the All Bets filter strip: a selectable live chip layered over a horizontally scrollable
 * row of sport chips, both built from AllBetsFiltersViewState. The live chip reports its measured
 * pixel width into saveable state, and a derived state turns that width into dp. The tab row uses
 * half that width for both its start padding and its edge padding, so its first chips begin under
 * the live chip. Clicks are not handled here but passed, with the clicked chip's state, to the two
 * callbacks.
 */
package com.jaldavex.offer.allbets.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.chips.ChipViewState
import icons.IconResources
import app.text.style.Spacing
import compose.text.stringResourceWithPreview
import reg.jaldavex.sport.R

@Composable
fun AllBetsFilters(
    viewState: AllBetsFiltersViewState,
    onLiveFilterClicked: (ChipViewState) -> Unit,
    onSportFilterClicked: (ChipViewState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        val density = LocalDensity.current
        // Measured width in pixels. It is 0 until the first onSizeChanged, so the tab row starts
        // with no offset, and rememberSaveable keeps the last width across recreation.
        var liveChipWidth by rememberSaveable { mutableIntStateOf(0) }
        // Recomputed only when liveChipWidth changes, using the density read at first composition
        // for the conversion.
        val indicatorOffset by remember {
            derivedStateOf {
                with(density) {
                    liveChipWidth.toDp()
                }
            }
        }
        val liveText = stringResourceWithPreview(id = R.string.live, preview = "Live")

        val liveChip = ChipViewState(
            id = "",
            iconRes = IconResources.live,
            text = liveText,
            selected = viewState.liveFilterSelected,
        )
        // The live chip is drawn above the tab row, which starts at half of the chip's width
        Chip(
            modifier = Modifier
                .padding(start = Spacing.Small.size)
                .shadow(elevation = 2.dp, shape = CircleShape)
                .zIndex(1f)
                .onSizeChanged { size ->
                    liveChipWidth = size.width
                }.withTestTag("all_bets_live_toggle"),
            viewState = liveChip,
            onToggle = { onLiveFilterClicked(liveChip) },
        )
        // Example: a 96 px chip at density 2 gives 48 dp, so the row gets 24 dp of start padding
        // and 24 dp plus the medium spacing as edge padding.
        ScrollableTabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = (indicatorOffset.value / 2).dp),
            selectedTabIndex = viewState.selectedTabIndex,
            backgroundColor = Color.Transparent,
            edgePadding = indicatorOffset / 2 + Spacing.Medium.size,
            indicator = {},
            divider = {},
        ) {
            // Each chip passes its own state to onSportFilterClicked and gets a test tag built
            // from its id.
            viewState.filtersData.forEach { chipViewState ->
                Chip(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = Spacing.Xxsmall.size, vertical = Spacing.Medium.size)
                        .withTestTag("all_bets_sport_%s_filter".format(chipViewState.id)),
                    viewState = chipViewState,
                    onToggle = { onSportFilterClicked(chipViewState) },
                )
            }
        }
    }
}
