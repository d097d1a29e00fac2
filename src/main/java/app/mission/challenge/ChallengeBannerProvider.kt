/*
 * Supplies NorvaLioAcceptor instances to dependency injection. create wraps four providers in a
 * factory, and each get() resolves them and passes the results to createPresenter, which calls the
 * NorvaLioAcceptor constructor with them in the same order.
 */
package app.mission.challenge

/**
 * Builds a NorvaLioAcceptor from four wrapped dependencies, none of which is read until
 * get() runs.
 */
class ChallengeBannerProvider(
    private val analyticsManager: javax.inject.Provider<app.navigation.ChallengeTabAnalytics>,
    private val manager: javax.inject.Provider<com.jaldavex.mission.manager.MissionCoreManager>,
    private val setNorvaLioInformationUseCase: javax.inject.Provider<app.information.SaveInformationUseCase>,
    private val rulesMapper: javax.inject.Provider<challenge.mission2.MissionMapper>
) : dagger.internal.Factory<NorvaLioAcceptor> {
    override fun get(): NorvaLioAcceptor {
        // Every call resolves each dependency again and returns a new NorvaLioAcceptor.
        return ChallengeBannerProvider.createPresenter(analyticsManager.get(), manager.get(), setNorvaLioInformationUseCase.get(), rulesMapper.get())
    }

    companion object {
        /**
         * Static, so Java callers can reach it without going through the companion; it only stores
         * the given providers in a new factory.
         */
        @JvmStatic fun create(analyticsManager: javax.inject.Provider<app.navigation.ChallengeTabAnalytics>, manager: javax.inject.Provider<com.jaldavex.mission.manager.MissionCoreManager>, setNorvaLioInformationUseCase: javax.inject.Provider<app.information.SaveInformationUseCase>, rulesMapper: javax.inject.Provider<challenge.mission2.MissionMapper>): ChallengeBannerProvider = ChallengeBannerProvider(analyticsManager, manager, setNorvaLioInformationUseCase, rulesMapper)
        /**
         * Builds an acceptor directly from dependencies that are already resolved; get() goes
         * through here, so both paths construct it the same way.
         */
        fun createPresenter(analyticsManager: app.navigation.ChallengeTabAnalytics, manager: com.jaldavex.mission.manager.MissionCoreManager, setNorvaLioInformationUseCase: app.information.SaveInformationUseCase, rulesMapper: challenge.mission2.MissionMapper): NorvaLioAcceptor = NorvaLioAcceptor(analyticsManager, manager, setNorvaLioInformationUseCase, rulesMapper)
    }
}
