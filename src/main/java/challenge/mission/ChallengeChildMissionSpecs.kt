/*
 * Holds the display status of a child mission card, which is ongoing unless set otherwise.
 */
package challenge.mission

data class ChallengeChildMissionSpecs(
    val type: ChallengeStatus = ChallengeStatus.ONGOING
)
