package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.MissionPrize
import app.promotions.toMissionPrizeDetails
import app.promotions.toMissionPrizeRange

/**
 * Rewards are required here, unlike the leaderboard's optional prizeItems. Range and details stay
 * null when absent.
 */
fun MissionPrizeDto.toMissionPrize(): MissionPrize = MissionPrize(
    prize = prize,
    range = range?.toMissionPrizeRange(),
    details = prizeDetails?.toMissionPrizeDetails(),
    rewards = rewards.mapNotNull {
        // Unknown reward types are dropped, so the list can be shorter than the input. Missing
        // gift images become empty strings.
        when (it) {
            is ChallengeRewardDto.DradalorDto -> ChallengeReward.Dradalor(it.amount)
            is ChallengeRewardDto.FreespinDto -> ChallengeReward.Freespin(it.amount)
            is ChallengeRewardDto.CasinoVirtualMoneyDto -> ChallengeReward.CasinoVirtualMoney(it.amount)
            is ChallengeRewardDto.GiftDto -> ChallengeReward.Gift(
                label = it.label,
                imgUrl = it.image.imageUrl ?: "",
                explanationImageUrl = it.image.explanationImageUrl ?: "",
            )

            is ChallengeRewardDto.Unknown -> null
        }
    },
)
