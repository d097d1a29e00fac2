/*
 * Three timer phases the header switches on: counting, expired, finished.
 */
package leaderboard

sealed interface TimerState {
    data class InProgress(val endTimestamp: Long = 0L) : TimerState
    data object Expired : TimerState
    data object Finished : TimerState
}
