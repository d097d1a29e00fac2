/*
 * Places a boom item inside the shared winnings frame, in the same way as the bet variant. The
 * caller's formatAmount lambda is passed unchanged to WinningsBoom, which receives amounts as
 * Double values.
 */
package winnings.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.winnings.ui.WinningsItem
import winnings3.MarketViewStateConverter
import app.player.WinningsBoom

@Composable
fun WinningsShareBoomComponent(
    viewState: WinningsItem.BoomItem,
    progress: Int,
    target: Int,
    formatAmount: (Double) -> MarketViewStateConverter,
    modifier: Modifier = Modifier
) {
    WinningsShareBox(
        progress = progress,
        target = target,
        modifier = modifier
    ) {
        WinningsBoom(
            viewState = viewState,
            formatAmount = formatAmount
        )
    }
}
