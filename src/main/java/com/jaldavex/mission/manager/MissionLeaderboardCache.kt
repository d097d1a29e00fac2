/*
 * Caches each mission's last known leaderboard position as a JSON string, keyed by mission id. The
 * map is filled from preferences when the cache is built. Reads decode from memory, and writes
 * update memory at once. Each write is then mirrored to preferences in a background coroutine.
 */
package com.jaldavex.mission.manager

import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.mission.dto.LeaderboardLastKnownPositionDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import card.state.LeaderboardLastKnownPosition
import mapper.LeaderboardLastKnownPositionMapper
import app.moshi.MoshiJsonConverter

class MissionLeaderboardCache(
    private val preferences: MissionPreferences,
    private val jsonMapper: MoshiJsonConverter,
    private val leaderboardLastKnownPositionMapper: LeaderboardLastKnownPositionMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Values are serialized `LeaderboardLastKnownPositionDto` JSON.
     */
    private val positionsById = mutableMapOf<String, String>()
    /**
     * Uses a `SupervisorJob`, so one failed preference write does not cancel later ones.
     */
    private val scope by lazy { createScope(defaultDispatcher) }

    init {
        // Assumes every stored value is a `String`; a value of another type would fail later, when
        // it is read from the map.
        @Suppress("UNCHECKED_CAST")
        positionsById.putAll(preferences.getLeaderboardLastKnownPositions() as Map<String, String>)
    }

    /**
     * Decodes on every call; a mission with no entry gets `defaultPosition`.
     */
    fun getPosition(missionId: String): LeaderboardLastKnownPosition = positionsById[missionId]
        ?.let { leaderboardLastKnownPositionMapper.map(jsonMapper.fromJson(it, LeaderboardLastKnownPositionDto::class.java)) }
        ?: defaultPosition

    fun removeStaleEntries(availableMissionIds: List<String>) {
        // Keys come from preferences, not the in-memory map, and are compared with the ids that
        // are still available. Example: stored {m1, m2} with available [m2] deletes m1.
        val idsToDelete = preferences.getLeaderboardLastKnownPositions().keys.filterIsInstance<String>().subtract(availableMissionIds.toSet())
        idsToDelete.forEach { positionsById.remove(it) }
        scope.launch { preferences.setLeaderboardPositions(idsToDelete) }
    }

    fun savePosition(
        missionId: String,
        position: Int,
        isUpArrowVisible: Boolean,
        isDownArrowVisible: Boolean,
        expiredTime: Long,
    ) {
        // A null serialization result is stored as an empty string.
        val positionWithExpiredDuration = jsonMapper.toJson(
            LeaderboardLastKnownPositionDto(
                isUpArrowVisible = isUpArrowVisible,
                position = position,
                isDownArrowVisible = isDownArrowVisible,
                expiredTime = expiredTime,
            ),
            LeaderboardLastKnownPositionDto::class.java
        ).orEmpty()
        // The memory update happens before the async write, so `getPosition` sees the new value at
        // once.
        positionsById[missionId] = positionWithExpiredDuration
        scope.launch { preferences.updateLeaderboardLastKnownPosition(missionId, positionWithExpiredDuration) }
    }

    companion object {
        /**
         * Returned for missions with no cached entry: no arrows, no expiry, and the position is
         * `Int.MAX_VALUE`.
         */
        private val defaultPosition = LeaderboardLastKnownPosition(
            isUpArrowVisible = false,
            position = Int.MAX_VALUE,
            isDownArrowVisible = false,
            expiredTime = null,
        )

        private fun createScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
            return CoroutineScope(defaultDispatcher + SupervisorJob())
        }
    }
}
