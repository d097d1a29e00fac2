/*
 * Streams one competition's offering over a fetcher and turns each response into a
 * CompetitionDomain, while mirroring every emitted value into one shared state flow. Full payloads
 * replace the last known offering, and notification batches are applied on top of it through the
 * events and top-player updaters. Errors are logged unless ignorable and handed to collectors as
 * Err values. observeAll exposes the shared state, and clearAll resets it asynchronously on an
 * internal scope.
 */
package com.jaldavex.offer.competition.data.repository

import app.offering.fetch.CompetitionFetcher
import com.jaldavex.grpc.extensions.isIgnorableError
import com.jaldavex.grpc.extensions.retry
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionOffering
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionResponse
import com.jaldavex.offering.access.api.competitionRequest
import com.jaldavex.offering.access.api.copy
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.paging.flows.FlowStore
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import localization.LanguageCodeRepository
import error.logging.RemoteLogger
import app.offering.mappers.CompetitionWidgetMapper
import app.competition.CompetitionDomain
import app.eventfactory.ScoreboardNotificationMapper

class CompetitionRepositoryImpl(
    private val competitionDomainMapper: CompetitionWidgetMapper,
    private val competitionGrpcClient: CompetitionFetcher,
    private val languageCodeRepository: LanguageCodeRepository,
    private val eventsUpdater: NotificationApplier,
    private val topPlayerUpdater: ScoreboardNotificationMapper,
    private val remoteLogger: RemoteLogger,
    private val defaultDispatcher: CoroutineDispatcher,
) : FlowStore {

    /**
     * Shared by every observeByKey stream and by clearAll, so it holds whichever competition was
     * emitted or reset last; it starts as an empty CompetitionDomain.
     */
    private val stateFlow = MutableStateFlow(CompetitionDomain())
    private val state = stateFlow.asStateFlow()
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, which is only used by
     * clearAll.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())
    /**
     * Holds the latest reset launch so a new clearAll can cancel one still pending.
     */
    private var collectJob: Job? = null

    override fun observeAll(): Flow<CompetitionDomain> {
        return state
    }

    override fun observeByKey(
        competitionId: Long,
        marketCode: String
    ): Flow<Result<CompetitionDomain, Throwable>> {
        // Declared outside the flow, so it belongs to this call and outlives any single collection
        // of the returned flow.
        var latestOffering: CompetitionOffering? = null

        return competitionGrpcClient.fetchCompetition(competitionRequest {
            this.competitionId = competitionId
            marketTypeCode = marketCode
            language = languageCodeRepository.languageCode
        }).mapNotNull { response ->
            // A payload replaces the offering, notifications are applied on top of the last known one
            latestOffering = when (response.responseCase) {
                CompetitionResponse.ResponseCase.PAYLOAD -> response.payload
                // Notifications that arrive before any payload give null here, so mapNotNull drops
                // them and nothing is emitted.
                CompetitionResponse.ResponseCase.NOTIFICATIONS -> latestOffering
                    ?.let { latest ->
                        latest.copy {
                            // The match list is rebuilt from the applier's output, which receives
                            // the whole notification batch and the previous matches.
                            matches.clear()
                            matches += eventsUpdater.applyNotifications(
                                response.notifications.notificationsList,
                                latest.matchesList
                            )
                            topPlayersCarousel = latest.topPlayersCarousel.copy {
                                topPlayers.clear()
                                topPlayers += topPlayerUpdater.mapNotifications(
                                    response.notifications.notificationsList,
                                    latest.topPlayersCarousel.topPlayersList
                                )
                            }
                        }
                    }

                // An empty response keeps the previous offering, so the same competition is mapped
                // and emitted again.
                CompetitionResponse.ResponseCase.RESPONSE_NOT_SET, null -> latestOffering
            }
            latestOffering?.let { competitionDomainMapper.map(it) }
        }.map { competition ->
            stateFlow.emit(competition)
            val result: Result<CompetitionDomain, Throwable> = Ok(competition)
            result
        }.catch {
            // Ignorable errors skip logging but still reach collectors below.
            if (!isIgnorableError(it)) {
                remoteLogger.logError(
                    "Competition",
                    "Uncaught error",
                    it,
                    mapOf(
                        "competition.competitionId" to competitionId,
                        "competition.marketCode" to marketCode
                    )
                )
            }
            // The error becomes a value, so collectors see Err instead of an exception.
            emit(Err(it))
        }.retry()
    }

    /**
     * Returns before the reset happens; the empty state is emitted later on the scope's
     * dispatcher.
     */
    override fun clearAll() {
        collectJob?.cancel()
        collectJob = scope.launch {
            stateFlow.emit(CompetitionDomain())
        }
    }

    private companion object
}
