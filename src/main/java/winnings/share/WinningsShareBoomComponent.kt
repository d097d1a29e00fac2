package winnings.share

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.winnings.ui.WinningsItem
import app.player.WinningsBoom

@Composable
fun content(
    viewState: WinningsItem.BoomItem,
    progress: Int,
    target: Int,
    formatAmount: (Long) -> String,
    modifier: Modifier = Modifier
) {
    WinningsShareBox(
        progress = progress,
        target = target,
        modifier = modifier
    ) {
        // No extra top offset here, unlike the bet variant. formatAmount is passed through
        // unchanged.
        WinningsBoom(
            viewState = viewState,
            formatAmount = formatAmount
        )
    }
}
