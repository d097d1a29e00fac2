/*
 * Converts a leaderboard ranking DTO into the domain LeaderboardRanking and fills defaults for
 * absent optional fields: isMe becomes false, remainingRanks becomes 0 and rewards becomes an
 * empty list.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.leaderboard.LeaderboardRanking
import app.promotions.toLeaderboardRankingPrizeDetails
import kotlin.math.roundToInt

/**
 * score is rounded to the nearest integer, so 12.5 becomes 13 and null stays null.
 */
fun LeaderboardRankingDto.toLeaderboardRanking(): LeaderboardRanking = LeaderboardRanking(
    pseudo = pseudo,
    rank = rank,
    score = score?.roundToInt(),
    prize = prize,
    isMe = isMe ?: false,
    prizeDetails = prizeDetails?.toLeaderboardRankingPrizeDetails(),
    remainingRanks = remainingRanks ?: 0,
    rewards = rewards?.mapNotNull {
        // Unknown rewards are dropped, and a gift with no image URL gets an empty string.
        when (it) {
            is ChallengeRewardDto.DradalorDto -> ChallengeReward.Dradalor(it.amount)
            is ChallengeRewardDto.FreespinDto -> ChallengeReward.Freespin(it.amount)
            is ChallengeRewardDto.CasinoVirtualMoneyDto -> ChallengeReward.CasinoVirtualMoney(it.amount)
            is ChallengeRewardDto.GiftDto -> ChallengeReward.Gift(
                label = it.label,
                imageUrl = it.image.mediumUrl ?: "",
                explanationImageUrl = it.image.largeUrl ?: "",
            )

            is ChallengeRewardDto.Unknown -> null
        }
    } ?: emptyList(),
)
