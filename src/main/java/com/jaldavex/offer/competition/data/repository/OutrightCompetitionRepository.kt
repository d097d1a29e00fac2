/*
 * Streams one competition's outright markets from the fetcher. It keeps the last full payload and
 * applies notification updates on top of it, then maps each result to an OutrightDomain. Every
 * mapped value is also written into one shared state flow, which observeAll exposes, so its
 * observers see whatever the most recent observeById stream produced. Failures become Err values,
 * and only non-transient ones are logged remotely. clear resets the shared state to an empty
 * OutrightDomain on the repository's own scope.
 */
package com.jaldavex.offer.competition.data.repository

import com.jaldavex.grpc.extensions.isTransientError
import com.jaldavex.grpc.extensions.retryTransientErrors
import com.jaldavex.offering.access.api.AccessApiProto5.CompetitionMarkets
import com.jaldavex.offering.access.api.AccessApiProto5.OutrightRequest
import com.jaldavex.offering.access.api.AccessApiProto5.OutrightResponse.ResponseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.offering.fetch.OutrightFetcher
import app.paging.flows.SimpleFlowStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LanguageCodeRepository
import error.logging.RemoteLogger
import app.offering.mappers.EventGroupMapper
import offer.outright.OutrightDomain

class OutrightCompetitionRepository(
    private val outrightDomainMapper: EventGroupMapper,
    private val outrightGrpcClient: OutrightFetcher,
    private val languageCodeRepository: LanguageCodeRepository,
    private val remoteLogger: RemoteLogger,
    defaultDispatcher: CoroutineDispatcher,
) : SimpleFlowStore {
    /**
     * Holds the latest reset launched by clear, so a newer clear can cancel an unfinished earlier
     * one.
     */
    private var job: Job? = null
    /**
     * Starts as an empty OutrightDomain, so observeAll has a value before any stream emits and
     * again after clear.
     */
    private val mutableState = MutableStateFlow(OutrightDomain())
    private val state: Flow<OutrightDomain> = mutableState.asStateFlow()
    private val scope: CoroutineScope = CoroutineScope(defaultDispatcher + SupervisorJob())

    override fun observeById(competitionId: Long): Flow<Result<OutrightDomain, Throwable>> {
        // Last known payload; notifications are applied on top of it
        var outright: CompetitionMarkets? = null

        // The request is built when observeById is called, so it carries the language code current
        // at that moment.
        return outrightGrpcClient
            .fetchOutrights(
                createCompetitionRequest(competitionId),
            ).mapNotNull { outrightResult ->
                outright =
                    when (outrightResult.responseCase) {
                        // A null response case keeps the previous snapshot unchanged.
                        null -> outright
                        ResponseCase.PAYLOAD -> outrightResult.payload
                        // A notification that arrives before any payload gives null, and
                        // mapNotNull drops it, so nothing is emitted until the first payload.
                        ResponseCase.NOTIFICATIONS ->
                            outright?.let {
                                outrightDomainMapper.applyNotifications(
                                    outrightResult.notifications.notificationsList,
                                    it,
                                )
                            }
                        ResponseCase.RESPONSE_NOT_SET -> outright
                    }
                // A null snapshot produces no emission. A non-null one is mapped again in full
                // after every payload or notification.
                outright?.let(outrightDomainMapper::mapEventGroup)
            }.onEach {
                // Several concurrent observeById streams all write here, so the shared state holds
                // whichever emitted last.
                mutableState.emit(it)
            }.map<OutrightDomain, Result<OutrightDomain, Throwable>> { Ok(it) }
            .catch { throwable ->
                if (!throwable.isTransientError) {
                    // Transient errors skip logging but are still emitted below as Err.
                    remoteLogger.e(
                        tag = "Outright",
                        message = "Uncaught error",
                        throwable,
                        mapOf("outright.competitionId" to competitionId),
                    )
                }
                // After catch handles an error, this upstream collection completes, and Err is its
                // final value.
                emit(Err(throwable))
            }.retryTransientErrors()
    }

    override fun observeAll(): Flow<OutrightDomain> = state

    override fun clear() {
        // Cancelling first means a reset still queued from an earlier clear cannot run after the
        // new one.
        job?.cancel()
        job =
            scope.launch {
                mutableState.emit(OutrightDomain())
            }
    }

    private fun createCompetitionRequest(competitionId: Long): OutrightRequest =
        OutrightRequest.newBuilder().apply {
            setLanguage(languageCodeRepository.languageCode)
            setCompetitionId(competitionId)
        }.build()

    companion object
}
