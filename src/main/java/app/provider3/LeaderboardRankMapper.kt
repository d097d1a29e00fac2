package app.provider3

import app.leaderboard.LeaderboardLastKnownRank
import com.jaldavex.feature.leaderboard.data.local.dto.LeaderboardLastKnownRankDto

/**
 * Field names differ between layers: upArrowVisible maps to isUpArrowVisible and downArrowVisible
 * to isDownArrowVisible; both directions copy all five fields.
 */
class LeaderboardRankMapper {
    fun toLastKnownRankDto(domain: LeaderboardLastKnownRank): LeaderboardLastKnownRankDto = LeaderboardLastKnownRankDto(
            identifier = domain.identifier,
            isUpArrowVisible = domain.upArrowVisible,
            position = domain.position,
            isDownArrowVisible = domain.downArrowVisible,
            expiredTime = domain.expiredTime
    )

    fun toDomain(dto: LeaderboardLastKnownRankDto): LeaderboardLastKnownRank = LeaderboardLastKnownRank(
            identifier = dto.identifier,
            upArrowVisible = dto.isUpArrowVisible,
            position = dto.position,
            downArrowVisible = dto.isDownArrowVisible,
            expiredTime = dto.expiredTime

    )
}
