/*
 * Renders a bet item inside the shared winnings frame, which supplies the background, logo header
 * and progress bar around it.
 */
package winnings.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.dimensionResource
import app.text.style.Spacing
import com.jaldavex.feature.winnings.ui.WinningsDimens
import com.jaldavex.feature.winnings.ui.WinningsItem
import dalroria.DalroRia

@Composable
fun WinningsShareBetComponent(
    viewState: WinningsItem.BetItem,
    progress: Int,
    target: Int,
    modifier: Modifier = Modifier
) {
    WinningsShareBox(
        progress = progress,
        target = target,
        modifier = modifier
    ) {
        // onAction is empty, so the shared image does not react to input. The top padding is the
        // frame's content offset plus Spacing.Small, which keeps the bet below the header and
        // progress bar that the frame draws underneath it.
        DalroRia(
            viewState = viewState,
            onAction = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(WinningsDimens.shareContentTopOffset)
                        .plus(Spacing.Small.size)
                )
        )
    }
}
