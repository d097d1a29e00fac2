/*
 * Fetches betting incidents from the payment approval API, maps them to domain incidents and fills
 * each bet's event scoreboards with live data before caching the list. The cache reaches
 * subscribers only when publishIncidents is called, so a successful fetchIncidents must come first
 * for fresh data. clearIncidents empties both the cache and the stream. Submitting an approval
 * sends the mapped DTO under its approval id, and once the call completes a Unit is emitted on
 * completionStream.
 */
package com.jaldavex.feature.evretix.data.repository

import app.bet.model.Bet
import app.bet.model.BetEvent
import app.bet.model.BetMyCombi
import app.bet.model.BetOutcome
import app.bet.model.BetSelection
import app.evretix.EvreTixMapper
import app.evretix.PaymentApprovalRequestMapper
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.github.michaelbull.result.runCatching
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import payment.approval.Incident
import payment.approval.PaymentApproval
import incidentrepository.BettingIncidentRepository
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import paymentapproval.PaymentApprovalApi
import app.scoreboard.LiveData

class EvreTixRepositoryImpl(
    private val apiClient: PaymentApprovalApi,
    private val evreTixMapper: EvreTixMapper,
    private val paymentApprovalMapper: PaymentApprovalRequestMapper,
    private val scoreboardDataRepository: ScoreboardRepository,
    private val dispatcherIO: CoroutineDispatcher,
) : BettingIncidentRepository {

    override val completionStream: Observable<Unit> get() = completionRelay

    override val incidentsStream: Observable<List<Incident>> get() = incidentsRelay

    /**
     * Set only by a successful fetch or by clearIncidents; a failed fetch leaves the previous list
     * in place.
     */
    private var incidents: List<Incident> = emptyList()

    /**
     * BehaviorRelay replays the latest list to late subscribers, while the PublishRelay below
     * delivers only to current ones.
     */
    private val incidentsRelay = BehaviorRelay.create<List<Incident>>()

    private val completionRelay = PublishRelay.create<Unit>()

    /**
     * Runs on dispatcherIO; any API or mapping failure is returned as an error Result rather than
     * thrown.
     */
    override suspend fun fetchIncidents(): Result<List<Incident>, Throwable> = withContext(dispatcherIO) {
        runCatching { apiClient.fetchBettingIncidents() }
            .onFailure { exception ->
                if (exception is CancellationException) {
                    // Cancellation is rethrown so the coroutine's cancellation propagates instead
                    // of turning into an error Result.
                    throw exception
                }
            }
            .map { incidentsDtoList -> evreTixMapper.toIncident(incidentsDtoList) }
            .map { incidentsList ->
                incidentsList.map { incident ->
                    val scoreboardObservable = collectIncidentIds(incident.bet).map { it.toString() }
                        .let(scoreboardDataRepository::observeScoreboard)

                    // This transformation emits the Incident after that Scoreboard sends an event
                    scoreboardObservable
                        .map { liveData ->
                            incident.copy(
                                bet = incident.bet.copy(
                                    selections = applyOddsToIncidents(incident.bet, liveData),
                                    myCombis = applyOddsToBets(incident.bet, liveData)
                                )
                            )
                        }
                        // If ScoreboardRepository.observeScoreboard fails, the same incident is re-emitted.
                        .catch {
                            // firstOrNull takes only the first scoreboard emission, so each
                            // incident is enriched once; if the flow ends without emitting, the
                            // unchanged incident is used.
                            emit(incident)
                        }
                        .firstOrNull()
                        ?: incident
                }
            }
            .onSuccess { incidentsList ->
                incidents = incidentsList
            }
    }

    override fun publishIncidents() {
        incidentsRelay.accept(incidents)
    }

    override fun submitPaymentApproval(paymentApproval: PaymentApproval): Completable = apiClient
        .acknowledgePaymentApproval(
            approvalId = paymentApproval.approvalId,
            paymentApprovalDto = paymentApprovalMapper.toDto(paymentApproval),
        )
        .doOnComplete {
            // Runs only when the API call completes; an error skips the completion signal.
            notifyCompleted()
        }

    override fun clearIncidents() {
        incidents = emptyList()
        incidentsRelay.accept(emptyList())
    }

    private fun notifyCompleted() {
        completionRelay.accept(Unit)
    }

    // Ids of the events that are live or already have a result.
    private fun collectIncidentIds(bet: Bet): List<Long> {
        // Example: a selection that is not live and whose result is NOT_SET is dropped, while a
        // live event with id 42 contributes 42L. An event present in both lists appears twice.
        val selectionIds = bet.selections
            .filter { it.event.isLive || it.result != BetOutcome.NOT_SET }
            .map { it.event.id.toLong() }

        val myCombiIds = bet.myCombis
            .filter { it.event.isLive || it.result != BetOutcome.NOT_SET }
            .map { it.event.id.toLong() }

        return selectionIds + myCombiIds
    }

    private fun applyOddsToBets(
        bet: Bet,
        liveData: List<LiveData>
    ): List<BetMyCombi> {
        // Every myCombi is rebuilt, including those whose ids were not requested; they simply keep
        // their existing scoreboard data.
        return bet.myCombis.map { myCombi ->
            val updatedEvent = myCombi.event.withLiveData(liveData)
            myCombi.copy(event = updatedEvent)
        }
    }

    private fun applyOddsToIncidents(
        bet: Bet,
        liveData: List<LiveData>
    ): List<BetSelection> {
        // Same rule as applyOddsToBets, applied to the bet's selections.
        return bet.selections.map { selection ->
            val updatedEvent = selection.event.withLiveData(liveData)
            selection.copy(event = updatedEvent)
        }
    }

    private fun BetEvent.withLiveData(liveData: List<LiveData>): BetEvent {
        // An event without a scoreboard stays null; live data is never used to create one.
        val updatedScoreboard = scoreboard?.let {
            // Matches on liveId equal to the event id as Long, for example liveId 7 for event id
            // 7; with no match, the existing data is kept.
            val data = liveData.find { it.liveId == id.toLong() } ?: it.data
            it.copy(data = data)
        }
        return this.copy(scoreboard = updatedScoreboard)
    }
}
