/*
 * Turns a gRPC stream for one event and its chosen selections into a flow of mapped events wrapped
 * in Ok or Err. A full payload replaces the cached odds, MatchPayloadUpdater merges notification
 * batches into them, and CombiResponseMapper maps each non-null state before it is emitted. API
 * errors are thrown as PellaDexError.ApiError, so they pass through the same catch as stream
 * failures. Unexpected errors are logged remotely before being emitted as Err, and withGrpcRetry
 * wraps the whole flow.
 */
package com.jaldavex.pelladex.data.api

import app.combi.CombiResponseMapper
import belvevel.PellaDexError
import belvevel.PellaDexEvent
import belvevel.EventSelection
import com.jaldavex.grpc.extensions.isExpectedGrpcError
import com.jaldavex.grpc.extensions.withGrpcRetry
import com.jaldavex.offering.access.api.AccessApiProto3.MatchOdds
import com.jaldavex.offering.access.api.AccessApiProto3.Response
import com.jaldavex.offering.access.api.AccessApiProto3.Result as Result2
import com.jaldavex.offering.access.api.matchRequest
import com.jaldavex.offering.access.api.selectionKey
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import domain.BetBuilderRepository
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import language.LanguageCodeRepository

internal class PellaDexRepositoryImpl(
    private val pellaDexEventMapper: CombiResponseMapper,
    private val myCombiPayloadUpdater: MatchPayloadUpdater,
    private val pellaDexGrpcClient: PellaDexGrpcClient,
    private val languageCodeRepository: LanguageCodeRepository,
    private val remoteLogger: RemoteLogger,
) : BetBuilderRepository {

    /**
     * Emits nothing until the first full payload arrives, because notifications are dropped while
     * no odds are cached.
     */
    override fun observePellaDex(
        eventId: Long,
        selections: List<EventSelection>,
    ): Flow<Result<PellaDexEvent, Throwable>> {
        // Latest full payload, so that notifications can be applied on top of it
        var currentOdd: MatchOdds? = null

        return pellaDexGrpcClient
            .streamRequest(
                matchRequest {
                    version = eventId
                    // The language code is read once, when the request is built, so later changes
                    // do not reach an open stream.
                    language = languageCodeRepository.getLanguageCode()
                    // Each selection becomes one key holding its market and selection ids. An empty
                    // list sends no combinations.
                    combinations += selections.map { selection ->
                        selectionKey {
                            marketId = selection.marketId
                            selectionId = selection.id
                        }
                    }
                },
            ).transform { integrationResponse ->
                currentOdd = when (integrationResponse.responseCase) {
                    // A result that is neither payload nor error sets the cache to null, which
                    // stops emissions until the next full payload.
                    Response.ResponseCase.RESPONSE_PAYLOAD -> {
                        val eventResponse = integrationResponse.responsePayload
                        when (eventResponse.responseCase) {
                            Result2.ResultCase.PAYLOAD -> eventResponse.payload
                            Result2.ResultCase.ERROR -> {
                                with(eventResponse.error) {
                                    // The error enum's ordinal is sent as the code. Throwing here
                                    // ends the transform, and the catch below turns it into a
                                    // final Err.
                                    throw PellaDexError.ApiError(
                                        error.ordinal,
                                        title,
                                        description,
                                    )
                                }
                            }
                            else -> null
                        }
                    }

                    Response.ResponseCase.NOTIFICATIONS -> {
                        // With no cached payload the batch is dropped; otherwise the updated
                        // payload replaces the cached one.
                        currentOdd?.let {
                            myCombiPayloadUpdater.update(
                                notificationsList = integrationResponse.notifications.notificationsList,
                                previousPayload = it,
                            )
                        }
                    }

                    else -> currentOdd
                }

                // Runs after every response, so an unrecognised response case re-emits the
                // unchanged odds.
                currentOdd?.let { odds -> emit(pellaDexEventMapper.map(odds)) }
            }.map<PellaDexEvent, Result<PellaDexEvent, Throwable>> { Ok(it) }
            .catch { throwable ->
                if (!throwable.isExpectedGrpcError()) {
                    // Only errors that isExpectedGrpcError rejects are logged, and the event id is
                    // attached so the failure can be traced.
                    remoteLogger.logError(
                        tag = "PellaDexEvent",
                        message = "Uncaught error",
                        exception = throwable,
                        extras = mapOf("betbuilderevent.eventId" to eventId),
                    )
                }
                // Every caught error, expected or not, becomes one last Err item, and catch then
                // completes the flow.
                emit(Err(throwable))
            }.withGrpcRetry()
    }

    private companion object
}
