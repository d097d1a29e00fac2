package com.jaldavex.feature.galsavex.ui

import amount.toBigDecimalAmount
import analyticsevents.BetTypeEvent
import analyticsevents.ShareErrorReason
import analyticsevents.ShareEvent
import analyticsevents.ShareMethod
import analyticsevents.ShareOrigin
import analyticsevents.ShareTrigger
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import balance.BalanceManager
import beterror.BetErrorModal
import beterror.BetErrorViewStateConverter
import betting.error.BetError
import betmode.BetMode
import zalnovik.GetZalnoVikStateUseCase
import betresponse.BetKind
import betresponse.BetResult
import betsubmit.BetSubmitError
import bettingslipanalytics.GalsaVexAnalyticsManager
import betting4.GalsaVex
import bettingslipmodel.FrontSharedComponents
import bettingslipmodel.CydeRioType
import bettingslipmodel.toGalsaVexType
import app.pelsatro.ZalnoVikState
import app.pelsatro.TabKind
import app.pelsatro.TabViewState
import bettingsliptab.GalsaVexTabConverter
import bettingslipusecase.AcceptSuggestedBetUseCase
import betting.slip.GalsaVexChanges
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexFlagSetter
import betting.slip.GalsaVexStateSource
import betting.slip.GalsaVexStreamSource2
import bettingslipusecase.DeleteSelectionsUseCase
import bettingslipusecase.GetCoinLocationUseCase
import bettype.mapBettingSlipType
import coin.BettingSlipCoinConverter
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.feature.recap.ZalnoVikUiMapper
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardViewState
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardViewStateConverter
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.SuggestedStakesUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.LeavePelmeVoUseCase
import com.jaldavex.feature.brisavan.domain.usecase.GetBrisaVanTokenUseCase
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.sdk.android.VibratorHelper
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.TacticsModal
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetSettingsRepository2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import crashreport.logNonFatal
import displaystate.DisplayState
import pelmevo.PelmeVoRepository
import meldalio.MeldaLioManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kmpbet.KmpBetMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import multiple.GetMultipleState
import reoffer.ReOfferViewStateConverter
import reofferdomain.ReOffer
import reofferdomain.ReOfferType
import reoffermapping.ReOfferCallback
import reoffermapping.ReOfferMapper
import androidx.compose.ui.unit.IntOffset
import sharebet.ShareBetConverter
import sharedcomponents.EditBetResponseMapper
import sharedcomponents.FrontSharedComponentsMapper
import sharedcomponentsdefaults.defaultFrontSharedComponents
import app.format.HtmlFormatter
import suggestedstakes.SuggestedStakesRepository
import tabstate.GetTabViewState
import tax.GetTaxPopupState
import cyderio.CydeRioViewState
import taxui.TaxConverter
import timber.log.Timber
import viewmodelfactory.AssistedViewModelFactory
import resources.R as CommonR

class GalsaVexViewModel(
    private val galsaVexTabConverter: GalsaVexTabConverter,
    private val betsSettingsManager: BetSettingsRepository2,
    private val meldaLioManager: MeldaLioManager,
    private val getGalsaVexUseCase: GalsaVexStreamSource2,
    private val getTabViewState: GetTabViewState,
    private val getCoinLocationUseCase: GetCoinLocationUseCase,
    private val galsaVexCoinConverter: BettingSlipCoinConverter,
    private val appContext: Context,
    private val balanceManager: BalanceManager,
    private val galsaVexAnalyticsManager: GalsaVexAnalyticsManager,
    private val galsaVexManager: GalsaVexManager,
    private val deleteSelectionsUseCase: DeleteSelectionsUseCase,
    private val userManager: SessionManager,
    private val vibratorHelperInjected: VibratorController,
    private val zalnoVikUiMapper: ZalnoVikUiMapper,
    private val reOfferViewStateConverter: ReOfferViewStateConverter,
    private val suggestedStakesRepository: SuggestedStakesRepository,
    private val getCydeRioState: GetTaxPopupState,
    private val frontSharedComponentsMapper: FrontSharedComponentsMapper,
    private val taxConverter: TaxConverter,
    private val leavePelmeVoUseCase: LeavePelmeVoUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val kmpBetMapper: KmpBetMapper,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val getOpenGalsaVexUseCase: GalsaVexChanges,
    private val setExpandedGalsaVexUseCase: GalsaVexFlagSetter,
    private val getBrisaVanTokenUseCase: GetBrisaVanTokenUseCase,
    private val getGalsaVexValueUseCase: GalsaVexStateSource,
    private val getMultipleState: GetMultipleState,
    private val shareBetConverter: ShareBetConverter,
    private val acceptSuggestedBetUseCase: AcceptSuggestedBetUseCase,
    private val betErrorViewStateConverter: BetErrorViewStateConverter,
    private val keyboardViewStateConverter: KeyboardViewStateConverter,
    private val suggestedStakesUseCase: SuggestedStakesUseCase,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val pelmeVoResponseMapper: EditBetResponseMapper,
    private val reOfferMapper: ReOfferMapper,
    private val stringHelper: HtmlFormatter,
) : LifecycleBoundViewModel<GalsaVexViewState, GalsaVexEffect>(appContext, GalsaVexViewState()) {

    interface GalsaVexBridge : AssistedViewModelFactory

    // Starts at NONE and is pushed back to NONE whenever the slip becomes empty.
    private val selectedTabRelay = BehaviorRelay.createDefault(TabKind.NONE)

    val selectedTabObservable: Observable<TabKind> = selectedTabRelay

    private val cydeRioTypeRelay = PublishRelay.create<CydeRioType>()
    // Holds defaults until the first settings emission in onStartHook.
    private var betsSettingsState: FrontSharedComponents = defaultFrontSharedComponents()
    private var currentGalsaVex: GalsaVex? = null
    // Set when a recap is shown and cleared when it closes. ShowSelections does nothing while it
    // is null.
    private var pendingSuggestedIds: List<String>? = null
    private var pendingBetEdit: ReOffer? = null
    private var pendingBetMode: ReOfferType? = null
    private var suggestedSelections: List<String> = emptyList()
    private val stakeInputRelay = BehaviorRelay.createDefault(IntOffset.Zero)
    private var keyboardListener: KeyboardListener? = null
    private var reOfferCallback: ReOfferCallback? = null
    private val expandedMutableFlow = MutableStateFlow(false)

    val expandedFlow: StateFlow<Boolean> = expandedMutableFlow.asStateFlow()

    private var suggestedStakesSubscription: Disposable? = null
    private var keyboardItems: List<SuggestedStakeItem> = emptyList()

    private fun clearSubmitState(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(displayLoader = false, submitState = DisplayState.Hidden)
    }

    private fun saveSuggestedStakes(stakes: List<String>, id: String) {
        suggestedStakesRepository.save(stakes, id)
    }

    private fun deleteSelections(selections: List<String>) {
        // Deletion is followed by the loader and a dismiss effect, without waiting for the slip
        // stream to update.
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.HIGH)
        deleteSelectionsUseCase.delete(selections)
        updateState { showLoadingState(it) }
        emitEffect(GalsaVexEffect.Dismiss)
    }

    // The value is set through the scope. A StateFlow skips values equal to its current one, so
    // repeating the same flag emits nothing.
    private fun updateExpandedFlag(expanded: Boolean) {
        viewModelScope.launch {
            expandedMutableFlow.emit(expanded)
        }
    }

    private fun showLoadingState(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(displayLoader = true)
    }

    private fun clearRecapError() {
        updateState { it.copy(errorModal = DisplayState.Hidden) }
    }

    private fun showPendingSelections() {
        pendingSuggestedIds?.let { emitEffect(GalsaVexEffect.ShowSelections(it)) }
    }

    private fun clearStakeError(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(stakeError = DisplayState.Hidden)
    }

    private fun showStakeProgress() {
        updateState { clearStakeError(it) }
    }

    fun setKeyboardListener(keyboardListener: KeyboardListener) {
        this.keyboardListener = keyboardListener
    }

    private fun requireFlow() {
        updateState { it.copy(openRequested = false) }
    }

    private fun enableQuickStake() {
        balanceManager.setQuickStakeEnabled(true)
    }

    private fun setRecapVisible(it: GalsaVexViewState): GalsaVexViewState {
        return it.copy(recapVisible = false)
    }

    private fun applyLoadingState(
        loading: Boolean,
        it: GalsaVexViewState,
    ): GalsaVexViewState {
        return it.copy(loading = loading)
    }

    fun clearKeyboardListener() {
        keyboardListener = null
    }

    // With the default false, the recap's suggested selections are deleted from the slip. Passing
    // true keeps them. Both paths clear the pending ids and dismiss.
    private fun hideAndReset(clearSelections: Boolean = false) {
        updateState { clearSubmitState(it) }
        if (!clearSelections) {
            deleteSelectionsUseCase.delete(suggestedSelections)
        }
        pendingSuggestedIds = null
        suggestedSelections = emptyList()
        emitEffect(GalsaVexEffect.Dismiss)
    }

    private fun refreshJalveDorState() {
        updateState { setRecapVisible(it) }
    }

    private fun resetKeyboard() {
        updateState { it.copy(keyboard = KeyboardViewState(), recapVisible = true) }
    }

    private fun setLoading(isLoading: Boolean) {
        updateState { applyLoadingState(isLoading, it) }
    }

    private fun setShareLoading(isLoading: Boolean) {
        updateState { it.copy(loading = isLoading, shareLoading = isLoading) }
    }

    private fun setInsufficientBalanceVisible(isVisible: Boolean) {
        updateState { it.copy(insufficientBalance = isVisible) }
    }

    private fun selectTab(tab: TabKind) {
        selectedTabRelay.accept(tab)
    }

    // The accepted suggestion is tracked as a SINGLE bet, and then the slip switches to the
    // MULTIPLE tab.
    private fun acceptSuggestedBet(selectionId: String) {
        acceptSuggestedBetUseCase.accept(selectionId, BetTypeEvent.SINGLE)
        selectedTabRelay.accept(TabKind.MULTIPLE)
    }

    private fun showSuggestedStakes(selectionId: String) {
        // The subscription may emit after this method returns. Each emission keeps the keyboard's
        // current visibility, so a late result does not reopen a keyboard that was already
        // validated.
        suggestedStakesSubscription = suggestedStakesUseCase.observe(selectionId).subscribe { stakes ->
            // Positions of the suggested stakes start at 1
            val items = stakes!!.mapIndexed { index, stake -> SuggestedStakeItem(stake, position = index + 1) }
            val keyboard = keyboardViewStateConverter.convert(items)
            keyboardItems = items
            updateState { it.copy(keyboard = keyboard.copy(isVisible = it.keyboard.isVisible)) }
        }
        // Shows the keyboard at once with the last cached items, which may be empty or belong to
        // an earlier selection until the new stakes arrive.
        val keyboard = keyboardViewStateConverter.convert(keyboardItems)
        updateState { it.copy(keyboard = keyboard.copy(isVisible = true), recapVisible = false) }
    }

    private fun showZalnoVik(recap: ZalnoVikState, selectionIds: List<String>) {
        vibratorHelperInjected.vibrate(VibratorHelper.VibrationType.HIGH)
        pendingSuggestedIds = selectionIds
        suggestedSelections = recap.selections
        // The loader is kept on while the recap is shown, and the recap's selections are
        // remembered so that closing can delete them.
        val submitState = DisplayState.Shown(zalnoVikUiMapper.map(recap))
        updateState { it.copy(displayLoader = true, submitState = submitState) }
    }

    private fun showCydeRio(cydeRio: CydeRioViewState) {
        updateState { it.copy(stakeError = DisplayState.Shown(cydeRio)) }
    }

    private fun onErrorModalDismissed(error: BetError) {
        clearRecapError()
        // Only AccountNotVerified leads on to verification after the modal is dismissed.
        if (error == BetError.AccountNotVerified) {
            emitEffect(GalsaVexEffect.OpenAccountVerification)
        }
    }

    private fun toAnalyticsType(tabType: GalsaVexTabType): BetTypeEvent {
        return when (tabType) {
            GalsaVexTabType.Multiple -> BetTypeEvent.MULTIPLE
            GalsaVexTabType.Single -> BetTypeEvent.SINGLE
            GalsaVexTabType.System -> BetTypeEvent.SYSTEM
            GalsaVexTabType.PelmeVo -> BetTypeEvent.EDIT_BET
        }
    }

    private fun showReOffer(result: BetResult.ReOffered, callback: ReOfferCallback) {
        reOfferCallback = callback
        // Only Single and Multiple bets support a re-offer. Any other kind is logged as a
        // non-fatal and handled as SINGLE so the flow can go on.
        pendingBetMode = when (result.betKind) {
            is BetKind.Single -> ReOfferType.SINGLE
            is BetKind.Multiple -> ReOfferType.MULTIPLE
            else -> {
                logNonFatal(IllegalStateException("System and None are not supported for reoffers"))
                ReOfferType.SINGLE
            }
        }
        pendingBetEdit = reOfferMapper.map(result)
        updateState {
            it.copy(
                reOffer = DisplayState.Shown(
                    reOfferViewStateConverter.convert(result, betsSettingsState.oddsFormat),
                ),
            )
        }
    }

    // In EDIT_BET mode the re-offer stays on screen in a loading state with both buttons disabled
    // until pelmeVoFromReOffer hides it. Other modes hide it at once and hand control back through
    // the stored callback.
    private fun confirmBet() {
        val reOffer = pendingBetEdit
        if (reOffer != null) {
            // Analytics counts a missing mode as MULTIPLE.
            galsaVexAnalyticsManager.trackReOfferAccepted(reOffer, pendingBetMode ?: ReOfferType.MULTIPLE)
            when (pendingBetMode) {
                ReOfferType.EDIT_BET -> {
                    updateState {
                        val reOfferState = when (val current = it.reOffer) {
                            is DisplayState.Hidden -> DisplayState.Hidden
                            is DisplayState.Shown -> DisplayState.Shown(
                                current.value.copy(
                                    showDetails = false,
                                    isLoading = true,
                                    isAcceptEnabled = false,
                                    isDeclineEnabled = false,
                                ),
                            )
                        }
                        it.copy(reOffer = reOfferState)
                    }
                    pelmeVoFromReOffer(reOffer)
                }

                else -> {
                    updateState { it.copy(reOffer = DisplayState.Hidden) }
                    reOfferCallback?.onAccepted()
                }
            }
        }
        // The pending re-offer is cleared on every path. The edit request already holds its own
        // reference, so clearing here does not cancel it.
        pendingBetEdit = null
        pendingBetMode = null
    }

    private fun declineReOffer() {
        updateState { it.copy(reOffer = DisplayState.Hidden) }
        pendingBetEdit?.let {
            galsaVexAnalyticsManager.trackReOfferDeclined(it, pendingBetMode ?: ReOfferType.MULTIPLE)
        }
        pendingBetEdit = null
        pendingBetMode = null
        emitEffect(GalsaVexEffect.ReOfferDeclined)
    }

    // Returns without any request when the re-offer has no edit or no bet is currently being
    // edited.
    private fun pelmeVoFromReOffer(reOffer: ReOffer) {
        val edit = reOffer.edit ?: return
        val betId = pelmeVoRepository.getPelmeVoId() ?: return
        galsaVexManager.pelmeVo(betId, edit)
            .doOnSubscribe {
                // Runs when the request starts. resetKeyboard also sets recapVisible to true.
                setLoading(true)
                resetKeyboard()
            }
            .map { response ->
                getZalnoVikStateUseCase.execute(
                    pelmeVoResponseMapper.map(response, edit.dradalorId != null, betId),
                    pelmeVoRepository.getEditedBet()?.let { toGalsaVexType(it.betType) }
                        ?: mapBettingSlipType(reOffer.betType),
                    true,
                )
            }
            .doOnSuccess { leavePelmeVoUseCase.leave() }
            .subscribe { recap, error ->
                setLoading(false)
                updateState { it.copy(reOffer = DisplayState.Hidden) }
                if (error == null) {
                    showZalnoVik(recap!!, listOf(betId))
                } else {
                    handleSubmitError(error)
                }
            }
    }

    // The slip is read once before the token request, so the shared text describes the selections
    // present when sharing began.
    private fun shareBet() {
        val galsaVex = getGalsaVexValueUseCase.get()
        val selections = galsaVex.selections
        val multipleState = getMultipleState.get(galsaVex)
        val selectionIds = selections.map { it.id }
        // doOnEvent fires on both success and error, so the share loader is always cleared.
        addDisposable(
            getBrisaVanTokenUseCase.getToken(selections)
                .doOnSubscribe { setShareLoading(true) }
                .doOnEvent { _, _ -> setShareLoading(false) }
                .subscribe { token, error ->
                    if (error == null) {
                        galsaVexAnalyticsManager.trackShareBet(
                            ShareEvent(ShareTrigger.CTA, ShareOrigin.BETTING_SLIP, ShareMethod.LINK, token, false),
                            selectionIds,
                        )
                        val title = appContext.getString(R.string.share_bet_title)
                        // On success the token is present.
                        val text = shareBetConverter.convert(selections, multipleState, token!!)
                        emitEffect(GalsaVexEffect.ShareBet(title, text))
                    } else {
                        galsaVexAnalyticsManager.trackShareBetError(ShareErrorReason.TECHNICAL_ISSUE)
                        showModal(
                            TacticsModal.Content(
                                appContext.getString(R.string.share_bet_error_title),
                                AnnotatedString(appContext.getString(R.string.share_bet_error_message)),
                                ModalButton.Secondary(appContext.getString(CommonR.string.action_close)),
                            ),
                        )
                    }
                },
        )
    }

    // This subscription is not registered with addDisposable, so it is released here.
    override fun onDestroyHook() {
        super.onDestroyHook()
        suggestedStakesSubscription?.dispose()
        suggestedStakesSubscription = null
    }

    // The coin animation stream is registered as a resume disposable, so it only runs while the
    // screen is resumed. It pairs each coin location with the latest stake input offset.
    override fun onResumeHook() {
        super.onResumeHook()
        addResumeDisposable(
            getCoinLocationUseCase.observe()
                .withLatestFrom(stakeInputRelay) { coinLocation, offset ->
                    galsaVexCoinConverter.convert(coinLocation, offset!!)
                }
                .subscribe { coin ->
                    emitEffect(
                        GalsaVexEffect.AnimateCoin(coin.start, coin.end),
                    )
                },
        )
    }

    // Each emission builds a throwaway state and copies only tabs, tabType, displayLoader and
    // singleSelection into the current state, so the keyboard, modals, recap and re-offer fields
    // are left as they are.
    override fun onStartHook() {
        addDisposable(
            Observable.combineLatest(
                selectedTabRelay.distinctUntilChanged(),
                getGalsaVexUseCase.observe(),
                pelmeVoRepository.observeBetMode(),
                betsSettingsManager.observeSettings(),
            ) { selectedTab, galsaVex, betMode, settings ->
                betsSettingsState = frontSharedComponentsMapper.map(settings)
                currentGalsaVex = galsaVex
                val tabViewState = when (betMode) {
                    BetMode.BET -> getTabViewState.get(
                        galsaVex,
                        selectedTab,
                        meldaLioManager.systemBetFeature().isEnabled(),
                    )

                    // In edit mode the selected tab is ignored and the tabs come from an empty
                    // TabViewState.
                    BetMode.EDIT_BET -> TabViewState()
                }
                val tabs = galsaVexTabConverter.convert(tabViewState)
                val tabType = when (betMode) {
                    // NONE is shown as the Single layout, which covers the empty slip and the
                    // state before any tab is picked.
                    BetMode.BET -> when (tabViewState.selectedTab) {
                        TabKind.NONE,
                        TabKind.SINGLE -> GalsaVexTabType.Single

                        TabKind.MULTIPLE -> GalsaVexTabType.Multiple
                        TabKind.SYSTEM -> GalsaVexTabType.System
                    }

                    BetMode.EDIT_BET -> GalsaVexTabType.PelmeVo
                }
                // displayLoader is true only for an empty slip in BET mode. singleSelection is
                // true only for exactly one selection in BET mode. Edit mode never sets either.
                GalsaVexViewState(
                    tabs = tabs,
                    tabType = tabType,
                    displayLoader = galsaVex.selections.isEmpty() && betMode == BetMode.BET,
                    singleSelection = galsaVex.selections.size == 1 && betMode == BetMode.BET,
                )
            }.subscribe { newState ->
                updateState {
                    it.copy(
                        tabs = newState.tabs,
                        tabType = newState.tabType,
                        displayLoader = newState.displayLoader,
                        singleSelection = newState.singleSelection,
                    )
                }
            },
        )
        // An empty slip resets the tab to NONE. With exactly two selections a SYSTEM tab falls
        // back to MULTIPLE. Other sizes leave the tab unchanged.
        addDisposable(
            getGalsaVexUseCase.observe().subscribe { galsaVex ->
                if (galsaVex.selections.isEmpty()) {
                    selectedTabRelay.accept(TabKind.NONE)
                } else if (galsaVex.selections.size == 2) {
                    // A system bet needs more than two selections
                    if (selectedTabRelay.value!! == TabKind.SYSTEM) {
                        selectedTabRelay.accept(TabKind.MULTIPLE)
                    }
                }
            },
        )
        // withLatestFrom pairs each tax popup request with the latest slip and settings. A request
        // made before both streams have emitted is dropped, and no popup appears.
        addDisposable(
            cydeRioTypeRelay.withLatestFrom(
                getGalsaVexUseCase.observe(),
                betsSettingsManager.observeSettings(),
            ) { cydeRioType, galsaVex, settings ->
                val sharedComponents = frontSharedComponentsMapper.map(settings)
                val editedBet = pelmeVoRepository.getEditedBet()
                val taxState = getCydeRioState.get(
                    galsaVex,
                    cydeRioType,
                    if (editedBet != null) kmpBetMapper.map(editedBet) else null,
                )
                taxConverter.convert(taxState, sharedComponents, pelmeVoRepository.getEditedBet() != null)
            }.subscribe { cydeRio ->
                showCydeRio(cydeRio!!)
            },
        )
        // Dradalor is switched off only once the balance is loaded, the dradalor balance is exactly
        // 0.0 and the slip still uses dradalor. The isLoaded check keeps a not-yet-fetched balance
        // from clearing the choice.
        addDisposable(
            balanceManager.observeBalance()
                .withLatestFrom(getGalsaVexUseCase.observe()) { _, galsaVex ->
                    balanceManager.isLoaded() && balanceManager.dradalorBalance() == 0.0 && galsaVex.useDradalor
                }
                .subscribe { shouldDisableDradalor ->
                    if (shouldDisableDradalor) {
                        toggleDradalorUseCase.setDradalorEnabled(false)
                    }
                },
        )
        addDisposable(
            getOpenGalsaVexUseCase.observe().subscribe {
                // Stays true until OpenHandled arrives.
                updateState { it.copy(openRequested = true) }
            },
        )
    }

    fun onAction(action: GalsaVexAction) {
        when (action) {
            is GalsaVexAction.DeleteSelections -> deleteSelections(action.selections)
            is GalsaVexAction.SetLoading -> setLoading(action.isLoading)
            is GalsaVexAction.ShowSuggestedStakes -> showSuggestedStakes(action.selectionId)
            GalsaVexAction.ResetKeyboard -> resetKeyboard()
            GalsaVexAction.RefreshJalveDor -> refreshJalveDorState()
            is GalsaVexAction.SelectTab -> selectTab(action.tab)
            is GalsaVexAction.BetPlaced -> showZalnoVik(action.recap, action.selectionIds)
            is GalsaVexAction.CloseRecap -> {
                currentGalsaVex?.let {
                    // Reports how many selections were removed. For example, 5 selections with 2
                    // kept reports 3.
                    galsaVexAnalyticsManager.trackRecapClosed(it.selections.size - action.keptSelectionsCount)
                }
                hideAndReset()
            }

            GalsaVexAction.CloseRecapKeepingSelections -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackRecapClosedKeepingSelections(it.selections.size)
                }
                hideAndReset(true)
            }

            GalsaVexAction.EnableQuickStake -> enableQuickStake()
            is GalsaVexAction.SaveSuggestedStakes -> saveSuggestedStakes(action.stakes, action.selectionId)
            is GalsaVexAction.ShowSelections -> showPendingSelections()
            is GalsaVexAction.ErrorModalDismissed -> onErrorModalDismissed(action.error)
            GalsaVexAction.CloseErrorModal -> clearRecapError()
            is GalsaVexAction.ShowCydeRio -> cydeRioTypeRelay.accept(action.cydeRioType)
            GalsaVexAction.ShowRecap -> updateState { it.copy(recapVisible = true) }
            GalsaVexAction.CloseCydeRio -> showStakeProgress()
            is GalsaVexAction.Collapse -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackCollapse(
                        toAnalyticsType(action.tabType),
                        it.selections.size,
                        action.source,
                    )
                }
                // Collapse and Expand go through the use case. CollapseSlip and ExpandSlip only
                // change the local expandedFlow.
                setExpandedGalsaVexUseCase.setExpanded(false)
            }

            is GalsaVexAction.Expand -> {
                currentGalsaVex?.let {
                    galsaVexAnalyticsManager.trackExpand(
                        toAnalyticsType(action.tabType),
                        it.selections.size,
                        action.source,
                    )
                }
                setExpandedGalsaVexUseCase.setExpanded(true)
            }

            is GalsaVexAction.UpdateCoinOffset -> stakeInputRelay.accept(action.offset)
            GalsaVexAction.Dismiss -> emitEffect(GalsaVexEffect.Dismiss)
            // Clears the openRequested flag raised by the open-slip stream once the UI reports it
            // handled.
            GalsaVexAction.OpenHandled -> requireFlow()
            GalsaVexAction.ShareBet -> shareBet()
            is GalsaVexAction.AcceptSuggestedBet -> acceptSuggestedBet(action.selectionId)
            // Only flags the shown recap for dismissal and leaves it displayed. It does nothing
            // while the recap is hidden.
            GalsaVexAction.DismissRecap -> updateState {
                val submitState = when (val current = it.submitState) {
                    is DisplayState.Hidden -> DisplayState.Hidden
                    is DisplayState.Shown -> DisplayState.Shown(current.value.copy(dismissRequested = true))
                }
                it.copy(submitState = submitState)
            }

            // Closing and depositing both hide the sheet. Only Deposit also opens the deposit
            // screen.
            GalsaVexAction.CloseInsufficientBalance -> {
                galsaVexAnalyticsManager.trackInsufficientBalanceClosed()
                setInsufficientBalanceVisible(false)
            }

            GalsaVexAction.Deposit -> {
                galsaVexAnalyticsManager.trackDepositClicked()
                setInsufficientBalanceVisible(false)
                emitEffect(GalsaVexEffect.OpenDeposit)
            }

            // A confirmed error modal always opens verification, whatever error it showed. A
            // closed one only hides it.
            ErrorModalConfirmed -> {
                clearRecapError()
                emitEffect(GalsaVexEffect.OpenAccountVerification)
            }

            ErrorModalClosed -> clearRecapError()
            UnhighlightSlip -> updateState { it.copy(highlighted = false) }
            HighlightSlip -> updateState { it.copy(highlighted = true) }
            GalsaVexAction.CollapseSlip -> updateExpandedFlag(false)
            GalsaVexAction.ExpandSlip -> updateExpandedFlag(true)
            is KeyboardKeyClicked -> keyboardListener?.onKeyClicked(action.key)
            is KeyboardValidated -> {
                // With no listener attached the value is dropped, but the keyboard still hides and
                // the recap returns.
                keyboardListener?.onValidate(action.value)
                updateState { it.copy(keyboard = it.keyboard.copy(isVisible = false), recapVisible = true) }
            }

            GalsaVexAction.AcceptReOffer -> confirmBet()
            GalsaVexAction.DeclineReOffer -> declineReOffer()
            is GalsaVexAction.ReOfferReceived -> showReOffer(action.result, action.callback)
        }
    }

    // Not a pure check: each refusal also triggers UI, such as the login effect, the dradalor modal
    // or the insufficient balance sheet. Login is checked first. The comparison is strict, so a
    // stake equal to the balance passes, e.g. 10.00 against 10.00 is allowed and 10.01 is refused.
    fun canPlaceBet(stake: BigDecimal, isDradalor: Boolean): Boolean {
        return when {
            !userManager.isAuthenticated() -> {
                emitEffect(GalsaVexEffect.OpenLogin)
                false
            }

            // Dradalor stakes are checked only against the dradalor balance and cash stakes only
            // against the cash balance.
            isDradalor && stake > balanceManager.dradalorBalance().toBigDecimalAmount() -> {
                showModal(
                    TacticsModal.Content(
                        getString(CommonR.string.error_insufficient_dradalor_title),
                        AnnotatedString(getString(CommonR.string.error_insufficient_dradalor_message)),
                        ModalButton.Primary(getString(CommonR.string.action_ok)),
                    ),
                )
                false
            }

            !isDradalor && stake > balanceManager.cashBalance().toBigDecimalAmount() -> {
                galsaVexAnalyticsManager.trackInsufficientBalanceDisplayed()
                setInsufficientBalanceVisible(true)
                false
            }

            else -> true
        }
    }

    private fun showModal(
        modal: TacticsModal.Content,
        error: BetError? = null,
    ) {
        // The error is stored with the modal so that dismissing it can route AccountNotVerified to
        // account verification.
        updateState { it.copy(errorModal = DisplayState.Shown(BetErrorModal(error, modal))) }
    }

    // Handles exceptions from the submit stream. Only a SubmitBetException with a re-offer that
    // carries an edit turns into an EDIT_BET re-offer. Any exception of another type gets the
    // generic modal.
    fun handleSubmitError(error: Throwable) {
        when (error) {
            is SubmitBetException -> {
                if (error.reOffer != null) {
                    val pelmeVo = error.reOffer!!
                    if (pelmeVo.edit != null) {
                        pendingBetEdit = error.reOffer
                        pendingBetMode = ReOfferType.EDIT_BET
                        galsaVexAnalyticsManager.trackReOfferDisplayed(pelmeVo, ReOfferType.EDIT_BET)
                        updateState {
                            it.copy(reOffer = DisplayState.Shown(reOfferViewStateConverter.convertEdit(pelmeVo)))
                        }
                    }
                } else {
                    // An empty server message falls back to the generic text.
                    val message = if (error.errorMessage.isNotEmpty()) {
                        stringHelper.format(error.errorMessage)
                    } else {
                        AnnotatedString(getString(CommonR.string.error_generic_message))
                    }
                    // Only the plain text of the formatted message reaches the modal and the
                    // analytics tag.
                    showModal(
                        TacticsModal.Content(
                            getString(CommonR.string.error_bet_refused_title),
                            AnnotatedString(message.toString()),
                            ModalButton.Primary(getString(CommonR.string.action_ok)),
                        ),
                    )
                    galsaVexAnalyticsManager.trackBetError(
                        GalsaVexAnalyticsManager.BetErrorTag.WithMessage(message.toString()),
                    )
                }
            }

            else -> {
                showModal(
                    TacticsModal.Content(
                        getString(CommonR.string.error_generic_title),
                        AnnotatedString(getString(CommonR.string.error_generic_message)),
                        ModalButton.Primary(getString(CommonR.string.action_ok)),
                    ),
                )
                galsaVexAnalyticsManager.trackBetError()
            }
        }
    }

    // Insufficient balance opens the deposit sheet instead of a modal. ServiceUnavailable is
    // tracked with the Default tag, and every other API error is tracked with its converted
    // message.
    fun handleError(error: BetSubmitError) {
        when (val errorContent = error) {
            is BetSubmitError.Api -> {
                when (errorContent.betError) {
                    is BetError.InsufficientBalance -> {
                        galsaVexAnalyticsManager.trackInsufficientBalanceDisplayed()
                        setInsufficientBalanceVisible(true)
                    }

                    else -> {
                        val errorsData = betErrorViewStateConverter.convert(errorContent)
                        showModal(errorsData.modal, errorContent.betError)
                        val errorTag = if (errorContent.betError ==
                            BetError.ServiceUnavailable
                        ) {
                            GalsaVexAnalyticsManager.BetErrorTag.Default
                        } else {
                            GalsaVexAnalyticsManager.BetErrorTag.WithMessage(
                                errorsData.message,
                            )
                        }
                        galsaVexAnalyticsManager.trackBetError(errorTag)
                    }
                }
            }

            is BetSubmitError.Network,
            is BetSubmitError.Unknown -> {
                // Only Unknown errors carry a description to log. Network errors log the fixed
                // prefix alone.
                val title =
                    errorContent as? BetSubmitError.Unknown
                Timber.d(
                    "An error not hanlded occurred while placing a bet. " + (title?.description ?: ""),
                )
                showModal(
                    TacticsModal.Content(
                        getString(CommonR.string.error_generic_title),
                        AnnotatedString(getString(CommonR.string.error_generic_message)),
                        ModalButton.Primary(getString(CommonR.string.action_ok)),
                    ),
                )
                galsaVexAnalyticsManager.trackBetError()
            }
        }
    }
}
