package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import galsavex.ui.banner.Provider
import inject.InstanceProvider

/**
 * Each get() resolves the manager and builds a new MissionBannerLoader.
 */
class MissionBannerLoaderProvider(
    private val manager: InstanceProvider<MissionCoreManager>,
) : Provider<MissionBannerLoader> {

    override fun get(): MissionBannerLoader =
        newLoaderInstance(manager.get())

    companion object {
        @JvmStatic
        fun create(
            manager: InstanceProvider<MissionCoreManager>,
        ): MissionBannerLoaderProvider =
            MissionBannerLoaderProvider(manager)

        fun newLoaderInstance(
            manager: MissionCoreManager,
        ) = MissionBannerLoader(manager)
    }
}
