/*
 * Drives a competition page that lists event cards page by page, with filter chips, an optional
 * top-players carousel and an optional mission banner. Subclasses supply the paging parameters,
 * the header mapping, event navigation and the analytics screen. onStartHook subscribes the paging
 * controller's state and competition info, the selected chip, the bet mode, the slip selection
 * ids, the edited bet's selection ids and a feature flag, and reduces each combined emission into
 * AllOfferUiState. Click handlers read the last page of cards, the top players and the banner,
 * which each combined or banner emission stores in private fields.
 */
package priroro

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEventName
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.OfferCategory
import app.analytics5.TopPlayerAnalytics
import popularselection.withBetSelection
import selectionmapping.toAnalytics
import selectionmapping.toBetSelection
import selectionmapping.toGalsaVexAnalytics
import selectionmapping.toSelection
import app.betting.model2.ContentTab
import app.card.CardEvent
import app.competition.CompetitionDomain
import app.competition2.MarketTypeFilter
import app.competition2.CompetitionInfo
import app.meldalio.FeatureFlag
import app.fetchcache.Optional
import app.layout.fromPacked
import app.layout.insetByDimension
import app.layout.toPacked
import app.match2.CoinLocation
import app.markets.OddsClickData
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import app.platform.SystemWrapper
import app.topplayer.TopPlayer
import app.usecase.UpdateApdexMeasureUseCase
import betmode.BetMode
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import betting2.Visibility
import challenge.mission3.hasSportId
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.LoadType
import com.jaldavex.core.paging.PageFlowLoader
import com.jaldavex.core.paging.PagingController
import com.jaldavex.core.paging.PagingState
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.ui.regularcompetition.events.ClickOnCard
import com.jaldavex.offer.competition.ui.regularcompetition.events.ClickOnOdds
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionEventCardViewState
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoAction
import com.jaldavex.offer.competition.ui.regularcompetition.events.PriroRoViewState
import com.jaldavex.offer.competition.ui.regularcompetition.events.CompetitionTopPlayersViewState
import com.jaldavex.offer.competition.ui.regularcompetition.events.RegularPriroRoMapper
import com.jaldavex.tactics.chips.ChipViewState
import com.jakewharton.rxrelay2.BehaviorRelay
import competition.header.CompetitionHeaderViewState
import pelmevo.PelmeVoRepository
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import mission.banner.MissionBannerMapper
import mission.banner.MissionBannerState
import mission.banner.MissionFilter
import app.banner.ChallengeBanner
import scroll.ScrollDataStore
import extensions.noOp

abstract class RegularPriroRoViewModel(
    private val appContext: Context,
    private val scrollController: ScrollDataStore,
    private val analyticsManager: CompetitionAnalyticsTracker,
    private val topPlayerAnalyticsManager: TopPlayerAnalytics,
    private val priroRoViewStateConverter: RegularPriroRoMapper,
    private val topPlayerViewStateConverter: TopPlayerViewStateConverter,
    private val pelmeVoRepository: PelmeVoRepository,
    savedStateHandle: SavedStateHandle,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val getMissionBannerUseCase: MissionBannerLoader,
    private val missionBannerViewStateConverter: MissionBannerMapper,
    private val showMissionBannerRulesUseCase: ChallengeBannerPresenter,
    private val closeMissionBannerUseCase: MissionOpenTracker,
    private val observeMeldaLioUseCase: ObserveMeldaLioUseCase,
    pagingDataSourceFactory: PagingController.Factory,
    pagingUseCase: PageFlowLoader,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper,
) : ScopedViewModel<AllOfferUiState, AllOfferEffect>(
    appContext,
    AllOfferUiState()
) {
    abstract fun onContentStarted()
    abstract fun mapCompetitionToState(competition: CompetitionInfo): CompetitionHeaderViewState
    abstract fun openEventDetails(eventId: Long)
    protected abstract val analyticsScreen: OfferCategory

    companion object

    /**
     * The "sportId" argument is required: `!!` throws while the view model is being constructed if
     * the handle lacks it. The value scopes the mission filter, the banner tag and filter
     * analytics.
     */
    val sportId: String = savedStateHandle.get<String>("sportId")!!
    /**
     * May be null. It is passed to the banner loader and copied into the analytics context when
     * odds are toggled.
     */
    private val missionId: String? = savedStateHandle["missionId"]
    private val source: String? = savedStateHandle["source"]

    /**
     * The initial chip with an empty id means no filter is chosen yet, and onPageDataCombined
     * replaces it once data arrives. Being a BehaviorRelay, it gives combineLatest a value right
     * away.
     */
    protected val filterRelay = BehaviorRelay.createDefault(ChipViewState(id = ""))

    /**
     * Built on first access. The parameters lambda defers the call to the subclass's
     * createPagingSource until the controller invokes it.
     */
    private val pagingDataSource: PagingController by lazy {
        createPagingDataSource(pagingDataSourceFactory, pagingUseCase, this)
    }

    /**
     * Holds the cards of the last DataReady state. They serve as previousEvents for the mapper and
     * as the lookup source for odds clicks.
     */
    private var pagingItems = listOf<CardEvent>()
    /**
     * Set on each DataReady emission. It becomes empty when the feature flag is off, so top-player
     * odds clicks then find nothing.
     */
    private var topPlayers = listOf<TopPlayer>()
    /**
     * Kept so the rules and close actions can act on the banner currently shown.
     */
    private var missionBannerData: ChallengeBanner? = null

    override fun onStartHook() {
        super.onStartHook()
        pagingDataSource.observeErrors()
            .subscribe(::onPagingError)
            .addStopDisposable()

        // A different chip reloads the current range. distinctUntilChanged stops a reload when the
        // same chip is accepted again, as applyFilter can do.
        filterRelay
            .distinctUntilChanged()
            .subscribe(::onFilterSelected)
            .addStopDisposable()

        // combineLatest emits only after all seven sources have emitted once. The casts in the
        // combiner depend on this list order, so a source added or moved must also change the
        // indexes below. The combiner does its work as a side effect, and the subscription needs
        // no consumer.
        Observable.combineLatest(
            listOf(
                pagingDataSource.observeState().observeOn(Schedulers.computation()),
                pagingDataSource.observeAdditionalInfo().ofType(CompetitionDomain::class.java).observeOn(Schedulers.computation()),
                filterRelay.distinctUntilChanged(),
                pelmeVoRepository.observeBetMode(),
                getToggledSelectionsUseCase.observeSelectionIds(),
                // The slip changes when an edition starts or ends; the edited bet is read on each one.
                getSelectionsFromEditedBetUseCase.observeUpdates().map {
                    // Without an edited bet this yields an empty list rather than null.
                    pelmeVoRepository.getEditedBet()?.selections?.map { selection -> selection.id }.orEmpty()
                },
                observeMeldaLioUseCase.observe(FeatureFlag.TopPlayersOnCompetitionAllOfferFrontEnabled).asObservable()
            )
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            onPageDataCombined(
                values[0] as PagingState,
                values[1] as CompetitionDomain,
                values[2] as ChipViewState,
                values[3] as BetMode,
                values[4] as List<String>,
                values[5] as List<String>,
                values[6] as Boolean
            )
        }.subscribe().addStopDisposable()

        getMissionBannerUseCase
            .loadBanner(
                object : MissionFilter {
                    // Only missions tied to this page's sport qualify for the banner.
                    override fun matches(mission: Mission): Boolean = mission.hasSportId(sportId)
                },
                missionId,
                tag = sportId
            )
            .subscribe(::onMissionBannerLoaded)
            .addStopDisposable()
    }

    /**
     * Maps card and top-player UI actions. Refresh shows the loading indicator and resets paging,
     * whereas BackToTop only asks the controller to refresh. Suspended odds send the Back effect.
     */
    fun handleViewAction(action: PriroRoAction) {
        when (action) {
            is PriroRoAction.ClickOnCard -> navigateToEvent(action.eventId)
            is PriroRoAction.ClickOnEmptyMarket -> navigateToEvent(action.eventId)
            is PriroRoAction.ClickOnSuspendedOdds -> emitEffect(AllOfferEffect.Back)
            is PriroRoAction.Refresh -> refreshPaging()
            is PriroRoAction.BackToTop -> pagingDataSource.refresh()
            is PriroRoAction.ClickOnOdds -> onMarketSelectionClicked(
                OddsClickData(
                    parentId = action.marketId,
                    marketSelectionId = action.selectionId,
                    oddViewPos = CoinLocation(action.coinLocation.x, action.coinLocation.y).toPacked()
                )
            )

            is ClickOnCard -> onEventTracked(action.eventId)
            is ClickOnOdds -> onTopPlayerBetClicked(
                action.selectionId, CoinLocation(action.coinLocation.x, action.coinLocation.y).toPacked()
            )

            is PriroRoAction.SelectEventFilter -> noOp()
            is PriroRoAction.ScreenRendered -> noOp()
        }
    }

    /**
     * Screen-level actions: filter chips, scroll position for the paging window, event details and
     * the two mission banner controls.
     */
    fun handleAction(action: AllOfferAction) {
        when (action) {
            is AllOfferAction.ApplyFilter -> applyFilter(action.chip)
            is AllOfferAction.UpdateScrollData -> scrollController.updateScrollData(action.data)
            is AllOfferAction.OpenEventDetails -> openEventDetails(action.eventId)
            is AllOfferAction.ShowMissionBannerRules -> onMissionBannerRulesClicked()
            is AllOfferAction.CloseMissionBanner -> onCloseMissionBanner()
        }
    }

    /**
     * isRefreshing is set before the reset and is cleared by the next DataReady through
     * withPriroRo, or by onPagingError.
     */
    private fun refreshPaging() {
        updateState { it.showLoadingState() }
        pagingDataSource.reset()
        pagingDataSource.loadCurrentRange()
    }

    /**
     * An absent Optional stores null. The non-safe let after the chain still runs with null, so
     * the state update hides the banner instead of keeping an old one.
     */
    private fun onMissionBannerLoaded(missionBanner: Optional<ChallengeBanner>) {
        missionBannerData = missionBanner.getOrNull()
        missionBanner.getOrNull()
            ?.mission?.let { missionBannerViewStateConverter.toViewState(it) }
            .let { missionBannerViewState ->
                updateState { it.withMissionBanner(missionBannerViewState) }
            }
    }

    private fun AllOfferUiState.withMissionBanner(missionBanner: MissionBannerState?): AllOfferUiState {
        return copy(missionBannerVisibility = Visibility.visibilityOf(missionBanner))
    }

    /**
     * Does nothing until a banner has loaded. The effect is emitted before the rules are
     * presented.
     */
    private fun onMissionBannerRulesClicked() {
        missionBannerData?.let {
            emitEffect(AllOfferEffect.GarriRioClick(it.mission.identifier))
            showMissionBannerRulesUseCase.present(it)
        }
    }

    private fun onCloseMissionBanner() {
        missionBannerData?.let {
            closeMissionBannerUseCase.trackSelection(it.mission)
        }
    }

    /**
     * Its result is handed to the paging controller as the request parameters.
     */
    protected abstract fun createPagingSource(): ChipsViewState

    private fun applyFilter(chip: ChipViewState) {
        // The choice is tracked even when the same chip is re-selected, though the relay's
        // consumers drop the duplicate.
        analyticsManager.trackCompetitionPageFilter(sportId, chip.id)
        filterRelay.accept(chip)
    }

    private fun onEventTracked(eventId: Long) {
        topPlayerAnalyticsManager.trackSelectedTopPlayerCard(analyticsScreen)
        navigateToEvent(eventId)
    }

    /**
     * Emits the Acknowledge effect for the event and records the current time for the MATCH apdex
     * measure.
     */
    private fun navigateToEvent(eventId: Long) {
        emitEffect(AllOfferEffect.Acknowledge(eventId))
        startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())
    }

    /**
     * The bet selection is looked up in the last page of cards by market id and selection id. The
     * coin position arrives packed, is inset by a dimension from the app context and then unpacked
     * for the submitter.
     */
    private fun onMarketSelectionClicked(data: OddsClickData) {
        pagingItems.withBetSelection(data.parentId, data.marketSelectionId) { betSelection ->
            val selection = betSelection.toSelection()
            toggleSelectionUseCase.toggleSelection(
                selection = selection,
                analyticsContext = betSelection.toAnalytics().copy(missionId = missionId, source = source)
            )
            // The coin position is submitted after the toggle, with the single selection id.
            coinLocationUseCase(
                listOf(selection.id),
                data.oddViewPos.insetByDimension(appContext).fromPacked()
            )
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs on every resume, not only the first.
        onContentStarted()
    }

    /**
     * The error itself is not shown. Only the loading indicator is cleared.
     */
    private fun onPagingError(error: Throwable) {
        updateState { it.hideLoadingState() }
    }

    private fun onFilterSelected(filter: ChipViewState) {
        pagingDataSource.loadCurrentRange()
    }

    private fun onPageDataCombined(
        pagingDataState: PagingState,
        competition: CompetitionDomain,
        filter: ChipViewState,
        betMode: BetMode,
        toggledSelectionIds: List<String>,
        selectionsFromEditedBet: List<String>,
        topPlayersEnabled: Boolean,
    ) {
        when (pagingDataState) {
            is PagingState.Loading -> updateState { it.showLoadingState() }
            is PagingState.DataReady -> {
                val chips = competition.filters
                val competitionId = competition.header.competitionId
                // Auto-selects a chip when none is chosen. For example, competitionId 42 with chip
                // codes "all" and "42" picks "42", and with no match the first chip is used.
                // Accepting re-triggers combineLatest and onFilterSelected, while this pass
                // continues with the empty filter.
                if (filter.id.isEmpty() && chips.isNotEmpty()) {
                    filterRelay.accept(
                        chips.map { it.mapToChip() }.find { it.id == competitionId.toString() }
                            ?: chips.first().mapToChip()
                    )
                }

                // Merges the slip's ids with the edited bet's ids without duplicates, e.g.
                // ["a","b"] + ["b","c"] gives ["a","b","c"].
                val selectionIds = (toggledSelectionIds + selectionsFromEditedBet).distinct()

                val pageData = pagingDataState.data.filterIsInstance<CardEvent>()
                // pagingItems still holds the previous page here. Assigning it before this call
                // would make the mapper compare the page with itself.
                val priroRo = priroRoViewStateConverter.toViewStates(
                    cardEvents = pageData,
                    previousEvents = pagingItems,
                    toggledSelectionIds = selectionIds,
                    betMode = betMode,
                    selectionsFromPelmeVo = selectionsFromEditedBet
                ).toPersistentList()

                pagingItems = pageData

                // With the flag off, the carousel becomes null, so it is hidden and topPlayers is
                // emptied.
                val topPlayersCarousel = competition.topPlayersCarousel
                    .takeIf { topPlayersEnabled }

                // Captured before topPlayers is overwritten so each player's previous odds can be
                // found by selection id.
                val previousTopPlayers = topPlayers
                topPlayers = topPlayersCarousel?.topPlayers.orEmpty()

                val topPlayersViewState = topPlayersCarousel?.let { carousel ->
                    CompetitionTopPlayersViewState(
                        title = carousel.title,
                        topPlayers = carousel.topPlayers.mapIndexed { index, topPlayer ->
                            val matchingTopPlayer = previousTopPlayers.find { it.selectionId == topPlayer.selectionId }
                            // isSelected checks only the slip's toggled ids, not the edited bet's
                            // ids.
                            topPlayerViewStateConverter.toViewState(
                                topPlayer = topPlayer,
                                previousOdd = matchingTopPlayer?.odds,
                                pos = index,
                                isSelected = toggledSelectionIds.contains(topPlayer.selectionId.toString()),
                            )
                        }.toPersistentList()
                    )
                }

                updateState {
                    it.reduceCompetitionState(chips, filter, competition, priroRo, topPlayersViewState)
                }
            }
        }
    }

    /**
     * Acts only if the player is in the last carousel and toBetSelection yields a selection.
     * Analytics report section 1 and a position counted from 1, so the third player reports 3.
     */
    private fun onTopPlayerBetClicked(selectionId: Long, coinLocation: Long) {
        topPlayers.find { it.selectionId == selectionId }?.let { topPlayer ->
            topPlayer.toBetSelection(selectionId)?.let { contestSelection ->
                val selection = contestSelection.toSelection()
                toggleSelectionUseCase.toggleSelection(
                    selection = selection,
                    analyticsContext = contestSelection.toGalsaVexAnalytics(
                        sectionIndex = 1,
                        positionInSection = topPlayers.indexOf(topPlayer) + 1,
                        selectionType = ContentTab.TOP_PLAYERS
                    )
                )
                coinLocationUseCase(
                    listOf(selection.id),
                    coinLocation.insetByDimension(appContext).fromPacked()
                )
            }
        }
    }

    private fun createPagingDataSource(
        pagingDataSourceFactory: PagingController.Factory,
        pagingUseCase: PageFlowLoader,
        viewModel: RegularPriroRoViewModel
    ): PagingController = with(pagingDataSourceFactory) {
        // Loads pages of 40 incrementally, with the visible range taken from the scroll data
        // store's stream.
        createController(
            parameters = { viewModel.createPagingSource() },
            pagingUseCase = pagingUseCase,
            pageSize = 40,
            pagingType = LoadType.Incremental,
            visibleRangeRelay = scrollController.scrollStream
        )
    }

    private fun AllOfferUiState.reduceCompetitionState(
        chips: List<MarketTypeFilter>,
        filter: ChipViewState,
        competition: CompetitionDomain,
        priroRo: PersistentList<CompetitionEventCardViewState>,
        topPlayersViewState: CompetitionTopPlayersViewState?,
    ): AllOfferUiState {
        // Marks the chip whose code equals the current filter id as selected.
        val chipsViewState = chips.mapChips(filter)

        val headerState = reduceHeader(competition.header)

        // The chip row is shown only with two or more chips. A missing selection (index -1) falls
        // back to index 0.
        return copy(
            headerViewState = headerState,
            priroRo = this.priroRo.withPriroRo(
                priroRo = priroRo,
                topPlayersViewState = topPlayersViewState,
            ),
            showChips = chipsViewState.size > 1,
            chips = chipsViewState,
            selectedChipIndex = chipsViewState.indexOfFirst { it.selected }
                .takeUnless { it == -1 } ?: 0
        )
    }

    private fun List<MarketTypeFilter>.mapChips(
        selectedChip: ChipViewState?,
    ) = map { initialChip ->
        initialChip
            .mapToChip()
            .copy(selected = initialChip.code == selectedChip?.id)
    }

    private fun reduceHeader(header: CompetitionInfo): CompetitionHeaderViewState {
        return mapCompetitionToState(header)
    }

    /**
     * Replacing the cards always ends the refreshing state.
     */
    private fun PriroRoViewState.withPriroRo(
        priroRo: PersistentList<CompetitionEventCardViewState>,
        topPlayersViewState: CompetitionTopPlayersViewState?
    ) = copy(
        eventCardViewStates = priroRo,
        topPlayersViewState = Visibility.visibilityOf(topPlayersViewState),
        isRefreshing = false
    )

    private fun MarketTypeFilter.mapToChip() = ChipViewState(
        id = code,
        text = name
    )

    private fun AllOfferUiState.showLoadingState(): AllOfferUiState = updatePriroRoViewState {
        copy(isRefreshing = true)
    }

    private fun AllOfferUiState.hideLoadingState(): AllOfferUiState = updatePriroRoViewState {
        copy(isRefreshing = false)
    }

    /**
     * Shared by the loading helpers so that they change only the nested PriroRoViewState and leave
     * the rest of the UI state untouched.
     */
    private fun AllOfferUiState.updatePriroRoViewState(
        priroRoViewStateReducer: PriroRoViewState.() -> PriroRoViewState,
    ): AllOfferUiState = copy(
        priroRo = this.priroRo.priroRoViewStateReducer()
    )
}
