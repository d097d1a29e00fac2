/*
 * Dagger factory that builds a new MissionDataManager on each get(), taking MissionPreferences
 * from its provider at that moment.
 */
package com.jaldavex.mission.manager

import com.jaldavex.core.storage.preference.mission.MissionPreferences
import dagger.internal.Factory
import javax.inject.Provider

class MissionManagerProvider(
    private val missionsPreferences: Provider<MissionPreferences>
) : Factory<MissionDataManager> {

    override fun get(): MissionDataManager =
        Companion.createManager(missionsPreferences = missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(missionsPreferences: Provider<MissionPreferences>): MissionManagerProvider =
            MissionManagerProvider(missionsPreferences)

        // Builds a manager straight from a MissionPreferences instance, without going through a
        // Provider.
        fun createManager(missionsPreferences: MissionPreferences): MissionDataManager =
            MissionDataManager(missionsPreferences)
    }
}
