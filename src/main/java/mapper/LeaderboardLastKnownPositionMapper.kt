package mapper

import card.state.LeaderboardLastKnownPosition
import com.jaldavex.mission.dto.LeaderboardLastKnownPositionDto

/**
 * Turns a leaderboard card's stored last known position into the card's model; nothing stored
 * gives null.
 */
class LeaderboardLastKnownPositionMapper {

    fun map(dto: LeaderboardLastKnownPositionDto?): LeaderboardLastKnownPosition? =
        dto?.let {
            LeaderboardLastKnownPosition(
                isUpArrowVisible = it.isUpArrowVisible,
                position = it.position,
                isDownArrowVisible = it.isDownArrowVisible,
                expiredTime = it.expiredTime,
            )
        }
}
