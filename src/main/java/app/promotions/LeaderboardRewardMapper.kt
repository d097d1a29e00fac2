package app.promotions

import com.jaldavex.core.challenge.data.dto.LeaderboardRewardDto
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardReward

/**
 * title becomes headline and tagLine becomes rewardLabel. amount is copied unchanged.
 */
fun LeaderboardRewardDto.toLeaderboardReward(): LeaderboardReward =
    LeaderboardReward(
        headline = title,
        rewardAmount = amount,
        rewardLabel = tagLine
    )
