/*
 * Draws a live match as one vertically centered row: home logo, the horizontal score, then the
 * away logo, spaced by Xxsmall. Contestants appear only as logos, without names.
 */
package scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import scoreboard3.ScoreboardViewState
import ui.shape.ScoreboardThemeColors

@Composable
fun ScoreboardLiveCompactComponent(
    viewState: ScoreboardViewState.LiveState.LiveCompactState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each logo is clipped to the theme's logo shape and gets its own test tag, so UI tests
        // can tell the home logo from the away logo.
        LogoContestantContent(
            contestantViewState = viewState.homeContestantLogoViewState,
            modifier = Modifier
                .clip(ScoreboardThemeColors.logoShape())
                .withTestTag("ScoreboardHomeLogo"),
        )

        // Home and away scores are passed together and drawn between the two logos, keeping the
        // same left-to-right order as the logos.
        ScoreboardScoreHorizontalComponent(
            homeScoreViewState = viewState.homeScoreViewState,
            awayScoreViewState = viewState.awayScoreViewState,
            null,
            null,
        )

        LogoContestantContent(
            contestantViewState = viewState.awayContestantLogoViewState,
            modifier = Modifier
                .clip(ScoreboardThemeColors.logoShape())
                .withTestTag("ScoreboardAwayLogo"),
        )
    }
}
