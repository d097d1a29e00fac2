package app.eventcard2

import app.streaming.EventBannerViewState
import betting2.Visibility
import scoreboard3.ScoreboardTimerViewState

/**
 * The top row of an event card: the competition banner, the live timer, the extra-markets tag and
 * the live TV icon (the last two Gone when not shown).
 */
data class BannerViewState(
    val banner: EventBannerViewState,
    val timer: ScoreboardTimerViewState,
    val tag: Visibility,
    val streamIcon: Visibility,
)
