/*
 * Backs the multi-competition screen by extending RegularPriroRoViewModel, to which most
 * constructor dependencies are forwarded unchanged. It reads the competition code, display name
 * and optional country code from the SavedStateHandle once, at construction. Under the
 * MULTI_COMPETITIONS key it times the screen: it stamps a start when the screen starts, stamps an
 * end when event details are opened, and drops the entry when stop resources are cleared. Paging
 * requests combine the base sportId, the selected chip and the competition code. Header state
 * comes from the shared header mapper, then the name is replaced with the passed-in name and the
 * second icon with a country image.
 */
package app.competition.factory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.OfferCategory
import app.analytics5.TopPlayerAnalytics
import app.competition2.CompetitionHeaderType
import app.competition2.CompetitionInfo
import app.layout.CountryResolver
import app.match2.CountryLookup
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
import betting2.ImageSource
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.PagingController
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.domain.usecase.MultiCompetitionsPagingUseCase
import com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper
import com.jaldavex.tactics.chips.ChipViewState
import competition.header.CompetitionHeaderViewState
import competition.header.CompetitionHeaderViewStateMapper
import priroro.ChipsViewState
import priroro.RegularPriroRoViewModel
import pelmevo.PelmeVoRepository
import mission.banner.MissionBannerMapper
import scroll.ScrollDataStore
import app.analytics.AnalyticsEventName

/**
 * The stop and cancel measure use cases, the country resolver and the header mapper are kept only
 * here and are not passed to the base class, so only this subclass uses them.
 */
class MultiCompetitionsViewModel(
    appContext: Context,
    private val analyticsManager: CompetitionAnalyticsTracker,
    topPlayerAnalyticsManager: TopPlayerAnalytics,
    scrollController: ScrollDataStore,
    getToggledSelectionsUseCase: SelectionIdsUseCase,
    toggleSelectionUseCase: GalsaVexSelectionToggler,
    priroRoViewStateConverter: RegularPriroRoMapper,
    topPlayerViewStateConverter: TopPlayerViewStateConverter,
    pelmeVoRepository: PelmeVoRepository,
    savedStateHandle: SavedStateHandle,
    getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val countryEnumConverter: CountryResolver,
    coinLocationUseCase: SelectionCoinSubmitter,
    getMissionBannerUseCase: MissionBannerLoader,
    missionBannerViewStateConverter: MissionBannerMapper,
    showMissionBannerRulesUseCase: ChallengeBannerPresenter,
    closeMissionBannerUseCase: MissionOpenTracker,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
    pagingDataSourceFactory: PagingController.Factory,
    pagingUseCase: MultiCompetitionsPagingUseCase,
    observeMeldaLioUseCase: ObserveMeldaLioUseCase,
) : RegularPriroRoViewModel(
    appContext = appContext,
    scrollController = scrollController,
    analyticsManager = analyticsManager,
    topPlayerAnalyticsManager = topPlayerAnalyticsManager,
    priroRoViewStateConverter = priroRoViewStateConverter,
    topPlayerViewStateConverter = topPlayerViewStateConverter,
    pelmeVoRepository = pelmeVoRepository,
    getToggledSelectionsUseCase = getToggledSelectionsUseCase,
    getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
    toggleSelectionUseCase = toggleSelectionUseCase,
    savedStateHandle = savedStateHandle,
    coinLocationUseCase = coinLocationUseCase,
    getMissionBannerUseCase = getMissionBannerUseCase,
    missionBannerViewStateConverter = missionBannerViewStateConverter,
    showMissionBannerRulesUseCase = showMissionBannerRulesUseCase,
    closeMissionBannerUseCase = closeMissionBannerUseCase,
    observeMeldaLioUseCase = observeMeldaLioUseCase,
    pagingDataSourceFactory = pagingDataSourceFactory,
    pagingUseCase = pagingUseCase,
    startApdexMeasureUseCase = startApdexMeasureUseCase,
    systemWrapper = systemWrapper,
) {

    // Takes only the per-screen SavedStateHandle, so an implementation must supply every other
    // constructor argument itself.
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MultiCompetitionsViewModel
    }

    // Both "code" and "name" must be present, because the non-null assertion throws a
    // NullPointerException while the view model is being built if either key is missing.
    private val competitionCode: String = savedStateHandle.get<String>("code")!!
    private val competitionName: String = savedStateHandle.get<String>("name")!!
    // May be null; it is passed as it stands to CountryLookup.fromCode when the header icon is
    // built.
    private val countryCode: String? = savedStateHandle.get<String>("countryCode")

    private val logTag = "MultiCompetitionsViewModel"

    // The base hook runs first, then the start time is recorded under the same key that the end
    // stamp and the removal use, so all three refer to one entry.
    override fun onStartHook() {
        super.onStartHook()
        startApdexMeasureUseCase.update(
            key = AnalyticsEventName.MULTI_COMPETITIONS,
            timestamp = systemWrapper.currentTimeMillis(),
        )
    }

    override fun openEventDetails(eventId: Long) {
        // Records the current time as the end of this screen's measure. The base method is
        // abstract; a tapped card opens the details through navigateToEvent.
        stopApdexMeasureUseCase.add(
            key = AnalyticsEventName.MULTI_COMPETITIONS,
            timestamp = systemWrapper.currentTimeMillis(),
        )
    }

    // Removing the entry by the shared key drops any measure that was started but never ended by
    // opening event details.
    override fun clearStopResources() {
        super.clearStopResources()
        cancelApdexMeasureUseCase.remove(key = AnalyticsEventName.MULTI_COMPETITIONS)
    }

    override val analyticsScreen = OfferCategory.MULTI_COMPETITION

    // Sends the pinned-competition event before the page event; the page event takes the base
    // sportId, no second value and zero as its third.
    override fun onContentStarted() {
        analyticsManager.trackPinnedCompetition()
        analyticsManager.trackCompetitionPage(sportId, null, 0L)
    }

    // A null filter value means no chip is selected, and the filter then falls back to an empty
    // string; a non-null value that is not a ChipViewState makes the cast throw
    // ClassCastException.
    override fun createPagingSource(): ChipsViewState =
        ChipsViewState(
            sportId = sportId,
            filter = (filterRelay.value as ChipViewState?)?.id ?: "",
            competitionId = competitionCode,
        )

    // Only two fields of the mapped state are changed: the name comes from the navigation argument
    // rather than from the header, and the second icon is a resource image from the country
    // resolver for countryCode.
    override fun mapCompetitionToState(header: CompetitionInfo): CompetitionHeaderViewState {
        return competitionHeaderViewStateConverter.toViewState(
            header,
            CompetitionHeaderType.MultiCompetitions,
        )
            .copy(
                secondIconImageState = ImageSource.ResourceImage(
                    countryEnumConverter.countryResId(
                        CountryLookup.fromCode(countryCode),
                    ),
                ),
                name = competitionName,
            )
    }
}
