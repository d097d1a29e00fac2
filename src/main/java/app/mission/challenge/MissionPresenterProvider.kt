package app.mission.challenge

/**
 * Holds the mission manager wrapper until get() is called.
 */
class MissionPresenterProvider(
    private val missionManager: vq0.a_2<com.jaldavex.mission.manager.MissionCoreManager>
) : mo0.c_2<InAppMessageMissionMatcher> {
    /**
     * Every call resolves the manager again and builds a new InAppMessageMissionMatcher.
     */
    override fun get(): InAppMessageMissionMatcher {
        return MissionPresenterProvider.createPresenter(missionManager.get())
    }

    companion object {
        @JvmStatic fun create(missionManager: vq0.a_2<com.jaldavex.mission.manager.MissionCoreManager>): MissionPresenterProvider = MissionPresenterProvider(missionManager)
        fun createPresenter(missionManager: com.jaldavex.mission.manager.MissionCoreManager): InAppMessageMissionMatcher = InAppMessageMissionMatcher(missionManager)
    }
}
