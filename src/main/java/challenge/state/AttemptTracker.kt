/*
 * Works out which rank-change arrows to show for an identifier by comparing a new position with
 * the last stored record, then saves the result back to the ReactiveStore. evaluateAttempt loads
 * the stored LeaderboardLastKnownRank, builds a CooldownState and an expiry time, saves both, and
 * returns the state. Once the stored expiry has passed, the arrows are recomputed and a new
 * 20-second window starts. Within the window, an unchanged position keeps the stored arrows, a
 * changed one is compared again, and the old expiry is kept.
 */
package challenge.state

import app.format.Clock
import app.leaderboard.CooldownState
import app.leaderboard.LeaderboardLastKnownRank
import datasource.ReactiveStore

class AttemptTracker(
    private val repository: ReactiveStore,
    private val nowProvider: Clock
) {
    fun evaluateAttempt(identifier: String, position: Long): CooldownState {
        val currentTime = nowProvider.now().time
        val lastKnownState = repository.load(identifier)

        val (cooldownState, thresholdTime) = if (lastKnownState != null) {
            // The comparison is strict, so a call at exactly expiredTime still counts as inside
            // the window.
            if (currentTime > lastKnownState.expiredTime) {
                val cooldownPosition = position
                // Example: a stored position of 5 and a new position of 3 give up true and down
                // false; equal positions give both false.
                val cooldownUp = isBeforeLimit(position, lastKnownState.position)
                val cooldownDown = isAfterLimit(position, lastKnownState.position)
                val cooldownTime = currentTime + COOLDOWN_MILLIS
                CooldownState(cooldownUp, cooldownPosition, cooldownDown) to cooldownTime
            } else {
                val cooldownPosition = position
                val cooldownUp = if (position == lastKnownState.position) {
                    lastKnownState.isUpArrowVisible
                } else {
                    isBeforeLimit(position, lastKnownState.position)
                }
                val cooldownDown = if (position == lastKnownState.position) {
                    lastKnownState.isDownArrowVisible
                } else {
                    isAfterLimit(position, lastKnownState.position)
                }
                // Carrying the stored expiry forward means calls inside the window never lengthen
                // it.
                CooldownState(cooldownUp, cooldownPosition, cooldownDown) to
                        lastKnownState.expiredTime
            }
        } else {
            // No stored state yet: both arrows stay hidden.
            val cooldownPosition = position
            val cooldownUp = false
            val cooldownDown = false
            val cooldownTime = currentTime + COOLDOWN_MILLIS
            CooldownState(cooldownUp, cooldownPosition, cooldownDown) to
                    cooldownTime
        }

        val rankingState = LeaderboardLastKnownRank(
            identifier,
            cooldownState.isUpArrowVisible,
            cooldownState.position,
            cooldownState.isDownArrowVisible,
            thresholdTime
        )

        // The save runs on every call, so the next call compares against this position, not the
        // one from the window's start.
        repository.save(rankingState)
        return cooldownState
    }

    /**
     * Both helpers return false when the previous position is 0, so no arrow is shown after a
     * stored 0.
     */
    private fun isAfterLimit(currentPosition: Long, previousPosition: Long): Boolean {
        return previousPosition != 0L && currentPosition > previousPosition
    }

    private fun isBeforeLimit(currentPosition: Long, previousPosition: Long): Boolean {
        return previousPosition != 0L && currentPosition < previousPosition
    }

    private companion object {
        private const val COOLDOWN_MILLIS = 20000L
    }
}
