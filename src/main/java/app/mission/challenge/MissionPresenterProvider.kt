/*
 * Dependency injection factory for InAppMessageMissionMatcher. Each get() resolves the
 * MissionCoreManager provider and builds a new matcher through createPresenter, while create only
 * wraps the provider.
 */
package app.mission.challenge

class MissionPresenterProvider(
    private val missionManager: javax.inject.Provider<com.jaldavex.mission.manager.MissionCoreManager>
) : dagger.internal.Factory<InAppMessageMissionMatcher> {
    override fun get(): InAppMessageMissionMatcher {
        return MissionPresenterProvider.createPresenter(missionManager.get())
    }

    companion object {
        @JvmStatic fun create(missionManager: javax.inject.Provider<com.jaldavex.mission.manager.MissionCoreManager>): MissionPresenterProvider = MissionPresenterProvider(missionManager)
        /**
         * Usable by callers that already hold a manager instead of a provider.
         */
        fun createPresenter(missionManager: com.jaldavex.mission.manager.MissionCoreManager): InAppMessageMissionMatcher = InAppMessageMissionMatcher(missionManager)
    }
}
