package leaderboard2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.descriptionText
import designsystem.highlightedRankBackground
import designsystem.rankBackground
import designsystem.textPrimary

/** The look of a leaderboard row: DEFAULT for other players, ALT (highlighted) for the player's own. */
enum class LeaderboardRankType {
    DEFAULT,
    ALT;

    val background: Color
        @Composable get() =
            if (this == ALT) MaterialTheme.colors.highlightedRankBackground else MaterialTheme.colors.rankBackground

    val textColor: Color
        @Composable get() = MaterialTheme.colors.textPrimary

    val pointsColor: Color
        @Composable get() = MaterialTheme.colors.descriptionText
}
