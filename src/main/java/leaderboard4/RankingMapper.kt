/*
 * Converts leaderboard ranking DTOs into domain ranks. mapRanking wraps mapRanks and carries
 * nextPageNumber through unchanged. LeaderboardDetailsMapper calls mapRanks directly for the card
 * ranking.
 */
package leaderboard4

import app.leaderboard.LeaderboardRank
import app.leaderboard.LeaderboardRanking
import app.mapping.ChallengeRewardMapper
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto

class RankingMapper(private val rewardMapper: ChallengeRewardMapper) {

    fun mapRanking(rankingDto: LeaderboardRankingDto): LeaderboardRanking = LeaderboardRanking(
        ranks = mapRanks(rankingDto.ranks),
        nextPageNumber = rankingDto.nextPageNumber
    )

    /**
     * For each rank, the name falls back from firstName to pseudo, and a negative score is clamped
     * to 0, so -5 becomes 0. A missing remainingPositions becomes 0, and null rewards become an
     * empty list.
     */
    fun mapRanks(ranks: List<LeaderboardRankDto>): List<LeaderboardRank> {
        return ranks.map { leaderboardRankDto ->
            with(leaderboardRankDto) {
                LeaderboardRank(
                    playerName = firstName ?: pseudo,
                    position = position,
                    score = score.coerceAtLeast(0),
                    isCurrentPlayer = isCurrentPlayer,
                    remainingPositions = remainingPositions ?: 0,
                    rewards = rewards?.let { rewardMapper.mapRewards(it) } ?: emptyList()
                )
            }
        }
    }
}
