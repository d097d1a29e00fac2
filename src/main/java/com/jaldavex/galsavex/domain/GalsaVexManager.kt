/*
 * Holds the bet slip's selections and a processing flag in relays, and places bets through a
 * server-driven wait-and-retry loop. At construction it subscribes to selection, balance and
 * bet-settings streams. Valid selections become keys for mission eligibility, and consecutive
 * selection lists are diffed into added and removed events. An empty account or a non-positive
 * balance clears the processing flag. placeBet wraps the attempt chain and records ongoing, error
 * or success status in the placed-bet repository, launched on a coroutine scope; on success it
 * also runs the placed-bet metrics use case.
 */
package com.jaldavex.galsavex.domain

import account.AccountState
import account.EmptyState
import account.LoggedInBalance
import balance.BalanceManager
import app.obnetro.Bet
import betmodel.PelmeVoStatus
import app.obnetro.Selection
import app.obnetro.SelectionStatus
import app.alleto.PelmeVoResponse
import betting.settings.BetSettings
import status.GalraNorStatus
import betting.GalsaVexEvent
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.user.settings.BetSettingsRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import app.conversion.SelectionFilters
import app.format.DiffFilter
import app.format.WithLatestData
import app.extensions.addToCompositeDisposable
import app.extensions.isLowerOrEqualTo
import app.extensions.withLastValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.jalvedor.submit.SubmitBetErrorMapper
import repository.PlacedBetRepository
import selection.BetSlipSelectionKey
import java.util.concurrent.TimeUnit

class GalsaVexManager(
    private val missionEligibilityManager: MissionEligibilityManager,
    balanceManager: BalanceManager,
    betsSettingsManager: BetSettingsRepository,
    private val galsaVexApiClient: PelmeVoRepository,
    private val increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
    private val placeBetApiErrorChecker: SubmitBetErrorMapper,
    private val placedBetRepository: PlacedBetRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Starts as false; setProcessing pushes new values, and onResetData sets it back to false.
     */
    private val processingRelay = BehaviorRelay.createDefault(false)
    private val processingChanges = processingRelay.distinctUntilChanged()

    private val selectionsRelay = BehaviorRelay.createDefault<List<Selection>>(listOf())
    private val selectionsChanges = selectionsRelay.distinctUntilChanged()
    /**
     * Combined with the selections so that the selection update runs again on each emission.
     */
    private val refreshTrigger = BehaviorRelay.createDefault(Unit)

    /**
     * Reads the relay's current value; the non-null assertion holds because the relay was created
     * with a default empty list.
     */
    val selections: List<Selection>
        get() = selectionsRelay.value!!

    /**
     * Replaced whole on each emission from the settings repository.
     */
    private var betsSettings = BetSettings()
    /**
     * SupervisorJob keeps one failed coroutine on this scope from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(defaultDispatcher + SupervisorJob())

    init {
        // combineLatest waits until both sources have emitted. Both are BehaviorRelays with
        // defaults, so updateSelections runs at once with the empty list, then again on each new
        // list or trigger emission.
        Observable.combineLatest(
            selectionsChanges,
            refreshTrigger
        ) { selections: List<Selection>, _: Unit -> updateSelections(selections) }
            .subscribe().addToCompositeDisposable()

        balanceManager.observeBalance()
            .subscribe { account -> onBalanceChanged(account) }
            .addToCompositeDisposable()

        // withLastValue pairs each list with the one before it so diffSelections can compare them,
        // and flatMap spreads each diff into one event per added or removed selection.
        selectionsChanges
            .distinctUntilChanged()
            .withLastValue()
            .flatMap { data -> diffSelections(data) }
            .observeOn(Schedulers.computation())
            .subscribe()
            .addToCompositeDisposable()

        betsSettingsManager.observeBetsSettings()
            .subscribe { onBetsSettingsChanged(it) }
            .addToCompositeDisposable()
    }

    fun setProcessing(isProcessing: Boolean) {
        processingRelay.accept(isProcessing)
    }

    /**
     * Status writes are launched on coroutineScope, so the returned Single does not wait for them.
     * Retries happen inside placeBetAttempt without resubscribing here, so ONGOING is written once
     * per subscription, however many delayed attempts follow.
     */
    fun placeBet(
        betId: String,
        bet: Bet
    ): Single<PelmeVoResponse> = placeBetAttempt(betId, bet)
        .doOnSubscribe {
            coroutineScope.launch {
                placedBetRepository.updateStatus(GalraNorStatus.ONGOING)
            }
        }
        .doOnError {
            coroutineScope.launch {
                placedBetRepository.updateStatus(GalraNorStatus.ERROR)
            }
        }
        .doOnSuccess {
            // Inside this one coroutine, the metrics use case runs only after the SUCCESS status
            // update returns.
            coroutineScope.launch {
                placedBetRepository.updateStatus(GalraNorStatus.SUCCESS)
                increaseGalraNorCountUseCase()
            }
        }

    private fun placeBetAttempt(
        betId: String,
        bet: Bet
    ): Single<PelmeVoResponse> = galsaVexApiClient.pelmeVo(betId, bet)
        .flatMap { pelmeVoResponse ->
            when (pelmeVoResponse.status) {
                // A placed response passes through unchanged. Any status other than PLACED or
                // PENDINGFORDELAY turns into an error that the mapper builds from the response and
                // the bet.
                PelmeVoStatus.STATUS_PLACED -> Single.just(pelmeVoResponse)
                // The retry re-enters placeBetAttempt with the odds the server returned, so each
                // pending-for-delay response builds the request chain again; the delay is read as
                // seconds.
                PelmeVoStatus.STATUS_PENDINGFORDELAY -> Completable.timer(
                    pelmeVoResponse.delay.toLong(), TimeUnit.SECONDS
                )
                    .andThen(Single.defer { placeBetRetry(betId, bet, pelmeVoResponse) })
                else -> Single.error(placeBetApiErrorChecker.toError(pelmeVoResponse, bet))
            }
        }

    private fun placeBetRetry(
        betId: String,
        bet: Bet,
        pelmeVoResponse: PelmeVoResponse
    ): Single<PelmeVoResponse> {
        return placeBetAttempt(betId, updateBetFromResponse(bet, pelmeVoResponse))
    }

    /**
     * Selections match response entries by id, and combo groups match by matchId. Anything the
     * response lacks keeps its old odds. Example: a selection at 2.10 whose id comes back with
     * 2.05 is resent at 2.05, while one missing from the response stays at 2.10.
     */
    private fun updateBetFromResponse(
        bet: Bet,
        pelmeVoResponse: PelmeVoResponse
    ): Bet {
        val updatedSelections = bet.selections.map { selection ->
            val responseSelection = pelmeVoResponse.selections
                .find { it.id == selection.id }
            selection.copy(odd = responseSelection?.odd ?: selection.odd)
        }
        val updatedSelGroup = bet.comboSelections.map { selGroup ->
            val responseSel: Selection? = pelmeVoResponse.selections
                .firstOrNull { it.matchId == selGroup.matchId }
            selGroup.copy(odd = responseSel?.matchOdd ?: selGroup.odd)
        }

        return bet.copy(selections = updatedSelections, comboSelections = updatedSelGroup)
    }

    /**
     * Sameness for diffing comes from SelectionFilters.isSameSelection, not from data-class
     * equality.
     */
    fun areItemsTheSame(itemA: Selection, itemB: Selection): Boolean {
        return SelectionFilters.isSameSelection(itemA, itemB)
    }

    /**
     * Only VALID selections become keys, so an empty or all-invalid list sends an empty key list
     * to the eligibility manager.
     */
    private fun updateSelections(selections: List<Selection>) {
        val selectionsKeys = selections
            .filter { it.status == SelectionStatus.VALID }
            .map {
                BetSlipSelectionKey(
                    it.id,
                    it.matchId,
                    it.marketId
                )
            }

        missionEligibilityManager.updateSelectionKeys(selectionsKeys)
    }

    private fun diffSelections(
        data: WithLatestData<List<Selection>>
    ): ObservableSource<GalsaVexEvent> {
        val selectionDiff = DiffFilter.computeDiff(
            data,
            ::areItemsTheSame
        )
        val added = toBetItems(
            selectionDiff.added,
            GalsaVexEvent.EventType.ADDED
        )
        val removed = toBetItems(
            selectionDiff.removed,
            GalsaVexEvent.EventType.REMOVED
        )

        // All added events are emitted before any removed ones.
        return Observable.fromIterable(added + removed)
    }

    private fun toBetItems(
        diffList: List<Selection>,
        eventType: GalsaVexEvent.EventType,
    ): List<GalsaVexEvent> = diffList
        .map { GalsaVexEvent(selectionId = it.id, eventType = eventType) }

    private fun onBetsSettingsChanged(newSettings: BetSettings) {
        betsSettings = newSettings
    }

    /**
     * Processing is cleared for an empty account or a logged-in balance at or below zero. Example:
     * 0.0 resets it, 0.01 does not. Other account states leave it unchanged.
     */
    private fun onBalanceChanged(account: AccountState) {
        when (account) {
            is EmptyState -> onResetData()
            is LoggedInBalance -> if (account.amount.isLowerOrEqualTo(0.0)) onResetData()
            else -> Unit
        }
    }

    private fun onResetData() = setProcessing(false)
}
