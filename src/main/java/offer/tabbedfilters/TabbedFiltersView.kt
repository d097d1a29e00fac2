/*
 * Renders a horizontally scrollable row of chips, one per filter, and reports taps back to the
 * caller. The caller owns the selection. It passes selectedIndex and must update it from
 * onFilterClicked, since the row itself only forwards the tapped chip's state.
 */
package offer.tabbedfilters

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.chips.ChipViewState
import reg.jaldavex.sport.R
import androidx.compose.ui.res.dimensionResource
import app.text.style.Spacing

@Composable
fun TabbedFiltersComponent(
    filters: List<ChipViewState>,
    selectedIndex: Int,
    onFilterClicked: (ChipViewState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty indicator and divider lambdas draw no underline or separator line, and the row
    // height comes from the tabbedFiltersSize dimension resource.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.height(dimensionResource(R.dimen.tabbedFiltersSize)),
        backgroundColor = Color.Transparent,
        edgePadding = Spacing.Xsmall.value,
        indicator = {},
        divider = {},
        tabs = {
            filters.forEach { filter ->
                Chip(
                    filter,
                    remember(onFilterClicked, filter) {
                        { selected: Boolean ->
                            onFilterClicked(filter)
                        }
                    },
                    Modifier.fillMaxSize().padding(horizontal = Spacing.Xxsmall.value)
                )
            }
        }
    )
}
