/*
 * Draws a centered column holding a tertiary, medium icon button that toggles a market between
 * expanded and collapsed, with an optional full-width separator under it. The composable keeps no
 * state of its own: it reads viewState.expandedData to choose the icon and hands the caller the
 * toggled data on click, so the icon only changes once the caller supplies a new view state.
 */
package belmevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.separators.Separator
import icons.IconResources

@Composable
fun BelmeVel(
    viewState: BelmeVelViewState,
    modifier: Modifier = Modifier,
    onClick: (MarketExpandedData) -> Unit
) {
    Column(
        modifier = modifier.withTestTag("ExpandMarket"),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            IconButtonViewState(
                IconButtonSpecs(
                    decoration = if (viewState.expandedData.isExpand) {
                        IconResources.collapse
                    } else {
                        IconResources.expand
                    },
                    type = IconButtonType.TERTIARY,
                    size = ButtonSize2.MEDIUM
                )
            ),
            {
                // Passes a copy with only the flag flipped, so the id and type stay the same; for
                // example, id 7 while collapsed is sent back as id 7 expanded.
                onClick(viewState.expandedData.copy(isExpand = !viewState.expandedData.isExpand))
            }
        )
        if (viewState.bottomSeparatorVisible) {
            Separator(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
