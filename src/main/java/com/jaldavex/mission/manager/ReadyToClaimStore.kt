package com.jaldavex.mission.manager

import app.challenges.ChallengeStatus
import com.jaldavex.core.challenge.domain.model.Mission
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Store that keeps track about Missions which show state is READY_TO_CLAIM.
 * [updateMissions] is accepting a set of missions and returns true if there are new "ready to claim" missions
 * added as compared to previous state.
 * [readyToClaimMissions] is state of last updated missions
 * [readyToClaimCount] is a StateFlow of count of READY_TO_CLAIM missions updated using the method [updateMissions]
 */
class ReadyToClaimStore {
    // State of last updated mission
    private var readyToClaimMissions: Set<String> = emptySet()

    // Count of ready to claim missions updated in [updateMissions] method
    private val mutableReadyToClaimCount = MutableStateFlow(0)
    /**
     * StateFlow skips equal values, so an update that keeps the same count emits nothing.
     */
    val readyToClaimCount: StateFlow<Int> = mutableReadyToClaimCount

    /**
     * Accepts list of missions, finds ready to claim missions that were not in
     * the previous state (none if the count went down),
     * updates state and count
     */
    fun updateMissions(missions: Set<Mission>) : Boolean {
        val readyToClaim = missions.filterReadyToClaim()
        // This must be computed before the state is replaced, because it compares against the
        // previous set.
        val newReadyToClaimMissions = readyToClaim.computeNewReadyMissions(readyToClaimMissions)

        setReadyToClaimMissions(readyToClaim)

        return newReadyToClaimMissions.isNotEmpty()
    }

    /**
     * After clearing, any ready mission in the next update counts as new.
     */
    fun clear() {
        setReadyToClaimMissions(emptySet())
    }

    private fun Set<Mission>.filterReadyToClaim(): Set<String> =
        filter { it.status == ChallengeStatus.READY_TO_CLAIM }
            .toSet()
            .extractMissionIds()

    private fun Set<Mission>.extractMissionIds(): Set<String> =
        map { it.identifier }.toSet()

    /**
     * If the set shrank, nothing counts as new, even unseen ids. Example: {a, b} to {c} gives
     * empty, while {a} to {a, c} gives {c}.
     */
    private fun Set<String>.computeNewReadyMissions(current: Set<String>): Set<String> =
        if (size >= current.size) {
            subtract(current)
        } else {
            emptySet()
        }

    private fun setReadyToClaimMissions(readyToClaim: Set<String>) {
        readyToClaimMissions = readyToClaim
        mutableReadyToClaimCount.value = readyToClaim.size
    }

}
