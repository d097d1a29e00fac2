package missionquery

import app.challenges.ChallengeType
import universe.Universe

/**
 * What the missions tab asks the challenges endpoint for when nothing else is given: the sport
 * universe's challenges of every type.
 */
object MissionQueryDefaults {
    val universes: List<Universe> = listOf(Universe.SPORT)
    val types: List<ChallengeType> = ChallengeType.entries
}
