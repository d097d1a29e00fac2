/*
 * Turns reward DTOs into ChallengeMelsaTra models by copying identifier and challengeIdentifier,
 * producing one model per DTO in the same order, so an empty list gives an empty list.
 */
package challenge.melsatra

import challenge2.ChallengeMelsaTra
import com.jaldavex.feature.challenge.data.api.melsatra.dto.ChallengeMelsaTraDto

class ChallengeRewardMapper {

    fun mapRewards(rewardGames: List<ChallengeMelsaTraDto>): List<ChallengeMelsaTra> {
        return rewardGames.map { melsaTraDto ->
            ChallengeMelsaTra(
                identifier = melsaTraDto.identifier,
                challengeIdentifier = melsaTraDto.challengeIdentifier
            )
        }
    }
}
