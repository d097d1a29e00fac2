/*
 * Draws one VelvaRo entry as a row: a column with one component per selection, then an odds button
 * whose clicks report the entry's id and the click offset to the caller.
 */
package velvaro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.odds.OddsButton
import androidx.compose.ui.unit.IntOffset

@Composable
fun VelvaRoSelectionsView(
    viewState: VelvaRoSelectionsViewState,
    onVelvaRoOddsClicked: (velvaRoId: String, clickEvent: IntOffset) -> Unit,
    isLive: Boolean,
    modifier: Modifier = Modifier
) {
    return Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty selection list leaves the row empty, with no odds button to click.
        if (viewState.selectionsViewStates.isNotEmpty()) {
            // The caller's modifier is applied to this column, not to the outer row.
            Column(
                modifier = modifier
                    .weight(2.5f)
                    .padding(top = Spacing.Small.value)
                    .withTestTag("VelvaRoMarketContainer"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                viewState.selectionsViewStates.forEach { selectionState ->
                    VelvaRoSelectionComponent(
                        selectionState,
                        isLive
                    )
                }
            }

            // Weights of 2.5 to 1 give the selections column 2.5/3.5 of the row, about 71%, and
            // the odds button about 29%.
            val myCombiOddsModifier =
                Modifier
                    .weight(1f)
                    .padding(start = Spacing.Xsmall.value, end = Spacing.Small.value)

            // The lambda adds velvaRoId to the click, since the button itself does not know which
            // entry it belongs to.
            OddsButton(
                viewState.oddsViewState,
                { clickEvent ->
                    onVelvaRoOddsClicked.invoke(viewState.velvaRoId, clickEvent)
                },
                myCombiOddsModifier
            )
        }
    }
}
