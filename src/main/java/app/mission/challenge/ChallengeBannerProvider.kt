package app.mission.challenge

/**
 * Builds a NorvaLioAcceptor from four wrapped dependencies, none of which is read until
 * get() runs.
 */
class ChallengeBannerProvider(
    private val analyticsManager: vq0.a_2<app.navigation.ChallengeTabAnalytics>,
    private val manager: vq0.a_2<com.jaldavex.mission.manager.MissionCoreManager>,
    private val setNorvaLioInformationUseCase: vq0.a_2<app.information.SaveInformationUseCase>,
    private val rulesMapper: vq0.a_2<challenge.mission2.MissionMapper>
) : mo0.c_2<NorvaLioAcceptor> {
    override fun get(): NorvaLioAcceptor {
        // Every call resolves each dependency again and returns a new NorvaLioAcceptor.
        return ChallengeBannerProvider.createPresenter(analyticsManager.get(), manager.get(), setNorvaLioInformationUseCase.get(), rulesMapper.get())
    }

    companion object {
        /**
         * Only stores the wrappers and never calls get() on them.
         */
        @JvmStatic fun create(analyticsManager: vq0.a_2<app.navigation.ChallengeTabAnalytics>, manager: vq0.a_2<com.jaldavex.mission.manager.MissionCoreManager>, setNorvaLioInformationUseCase: vq0.a_2<app.information.SaveInformationUseCase>, rulesMapper: vq0.a_2<challenge.mission2.MissionMapper>): ChallengeBannerProvider = ChallengeBannerProvider(analyticsManager, manager, setNorvaLioInformationUseCase, rulesMapper)
        fun createPresenter(analyticsManager: app.navigation.ChallengeTabAnalytics, manager: com.jaldavex.mission.manager.MissionCoreManager, setNorvaLioInformationUseCase: app.information.SaveInformationUseCase, rulesMapper: challenge.mission2.MissionMapper): NorvaLioAcceptor = NorvaLioAcceptor(analyticsManager, manager, setNorvaLioInformationUseCase, rulesMapper)
    }
}
