/*
 * Converts a MissionPrizeDto into the domain MissionPrize, mapping range and prize details only
 * when present.
 */
package com.jaldavex.core.challenge.data.dto

import com.jaldavex.core.challenge.domain.model.ChallengeReward
import com.jaldavex.core.challenge.domain.model.MissionPrize
import app.promotions.toMissionPrizeDetails
import app.promotions.toMissionPrizeRange

fun MissionPrizeDto.toMissionPrize(): MissionPrize = MissionPrize(
    prize = prize,
    range = range?.toMissionPrizeRange(),
    prizeDetails = prizeDetails?.toMissionPrizeDetails(),
    rewards = rewards.mapNotNull {
        // Each reward DTO becomes its domain reward, and Unknown ones are dropped, so three DTOs
        // with one Unknown yield two rewards. A gift whose image URL is missing gets an empty
        // string.
        when (it) {
            is ChallengeRewardDto.DradalorDto -> ChallengeReward.Dradalor(it.amount)
            is ChallengeRewardDto.FreespinDto -> ChallengeReward.Freespin(it.amount)
            is ChallengeRewardDto.CasinoVirtualMoneyDto -> ChallengeReward.CasinoVirtualMoney(it.amount)
            is ChallengeRewardDto.GiftDto -> ChallengeReward.Gift(
                label = it.label,
                // The card shows the medium image; the explanation opens the large one.
                imageUrl = it.image.mediumUrl ?: "",
                explanationImageUrl = it.image.largeUrl ?: "",
            )

            is ChallengeRewardDto.Unknown -> null
        }
    },
)
