/*
 * Reads the first emitted mission list, or an empty list if the stream completes without emitting,
 * and looks up the mission with the given identifier. If none is found, it fails with "No mission
 * found". If the mission's status is OPTED_OUT, it calls claimMission and then reloads the
 * missions. Any other status completes without doing anything.
 */
package app.mission.challenge

import app.challenges.ChallengeStatus
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Completable
import io.reactivex.Single

class MissionOptOutHandler(
    private val missionManager: MissionCoreManager
) {
    fun optOut(missionId: String): Completable {
        return missionManager.missionsUpdatesObservable
            .first(emptyList())
            .flatMap { missions ->
                missions.firstOrNull { it.identifier == missionId }?.let { Single.just(it) }
                    ?: Single.error(Throwable("No mission found"))
            }
            .flatMapCompletable { mission ->
                if (mission.status == ChallengeStatus.OPTED_OUT) {
                    // loadMissions runs only after claimMission completes, so a failed claim skips
                    // the reload and the error reaches the caller.
                    missionManager.claimMission(mission.identifier).doOnComplete { refreshMissions() }
                } else {
                    Completable.complete()
                }
            }
    }

    private fun refreshMissions() {
        missionManager.loadMissions()
    }
}
