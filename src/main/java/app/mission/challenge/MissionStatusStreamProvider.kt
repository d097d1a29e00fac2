package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import galsavex.ui.banner.Provider
import inject.InstanceProvider

/**
 * Each get() resolves the manager and builds a new MissionStatusStream, sharing no state between
 * calls.
 */
class MissionStatusStreamProvider(
    private val missionManager: InstanceProvider<MissionCoreManager>
) : Provider<MissionStatusStream> {

    override fun get(): MissionStatusStream = newStreamInstance(missionManager.get())

    companion object {
        @JvmStatic
        fun create(
            missionManager: InstanceProvider<MissionCoreManager>
        ): MissionStatusStreamProvider = MissionStatusStreamProvider(missionManager)

        fun newStreamInstance(missionManager: MissionCoreManager) = MissionStatusStream(
            missionManager
        )
    }
}
