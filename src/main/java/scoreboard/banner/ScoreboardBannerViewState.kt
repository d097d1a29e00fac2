/*
 * Display state for the scoreboard banner, filled by ScoreboardBannerViewStateMapper; by default
 * there is no event banner, no timer, no live flag and no live-TV icon or text.
 */
package scoreboard.banner

import betting2.Visibility
import scoreboard3.ScoreboardTimerViewState
import app.streaming.EventBannerViewState

data class ScoreboardBannerViewState(
    val eventBannerViewState: EventBannerViewState = EventBannerViewState.None,
    val timerViewState: ScoreboardTimerViewState = ScoreboardTimerViewState.NoTimer,
    val isLive: Boolean = false,
    val liveTvDrawable: Visibility = Visibility.Gone,
    val isLiveTvTextVisible: Boolean = false,
)
