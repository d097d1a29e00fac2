/*
 * Builds MultiCompetitionsViewModel instances in two stages. The class holds twenty-four
 * javax.inject providers and does not resolve them. The instance createViewModel calls get() on
 * each provider and adds the SavedStateHandle given by the caller. It then hands all of these to
 * the companion createViewModel, which passes them in order to the view-model constructor. The
 * companion create builds the factory from providers, so nothing is resolved until a view model is
 * requested, and every request resolves all providers again.
 */
package app.competition.factory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.TopPlayerAnalytics
import app.layout.CountryResolver
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.PagingController
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.domain.usecase.MultiCompetitionsPagingUseCase
import com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper
import competition.header.CompetitionHeaderViewStateMapper
import pelmevo.PelmeVoRepository
import mission.banner.MissionBannerMapper
import scroll.ScrollDataStore
import javax.inject.Provider

/**
 * Every field is a Provider rather than a ready instance. Building the factory calls no get(), so
 * the work of resolving dependencies happens on each createViewModel call instead. A provider that
 * hands out new instances therefore gives each view model its own copy.
 */
class CompetitionViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<CompetitionAnalyticsTracker>,
    private val topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
    private val scrollController: Provider<ScrollDataStore>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
    private val topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val countryEnumConverter: Provider<CountryResolver>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val getMissionBannerUseCase: Provider<MissionBannerLoader>,
    private val missionBannerViewStateConverter: Provider<MissionBannerMapper>,
    private val showMissionBannerRulesUseCase: Provider<ChallengeBannerPresenter>,
    private val closeMissionBannerUseCase: Provider<MissionOpenTracker>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val competitionHeaderViewStateConverter: Provider<CompetitionHeaderViewStateMapper>,
    private val pagingDataSourceFactory: Provider<PagingController.Factory>,
    private val pagingUseCase: Provider<MultiCompetitionsPagingUseCase>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
) {
    // Calls get() on all twenty-four providers in the order listed, so each view model gets
    // whatever the providers return at the moment of the call. The caller's savedStateHandle goes
    // in tenth place, right after pelmeVoRepository, because the companion createViewModel expects
    // it there. If any get() throws, the call stops before a view model is built.
    fun createViewModel(savedStateHandle: SavedStateHandle): MultiCompetitionsViewModel = createViewModel(
        appContext.get(),
        analyticsManager.get(),
        topPlayerAnalyticsManager.get(),
        scrollController.get(),
        getToggledSelectionsUseCase.get(),
        toggleSelectionUseCase.get(),
        priroRoViewStateConverter.get(),
        topPlayerViewStateConverter.get(),
        pelmeVoRepository.get(),
        savedStateHandle,
        getSelectionsFromEditedBetUseCase.get(),
        countryEnumConverter.get(),
        coinLocationUseCase.get(),
        getMissionBannerUseCase.get(),
        missionBannerViewStateConverter.get(),
        showMissionBannerRulesUseCase.get(),
        closeMissionBannerUseCase.get(),
        startApdexMeasureUseCase.get(),
        stopApdexMeasureUseCase.get(),
        cancelApdexMeasureUseCase.get(),
        systemWrapper.get(),
        competitionHeaderViewStateConverter.get(),
        pagingDataSourceFactory.get(),
        pagingUseCase.get(),
        observeMeldaLioUseCase.get(),
    )

    // The companion offers two entry points. create builds the factory from unresolved providers.
    // createViewModel builds a view model from dependencies that are already resolved plus a
    // SavedStateHandle.
    companion object {
        // @JvmStatic lets Java or generated code call CompetitionViewModelFactory.create(...)
        // without going through Companion. The providers are passed straight to the constructor in
        // the same order, and none of them is resolved here.
        @JvmStatic
        @Suppress("LongParameterList")
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CompetitionAnalyticsTracker>,
            topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
            scrollController: Provider<ScrollDataStore>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
            topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            countryEnumConverter: Provider<CountryResolver>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            getMissionBannerUseCase: Provider<MissionBannerLoader>,
            missionBannerViewStateConverter: Provider<MissionBannerMapper>,
            showMissionBannerRulesUseCase: Provider<ChallengeBannerPresenter>,
            closeMissionBannerUseCase: Provider<MissionOpenTracker>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            competitionHeaderViewStateConverter: Provider<CompetitionHeaderViewStateMapper>,
            pagingDataSourceFactory: Provider<PagingController.Factory>,
            pagingUseCase: Provider<MultiCompetitionsPagingUseCase>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
        ): CompetitionViewModelFactory = CompetitionViewModelFactory(
            appContext,
            analyticsManager,
            topPlayerAnalyticsManager,
            scrollController,
            getToggledSelectionsUseCase,
            toggleSelectionUseCase,
            priroRoViewStateConverter,
            topPlayerViewStateConverter,
            pelmeVoRepository,
            getSelectionsFromEditedBetUseCase,
            countryEnumConverter,
            coinLocationUseCase,
            getMissionBannerUseCase,
            missionBannerViewStateConverter,
            showMissionBannerRulesUseCase,
            closeMissionBannerUseCase,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            competitionHeaderViewStateConverter,
            pagingDataSourceFactory,
            pagingUseCase,
            observeMeldaLioUseCase,
        )

        // Takes already resolved dependencies, so it can be called without any providers. The
        // arguments go in order into MultiCompetitionsViewModel, so their order must match that
        // constructor's parameter list, with savedStateHandle tenth. Unlike create, it has no
        // @JvmStatic, so Java code reaches it through the Companion instance.
        @Suppress("LongParameterList")
        fun createViewModel(
            appContext: Context,
            analyticsManager: CompetitionAnalyticsTracker,
            topPlayerAnalyticsManager: TopPlayerAnalytics,
            scrollController: ScrollDataStore,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            priroRoViewStateConverter: RegularPriroRoMapper,
            topPlayerViewStateConverter: TopPlayerViewStateConverter,
            pelmeVoRepository: PelmeVoRepository,
            savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            countryEnumConverter: CountryResolver,
            coinLocationUseCase: SelectionCoinSubmitter,
            getMissionBannerUseCase: MissionBannerLoader,
            missionBannerViewStateConverter: MissionBannerMapper,
            showMissionBannerRulesUseCase: ChallengeBannerPresenter,
            closeMissionBannerUseCase: MissionOpenTracker,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
            pagingDataSourceFactory: PagingController.Factory,
            pagingUseCase: MultiCompetitionsPagingUseCase,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
        ): MultiCompetitionsViewModel = MultiCompetitionsViewModel(
            appContext,
            analyticsManager,
            topPlayerAnalyticsManager,
            scrollController,
            getToggledSelectionsUseCase,
            toggleSelectionUseCase,
            priroRoViewStateConverter,
            topPlayerViewStateConverter,
            pelmeVoRepository,
            savedStateHandle,
            getSelectionsFromEditedBetUseCase,
            countryEnumConverter,
            coinLocationUseCase,
            getMissionBannerUseCase,
            missionBannerViewStateConverter,
            showMissionBannerRulesUseCase,
            closeMissionBannerUseCase,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            competitionHeaderViewStateConverter,
            pagingDataSourceFactory,
            pagingUseCase,
            observeMeldaLioUseCase,
        )
    }
}
