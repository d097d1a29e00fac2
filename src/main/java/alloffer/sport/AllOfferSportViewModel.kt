/*
 * Runs the all-offer sport list screen on top of RegularPriroRoViewModel, which it configures with
 * the ALL_OFFER_SPORT analytics screen, a paging request built from the sport id and selected
 * chip, and an AllOffer-style competition header. It also brackets an ALL_OFFER timing measure:
 * onStartHook starts it, openEventDetails records it with the current time, and clearStopResources
 * removes it. All three calls share the same event name and take timestamps from systemWrapper, so
 * the times stay comparable.
 */
package alloffer.sport

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.OfferCategory
import app.analytics5.TopPlayerAnalytics
import app.competition2.CompetitionInfo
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
import com.jaldavex.offer.competition.domain.usecase.AllOfferPagingUseCase
import com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.tactics.chips.ChipViewState
import competition.header.CompetitionHeaderViewState
import competition.header.CompetitionHeaderViewStateMapper
import priroro.ChipsViewState
import priroro.RegularPriroRoViewModel
import pelmevo.PelmeVoRepository
import mission.banner.MissionBannerMapper
import scroll.ScrollDataStore
import app.analytics.AnalyticsEventName
import app.competition2.CompetitionHeaderType

/**
 * Nearly every dependency goes straight to the base class; only the tracker, header mapper, the
 * three measure use cases and systemWrapper are kept as fields for the overrides below.
 * startApdexMeasureUseCase is both forwarded and kept, so the base class and onStartHook share the
 * same instance.
 */
internal class AllOfferSportViewModel(
    appContext: Context,
    private val analyticsManager: CompetitionAnalyticsTracker,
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
    private val competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
    getMissionBannerUseCase: MissionBannerLoader,
    missionBannerViewStateConverter: MissionBannerMapper,
    showMissionBannerRulesUseCase: ChallengeBannerPresenter,
    closeMissionBannerUseCase: MissionOpenTracker,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    pagingDataSourceFactory: PagingController.Factory,
    getAllOfferUseCase: AllOfferPagingUseCase,
    observeMeldaLioUseCase: ObserveMeldaLioUseCase
) : RegularPriroRoViewModel(
    appContext = appContext,
    scrollController = scrollController,
    analyticsManager = analyticsManager,
    topPlayerAnalyticsManager = topPlayerAnalyticsManager,
    priroRoViewStateConverter = priroRoViewStateConverter,
    topPlayerViewStateConverter = topPlayerViewStateConverter,
    pelmeVoRepository = pelmeVoRepository,
    savedStateHandle = savedStateHandle,
    getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
    getToggledSelectionsUseCase = getToggledSelectionsUseCase,
    toggleSelectionUseCase = toggleSelectionUseCase,
    coinLocationUseCase = coinLocationUseCase,
    getMissionBannerUseCase = getMissionBannerUseCase,
    missionBannerViewStateConverter = missionBannerViewStateConverter,
    showMissionBannerRulesUseCase = showMissionBannerRulesUseCase,
    closeMissionBannerUseCase = closeMissionBannerUseCase,
    observeMeldaLioUseCase = observeMeldaLioUseCase,
    pagingDataSourceFactory = pagingDataSourceFactory,
    pagingUseCase = getAllOfferUseCase,
    startApdexMeasureUseCase = startApdexMeasureUseCase,
    systemWrapper = systemWrapper
) {
    private val tag = "AllOfferSportViewModel"

    // The base class reads this to label its analytics for this screen.
    override val analyticsScreen = OfferCategory.ALL_OFFER_SPORT

    override fun openEventDetails(eventId: Long) {
        // This records the ALL_OFFER measure, stamped with the current time; the base method is
        // abstract, and a tapped card opens the details through navigateToEvent.
        stopApdexMeasureUseCase.add(AnalyticsEventName.ALL_OFFER, systemWrapper.currentTimeMillis())
    }

    // The base start logic runs first, and then the ALL_OFFER measure starts with the current
    // time.
    override fun onStartHook() {
        super.onStartHook()

        startApdexMeasureUseCase.update(AnalyticsEventName.ALL_OFFER, systemWrapper.currentTimeMillis())
    }

    // The base cleanup runs before the pending ALL_OFFER measure is removed. The removal needs
    // only the event name, with no timestamp.
    override fun clearStopResources() {
        super.clearStopResources()

        cancelApdexMeasureUseCase.remove(AnalyticsEventName.ALL_OFFER)
    }

    // Two events fire in order: the all-offer event, then a competition-page event carrying only
    // the sport id, with both other arguments null. The base method is not called.
    override fun onContentStarted() {
        analyticsManager.trackAllOffer()
        analyticsManager.trackCompetitionPage(sportId, null, null)
    }

    // The cast allows null, so with no chip selected the request falls back to orEmpty() for the
    // chip id. A non-null relay value of another type would throw ClassCastException here.
    override fun createPagingSource(): ChipsViewState {
        val currentChip = filterRelay.value as ChipViewState?
        return ChipsViewState(sportId, currentChip?.id.orEmpty())
    }

    // The header type is fixed to AllOffer, so every competition header on this screen uses the
    // all-offer layout.
    override fun mapCompetitionToState(header: CompetitionInfo): CompetitionHeaderViewState {
        return competitionHeaderViewStateConverter.toViewState(header, CompetitionHeaderType.AllOffer)
    }

    // create takes only the SavedStateHandle, so an implementation must supply every other
    // constructor argument itself.
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): AllOfferSportViewModel
    }
}
