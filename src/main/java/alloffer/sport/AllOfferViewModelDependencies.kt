/*
 * Holds a Provider for every AllOfferSportViewModel dependency except SavedStateHandle, and builds
 * the view model once a SavedStateHandle is supplied. The instance createViewModel calls get() on
 * each of the 23 providers and passes the results by name to the companion createViewModel. That
 * method then calls the view model constructor positionally, with savedStateHandle inserted
 * eighth. Dependencies are therefore resolved only when a view model is created, not when this
 * holder is built. Whether each get() yields a fresh or shared instance is left to how the
 * providers are bound. The static create only mirrors the constructor so generated or Java code
 * can build the holder from its providers.
 */
package alloffer.sport

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.TopPlayerAnalytics
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.PagingController
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.domain.usecase.AllOfferPagingUseCase
import com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper
import competition.header.CompetitionHeaderViewStateMapper
import pelmevo.PelmeVoRepository
import javax.inject.Provider
import mission.banner.MissionBannerMapper
import scroll.ScrollDataStore

/** @see AllOfferSportViewModel */
internal class AllOfferViewModelDependencies(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<CompetitionAnalyticsTracker>,
    private val topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
    private val scrollController: Provider<ScrollDataStore>,
    private val priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
    private val topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val competitionHeaderViewStateConverter: Provider<CompetitionHeaderViewStateMapper>,
    private val getMissionBannerUseCase: Provider<MissionBannerLoader>,
    private val missionBannerViewStateConverter: Provider<MissionBannerMapper>,
    private val showMissionBannerRulesUseCase: Provider<ChallengeBannerPresenter>,
    private val closeMissionBannerUseCase: Provider<MissionOpenTracker>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val pagingDataSourceFactory: Provider<PagingController.Factory>,
    private val getAllOfferUseCase: Provider<AllOfferPagingUseCase>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
) {

    // Both companion methods are pure pass-throughs with no state of their own, so they can be
    // called without any holder instance.
    companion object {
        /**
         * JvmStatic exposes create as a static method on AllOfferViewModelDependencies for Java
         * callers, instead of only through the Companion object.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CompetitionAnalyticsTracker>,
            topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
            scrollController: Provider<ScrollDataStore>,
            priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
            topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            competitionHeaderViewStateConverter: Provider<CompetitionHeaderViewStateMapper>,
            getMissionBannerUseCase: Provider<MissionBannerLoader>,
            missionBannerViewStateConverter: Provider<MissionBannerMapper>,
            showMissionBannerRulesUseCase: Provider<ChallengeBannerPresenter>,
            closeMissionBannerUseCase: Provider<MissionOpenTracker>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            pagingDataSourceFactory: Provider<PagingController.Factory>,
            getAllOfferUseCase: Provider<AllOfferPagingUseCase>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
        ): AllOfferViewModelDependencies {
            // Arguments are passed positionally in constructor order. Each parameter is a Provider
            // with a different type argument, so swapping two of them fails type checking rather
            // than wiring the wrong dependency into a field.
            return AllOfferViewModelDependencies(
                appContext,
                analyticsManager,
                topPlayerAnalyticsManager,
                scrollController,
                priroRoViewStateConverter,
                topPlayerViewStateConverter,
                pelmeVoRepository,
                getSelectionsFromEditedBetUseCase,
                getToggledSelectionsUseCase,
                toggleSelectionUseCase,
                coinLocationUseCase,
                competitionHeaderViewStateConverter,
                getMissionBannerUseCase,
                missionBannerViewStateConverter,
                showMissionBannerRulesUseCase,
                closeMissionBannerUseCase,
                startApdexMeasureUseCase,
                stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase,
                systemWrapper,
                pagingDataSourceFactory,
                getAllOfferUseCase,
                observeMeldaLioUseCase,
            )
        }

        /**
         * Takes already-resolved instances rather than providers, so a view model can be built
         * from fixed objects without going through the holder. It also keeps the 24-argument
         * constructor call in one place. Unlike create, it has no JvmStatic, so Java code reaches
         * it through Companion.
         */
        fun createViewModel(
            appContext: Context,
            analyticsManager: CompetitionAnalyticsTracker,
            topPlayerAnalyticsManager: TopPlayerAnalytics,
            scrollController: ScrollDataStore,
            priroRoViewStateConverter: RegularPriroRoMapper,
            topPlayerViewStateConverter: TopPlayerViewStateConverter,
            pelmeVoRepository: PelmeVoRepository,
            savedStateHandle: SavedStateHandle,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
            getMissionBannerUseCase: MissionBannerLoader,
            missionBannerViewStateConverter: MissionBannerMapper,
            showMissionBannerRulesUseCase: ChallengeBannerPresenter,
            closeMissionBannerUseCase: MissionOpenTracker,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            pagingDataSourceFactory: PagingController.Factory,
            getAllOfferUseCase: AllOfferPagingUseCase,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
        ): AllOfferSportViewModel {
            // Arguments are positional and must follow the view model constructor order, with
            // savedStateHandle eighth, right after pelmeVoRepository. Every parameter type is
            // distinct, so a misordered argument fails to compile instead of silently swapping two
            // dependencies.
            return AllOfferSportViewModel(
                appContext,
                analyticsManager,
                topPlayerAnalyticsManager,
                scrollController,
                priroRoViewStateConverter,
                topPlayerViewStateConverter,
                pelmeVoRepository,
                savedStateHandle,
                getSelectionsFromEditedBetUseCase,
                getToggledSelectionsUseCase,
                toggleSelectionUseCase,
                coinLocationUseCase,
                competitionHeaderViewStateConverter,
                getMissionBannerUseCase,
                missionBannerViewStateConverter,
                showMissionBannerRulesUseCase,
                closeMissionBannerUseCase,
                startApdexMeasureUseCase,
                stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase,
                systemWrapper,
                pagingDataSourceFactory,
                getAllOfferUseCase,
                observeMeldaLioUseCase,
            )
        }
    }

    // Each call resolves every provider again and builds a new view model. For example, two calls
    // with two different SavedStateHandle objects give two separate view models, each after 23
    // get() calls, and these may or may not share dependency instances. Named arguments make the
    // order of this list irrelevant, unlike the positional call in the companion method. The
    // savedStateHandle is passed through untouched, so its ownership stays with the caller that
    // created it.
    fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext = appContext.get(),
        analyticsManager = analyticsManager.get(),
        topPlayerAnalyticsManager = topPlayerAnalyticsManager.get(),
        scrollController = scrollController.get(),
        priroRoViewStateConverter = priroRoViewStateConverter.get(),
        topPlayerViewStateConverter = topPlayerViewStateConverter.get(),
        pelmeVoRepository = pelmeVoRepository.get(),
        savedStateHandle = savedStateHandle,
        getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
        getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
        toggleSelectionUseCase = toggleSelectionUseCase.get(),
        coinLocationUseCase = coinLocationUseCase.get(),
        competitionHeaderViewStateConverter = competitionHeaderViewStateConverter.get(),
        getMissionBannerUseCase = getMissionBannerUseCase.get(),
        missionBannerViewStateConverter = missionBannerViewStateConverter.get(),
        showMissionBannerRulesUseCase = showMissionBannerRulesUseCase.get(),
        closeMissionBannerUseCase = closeMissionBannerUseCase.get(),
        startApdexMeasureUseCase = startApdexMeasureUseCase.get(),
        stopApdexMeasureUseCase = stopApdexMeasureUseCase.get(),
        cancelApdexMeasureUseCase = cancelApdexMeasureUseCase.get(),
        systemWrapper = systemWrapper.get(),
        pagingDataSourceFactory = pagingDataSourceFactory.get(),
        getAllOfferUseCase = getAllOfferUseCase.get(),
        observeMeldaLioUseCase = observeMeldaLioUseCase.get(),
    )
}
