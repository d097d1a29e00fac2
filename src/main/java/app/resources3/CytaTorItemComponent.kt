/*
 * Renders one numbered card: a circular inline badge showing the item index, then one selection
 * block per selection view state, then a footer that receives the odds click callback. The
 * hasAdditionalSpace flag adds bottom padding under the badge and is also handed to every
 * selection, where it widens the separator gaps. Each selection is told whether it is the final
 * one, so it can drop the gap under its separator.
 */
package app.resources3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.badges.BadgeInline
import com.jaldavex.tactics.badges.BadgeInlineSpecs
import com.jaldavex.tactics.badges.BadgeInlineType
import com.jaldavex.tactics.badges.BadgeInlineViewState
import com.jaldavex.tactics.badges.BadgeShape
import com.jaldavex.tactics.badges.BadgeTextStyle
import app.text.style.Spacing
import designsystem.cardBackground

@Composable
fun CytaTorItemComponent(
    viewState: CytaTorViewState,
    onCytaTorOddsClicked: (String, IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgeInline(
            viewState = BadgeInlineViewState(
                text = viewState.itemIndex,
                specs = BadgeInlineSpecs(
                    size = BadgeTextStyle.SmallTextStyle,
                    type = BadgeInlineType.NORMAL,
                    alignment = BadgeShape.CircleShape
                )
            ),
            modifier = Modifier
                .conditional(viewState.hasAdditionalSpace) {
                    padding(bottom = Spacing.Small.value)
                }.withTestTag("CytaTorNumber")
        )
        // isLast holds only for the final element: with three selections, index 2 gives 2 + 1 ==
        // 3. An empty list draws no selections, so the footer sits right under the badge.
        viewState.selectionsViewStates.withIndex().forEach { (index, selectionViewState) ->
            CytaTorSelectionComponent(
                viewState = selectionViewState,
                isLast = viewState.selectionsViewStates.size == index + 1,
                hasAdditionalSpace = viewState.hasAdditionalSpace
            )
        }
        // The click callback is only forwarded here; this composable never calls it itself.
        CytaTorFooterComponent(viewState.footerViewState, onCytaTorOddsClicked)
    }
}
