/*
 * Builds a new MissionBannerLoader on every get() call, resolving the manager from the injected
 * provider at the moment of that call.
 */
package app.mission.challenge

import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Provider

class MissionBannerLoaderProvider(
    private val manager: javax.inject.Provider<MissionCoreManager>,
) : Provider<MissionBannerLoader> {

    override fun get(): MissionBannerLoader =
        newLoaderInstance(manager.get())

    companion object {
        @JvmStatic
        fun create(
            manager: javax.inject.Provider<MissionCoreManager>,
        ): MissionBannerLoaderProvider =
            MissionBannerLoaderProvider(manager)

        // Builds the loader from a manager that is already resolved; get() passes through here.
        fun newLoaderInstance(
            manager: MissionCoreManager,
        ) = MissionBannerLoader(manager)
    }
}
