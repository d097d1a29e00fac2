/*
 * Builds a new MissionStatusStream on every get() call, resolving the manager from its provider at
 * the moment of that call.
 */
package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Provider

class MissionStatusStreamProvider(
    private val missionManager: javax.inject.Provider<MissionCoreManager>
) : Provider<MissionStatusStream> {

    override fun get(): MissionStatusStream = newStreamInstance(missionManager.get())

    companion object {
        @JvmStatic
        fun create(
            missionManager: javax.inject.Provider<MissionCoreManager>
        ): MissionStatusStreamProvider = MissionStatusStreamProvider(missionManager)

        // Builds the stream from a manager that is already resolved; get() passes through here.
        fun newStreamInstance(missionManager: MissionCoreManager) = MissionStatusStream(
            missionManager
        )
    }
}
