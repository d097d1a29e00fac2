package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import galsavex.ui.banner.Provider
import inject.InstanceProvider

/**
 * Each get() resolves the manager and builds a new MissionOptOutHandler, sharing no state between
 * calls.
 */
class MissionOptOutHandlerProvider(
    private val missionManager: InstanceProvider<MissionCoreManager>
) : Provider<MissionOptOutHandler> {
    override fun get(): MissionOptOutHandler = newHandlerInstance(missionManager.get())

    companion object {
        @JvmStatic
        fun create(missionManager: InstanceProvider<MissionCoreManager>): MissionOptOutHandlerProvider =
                MissionOptOutHandlerProvider(missionManager)

        fun newHandlerInstance(missionManager: MissionCoreManager) = MissionOptOutHandler(
                missionManager
        )
    }
}
