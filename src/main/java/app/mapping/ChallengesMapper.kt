/*
 * Converts challenge data from the transport model into the app model: enum-to-enum conversions
 * for challenge types and universes, and a whole-payload conversion of a ChallengesDto into
 * Challenges. Mission-like lists go through the injected MissionMapper, reward games are rebuilt
 * inline, and the class keeps no state of its own.
 */
package app.mapping

import app.challenges.ChallengeMelsaTra
import app.challenges.ChallengeType
import app.challenges.Challenges
import app.promotions.ProductVertical
import app.promotions.QuestCategory
import com.jaldavex.core.challenge.data.dto.ChallengesDto
import universe.Universe

class ChallengesMapper(
    private val missionMapper: MissionMapper,
) {

    /**
     * The mapping is one-to-one, and the when has no else branch, so any new ChallengeType
     * constant fails compilation until it gets a case here.
     */
    fun mapType(type: ChallengeType): QuestCategory {
        return when (type) {
            ChallengeType.MISSION -> QuestCategory.MISSION
            ChallengeType.LEADERBOARD -> QuestCategory.LEADERBOARD
            ChallengeType.ZENVAZA -> QuestCategory.ZENVAZA
            ChallengeType.REWARD_GAME -> QuestCategory.REWARD_GAME
        }
    }

    /**
     * Each null list in the DTO becomes an empty list, so the result never holds null collections;
     * map keeps the order, for example [LEADERBOARD, MISSION] stays that way.
     */
    fun mapChallenges(challengesDto: ChallengesDto): Challenges {
        return Challenges(
            order = challengesDto.order.orEmpty().map {
                // This reverses mapType, turning each QuestCategory in the order list back into
                // its ChallengeType.
                when (it) {
                    QuestCategory.MISSION -> ChallengeType.MISSION
                    QuestCategory.LEADERBOARD -> ChallengeType.LEADERBOARD
                    QuestCategory.ZENVAZA -> ChallengeType.ZENVAZA
                    QuestCategory.REWARD_GAME -> ChallengeType.REWARD_GAME
                }
            },
            leaderboards = challengesDto.leaderboards.orEmpty().map { missionMapper.toMission(it) },
            missions = challengesDto.missions.orEmpty().map { missionMapper.toMission(it) },
            zenvazaChallenges = challengesDto.zenvazaChallenges.orEmpty()
                .map { missionMapper.toMission(it) },
            rewardGames = challengesDto.rewardGames.orEmpty().map {
                // Only the two identifiers are copied; reward games skip MissionMapper.
                ChallengeMelsaTra(
                    identifier = it.identifier,
                    challengeIdentifier = it.challengeIdentifier,
                )
            },
        )
    }

    /**
     * Same one-to-one, exhaustive pattern as mapType.
     */
    fun mapUniverse(universe: Universe): ProductVertical {
        return when (universe) {
            Universe.SPORT -> ProductVertical.SPORT
            Universe.CASINO -> ProductVertical.CASINO
            Universe.POKER -> ProductVertical.POKER
            Universe.TURF -> ProductVertical.TURF
        }
    }
}
