/*
 * Dagger-style factory for `MissionLeaderboardCache`. It holds a provider for each dependency and
 * resolves them all each time `get()` is called.
 */
package com.jaldavex.mission.manager

import com.jaldavex.core.storage.preference.mission.MissionPreferences
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import mapper.LeaderboardLastKnownPositionMapper
import app.moshi.MoshiJsonConverter
import javax.inject.Provider

class MissionLeaderboardCacheFactory(
    private val preferences: Provider<MissionPreferences>,
    private val jsonMapper: Provider<MoshiJsonConverter>,
    private val leaderboardLastKnownPositionMapper: Provider<LeaderboardLastKnownPositionMapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>,
) : Factory<MissionLeaderboardCache> {
    /**
     * Builds a new cache on each call. Because construction reads preferences in `init`, each new
     * instance reloads the stored positions.
     */
    override fun get(): MissionLeaderboardCache =
        createMissionLeaderboardCache(
            preferences.get(),
            jsonMapper.get(),
            leaderboardLastKnownPositionMapper.get(),
            defaultDispatcher.get(),
        )

    companion object {
        // Static entry point that only wraps the four providers.
        @JvmStatic
        fun create(
            preferences: Provider<MissionPreferences>,
            jsonMapper: Provider<MoshiJsonConverter>,
            leaderboardLastKnownPositionMapper: Provider<LeaderboardLastKnownPositionMapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>,
        ): MissionLeaderboardCacheFactory =
            MissionLeaderboardCacheFactory(
                preferences,
                jsonMapper,
                leaderboardLastKnownPositionMapper,
                defaultDispatcher,
            )

        // Direct constructor call with already-resolved dependencies, used by `get()`.
        fun createMissionLeaderboardCache(
            preferences: MissionPreferences,
            jsonMapper: MoshiJsonConverter,
            leaderboardLastKnownPositionMapper: LeaderboardLastKnownPositionMapper,
            defaultDispatcher: CoroutineDispatcher,
        ): MissionLeaderboardCache =
            MissionLeaderboardCache(
                preferences,
                jsonMapper,
                leaderboardLastKnownPositionMapper,
                defaultDispatcher,
            )
    }
}
