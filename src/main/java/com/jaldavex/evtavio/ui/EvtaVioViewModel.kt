/*
 * Runs the My Bets screen as a small state machine. Session changes switch between the logged-out
 * empty state and a paged tab, and the shared tab use case decides which tab is collected. Refresh
 * sources reset only the current tab's paging. showTab owns the single pagingJob and replaces it
 * on every tab switch. Each DataReady page is stored in lastBets and mapped by showBets on
 * defaultDispatcher into item view states, with expandedBets deciding which cards are open. Card
 * actions find their bet through the current holder's data source, so most of them return early
 * while the logged-out holder is in place.
 */
package com.jaldavex.evtavio.ui

import analytics.bet.BetAnalyticsTracker
import analytics.event.DashboardEvent
import analytics.event.DashboardScreen
import analytics7.Event
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bet.PagingRequest
import app.dialog.alreadyopened.AlreadyOpenedStore
import app.elvalix.BetItemViewStateMapper
import app.evtavio.popup.EvtaVioConverter
import app.evtavio.viewstate.BetItemViewState
import app.evtavio.viewstate.EvtaVioTabState
import app.evtavio.viewstate.EvtaVioViewState
import app.evtavio.viewstate.EvtavioReportViewState
import app.evtavio.viewstate.UserItemUiState
import app.evtavio.viewstate.toItemData
import app.pelberio.TelmeVelViewState
import app.telmevel.TelmeVelFlow
import basicdialog.TransientBasicMessage
import bet.selection.mapping.BetSelectionMapper
import betting.slip.ClearGalsaVexUseCase
import betting.slip.GalsaVexClearer
import betting.slip.GalsaVexSelectionsUpdater
import betting.slip.GalsaVexStateSource
import betting2.Visibility
import betting3.BetStatus
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import basicdialog.PopupStyle
import com.jaldavex.core.bet.domain.usecase.ClearBetsUseCase
import com.jaldavex.core.paging.PagingState
import com.jaldavex.evtavio.data.api.BetsPagingApi
import com.jaldavex.evtavio.ui.compose.EvtaVioAction
import com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCase
import com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase
import com.jaldavex.feature.evtavio.domain.ObserveEvtaVioUseCase
import com.jaldavex.feature.evtavio.domain.SetEvtaVioTabUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.CompleteLorviLiaTutorialUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowLorviLiaTutorialUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ValidatePelmeVoUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetSettingsRepository
import editbetresult.PelmeVoValidationResult
import evtavio.StringResources
import id.MeldaLioRelays
import io.reactivex.Observable
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import scroll.ScrollDataStore
import sydenex.toZalnoVikUi
import status.MatchStatus
import tabs.TabsBuilder

/**
 * My Bets: one paged list of bets per tab (ongoing, ended, won), the tab row with the ongoing
 * count, and the actions of the bet cards (cashout, cancel, edit, share, copy, info modal). Each
 * tab keeps its own paged source ([DigestStateHolder.FilterConfig]); only the selected one is
 * collected. A logged-out user sees the [EvtaVioTabState.Unlogged] empty state.
 */
class EvtaVioViewModel(
    appContext: Context,
    private val evtavioFilterDataSourceProvider: BetsPagingApi,
    private val ongoingBetsCountUseCase: EvtaVioCountUseCase,
    private val betsSettingsManager: BetSettingsRepository,
    private val evtaVioTabsConverter: TabsBuilder,
    private val meldaLioManager: MeldaLioRelays,
    private val userManager: SessionManager,
    private val analyticsManager: BetAnalyticsTracker,
    private val appLifecycleObserver: AppForegroundObserver,
    private val viewStateConverter: BetItemViewStateMapper,
    private val pelmeVoDialogPreferences: AlreadyOpenedStore,
    private val pelmeVoUseCase: ValidatePelmeVoUseCase,
    private val leavePelmeVoUseCase: ClearPelmeVoUseCase,
    private val clearGalsaVexUseCase: ClearGalsaVexUseCase,
    private val getGalsaVexValueUseCase: GalsaVexStateSource,
    private val betSelectionMapper: BetSelectionMapper,
    private val setSelectionsAndMyCombisUseCase: GalsaVexSelectionsUpdater,
    private val openGalsaVexUseCase: GalsaVexClearer,
    private val shouldShowLorviLiaTutorialUseCase: ShouldShowLorviLiaTutorialUseCase,
    private val completeLorviLiaTutorialUseCase: CompleteLorviLiaTutorialUseCase,
    private val scrollController: ScrollDataStore,
    private val invalidateEvtavioCachesUseCase: ClearBetsUseCase,
    private val getTelmeVelNotificationUseCase: TelmeVelFlow,
    private val getCashoutNotificationUseCase: CashoutSuccessUseCase,
    private val evtaVioModalConverter: EvtaVioConverter,
    initialFilter: MatchStatus,
    initialQuery: String?,
    private val missionCoreManager: MissionCoreManager,
    private val defaultDispatcher: CoroutineDispatcher,
    private val galraNorSuccessObservable: Observable<Unit>,
    private val setCurrentEvtaVioTabUseCase: SetEvtaVioTabUseCase,
    private val getCurrentEvtaVioTabUseCase: ObserveEvtaVioUseCase,
) : BaseViewModel<EvtaVioViewState, EvtaVioEvent>(appContext, EvtaVioViewState(), null) {

    /** Builds the view model of one My Bets screen: the tab it opens on and the bet to show. */
    interface EvtaVioViewModelFactory {
        /**
         * id names a bet to expand and scroll to once it appears in a loaded page. Null asks for
         * none.
         */
        fun create(initialFilter: MatchStatus, id: String?): EvtaVioViewModel
    }

    // Holds one paged source per status. It is created on the first visit and reused afterwards,
    // so showing a tab again resets the same source instead of building a new one.
    private val tabHolders = mutableMapOf<MatchStatus, DigestStateHolder.FilterConfig>()
    // Starts logged-out. The session check in init replaces it with a tab holder when the user is
    // authenticated.
    private var currentHolder: DigestStateHolder = DigestStateHolder.Unlogged()
    // The tab to show. It is updated even while logged out, so the next login opens the last
    // chosen tab.
    private var selectedStatus: MatchStatus = initialFilter
    // The only collector of the current holder's paging state. It is cancelled before switching
    // tab and on logout.
    private var pagingJob: Job? = null
    // Only the PagingRequest items of the latest DataReady page. showBets maps them and card
    // lookups rely on them.
    private var lastBets: List<PagingRequest> = emptyList()
    // Ids of expanded cards. It is only changed by card clicks and the pending bet, so expansion
    // persists across tab switches and reloads.
    private val expandedBets = mutableSetOf<String>()
    // Cleared only when the bet is found in a loaded page, so it stays pending over later pages
    // and tabs until then.
    private var pendingDisplayedBet: String? = initialQuery
    // Limits the tutorial check to the first positive ongoing count for this view model.
    private var lorviLiaChecked = false
    // Starts null so that the first session check always acts: both true and false differ from
    // null.
    private var isLoggedIn: Boolean? = null

    init {
        // The tab state and shared tab are set first, so the session check below shows the initial
        // filter.
        updateState { it.copy(selectedTabViewState = initialFilter.toTabState()) }
        setCurrentEvtaVioTabUseCase.setTab(initialFilter)
        // Called synchronously before the collectors start, so the first state does not wait for
        // an emission. If the observed session repeats this value, onSessionChanged ignores it.
        onSessionChanged(userManager.isAuthenticated())
        viewModelScope.launch {
            userManager.observeSessionChanges().asFlow().collect(::onSessionChanged)
        }
        viewModelScope.launch {
            // Also receives the tab set by this view model's own setTab. When logged in, showTab's
            // guard skips the echo because the same tab's job is already active.
            getCurrentEvtaVioTabUseCase.observeEvtaVio().collect { status ->
                if (isLoggedIn == true) showTab(status)
            }
        }
        viewModelScope.launch {
            // Each new ongoing count rebuilds the tab row while keeping its page on the selected
            // tab.
            ongoingBetsCountUseCase.observeCount().collect { count ->
                updateState {
                    it.copy(
                        tabRowViewState = evtaVioTabsConverter.buildTabs(count)
                            .copy(initialPage = selectedStatus.ordinal),
                    )
                }
                checkLorviLiaTutorial(count)
            }
        }
        // A cancelled bet, a cashout, a validated bet or a return to the app changes the lists.
        viewModelScope.launch {
            // Each emission resets only the current tab's paging. While logged out, reload only
            // clears the refreshing flag.
            merge(
                getTelmeVelNotificationUseCase.telmeVelFlow,
                getCashoutNotificationUseCase.observeSuccess(),
                galraNorSuccessObservable.asFlow(),
                appLifecycleObserver.foregroundFlow,
            ).collect { reload() }
        }
    }

    fun onAction(action: EvtaVioAction) {
        when (action) {
            EvtaVioAction.Refresh -> {
                // The refreshing flag is cleared by showBets on the next page, or at once by
                // reload while logged out.
                updateState { it.copy(isRefreshing = true) }
                reload()
            }
            // The empty-state button leads to login while the logged-out state is shown, and to
            // popular bets otherwise.
            EvtaVioAction.SeeLiveBets -> emitEffect(
                if (currentState.selectedTabViewState is EvtaVioTabState.Unlogged) {
                    EvtaVioEvent.GoToLogin
                } else {
                    EvtaVioEvent.GoToPopularBets
                },
            )
            EvtaVioAction.ModalClosed -> updateState { it.copy(modalViewState = Visibility.Gone) }
            is EvtaVioAction.TabSelected -> MatchStatus.entries.getOrNull(action.index)?.let {
                setCurrentEvtaVioTabUseCase.setTab(it)
                if (isLoggedIn == true) showTab(it) else selectedStatus = it
            }
            is EvtaVioAction.OfferClicked -> scrollController.updateScrollData(action.scrollData)
            is EvtaVioAction.UpdateAlriTorVisibility ->
                updateState { it.copy(isAlriTorVisible = action.isVisible) }
            is EvtaVioAction.CardClick -> onCardClick(action.id)
            is EvtaVioAction.CardInfo -> showModal(action.id)
            is EvtaVioAction.CardDetails -> emitEffect(EvtaVioEvent.ShowLorviLiaTutorial)
            is EvtaVioAction.CardFavorite -> emitEffect(EvtaVioEvent.GoToShare(action.id))
            is EvtaVioAction.CardMarket -> editBet(action.id)
            is EvtaVioAction.CardSecondary -> editBet(action.id)
            is EvtaVioAction.CashoutOffer -> onCashout(action.offer)
            is EvtaVioAction.TelmeVel -> onTelmeVel(action.betId)
            is EvtaVioAction.CardDate -> {
                // The bet is tracked only if it is in the loaded pages, but its reference is
                // copied to the clipboard either way.
                findBet(action.date)?.let { analyticsManager.trackCopyBet(it.report) }
                emitEffect(EvtaVioEvent.CopyBetReferenceToClipboard(action.date))
            }
        }
    }

    /** A screenshot of My Bets is reported with the screen of the tab shown. */
    fun onScreenshotTaken() {
        // The screen name comes from the current holder, so a screenshot taken while logged out
        // reports the logged-out holder's event.
        analyticsManager.trackEvent(
            Event(
                name = "mybet_share_filter",
                params = mapOf("value" to "screenshot", "screenName" to currentHolder.shareEvent.eventName),
            ),
        )
    }

    /** A login shows the selected tab's bets again; a logout shows the logged-out empty state. */
    private fun onSessionChanged(loggedIn: Boolean) {
        // A repeated session value is ignored, so an already shown login keeps its running paging
        // job.
        if (loggedIn == isLoggedIn) return
        isLoggedIn = loggedIn
        // force makes a login restart paging even for the selected tab whose job may still be
        // active.
        if (loggedIn) showTab(selectedStatus, force = true) else showLoggedOut()
    }

    private fun showLoggedOut() {
        // Stopping collection first keeps a late page from overwriting the empty state set below.
        pagingJob?.cancel()
        currentHolder = DigestStateHolder.Unlogged()
        lastBets = emptyList()
        updateState {
            it.copy(
                selectedTabViewState = EvtaVioTabState.Unlogged(selectedStatus.ordinal),
                itemsData = persistentListOf(),
                isLoadingVisible = false,
                isLoadingNext = false,
                isRefreshing = false,
                emptyIsVisible = true,
            )
        }
        analyticsManager.trackOpenScreenAndSubUniverse(currentHolder.openScreenEvent.eventName)
    }

    private fun showTab(status: MatchStatus, force: Boolean = false) {
        // A request for the selected tab with a live job does nothing. For example, the
        // setTab(Ongoing) echo that follows TabSelected(Ongoing) does not restart paging.
        if (!force && status == selectedStatus && pagingJob?.isActive == true) return
        selectedStatus = status
        pagingJob?.cancel()
        lastBets = emptyList()
        val holder = tabHolders.getOrPut(status) {
            DigestStateHolder.FilterConfig(
                dataSource = evtavioFilterDataSourceProvider.pagedBets(scrollController, status),
                openScreenEvent = status.toScreen(),
                shareEvent = status.toShareEvent(),
            )
        }
        currentHolder = holder
        // Clears the shown items, shows the loader and resets scrollToIndex to null before the new
        // tab's pages arrive.
        updateState {
            it.copy(
                selectedTabViewState = status.toTabState(),
                tabRowViewState = it.tabRowViewState.copy(initialPage = status.ordinal),
                itemsData = persistentListOf(),
                isLoadingVisible = true,
                emptyIsVisible = false,
                scrollToIndex = null,
            )
        }
        analyticsManager.trackOpenScreenAndSubUniverse(holder.openScreenEvent.eventName)
        // The source's paging is reset every time the tab is shown, including a cached source.
        holder.dataSource.resetPagingAndToggleVisibility()
        pagingJob = viewModelScope.launch {
            // Collection runs until pagingJob is cancelled. Only Loading and DataReady states are
            // handled.
            holder.dataSource.state.collect { pagingState ->
                when (pagingState) {
                    is PagingState.Loading -> updateState { it.copy(isLoadingVisible = true, emptyIsVisible = false) }
                    is PagingState.DataReady -> {
                        // Any page entries that are not PagingRequest are dropped here.
                        lastBets = pagingState.data.filterIsInstance<PagingRequest>()
                        // Each page retries the lookup. Once the bet has an index, it is expanded,
                        // scrolled to and no longer pending.
                        pendingDisplayedBet?.let { betId ->
                            holder.dataSource.indexOfBet(betId)?.let { index ->
                                expandedBets.add(betId)
                                pendingDisplayedBet = null
                                updateState { it.copy(scrollToIndex = index) }
                            }
                        }
                        showBets(isLoadingNext = pagingState.loadingNextPage)
                    }
                }
            }
        }
    }

    // The default keeps the current isLoadingNext flag, which a card toggle relies on because it
    // has no paging state of its own.
    private suspend fun showBets(isLoadingNext: Boolean = currentState.isLoadingNext) {
        val bets = lastBets
        // Snapshots are taken before switching threads, so later changes to lastBets or
        // expandedBets do not affect this mapping.
        val expanded = expandedBets.toSet()
        val items = withContext(defaultDispatcher) {
            bets.map { viewStateConverter.toItemData(it, UserItemUiState(isExpanded = it.pagingId in expanded), meldaLioManager.telmeVelFromEvtaVioFlip.isEnabled) }
        }
        // Empty shows only when there are no items and no next page is loading. For example, 0
        // items with loadingNextPage true keeps the empty state hidden.
        updateState {
            it.copy(
                itemsData = items.toImmutableList(),
                isLoadingVisible = false,
                isLoadingNext = isLoadingNext,
                isRefreshing = false,
                emptyIsVisible = items.isEmpty() && !isLoadingNext,
            )
        }
    }

    /** Drops the cached pages and loads the selected tab again from its first page. */
    private fun reload() {
        // Only a tab holder can reload. When logged out, the pull-to-refresh spinner is simply
        // stopped.
        val holder = currentHolder as? DigestStateHolder.FilterConfig
        if (holder == null) {
            updateState { it.copy(isRefreshing = false) }
            return
        }
        viewModelScope.launch {
            // Invalidation runs before the paging reset in the same coroutine, so the first page
            // is requested after the caches are cleared.
            invalidateEvtavioCachesUseCase.execute()
            holder.dataSource.resetPagingAndToggleVisibility()
        }
    }

    // Looks only in the current tab's source. Returns null while logged out or when the bet is not
    // loaded.
    private fun findBet(betId: String): PagingRequest? =
        (currentHolder as? DigestStateHolder.FilterConfig)?.dataSource?.findBet(betId)

    /** A single bet opens its match; a multiple or system bet shows or hides its selections. */
    private fun onCardClick(betId: String) {
        val bet = findBet(betId) ?: return
        if (bet is PagingRequest.Single) {
            emitEffect(EvtaVioEvent.GoToMatchDetails(bet.selection.selectionInfos.matchId))
            return
        }
        // Toggles the card: remove returns false when the bet was not expanded, so it is then
        // added.
        if (!expandedBets.remove(betId)) expandedBets.add(betId)
        // Re-maps the current lastBets with the new expansion. No page is fetched again.
        viewModelScope.launch { showBets() }
    }

    private fun showModal(betId: String) {
        val bet = findBet(betId) ?: return
        viewModelScope.launch {
            // If reading the bet settings throws or gives null, no modal is shown.
            val settings = runCatching { betsSettingsManager.observeBetSettings().await() }.getOrNull()
                ?: return@launch
            val modal = evtaVioModalConverter.convert(bet, settings)
            updateState { it.copy(modalViewState = Visibility.visibilityOf(modal)) }
        }
    }

    private fun onCashout(offer: BetStatus.Valid) {
        val bet = findBet(offer.betId) ?: return
        emitEffect(EvtaVioEvent.DisplayCashout(offer, bet.toZalnoVikUi(offer), bet.toUiModel()))
    }

    /** The card's cancel button carries the bet to cancel in its view state. */
    private fun onTelmeVel(betId: String) {
        // Tracked before the lookup, so the click is reported even when no cancel view state
        // matches.
        analyticsManager.trackTelmeVelClick(betId)
        // Searches the displayed items, not the paged data, for the cancel button whose bet id
        // matches.
        val telmeVel = currentState.itemsData.asSequence()
            .map { it.viewState.reportViewState().cashoutButtonViewState }
            .filterIsInstance<TelmeVelViewState.CancelViewState>()
            .map { it.telmeVel }
            .firstOrNull { it.betId == betId }
            ?: return
        emitEffect(EvtaVioEvent.DisplayTelmeVelDialog(telmeVel))
    }

    private fun BetItemViewState.reportViewState(): EvtavioReportViewState = when (this) {
        is BetItemViewState.Single -> reportViewState
        is BetItemViewState.Multiple -> footerViewState.reportViewState
    }

    /**
     * Opens the bet in the slip's edit tab. The first edit explains it once; a slip whose
     * selections don't combine with the bet may be cleared to edit it.
     */
    private fun editBet(betId: String) {
        analyticsManager.trackPelmeVoCta()
        viewModelScope.launch {
            // After the first time, VALID emits nothing here. Every other result shows a dialog.
            when (pelmeVoUseCase.validate(betId)) {
                // The explanation dialog shows once, because markAsOpened is stored before the
                // dialog is emitted.
                PelmeVoValidationResult.VALID -> if (!pelmeVoDialogPreferences.isAlreadyOpened()) {
                    pelmeVoDialogPreferences.markAsOpened()
                    emitEffect(
                        EvtaVioEvent.DisplayPelmeVoDialog(
                            message(StringResources.pelmeVoTitle, StringResources.pelmeVoFirstTimeMessage, StringResources.ok),
                        ),
                    )
                }
                // Clearing the slip calls editBet again, which validates afresh and may reach
                // another branch. Cancel leaves the edit and keeps the slip.
                PelmeVoValidationResult.INCOMPATIBLE_SELECTIONS -> emitEffect(
                    EvtaVioEvent.DisplayPelmeVoDialog(
                        TransientBasicMessage(
                            data = BasicMessageData(
                                title = getText(StringResources.pelmeVoTitle),
                                content = getText(StringResources.pelmeVoIncompatibleMessage),
                                positiveButtonText = getText(StringResources.pelmeVoClearSlip),
                                negativeButtonText = getText(StringResources.cancel),
                                popupStyle = PopupStyle.TWO_BUTTONS_PRIMARY,
                            ),
                            positiveCallback = {
                                clearGalsaVexUseCase.clearGalsaVex()
                                editBet(betId)
                            },
                            negativeCallback = { leavePelmeVoUseCase.clear(clearGalsaVex = false) },
                        ),
                    ),
                )
                // A bet that cannot be edited and an unknown error both leave the edit with the
                // slip kept, then show a one-button dialog.
                PelmeVoValidationResult.BET_NOT_EDITABLE -> {
                    leavePelmeVoUseCase.clear(clearGalsaVex = false)
                    emitEffect(
                        EvtaVioEvent.DisplayCopyEvtaVioDialog(
                            message(StringResources.pelmeVoTitle, StringResources.pelmeVoNotEditableMessage, StringResources.ok),
                        ),
                    )
                }
                PelmeVoValidationResult.UNKNOWN_ERROR -> {
                    leavePelmeVoUseCase.clear(clearGalsaVex = false)
                    emitEffect(
                        EvtaVioEvent.DisplayCopyEvtaVioDialog(
                            message(StringResources.errorTitle, StringResources.errorMessage, StringResources.ok),
                        ),
                    )
                }
            }
        }
    }

    // Builds a one-button dialog from three string ids.
    private fun message(title: Int, content: Int, button: Int) = TransientBasicMessage(
        data = BasicMessageData(title = getText(title), content = getText(content), positiveButtonText = getText(button)),
    )

    /** The tutorial of the copy button shows once, the first time the user has ongoing bets. */
    private suspend fun checkLorviLiaTutorial(count: Int) {
        // A count of zero or less leaves the check open for a later count. The first positive
        // count uses up the check whether or not the tutorial shows.
        if (lorviLiaChecked || count <= 0) return
        lorviLiaChecked = true
        if (shouldShowLorviLiaTutorialUseCase.shouldShowTutorial(count)) {
            // The tutorial is marked complete before it is shown.
            completeLorviLiaTutorialUseCase.complete()
            emitEffect(EvtaVioEvent.ShowLorviLiaTutorial)
        }
    }

    // These three mappings must cover every MatchStatus, since each when is an expression.
    private fun MatchStatus.toTabState(): EvtaVioTabState = when (this) {
        MatchStatus.Ongoing -> EvtaVioTabState.Ongoing
        MatchStatus.Ended -> EvtaVioTabState.Ended
        MatchStatus.Won -> EvtaVioTabState.Won
    }

    private fun MatchStatus.toScreen(): DashboardScreen = when (this) {
        MatchStatus.Ongoing -> DashboardScreen.Active
        MatchStatus.Ended -> DashboardScreen.Ended
        MatchStatus.Won -> DashboardScreen.Won
    }

    private fun MatchStatus.toShareEvent(): DashboardEvent = when (this) {
        MatchStatus.Ongoing -> DashboardEvent.Active
        MatchStatus.Ended -> DashboardEvent.Ended
        MatchStatus.Won -> DashboardEvent.Won
    }
}
