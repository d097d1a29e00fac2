/*
 * Drives a winnings recap screen from one winnings summary read at construction: it maps the
 * summary to view state, moves the boom page through full-screen, loading and looping animation
 * states, expands multi-bet pages, captures pages to bitmaps for sharing, and reports analytics.
 * UI events enter through dispatch, which routes each to a private handler that replaces state
 * through copy-returning extension functions. Screenshot requests go from a relay into capture,
 * and each result fills the first loading share image. The share flow waits until no share image
 * is loading, then hands every bitmap to an ImageSharer. The fields winnings, selectionCount,
 * isObserving and screenshotJob are shared by several handlers.
 */
package com.jaldavex.feature.winnings.ui

import winnings3.MarketViewStateConverter
import winnings3.WinningsAmountFormatter
import analytics.events.WinningAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.player.RepeatMode
import app.evtavio.viewstate.BetItemViewState
import build.constants.AppBuildConstants
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.winnings.domain.usecase.ClearWinningsByBetsUseCase
import com.jaldavex.feature.winnings.domain.usecase.ClaimWinningsRecapUseCase
import com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase
import com.jaldavex.feature.winnings.domain.usecase.RefreshWinningsUseCase
import com.jaldavex.feature.winnings.domain.usecase.SyncWinningsUseCase
import com.jaldavex.toolbar.ToolbarViewModel
import com.github.michaelbull.result.get
import com.jakewharton.rxrelay2.PublishRelay
import app.extensions.isFractionLessThan
import app.extensions.updateFirstMatch
import app.format.CurrencyFormatStyle
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.dialog.DebugLockManager
import error.logging.ErrorReporter
import push.PushManager
import winnings.share.WinningsShareImageViewState
import screenshot.ImageSharer
import screenshot.ScrollViewCapture
import state.WinningsState
import java.util.concurrent.TimeUnit

/**
 * Starts from an empty WinningsViewState, which init replaces at once with the state mapped from
 * the winnings summary.
 */
class WinningsViewModel internal constructor(
    appContext: Context,
    getWinningsUseCase: GetWinningsSummaryUseCase,
    private val validateWinningsUseCase: ClaimWinningsRecapUseCase,
    private val converter: WinningsViewStateMapper,
    private val amountConverter: WinningsAmountFormatter,
    private val analyticsManager: WinningAnalytics,
    private val exceptionLogger: ErrorReporter,
    private val sharingScreenHelperProvider: ImageSharer.ImageSharerFactory,
    private val appBuildConstants: AppBuildConstants,
    private val pushManager: PushManager,
    private val acknowledgeWinningsUseCase: ClearWinningsByBetsUseCase,
    savedStateHandle: SavedStateHandle,
    private val logoHeaderViewModel: ToolbarViewModel,
    private val screenCapturer: ScrollViewCapture,
    private val lockManager: DebugLockManager,
    private val setShouldSkipBreakingAnimationUseCase: RefreshWinningsUseCase,
    shouldSkipBreakingAnimationUseCase: SyncWinningsUseCase,
) : LifecycleBoundViewModel<WinningsViewState, WinningsEvent>(
    appContext = appContext,
    initialState = WinningsViewState(),
    savedStateHandle = savedStateHandle,
) {

    /**
     * Read once, so the view state, analytics and acknowledged bet references all come from this
     * snapshot and never see later changes.
     */
    private val winnings: WinningsState = getWinningsUseCase.invoke()
    /**
     * Holds the number of BetItem pages, set by updateSelectedCount and passed to
     * validateWinningsUseCase when the screen closes.
     */
    private var selectionCount: Long = 0
    private var isObserving: Boolean = false
    /**
     * Keeps the running close job so that startSharingFlow can cancel it before launching another.
     */
    private var screenshotJob: Job? = null
    /**
     * The key must match the one written by createArgs; a missing value counts as false.
     */
    private val isOpenedFromNotification: Boolean =
        savedStateHandle.get<Boolean>("isOpenedFromNotification") ?: false
    /**
     * Carries (view, identifier) pairs from emitScreenshotTarget to the capture pipeline
     * subscribed in init.
     */
    private val screenshotRelay: PublishRelay<Pair<View, String>> = PublishRelay.create()
    /**
     * Built on the first share, and the same Single instance is reused by every later share flow.
     */
    private val screenshotsSingle: Single<ImageSharer> by lazy {
        createScreenshotsRequest()
    }

    companion object {
        /**
         * Produces the saved-state argument read back in the constructor; for example,
         * createArgs(true) gives a map with one entry, "isOpenedFromNotification" mapped to true.
         */
        fun createArgs(isOpenedFromNotification: Boolean): Map<String, Boolean> {
            return mapOf("isOpenedFromNotification" to isOpenedFromNotification)
        }
    }

    /**
     * The style depends on the total winnings, not on the amount passed in, so every amount
     * formatted here gets the same style: NO_DECIMAL when the total passes isFractionLessThan, and
     * TWO_DECIMALS otherwise.
     */
    fun formatAmount(amount: Double): MarketViewStateConverter {
        return amountConverter.formatAmount(
            amount = amount,
            format = if (winnings.totalWinnings.isFractionLessThan()) {
                CurrencyFormatStyle.NO_DECIMAL
            } else {
                CurrencyFormatStyle.TWO_DECIMALS
            },
        )
    }

    init {
        // Maps the summary into state first, which also sets selectionCount before any handler can
        // read it.
        updateState {
            it.updateSelectedCount()
        }
        // flatMapMaybe runs captures concurrently, so results are applied in completion order
        // rather than request order.
        screenshotRelay
            .flatMapMaybe { pair ->
                Single.wrap(captureScreenshot(pair))
                    .toMaybe()
                    .doOnError { exceptionLogger.report(it) }
                    .onErrorComplete()
            }
            .subscribe(::onScreenshotPair)
            .addDisposable()
        // Only a result whose value is true skips the crack screen and starts the full-screen
        // loading phase; false, null or an error result (get gives null for Err) leaves the crack
        // screen showing.
        viewModelScope.launch {
            if (shouldSkipBreakingAnimationUseCase.invoke().get() == true) {
                clearViewState()
                scheduleLoadingTimeout()
            }
        }
    }

    override fun onStartHook() {
        super.onStartHook()
        // Takes the named lock on start, and onStopHook releases the same name, in the reverse
        // order relative to the super calls.
        lockManager.lockNamed("winnings")
    }

    override fun onStopHook() {
        lockManager.unlockNamed("winnings")
        super.onStopHook()
    }

    /**
     * Back and close both run the close flow, share starts the share observer, and a new intent is
     * passed to the push manager.
     */
    fun dispatch(action: WinningsUiEvent) {
        when (action) {
            is WinningsUiEvent.OnSkipAnimationButtonClicked -> acknowledgeWinnings()
            is WinningsUiEvent.OnCrackExplosionAnimationStarted -> scheduleLoadingTimeout()
            is WinningsUiEvent.OnCrackAnimationFinished -> clearViewState()
            is WinningsUiEvent.OnBoomPageChanged -> enterLoopMode()
            is WinningsUiEvent.OnExpandClicked -> onItemToggled(action.id)
            is WinningsUiEvent.OnPageChanged -> trackItemSelected(action.currentPageViewState)
            is WinningsUiEvent.OnPageCaptureRequested -> {
                // The UI asks for each page view to be captured; the resulting bitmap is stored by
                // applyScreenshotCaptured.
                emitScreenshotTarget(view = action.view, identifier = action.identifier)
            }
            is WinningsUiEvent.OnBack -> startSharingFlow()
            is WinningsUiEvent.OnCloseClicked -> startSharingFlow()
            is WinningsUiEvent.OnShareClicked -> observeScreenshots()
            is WinningsUiEvent.OnNewIntent -> shareScreenshot(action.activity, action.intent)
        }
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Bets without a reference are skipped; the remaining references are acknowledged again on
        // every resume, and an empty list makes no call.
        val betRefs = winnings.bets.mapNotNull { it.reference?.reference }
        if (betRefs.isNotEmpty()) {
            acknowledgeWinningsUseCase
                .invoke(betRefs)
                .subscribe()
                .addPauseDisposable()
        }
    }

    private fun createScreenshotsRequest(): Single<ImageSharer> {
        return sharingScreenHelperProvider.createSingle(
            filename = "winnings",
            directory = "screenshots",
            appId = appBuildConstants.packageName,
        )
    }

    /**
     * Hides only the crack screen and leaves every other flag as it is.
     */
    private fun clearViewState() = updateState { it.copy(isCrackScreenVisible = false) }

    /**
     * Switches to the full-screen state now and calls onLoadingTimeout after LOADING_MIN_DURATION
     * milliseconds, so top and bottom information stay hidden for at least that long.
     */
    private fun scheduleLoadingTimeout() {
        updateState { it.setFullScreenState() }
        Completable.timer(LOADING_MIN_DURATION, TimeUnit.MILLISECONDS)
            .subscribe { onLoadingTimeout() }
            .addPauseDisposable()
    }

    /**
     * Bet pages stay unchanged; the boom page plays the full-screen animation with its bottom
     * information hidden, and the top information is hidden too.
     */
    private fun WinningsViewState.setFullScreenState(): WinningsViewState {
        return copy(
            isBoomFullScreenAnimationVisible = true,
            isTopInformationVisible = false,
            pageViewStates = pageViewStates.map {
                when (it) {
                    is WinningsItem.BetItem -> it
                    is WinningsItem.BoomItem -> {
                        it.copy(
                            animationType = RepeatMode.FULL_SCREEN,
                            boomTextLottie = WinningsCrackLottieResources.boomLottie,
                            isBottomInformationVisible = false,
                        )
                    }
                }
            }
        )
    }

    private fun onLoadingTimeout() {
        updateState { it.finishLoading() }
    }

    /**
     * Shows top and bottom information again but keeps the full-screen animation flag and
     * animation type; enterLoopMode is what changes those.
     */
    private fun WinningsViewState.finishLoading(): WinningsViewState {
        return copy(
            isTopInformationVisible = true,
            pageViewStates = pageViewStates.map {
                when (it) {
                    is WinningsItem.BetItem -> it
                    is WinningsItem.BoomItem -> {
                        it.copy(
                            isBottomInformationVisible = true,
                        )
                    }
                }
            }
        )
    }

    private fun onItemToggled(identifier: String) {
        updateState { it.applyItemToggle(identifier) }
    }

    /**
     * Only a Multiple bet page whose identifier matches flips isExpanded, so clicking twice
     * restores the original value; Single bets and the boom page never change.
     */
    private fun WinningsViewState.applyItemToggle(identifier: String): WinningsViewState {
        return copy(
            pageViewStates = pageViewStates.map {
                when (it) {
                    is WinningsItem.BoomItem -> it
                    is WinningsItem.BetItem -> {
                        when (val viewState = it.viewState) {
                            is BetItemViewState.Single -> it
                            is BetItemViewState.Multiple -> {
                                if (it.identifier == identifier) {
                                    it.copy(
                                        viewState = viewState.copy(
                                            headerViewState = viewState.headerViewState
                                                .copy(isExpanded = !viewState.headerViewState.isExpanded)
                                        ),
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Forwards the activity and the new intent to the push manager without touching view state.
     */
    private fun shareScreenshot(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(
            activity = activity,
            intent = intent,
        )
    }

    private fun observeScreenshots() {
        // Blocks a second share flow while one is running. The flag is cleared whenever the flow
        // ends, including on cancellation, and the logo header is hidden again at the same points.
        if (isObserving) return
        // Set before anything else runs, so a second share click during the flow returns at once.
        isObserving = true
        analyticsManager.trackPostdigestShare(winnings.totalWinnings, winnings.bets.size)
        viewModelScope
            .launch {
                // flatMapLatest restarts the share pipeline for each newer state that passes the
                // filter, and take(1) ends the flow after the first share result.
                stateFlow
                    .onStart { setLogoHeaderVisible(true) }
                    // Waits until every share image has been captured
                    .filter { vs -> vs.shareImageViewStates.none(WinningsShareImageViewState::isLoading) }
                    .flatMapLatest { vs ->
                        screenshotsSingle
                            .toObservable()
                            .asFlow()
                            .flatMapLatest { imageSharer ->
                                val bitmaps = vs.shareImageViewStates.map(WinningsShareImageViewState::bitmap)
                                // The first value from shareImages is what collect turns into
                                // OpenShareActivity.
                                imageSharer.shareImages(bitmaps).toObservable().asFlow()
                            }
                    }
                    .take(1)
                    .onCompletion {
                        // onCompletion runs on success, error and cancellation, so the header and
                        // flag are reset even when the job is cancelled.
                        setLogoHeaderVisible(false)
                        isObserving = false
                    }
                    .catch {
                        exceptionLogger.report(it)
                        // Reports the error, then tells the UI to offer a retry, and clears the
                        // flag so a new share can start.
                        emitEffect(WinningsEvent.RetryEvent)
                        setLogoHeaderVisible(false)
                        isObserving = false
                    }
                    .collect {
                        emitEffect(WinningsEvent.OpenShareActivity(it))
                        setLogoHeaderVisible(false)
                        isObserving = false
                    }
            }
            .trackPauseJob()
    }

    private fun acknowledgeWinnings() {
        // Runs the same visual sequence as the skip path in init, then calls the refresh use case
        // and ignores its result.
        clearViewState()
        scheduleLoadingTimeout()
        viewModelScope.launch {
            setShouldSkipBreakingAnimationUseCase.invoke()
        }
    }

    private fun enterLoopMode() {
        updateState { it.applyLoopMode() }
    }

    private fun WinningsViewState.applyLoopMode(): WinningsViewState {
        // A null URL becomes an empty string, so stickerLottieUrls always holds exactly one
        // element.
        val lottieUrl = winnings.lottieUrl.orEmpty()
        return copy(
            isBoomFullScreenAnimationVisible = false,
            isTopInformationVisible = true,
            pageViewStates = pageViewStates.map {
                when (it) {
                    is WinningsItem.BetItem -> it
                    is WinningsItem.BoomItem -> {
                        it.copy(
                            animationType = RepeatMode.LOOP,
                            boomTextLottie = WinningsCrackLottieResources.boomTextLottie,
                            stickerLottieUrls = listOf(lottieUrl),
                            isBottomInformationVisible = true,
                        )
                    }
                }
            },
        )
    }

    private fun trackItemSelected(item: WinningsItem?) {
        // A null page is ignored, and the boom page sends the recap event instead of a progress
        // event.
        if (item == null) return
        if (item is WinningsItem.BoomItem) {
            analyticsManager.trackWinningRecap(
                amountWin = winnings.totalWinnings,
                numberOfBet = winnings.bets.size,
            )
            return
        }
        // This local value shadows the field of the same name and leaves the field unchanged.
        val selectionCount = winnings.bets.size
        // The position is 1-based: with bets a, b, c, selecting b gives 1 + 1 = 2 and lastStep
        // false, and an identifier that no bet has gives -1 + 1 = 0.
        val selectedIndex = winnings.bets
            .indexOfFirst { it.reference?.reference == item.identifier }
            .plus(1)
        analyticsManager.trackWinningProgress(
            numberOfBet = selectionCount,
            progressBet = selectedIndex,
            betIdentifier = item.identifier,
            lastStep = winnings.bets.lastOrNull()?.reference?.reference == item.identifier,
        )
    }

    private fun onScreenshotCaptured(bitmap: Bitmap, identifier: String) {
        updateState { it.applyScreenshotCaptured(identifier, bitmap) }
    }

    private fun WinningsViewState.applyScreenshotCaptured(
        identifier: String,
        bitmap: Bitmap,
    ): WinningsViewState {
        // Pages [boom, b1, b2] with "b1" captured give index 1, so b2 (index 2) is expanded and
        // becomes the capturable page with pageProgression 2; capturing "b2" finds no page at
        // index 3, so the capturable page becomes null.
        val selectedPageIndex = pageViewStates.indexOfFirst { it.identifier == identifier }
        val nextPageIndex = selectedPageIndex + 1
        val nextPage = pageViewStates.getOrNull(nextPageIndex)?.let { nextPage ->
            if (nextPage is WinningsItem.BetItem) {
                val viewState = when (val viewState = nextPage.viewState) {
                    is BetItemViewState.Single -> viewState
                    is BetItemViewState.Multiple -> {
                        viewState.copy(
                            headerViewState = viewState.headerViewState.copy(isExpanded = true),
                        )
                    }
                }
                nextPage.copy(viewState = viewState)
            } else {
                nextPage
            }
        }
        // Captures can complete out of request order, and the bitmap fills whichever share image
        // is first still loading, not the one for this identifier.
        return copy(
            shareImageViewStates = shareImageViewStates.updateFirstMatch(
                newValue = {
                    it.copy(
                        isLoading = false,
                        bitmap = bitmap,
                    )
                },
                predicate = { it.isLoading },
            ),
            capturablePageViewState = nextPage?.let {
                // Stays null if there was no capturable page before.
                capturablePageViewState?.copy(
                    pageViewState = it,
                    pageProgression = nextPageIndex,
                )
            },
        )
    }

    private fun WinningsViewState.updateSelectedCount(): WinningsViewState {
        // The receiver state is ignored and replaced entirely by the converter output, and
        // selectionCount counts the BetItem pages in that output.
        return converter.toViewState(winnings, isOpenedFromNotification).also { vs ->
            selectionCount = vs.pageViewStates.count { it is WinningsItem.BetItem }.toLong()
        }
    }

    private fun setLogoHeaderVisible(isVisible: Boolean) {
        // The share flow turns the header on while images are captured and turns it off when the
        // flow ends.
        logoHeaderViewModel.setEnabled(isVisible)
    }

    private fun pairScreenshotWithId(identifier: String, it: Bitmap) = it to identifier

    private fun captureScreenshot(pair: Pair<View, String>): SingleSource<Pair<Bitmap, String>> {
        // Tags the bitmap with the page identifier so that applyScreenshotCaptured can find the
        // page that follows it.
        val (view, identifier) = pair
        return screenCapturer.capture(view)
            .map { pairScreenshotWithId(identifier, it) }
    }

    private fun onScreenshotPair(pair: Pair<Bitmap, String>) {
        onScreenshotCaptured(pair.first, pair.second)
    }

    private fun emitScreenshotTarget(view: View, identifier: String) {
        screenshotRelay.accept(view to identifier)
    }

    private fun startSharingFlow() {
        // Cancelling the earlier job keeps only one close request running when back and close are
        // pressed in quick succession.
        screenshotJob?.cancel()
        screenshotJob = viewModelScope
            .launch {
                // CloseEvent is emitted only after this call returns; if it throws, the close
                // event is not sent.
                validateWinningsUseCase(selectionCount)
                emitEffect(WinningsEvent.CloseEvent)
            }
            .trackDestroyJob()
    }

    /**
     * Takes the two values that vary per screen, the saved state and the toolbar view model, and
     * returns a WinningsViewModel.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle, logoHeaderViewModel: ToolbarViewModel): WinningsViewModel
    }
}

/**
 * Given in milliseconds, so the full-screen phase lasts at least 3 seconds before its information
 * reappears.
 */
const val LOADING_MIN_DURATION = 3_000L
