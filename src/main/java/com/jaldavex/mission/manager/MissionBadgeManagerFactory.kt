/*
 * Dagger-style factory that builds a `MissionBadgeManager` from a provided `MissionPreferences`.
 */
package com.jaldavex.mission.manager

import com.jaldavex.core.storage.preference.mission.MissionPreferences
import dagger.internal.Factory
import javax.inject.Provider

class MissionBadgeManagerFactory(
    private val missionsPreferences: Provider<MissionPreferences>,
) : Factory<MissionBadgeManager> {
    /**
     * Resolves the provider on each call, so every `get()` creates a new manager.
     */
    override fun get(): MissionBadgeManager =
        createMissionBadgeManager(missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(missionsPreferences: Provider<MissionPreferences>): MissionBadgeManagerFactory =
            MissionBadgeManagerFactory(missionsPreferences)

        fun createMissionBadgeManager(missionsPreferences: MissionPreferences): MissionBadgeManager =
            MissionBadgeManager(missionsPreferences)
    }
}
