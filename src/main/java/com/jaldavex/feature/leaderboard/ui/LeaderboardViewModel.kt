/*
 * Drives the leaderboard screen by building LeaderboardViewState from challenge details and paged
 * ranking data. On creation it loads details and the first ranking page together, works out the
 * player's cooldown, and fills the list. Later pages are appended through onAction, one request at
 * a time, and the new items are mapped with the stored cooldown. Bottom-sheet and rules actions
 * change only the sheet state or emit a one-off event.
 */
package com.jaldavex.feature.leaderboard.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import extensions.orZero
import app.leaderboard.CooldownState
import app.leaderboard.LeaderboardDetails
import app.leaderboard.LeaderboardRank
import app.leaderboard.LeaderboardRanking
import app.leaderboard.analytics.LeaderboardRankingAnalytics
import challenge.state.AttemptTracker
import challenge.state.ChallengeCountReader
import challenge.state.ChallengeDetailsSaver
import challenge.state.ChallengeReader
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.user.SessionManager
import gift.GiftInformationViewState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import rankinglist.LeaderboardRankingList

class LeaderboardViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    getDetailsUseCase: ChallengeReader,
    private val getRankingUseCase: ChallengeCountReader,
    private val getPlayerRankUseCase: AttemptTracker,
    private val converter: LeaderboardViewStateMapper,
    private val userManager: SessionManager,
    private val analyticsManager: LeaderboardRankingAnalytics,
    private val setupRulesUseCase: ChallengeDetailsSaver,
) : LifecycleBoundViewModel<LeaderboardViewState, LeaderboardEvent>(appContext, LeaderboardViewState(), savedStateHandle) {
    /**
     * Read from saved state on every access and falls back to an empty string when the key is
     * absent.
     */
    private val identifier: String
        get() = (savedStateHandle.get<String>(IdentifierKey) ?: "")
    /**
     * Replaced after the first successful load with the result of evaluateAttempt, then reused to
     * map every later ranking page.
     */
    private var cooldownState = CooldownState(false, 0L, false)
    private var details: LeaderboardDetails? = null
    private var filterState = LeaderboardRankingList()
    /**
     * Guard that allows only one page request at a time; doOnEvent clears it on both success and
     * error, so a failed page can be retried.
     */
    private var rankingRequested = false
    /**
     * Kept so it can be disposed before a new save starts and when the screen pauses.
     */
    private var rulesSubscription: Disposable? = null

    init {
        // Zip emits only after both details and page 0 succeed, and an error from either one goes
        // to onDetailsFailed; the skeleton is shown as soon as the subscription starts.
        Single.zip(getDetailsUseCase.observeChallenge(identifier), getRankingUseCase.observeCount(identifier, 0), { details, players -> details to players }).doOnSubscribe(::onDisposableSet).subscribe(::handleDetailsAndRanking, ::onDetailsFailed).also(::addDisposable)
    }

    /**
     * Uses the current player's entry from details, or a placeholder at position 0 named after the
     * session's first name, so a player who is not ranked still gets a row.
     */
    private val LeaderboardDetails.rank: LeaderboardRank
        get() = (this.ranking.firstOrNull { it.isCurrentPlayer } ?: LeaderboardRank(playerName = (userManager.getAuthenticatedSession()?.user?.firstName ?: ""), position = 0, score = 0, isCurrentPlayer = true, remainingPositions = 0, rewards = emptyList()))

    private fun handleDetailsAndRanking(result: Pair<LeaderboardDetails, LeaderboardRanking>) {
        val (details, rankingRawData) = result
        this.details = details
        val headerState = converter.toHeaderViewState(details)
        // An empty first page shows the empty state with only the header filled in, and the
        // ranking fields keep their previous values.
        if (rankingRawData.ranks.isNotEmpty()) {
            val currentPlayerRank = details.rank
            cooldownState = getPlayerRankUseCase.evaluateAttempt(details.identifier, currentPlayerRank.position)
            val rankViewState = converter.toRankingItem(currentPlayerRank, cooldownState)
            filterState = converter.toRankingList(details, cooldownState)
            updateState { loadingState ->
                loadingState.copy(
                    isLoadingVisible = false,
                    isEmptyVisible = false,
                    headerViewState = headerState,
                    ranking = converter.toRankingItems(rankingRawData.ranks, cooldownState),
                    currentPlayerRanking = rankViewState,
                    currentPlayerIndex = rankingRawData.ranks.indexOfFirst { it.isCurrentPlayer },
                    isCurrentPlayerRankingEnabled = (currentPlayerRank.position > 0),
                    bottomSheet = BottomSheetState.AroundPlayerPosition(show = false, viewState = filterState),
                    nextPageNumber = rankingRawData.nextPageNumber.orZero(),
                    hasNextPage = (rankingRawData.nextPageNumber != null),
                    isLastRankLoadingVisible = false)
            }
        } else updateState { loadingState ->
            loadingState.copy(isLoadingVisible = false, isEmptyVisible = true, headerViewState = headerState)
        }
    }

    /**
     * A failure leaves the loading flag on and the empty view off instead of showing an empty
     * list.
     */
    private fun onDetailsFailed(throwable: Throwable) = updateState { it.withRefreshing() }

    private fun loadRanking(page: Int) {
        if (!rankingRequested) {
            rankingRequested = true
            // doOnSubscribe shows the loader at the end of the list before the request runs.
            getRankingUseCase.observeCount(identifier, page).doOnSubscribe { updateState { it.withLoadingState() } }.doOnEvent { _, _ -> rankingRequested = false }.subscribe({ ranking ->
                updateState { currentState ->
                    val rankingItems = currentState.ranking + converter.toRankingItems(ranking.ranks, cooldownState)
                    // find current player if not loaded already
                    val currentIndex = when {
                        (currentState.currentPlayerIndex == -1) -> ranking.ranks.indexOfFirst { it.isCurrentPlayer }.let { if (it == -1) -1 else currentState.ranking.size + it }
                        else -> currentState.currentPlayerIndex
                    }
                    // When no next page is returned, nextPageNumber stays at the page just loaded
                    // and hasNextPage turns false.
                    currentState.copy(ranking = rankingItems, currentPlayerIndex = currentIndex, nextPageNumber = ranking.nextPageNumber ?: page, hasNextPage = (ranking.nextPageNumber != null), isLastRankLoadingVisible = false)
                }
            }, { updateState { it.withRankingError() } }).also(::addDisposable)
        }
    }

    private fun onDisposableSet(it: Disposable) = updateState { state -> state.withSkeleton() }

    private fun observeSetupRules() {
        // Does nothing until details have loaded; the tooltip is tracked and ShowRules is emitted
        // only after the save emits.
        details?.let {
            rulesSubscription?.dispose()
            rulesSubscription = setupRulesUseCase.saveDetails(it).subscribe {
                analyticsManager.trackTooltipChallengeClicked(identifier)
                emitEffect(LeaderboardEvent.ShowRules.INSTANCE)
            }
        }
    }

    /**
     * Unlike withRefreshing, this also puts the header into its loading state.
     */
    private fun LeaderboardViewState.withSkeleton(): LeaderboardViewState = copy(isLoadingVisible = true, isEmptyVisible = false, headerViewState = headerViewState.copy(isLoadingVisible = true))

    private fun LeaderboardViewState.withRefreshing(): LeaderboardViewState = copy(isLoadingVisible = true, isEmptyVisible = false)

    private fun LeaderboardViewState.withLoadingState(): LeaderboardViewState = copy(isLastRankLoadingVisible = true)

    /**
     * Hides only the trailing loader and keeps the items already loaded.
     */
    private fun LeaderboardViewState.withRankingError(): LeaderboardViewState = copy(isLastRankLoadingVisible = false)

    /**
     * Both sheet helpers rebuild the sheet from the current filterState, so it reflects the latest
     * cooldown mapping.
     */
    private fun LeaderboardViewState.withDetailsSheetShown(): LeaderboardViewState = copy(bottomSheet = BottomSheetState.AroundPlayerPosition(show = true, viewState = filterState))

    private fun LeaderboardViewState.withDetailsHidden(): LeaderboardViewState = copy(bottomSheet = BottomSheetState.AroundPlayerPosition(show = false, viewState = filterState))

    /**
     * Replaces any player-position sheet with a gift information sheet that is shown at once.
     */
    private fun LeaderboardViewState.withBanner(
        title: String,
        content: String,
    ): LeaderboardViewState = copy(bottomSheet = BottomSheetState.GiftInformation(show = true, viewState = GiftInformationViewState(title, content)))

    private fun showDetailsSheet() = updateState { it.withDetailsSheetShown() }

    private fun hideDetails() = updateState { it.withDetailsHidden() }

    private fun showBanner(
        title: String,
        content: String,
    ) = updateState { it.withBanner(title, content) }

    /**
     * A when used as an expression must cover every action, so a new action type needs a branch
     * here.
     */
    fun onAction(action: LeaderboardAction): Unit = when (action) {
        is LeaderboardAction.LoadRanking -> loadRanking(action.page)
        LeaderboardAction.GarriRioClick -> observeSetupRules()
        is LeaderboardAction.Acknowledge -> showBanner(action.title, action.message)
        LeaderboardAction.Dismiss -> showDetailsSheet()
        LeaderboardAction.Back -> hideDetails()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        analyticsManager.trackOpenTab("Missions/LeaderboardRanking")
    }

    override fun onPauseHook() {
        // Disposing here stops a save that finishes after the pause from tracking or emitting
        // ShowRules.
        rulesSubscription?.dispose()
        super.onPauseHook()
    }

    companion object {
        internal const val IdentifierKey = "IdentifierKey"
        /**
         * Builds the arguments under the same key that the identifier getter reads from
         * SavedStateHandle.
         */
        fun createArguments(identifier: String): Map<String, Any> = mapOf(IdentifierKey to identifier)
    }

    /** Makes the screen's view model for its saved state (the leaderboard identifier). */
    interface ViewModelFactory {
        fun createViewModel(savedStateHandle: SavedStateHandle): LeaderboardViewModel
    }
}
