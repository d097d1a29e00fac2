/*
 * Drives the regular competition screen. It reads the competition id and an optional mission id
 * from saved state, merges a competition header stream and a mission banner load into
 * RegularCompetitionViewState, and turns CompetitionAction inputs into effects and analytics
 * calls. The outright check and the header flow start on every start and are registered with
 * trackStopJob. The banner load starts on every resume and is registered with addStopDisposable.
 * The cached competitionHeader and missionBanner stay null until their first result, so until then
 * rules and close clicks do nothing and the rankings click sends analytics only.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import competition2.CompetitionAction
import app.analytics.competition.CompetitionAnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import mission.banner.MissionBannerMapper
import mission.banner.MissionBannerState
import mission.banner.MissionFilter
import app.banner.ChallengeBanner
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.offer.competition.domain.usecase.CompetitionByIdFlowUseCase
import com.jaldavex.offer.competition.domain.usecase.IsCompetitionAvailableUseCase
import com.jaldavex.offer.competition.domain.usecase.RegularCompetitionTabUseCase
import app.competition2.CompetitionHeaderType
import app.competition2.CompetitionInfo
import challenge.mission3.hasConditionId
import competition.header.CompetitionHeaderViewStateMapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import app.fetchcache.Optional
import betting2.Visibility
import widget.config.RankingCompetitionWidgetConfiguration

class RegularCompetitionViewModel(
    appContext: Context,
    private val analyticsManager: CompetitionAnalyticsTracker,
    private val competitionHeaderViewStateConverter: CompetitionHeaderViewStateMapper,
    private val getMissionBannerUseCase: MissionBannerLoader,
    private val missionBannerViewStateConverter: MissionBannerMapper,
    private val showMissionBannerRulesUseCase: ChallengeBannerPresenter,
    private val closeMissionBannerUseCase: MissionOpenTracker,
    private val hasOnlyOutrightUseCase: IsCompetitionAvailableUseCase,
    private val getCompetitionHeaderUseCase: CompetitionByIdFlowUseCase,
    private val resetCompetitionDomainUseCase: RegularCompetitionTabUseCase,
    savedStateHandle: SavedStateHandle,
) : ScopedViewModel<RegularCompetitionViewState, RegularCompetitionEffect>(
    appContext = appContext,
    initialState = RegularCompetitionViewState()
) {

    /**
     * competitionId is required: a missing key makes the !! throw during construction. It is read
     * as Number, so any numeric type stored under the key is accepted and widened to Long.
     */
    private val competitionId = savedStateHandle.get<Number>("competitionId")!!.toLong()
    /**
     * May be null; it is passed unchanged to the banner load.
     */
    private val missionId = savedStateHandle.get<String>("missionId")
    private val source = savedStateHandle.get<String>("source")
    private var competitionHeader: CompetitionInfo.Info? = null
    private var missionBanner: ChallengeBanner? = null
    /**
     * Mirrors the state's selected tab so navigateToTab can ignore repeat selections. It starts on
     * Events and is set to Outright by the outright-only check.
     */
    private var selectedTab: RegularCompetitionTab = RegularCompetitionTab.Events

    override fun onResumeHook() =
        super.onResumeHook().also {
            // Each resume tracks the screen view again and reloads the banner, so returning to the
            // screen refreshes the banner visibility.
            trackScreenView()
            getMissionBannerUseCase.loadBanner(
                missionFilter(),
                missionId,
                competitionId,
            ).subscribe(::onMissionBannerLoaded)
                .addStopDisposable()
        }

    override fun onStartHook() =
        super.onStartHook().also {
            // Competitions with only outright markets switch straight to the Outright tab
            viewModelScope.launch {
                    // This sets both the state's tab and the private selectedTab to Outright.
                    if (hasOnlyOutrightUseCase.isAvailable()) {
                        selectedTab = RegularCompetitionTab.Outright
                        updateState {
                            it.copy(
                                selectedTab = RegularCompetitionTab.Outright,
                                showRegularTabs = false,
                                isOutrightOnly = true,
                            )
                        }
                    }
                }.trackStopJob()
            // Every emitted header replaces the cached one and recomputes the header view state,
            // the season flag and the tab visibility.
            getCompetitionHeaderUseCase
                .observeCompetitionById(competitionId)
                .onEach(::setCompetitionHeader)
                .launchIn(viewModelScope)
                .trackStopJob()
        }

    fun getCompetitionId() = competitionId

    /**
     * Single entry point for UI actions; each branch hands off to one private handler.
     */
    fun dispatch(action: CompetitionAction) {
        when (action) {
            is CompetitionAction.ClickOnRankings -> onHeaderInfoClicked()
            is CompetitionAction.SelectTab -> navigateToTab(action.tab)
            is CompetitionAction.ShowMissionRules -> showMissionRules()
            is CompetitionAction.CloseBanner -> closeMissionBanner()
        }
    }

    override fun onCleared() {
        // On teardown the tab use case receives both tabs, Events then Outright, whichever tab was
        // selected.
        resetCompetitionDomainUseCase.onTabSelected(RegularCompetitionTab.Events)
        resetCompetitionDomainUseCase.onTabSelected(RegularCompetitionTab.Outright)
        super.onCleared()
    }

    /**
     * Banner loads keep only missions for which hasConditionId(competitionId) is true.
     */
    private fun missionFilter(): MissionFilter =
        MissionFilter { it.hasConditionId(competitionId) }

    /**
     * Does nothing until a banner has loaded; otherwise it passes the banner's mission to
     * trackSelection. The banner visibility in state is not changed here.
     */
    private fun closeMissionBanner() {
        missionBanner?.mission
            ?.let { closeMissionBannerUseCase.trackSelection(it) }
    }

    /**
     * An empty Optional clears the cached banner and yields a null banner state, which is then
     * passed on to visibilityOf.
     */
    private fun onMissionBannerLoaded(banner: Optional<ChallengeBanner>) {
        missionBanner = banner.getOrNull()
        val missionBannerState = banner.getOrNull()?.let { missionBannerViewStateConverter.toViewState(it.mission) }
        updateState { withMissionBanner(missionBannerState, it) }
    }

    /**
     * Only the banner's visibility goes into state; the mapped MissionBannerState itself is not
     * kept.
     */
    private fun withMissionBanner(
        banner: MissionBannerState?,
        state: RegularCompetitionViewState,
    ) = state.copy(
        missionBannerVisibility = Visibility.visibilityOf(banner),
    )

    /**
     * Emits the rules effect with the mission identifier first, then hands the whole banner to the
     * presenter. Does nothing until a banner has loaded.
     */
    private fun showMissionRules() {
        missionBanner?.let {
            emitEffect(RegularCompetitionEffect.ShowMissionRules(it.mission.identifier))
            showMissionBannerRulesUseCase.present(it)
        }
    }

    /**
     * The rankings sheet opens only when the cached header has a seasonId, but the analytics call
     * always runs. Without a header it falls back to an empty sport id and the saved-state
     * competitionId.
     */
    private fun onHeaderInfoClicked() {
        competitionHeader?.seasonId?.let {
            emitEffect(RegularCompetitionEffect.DisplayBottomSheetWidget(
                RankingCompetitionWidgetConfiguration(it)
            ))
        }
        analyticsManager.trackCompetitionPageAction(
            competitionHeader?.sportEnum?.id.orEmpty(),
            competitionHeader?.competitionId ?: competitionId,
        )
    }

    private fun navigateToTab(tab: RegularCompetitionTab) {
        // Reselecting the current tab emits nothing and leaves state untouched. For example, with
        // Events selected, SelectTab(Events) is ignored, while SelectTab(Outright) updates the
        // field, emits Navigate and then updates the state.
        if (tab != selectedTab) {
            selectedTab = tab
            emitEffect(RegularCompetitionEffect.Navigate(tab))
            updateState { withSelectedTab(tab, it) }
        }
    }

    private fun withSelectedTab(
        tab: RegularCompetitionTab,
        state: RegularCompetitionViewState,
    ) = state.copy(selectedTab = tab)

    private fun trackScreenView() {
        analyticsManager.trackCompetition()
        // The page view is sent with an empty first argument and a null third argument, using only
        // the saved-state id.
        analyticsManager.trackCompetitionPage("", competitionId, null)
    }

    private fun setCompetitionHeader(competitionById: CompetitionInfo.Info) {
        competitionHeader = competitionById
        // hasSeason is true whenever seasonId is non-null, which is the same check
        // onHeaderInfoClicked uses to open the rankings sheet.
        val hasSeason = competitionById.seasonId != null
        updateState { withHeader(competitionById, hasSeason, it) }
    }

    /**
     * Regular tabs show only when the competition has outright markets but not only those. For
     * example, hasOutright true with hasOnlyOutright false gives true, and hasOutright false gives
     * false. Each header emission recomputes this flag over whatever the outright-only check set.
     */
    private fun withHeader(
        competition: CompetitionInfo.Info,
        hasSeason: Boolean,
        state: RegularCompetitionViewState,
    ) = state.copy(
        competitionHeader = competitionHeaderViewStateConverter.toViewState(
            competition,
            CompetitionHeaderType.Competition,
        ),
        hasSeason = hasSeason,
        showRegularTabs = competition.hasOutright && !competition.hasOnlyOutright,
    )

    /**
     * Creation contract that needs only a SavedStateHandle from the caller.
     */
    interface RegularCompetitionViewModelAction {
        fun create(savedStateHandle: SavedStateHandle): RegularCompetitionViewModel
    }

    companion object
}
