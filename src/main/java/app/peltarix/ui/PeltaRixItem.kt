/*
 * Models the two kinds of item the mapper produces from a selection: a match row with its maximum
 * stake, and a popular card with a background, a timer and an event banner.
 */
package app.peltarix.ui

import app.streaming.EventBannerViewState
import com.jaldavex.tactics.odds.PeltaRixButtonViewState

sealed interface PeltaRixItem {

    /**
     * Both variants share this field, so callers can key or compare items without checking which
     * kind they hold.
     */
    val selectionId: Long

    data class Match(
        override val selectionId: Long,
        val title: String,
        val selectionName: String,
        val buttonViewState: PeltaRixButtonViewState,
        val maxStakeLabel: String,
        val maxStake: String,
    ) : PeltaRixItem

    data class Popular(
        override val selectionId: Long,
        val backgroundUrl: String,
        val timerViewState: TimerViewState,
        val title: String,
        val eventBannerViewState: EventBannerViewState,
        val selectionName: String,
        val buttonViewState: PeltaRixButtonViewState,
    ) : PeltaRixItem
}
