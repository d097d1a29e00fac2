/*
 * Drives the bet slip screen: it merges the selected tab, the slip stream and the bet-or-edit mode
 * into tab and content state, and routes every UI action through onAction. Screen data lives in
 * GalsaVexViewState and changes through updateState, while navigation, share sheets and animations
 * leave as GalsaVexSystemEvent effects. The lifecycle hooks own the subscriptions: onStartHook
 * binds the slip, tax, balance and open-slip streams until stop, onResumeHook binds the coin
 * animation until pause, and onDestroyHook releases the suggested stakes stream. Re-offers and
 * recaps keep pending fields between being shown and being answered, so showReOffer,
 * handleSubmitError or showZalnoVik must run before confirmBet, declineReOffer or hideAndReset
 * have anything to act on. Callers report placement outcomes through canPlaceBet,
 * handleSubmitError and handleBetError.
 */
package com.jaldavex.feature.galsavex.ui

import account.LoggedInBalance
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.bets.placement.BetPlacementListener
import app.bets.placement.BetReofferMapper
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.betting.model2.BrisaVanCtaEvent
import app.betting.model2.BrisaVanError
import app.betting.model2.CardElementType
import app.betting.model2.GalsaVexScreen
import app.betting.model2.InteractionType
import app.betting.model2.MediaType
import app.betting.model2.ShareSource
import app.elrevia.JalveDorAnalytics
import app.errorview.ErrorViewStateMapper
import app.format.HtmlFormatter
import app.galsavex.GalsaVexShareMessageBuilder
import app.galsavex.tab.TabViewStateMapper
import app.jalvedor.stakes.StakeRepository
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.obnetro.ReOfferData
import app.pelsatro.TabKind
import app.pelsatro.TabViewState
import app.pelsatro.ZalnoVikState
import balance.BalanceManager
import beterror.BetErrorModal
import betmode.BetMode
import betting.error.BetError
import betting.slip.GalsaVexChanges
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexFlagSetter
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStateSource
import betting.slip.GalsaVexStream
import betting.slip.SuggestedSelectionApplier
import betting2.Visibility
import betting4.BetCreationMode
import betting4.BetType
import betting4.GalsaVex
import bettingslipusecase.GetCoinLocationUseCase
import bralevan.BetOddsViewStateMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jaldavex.architecture.LifecycleBoundViewModel
import app.bet.service.BetApi
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardViewState
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactory
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.SuggestedStakesUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.galsavex.domain.PelmeVoRepository as BetEditionRepository
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.galsavex.feature.recap.ZalnoVikStateMapper
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import cyderio.CydeRioDispatcher
import errors.ErrorHolder
import galrarex.BetMapper
import galsavex.GalsaVexCoinFactory
import galsavex.feature.reoffer.ReofferMapper
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import jalvedor.mapping.BetResponseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pelmevo.PelmeVoRepository
import repository.BetSettingsRepository
import tabstate.GetTabViewState
import timber.log.Timber
import zalnovik.GetZalnoVikStateUseCase
import resources.R as CommonR

/**
 * Starts from a default GalsaVexViewState. appContext goes to the base class and is also used here
 * to read string resources for modals and share text.
 */
class GalsaVexViewModel(
    private val galsaVexTabConverter: TabViewStateMapper,
    private val betsSettingsManager: BetSettingsRepository,
    private val meldaLioManager: MeldaLioRelays,
    private val getGalsaVexUseCase: GalsaVexStream,
    private val getTabViewState: GetTabViewState,
    private val getCoinLocationUseCase: GetCoinLocationUseCase,
    private val galsaVexCoinConverter: GalsaVexCoinFactory,
    private val appContext: Context,
    private val balanceManager: BalanceManager,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val betEditionRepository: BetEditionRepository,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    private val userManager: SessionManager,
    private val vibratorHelperInjected: VibratorController,
    private val zalnoVikUiMapper: ZalnoVikStateMapper,
    private val reOfferViewStateConverter: ReofferMapper,
    private val suggestedStakesRepository: StakeRepository,
    private val getCydeRioState: CydeRioDispatcher,
    private val taxConverter: BetOddsViewStateMapper,
    private val leavePelmeVoUseCase: ClearPelmeVoUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val kmpBetMapper: BetMapper,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val getOpenGalsaVexUseCase: GalsaVexChanges,
    private val setExpandedGalsaVexUseCase: GalsaVexFlagSetter,
    private val getBrisaVanTokenUseCase: BetApi,
    private val getGalsaVexValueUseCase: GalsaVexStateSource,
    private val getMultipleState: GetMultipleStateUseCase,
    private val shareBetConverter: GalsaVexShareMessageBuilder,
    private val acceptSuggestedBetUseCase: SuggestedSelectionApplier,
    private val betErrorViewStateConverter: ErrorViewStateMapper,
    private val keyboardViewStateConverter: StakeKeyboardViewStateFactory,
    private val suggestedStakesUseCase: SuggestedStakesUseCase,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val pelmeVoResponseMapper: BetResponseMapper,
    private val reOfferMapper: BetReofferMapper,
    private val stringHelper: HtmlFormatter,
) : LifecycleBoundViewModel<GalsaVexViewState, GalsaVexSystemEvent>(appContext, GalsaVexViewState()) {

    /**
     * Builds the slip's view model; the main screen and the screens that host the slip take it.
     */
    interface Factory {
        fun create(): GalsaVexViewModel
    }

    // An implementer supplies only createDelegate and gets create from it, so the same object can
    // be handed out wherever a Factory is expected.
    interface GalsaVexBridge : Factory {
        fun createDelegate(): GalsaVexViewModel

        override fun create(): GalsaVexViewModel = createDelegate()
    }

    // createDefault guarantees a value, so the combineLatest in onStartHook gets a tab at once and
    // the value!! read on the slip stream can't hit null.
    private val selectedTabRelay = BehaviorRelay.createDefault(TabKind.NONE)

    // Exposed as a plain Observable so outside code can read the tab but can't push one.
    val selectedTabObservable: Observable<TabKind> = selectedTabRelay

    // A PublishRelay keeps nothing, so a tax icon click that arrives while onStartHook's
    // subscription isn't active produces no popup.
    private val cydeRioTypeRelay = PublishRelay.create<BetCreationMode>()
    // The last slip seen by the combineLatest in onStartHook. While it is null, the open, close,
    // keep and recap-close analytics calls in onAction are skipped.
    private var currentGalsaVex: GalsaVex? = null
    // Set when a recap is shown and cleared when it closes. ShareRecap does nothing while it is
    // null.
    private var pendingSuggestedIds: List<String>? = null
    // Written by showReOffer or handleSubmitError, then read and cleared by confirmBet or
    // declineReOffer.
    private var pendingBetEdit: ReOfferData? = null
    // Selects the confirmBet branch: EDIT_BET resubmits through pelmeVoFromReOffer, any other
    // value hands control back to reOfferCallback.
    private var pendingBetMode: BetType? = null
    // The recap's own selection ids. hideAndReset deletes them from the slip unless the user chose
    // to keep them.
    private var suggestedSelections: List<String> = emptyList()
    // The default offset lets the coin animation run before the UI reports an OddsLocation. The
    // coin then ends at the origin.
    private val stakeInputRelay = BehaviorRelay.createDefault(IntOffset.Zero)
    // Set and cleared by the host. Keyboard and suggested stake clicks are dropped while it is
    // null.
    private var keyboardListener: KeyboardListener? = null
    // Kept after use; the next showReOffer replaces it.
    private var reOfferCallback: BetPlacementListener? = null
    private val expandedMutableFlow = MutableStateFlow(false)

    val isGalsaVexOpen: StateFlow<Boolean> = expandedMutableFlow.asStateFlow()

    // distinctUntilChanged means unrelated state updates don't re-emit the same lock value.
    val isUiLocked: Flow<Boolean> = stateFlow.map { it.lockUi }.distinctUntilChanged()

    private var suggestedStakesSubscription: Disposable? = null
    // The last suggested stakes received, reused by showSuggestedStakes so the keyboard can appear
    // before the new stream emits.
    private var keyboardItems: List<SuggestedStakeItem> = emptyList()

    // Ends a submit: the loader goes away and the recap sheet is hidden.
    private fun clearSubmitState(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(displayLoader = false, zalnoVikViewState = Visibility.Gone)
    }

    // Stakes the user placed, counted per bet type so the keyboard can suggest the most used ones.
    private fun saveSuggestedStakes(stakes: List<String?>, betType: String) {
        // Unparseable or null entries are dropped before saving, e.g. ["5", null, "abc", "2.50"]
        // stores 5 and 2.50.
        suggestedStakesRepository.addStakes(stakes.mapNotNull { it?.toBigDecimalOrNull() }, betType)
    }

    private fun deleteSelections(selections: List<String>) {
        // Deletion is followed by the loader and a hidden slip, without waiting for the slip
        // stream to update.
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.HIGH)
        deleteSelectionsUseCase(selections)
        updateState { showLoadingState(it).copy(hideGalsaVex = true) }
    }

    private fun updateExpandedFlag(expanded: Boolean) {
        // StateFlow skips a value equal to the current one, so repeated Expanded actions notify
        // collectors only once.
        viewModelScope.launch {
            expandedMutableFlow.emit(expanded)
        }
    }

    private fun showLoadingState(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(displayLoader = true)
    }

    private fun clearRecapError() {
        // HideDialog closes both the generic error dialog and the insurance modal, whichever is
        // open.
        updateState { it.copy(genericErrorDialogViewState = Visibility.Gone, insuranceBetModalVisible = false) }
    }

    /**
     * Shows the insurance information modal (the multiple slip's insurance info icon); HideDialog
     * closes it.
     */
    fun showInsuranceModal() {
        updateState { it.copy(insuranceBetModalVisible = true) }
    }

    private fun showPendingSelections() {
        // Sends the ids passed to showZalnoVik, not the recap's betSelectionIds.
        pendingSuggestedIds?.let { emitEffect(GalsaVexSystemEvent.GoToShare(it)) }
    }

    private fun clearStakeError(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(cydeRioState = Visibility.Gone)
    }

    // Handles DissmisTaxModal: the tax information state is hidden and nothing else changes.
    private fun showStakeProgress() {
        updateState { clearStakeError(it) }
    }

    fun setKeyboardListener(keyboardListener: KeyboardListener) {
        this.keyboardListener = keyboardListener
    }

    private fun requireFlow() {
        updateState { it.copy(openGalsaVex = false) }
    }

    fun clearKeyboardListener() {
        keyboardListener = null
    }

    // With the default false, the recap's suggested selections are deleted from the slip. Passing
    // true keeps them. Both paths clear the pending ids and end the recap.
    private fun hideAndReset(clearSelections: Boolean = false) {
        updateState { clearSubmitState(it) }
        if (!clearSelections) {
            deleteSelectionsUseCase(suggestedSelections)
        }
        pendingSuggestedIds = null
        suggestedSelections = emptyList()
        emitEffect(GalsaVexSystemEvent.ZalnoVikFinished)
    }

    private fun hideKeyboard() {
        // clearFocus stays true until InvalidateFocus resets it, so the UI must report back after
        // dropping focus.
        updateState { it.copy(keyboardViewState = it.keyboardViewState.copy(isVisible = false), clearFocus = true) }
    }

    private fun setLoading(isLoading: Boolean) {
        // Feeds isUiLocked. pelmeVoFromReOffer and shareBet raise it for the length of their
        // requests.
        updateState { it.copy(lockUi = isLoading) }
    }

    private fun setInsufficientBalanceVisible(isVisible: Boolean) {
        updateState { it.copy(shouldShowBalanceErrorModal = isVisible) }
    }

    private fun selectTab(tab: TabKind) {
        selectedTabRelay.accept(tab)
    }

    private fun acceptSuggestedBet(selectionId: String) {
        // This BetType is the model2 enum, not the betting4 one used for re-offers. The tab switch
        // flows through combineLatest, and distinctUntilChanged ignores it if MULTIPLE is already
        // selected.
        acceptSuggestedBetUseCase.applySuggestedSelection(selectionId, app.betting.model2.BetType.SINGLE)
        selectedTabRelay.accept(TabKind.MULTIPLE)
    }

    private fun showSuggestedStakes(betType: String) {
        // Disposing first leaves only one bet type's stream writing to the keyboard. Without it,
        // an older type's stakes could overwrite the current ones.
        suggestedStakesSubscription?.dispose()
        suggestedStakesSubscription = suggestedStakesUseCase.observeSuggestedStakes(betType).subscribe { stakes ->
            // Positions of the suggested stakes start at 1
            val items = stakes.mapIndexed { index, stake -> SuggestedStakeItem(stake, position = index + 1) }
            val keyboard = keyboardViewStateConverter.createViewState(items)
            keyboardItems = items
            // Keeps whatever visibility is current, so a late emission doesn't reopen a keyboard
            // the user has already hidden.
            updateState { it.copy(keyboardViewState = keyboard.copy(isVisible = it.keyboardViewState.isVisible)) }
        }
        // Shows the keyboard at once with the last cached items, which may be empty or belong to
        // an earlier bet type until the new stakes arrive.
        val keyboard = keyboardViewStateConverter.createViewState(keyboardItems)
        updateState { it.copy(keyboardViewState = keyboard.copy(isVisible = true), clearFocus = false) }
    }

    private fun showZalnoVik(recap: ZalnoVikState, selectionIds: List<String>) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.HIGH)
        // These ids are the ones ShareRecap sends later. They stay set until hideAndReset.
        pendingSuggestedIds = selectionIds
        suggestedSelections = recap.betSelectionIds
        val submitState = Visibility.Visible(zalnoVikUiMapper.toViewState(recap))
        // The loader is raised along with the recap. clearSubmitState lowers both when the recap
        // ends.
        updateState { it.copy(displayLoader = true, zalnoVikViewState = submitState) }
    }

    private fun updateRecap(update: (GalsaVexRecapViewState) -> GalsaVexRecapViewState) {
        updateState {
            // When no recap is shown, or its data has another type, the state is returned
            // unchanged.
            val recap = (it.zalnoVikViewState as? Visibility.Visible<*>)?.data as? GalsaVexRecapViewState
            if (recap == null) it else it.copy(zalnoVikViewState = Visibility.Visible(update(recap)))
        }
    }

    private fun showCydeRio(cydeRio: feature.tax.TaxInfoViewState) {
        updateState { it.copy(cydeRioState = Visibility.Visible(cydeRio)) }
    }

    // Only UserLimitsNotSet leads on to the limits screen once its dialog is confirmed.
    private fun onErrorModalDismissed(error: BetError?) {
        clearRecapError()
        if (error is BetError.UserLimitsNotSet) {
            emitEffect(GalsaVexSystemEvent.GoToLimits)
        }
    }

    // NONE is reported as SINGLE, the same way the content mapping in onStartHook treats it.
    private fun toAnalyticsScreen(tab: TabKind): GalsaVexScreen {
        return when (tab) {
            TabKind.NONE,
            TabKind.SINGLE -> GalsaVexScreen.SINGLE
            TabKind.MULTIPLE -> GalsaVexScreen.MULTIPLE
            TabKind.SYSTEM -> GalsaVexScreen.SYSTEM
        }
    }

    // The callback is stored before any mapping, so confirmBet can reach it even if the mode falls
    // back to SINGLE.
    private fun showReOffer(result: BetRequestBase.ReOfferBetRequest, callback: BetPlacementListener) {
        reOfferCallback = callback
        // Only Single and Multiple bets support a re-offer. Any other kind is logged and handled
        // as SINGLE so the flow can go on.
        val betMode = when (result.betPlacementRequest) {
            is BetPlacementRequest.SingleBetRequest -> BetType.SINGLE
            is BetPlacementRequest.MultipleBetRequest -> BetType.MULTIPLE
            else -> {
                Timber.e(IllegalStateException("System and None are not supported for reoffers"))
                BetType.SINGLE
            }
        }
        pendingBetMode = betMode
        val reOffer = reOfferMapper.map(result)
        pendingBetEdit = reOffer
        galsaVexAnalyticsManager.trackReOfferShowed(reOffer, betMode)
        updateState {
            // isMultiPlus is true only for a MULTIPLE request. The SINGLE fallback for other
            // requests maps as non-multiple.
            it.copy(
                reOfferViewState = Visibility.Visible(
                    reOfferViewStateConverter.mapBetReoffer(result, isMultiPlus = betMode == BetType.MULTIPLE),
                ),
            )
        }
    }

    // In EDIT_BET mode the re-offer stays on screen in a loading state with both buttons disabled
    // until pelmeVoFromReOffer hides it. Other modes hide it at once and hand control back through
    // the stored callback.
    private fun confirmBet() {
        // With nothing pending, only the two fields are cleared. The re-offer view and the
        // callback stay as they are.
        val reOffer = pendingBetEdit
        if (reOffer != null) {
            // A missing mode is reported as MULTIPLE, the same fallback declineReOffer uses.
            galsaVexAnalyticsManager.trackReOfferAccepted(reOffer, pendingBetMode ?: BetType.MULTIPLE)
            when (pendingBetMode) {
                BetType.EDIT_BET -> {
                    updateState {
                        // When the shown data isn't a ReOfferViewState, or the re-offer is already
                        // gone, the current value is kept unchanged.
                        val reOfferState = when (val current = it.reOfferViewState) {
                            is Visibility.Visible<*> -> (current.data as? galsavex.feature.reoffer.ReOfferViewState)
                                ?.let { shown ->
                                    Visibility.Visible(
                                        shown.copy(
                                            upButtonLoading = true,
                                            upButtonEnabled = false,
                                            downButtonEnabled = false,
                                        ),
                                    )
                                } ?: current

                            else -> current
                        }
                        it.copy(reOfferViewState = reOfferState)
                    }
                    pelmeVoFromReOffer(reOffer)
                }

                else -> {
                    updateState { it.copy(reOfferViewState = Visibility.Gone) }
                    // Hiding the re-offer before the callback keeps it from staying on screen
                    // while the callback starts the placement again.
                    reOfferCallback?.onPlaceBetClicked()
                }
            }
        }
        // pelmeVoFromReOffer already has reOffer as its argument, so clearing here doesn't affect
        // the edit request.
        pendingBetEdit = null
        pendingBetMode = null
    }

    private fun declineReOffer() {
        updateState { it.copy(reOfferViewState = Visibility.Gone) }
        pendingBetEdit?.let {
            galsaVexAnalyticsManager.trackReOfferRefused(it, pendingBetMode ?: BetType.MULTIPLE)
        }
        pendingBetEdit = null
        pendingBetMode = null
        // The effect is sent after the fields are cleared, so a handler that reacts to it sees no
        // pending re-offer.
        emitEffect(GalsaVexSystemEvent.ReOfferRefused)
    }

    private fun pelmeVoFromReOffer(reOffer: ReOfferData) {
        // Either early return leaves the re-offer as confirmBet set it, still visible with its
        // loading button and disabled buttons.
        val edit = reOffer.reOfferRequest ?: return
        val betId = pelmeVoRepository.getPelmeVoId() ?: return
        // A single-result request: doOnSuccess and the two-argument subscribe get exactly one
        // response or one error.
        betEditionRepository.pelmeVo(betId, edit)
            .doOnSubscribe {
                // Runs when the request starts.
                setLoading(true)
                hideKeyboard()
            }
            .map { response ->
                getZalnoVikStateUseCase.buildRecapState(
                    pelmeVoResponseMapper.map(response, edit.noTaxOnStakeBonus != null, betId),
                    isPelmeVo = true,
                )
            }
            .doOnSuccess { leavePelmeVoUseCase.clear() }
            .subscribe { recap, error ->
                setLoading(false)
                // The lock is released and the re-offer hidden on both outcomes before the recap
                // or the error is shown.
                updateState { it.copy(reOfferViewState = Visibility.Gone) }
                if (error == null) {
                    // On success the recap is non-null, and the bet id alone becomes the id list
                    // that ShareRecap will share.
                    showZalnoVik(recap!!, listOf(betId))
                } else {
                    // A failure can show a new EDIT_BET re-offer if the exception carries a
                    // re-offer request; otherwise a modal appears.
                    handleSubmitError(error)
                }
            }
            .addDestroyDisposable()
    }

    private fun shareBet() {
        // The slip is read once, synchronously. Changes made while the token request runs don't
        // reach the share text.
        val galsaVex = getGalsaVexValueUseCase.getState()
        val selections = galsaVex.selections
        val multipleState = getMultipleState.computeMultipleState(galsaVex)
        val selectionIds = selections.map { it.id }
        // doOnEvent fires on both success and error, so the loader is always cleared.
        getBrisaVanTokenUseCase.fetchBetsByIds(selections)
            .doOnSubscribe { setLoading(true) }
            .doOnEvent { _, _ -> setLoading(false) }
            .subscribe { token, error ->
                if (error == null) {
                    // The token is also passed to analytics, so a shared link can be tied back to
                    // the slip.
                    galsaVexAnalyticsManager.trackBrisaVanCta(
                        BrisaVanCtaEvent(CardElementType.CTA, ShareSource.BETTING_SLIP, MediaType.LINK, token, false),
                        selectionIds,
                    )
                    val title = appContext.getString(R.string.share_bet_title)
                    // token is non-null when no error is given, so the !! only covers the nullable
                    // callback type.
                    val text = shareBetConverter.buildShareMessage(selections, multipleState, token!!)
                    emitEffect(GalsaVexSystemEvent.DisplayBrisaVanChooser(title, text))
                } else {
                    galsaVexAnalyticsManager.trackBrisaVanError(BrisaVanError.TECHNICAL_ISSUE)
                    showModal(
                        ModalContent.BasicModal(
                            title = appContext.getString(R.string.share_bet_error_title),
                            contentText = AnnotatedString(appContext.getString(R.string.share_bet_error_message)),
                            upButton = ModalButton.TertiaryModalButton(appContext.getString(CommonR.string.action_close)),
                        ),
                    )
                }
            }
            .addDestroyDisposable()
    }

    // This subscription is not registered with a lifecycle bag, so it is released here.
    override fun onDestroyHook() {
        super.onDestroyHook()
        // Clearing the field after disposing keeps a later dispose call from acting on an old
        // subscription.
        suggestedStakesSubscription?.dispose()
        suggestedStakesSubscription = null
    }

    // The coin animation stream is registered as a pause disposable, so it only runs while the
    // screen is resumed. It pairs each coin location with the latest stake input offset.
    override fun onResumeHook() {
        super.onResumeHook()
        getCoinLocationUseCase.observe()
            .withLatestFrom(stakeInputRelay) { coinLocation, offset ->
                galsaVexCoinConverter.createCoinState(coinLocation, offset)
            }
            .subscribe { coin ->
                emitEffect(
                    GalsaVexSystemEvent.ShowCoinAnimation(
                        Offset(coin.startPoint.x.toFloat(), coin.startPoint.y.toFloat()),
                        Offset(coin.endPoint.x.toFloat(), coin.endPoint.y.toFloat()),
                    ),
                )
            }
            .addPauseDisposable()
    }

    // Each emission copies only the tabs, the content, the loader and the hidden flag into the
    // current state, so the keyboard, modals, recap and re-offer fields are left as they are.
    override fun onStartHook() {
        // combineLatest emits nothing until all three streams have produced a value, so the tabs
        // and content stay at their defaults until then.
        Observable.combineLatest(
            selectedTabRelay.distinctUntilChanged(),
            getGalsaVexUseCase.observe(),
            pelmeVoRepository.observeBetMode(),
        ) { selectedTab, galsaVex, betMode ->
            currentGalsaVex = galsaVex
            // In EDIT_BET no tabs are built and the slip content is replaced by the edit content.
            val tabViewState = when (betMode) {
                BetMode.BET -> getTabViewState.get(
                    galsaVex,
                    selectedTab,
                    meldaLioManager.systemBetsFlip.isEnabled,
                )

                BetMode.EDIT_BET -> TabViewState()
            }
            val content = when (betMode) {
                BetMode.BET -> when (tabViewState.selectedTab) {
                    TabKind.NONE,
                    TabKind.SINGLE -> GalsaVexContentViewState.GalsaVexSingle.INSTANCE

                    TabKind.MULTIPLE -> GalsaVexContentViewState.GalsaVexMultiple.INSTANCE
                    TabKind.SYSTEM -> GalsaVexContentViewState.GalsaVexSystem.INSTANCE
                }

                BetMode.EDIT_BET -> GalsaVexContentViewState.PelmeVo.INSTANCE
            }
            // displayLoader is true only for an empty slip in BET mode. Edit mode never sets it.
            Triple(galsaVexTabConverter.map(tabViewState), content, galsaVex.selections.isEmpty() && betMode == BetMode.BET)
        }.subscribe { (tabs, content, isEmpty) ->
            updateState {
                it.copy(
                    tabViewState = tabs,
                    contentViewState = content,
                    displayLoader = isEmpty,
                    hideGalsaVex = it.hideGalsaVex && isEmpty,
                )
            }
        }.addStopDisposable()
        // A second subscription to the same slip stream keeps the selected tab valid. An empty
        // slip resets the tab to NONE.
        getGalsaVexUseCase.observe().subscribe { galsaVex ->
            if (galsaVex.selections.isEmpty()) {
                selectedTabRelay.accept(TabKind.NONE)
            } else if (galsaVex.selections.size == 2) {
                // A system bet needs more than two selections
                if (selectedTabRelay.value!! == TabKind.SYSTEM) {
                    selectedTabRelay.accept(TabKind.MULTIPLE)
                }
            }
        }.addStopDisposable()
        // withLatestFrom pairs each tax popup request with the latest slip. A request made before
        // the slip has emitted is dropped, and no popup appears.
        cydeRioTypeRelay.withLatestFrom(getGalsaVexUseCase.observe()) { cydeRioType, galsaVex ->
            val settings = betsSettingsManager.currentSettings
            val editedBet = pelmeVoRepository.getEditedBet()
            val taxState = getCydeRioState.dispatch(
                galsaVex,
                cydeRioType,
                if (editedBet != null) kmpBetMapper.toBetModel(editedBet) else null,
            )
            taxConverter.map(taxState, settings, editedBet != null)
        }.subscribe { cydeRio ->
            showCydeRio(cydeRio)
        }.addStopDisposable()
        // Dradalor is switched off only once the balance is loaded, the dradalor balance is exactly
        // 0.0 and the slip still uses dradalor. The loaded check keeps a not-yet-fetched balance
        // from clearing the choice.
        balanceManager.observeBalance()
            .withLatestFrom(getGalsaVexUseCase.observe()) { balance, galsaVex ->
                balance is LoggedInBalance && balanceManager.totalBalance == 0.0 && galsaVex.isDradalor
            }
            .subscribe { shouldDisableDradalor ->
                if (shouldDisableDradalor) {
                    toggleDradalorUseCase.toggle(false)
                }
            }.addStopDisposable()
        // Each change from the open-slip stream raises the flag, even when the flag is already
        // set.
        getOpenGalsaVexUseCase.observeChanges().subscribe {
            // Stays true until ResetOpenGalsaVex arrives.
            updateState { it.copy(openGalsaVex = true) }
        }.addStopDisposable()
    }

    // The single entry point for UI events. Most actions only change state, while some also call
    // use cases, repositories or the analytics manager.
    fun onAction(action: GalsaVexAction) {
        when (action) {
            is GalsaVexAction.LockUi -> setLoading(action.lock)
            is GalsaVexAction.HideGalsaVex -> deleteSelections(action.selectionsToRemove)
            GalsaVexAction.HideDialog -> clearRecapError()
            GalsaVexAction.Collapsed -> updateExpandedFlag(false)
            GalsaVexAction.Expanded -> updateExpandedFlag(true)
            is GalsaVexAction.OddsLocation -> stakeInputRelay.accept(action.position)
            GalsaVexAction.DissmisTaxModal -> showStakeProgress()
            is GalsaVexAction.TabClick -> selectTab(action.tab)
            GalsaVexAction.ZalnoVikKeepSelections -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackKeepSelections(it.selections.size)
                }
                // true keeps the recap's selections in the slip.
                hideAndReset(true)
            }

            GalsaVexAction.ZalnoVikExpanded -> updateRecap { it.copy(bottomSheetIsExpanded = true) }
            // Only flags the shown recap for dismissal and leaves it displayed: its sheet hides and
            // then reports HideZalnoVik. It does nothing while the recap is hidden.
            GalsaVexAction.ZalnoVikDismiss -> updateRecap { it.copy(displayBottomSheet = false) }
            is GalsaVexAction.HideZalnoVik -> {
                currentGalsaVex?.let {
                    // Reports how many selections were removed. For example, 5 selections with 2
                    // placed reports 3.
                    galsaVexAnalyticsManager.trackRecapClose(it.selections.size - action.numberOfPlacedSelection)
                }
                // The default deletes the recap's selections from the slip.
                hideAndReset()
            }

            // Closing and depositing both hide the sheet. Only the deposit also opens the deposit
            // screen.
            GalsaVexAction.DismissBalanceErrorModal -> {
                galsaVexAnalyticsManager.trackInsufficientBalanceLater()
                setInsufficientBalanceVisible(false)
            }

            GalsaVexAction.ValidateBalanceErrorModal -> {
                galsaVexAnalyticsManager.trackInsufficientBalanceDeposit()
                setInsufficientBalanceVisible(false)
                emitEffect(GalsaVexSystemEvent.GoToDeposit)
            }

            GalsaVexAction.HideKeyboardAndClearFocus -> hideKeyboard()
            // Resets the focus flags after the UI has acted on them, so the next hideKeyboard
            // raises clearFocus again.
            GalsaVexAction.InvalidateFocus -> updateState { it.copy(clearFocus = false, requestFocus = false) }
            is GalsaVexAction.DisplayRecap -> showZalnoVik(action.zalnoVikState, action.betIds)
            is GalsaVexAction.TaxIconClick -> cydeRioTypeRelay.accept(action.cydeRioType)
            is GalsaVexAction.DisplayReOffer -> showReOffer(action.reOfferData, action.reOfferListener)
            is GalsaVexAction.ErrorConfirmed -> onErrorModalDismissed(action.errorCode)
            // Each RefreshBalance adds a subscription that is held until destroy.
            GalsaVexAction.RefreshBalance -> balanceManager.subscribeRefresh(refresh = true).addDestroyDisposable()
            GalsaVexAction.ReOfferRefused -> declineReOffer()
            GalsaVexAction.ReOfferAccepted -> confirmBet()
            GalsaVexAction.ShareRecap -> showPendingSelections()
            GalsaVexAction.ShareMySelections -> shareBet()
            // Clears the openGalsaVex flag raised by the open-slip stream once the UI reports it
            // handled.
            GalsaVexAction.ResetOpenGalsaVex -> requireFlow()
            is GalsaVexAction.Open -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackJalvedorOpened(
                        toAnalyticsScreen(action.tabSelected),
                        it.selections.size,
                        action.openType,
                    )
                }
                // Open and Close go through the use case. Expanded and Collapsed only change the
                // local isGalsaVexOpen flow.
                setExpandedGalsaVexUseCase(true)
            }

            is GalsaVexAction.Close -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackJalvedorClosed(
                        toAnalyticsScreen(action.tabSelected),
                        it.selections.size,
                        action.openType,
                    )
                }
                setExpandedGalsaVexUseCase(false)
            }

            is GalsaVexAction.AttachKeyboard -> showSuggestedStakes(action.betType)
            is GalsaVexAction.SaveStakes -> saveSuggestedStakes(action.stakes, action.betType)
            is GalsaVexAction.AcceptSuggestedBet -> acceptSuggestedBet(action.selectionId)
            is KeyboardClicked -> keyboardListener?.onKeyboardAction(action.keyboardKey)
            is SuggestedStakeClicked -> keyboardListener?.onKeyboardInput(action.item)
        }
    }

    // Not a pure check: each refusal also triggers UI, such as the login effect, the dradalor modal
    // or the insufficient balance sheet. Login is checked first. The comparison is strict, so a
    // stake equal to the balance passes, e.g. 10.00 against 10.00 is allowed and 10.01 is refused.
    fun canPlaceBet(stake: BigDecimal, isDradalor: Boolean): Boolean {
        return when {
            !userManager.isAuthenticated() -> {
                emitEffect(GalsaVexSystemEvent.Login)
                false
            }

            // Dradalor stakes are checked only against the dradalor balance and cash stakes only
            // against the cash balance.
            isDradalor && stake > BigDecimal.valueOf(balanceManager.totalBalance) -> {
                showModal(
                    ModalContent.BasicModal(
                        title = getString(CommonR.string.error_insufficient_dradalor_title),
                        contentText = AnnotatedString(getString(CommonR.string.error_insufficient_dradalor_message)),
                        upButton = ModalButton.PrimaryModalButton(AnnotatedString(getString(CommonR.string.action_ok))),
                    ),
                )
                false
            }

            // BigDecimal.valueOf takes the double's canonical string, so 10.1 compares as exactly
            // 10.1 and not as its binary expansion.
            !isDradalor && stake > BigDecimal.valueOf(balanceManager.realBalance) -> {
                galsaVexAnalyticsManager.trackBalanceError()
                setInsufficientBalanceVisible(true)
                false
            }

            else -> true
        }
    }

    private fun getString(id: Int): String = appContext.getString(id)

    // Callers that pass no error, such as shareBet, canPlaceBet, handleSubmitError and
    // showGenericError, produce modals whose confirmation never opens the limits screen.
    private fun showModal(
        modal: ModalContent.BasicModal,
        error: BetError? = null,
    ) {
        // The error is stored with the modal so that confirming it can route UserLimitsNotSet to
        // the limits screen.
        updateState { it.copy(genericErrorDialogViewState = Visibility.Visible(BetErrorModal(error, modal))) }
    }

    // Public, so placement code can report failures. A SubmitBetException that carries a re-offer
    // request turns into an EDIT_BET re-offer, and accepting it later goes through
    // pelmeVoFromReOffer.
    fun handleSubmitError(error: Throwable) {
        when (error) {
            is SubmitBetException -> {
                val pelmeVo = error.reOfferData
                if (pelmeVo?.reOfferRequest != null) {
                    pendingBetEdit = pelmeVo
                    pendingBetMode = BetType.EDIT_BET
                    galsaVexAnalyticsManager.trackReOfferShowed(pelmeVo, BetType.EDIT_BET)
                    updateState {
                        // mapReoffer takes the edit data, while showReOffer maps a request with
                        // mapBetReoffer.
                        it.copy(reOfferViewState = Visibility.Visible(reOfferViewStateConverter.mapReoffer(pelmeVo)))
                    }
                } else {
                    // An empty server message falls back to the generic text. Only the plain text
                    // of the formatted message reaches the modal and the analytics tag.
                    val message = if (error.betErrorMessage.isNotEmpty()) {
                        stringHelper.toSpanned(error.betErrorMessage).toString()
                    } else {
                        getString(CommonR.string.error_generic_message)
                    }
                    showModal(
                        ModalContent.BasicModal(
                            title = getString(CommonR.string.error_bet_refused_title),
                            contentText = AnnotatedString(message),
                            upButton = ModalButton.PrimaryModalButton(AnnotatedString(getString(CommonR.string.action_ok))),
                        ),
                    )
                    // The analytics tag carries the same text the user sees, either the server
                    // text or the generic fallback.
                    galsaVexAnalyticsManager.trackErrorPlacement(JalveDorAnalytics.ErrorType.Api(message))
                }
            }

            else -> {
                // Any other throwable, including network failures, gets the generic modal with no
                // specific message.
                showGenericError()
            }
        }
    }

    private fun showGenericError() {
        showModal(
            ModalContent.BasicModal(
                title = getString(CommonR.string.error_generic_title),
                contentText = AnnotatedString(getString(CommonR.string.error_generic_message)),
                upButton = ModalButton.PrimaryModalButton(AnnotatedString(getString(CommonR.string.action_ok))),
            ),
        )
        // Tracked with no error type, unlike the API and insurance errors.
        galsaVexAnalyticsManager.trackErrorPlacement()
    }

    // A too low balance opens the deposit sheet instead of a modal. Every other bet error is
    // tracked with its converted message.
    fun handleBetError(error: ErrorHolder) {
        when (error) {
            is ErrorHolder.ErrorInfo -> {
                // A low balance shows the same deposit sheet that canPlaceBet raises for cash
                // stakes.
                when (error.betError) {
                    is BetError.UserBalanceTooLow -> {
                        galsaVexAnalyticsManager.trackBalanceError()
                        setInsufficientBalanceVisible(true)
                    }

                    else -> {
                        val errorsData = betErrorViewStateConverter.mapError(error)
                        // The bet error goes with the modal so ErrorConfirmed can send
                        // UserLimitsNotSet on to the limits screen.
                        showModal(errorsData.modalViewState, error.betError)
                        // Insurance errors get their own tag. Every other error is tagged with the
                        // converted message text.
                        val errorTag = if (error.betError is BetError.InsuranceNotAvailable) {
                            JalveDorAnalytics.ErrorType.Insurance
                        } else {
                            JalveDorAnalytics.ErrorType.Api(errorsData.message)
                        }
                        galsaVexAnalyticsManager.trackErrorPlacement(errorTag)
                    }
                }
            }

            is ErrorHolder.ApiErrorHolder,
            is ErrorHolder.UnknownErrorHolder -> {
                // Only unknown errors carry a description to log. API errors log the fixed
                // prefix alone.
                val title = error as? ErrorHolder.UnknownErrorHolder
                // Logged at debug level only. The user still sees the generic error modal.
                Timber.d(
                    "An error not handled occurred while placing a bet. " + (title?.message ?: ""),
                )
                showGenericError()
            }
        }
    }
}
