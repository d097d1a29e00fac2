/*
 * Converts challenge reward DTOs from the data layer into domain ChallengeReward values in one
 * pass, keeping list order and dropping entries whose kind is not recognised.
 */
package app.mapping

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.jaldavex.core.challenge.domain.model.ChallengeReward

/**
 * ChallengeReward mapper
 */
class ChallengeRewardMapper {
    /**
     * Map List<[ChallengeRewardDto]> to List<[ChallengeReward]>, skipping unknown rewards.
     */
    fun mapRewards(dtos: List<ChallengeRewardDto>): List<ChallengeReward> {
        // mapNotNull removes each null that the when below returns for Unknown entries, so the
        // result can be shorter than the input; an empty input gives an empty list.
        return dtos.mapNotNull { rewardsDto ->
            when (rewardsDto) {
                is ChallengeRewardDto.DradalorDto -> {
                    ChallengeReward.Dradalor(
                        amount = rewardsDto.amount,
                    )
                }

                is ChallengeRewardDto.FreespinDto -> {
                    ChallengeReward.Freespin(
                        amount = rewardsDto.amount,
                    )
                }

                is ChallengeRewardDto.CasinoVirtualMoneyDto -> {
                    ChallengeReward.CasinoVirtualMoney(
                        amount = rewardsDto.amount,
                    )
                }

                is ChallengeRewardDto.GiftDto -> {
                    // A gift uses the medium image for imageUrl and the large image for the
                    // explanation image, and any missing URL becomes an empty string.
                    ChallengeReward.Gift(
                        label = rewardsDto.label,
                        imageUrl = rewardsDto.image.mediumUrl.orEmpty(),
                        explanationImageUrl = rewardsDto.image.largeUrl.orEmpty(),
                    )
                }

                is ChallengeRewardDto.Unknown -> {
                    null
                }
            }
        }
    }
}
