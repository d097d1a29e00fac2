/*
 * Tracks which eligible missions have not yet been persisted and publishes how many there are as a
 * `StateFlow` count. `updateMissions` recomputes the eligible ids, subtracts the persisted ones
 * and publishes the result. `persistIds` saves the current ids and drops the count to zero.
 * `reloadSeenIds` either empties the state or reloads the persisted ids. The `seenIds` set is
 * separate and never affects the count.
 */
package com.jaldavex.mission.manager

import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MissionBadgeManager(
    private val missionsPreferences: MissionPreferences
) {

    /**
     * Written only by `updatePendingIds`, so it always equals `pendingIds.size`.
     */
    private val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount

    // Ids of eligible missions
    private var currentIds: Set<String> = emptySet()

    // Ids of missions already seen
    private val savedIds: MutableSet<String> = mutableSetOf()
    /**
     * Kept in memory only; it is neither persisted nor used for the count.
     */
    private val seenIds: MutableSet<String> = mutableSetOf()

    // Ids of missions not already seen yet
    private var pendingIds: Set<String> = emptySet()

    fun markSeen(identifier: String) {
        seenIds += identifier
    }

    fun clearSeen() {
        seenIds.clear()
    }

    suspend fun persistIds() {
        missionsPreferences.addMissionIds(currentIds)
        savedIds.clear()
        savedIds.addAll(currentIds)
        // Everything current is now saved, so nothing is pending and the count drops to 0.
        updatePendingIds(emptySet())
    }

    fun updateMissions(missionList: Set<Mission>): Boolean {
        currentIds = collectEligibleIds(missionList)
        updatePendingIds(combinedIds())
        // Example: eligible {a, b} minus saved {a} gives pending {b}, so the count is 1 and the
        // call returns true.
        return pendingIds.isNotEmpty()
    }

    fun isSeen(identifier: String): Boolean {
        return seenIds.contains(identifier)
    }

    suspend fun reloadSeenIds(reset: Boolean) {
        if (reset) {
            currentIds = emptySet()
            // Unlike the non-reset branch, this also sets the count to 0. The other branch leaves
            // the count as it is until the next `updateMissions`.
            updatePendingIds(currentIds)
            savedIds.clear()
        } else {
            currentIds = missionsPreferences.getMissionsIds()
            savedIds.clear()
            savedIds.addAll(currentIds)
        }
    }

    // Opted-out missions, or started ones without any progress yet
    private fun collectEligibleIds(missions: Set<Mission>): Set<String> = missions
        .filter { it.status == ChallengeStatus.OPTED_OUT || (it.status == ChallengeStatus.STARTED && it.display?.card?.progress == 0) }
        .mapTo(mutableSetOf()) { it.identifier }

    /**
     * Set difference: eligible ids that are not yet persisted.
     */
    private fun combinedIds(): Set<String> {
        return currentIds subtract savedIds
    }

    private fun updatePendingIds(ids: Set<String>) {
        pendingIds = ids
        mutableCount.value = pendingIds.size
    }
}
