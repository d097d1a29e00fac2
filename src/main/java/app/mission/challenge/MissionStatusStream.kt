/*
 * Maps each mission list update to the status of the first mission that satisfies the predicate,
 * wrapped as an Optional.
 */
package app.mission.challenge

import app.fetchcache.Optional
import app.fetchcache.toOptional
import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Observable

class MissionStatusStream(
    private val missionManager: MissionCoreManager
) {
    /**
     * When no mission matches, or the mission's status is null, the emitted value is the Optional
     * made from null. distinctUntilChanged drops consecutive equal values, so two updates that
     * leave the status unchanged emit only once.
     */
    fun observeStatus(predicate: (Mission) -> Boolean): Observable<Optional<ChallengeStatus>> {
        return missionManager.missionsUpdatesObservable
            .map { missions ->
                missions.firstOrNull(predicate)
                    .let { mission -> mission?.status.toOptional() }
            }
            .distinctUntilChanged()
    }
}
