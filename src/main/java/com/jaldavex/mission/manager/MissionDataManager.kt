/*
 * Tracks mission progress across refreshes, keeping in-memory maps of started, opted-out and
 * ready-to-claim missions alongside entries persisted through MissionPreferences. updateMissions
 * splits the incoming set by status and diffs it against the previous started and opted-out maps.
 * It then writes pending-animation and in-progress entries to preferences, replaces the in-memory
 * state and republishes the claimable map. The claimable map, ready-to-claim progress and
 * opted-out progress are each pushed to a BehaviorSubject whenever their setters run, and the
 * claimable count feeds missionCount. reloadMissions restores the maps from preferences, or
 * empties them on logout, so that later diffs start from stored state.
 */
package com.jaldavex.mission.manager

import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MissionDataManager(
    private val missionsPreferences: MissionPreferences
) {
    /**
     * Mirrors the size of claimableMissions; only setClaimableMissions writes it.
     */
    private val mutableMissionCount = MutableStateFlow(0)
    val missionCount: StateFlow<Int> = mutableMissionCount

    /**
     * Ids seen as opted out last time, replaced at the end of updateMissions or by reloadMissions.
     */
    private var optedOutMissions: Map<String, Int> = emptyMap()
    /**
     * Progress of each STARTED mission from the previous update; this is the baseline for diffs.
     */
    private var startedMissions: Map<String, Int> = emptyMap()
    /**
     * Started missions whose live progress differs from the stored in-progress value.
     */
    private var claimableMissions: Map<String, Int> = emptyMap()
    private val claimableMissionsSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    val claimableMissionsObservable: Observable<Map<String, Int>> = claimableMissionsSubject

    /**
     * Ids that had READY_TO_CLAIM status in the last update.
     */
    private var readyToClaimIds: Set<String> = emptySet()
    /**
     * Progress kept for ids that have a to-claimable pending animation entry.
     */
    private var readyToClaimProgress: Map<String, Int> = emptyMap()
    private val readyToClaimProgressSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    val readyToClaimProgressObservable: Observable<Map<String, Int>> = readyToClaimProgressSubject

    /**
     * Progress kept for ids that have a to-started pending animation entry.
     */
    private var optedOutProgress: Map<String, Int> = emptyMap()
    private val optedOutProgressSubject = BehaviorSubject.createDefault<Map<String, Int>>(emptyMap())
    val optedOutProgressObservable: Observable<Map<String, Int>> = optedOutProgressSubject

    /**
     * Unchecked cast: values are assumed to be Int. The map is read from preferences again on
     * every access.
     */
    @Suppress("UNCHECKED_CAST")
    private val storedInProgressMissions: Map<String, Int>
        get() = missionsPreferences.getInProgressMissions() as Map<String, Int>

    /**
     * Persists each entry and republishes the subject once per entry, each time adding one key to
     * the current map.
     */
    private fun saveOptedOutProgress(newOptedOutProgress: Map<String, Int>) {
        for ((key, value) in newOptedOutProgress) {
            missionsPreferences.updateToStartedPendingAnimationMission(key, value)
            setOptedOutProgress(optedOutProgress + (key to value))
        }
    }

    /**
     * Ids waiting to be claimed report the caller's default; all others report their last started
     * progress, or 0 if unknown.
     */
    fun resolveMissionCount(id: String, defaultValue: Int): Int =
        if (hasReadyToClaimProgress(id) || id in readyToClaimIds) {
            defaultValue
        } else {
            startedMissions[id] ?: 0
        }

    private fun mapStartedProgress(missions: Set<Mission>): Map<String, Int> =
        missions
            .filter { m -> m.status == ChallengeStatus.STARTED }
            .associate { m -> m.identifier to (m.display?.card?.progress ?: 0) }

    private fun mapOptedOutProgress(missions: Set<Mission>): Map<String, Int> =
        missions
            .filter { m -> m.status == ChallengeStatus.OPTED_OUT }
            .associate { m -> m.identifier to 0 }

    private fun extractReadyToClaimIds(missions: Set<Mission>): Set<String> =
        missions
            .filter { m -> m.status == ChallengeStatus.READY_TO_CLAIM }
            .map { it.identifier }
            .toSet()

    /**
     * Only keys present in both maps count. For example, previous {a=2,b=1} and current {a=3,c=5}
     * give {a=3}; added or removed keys are ignored.
     */
    private fun diffProgress(
        previous: Map<String, Int>,
        current: Map<String, Int>
    ): Map<String, Int> {
        val result = LinkedHashMap<String, Int>()
        for (key in current.keys intersect previous.keys) {
            val prev = previous[key] ?: 0
            val curr = current[key] ?: 0
            if (prev != curr) result[key] = curr
        }
        return result
    }

    /**
     * Drops persisted in-progress entries for missions that left the STARTED state.
     */
    private fun clearStartedMissions(ready: Set<String>) {
        for (id in ready) {
            missionsPreferences.removeInProgressMission(id)
        }
    }

    /**
     * Removes persisted opted-out entries for ids that are no longer opted out.
     */
    private fun clearReadyToClaimMissions(ready: Set<String>) {
        for (id in ready) {
            missionsPreferences.removeOptedOutMission(id)
        }
    }

    /**
     * Only ids absent from the previous startedMissions get a stored progress of 0; continuing
     * ones keep their stored value.
     */
    private fun resetStartedProgress(newStarted: Map<String, Int>) {
        val ids = newStarted.keys intersect startedMissions.keys
        for (id in (newStarted.keys - ids)) {
            missionsPreferences.updateInProgressMission(id, 0)
        }
    }

    /**
     * Persists only ids that are newly opted out, meaning absent from the previous
     * optedOutMissions.
     */
    private fun removeOptedOutKeys(optedOutProgress: Map<String, Int>) {
        val ids = optedOutProgress.keys intersect optedOutMissions.keys
        for (id in (optedOutProgress.keys - ids)) {
            missionsPreferences.addOptedOutMission(id)
        }
    }

    private fun setReadyToClaimProgress(newReadyToClaimProgress: Map<String, Int>) {
        readyToClaimProgress = newReadyToClaimProgress
        readyToClaimProgressSubject.onNext(newReadyToClaimProgress)
    }

    private fun setClaimableMissions(missions: Map<String, Int>) {
        claimableMissions = missions
        mutableMissionCount.value = missions.size
        claimableMissionsSubject.onNext(missions)
    }

    private fun setOptedOutProgress(optedOutProgress: Map<String, Int>) {
        this.optedOutProgress = optedOutProgress
        optedOutProgressSubject.onNext(optedOutProgress)
    }

    private fun updateClaimableMissions(missions: Map<String, Int>) {
        // Compares stored progress with live progress. For example, stored {a=2} and live {a=4}
        // make a claimable with value 4, and the count becomes 1.
        setClaimableMissions(diffProgress(storedInProgressMissions, missions))
    }

    private fun saveReadyToClaimProgress(readyToClaimProgress: Map<String, Int>) {
        for ((key, value) in readyToClaimProgress) {
            missionsPreferences.updateToClaimablePendingAnimationMission(key, value)
            setReadyToClaimProgress(
                this.readyToClaimProgress + (key to value)
            )
        }
    }

    fun updateMissions(missions: Set<Mission>): Boolean {
        val newOptedOutProgress = mapOptedOutProgress(missions)
        val newStartedProgress = mapStartedProgress(missions)
        val newReadyToClaimIds = extractReadyToClaimIds(missions)
        // Computed before state is replaced; the returned Boolean reports whether any continuing
        // started mission changed progress.
        val changedProgress = diffProgress(startedMissions, newStartedProgress)

        // Missions no longer started; those now ready to claim keep their last progress
        val removedStartedProgress = startedMissions - newStartedProgress.keys
        // Keeps only removed started entries whose id is now READY_TO_CLAIM. For example, removed
        // {a=3,b=1} with ready {a} gives {a=3}.
        val newReadyToClaimProgress =
            removedStartedProgress - (removedStartedProgress - newReadyToClaimIds).keys

        // Missions that were opted out before and are not now, with their old values.
        val newClearedReadyToClaimIds = optedOutMissions - newOptedOutProgress.keys

        // These steps compare against the old maps, so they must run before the fields below are
        // overwritten.
        removeOptedOutKeys(newOptedOutProgress)
        resetStartedProgress(newStartedProgress)
        saveReadyToClaimProgress(newReadyToClaimProgress)
        saveOptedOutProgress(newClearedReadyToClaimIds)
        clearReadyToClaimMissions(newClearedReadyToClaimIds.keys)
        clearStartedMissions(removedStartedProgress.keys)

        optedOutMissions = newOptedOutProgress
        startedMissions = newStartedProgress
        readyToClaimIds = newReadyToClaimIds

        // Runs after resetStartedProgress, so a newly started mission with live progress 3
        // compares against a stored 0 and becomes claimable.
        updateClaimableMissions(newStartedProgress)
        return changedProgress.isNotEmpty()
    }

    /**
     * Checks opted-out first, then ready-to-claim, then claimable, so a pending animation value
     * wins over stored or live progress.
     */
    fun getProgress(id: String, defaultProgress: Int): Int =
        if (hasOptedOutProgress(id)) {
            optedOutProgress.getValue(id)
        } else if (hasReadyToClaimProgress(id)) {
            readyToClaimProgress.getValue(id)
        } else if (claimableMissions.containsKey(id)) {
            getStoredProgress(id)
        } else {
            resolveMissionCount(id, defaultProgress)
        }

    /**
     * Writes the live progress as the stored value, so the next diff no longer sees a gap for this
     * id.
     */
    fun removeClaimableMission(id: String) {
        setClaimableMissions(claimableMissions - id)
        missionsPreferences.updateInProgressMission(id, startedMissions[id] ?: 0)
    }

    /**
     * Clears whichever pending state matches first, in the same order as getProgress; otherwise it
     * acts like removeClaimableMission.
     */
    fun removeMission(id: String) {
        if (hasOptedOutProgress(id)) {
            setOptedOutProgress(optedOutProgress - id)
            missionsPreferences.removeToStartedPendingAnimationMission(id)
        } else if (hasReadyToClaimProgress(id)) {
            setReadyToClaimProgress(readyToClaimProgress - id)
            missionsPreferences.removeToClaimablePendingAnimationMission(id)
        } else {
            setClaimableMissions(claimableMissions - id)
            missionsPreferences.updateInProgressMission(id, startedMissions[id] ?: 0)
        }
    }

    /**
     * Ready-to-claim progress wins over persisted in-progress progress; unknown ids give 0.
     */
    fun getStoredProgress(id: String): Int =
        if (hasReadyToClaimProgress(id)) {
            readyToClaimProgress[id] ?: 0
        } else {
            storedInProgressMissions[id] ?: 0
        }


    /**
     * On logout every map and subject is emptied. Otherwise state is read from preferences, and
     * the claimable map and readyToClaimIds keep their current values.
     */
    suspend fun reloadMissions(isLoggedOut: Boolean) {
        optedOutMissions = if (isLoggedOut) {
            emptyMap()
        } else {
            missionsPreferences.getOptedOutMissions() as Map<String, Int>
        }

        startedMissions = if (isLoggedOut) {
            emptyMap()
        } else {
            storedInProgressMissions
        }

        setReadyToClaimProgress(
            if (isLoggedOut) {
                emptyMap()
            } else {
                missionsPreferences.getToClaimablePendingAnimationMissions() as Map<String, Int>
            }
        )

        setOptedOutProgress(
            if (isLoggedOut) {
                emptyMap()
            } else {
                missionsPreferences.getToStartedPendingAnimationMissions() as Map<String, Int>
            }
        )

        // Claimable state is cleared only on logout; otherwise it changes on the next
        // updateMissions.
        if (isLoggedOut) {
            setClaimableMissions(emptyMap())
            readyToClaimIds = emptySet()
        }
    }

    fun hasReadyToClaimProgress(id: String): Boolean {
        return readyToClaimProgress.containsKey(id)
    }

    fun hasOptedOutProgress(id: String): Boolean {
        return optedOutProgress.containsKey(id)
    }
}
