package missions

import androidx.annotation.RawRes

/**
 * What a leaderboard card shows in its rank slot: the rank as text, or a looping animation for the
 * podium ranks.
 */
sealed class MissionListPositionContentState {
    data class Rank(val value: String = "") : MissionListPositionContentState()

    data class Animation(@RawRes val animationRes: Int) : MissionListPositionContentState()
}
