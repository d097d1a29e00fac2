/*
 * Maps a leaderboard last-known-rank record between its domain model and its local DTO, one named
 * argument per field. The two methods mirror each other, so a field added to either type needs a
 * matching line in both methods, or that value is dropped on conversion.
 */
package app.provider3

import app.leaderboard.LeaderboardLastKnownRank
import com.jaldavex.feature.leaderboard.data.local.dto.LeaderboardLastKnownRankDto

/**
 * Both directions copy all five fields.
 */
class LeaderboardRankMapper {
    fun toLastKnownRankDto(domain: LeaderboardLastKnownRank): LeaderboardLastKnownRankDto = LeaderboardLastKnownRankDto(
            identifier = domain.identifier,
            isUpArrowVisible = domain.isUpArrowVisible,
            position = domain.position,
            isDownArrowVisible = domain.isDownArrowVisible,
            expiredTime = domain.expiredTime
    )

    fun toDomain(dto: LeaderboardLastKnownRankDto): LeaderboardLastKnownRank = LeaderboardLastKnownRank(
            identifier = dto.identifier,
            isUpArrowVisible = dto.isUpArrowVisible,
            position = dto.position,
            isDownArrowVisible = dto.isDownArrowVisible,
            expiredTime = dto.expiredTime

    )
}
