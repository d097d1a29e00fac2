package app.mission.mapper

import app.challenges.ChallengeStatus
import app.extensions.isTrue
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay

class ZennozaLevelCalculator {
    /**
     * Returns null when the list is null or no child has a zennoza child display.
     */
    private fun maxChildLevel(childrenMissions: List<Mission>?): Int? {
        childrenMissions ?: return null
        val childDisplays = childrenMissions.mapNotNull { it.display }.filterIsInstance<MissionDisplay.MissionZennozaChildDisplay>()
        return childDisplays.map { it.levelNumber }.maxOrNull()
    }

    // Level after the highest finished child, capped at the number of tiers
    private fun maxReachableLevel(childrenMissions: List<Mission>?,
                                  maxLevel: Int): Int {
        val childDisplays = childrenMissions.orEmpty()
          .filter { it.status == ChallengeStatus.FINISHED }
          .mapNotNull { it.display }
          .filterIsInstance<MissionDisplay.MissionZennozaChildDisplay>()
        // Example: finished children at levels 1 and 2 with 3 tiers give min(3, 3) = 3. Finished
        // children with no child display give 1.
        return kotlin.math.min(childDisplays.map { it.levelNumber + 1 }.maxOrNull() ?: 1, maxLevel)
    }

    private fun Mission.hasMissionInStatus(missionStatus: ChallengeStatus): Boolean {
        // isTrue turns a null children list into false.
        return children?.any { it.status == missionStatus }.isTrue
    }

    /**
     * Checks children in order READY_TO_CLAIM, STARTED, FINISHED, then all of them, and the first
     * status present decides. A null result, as with no children or no child zennoza display,
     * becomes level 1.
     */
    fun levelFor(missionZennoza: Mission, tiersCount: Int): Int {
        return when {
            missionZennoza.hasMissionInStatus(ChallengeStatus.READY_TO_CLAIM) ->
                maxChildLevel(missionZennoza.children?.filter { it.status == ChallengeStatus.READY_TO_CLAIM })
            missionZennoza.hasMissionInStatus(ChallengeStatus.STARTED) ->
                maxChildLevel(missionZennoza.children?.filter { it.status == ChallengeStatus.STARTED })
            missionZennoza.hasMissionInStatus(ChallengeStatus.FINISHED) ->
                maxReachableLevel(missionZennoza.children, tiersCount)
            else -> maxChildLevel(missionZennoza.children)
        } ?: 1
    }
}
