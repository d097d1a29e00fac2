package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import jalvedor.mapping.FrontSharedComponentsMapper
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.orEmpty
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.feature.galsavex.domain.usecase.placement.PlaceGalsaVexUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.multiple.InsuranceDisplayModal
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewStateUpdater
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardActionHandler
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardKey
import com.jaldavex.feature.galsavex.ui.keyboard.KeyboardListener
import com.jaldavex.feature.galsavex.ui.keyboard.SuggestedStakeItem
import com.jaldavex.feature.galsavex.ui.stake.StakeFieldHandler
import com.jaldavex.feature.galsavex.ui.stake.StakeParser
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.BetSettingsRepository2
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.fetchcache.Optional
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import betting.settings.BetSettings
import id.MeldaLioManager
import io.reactivex.Observable
import k00.ValnofenEligibilityViewState
import challenge.reward.MissionEligibilityBannerConverter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import insurance.refresh.SetInsuranceBetOnboardingDisplayedUseCase
import insurance.refresh.ShowInsuranceBetOnboardingFlowUseCase
import app.bets.placement.BetPlacementListener
import betting4.BetCreationMode
import betting4.BetStatus
import betting4.GalsaVex
import betting4.ofDouble
import app.betting.model.BetPart
import app.betting.model.BetRequest
import app.betting.model.BetResponse
import app.extensions.orFalse
import app.extensions.zeroTotal
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.PellaDexMode
import app.pelsatro.MultipleSlip
import betting4.BetType
import app.jalvedor.usecases.GetMultipleStateUseCase
import betting.slip.GalsaVexSelectionUseCase
import betting.slip.DeleteMyCombiUseCase
import betting.slip.DeleteSelectionsUseCase
import betting.slip.GetGalsaVexUseCase
import betting.slip.InsureBetUseCase
import betting.slip.ToggleDradalorUseCase
import betting.slip.UpdateMultipleStakeUseCase
import zalnovik.GetZalnoVikStateUseCase
import app.elrevia.GalsaVexAnalyticsManager
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Drives the multiple tab of the betting slip. It combines slip, settings, placement and mission
 * streams into one view state, and reports keyboard and placement callbacks to the parent
 * GalsaVexViewModel passed in at creation.
 */
class GalsaVexMultipleViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    betsSettingsManager: BetSettingsRepository2,
    meldaLioManager: MeldaLioManager,
    frontSharedComponentsMapper: FrontSharedComponentsMapper,
    private val getGalsaVexUseCase: GetGalsaVexUseCase,
    missionEligibilityManager: MissionEligibilityManager,
    missionManager: MissionCoreManager,
    missionEligibilityBannerConverter: MissionEligibilityBannerConverter,
    showInsuranceBetOnboardingFlowUseCase: ShowInsuranceBetOnboardingFlowUseCase,
    galsaVexSelectionUseCase: GalsaVexSelectionUseCase,
    private val getMultipleState: GetMultipleStateUseCase,
    private val galsaVexAnalyticsManager: GalsaVexAnalyticsManager,
    private val galsaVexMultipleConverter: GalsaVexMultipleConverter,
    private val updateMultipleStakeUseCase: UpdateMultipleStakeUseCase,
    private val deleteSelectionsUseCase: DeleteSelectionsUseCase,
    private val deleteMyCombiUseCase: DeleteMyCombiUseCase,
    private val toggleDradalorUseCase: ToggleDradalorUseCase,
    private val insureBetUseCase: InsureBetUseCase,
    private val setInsuranceBetOnboardingDisplayedUseCase: SetInsuranceBetOnboardingDisplayedUseCase,
    private val footerViewStateUpdater: GalsaVexFooterViewStateUpdater,
    private val keyboardActionHandler: KeyboardActionHandler,
    private val stakeFieldHandler: StakeFieldHandler,
    private val stakeParser: StakeParser,
    private val placeMultipleBetUseCase: PlaceGalsaVexUseCase,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    @Assisted private val galsaVexViewModel: GalsaVexViewModel,
) : ScopedViewModel<GalsaVexMultipleViewState, Nothing>(
    appContext,
    GalsaVexMultipleViewState(),
),
    KeyboardListener,
    BetPlacementListener {

    // Null until the first placement. It is kept so a new placement can cancel a running one.
    private var placementJob: Job? = null

    private lateinit var settings: BetSettings

    // Stays null until the first slip with at least two selections has been converted.
    private var multipleSlip: MultipleSlip? = null

    private var lastMultipleSlip: MultipleSlip? = null

    private val oddsRelay: PublishRelay<BigDecimal> = PublishRelay.create()
    // A BehaviorRelay with a zero default lets the banner combineLatest emit before any slip
    // arrives. oddsRelay and boostRelay are PublishRelays, so their subscribers only see values
    // pushed after the first multiple slip.
    private val selectionIdsRelay: BehaviorRelay<BigDecimal> =
        BehaviorRelay.createDefault(zeroTotal())
    private val boostRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val placementResultRelay: PublishRelay<Unit> = PublishRelay.create()
    // Starts at false so the slip pipeline can emit before any bet is placed. distinctUntilChanged
    // downstream avoids recomputing the view state when the same flag is pushed twice.
    private val isPlacingBetRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    // Holds an empty slip until the first multiple slip arrives. Placement and the banner
    // insurance check read this field.
    private var galsaVex: GalsaVex = GalsaVex()
    private var lastGalsaVex: GalsaVex = GalsaVex()

    private var valnoFenEligibility: MissionEligibility = MissionEligibility.NotEligible
    private var cyroVanEligibility: MissionEligibility = MissionEligibility.NotEligible

    init {
        disposeOnClear(
            missionEligibilityManager.isEligibleForMission(oddsRelay, selectionIdsRelay, boostRelay)
                .subscribe { isMissionEligible ->
                    updateState {
                        it.copy(
                            footerViewState = it.footerViewState.copy(
                                isMissionEligible = isMissionEligible,
                            ),
                        )
                    }
                },
        )
        disposeOnClear(
            Observable.combineLatest(
                getGalsaVexUseCase().filter { it.selections.size >= 2 },
                betsSettingsManager.observeSettings(),
                isPlacingBetRelay.distinctUntilChanged(),
                galsaVexViewModel.isGalsaVexOpen.asObservable(),
                showInsuranceBetOnboardingFlowUseCase().asObservable(),
            ) { galsaVex: GalsaVex,
                settings: BetSettings,
                isBetOngoing: Boolean,
                isGalsaVexOpen: Boolean,
                shouldShowInsuranceBetOnboarding: Boolean ->
                this.settings = settings
                // These fields are written inside the combiner, before the subscriber runs.
                // applyOddsTrend and trackBoostExceeded read multipleSlip here as the new slip
                // while lastMultipleSlip still holds the previous one.
                this.galsaVex = galsaVex
                val multipleSlip = getMultipleState(galsaVex)
                this.multipleSlip = multipleSlip
                // An insured slip that can no longer be insured drops its insurance
                if (galsaVex.isInsured && !multipleSlip.isInsurable) {
                    insureBetUseCase(false)
                }
                galsaVexMultipleConverter.convert(
                    multipleSlip,
                    frontSharedComponentsMapper.map(settings),
                    isBetOngoing,
                    galsaVex.isInsured,
                    isGalsaVexOpen && shouldShowInsuranceBetOnboarding,
                    isGalsaVexOpen,
                )
            }
                .map { applyOddsTrend(it) }
                .subscribe { viewState ->
                    placementResultRelay.accept(Unit)
                    // The boost-exceeded check must run before lastMultipleSlip is overwritten on
                    // the next line, because it compares the previous slip with the current one.
                    // Swapped, both arguments would be the same slip and the event would never
                    // fire.
                    trackBoostExceeded(lastMultipleSlip, multipleSlip)
                    lastMultipleSlip = multipleSlip
                    lastGalsaVex = galsaVex
                    // Only the listed footer fields are taken from the converted state.
                    // isMissionEligible and the mission banner are owned by the other
                    // subscriptions and are kept as they are.
                    updateState {
                        val footer = viewState.footerViewState
                        it.copy(
                            footerViewState = it.footerViewState.copy(
                                winningsViewState = footer.winningsViewState,
                                errorViewState = footer.errorViewState,
                                stakeLabel = footer.stakeLabel,
                                isDradalorSelected = footer.isDradalorSelected,
                                dradalorViewState = footer.dradalorViewState,
                                taxVisibility = footer.taxVisibility,
                                isBetEnabled = footer.isBetEnabled,
                                isBetLoading = footer.isBetLoading,
                                bonusVisibility = footer.bonusVisibility,
                                oddsViewState = footer.oddsViewState,
                                betButtonViewState = footer.betButtonViewState,
                                boostText = footer.boostText,
                                bonusText = footer.bonusText,
                                pelmeVoStakeViewState = footer.pelmeVoStakeViewState,
                                insuranceViewState = footer.insuranceViewState,
                            ),
                            selections = viewState.selections,
                            myCombis = viewState.myCombis,
                            header = viewState.header,
                            infoBanner = viewState.infoBanner,
                        )
                    }
                    // Feeding the relays after the state update drives both mission eligibility
                    // streams. selectionIdsRelay receives the stake amount, which the banner
                    // stream reads as `stake`.
                    multipleSlip?.let { multipleSlip ->
                        oddsRelay.accept(multipleSlip.odds.total.value)
                        selectionIdsRelay.accept(multipleSlip.stake.value)
                        boostRelay.accept(multipleSlip.isDradalor)
                    }
                },
        )
        disposeOnClear(
            Observable.combineLatest(
                getGalsaVexUseCase(),
                missionEligibilityManager.cyroVanEligibility(),
                missionEligibilityManager.valnoFenEligibility(oddsRelay, selectionIdsRelay, boostRelay),
                missionManager.cyroVanHasBetPlaceGoal(),
                meldaLioManager.firstBetXpFront().isEnabled(),
                selectionIdsRelay.distinctUntilChanged(),
            ) { galsaVex: GalsaVex,
                cyroVanEligible: MissionEligibility,
                valnoFenEligible: MissionEligibility,
                cyroVanHasBetPlaceGoal: Optional<Boolean>,
                firstBetXpFrontEnabled: Boolean,
                stake: BigDecimal ->
                valnoFenEligibility = valnoFenEligible
                cyroVanEligibility = cyroVanEligible
                // The welcome offer banner takes priority over the safe bet banner. The insurance
                // check reads this.galsaVex, which the multiple pipeline sets, not the slip
                // received by this stream.
                if (cyroVanEligible is MissionEligibility.Eligible &&
                    cyroVanHasBetPlaceGoal.value.orFalse() &&
                    !galsaVex.isDradalor &&
                    galsaVex.selections.isNotEmpty() &&
                    firstBetXpFrontEnabled
                ) {
                    missionEligibilityBannerConverter.toCyroVanBanner(stake, cyroVanEligible)
                } else if (valnoFenEligible is MissionEligibility.Eligible && !this.galsaVex.isInsured) {
                    missionEligibilityBannerConverter.toValnoFenBanner(stake, valnoFenEligible)
                } else {
                    ValnofenEligibilityViewState()
                }
            }
                .subscribe { missionBanner ->
                    updateState { it.copy(missionBannerViewState = missionBanner) }
                },
        )
        // Zero selections clears every stake field. A single selection resets only the multiple
        // stake. Two or more leave the stakes alone.
        disposeOnClear(
            galsaVexSelectionUseCase.observeSelectionCount()
                .subscribe { selectionCount ->
                    if (selectionCount == 0) {
                        stakeFieldHandler.clearStakes()
                    } else if (selectionCount < 2) {
                        stakeFieldHandler.resetMultipleStake()
                    }
                },
        )
        // The odds trend goes back to default once no new view state came in for 3 seconds
        disposeOnClear(
            placementResultRelay.debounce(3000L, TimeUnit.MILLISECONDS)
                .subscribe { clearOddsTrend() },
        )
        disposeOnClear(
            galsaVexViewModel.dismissEvents()
                .subscribe {
                    // Any dismissal of the slip hides the insurance onboarding, without marking it
                    // as shown.
                    updateState { state ->
                        state.copy(
                            footerViewState = state.footerViewState.copy(
                                insuranceViewState = state.footerViewState.insuranceViewState.copy(
                                    showOnboarding = false,
                                ),
                            ),
                        )
                    }
                },
        )
        // Each emitted stake field updates the displayed text and pushes the parsed amount to the
        // slip. Missing field data becomes an empty TextFieldValue.
        viewModelScope.launch {
            stakeFieldHandler.observeMultipleStakes().collect { metaStakeFieldData ->
                val stakeInput = metaStakeFieldData?.stakeFieldData?.stakeFieldValue.orEmpty()
                updateStakeInput(stakeInput)
                val stake = stakeParser.parse(stakeInput.text)
                updateMultipleStakeUseCase(ofDouble(stake.toDouble()))
            }
        }
    }

    override fun clearDestroyResources() {
        // Resets the placing flag and unlocks the parent UI, since a placement coroutine cancelled
        // on teardown never reaches its own reset.
        isPlacingBetRelay.accept(false)
        galsaVexViewModel.onAction(GalsaVexAction.LockUi(enabled = false))
        super.clearDestroyResources()
    }

    override fun clearPauseResources() {
        galsaVexViewModel.clearKeyboardListener()
        super.clearPauseResources()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // The keyboard listener is set on resume and cleared on pause, so only the visible
        // multiple page receives keyboard input.
        galsaVexViewModel.setKeyboardListener(keyboardListener = this)
    }

    // Trend arrows come from comparing total odds with the previous slip. For example, 3.20 before
    // and 3.50 now gives TREND_UP on both the odds row and the bet button. Equal totals keep
    // whatever trend the footer already shows, so an arrow stays until the 3-second debounce
    // clears it. A change in selection count, insurance or dradalor returns the view state
    // untouched.
    private fun applyOddsTrend(viewState: GalsaVexMultipleViewState): GalsaVexMultipleViewState {
        // Trend arrows only make sense when the slip kept the same shape as before
        if (lastMultipleSlip != null && multipleSlip != null &&
            lastMultipleSlip!!.selections.size == multipleSlip!!.selections.size &&
            lastGalsaVex.isInsured == galsaVex.isInsured &&
            lastGalsaVex.isDradalor == galsaVex.isDradalor
        ) {
            val footer = viewState.footerViewState
            val oddsTrend = when {
                multipleSlip!!.odds.total > lastMultipleSlip!!.odds.total -> OddsTrend.TREND_UP
                multipleSlip!!.odds.total < lastMultipleSlip!!.odds.total -> OddsTrend.TREND_DOWN
                else -> footer.oddsViewState.odds.trend
            }
            val betButtonTrend = when {
                multipleSlip!!.odds.total > lastMultipleSlip!!.odds.total -> OddsTrend.TREND_UP
                multipleSlip!!.odds.total < lastMultipleSlip!!.odds.total -> OddsTrend.TREND_DOWN
                else -> footer.betButtonViewState.odds.trend
            }
            return viewState.copy(
                footerViewState = footer.copy(
                    oddsViewState = footer.oddsViewState.copy(
                        odds = footer.oddsViewState.odds.copy(trend = oddsTrend),
                    ),
                    betButtonViewState = footer.betButtonViewState.copy(
                        odds = footer.betButtonViewState.odds.copy(trend = betButtonTrend),
                    ),
                ),
            )
        }
        return viewState
    }

    private fun updateStakeInput(stakeFieldValue: TextFieldValue) {
        updateState { state ->
            state.copy(
                footerViewState = state.footerViewState.copy(
                    pelmeVoStakeViewState = state.footerViewState.pelmeVoStakeViewState.copy(
                        stakeFieldValue = stakeFieldValue,
                    ),
                ),
            )
        }
    }

    // Single entry point for UI actions on the multiple slip.
    fun handleAction(action: GalsaVexMultipleAction) {
        when (action) {
            GalsaVexMultipleAction.Bet -> {
                placeMultipleBet()
            }

            is GalsaVexMultipleAction.DeleteSelection -> {
                stakeFieldHandler.select(action.selectionId)
                deleteSelectionsUseCase(
                    selectionIds = listOf(action.selectionId),
                    jalveDorAnalytics = GalsaVexAnalytics(
                        selectionIds = listOf(action.selectionId),
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = action.unselectedSelectionType,
                    ),
                )
            }

            is GalsaVexMultipleAction.AttachCustomKeyboard -> galsaVexViewModel.onAction(
                action = GalsaVexAction.AttachKeyboard(
                    inputID = "multiple_live_bet",
                ),
            )

            is GalsaVexMultipleAction.DeleteMyCombi -> {
                deleteMyCombiUseCase(
                    eventId = action.eventId,
                    jalveDorAnalytics = GalsaVexAnalytics(
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = PellaDexMode.ALL_BET_BUILDER,
                    ),
                )
            }

            is GalsaVexMultipleAction.InsureBet -> {
                insureBetUseCase(action.isChecked)
            }

            GalsaVexMultipleAction.InsuranceInfoClick -> {
                galsaVexViewModel.onAction(
                    action = InsuranceDisplayModal,
                )
            }

            GalsaVexMultipleAction.OnboardingInsuranceBetDismissed -> {
                markInsuranceOnboardingShown()
            }

            is GalsaVexMultipleAction.StakeChange -> {
                // Typing updates the stake field handler and pushes the parsed amount straight to
                // the slip.
                stakeFieldHandler.setMultipleValue(action.stakeFieldValue)
                val stake = stakeParser.parse(action.stakeFieldValue.text)
                updateMultipleStakeUseCase(ofDouble(stake.toDouble()))
            }

            is GalsaVexMultipleAction.SwitchChange -> {
                toggleDradalorUseCase(action.isChecked)
            }

            GalsaVexMultipleAction.TaxIconClick -> {
                galsaVexViewModel.onAction(
                    action = GalsaVexAction.TaxIconClick(
                        betCreationMode = BetCreationMode.MULTIPLE,
                    ),
                )
            }

            is GalsaVexMultipleAction.FocusChange -> {
                setFooterState(action.hasFocus)
            }
        }
    }

    // Runs in viewModelScope, so the write is cancelled if the view model is cleared first.
    private fun markInsuranceOnboardingShown() {
        viewModelScope.launch {
            setInsuranceBetOnboardingDisplayedUseCase()
        }
    }

    // Recomputes the stake editor state for the currently selected field when focus changes.
    private fun setFooterState(hasFocus: Boolean) {
        updateState { state ->
            state.copy(
                footerViewState = state.footerViewState.copy(
                    pelmeVoStakeViewState = footerViewStateUpdater.updateStakeFocus(
                        stakeFieldHandler.selectedField(),
                        state.footerViewState.pelmeVoStakeViewState,
                        hasFocus,
                    ),
                ),
            )
        }
    }

    override fun onKeyboardInput(item: SuggestedStakeItem) {
        keyboardActionHandler.onSuggestedStakeClicked(
            item = item,
            fragmentKind = "MULTIPLE",
        )
    }

    override fun onKeyboardAction(key: KeyboardKey) {
        keyboardActionHandler.onKeyboardPressed(
            key = key,
            fragmentKind = "MULTIPLE",
            selectedField = stakeFieldHandler.selectedField(),
        )
    }

    override fun onPlaceBetClicked() {
        placeMultipleBet()
    }

    // Nothing happens until a multiple slip exists and the parent view model allows the stake and
    // dradalor combination.
    private fun placeMultipleBet() {
        val multipleSlip = multipleSlip
        if (multipleSlip != null &&
            galsaVexViewModel.canPlaceBet(multipleSlip.stake.value, multipleSlip.isDradalor)
        ) {
            trackMultipleBet(multipleSlip, galsaVex.isInsured)

            // Only one placement runs at a time. A new one cancels the previous job before
            // starting.
            placementJob?.cancel(CancellationException("Place a new multiple bet"))
            placementJob = registerJob(
                viewModelScope.launch {
                    // The placing flag is set and the UI locked before the suspending placement
                    // call, so no second tap or edit can act on the slip while it is in flight.
                    isPlacingBetRelay.accept(true)
                    galsaVexViewModel.onAction(GalsaVexAction.LockUi(enabled = true))
                    galsaVexViewModel.onAction(
                        action = GalsaVexAction.HideKeyboardAndClearFocus,
                    )

                    val result = placeMultipleBetUseCase.placeGalsaVex(galsaVex = galsaVex)
                    // Reset happens before the result is inspected, so the error path and both
                    // success paths all leave the UI unlocked.
                    isPlacingBetRelay.accept(false)
                    galsaVexViewModel.onAction(GalsaVexAction.LockUi(enabled = false))
                    if (result.isErr) {
                        galsaVexViewModel.handleBetError(result.error)
                        return@launch
                    }
                    // A re-offer hands this view model over as listener, so accepting it goes
                    // through onPlaceBetClicked and places again.
                    when (val betRequest = result.value) {
                        is BetRequest.ReOffer -> {
                            galsaVexViewModel.onAction(
                                action = GalsaVexAction.DisplayReOffer(
                                    betRequest = betRequest,
                                    betPlacementListener = this@GalsaVexMultipleViewModel,
                                ),
                            )
                        }

                        is BetRequest.Nominal -> {
                            // The multiple state is rebuilt from the current slip for the recap
                            // and analytics.
                            val uiMultipleState = getMultipleState(galsaVex)
                            val bets = betRequest.bets
                            val betIds = bets.map(BetResponse::id)

                            updateAnalyticsJalveDor(
                                uiMultipleState,
                                galsaVex.isInsured,
                                betIds,
                            )
                            trackSelectionStates(bets, uiMultipleState)
                            val betReceiptState = getZalnoVikStateUseCase.buildRecapState(
                                betRequest = betRequest,
                                multipleBetEvent = uiMultipleState.odds.unboostedEvent,
                            )
                            // The inputID must match the one used when attaching the custom
                            // keyboard, so the saved stake is tied to the same field.
                            galsaVexViewModel.onAction(
                                GalsaVexAction.SaveStakes(
                                    listOf(uiMultipleState.stake.value),
                                    inputID = "multiple_live_bet",
                                ),
                            )
                            galsaVexViewModel.onAction(GalsaVexAction.RefreshBalance)
                            galsaVexViewModel.onAction(
                                action = GalsaVexAction.DisplayRecap(betReceiptState, betIds),
                            )
                        }
                    }
                },
            )
        }
    }

    private fun updateAnalyticsJalveDor(
        jalveDor: MultipleSlip,
        sbmInsuranceSelected: Boolean,
        betIds: List<String>,
    ) {
        // selectionCount counts each MyCombi once, while the selections list includes all of a
        // MyCombi's legs. For example, 2 plain selections plus one MyCombi of 3 legs give 5
        // selections and a count of 3.
        galsaVexAnalyticsManager.onBetAdded(
            selections = jalveDor.selections.map { it.selection } +
                jalveDor.myCombis.flatMap { it.selections },
            betIds = betIds,
            betType = BetType.MULTIPLE,
            isDradalor = jalveDor.isDradalor,
            stake = jalveDor.stake.toDouble(),
            selectionCount = jalveDor.selections.size + jalveDor.myCombis.size,
            odds = jalveDor.odds.total.toDouble(),
            isBoosted = jalveDor.bonus.boost != null || jalveDor.odds.boost != null,
            isMyCombiOnly = jalveDor.selections.isEmpty(),
            isInsurable = jalveDor.isInsurable,
            isInsured = sbmInsuranceSelected,
            suggestedStake = stakeFieldHandler.selectedSuggestedStake()?.toString(),
        )
    }

    // Fires only on the transition into MULTIPLE_BOOST_AMOUNT_EXCEEDED. A null previous slip
    // counts as not exceeded.
    private fun trackBoostExceeded(
        lastMultipleSlip: MultipleSlip?,
        multipleSlip: MultipleSlip?,
    ) {
        val isNewBetStatusBoostExceeded =
            multipleSlip?.betStatus == BetStatus.MULTIPLE_BOOST_AMOUNT_EXCEEDED
        val isLastBetStatusBoostExceeded =
            lastMultipleSlip?.betStatus == BetStatus.MULTIPLE_BOOST_AMOUNT_EXCEEDED
        if (isNewBetStatusBoostExceeded && !isLastBetStatusBoostExceeded) {
            galsaVexAnalyticsManager.onBoostMaxReached()
        }
    }

    private fun trackSelectionStates(
        betResponses: List<BetResponse>,
        multipleSlip: MultipleSlip,
    ) {
        // Only BetPart.Selection ids are kept. Odds are looked up among the slip's plain
        // selections by string id, so MyCombi legs add no odds.
        betResponses.map { betResponse ->
            val selectionIds = betResponse.selections
                .filterIsInstance<BetPart.Selection>()
                .map { it.selectionId.toString() }
            val odds = multipleSlip.selections
                .filter { selectionPart -> selectionIds.contains(selectionPart.selection.id) }
                .map { selectionPart -> selectionPart.selection.odds.value }
            galsaVexAnalyticsManager.onStake(
                betResponse.grossStake,
                betResponse.isDradalor,
                selectionIds,
                odds,
            )
        }
    }

    private fun trackMultipleBet(
        multipleSlip: MultipleSlip,
        sbmInsuranceSelected: Boolean,
    ) {
        galsaVexAnalyticsManager.onBetClicked(
            selections = multipleSlip.selections.map { it.selection } +
                multipleSlip.myCombis.flatMap { it.selections },
            betType = BetType.MULTIPLE,
            isDradalor = multipleSlip.isDradalor,
            stake = multipleSlip.stake.toDouble(),
            odds = multipleSlip.odds.total.toDouble(),
            isBoosted = multipleSlip.bonus.boost != null || multipleSlip.odds.boost != null,
            isMyCombiOnly = multipleSlip.selections.isEmpty().orFalse(),
            isInsurable = multipleSlip.isInsurable,
            isInsured = sbmInsuranceSelected,
            suggestedStake = stakeFieldHandler.selectedSuggestedStake()?.toString(),
        )
    }

    // Resets both trend arrows to DEFAULT together, so the odds row and the bet button stay in
    // sync.
    private fun clearOddsTrend() {
        updateState { state ->
            val footer = state.footerViewState
            val trend = OddsTrend.DEFAULT
            state.copy(
                footerViewState = footer.copy(
                    oddsViewState = footer.oddsViewState.copy(
                        odds = footer.oddsViewState.odds.copy(trend = trend),
                    ),
                    betButtonViewState = footer.betButtonViewState.copy(
                        odds = footer.betButtonViewState.odds.copy(trend = trend),
                    ),
                ),
            )
        }
    }

    // The parent GalsaVexViewModel is only known at runtime, so it is passed through an
    // assisted factory.
    @AssistedFactory
    interface GalsaVexMultipleViewModelFactory {
        fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexMultipleViewModel
    }
}
