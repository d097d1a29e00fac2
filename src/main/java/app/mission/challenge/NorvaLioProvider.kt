package app.mission.challenge

import app.information.SaveInformationUseCase
import app.navigation.ChallengeTabAnalytics
import challenge.mission2.MissionMapper
import galsavex.ui.banner.Provider
import inject.InstanceProvider

/**
 * Resolves all three dependencies on each get(), so every call builds a new
 * ChallengeBannerPresenter.
 */
class NorvaLioProvider(
    private val analyticsManager: InstanceProvider<ChallengeTabAnalytics>,
    private val setNorvaLioInformationUseCase: InstanceProvider<SaveInformationUseCase>,
    private val rulesMapper: InstanceProvider<MissionMapper>
) : Provider<ChallengeBannerPresenter> {

    override fun get(): ChallengeBannerPresenter =
        newRulesInstance(
            analyticsManager.get(),
            setNorvaLioInformationUseCase.get(),
            rulesMapper.get()
        )

    companion object {
        @JvmStatic
        fun create(
            analyticsManager: InstanceProvider<ChallengeTabAnalytics>,
            setNorvaLioInformationUseCase: InstanceProvider<SaveInformationUseCase>,
            rulesMapper: InstanceProvider<MissionMapper>
        ): NorvaLioProvider =
            NorvaLioProvider(
                analyticsManager,
                setNorvaLioInformationUseCase,
                rulesMapper
            )

        // Builds the presenter directly from resolved instances, bypassing the InstanceProvider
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
