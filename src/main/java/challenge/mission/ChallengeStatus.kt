package challenge.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A child mission card's state on the master mission screen: still to win (taller, with its
 * progress bar and conditions, and tappable), or won (only its legend, centred).
 */
enum class ChallengeStatus(
    val height: Dp,
    val isClickable: Boolean,
    val verticalArrangement: Arrangement.Vertical,
) {
    ONGOING(height = 136.dp, isClickable = true, verticalArrangement = Arrangement.Top),
    WON(height = 88.dp, isClickable = false, verticalArrangement = Arrangement.Center),
}
