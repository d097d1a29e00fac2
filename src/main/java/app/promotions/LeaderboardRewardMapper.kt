package app.promotions

import com.jaldavex.core.challenge.data.dto.LeaderboardRewardDto
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardReward

/**
 * Every field is copied unchanged.
 */
fun LeaderboardRewardDto.toLeaderboardReward(): LeaderboardReward =
    LeaderboardReward(
        title = title,
        amount = amount,
        tagLine = tagLine
    )
