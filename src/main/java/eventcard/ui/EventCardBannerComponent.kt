/*
 * Lays out one horizontal banner row for an event card, with the children placed left to right in
 * call order: banner content, optional tag, scoreboard timer, optional stream icon.
 */
package eventcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.eventcard2.BannerViewState
import app.streaming.EventBannerComponent
import app.text.style.Spacing
import com.jaldavex.compose.extensions.onVisible
import scoreboard.ui.component.ScoreboardTimerComponent

@Composable
internal fun EventCardBanner(viewState: BannerViewState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the banner whatever width the other children leave, so long banner
        // content shrinks instead of pushing the timer off the row.
        EventBannerComponent(viewState.banner, Modifier.weight(1f))
        // Uses the shared lambda from EventCardBannerComposables rather than a new one.
        viewState.tag.onVisible(EventCardBannerComposables.bannerTagsLambda)
        ScoreboardTimerComponent(viewState.timer)
        // streamIcon holds an Int that bannerTextLambda draws as a small image.
        viewState.streamIcon.onVisible(EventCardBannerComposables.bannerTextLambda)
    }
}
