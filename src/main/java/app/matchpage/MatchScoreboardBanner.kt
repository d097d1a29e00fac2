/*
 * Lays out one horizontal scoreboard row: an event banner, a match timer and, when the view state
 * allows, a live-TV label and icon. All content comes from the passed ScoreboardBannerViewState,
 * and the composable keeps no state of its own. Items are spaced by Spacing.Xsmall and centred
 * vertically.
 */
package app.matchpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.streaming.EventBannerComponent
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.compose.extensions.onVisible
import ui.style.StringResources
import scoreboard.banner.ScoreboardBannerViewState
import scoreboard.ui.component.ScoreboardTimerComponent

@Composable
fun MatchScoreboardBanner(viewState: ScoreboardBannerViewState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the banner whatever width is left after the other items are measured,
        // so the timer and live-TV items keep their natural size and the banner is the one that
        // shrinks.
        EventBannerComponent(viewState.eventBannerViewState, Modifier.weight(1f))
        ScoreboardTimerComponent(viewState.timerViewState)
        if (viewState.isLiveTvTextVisible) {
            Text(
                text = stringResource(StringResources.LIVE_TV),
                style = TextStyles.textStyle12BbCached(),
                color = ColorTokens.labelColor(MaterialTheme.colors),
                modifier = Modifier
            )
        }
        // The image gets no contentDescription, so accessibility services treat the live-TV icon
        // as decorative.
        viewState.liveTvDrawable.onVisible<Int> { drawable ->
            Image(painter = painterResource(drawable), contentDescription = null)
        }
    }
}
