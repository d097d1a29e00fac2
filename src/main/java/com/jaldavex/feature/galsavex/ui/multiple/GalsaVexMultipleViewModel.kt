/*
 * Builds the view state of the multiple tab of the betting slip and turns user actions, keyboard
 * input and placement into use case calls and parent view model actions. The init block wires
 * several RxJava pipelines. The slip pipeline keeps multipleState and galsaVex current and then
 * feeds the odds, stake and boost relays. The mission eligibility streams read those relays. A
 * selection-count stream and a debounce reset stake fields and odds trends. Stake text flows from
 * the stake field store's multipleStakes flow into the footer and the slip stake. Placement
 * cancels any earlier job, wraps the use case call between UI lock and unlock on the parent, then
 * reports analytics and shows a re-offer or recap.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import app.betting.model.BetSelection
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.PellaDexMode
import app.bets.placement.BetPlacementListener
import app.elrevia.JalveDorAnalytics
import app.fetchcache.Optional
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.pelsatro.MultipleState
import betting.slip.GalsaVexEventRemover
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexFlagUpdater
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import betting.slip.SelectionCountUseCase
import betting.slip.StakeUpdateUseCase
import betting.settings.BetSettings
import betting4.BetCreationMode
import betting4.BetType
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.ofDouble
import challenge.reward.MissionRewardFormatter
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.orEmpty
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.feature.galsavex.domain.usecase.placement.PlaceGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexStakeUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardKey
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardHandler
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldStore
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.BetsSettingsManager
import id.MeldaLioRelays
import insurance.refresh.InsuranceRefresher
import insurance.refresh.InsuranceStateSource
import io.reactivex.Observable
import jalvedor.mapping.PelmeVoStateMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import valnofen.ValnofenEligibilityViewState
import zalnovik.GetZalnoVikStateUseCase
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Drives the multiple tab of the betting slip. It combines slip, settings, placement and mission
 * streams into one view state, and reports keyboard and placement callbacks to the parent
 * GalsaVexViewModel passed in at creation.
 */
class GalsaVexMultipleViewModel(
    appContext: Context,
    betsSettingsManager: BetsSettingsManager,
    meldaLioManager: MeldaLioRelays,
    private val frontSharedComponentsMapper: PelmeVoStateMapper,
    getGalsaVexUseCase: GalsaVexStream,
    missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionRewardFormatter,
    showInsuranceBetOnboardingFlowUseCase: InsuranceStateSource,
    galsaVexSelectionUseCase: SelectionCountUseCase,
    private val getMultipleState: GetMultipleStateUseCase,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val galsaVexMultipleConverter: MultipleSlipConverter,
    private val updateMultipleStakeUseCase: StakeUpdateUseCase,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    private val deleteMyCombiUseCase: GalsaVexEventRemover,
    private val toggleDradalorUseCase: GalsaVexExpansionToggler,
    private val insureBetUseCase: GalsaVexFlagUpdater,
    private val setInsuranceBetOnboardingDisplayedUseCase: InsuranceRefresher,
    private val footerViewStateUpdater: GalsaVexStakeUpdater,
    private val keyboardActionHandler: StakeKeyboardHandler,
    private val stakeFieldHandler: StakeFieldStore,
    private val stakeParser: StakeParser,
    private val placeMultipleBetUseCase: PlaceGalsaVexUseCase,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val galsaVexViewModel: GalsaVexViewModel,
) : ScopedViewModel<GalsaVexMultipleViewState, Nothing>(
    appContext,
    GalsaVexMultipleViewState(),
),
    KeyboardListener,
    BetPlacementListener {

    // The running placement coroutine, kept so the next placeMultipleBet call can cancel it before
    // launching another.
    private var placementJob: Job? = null

    // Computed from the latest slip with two or more selections inside the slip pipeline's
    // combiner. It stays null until that pipeline first emits, and placeMultipleBet returns early
    // while it is null.
    private var multipleState: MultipleState? = null

    // The state as of the previous subscriber run. It is null before the first emission, so the
    // first view state gets no trend and trackBoostExceeded treats the slip as not previously
    // exceeded.
    private var lastMultipleState: MultipleState? = null

    // A PublishRelay only passes values emitted after subscription, so both eligibility streams
    // see odds only from slip pipeline runs that happen after init subscribed them.
    private val oddsRelay: PublishRelay<BigDecimal> = PublishRelay.create()

    // Defaults to zero so the banner pipeline, which combines stakeRelay, can emit before any
    // multiple slip has been seen.
    private val stakeRelay: BehaviorRelay<BigDecimal> = BehaviorRelay.createDefault(BigDecimal.ZERO)
    private val boostRelay: PublishRelay<Boolean> = PublishRelay.create()
    // Receives one Unit per slip view state. Its debounce in init clears the odds trend 3 seconds
    // after the last one.
    private val placementResultRelay: PublishRelay<Unit> = PublishRelay.create()

    // Starts at false so the slip pipeline can emit before any bet is placed.
    private val isPlacingBetRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // The slip last written by the slip pipeline's combiner. Placement, analytics and the safe bet
    // banner's insurance check read it.
    private var galsaVex: GalsaVex = GalsaVex()
    // The slip as of the previous subscriber run, compared in applyOddsTrend to spot changes of
    // insurance or dradalor.
    private var lastGalsaVex: GalsaVex = GalsaVex()

    // Subscriptions are kept with addDisposable, and the stake collector runs in viewModelScope.
    init {
        // Writes only isEligibleForMission, which the slip pipeline then copies back from the
        // current state instead of overwriting it.
        missionEligibilityManager.regularEligibility(oddsRelay, stakeRelay, boostRelay)
            .subscribe { isMissionEligible ->
                updateState {
                    it.copy(footerViewState = it.footerViewState.copy(isEligibleForMission = isMissionEligible))
                }
            }.addDisposable()

        // combineLatest emits only after all five sources have emitted once, then again on any
        // change, reusing the latest slip. The size filter keeps the last multiple view state when
        // the slip drops below two selections. Example: three selections, not placing, slip open
        // and onboarding flow true gives the converter canPlaceBet = multipleState.userCanPlaceBet
        // and onboarding visible = true.
        Observable.combineLatest(
            getGalsaVexUseCase.observe().filter { it.selections.size >= 2 },
            betsSettingsManager.observeSettings(),
            isPlacingBetRelay.distinctUntilChanged(),
            galsaVexViewModel.isGalsaVexOpen.asObservable(),
            showInsuranceBetOnboardingFlowUseCase.getInsuranceFlow().asObservable(),
        ) { galsaVex: GalsaVex,
            settings: BetSettings,
            isBetOngoing: Boolean,
            isGalsaVexOpen: Boolean,
            shouldShowInsuranceBetOnboarding: Boolean ->
            // These fields are written inside the combiner, before the subscriber runs.
            // applyOddsTrend and trackBoostExceeded read multipleState here as the new slip
            // while lastMultipleState still holds the previous one.
            this.galsaVex = galsaVex
            // Recomputed on every combiner run, so a change in settings, placement, open state or
            // onboarding flow also recomputes the multiple state.
            val multipleState = getMultipleState.computeMultipleState(galsaVex)
            this.multipleState = multipleState
            // An insured slip that can no longer be insured drops its insurance
            if (galsaVex.isInsured && !multipleState.isInsuranceAvailable) {
                // The converter call below still receives the local galsaVex, whose isInsured is
                // still true for this run.
                insureBetUseCase.updateSlipFlag(false)
            }
            // While a placement runs, isBetOngoing is true, so placing is turned off whatever
            // userCanPlaceBet says. Onboarding is shown only when the slip is open and the
            // insurance flow asks for it.
            galsaVexMultipleConverter.convert(
                multipleState,
                frontSharedComponentsMapper.mapBetSettings(betSettings = settings),
                !isBetOngoing && multipleState.userCanPlaceBet,
                galsaVex.isInsured,
                isGalsaVexOpen && shouldShowInsuranceBetOnboarding,
                isGalsaVexOpen,
            )
        }
            .map { applyOddsTrend(it) }
            .subscribe { viewState ->
                placementResultRelay.accept(Unit)
                // The boost-exceeded check must run before lastMultipleState is overwritten,
                // because it compares the previous slip with the current one.
                trackBoostExceeded(lastMultipleState, multipleState)
                // Taken after trackBoostExceeded and before the next emission, so the next
                // applyOddsTrend compares against this run.
                lastMultipleState = multipleState
                lastGalsaVex = galsaVex
                // isEligibleForMission and the mission banner are owned by the other
                // subscriptions and are kept as they are.
                updateState {
                    // The new view state replaces the whole state except the mission flag and
                    // banner copied from the current state.
                    viewState.copy(
                        footerViewState = viewState.footerViewState.copy(
                            isEligibleForMission = it.footerViewState.isEligibleForMission,
                        ),
                        valnofenEligibilityViewState = it.valnofenEligibilityViewState,
                    )
                }
                // Feeding the relays after the state update drives both mission eligibility
                // streams.
                multipleState?.let { state ->
                    oddsRelay.accept(state.multipleOdds.effectiveOdds.toBigDecimal())
                    // The relays receive values on every run, even unchanged ones. The banner
                    // pipeline drops repeated stakes through distinctUntilChanged.
                    stakeRelay.accept(state.stake.toBigDecimal())
                    boostRelay.accept(state.isDradalor)
                }
            }.addDisposable()

        // Unlike the slip pipeline, this takes the unfiltered slip, so it also runs for zero or
        // one selection. Example: cyroVan eligible, goal present and true, not dradalor, one
        // selection and the front flag enabled gives formatAmount with the current stake.
        Observable.combineLatest(
            getGalsaVexUseCase.observe(),
            missionEligibilityManager.cyroVanEligibility(),
            missionEligibilityManager.valnofenEligibility(oddsRelay, stakeRelay, boostRelay),
            missionManager.cyroVanFlow,
            meldaLioManager.firstBetXpFlip.enableRelay,
            stakeRelay.distinctUntilChanged(),
        ) { galsaVex: GalsaVex,
            cyroVanEligible: MissionEligibility,
            valnoFenEligible: MissionEligibility,
            cyroVanHasBetPlaceGoal: Optional<Boolean>,
            firstBetXpFrontEnabled: Boolean,
            stake: BigDecimal ->
            // The welcome offer banner takes priority over the safe bet banner. The insurance
            // check reads this.galsaVex, which the multiple pipeline sets, not the slip
            // received by this stream.
            if (cyroVanEligible is MissionEligibility.Eligible &&
                cyroVanHasBetPlaceGoal.getOrNull() == true &&
                !galsaVex.isDradalor &&
                galsaVex.selections.isNotEmpty() &&
                firstBetXpFrontEnabled
            ) {
                missionEligibilityBannerConverter.formatAmount(stake, cyroVanEligible)
            } else if (valnoFenEligible is MissionEligibility.Eligible && !this.galsaVex.isInsured) {
                // Reached only when the welcome offer conditions fail. The valnofen banner is
                // suppressed for an insured slip.
                missionEligibilityBannerConverter.formatStake(stake, valnoFenEligible)
            } else {
                // Neither mission applies, so the banner state goes back to its defaults.
                ValnofenEligibilityViewState()
            }
        }
            .subscribe { missionBanner ->
                updateState { it.copy(valnofenEligibilityViewState = missionBanner) }
            }.addDisposable()

        // Zero selections clears every stake field. A single selection selects the multiple
        // stake again. Two or more leave the stakes alone.
        galsaVexSelectionUseCase.observeSelectionCount()
            .subscribe { selectionCount ->
                if (selectionCount == 0) {
                    stakeFieldHandler.clearValues()
                } else if (selectionCount < 2) {
                    stakeFieldHandler.selectMultiple()
                }
            }.addDisposable()

        // The odds trend goes back to default once no new view state came in for 3 seconds
        placementResultRelay.debounce(3000L, TimeUnit.MILLISECONDS)
            .subscribe { clearOddsTrend() }
            .addDisposable()

        // Hides the onboarding banner directly on close, whether or not the slip pipeline has a
        // multiple slip to emit again.
        galsaVexViewModel.isGalsaVexOpen.asObservable()
            .filter { isOpen -> !isOpen }
            .subscribe {
                updateState { state ->
                    state.copy(
                        footerViewState = state.footerViewState.copy(
                            insuranceBannerViewState = state.footerViewState.insuranceBannerViewState.copy(
                                onboardingVisible = false,
                            ),
                        ),
                    )
                }
            }.addDisposable()

        // Collects for the view model's lifetime. Any change written to the store updates both the
        // footer text and the slip stake, including clearValues and writes made through the
        // keyboard.
        viewModelScope.launch {
            stakeFieldHandler.multipleStakes.collect { metaStakeFieldData ->
                val stakeInput = metaStakeFieldData?.stakeFieldData?.stakeFieldValue.orEmpty()
                updateStakeInput(stakeInput)
                // The parsed amount goes through Double and ofDouble before reaching the slip, as
                // in the StakeChange action.
                val stake = stakeParser.parse(stakeInput.text)
                updateMultipleStakeUseCase.updateStake(stake.toDouble().ofDouble())
            }
        }
    }

    // Resets the placing flag and sends an unlock to the parent on destroy, whether or not a
    // placement is running at that moment.
    override fun clearDestroyResources() {
        isPlacingBetRelay.accept(false)
        galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
        super.clearDestroyResources()
    }

    // Paired with onResumeHook: the listener is cleared before the superclass pause work and set
    // again after the superclass resume work.
    override fun clearPauseResources() {
        galsaVexViewModel.clearKeyboardListener()
        super.clearPauseResources()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        galsaVexViewModel.setKeyboardListener(this)
    }

    // Trend arrows come from comparing total odds with the previous slip. Equal totals keep
    // whatever trend the footer already shows, so an arrow stays until the 3-second debounce
    // clears it. A change in selection count, insurance or dradalor returns the view state
    // untouched.
    private fun applyOddsTrend(viewState: GalsaVexMultipleViewState): GalsaVexMultipleViewState {
        // Example: last 3 selections at odds 4.5 and current 3 selections at odds 5.0, with the
        // same insurance and dradalor, give TREND_UP for both the odds tag and the bet button.
        val last = lastMultipleState ?: return viewState
        val current = multipleState ?: return viewState
        if (last.selections.size != current.selections.size ||
            lastGalsaVex.isInsured != galsaVex.isInsured ||
            lastGalsaVex.isDradalor != galsaVex.isDradalor
        ) {
            return viewState
        }
        // The else branches read the trend from the converter's fresh view state, not from the
        // state currently shown.
        val footer = viewState.footerViewState
        val currentOdds = current.multipleOdds.effectiveOdds
        val lastOdds = last.multipleOdds.effectiveOdds
        val oddsTrend = when {
            currentOdds > lastOdds -> OddsTrend.TREND_UP
            currentOdds < lastOdds -> OddsTrend.TREND_DOWN
            else -> footer.bettingTagViewState.specs.type
        }
        val buttonTrend = when {
            currentOdds > lastOdds -> OddsTrend.TREND_UP
            currentOdds < lastOdds -> OddsTrend.TREND_DOWN
            else -> footer.peltaRixButtonViewState.specs.type
        }
        return viewState.copy(footerViewState = footer.withTrends(oddsTrend, buttonTrend))
    }

    // Sets the same trend type on the nested specs of the odds tag and the bet button, leaving
    // every other footer field as it is.
    private fun com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState.withTrends(
        oddsTrend: OddsTrend,
        buttonTrend: OddsTrend,
    ) = copy(
        bettingTagViewState = bettingTagViewState.copy(
            specs = bettingTagViewState.specs.copy(type = oddsTrend),
        ),
        peltaRixButtonViewState = peltaRixButtonViewState.copy(
            specs = peltaRixButtonViewState.specs.copy(type = buttonTrend),
        ),
    )

    // Only the text field value in the footer changes. The slip stake is updated separately by the
    // caller.
    private fun updateStakeInput(stakeFieldValue: TextFieldValue) {
        updateState { state ->
            state.copy(
                footerViewState = state.footerViewState.copy(
                    stakeState = state.footerViewState.stakeState.copy(textFieldValue = stakeFieldValue),
                ),
            )
        }
    }

    // Dispatches each tab action either to a slip use case or to the parent view model.
    fun onAction(action: MultipleAction) {
        when (action) {
            MultipleAction.Bet -> placeMultipleBet()

            is MultipleAction.DeleteSelection -> {
                stakeFieldHandler.select(action.id)
                deleteSelectionsUseCase(
                    ids = listOf(action.id),
                    galsaVexAnalytics = GalsaVexAnalytics(
                        selectionIds = listOf(action.id),
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = action.unselectedSelectionType,
                    ),
                )
            }

            // Uses MULTIPLE_INPUT_ID, the same id under which a placed bet's stake is saved.
            MultipleAction.AttachCustomKeyboard ->
                galsaVexViewModel.onAction(GalsaVexAction.AttachKeyboard(MULTIPLE_INPUT_ID))

            is MultipleAction.DeleteMyCombi -> {
                // MyCombi removals carry no selection ids and are always reported as
                // ALL_BET_BUILDER.
                deleteMyCombiUseCase(
                    eventId = action.eventId,
                    galsaVexAnalytics = GalsaVexAnalytics(
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = PellaDexMode.ALL_BET_BUILDER,
                    ),
                )
            }

            is MultipleAction.InsureBet -> insureBetUseCase.updateSlipFlag(action.insure)

            MultipleAction.InsuranceDisplayModal -> galsaVexViewModel.showInsuranceModal()

            MultipleAction.OnboardingInsuranceBetDismissed -> markInsuranceOnboardingShown()

            is MultipleAction.StakeChange -> {
                // Typing updates the stake field store and pushes the parsed amount straight to
                // the slip.
                stakeFieldHandler.setMultipleValue(action.stakeFieldValue)
                // The same parse and update as the stake collector in init, so a typed stake
                // reaches the slip without waiting for the store to emit.
                val stake = stakeParser.parse(action.stakeFieldValue.text)
                updateMultipleStakeUseCase.updateStake(stake.toDouble().ofDouble())
            }

            is MultipleAction.SwitchChange -> toggleDradalorUseCase.toggle(action.checked)

            MultipleAction.TaxIconClick ->
                galsaVexViewModel.onAction(GalsaVexAction.TaxIconClick(BetCreationMode.MULTIPLE))

            is MultipleAction.FocusChange -> setFooterState(action.hasFocus)
        }
    }

    // Runs refreshInsurance in viewModelScope, so it is cancelled with the view model.
    private fun markInsuranceOnboardingShown() {
        viewModelScope.launch {
            setInsuranceBetOnboardingDisplayedUseCase.refreshInsurance()
        }
    }

    // Recomputes the stake editor state of the multiple field when focus changes.
    private fun setFooterState(hasFocus: Boolean) {
        // Reads the store's current multiple value, so the recomputed stake state reflects the
        // latest input along with the new focus.
        updateState { state ->
            state.copy(
                footerViewState = state.footerViewState.copy(
                    stakeState = footerViewStateUpdater.updateStake(
                        value = stakeFieldHandler.getValue(MULTIPLE_FIELD_ID),
                        stakeState = state.footerViewState.stakeState,
                        isFocused = hasFocus,
                    ),
                ),
            )
        }
    }

    // Suggested stakes and key presses from the custom keyboard always target the multiple stake
    // field.
    override fun onKeyboardInput(item: SuggestedStakeItem) {
        keyboardActionHandler.onSuggestedStakeClicked(item, MULTIPLE_FIELD_ID)
    }

    override fun onKeyboardAction(key: KeyboardKey) {
        // The handler receives the field's current value to build the next one from it.
        keyboardActionHandler.onKeyPressed(key, MULTIPLE_FIELD_ID, stakeFieldHandler.getValue(MULTIPLE_FIELD_ID))
    }

    // The keyboard's place bet button takes the same path as MultipleAction.Bet.
    override fun onPlaceBetClicked() {
        placeMultipleBet()
    }

    // Nothing happens until a multiple slip exists and the parent view model allows the stake and
    // dradalor combination.
    private fun placeMultipleBet() {
        val multipleState = multipleState ?: return
        // The parent checks the stake and dradalor flag of the cached state. A refusal leaves no
        // analytics and starts no job.
        if (!galsaVexViewModel.canPlaceBet(multipleState.stake.toBigDecimal(), multipleState.isDradalor)) return

        // The attempt is tracked before the job starts, so it is recorded even if the placement
        // later fails or is cancelled.
        trackMultipleBet(multipleState, galsaVex.isInsured)

        // Cancelling here means only the latest placement can unlock the UI and show its outcome.
        placementJob?.cancel(CancellationException("Place a new multiple bet"))
        placementJob = viewModelScope.launch {
            // Setting the relay to true makes the slip pipeline turn off placing until it goes
            // back to false.
            isPlacingBetRelay.accept(true)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(true))
            galsaVexViewModel.onAction(GalsaVexAction.HideKeyboardAndClearFocus)

            // Sends the slip held at this moment. Slip changes during the call do not affect the
            // request.
            val result = placeMultipleBetUseCase.placeGalsaVex(galsaVex = galsaVex)
            // Reset right after the call, before the outcome is checked, so both the error path
            // and the success path unlock the parent.
            isPlacingBetRelay.accept(false)
            galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
            val error = result.getError()
            if (error != null) {
                // On error, the parent handles it and no bet placed analytics are sent.
                galsaVexViewModel.handleBetError(error)
                return@launch
            }
            when (val betRequest = result.get()) {
                is BetRequestBase.ReOfferBetRequest ->
                    galsaVexViewModel.onAction(GalsaVexAction.DisplayReOffer(betRequest, this@GalsaVexMultipleViewModel))

                is BetRequestBase.NominalBetRequest -> {
                    // Recomputed from galsaVex as it is when placement returns, rather than taken
                    // from the cached multipleState.
                    val uiMultipleState = getMultipleState.computeMultipleState(galsaVex)
                    val bets = betRequest.bets
                    val betIds = bets.map(BetResponse::id)

                    trackBetPlaced(uiMultipleState, galsaVex.isInsured, betIds)
                    trackSelectionStates(bets)
                    // The recap is built from the nominal request, and then stakes are saved, the
                    // balance refreshed and the recap shown in that order.
                    val recapState = getZalnoVikStateUseCase.buildRecapState(betRequest)
                    // The input id must match the one used when attaching the custom keyboard,
                    // so the saved stake is tied to the same field.
                    galsaVexViewModel.onAction(
                        GalsaVexAction.SaveStakes(
                            listOf(uiMultipleState.stake.toBigDecimal().toPlainString()),
                            MULTIPLE_INPUT_ID,
                        ),
                    )
                    galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
                    galsaVexViewModel.onAction(GalsaVexAction.DisplayRecap(recapState, betIds))
                }

                // A successful result without a request leaves the UI unlocked and shows nothing.
                null -> Unit
            }
        }
    }

    // Example: no peltaRix and a 5.0 bonus gives true. No peltaRix and a null bonus falls back to
    // 0.0 and gives false.
    private fun isBoosted(state: MultipleState): Boolean =
        state.multipleOdds.peltaRix != null || (state.multipleWinnings.bonus?.percentage ?: 0.0) > 0.0

    // Example: two selections plus one MyCombi with three legs send five selections and a
    // jalvedorOdds of 3. A slip made only of MyCombis is reported as pelladex only.
    private fun trackBetPlaced(
        state: MultipleState,
        isInsured: Boolean,
        betIds: List<String>,
    ) {
        // The selection count counts each MyCombi once, while the selections list includes all
        // of a MyCombi's legs.
        galsaVexAnalyticsManager.placeBet(
            selections = state.selections.map { it.selection } + state.myCombis.flatMap { it.selections },
            betIds = betIds,
            betType = BetType.MULTIPLE,
            isDradalor = state.isDradalor,
            stake = state.stake.toDouble(),
            jalvedorOdds = state.selections.size + state.myCombis.size,
            odds = state.multipleOdds.effectiveOdds.toDouble(),
            isEligibleMultiplus = isBoosted(state),
            isPelladexOnly = state.selections.isEmpty(),
            withInsurance = state.isInsuranceAvailable,
            useInsurance = isInsured,
        )
    }

    // Fires only on the move into MULTIPLE_BOOST_AMOUNT_EXCEEDED. Example: a null or valid last
    // state and an exceeded current state track once, and two exceeded states in a row track
    // nothing.
    private fun trackBoostExceeded(last: MultipleState?, current: MultipleState?) {
        val isNewExceeded = current?.betStatus == BetValidationError.MULTIPLE_BOOST_AMOUNT_EXCEEDED
        val isLastExceeded = last?.betStatus == BetValidationError.MULTIPLE_BOOST_AMOUNT_EXCEEDED
        if (isNewExceeded && !isLastExceeded) {
            galsaVexAnalyticsManager.trackBoostMaxReached()
        }
    }

    // One stake event per placed bet, with its classic selections and their events.
    private fun trackSelectionStates(betResponses: List<BetResponse>) {
        // Non-classic selections are filtered out, so a bet holding only those reports empty id
        // lists.
        betResponses.forEach { betResponse ->
            val classicSelections = betResponse.selections.filterIsInstance<BetSelection.ClassicBetSelection>()
            galsaVexAnalyticsManager.trackStake(
                stake = betResponse.grossStake,
                isDradalor = betResponse.isDradalor,
                selectionIds = classicSelections.map { it.id.toString() },
                eventIds = classicSelections.map { it.matchId.toString() },
            )
        }
    }

    // Reports the attempt with the same fields as trackBetPlaced, minus bet ids and the
    // jalvedorOdds count.
    private fun trackMultipleBet(state: MultipleState, isInsured: Boolean) {
        galsaVexAnalyticsManager.tryPlaceBet(
            selections = state.selections.map { it.selection } + state.myCombis.flatMap { it.selections },
            betType = BetType.MULTIPLE,
            isDradalor = state.isDradalor,
            stake = state.stake.toDouble(),
            odds = state.multipleOdds.effectiveOdds.toDouble(),
            isEligibleMultiplus = isBoosted(state),
            isPelladexOnly = state.selections.isEmpty(),
            withInsurance = state.isInsuranceAvailable,
            useInsurance = isInsured,
        )
    }

    // Resets both trend arrows to DEFAULT together, so the odds tag and the bet button stay in
    // sync.
    private fun clearOddsTrend() {
        // Called from the placementResultRelay debounce once the slip pipeline has been quiet for
        // 3 seconds.
        updateState { state ->
            state.copy(footerViewState = state.footerViewState.withTrends(OddsTrend.DEFAULT, OddsTrend.DEFAULT))
        }
    }

    // The parent GalsaVexViewModel is only known at runtime, so it is passed through the factory.
    interface GalsaVexMultipleViewModelFactory {
        /**
         * Each call builds a view model bound to the given parent, which receives its actions and
         * keyboard registration.
         */
        fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexMultipleViewModel
    }

    // The field id addresses the stake field store. The input id is shared by keyboard attachment
    // and saved stakes.
    private companion object {
        // The stake field store's id of the multiple stake field.
        const val MULTIPLE_FIELD_ID = "MULTIPLE"

        // The keyboard input id the recap saves the stake under.
        const val MULTIPLE_INPUT_ID = "multiple_live_bet"
    }
}
