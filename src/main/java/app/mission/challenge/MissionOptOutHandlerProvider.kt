/*
 * Builds a new MissionOptOutHandler on every get() call, resolving the manager from its provider
 * at the moment of that call.
 */
package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Provider

class MissionOptOutHandlerProvider(
    private val missionManager: javax.inject.Provider<MissionCoreManager>
) : Provider<MissionOptOutHandler> {
    override fun get(): MissionOptOutHandler = newHandlerInstance(missionManager.get())

    companion object {
        @JvmStatic
        fun create(missionManager: javax.inject.Provider<MissionCoreManager>): MissionOptOutHandlerProvider =
                MissionOptOutHandlerProvider(missionManager)

        // Builds the handler from a manager that is already resolved; get() passes through here.
        fun newHandlerInstance(missionManager: MissionCoreManager) = MissionOptOutHandler(
                missionManager
        )
    }
}
