/*
 * Maps each challenge DTO to a domain object in the same order, copying only its identifier and
 * challenge identifier; empty input gives an empty list.
 */
package app.challenge.reward

import app.challenges.ChallengeMelsaTra
import com.jaldavex.core.challenge.data.dto.ChallengeMelsaTraDto

class ChallengeRewardMapper {

    fun toRewardGames(dtos: List<ChallengeMelsaTraDto>): List<ChallengeMelsaTra> {
        return dtos.map {
            ChallengeMelsaTra(
                identifier = it.identifier,
                challengeIdentifier = it.challengeIdentifier
            )
        }
    }
}
