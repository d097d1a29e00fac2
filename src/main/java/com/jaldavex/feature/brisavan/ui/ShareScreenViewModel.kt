/*
 * Loads the bets named in its arguments, turns them into share cards, and shares them as an image
 * or as a link. onCreateHook starts load, whose flow keeps calling showBets and replacing bets,
 * the list both share paths read. The share button goes straight to startCapture, or with BrisaVan
 * on to an action sheet whose callback picks startCapture or shareLink. An image share is a round
 * trip: startCapture sets takeScreenshot in the state, the screen answers with Captured, and
 * shareCapture builds the intent. The header stays disabled from startCapture until that attempt
 * finishes.
 */
package com.jaldavex.feature.brisavan.ui

import alroza.AlroZaAction
import alroza.AlroZaMessage
import analytics.bet.BetAnalyticsTracker
import analytics.event.ShareBetEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bet.BetOutcome
import app.bet.PagingRequest
import app.bet.mapping3.BetReportMapper
import app.bet.metagame.BetWithMetagame
import app.bets.BetsTab
import app.betting.model2.BrisaVanCtaEvent
import app.betting.model2.CardElementType
import app.betting.model2.MediaType
import app.betting.model2.ShareSource
import app.brisavan.ui.ShareEvtaVioStateMapper
import basicdialog.TransientBasicMessage
import bet.selection.mapping.BetSelectionMapper
import build.constants.AppBuildConstants
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.feature.brisavan.domain.usecase.ShareBetSelectionsUseCase
import com.jaldavex.feature.brisavan.domain.usecase.ShareableBetsUseCase
import com.jaldavex.feature.brisavan.ui.actionsheet.AlroZaData
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.user.SessionManager
import converter.ShareMyBetSelectionLabelsConverter
import error.logging.ErrorReporter
import id.MeldaLioRelays
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import push.PushManager
import reg.jaldavex.sport.R
import screenshot.ShareImageHelper

/**
 * The share screen: shows the bets given in its arguments as cards, and shares them as an image
 * (a capture of the screen) or, when BrisaVan is on, as a link to the shared slip.
 */
class ShareScreenViewModel internal constructor(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val logoHeaderViewModel: LogoHeaderViewModel,
    userManager: SessionManager,
    private val sharingScreenHelperProvider: ShareImageHelper.Builder,
    private val exceptionLogger: ErrorReporter,
    private val evtavioAnalyticsManager: BetAnalyticsTracker,
    private val appBuildConstants: AppBuildConstants,
    private val pushManager: PushManager,
    private val getBrisaVanTokenUseCase: ShareBetSelectionsUseCase,
    private val brisaVanSelectionLabelsConverter: ShareMyBetSelectionLabelsConverter,
    private val meldaLioManager: MeldaLioRelays,
    private val betSelectionMapper: BetSelectionMapper,
    private val shareScreenViewStateConverter: ShareEvtaVioStateMapper,
    private val betConverter: BetReportMapper,
    private val getBetsWithScoreboardUseCase: ShareableBetsUseCase,
) : LifecycleBoundViewModel<ShareScreenViewState, CapturablePage>(
    appContext = appContext,
    initialState = ShareScreenViewState(),
    savedStateHandle = savedStateHandle,
) {

    /**
     * Missing arguments give an empty id list. bets then stays empty as long as the load returns
     * none, and onShareClicked returns at once.
     */
    private val betIds: List<String> = savedStateHandle.get<ArrayList<String>>(Arguments.BET_IDS).orEmpty()
    /**
     * Falls back to MY_BETS when absent. Only BET_RECAP changes anything here: it makes the
     * tracked event BetPlaced.
     */
    private val shareType: BetsTab = savedStateHandle.get<BetsTab>(Arguments.SHARE_TYPE) ?: BetsTab.MY_BETS
    /**
     * The latest loaded bets, replaced on each successful emission and read by onShareClicked,
     * shareLink and trackBrisaVan.
     */
    private var bets: List<BetWithMetagame> = emptyList()
    private var loadJob: Job? = null
    /**
     * showBets runs on every emission, so this flag keeps the share event to one per view model.
     */
    private var isTracked = false

    override fun onCreateHook() {
        super.onCreateHook()
        load()
    }

    /**
     * Fetches the bets again: the first result is shown at once and replaced when the live
     * scoreboards of their events arrive. A bet that can't be fetched closes the screen.
     */
    fun load() {
        // Cancelling the previous collection first keeps one collector at a time, so two loads
        // never write the state together.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getBetsWithScoreboardUseCase.observeSharedBets(betIds).collect { result ->
                result
                    .onSuccess(::showBets)
                    .onFailure {
                        // Any failed emission shows the short error toast and then closes the
                        // screen, in that order.
                        emitEffect(CapturablePage.PeriodScoreViewState)
                        emitEffect(CapturablePage.ShowErrorDialog)
                    }
            }
        }
    }

    fun onNewIntent(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity = activity, intent = intent)
    }

    /**
     * Back and Close both emit ShowErrorDialog, the effect that closes the screen.
     */
    fun onAction(action: ShareScreenAction) {
        when (action) {
            ShareScreenAction.Acknowledge -> onShareClicked()
            is ShareScreenAction.Captured -> shareCapture(action.bitmap)
            ShareScreenAction.Back,
            ShareScreenAction.Close,
            -> emitEffect(CapturablePage.ShowErrorDialog)
        }
    }

    private fun showBets(loaded: List<BetWithMetagame>) {
        bets = loaded
        val reports = loaded.map { betConverter.convertWithMetagame(it) }
        // isTopUser is always passed as true.
        val viewState = shareScreenViewStateConverter.toShareEvtaVioState(reports, isTopUser = true)
        // A capture in progress keeps its flags, so a scoreboard update does not cancel it.
        updateState {
            viewState.copy(
                takeScreenshot = it.takeScreenshot,
                shareButtonVisible = it.shareButtonVisible,
            )
        }
        // Tracks on the first emission that has at least one report; the first report decides the
        // event.
        if (!isTracked && reports.isNotEmpty()) {
            isTracked = true
            evtavioAnalyticsManager.trackEvent(shareEvent(reports.first()))
        }
    }

    /**
     * Right after placing a bet it is BetPlaced; otherwise the first bet's result decides.
     */
    private fun shareEvent(report: PagingRequest): ShareBetEvent {
        // The checks run top to bottom. From MY_BETS, a won bet with superSubBetInfo gives
        // WonWithSuperSub, and the same bet opened from BET_RECAP gives BetPlaced because that
        // check comes first.
        val isSuperSub = report.report.superSubBetInfo != null
        return when {
            shareType == BetsTab.BET_RECAP -> ShareBetEvent.BetPlaced
            report.report.result is BetOutcome.Won && isSuperSub -> ShareBetEvent.WonWithSuperSub
            report.report.result is BetOutcome.Won -> ShareBetEvent.Won
            report.report.result is BetOutcome.Lost -> ShareBetEvent.Lost
            isSuperSub -> ShareBetEvent.PotentialWinningsWithSuperSub
            else -> ShareBetEvent.PotentialWinnings
        }
    }

    /**
     * With BrisaVan on, the user picks image or link in the action sheet; otherwise the image is
     * shared at once.
     */
    private fun onShareClicked() {
        if (bets.isEmpty()) return
        // The flag is read on each click, so its current value decides between the sheet and a
        // direct capture.
        if (meldaLioManager.brisaVanFlip.isEnabled) {
            val data = AlroZaData(
                shareImageText = getText(ShareEvtaVioResources.SHARE_IMAGE),
                shareBetText = getText(ShareEvtaVioResources.SHARE_BET),
            )
            // The message carries onActionSheetAction as its callback, and the sheet's choice
            // comes back through it.
            emitEffect(CapturablePage.OpenDeeplink(AlroZaMessage(data, ::onActionSheetAction)))
        } else {
            startCapture()
        }
    }

    private fun onActionSheetAction(action: AlroZaAction) {
        when (action) {
            AlroZaAction.ShareImage -> startCapture()
            AlroZaAction.ShareBet -> shareLink()
            // Confirm, Dismiss and Share change nothing: no capture starts and no link is made.
            AlroZaAction.Confirm,
            AlroZaAction.Dismiss,
            AlroZaAction.Share,
            -> Unit
        }
    }

    /**
     * The screen draws an off-screen copy without the share button and sends it back as
     * [ShareScreenAction.Captured].
     */
    private fun startCapture() {
        // Tracked when the capture starts, with no token or selection ids, since an image share
        // has neither.
        trackBrisaVan(MediaType.PICTURE, token = null, selectionIds = null)
        // The header stays disabled until doFinally in shareCapture enables it again, after
        // success or failure.
        logoHeaderViewModel.setEnabled(false)
        // Hiding the share button before the capture keeps it out of the image.
        updateState { it.copy(takeScreenshot = true, shareButtonVisible = false) }
    }

    private fun shareCapture(bitmap: Bitmap) {
        // The flags are reset before the intent is built, so the screen returns to normal even if
        // sharing fails later.
        updateState { it.copy(takeScreenshot = false, shareButtonVisible = true) }
        // Builds a helper that writes share.png into the screenshots directory for this app's
        // package, shares the given bitmap, and delivers the intent or the error on the main
        // thread.
        sharingScreenHelperProvider
            .buildAsync(filename = SCREENSHOT_FILENAME, directory = SCREENSHOT_DIRECTORY, appId = appBuildConstants.packageName)
            .flatMap { helper -> helper.share { Single.just(bitmap) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { logoHeaderViewModel.setEnabled(true) }
            .subscribe(
                { intent -> emitEffect(CapturablePage.OpenScreen(intent)) },
                { error ->
                    exceptionLogger.report(error)
                    // A failed image share only shows the error toast; the screen stays open.
                    emitEffect(CapturablePage.PeriodScoreViewState)
                },
            )
            .addDestroyDisposable()
    }

    /**
     * Shares the bets' selections as one slip: the server gives a token, which goes into the
     * link of the share text.
     */
    private fun shareLink() {
        // Reports are rebuilt from the current bets. Each gives its selections, one for Single and
        // all for Multiple or System. A single plus a three-leg multiple gives four selections
        // before toBetModels maps each one.
        val reports = bets.map { betConverter.convertWithMetagame(it) }
        val selections = reports.flatMap { it.selections() }.flatMap(betSelectionMapper::toBetModels)
        val selectionIds = selections.map { it.id }
        // singleOrNull keeps odds only when exactly one bet is shared; with none or several, null
        // is passed to the message builder.
        val odds = bets.singleOrNull()?.bet?.odds
        getBrisaVanTokenUseCase.shareSelections(selections)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { token ->
                    trackBrisaVan(MediaType.LINK, token, selectionIds)
                    emitEffect(
                        CapturablePage.OpenWebPage(
                            title = getText(R.string.share_bet_title),
                            text = brisaVanSelectionLabelsConverter.buildShareMessage(selections, odds, token),
                        ),
                    )
                },
                { error ->
                    exceptionLogger.report(error)
                    // A failed token request opens a dialog with a title, a message and a close
                    // button.
                    emitEffect(CapturablePage.Default(shareLinkError()))
                },
            )
            .addDestroyDisposable()
    }

    private fun shareLinkError() = TransientBasicMessage(
        BasicMessageData(
            title = getText(R.string.share_bet_error_title),
            content = getText(R.string.share_bet_error_message),
            positiveButtonText = getText(R.string.action_close),
        ),
    )

    private fun trackBrisaVan(type: MediaType, token: String?, selectionIds: List<String>?) {
        evtavioAnalyticsManager.trackBrisaVan(
            BrisaVanCtaEvent(CardElementType.CTA, ShareSource.SHARE_BET, type, token, bets.any { it.bet.isInsured }),
            selectionIds,
        )
    }

    /**
     * Gives every kind of report as a list of selections, wrapping the single one of a Single bet.
     */
    private fun PagingRequest.selections() = when (this) {
        is PagingRequest.Single -> listOf(selection)
        is PagingRequest.Multiple -> selections
        is PagingRequest.System -> selections
    }

    /** The screen's arguments: the ids of the bets to share and the tab they come from. */
    object Arguments {
        internal const val BET_IDS = "betIds"
        internal const val SHARE_TYPE = "shareType"

        /**
         * betIds is copied into an ArrayList, the type that the betIds field reads back from the
         * SavedStateHandle.
         */
        fun toBundle(betIds: List<String>, shareType: BetsTab): Bundle =
            bundleOf(BET_IDS to ArrayList(betIds), SHARE_TYPE to shareType)
    }

    /** Takes the saved state and the header view model at run time; the graph gives the rest. */
    interface ShareScreenViewModelFactory {
        /**
         * Only the SavedStateHandle and the header view model are given here at run time; the
         * constructor's other arguments come from elsewhere.
         */
        fun createViewModel(savedStateHandle: SavedStateHandle, logoHeaderViewModel: LogoHeaderViewModel): ShareScreenViewModel
    }

    private companion object {
        /**
         * The name and directory that shareCapture passes to the image helper for the screenshot
         * file.
         */
        const val SCREENSHOT_FILENAME = "share.png"
        const val SCREENSHOT_DIRECTORY = "screenshots"
    }
}
