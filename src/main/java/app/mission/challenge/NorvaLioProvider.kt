/*
 * Builds a new ChallengeBannerPresenter on every get() call from three injected providers: the
 * analytics, the save-information use case and the mission mapper. The static create method wraps
 * the providers, while newRulesInstance takes instances that are already resolved.
 */
package app.mission.challenge

import app.information.SaveInformationUseCase
import app.navigation.ChallengeTabAnalytics
import challenge.mission2.MissionMapper
import dagger.internal.Provider

class NorvaLioProvider(
    private val analyticsManager: javax.inject.Provider<ChallengeTabAnalytics>,
    private val setNorvaLioInformationUseCase: javax.inject.Provider<SaveInformationUseCase>,
    private val rulesMapper: javax.inject.Provider<MissionMapper>
) : Provider<ChallengeBannerPresenter> {

    /**
     * Each call resolves all three providers again, so the presenter receives whatever instances
     * those providers return at that time, passed in the order analytics, use case, mapper.
     */
    override fun get(): ChallengeBannerPresenter =
        newRulesInstance(
            analyticsManager.get(),
            setNorvaLioInformationUseCase.get(),
            rulesMapper.get()
        )

    companion object {
        // JvmStatic exposes create as a static method on the class, so Java callers need no
        // Companion reference.
        @JvmStatic
        fun create(
            analyticsManager: javax.inject.Provider<ChallengeTabAnalytics>,
            setNorvaLioInformationUseCase: javax.inject.Provider<SaveInformationUseCase>,
            rulesMapper: javax.inject.Provider<MissionMapper>
        ): NorvaLioProvider =
            NorvaLioProvider(
                analyticsManager,
                setNorvaLioInformationUseCase,
                rulesMapper
            )

        // Builds the presenter directly from resolved instances, bypassing the javax.inject.Provider
        // lookups.
        fun newRulesInstance(
            analyticsManager: ChallengeTabAnalytics,
            setNorvaLioInformationUseCase: SaveInformationUseCase,
            rulesMapper: MissionMapper
        ) = ChallengeBannerPresenter(
            analyticsManager,
            setNorvaLioInformationUseCase,
            rulesMapper
        )
    }
}
