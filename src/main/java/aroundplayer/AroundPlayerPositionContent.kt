/*
 * Draws a LeaderboardRankingList as a padded column of rank rows with small gaps, adding a divider
 * line before each item that is flagged as one.
 */
package aroundplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import designsystem.rankDivider
import leaderboard2.LeaderboardRankComponent
import rankinglist.LeaderboardRankingList

/** The bottom sheet's ranking around the player: the rows of the player's page, a line where marked. */
@Composable
fun AroundPlayerPositionContent(
    viewState: LeaderboardRankingList,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(Spacing.Small.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
    ) {
        viewState.items.forEach { item ->
            if (item.isDivider) {
                // The divider sits above its flagged item and gets the column's gap on both sides;
                // a flagged first item draws a line at the very top.
                Divider(color = MaterialTheme.colors.rankDivider)
            }
            LeaderboardRankComponent(viewState = item.viewState)
        }
    }
}
