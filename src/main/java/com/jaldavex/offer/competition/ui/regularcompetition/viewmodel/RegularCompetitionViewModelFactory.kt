/*
 * Builds RegularCompetitionViewModel instances. It holds one Provider per dependency, and each get
 * call pulls a value from every provider and pairs them with the caller's SavedStateHandle. The
 * static create only wraps providers into a factory. createViewModel is the single place that maps
 * arguments onto the view model constructor, so adding a dependency means updating the
 * constructor, the fields, get and both companion functions together. Whether a provider returns
 * fresh or shared instances is up to that provider; the factory itself caches nothing.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import app.analytics.competition.CompetitionAnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import mission.banner.MissionBannerMapper
import com.jaldavex.offer.competition.domain.usecase.CompetitionByIdFlowUseCase
import com.jaldavex.offer.competition.domain.usecase.IsCompetitionAvailableUseCase
import com.jaldavex.offer.competition.domain.usecase.RegularCompetitionTabUseCase
import competition.header.CompetitionHeaderViewStateMapper
import javax.inject.Provider
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker

/**
 * Providers are stored rather than resolved, so each dependency is fetched when a view model is
 * created, not when the factory is built.
 */
class RegularCompetitionViewModelFactory(
    private val appContextProvider: Provider<Context>,
    private val analyticsManagerProvider: Provider<CompetitionAnalyticsTracker>,
    private val competitionHeaderViewStateConverterProvider: Provider<CompetitionHeaderViewStateMapper>,
    private val getMissionBannerUseCaseProvider: Provider<MissionBannerLoader>,
    private val missionBannerViewStateConverterProvider: Provider<MissionBannerMapper>,
    private val showMissionBannerRulesUseCaseProvider: Provider<ChallengeBannerPresenter>,
    private val closeMissionBannerUseCaseProvider: Provider<MissionOpenTracker>,
    private val hasOnlyOutrightUseCaseProvider: Provider<IsCompetitionAvailableUseCase>,
    private val getCompetitionHeaderUseCaseProvider: Provider<CompetitionByIdFlowUseCase>,
    private val resetCompetitionDomainUseCaseProvider: Provider<RegularCompetitionTabUseCase>,
) {
    /**
     * Resolves all ten providers on every call, then delegates to createViewModel. The
     * SavedStateHandle must contain competitionId, or the view model constructor throws.
     */
    fun get(
        savedStateHandle: SavedStateHandle,
    ) = createViewModel(
        appContext = appContextProvider.get(),
        analyticsManager = analyticsManagerProvider.get(),
        competitionHeaderViewStateConverter = competitionHeaderViewStateConverterProvider.get(),
        getMissionBannerUseCase = getMissionBannerUseCaseProvider.get(),
        missionBannerViewStateConverter = missionBannerViewStateConverterProvider.get(),
        showMissionBannerRulesUseCase = showMissionBannerRulesUseCaseProvider.get(),
        closeMissionBannerUseCase = closeMissionBannerUseCaseProvider.get(),
        hasOnlyOutrightUseCase = hasOnlyOutrightUseCaseProvider.get(),
        getCompetitionHeaderUseCase = getCompetitionHeaderUseCaseProvider.get(),
        resetCompetitionDomainUseCase = resetCompetitionDomainUseCaseProvider.get(),
        savedStateHandle = savedStateHandle
    )

    companion object {
        // Parameters use the view model's own dependency names and are renamed to the matching
        // Provider fields when the factory is built.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CompetitionAnalyticsTracker>,
            competitionHeaderViewStateConverter: Provider<CompetitionHeaderViewStateMapper>,
            getMissionBannerUseCase: Provider<MissionBannerLoader>,
            missionBannerViewStateConverter: Provider<MissionBannerMapper>,
            showMissionBannerRulesUseCase: Provider<ChallengeBannerPresenter>,
            closeMissionBannerUseCase: Provider<MissionOpenTracker>,
            hasOnlyOutrightUseCase: Provider<IsCompetitionAvailableUseCase>,
            getCompetitionHeaderUseCase: Provider<CompetitionByIdFlowUseCase>,
            resetCompetitionDomainUseCase: Provider<RegularCompetitionTabUseCase>,
        ) = RegularCompetitionViewModelFactory(
            appContextProvider = appContext,
            analyticsManagerProvider = analyticsManager,
            competitionHeaderViewStateConverterProvider = competitionHeaderViewStateConverter,
            getMissionBannerUseCaseProvider = getMissionBannerUseCase,
            missionBannerViewStateConverterProvider = missionBannerViewStateConverter,
            showMissionBannerRulesUseCaseProvider = showMissionBannerRulesUseCase,
            closeMissionBannerUseCaseProvider = closeMissionBannerUseCase,
            hasOnlyOutrightUseCaseProvider = hasOnlyOutrightUseCase,
            getCompetitionHeaderUseCaseProvider = getCompetitionHeaderUseCase,
            resetCompetitionDomainUseCaseProvider = resetCompetitionDomainUseCase,
        )

        // Builds a view model directly from already resolved instances, with no factory involved.
        // Named arguments tie each value to its constructor parameter, so reordering the view
        // model's parameters does not break this call.
        fun createViewModel(
            appContext: Context,
            analyticsManager: CompetitionAnalyticsTracker,
            competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
            getMissionBannerUseCase: MissionBannerLoader,
            missionBannerViewStateConverter: MissionBannerMapper,
            showMissionBannerRulesUseCase: ChallengeBannerPresenter,
            closeMissionBannerUseCase: MissionOpenTracker,
            hasOnlyOutrightUseCase: IsCompetitionAvailableUseCase,
            getCompetitionHeaderUseCase: CompetitionByIdFlowUseCase,
            resetCompetitionDomainUseCase: RegularCompetitionTabUseCase,
            savedStateHandle: SavedStateHandle,
        ) = RegularCompetitionViewModel(
            appContext = appContext,
            analyticsManager = analyticsManager,
            competitionHeaderViewStateConverter = competitionHeaderViewStateConverter,
            getMissionBannerUseCase = getMissionBannerUseCase,
            missionBannerViewStateConverter = missionBannerViewStateConverter,
            showMissionBannerRulesUseCase = showMissionBannerRulesUseCase,
            closeMissionBannerUseCase = closeMissionBannerUseCase,
            hasOnlyOutrightUseCase = hasOnlyOutrightUseCase,
            getCompetitionHeaderUseCase = getCompetitionHeaderUseCase,
            resetCompetitionDomainUseCase = resetCompetitionDomainUseCase,
            savedStateHandle = savedStateHandle
        )
    }
}
