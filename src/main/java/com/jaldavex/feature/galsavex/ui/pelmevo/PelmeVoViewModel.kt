/*
 * Builds the screen state for editing an already placed bet and sends the edited bet back. Four
 * streams are combined into a view state: the slip contents, the mapped bet settings, the bet mode
 * and an update-in-progress flag. A scan step marks the footer odds as rising or falling, and
 * onStateCombined copies the card and footer sections into the current state. Actions remove
 * combos or selections from the slip or submit the edit. Submitting locks the shared UI, sends the
 * bet, builds a recap from the response and reports the recap or the error to the parent
 * GalsaVexViewModel.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.PellaDexMode
import galrarex.BetMapper
import betmode.BetMode
import app.obnetro.Bet
import betting4.BetType
import zalnovik.GetZalnoVikStateUseCase
import jalvedor.mapping.BetResponseMapper
import jalvedor.mapping.PelmeVoStateMapper
import betting4.BetCreationMode
import betting4.Decimal
import betting4.emptyAmount
import betting4.zeroAmount
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.galsavex.domain.PelmeVoRepository as BetEditionRepository
import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.user.settings.BetsSettingsManager
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pelmevo.PelmeVoRepository
import app.pelmevo.GetPelmeVoStateUseCase
import app.extensions.BooleanUtils
import io.reactivex.Observable
import app.elrevia.JalveDorAnalytics
import betting.slip.GalsaVexEventRemover
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStream
import timber.log.Timber
import app.pelsatro.ZalnoVikState
import app.pelsatro.PelmeVoState

/**
 * The edited bet, its id and the bet mode come from pelmeVoRepository, while betEditionRepository
 * only performs the submission; the parent view model is supplied through Factory.
 */
class PelmeVoViewModel @AssistedInject constructor(
    appContext: Context,
    betsSettingsManager: BetsSettingsManager,
    pelmeVoConverter: PelmeVoViewStateConverter,
    getGalsaVexUseCase: GalsaVexStream,
    getPelmeVoState: GetPelmeVoStateUseCase,
    private val galsaVexAnalyticsManager: JalveDorAnalytics,
    private val betEditionRepository: BetEditionRepository,
    private val deleteMyCombiUseCase: GalsaVexEventRemover,
    private val deleteSelectionsUseCase: GalsaVexSelectionRemover,
    private val leavePelmeVoUseCase: ClearPelmeVoUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val frontSharedComponentsMapper: PelmeVoStateMapper,
    private val kmpBetMapper: BetMapper,
    private val getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
    private val pelmeVoResponseMapper: BetResponseMapper,
    @Assisted private val galsaVexViewModel: GalsaVexViewModel,
) : BaseViewModel<PelmeVoViewState, Nothing>(
    appContext = appContext,
    initialState = PelmeVoViewState(),
    savedStateHandle = null,
) {
    /**
     * Last state computed in edit mode. It is written inside the combine function before the scan
     * step reads it, then read again by submission and analytics. It stays unchanged when no
     * edited bet is available.
     */
    private var pelmeVoState: PelmeVoState? = null
    /**
     * Odds of the state seen at the previous emission. onStateCombined sets it after the scan
     * step, so the trend compares new odds against older ones.
     */
    private var previousOdds: Decimal = zeroAmount
    /**
     * True while a submission runs. Since it feeds combineLatest, each change re-emits the view
     * state with the button override.
     */
    private val updateOngoingRelay = BehaviorRelay.createDefault(false)

    init {
        val galsaVexObservable = getGalsaVexUseCase.observe()
        val settings = betsSettingsManager.observeSettings()
            .map { frontSharedComponentsMapper.mapBetSettings(it) }

        val pelmeVo = pelmeVoRepository.observeBetMode()

        val updateOngoingObservable = updateOngoingRelay.hide()

        // combineLatest emits only after every source has emitted once; the relay starts with
        // false, so it never holds back the first state.
        Observable.combineLatest(
            galsaVexObservable,
            settings,
            pelmeVo,
            updateOngoingObservable
        ) { galsaVex, settings, betMode, isUpdateOngoing ->
            when (betMode) {
                BetMode.BET -> {
                    // Clearing this makes submitPelmeVo a no-op and stops trend comparison while
                    // in plain bet mode.
                    pelmeVoState = null
                    PelmeVoViewState()
                }
                BetMode.EDIT_BET -> {
                    // If no edited bet is stored, the chain yields null, the default empty state
                    // is shown, and pelmeVoState keeps its previous value.
                    pelmeVoRepository.getEditedBet()?.let { bet ->
                        getPelmeVoState.compute(galsaVex, kmpBetMapper.toBetModel(bet)).also {
                            pelmeVoState = it
                        }
                    }?.let {
                        pelmeVoConverter.toViewState(
                            pelmeVoState = it,
                            betSettings = settings,
                            buttonIsEnabledOverride = isUpdateOngoing,
                        )
                    } ?: PelmeVoViewState()
                }
            }
        }.scan { oldState, newState ->
            keepTrendsIfSameSize(oldState = oldState, newState = newState)
        }.subscribe(
            { onStateCombined(newState = it) },
            {
                // An error ends the combined stream, so no further states arrive after it is
                // logged.
                Timber.e(it)
            },
        ).addDisposable()
    }

    private fun onStateCombined(newState: PelmeVoViewState) {
        // Runs after the scan step, so the next comparison uses these odds as the old value;
        // outside edit mode it resets to zeroAmount.
        previousOdds = pelmeVoState?.odds ?: zeroAmount
        updateState { copyPelmeVoSections(newState, it) }
    }

    /**
     * Only these six sections are taken from the combined state; every other field of the current
     * state is kept.
     */
    private fun copyPelmeVoSections(
        source: PelmeVoViewState,
        target: PelmeVoViewState
    ): PelmeVoViewState = target.copy(
        multipleCards = source.multipleCards,
        myCombiCards = source.myCombiCards,
        betMultipleCards = source.betMultipleCards,
        betMyCombiCards = source.betMyCombiCards,
        footerViewState = source.footerViewState,
        pelmeVoSectionViewState = source.pelmeVoSectionViewState,
    )

    // When no card was added or removed, the footer odds show whether they went up or down
    // compared to the previously known odds of the edited bet.
    private fun keepTrendsIfSameSize(
        oldState: PelmeVoViewState,
        newState: PelmeVoViewState
    ): PelmeVoViewState {
        val sameCardCounts = oldState.myCombiCards.size == newState.myCombiCards.size &&
                oldState.multipleCards.size == newState.multipleCards.size &&
                oldState.betMultipleCards.size == newState.betMultipleCards.size &&
                oldState.betMyCombiCards.size == newState.betMyCombiCards.size

        // Adding or removing a card returns the new state without any trend marking.
        if (!sameCardCounts) return newState

        // Without a computed edit state, as in plain bet mode, there are no odds to compare.
        val pelmeVoState = this.pelmeVoState ?: return newState
        if (previousOdds == emptyAmount) return newState

        val footer = newState.footerViewState
        // Example: previous odds 2.50 and new odds 3.10 give a positive result, so the betting tag
        // and the button both get TREND_UP. Equal odds keep whatever type each one already had.
        val comparisonResult = pelmeVoState.odds.compareTo(previousOdds)

        val newType = when {
            comparisonResult > 0 -> OddsTrend.TREND_UP
            comparisonResult < 0 -> OddsTrend.TREND_DOWN
            else -> footer.bettingTagViewState.specs.type
        }
        val newType80 = when {
            comparisonResult > 0 -> OddsTrend.TREND_UP
            comparisonResult < 0 -> OddsTrend.TREND_DOWN
            else -> footer.peltaRixButtonViewState.specs.type
        }

        val updatedFooter = footer.copy(
            bettingTagViewState = footer.bettingTagViewState.copy(
                specs = footer.bettingTagViewState.specs.copy(type = newType)
            ),
            peltaRixButtonViewState = footer.peltaRixButtonViewState.copy(
                specs = footer.peltaRixButtonViewState.specs.copy(type = newType80)
            ),
        )
        return newState.copy(footerViewState = updatedFooter)
    }

    private fun submitPelmeVo() {
        // Does nothing unless both an edit state and the edited bet's id are present; the attempt
        // is tracked before the request is sent.
        pelmeVoState?.let {
            pelmeVoRepository.getPelmeVoId()?.let { pelmeVoId ->
                val kmpBet = frontSharedComponentsMapper.map(it)
                trackTryPlaceBet(kmpBet, listOf(pelmeVoId))
                betEditionRepository.pelmeVo(pelmeVoId, kmpBet)
                    .doOnSubscribe {
                        // Runs when the request is subscribed, so the button override, the UI lock
                        // and the keyboard hiding all happen before any response arrives.
                        updateOngoingRelay.accept(true)
                        galsaVexViewModel.onAction(GalsaVexAction.LockUi(true))
                        galsaVexViewModel.onAction(GalsaVexAction.HideKeyboardAndClearFocus)
                    }
                    .map { placeBetResponse ->
                        trackBetPlaced(kmpBet, listOf(pelmeVoId))
                        // The recap mapper receives the edited bet's id, whereas the recap ids are
                        // taken from the response.
                        ZalnoVikResponse(
                            zalnoVikState = getZalnoVikStateUseCase.buildRecapState(
                                pelmeVoResponseMapper.map(
                                    response = placeBetResponse,
                                    isNoTaxOnStakeEnabled = it.bet.winnings.hasNoTaxOnStakeBonus,
                                    betId = pelmeVoId
                                ),
                                isPelmeVo = true,
                            ),
                            betIds = listOf(placeBetResponse.id),
                        )
                    }
                    .doOnEvent { _, _ ->
                        galsaVexViewModel.onAction(GalsaVexAction.LockUi(false))
                    }
                    .doOnSuccess {
                        // Leaving edit mode happens only after a successful response; doOnEvent
                        // above releases the UI lock on success and on error alike.
                        leavePelmeVoUseCase.clear()
                    }
                    .subscribe { recapResponse, t ->
                        updateOngoingRelay.accept(false)
                        if (t == null) {
                            galsaVexViewModel.onAction(
                                GalsaVexAction.DisplayRecap(
                                    zalnoVikState = recapResponse.zalnoVikState,
                                    betIds = recapResponse.betIds,
                                )
                            )
                        } else {
                            galsaVexViewModel.handleSubmitError(t)
                        }
                    }.addDisposable()
            }
        }
    }

    private fun trackBetPlaced(kmpBet: Bet, betIds: List<String>) {
        // Joins the selections from single entries, combo entries and the bet itself. For example,
        // two singles, one combo of three and no bet selections give five, which is also sent as
        // jalvedorOdds. This runs inside the success mapping, after the response arrives.
        val selections = pelmeVoState?.selections?.map { it.selection }.orEmpty() +
            pelmeVoState?.myCombis?.flatMap { it.selections }.orEmpty() +
            pelmeVoState?.bet?.selections.orEmpty()
        galsaVexAnalyticsManager.placeBet(
            selections = selections,
            betIds = betIds,
            betType = BetType.EDIT_BET,
            isDradalor = kmpBet.isDradalor,
            stake = kmpBet.stake?.toDouble(),
            jalvedorOdds = selections.size,
            odds = pelmeVoState?.odds?.toBigDecimal()?.toDouble(),
            isEligibleMultiplus = pelmeVoState?.winnings?.bonus != null,
            isPelladexOnly = BooleanUtils.isTrue(pelmeVoState?.selections?.isEmpty()),
            isPelmeVo = true,
        )
    }

    private fun trackTryPlaceBet(kmpBet: Bet, betIds: List<String>) {
        // Builds the same joined selection list as trackBetPlaced, but is sent before the request
        // and without the count.
        val selections = pelmeVoState?.selections?.map { it.selection }.orEmpty() +
            pelmeVoState?.myCombis?.flatMap { it.selections }.orEmpty() +
            pelmeVoState?.bet?.selections.orEmpty()
        galsaVexAnalyticsManager.tryPlaceBet(
            selections = selections,
            betType = BetType.EDIT_BET,
            isDradalor = kmpBet.isDradalor,
            stake = kmpBet.stake?.toDouble(),
            odds = pelmeVoState?.odds?.toBigDecimal()?.toDouble(),
            isEligibleMultiplus = (pelmeVoState?.winnings?.bonus != null),
            isPelmeVo = true,
            isPelladexOnly = BooleanUtils.isTrue(pelmeVoState?.selections?.isEmpty()),
            betIds = betIds,
        )
    }

    fun onAction(action: PelmeVoAction) {
        when (action) {
            is PelmeVoAction.DeleteMyCombi -> {
                // Removing a combo always reports ALL_BET_BUILDER as the unselected type.
                deleteMyCombiUseCase(
                    eventId = action.eventId,
                    galsaVexAnalytics = GalsaVexAnalytics(
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = PellaDexMode.ALL_BET_BUILDER,
                    )
                )
            }

            is PelmeVoAction.DeleteSelection -> {
                // The single id is wrapped so that one list serves both the removal and its
                // analytics.
                val event = listOf(action.id)
                deleteSelectionsUseCase(
                    ids = event,
                    galsaVexAnalytics = GalsaVexAnalytics(
                        selectionIds = event,
                        unselectedBetActionType = action.unselectedBetActionType,
                        unselectedSelectionType = action.unselectedSelectionType,
                    )
                )
            }

            PelmeVoAction.Cancel -> {
                submitPelmeVo()
            }

            PelmeVoAction.Dismiss -> {
                // Forwards a tax icon click in EDIT_BET mode to the parent view model.
                galsaVexViewModel.onAction(GalsaVexAction.TaxIconClick(cydeRioType = BetCreationMode.EDIT_BET))
            }
        }
    }

    /**
     * Carries the recap state and the response ids from the mapping step to the subscriber.
     */
    private data class ZalnoVikResponse(
        val zalnoVikState: ZalnoVikState,
        val betIds: List<String>,
    )

    /**
     * The GalsaVexViewModel is supplied at creation time rather than injected, because this
     * view model forwards actions and errors to it.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            galsaVexViewModel: GalsaVexViewModel
        ): PelmeVoViewModel
    }
}
