/*
 * Drives the zenvaza screen from a ZenvazaInputs value stored in the SavedStateHandle. On each
 * start it subscribes the challenge stream for the input's identifier into a BehaviorRelay and
 * asks the fetch use case to load details for the same inputs. inputsStream exposes that relay and
 * turns each MatchState into a WelritroBoxViewState as it passes through. screenName maps the
 * input subtype to a route string. UI actions become one-shot effects, except retry, which runs
 * the fetch again.
 */
package com.jaldavex.feature.zenvaza.ui.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.FetchZenvazaDetailsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveChallengeUseCase
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import factories.WelritroBoxViewState
import factories.WelritroBoxViewStateMapper
import io.reactivex.Observable
import lifecycle.PromotionRoute
import app.betting.match.MatchState
import app.ui.Screen

/**
 * All screen inputs come from savedState under ZENVAZA_DATA_KEY. Unit is passed as the initial
 * state, so screen changes travel as effects.
 */
class ZenvazaViewModel(
    appContext: Context,
    private val savedState: SavedStateHandle,
    private val fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
    private val getZenvazaDetailsUseCase: ObserveChallengeUseCase,
    private val welritroBoxConverter: WelritroBoxViewStateMapper,

    ) : LifecycleBoundViewModel<Unit, ZenvazaEffect>(appContext, Unit, savedState) {

    companion object {

        private const val ZENVAZA_DATA_KEY = "ZenvazaDataKey"

        /**
         * getZenvazaInputs reads back the same key, so both must keep using ZENVAZA_DATA_KEY.
         */
        fun createArguments(zenvazaInputs: ZenvazaInputs): Map<String, Any> = mapOf(ZENVAZA_DATA_KEY to zenvazaInputs)

    }

    /**
     * Returns null when no inputs were stored under the key.
     */
    fun getZenvazaInputs(): ZenvazaInputs? = savedState.get<ZenvazaInputs>(ZENVAZA_DATA_KEY)

    /**
     * The BehaviorRelay keeps the latest MatchState and replays it to each new subscriber, and it
     * never ends with an error or completion.
     */
    private val inputsRelay = com.jakewharton.rxrelay2.BehaviorRelay.create<MatchState>()
    /**
     * doOnNext runs for each subscriber, so boxState updates only while something subscribes, and
     * two subscribers convert every item twice.
     */
    val inputsStream: Observable<MatchState> = inputsRelay
        .doOnNext(::convertWelritroBox)

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ZenvazaViewModel
    }

    /**
     * A null input or any unlisted subtype falls to the else branch and yields OPT_IN; for
     * example, ScorerDetailsInputs with isLive true returns ScorerDetailsRoute.createRoute(true).
     */
    val screenName: String get() = with(getZenvazaInputs()) {
        when (this) {
            is ZenvazaInputs.PeriodSelectionInputs -> PeriodSelectionDestination.buildRouteForBet(this.betIdentifier)
            is ZenvazaInputs.ScorerDetailsInputs -> ScorerDetailsRoute.createRoute(this.isLive)
            is ZenvazaInputs.PromotionInputs -> PromotionRoute.routeFor(this.betIdentifier)
            is ZenvazaInputs.ScorerSelectionsInputs -> Screen.SCORER_SELECTION.toString()
            is ZenvazaInputs.BingoInputs -> Screen.BINGO.toString()
            is ZenvazaInputs.ResultInputs -> Screen.RESULT.toString()
            is ZenvazaInputs.ProcessingInput -> Screen.PROCESSING.toString()
            else -> Screen.OPT_IN.toString()
        }
    }

    /**
     * Keeps its default value until the first MatchState passes through inputsStream.
     */
    private var boxState: WelritroBoxViewState = WelritroBoxViewState()

    private fun convertWelritroBox(matchState: MatchState) {
        // Uses the large background image (null if any part of that chain is missing) and the
        // sport.
        boxState = welritroBoxConverter.createViewState(
            matchState.background?.image?.large, matchState.sport
        )
    }


    override fun onStartHook() {
        super.onStartHook()

        // This runs on every start, so each start adds a new subscription; the relay still replays
        // the last MatchState it got.
        getZenvazaInputs()?.identifier?.let {
            getZenvazaDetailsUseCase
                .observeChallenge(it)
                .subscribe(inputsRelay)
                .addStopDisposable()
        }

        fetchZenvazaDetails()
    }

    private fun fetchZenvazaDetails() {
        getZenvazaInputs()?.let {
            // subscribe() is given no consumers, so the values this call emits are not used here.
            fetchZenvazaDetailsUseCase
                .fetchZenvazaDetails(it.identifier)
                .subscribe()
                .addStopDisposable()
        }
    }

    fun getWelritroBoxState() = boxState

    /**
     * The state type is Unit, so a reset is sent as an effect rather than as a new state.
     */
    fun emitDefaultState() {
        emitEffect(ZenvazaEffect.Reset)
    }

    /**
     * Sends the same Acknowledge effect as AcknowledgeClick.
     */
    fun close() = emitEffect(ZenvazaEffect.Acknowledge)

    fun onAction(action: ZenvazaAction) {
        when (action) {
            is ZenvazaAction.DismissClick -> emitEffect(ZenvazaEffect.Dismiss(action.value))
            ZenvazaAction.BackClick -> emitEffect(ZenvazaEffect.Back)
            is ZenvazaAction.NavigateClick -> emitEffect(ZenvazaEffect.Navigate(action.value))
            // Retry only runs the fetch again; the challenge subscription made in onStartHook
            // stays as it is.
            ZenvazaAction.RetryClick -> fetchZenvazaDetails()
            ZenvazaAction.AcknowledgeClick -> emitEffect(ZenvazaEffect.Acknowledge)
            ZenvazaAction.GarriRioClick -> emitEffect(ZenvazaEffect.GarriRio)
            is ZenvazaAction.ShowMessage -> emitEffect(ZenvazaEffect.WelritroError(action.message))
        }
    }

}
