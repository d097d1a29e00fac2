/*
 * Converts leaderboard ranking prize details from their DTO to the domain model.
 */
package app.promotions

import com.jaldavex.core.challenge.data.dto.LeaderboardRankingPrizeDetailsDto
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardRankingPrizeDetails

/**
 * A null type stays null; otherwise toRewardType converts it. The amount is copied.
 */
fun LeaderboardRankingPrizeDetailsDto.toLeaderboardRankingPrizeDetails() =
    LeaderboardRankingPrizeDetails(
        type = type?.toRewardType(),
        amount = amount
    )
