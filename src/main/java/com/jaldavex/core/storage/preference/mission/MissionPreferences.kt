/*
 * Stores mission, leaderboard and onboarding data, plus one challenge value, through a
 * DataStoreSession, each under its own key from the companion object. The per-mission state maps
 * are written by subscribing to the returned streams without waiting. They are read back by
 * blocking on a snapshot, so those reads stall the calling thread. Onboarding values, mission id
 * sets and leaderboard writes go through suspend functions instead. The only ordering inside the
 * class is that refreshOnboardingDisplayCount reads the current count before writing it.
 */
package com.jaldavex.core.storage.preference.mission

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

class MissionPreferences(
    private val localDataSource: DataStoreSession
) {

    fun addOptedOutMission(missionId: String) {
        // This follows the same pattern as the three update methods below. The call gets an entry
        // for missionId under the given map key, here always with state 0. subscribe() is called
        // with no handlers, so the caller sees neither completion nor error.
        localDataSource.observeInt(optedOutMissionsIdsKey, missionId, 0).subscribe()
    }

    fun updateInProgressMission(missionId: String, state: Int) {
        localDataSource.observeInt(inProgressMissionsIdsKey, missionId, state).subscribe()
    }

    fun updateToClaimablePendingAnimationMission(missionId: String, state: Int) {
        localDataSource.observeInt(toClaimablePendingAnimationMissionsIdsKey, missionId, state).subscribe()
    }

    suspend fun updateLeaderboardLastKnownPosition(key: String?, value: String?) {
        // A null key or value is stored as an empty string because of orEmpty().
        localDataSource.putString(leaderboardLastKnownPositionsKey, key.orEmpty(), value.orEmpty())
    }

    fun updateToStartedPendingAnimationMission(missionId: String, state: Int) {
        localDataSource.observeInt(toStartedPendingAnimationMissionsIdsKey, missionId, state).subscribe()
    }

    fun getInProgressMissions(): Map<*, *> {
        return try {
            // blockingGet waits on the calling thread. Only an interrupted wait is caught, and it
            // yields an empty map; any other exception reaches the caller.
            localDataSource.loadIntSnapshot(inProgressMissionsIdsKey)
                .blockingGet()!!
        } catch (e: InterruptedException) {
            emptyMap<Any, Any>()
        }
    }

    /** Blocking reads of the other three state maps, like getInProgressMissions. */
    fun getOptedOutMissions(): Map<*, *> = readIntMap(optedOutMissionsIdsKey)

    fun getToClaimablePendingAnimationMissions(): Map<*, *> =
        readIntMap(toClaimablePendingAnimationMissionsIdsKey)

    fun getToStartedPendingAnimationMissions(): Map<*, *> =
        readIntMap(toStartedPendingAnimationMissionsIdsKey)

    /**
     * Shared by the three getters above, it behaves like getInProgressMissions for whichever map
     * key it is given.
     */
    private fun readIntMap(key: PreferenceKey.StringPreferenceKey): Map<*, *> {
        return try {
            localDataSource.loadIntSnapshot(key).blockingGet()!!
        } catch (e: InterruptedException) {
            emptyMap<Any, Any>()
        }
    }

    fun getLastSeenZenvazaOptInId(): String {
        return try {
            // This blocks like the map readers, and an interrupted wait returns an empty string
            // instead.
            return localDataSource.store(lastSeenZenvazaOptInIdKey, "")
                .blockingGet()!!
        } catch (e: InterruptedException) {
            return ""
        }
    }

    fun getLeaderboardLastKnownPositions(): Map<*, *> {
        return try {
            localDataSource.loadSnapshot(leaderboardLastKnownPositionsKey)
                .blockingGet()!!
        } catch (e: InterruptedException) {
            emptyMap<Any, Any>()
        }
    }

    suspend fun getMissionsIds(): Set<String> {
        return localDataSource.replace(missionsIdsKey, emptySet<String>())
    }

    suspend fun clearOptedOutMissions() {
        localDataSource.reset(optedOutMissionsIdsKey)
    }

    suspend fun clearToClaimablePendingAnimationMissions() {
        localDataSource.reset(toClaimablePendingAnimationMissionsIdsKey)
    }

    suspend fun clearToStartedPendingAnimationMissions() {
        localDataSource.reset(toStartedPendingAnimationMissionsIdsKey)
    }

    // Counts one more display of the onboarding popin.
    suspend fun refreshOnboardingDisplayCount() {
        // This is a read-then-write: the stored count is whatever getOnboardingDisplayCount
        // returns plus one, so a count of 2 is saved as 3.
        localDataSource.put(onboardingDisplayCountKey, getOnboardingDisplayCount() + 1)
    }

    suspend fun isOnboardingCompleted(): Boolean {
        // The result is cast with as Boolean, so a stored value of another type fails here with
        // ClassCastException.
        return localDataSource.replace(onboardingCompletedKey, false) as Boolean
    }

    suspend fun completeOnboarding() {
        localDataSource.put(onboardingCompletedKey, true)
    }

    suspend fun getOnboardingDisplayCount(): Int {
        return localDataSource.replace(onboardingDisplayCountKey, 0) as Int
    }

    fun removeOptedOutMission(missionId: String) {
        // Removes the missionId entry from the opted-out map; like the writers, the stream is
        // subscribed to without handlers.
        localDataSource.removeString(optedOutMissionsIdsKey, missionId)
            .subscribe()
    }

    fun removeInProgressMission(missionId: String) {
        localDataSource.removeString(inProgressMissionsIdsKey, missionId)
            .subscribe()
    }

    fun removeToClaimablePendingAnimationMission(missionId: String) {
        localDataSource.removeString(toClaimablePendingAnimationMissionsIdsKey, missionId)
            .subscribe()
    }

    suspend fun setLeaderboardPositions(
        values: Set<*>?
    ) {
        // values.orEmpty() turns null into an empty set. The cast to Set<String> is unchecked, so
        // element types are not verified here and the set goes to removeKeys as it is.
        @Suppress("UNCHECKED_CAST")
        localDataSource.removeKeys(leaderboardLastKnownPositionsKey, values.orEmpty() as Set<String>)
    }

    fun removeToStartedPendingAnimationMission(missionId: String) {
        localDataSource.removeString(toStartedPendingAnimationMissionsIdsKey, missionId)
            .subscribe()
    }

    suspend fun addMissionIds(ids: Set<*>?) {
        // ids is passed through unchanged, including null.
        localDataSource.put(missionsIdsKey, ids)
    }

    fun saveLastSeenZenvazaOptInId(challengeId: String) {
        // Written with subscribe() and no handlers, this pairs with the blocking read in
        // getLastSeenZenvazaOptInId.
        localDataSource.save(lastSeenZenvazaOptInIdKey, challengeId).subscribe()
    }

    /**
     * Each key is an anonymous object of the PreferenceKey subtype that matches the value stored
     * with it: the Int key for the display count, the Boolean key for the completion flag and the
     * StringSet key for mission ids. Every name shares the "missions:" prefix except
     * lastSeenZenvazaOptInIdKey, which uses "challenges:".
     */
    companion object {
        private val optedOutMissionsIdsKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "missions:optedOutMissionsIds"
        }

        private val leaderboardLastKnownPositionsKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "missions:leaderboardLastKnownPositions"
        }

        private val inProgressMissionsIdsKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "missions:inProgressMissionsIds"
        }

        private val toClaimablePendingAnimationMissionsIdsKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "missions:toClaimablePendingAnimationMissionsIds"
        }

        private val toStartedPendingAnimationMissionsIdsKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "missions:toStartedPendingAnimationMissionsIds"
        }

        private val missionsIdsKey = object : PreferenceKey.StringSetPreferenceKey {
            override val keyName: String = "missions:missionsIds"
        }

        private val onboardingDisplayCountKey = object : PreferenceKey.IntPreferenceKey {
            override val keyName: String = "missions:onboardingDisplayCount"
        }

        private val onboardingCompletedKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "missions:onboardingCompleted"
        }

        private val lastSeenZenvazaOptInIdKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "challenges:lastSeenZenvazaOptInId"
        }
    }
}
