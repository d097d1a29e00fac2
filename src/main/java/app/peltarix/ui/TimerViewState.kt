/*
 * Tells the UI whether to show a timer and, if so, which end duration it holds.
 */
package app.peltarix.ui

import kotlin.time.Duration

sealed interface TimerViewState {
    data class Visible(val endTimer: Duration) : TimerViewState
    data object None : TimerViewState
}
