/*
 * Holds the bottom navigation bar state (selected tab, per-tab badges and animation flags, scroll
 * offset and loading) and turns tab clicks into navigation events. The selected destination lives
 * in selectedTab and is mirrored into the SavedStateHandle, so a rebuilt view model reselects it
 * in init. Each resume starts collectors for live bet counts, casino badges, mission counts,
 * mission signals and the notification view model's visibility, and each of them rewrites one tab
 * through updateState. Clicks first go through a per-tab handler map that callers may replace, and
 * then onTabClicked picks the event and updates the selection.
 */
package reg.jaldavex.sport.features.bottombar

import app.navigation.ChallengeTabAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.UpdateApdexMeasureUseCase
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import com.jaldavex.mission.manager.ReadyToClaimStore
import com.jaldavex.offer.allbets.domain.usecase.AllBetsPollingUseCase
import com.github.michaelbull.result.onErr
import com.github.michaelbull.result.onOk
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.dialog.EventLock
import app.dialog.filterWhileLocked
import extensions.asCountString
import app.extensions.updateMatching
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.platform.SystemWrapper
import app.rx.provider.NeverObservableProvider
import app.moregames.di.Product
import productmapping.RegulationProductMapper

/**
 * The SavedStateHandle and the notification view model come from Factory.build, and every other
 * argument comes from injection. The tab list is built once by bottomBarTabProvider.buildTabs()
 * for the initial state.
 */
class BottomBarViewModel @AssistedInject constructor(
    appContext: Context,
    private val missionAnalyticsManager: ChallengeTabAnalytics,
    private val xSellRegulationBehavior: RegulationProductMapper,
    private val missionManager: MissionCoreManager,
    private val newMissionManager: MissionBadgeManager,
    private val missionProgressManager: MissionDataManager,
    private val claimableMissionManager: ReadyToClaimStore,
    private val getBadgeUseCase: NeverObservableProvider,
    private val getLiveCountUseCase: AllBetsPollingUseCase,
    bottomBarTabProvider: BottomBarTabsProvider,
    private val eventLock: EventLock,
    @Assisted private val zenvazaNotificationViewModel: WelritroNotificationViewModel,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val systemWrapper: SystemWrapper,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
) : LifecycleBoundViewModel<BottomBarViewState, BottomBarEvent>(
    appContext = appContext,
    initialState = BottomBarViewState(
        tabs = bottomBarTabProvider.buildTabs()
    ),
    savedStateHandle = savedStateHandle
) {

    // Indicates the actual selected tab
    private var selectedTab = savedStateHandle.get<BottomBarTab.Destination>(KEY_SELECTED_TAB)
        ?: BottomBarTab.PopularBets

    /**
     * Each handler receives the click action and decides whether and when to run it; runClick runs
     * it at once. Only these seven tabs have entries until registerTabClickHandlers adds or
     * replaces some, and onTabClick requires an entry for the clicked tab.
     */
    private val onClickHandlers = mutableMapOf<BottomBarTab, (Function0<Unit>) -> Unit>(
        BottomBarTab.Sports to ::runClick,
        BottomBarTab.AllBets to ::runClick,
        BottomBarTab.PopularBets to ::runClick,
        BottomBarTab.Missions to ::runClick,
        BottomBarTab.Casino to ::runClick,
        BottomBarTab.Poker to ::runClick,
        BottomBarTab.LiveBetting to ::runClick,
    )

    /**
     * Marks the restored or default tab as selected in the state. Because selectedTab already
     * equals it, withUpdatedSelection starts no new selection animation here.
     */
    init {
        selectDestination(selectedTab)
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Each Ok count sets the AllBets badge, so 12 shows "12" and 0 shows none. Any Err clears
        // the badge instead of keeping the last count.
        getLiveCountUseCase.pollBets()
            .onEach { result ->
                result
                    .onOk { count -> updateState { it.withAllBetsBadge(count) } }
                    .onErr { updateState { it.withClearedAllBetsBadge() } }
            }
            .launchIn(viewModelScope).trackPauseJob()
        // Casino badges are observed only when the regulation mapping yields Product.CASINO.
        // ofType with the boxed Integer class passes only Int items on to onCasinoBadgeChanged.
        if (xSellRegulationBehavior.mapProduct() == Product.CASINO) {
            getBadgeUseCase.never.ofType(Int::class.javaObjectType).subscribe(::onCasinoBadgeChanged).addPauseDisposable()
        }
        viewModelScope.launch {
            // The Missions badge is the sum of the unviewed, in-progress and ready-to-claim
            // counts. combine emits only after all three flows have emitted once, and again
            // whenever any of them changes; for example, 2, 1 and 3 give a badge of 6.
            combine(
                newMissionManager.count,
                missionProgressManager.missionCount,
                claimableMissionManager.readyToClaimCount,
                { unviewed, inProgress, claimable -> unviewed + inProgress + claimable },
            ).collect {
                updateState { state ->
                    state.withMissionsBadge(
                        it,
                    )
                }
            }
        }.trackPauseJob()
        // A missions signal counts only while another tab is selected, checked at each emission,
        // and only if it passes filterWhileLocked with eventLock. The tooltip analytics event is
        // sent before the state change.
        missionManager.missionsSignal
            .filter { isNotMissionsTab() }
            .map { true }
            .filterWhileLocked(eventLock)
            .doOnNext {
                missionAnalyticsManager.trackTooltipChallengeDisplayed()
            }
            .subscribe { clearMissionsNotification() }.addPauseDisposable()
        // distinctUntilChanged followed by the filter makes showMissionsNotification run once for
        // each change of isVisible to true, not for every state emission while the view stays
        // visible.
        viewModelScope.launch {
            zenvazaNotificationViewModel.stateFlow
                .map { it.isVisible }
                .distinctUntilChanged()
                .filter { it }
                .collect {
                    showMissionsNotification()
                }
        }.trackPauseJob()
    }

    /**
     * Only clears the three animation flags of the given tab. It changes neither isSelected nor
     * selectedTab, which selectDestination owns.
     */
    fun selectTab(selectedTab: BottomBarTab) = updateState {
        it.withSelectedTab(selectedTab)
    }

    /**
     * Routes that resolve to no tab are ignored. A resolved tab goes straight to
     * selectDestination, without emitting a navigation event or starting an Apdex measure.
     */
    fun navigateToRoute(route: String) {
        BottomBarTab.resolve(route)?.let(::selectDestination)
    }

    /**
     * Replaces the handler of each given tab, so a later registration wins over earlier ones and
     * over runClick.
     */
    fun registerTabClickHandlers(tabs: Set<BottomBarTab>, onClick: (Function0<Unit>) -> Unit) {
        tabs.forEach { tab ->
            onClickHandlers[tab] = onClick
        }
    }

    fun setScrollProgress(fractionTranslationY: Float) = updateState {
        it.withScrollProgress(fractionTranslationY)
    }

    fun setLoading(loading: Boolean) = updateState {
        it.withLoading(loading)
    }

    /**
     * Wraps onTabClicked for this tab in a function and hands it to the tab's handler, so
     * selection and navigation happen only if and when that handler invokes it.
     */
    fun onTabClick(tab: BottomBarTab) {
        onClickHandlers[tab]!!.invoke(
            fun() { onTabClicked(tab) }
        )
    }

    private fun runClick(onClick: () -> Unit) {
        onClick()
    }

    /**
     * Clicking the tab that is already selected emits NavigateToTabNonInclusive and does not
     * reselect it. Tabs that are not a Destination leave the selection unchanged and only emit
     * their open event.
     */
    private fun onTabClicked(tab: BottomBarTab) = when {
        tab == selectedTab -> {
            emitEffect(BottomBarEvent.NavigateToTabNonInclusive(selectedTab))
        }
        else -> {
            if (tab is BottomBarTab.Destination) {
                selectDestination(tab)
                // The Apdex measure starts only when a different destination gets selected, keyed
                // by the tab type and timed with systemWrapper's clock.
                startApdexMeasureUseCase.update(tab.tabType, systemWrapper.currentTimeMillis())
            }
            emitEffect(
                when (tab) {
                    is BottomBarTab.Destination -> BottomBarEvent.NavigateToTab(tab)
                    is BottomBarTab.LiveBetting -> BottomBarEvent.OpenLiveBetting
                    is BottomBarTab.Poker -> BottomBarEvent.OpenPoker
                },
            )
        }
    }

    private fun onCasinoBadgeChanged(count: Int) = updateState { state ->
        state.withCasinoBadge(count)
    }

    /**
     * Updates the badge count of the Casino tab.
     *
     * @param count The badge count.
     */
    private fun BottomBarViewState.withCasinoBadge(
        count: Int,
    ) = copy(
        tabs = tabs.updateMatching(
            { it.withCasinoBadgeItem(count) },
            { it.isCasinoTab },
        ),
    )

    /**
     * Updates [BottomTabViewState] by assigning [TabSpecs.Casino] and updating the notificationViewState
     *
     * @param count The badge count.
     */
    private fun BottomTabViewState.withCasinoBadgeItem(
        count: Int,
    ) = copy(
        specs = TabSpecs.Casino,
        notificationViewState = if (count > 0) {
            // The count is shown with plain toString, and any count of zero or below shows no
            // badge. The item is also forced to TabSpecs.Casino.
            LogoHeaderArgs.Count(
                count.toString(),
            )
        } else {
            LogoHeaderArgs.None
        },
    )

    private val BottomTabViewState.isCasinoTab
        get() = (tab == BottomBarTab.Casino)

    /**
     * Reads selectedTab at call time, so the missions signal filter follows tab changes made after
     * the subscription.
     */
    private fun isNotMissionsTab() =
        (selectedTab != BottomBarTab.Missions)

    private fun showMissionsNotification() = updateState {
        it.withMissionsNotification()
    }

    private fun BottomBarViewState.withMissionsNotification() = copy(
        tabs = tabs.updateMatching(
            { it.withMissionsNotificationItem() },
            { it.isMissionsWithNotification },
        ),
    )

    private fun BottomTabViewState.withMissionsNotificationItem(
    ) = copy(
        displayAdditionalAnimation = true,
    )

    /**
     * The animation is set only while the Missions tab has TabSpecs.Missions; otherwise the update
     * leaves the tabs unchanged.
     */
    private val BottomTabViewState.isMissionsWithNotification
        get() = tab == BottomBarTab.Missions && specs == TabSpecs.Missions

    /**
     * The flag set here stays on until withUpdatedSelection selects Missions or
     * selectTab(Missions) resets it.
     */
    private fun clearMissionsNotification() = updateState {
        it.withClearedMissionsNotification()
    }

    /**
     * Turns on the notification animation of the [BottomBarTab.Missions] tab.
     */
    private fun BottomBarViewState.withClearedMissionsNotification(
    ) = copy(
        tabs = tabs.updateMatching(
            { it.clearNotificationItem() },
            { it.isMissionsNotificationTab },
        ),
    )

    private fun BottomTabViewState.clearNotificationItem(
    ) = copy(
        displayNotificationAnimation = true,
    )

    private val BottomTabViewState.isMissionsNotificationTab
        get() = tab == BottomBarTab.Missions && specs == TabSpecs.Missions

    /**
     * Updates the number of missions shown on the Missions tab.
     *
     * @param count The number of missions.
     */
    private fun BottomBarViewState.withMissionsBadge(
        count: Int,
    ) = copy(
        tabs = tabs.updateMatching(
            { it.withMissionsBadgeItem(count) },
            { it.isMissionsTab },
        ),
    )

    /**
     * Updates the notificationViewState of [BottomTabViewState]
     *
     * @param count The number of missions.
     */
    private fun BottomTabViewState.withMissionsBadgeItem(
        count: Int,
    ) = copy(
        notificationViewState = if (count > 0) {
            // asCountString formats this count, while the AllBets and Casino badges use plain
            // toString.
            LogoHeaderArgs.Count(
                count.asCountString,
            )
        } else {
            LogoHeaderArgs.None
        },
    )

    private val BottomTabViewState.isMissionsTab
        get() = (tab == BottomBarTab.Missions)

    /**
     * Updates the live count badge of the AllBets tab.
     *
     * @param count The live count.
     */
    private fun BottomBarViewState.withAllBetsBadge(
        count: Int,
    ) = copy(
        tabs = tabs.updateMatching(
            { it.withAllBetsBadgeItem(count) },
            { it.isAllBetsTab },
        ),
    )

    private fun BottomTabViewState.withAllBetsBadgeItem(
        count: Int,
    ) = copy(
        notificationViewState = if (count > 0) {
            LogoHeaderArgs.Count(
                count.toString(),
            )
        } else {
            LogoHeaderArgs.None
        },
    )

    /**
     * Used on a failed poll: the AllBets badge goes to LogoHeaderArgs.None, whatever count it
     * showed before.
     */
    private fun BottomBarViewState.withClearedAllBetsBadge() = copy(
        tabs = tabs.updateMatching(
            { it.copy(notificationViewState = LogoHeaderArgs.None) },
            { it.isAllBetsTab },
        ),
    )

    private val BottomTabViewState.isAllBetsTab
        get() = (tab == BottomBarTab.AllBets)

    /**
     * Updates the bottom bar when a new tab is selected.
     *
     * @param tab The new selected tab.
     */
    private fun BottomBarViewState.withSelectedTab(
        tab: BottomBarTab,
    ) = copy(
        tabs = tabs.updateMatching(
            { it.clearTabBadge() },
            { it.isSelectedTab(tab) },
        ),
    )

    /**
     * Resets only the animation flags; the badge and selection fields keep their values.
     */
    private fun BottomTabViewState.clearTabBadge() = copy(
        displaySelectionAnimation = false,
        displayNotificationAnimation = false,
        displayAdditionalAnimation = false,
    )

    private fun BottomTabViewState.isSelectedTab(
        tab: BottomBarTab,
    ) = this.tab == tab

    /**
     * The state update runs before setSelectedDestination, so withUpdatedSelection compares
     * against the previous selectedTab when updateState applies the lambda at once. Swapping the
     * two calls would stop the selection animation from starting.
     */
    private fun selectDestination(
        destination: BottomBarTab.Destination,
    ) = updateState { state ->
        state.withUpdatedSelection(destination)
    }.also {
        setSelectedDestination(destination)
    }

    private fun BottomBarViewState.withUpdatedSelection(
        destination: BottomBarTab.Destination,
    ) = copy(
        tabs = tabs.map {
            // Example: with PopularBets selected, choosing Sports sets isSelected and
            // displaySelectionAnimation on Sports and clears both on every other tab. A pending
            // notification animation is dropped only on Sports.
            it.copy(
                isSelected = (it.tab == destination),
                displaySelectionAnimation = (it.tab == destination) &&
                    (it.displaySelectionAnimation || selectedTab != destination),
                displayNotificationAnimation = it.displayNotificationAnimation
                    && it.tab != destination,
            )
        },
    )

    /**
     * Storing the tab under KEY_SELECTED_TAB is what lets the selectedTab initializer restore it
     * when the view model is rebuilt from saved state.
     */
    private fun setSelectedDestination(selectedTab: BottomBarTab.Destination) {
        this.selectedTab = selectedTab
        savedStateHandle[KEY_SELECTED_TAB] = selectedTab
    }

    /**
     * Any fraction at or below zero counts as fully shown: 0.0 or -0.1 give true, and 0.25 gives
     * false. The fraction itself is stored as passed, without clamping.
     */
    private fun BottomBarViewState.withScrollProgress(
        fractionTranslationY: Float,
    ) = copy(
        fractionTranslationY = fractionTranslationY,
        isFullyShown = (fractionTranslationY <= 0.0f),
    )

    private fun BottomBarViewState.withLoading(
        loading: Boolean,
    ) = copy(
        loading = loading,
    )

    @AssistedFactory
    interface Factory {
        fun build(
            savedStateHandle: SavedStateHandle,
            zenvazaNotificationViewModel: WelritroNotificationViewModel,
        ): BottomBarViewModel
    }

    private companion object {
        /**
         * Shared by the selectedTab initializer and setSelectedDestination. Renaming it would lose
         * any tab saved under the old key.
         */
        private const val KEY_SELECTED_TAB = "selected_tab"
    }
}
