/*
 * Builds a competition request from the caller's ids, market code and language code, opens a
 * stream for it, and folds each response into a locally held menu. A payload replaces that menu,
 * notifications rewrite its match list, and any other case keeps it. Each non-null menu is mapped
 * to EvleZa and wrapped in Ok. Failures are logged unless they are gRPC errors, emitted as Err,
 * and the flow is then passed through retryOnGrpcError. The streaming flag is written and read
 * through EvleZaEnabledState.
 */
package com.jaldavex.feature.evleza.data

import app.extensions.nullIfEmpty
import app.evleza.EvleZa
import app.evleza.EvleZaRepository
import com.jaldavex.grpc.extensions.isGrpcError
import com.jaldavex.grpc.extensions.retryOnGrpcError
import com.jaldavex.offering.access.api.MatchesListBuilder
import com.jaldavex.offering.access.api.MetadataBuilder
import com.jaldavex.offering.access.api.OfferingAccessProto2
import com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionMenu
import com.jaldavex.offering.access.api.OfferingAccessProto2.CompetitionRequest
import com.jaldavex.offering.access.api.OfferingAccessProto2.Response
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import error.logging.RemoteLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import localization.LanguageCodeRepository

class EvleZaDataSourceImpl(
    private val evleZaGrpcClient: EvleZaStreamDataSource,
    private val languageCodeRepository: LanguageCodeRepository,
    private val remoteLogger: RemoteLogger,
    private val mapper: EvleZaResponseMapper,
    private val eventsUpdater: EvleZaNotificationApplier,
    private val streamingInMemoryDataSource: EvleZaEnabledState,
) : EvleZaRepository {
    override fun setStreamingEnabled(enabled: Boolean) {
        streamingInMemoryDataSource.setEnabled(enabled)
    }

    override fun getVirtualEvents(
        virtualCategoryCode: String,
        virtualCompetitionId: String,
        marketCode: String,
    ): Flow<Result<EvleZa, Throwable>> {
        // Last full menu received, updated by payloads and notifications
        var menu: CompetitionMenu? = null
        val requestBuilder = CompetitionRequest.newBuilder()

        val request = MetadataBuilder.create(requestBuilder).run {
            // A non-numeric id such as "abc" gives null from toLongOrNull, so setId is skipped
            // rather than throwing.
            virtualCompetitionId.toLongOrNull()?.let {
                setId(it)
            }
            // Market code and category label are set only when nullIfEmpty yields a value;
            // otherwise the builder fields are left untouched.
            marketCode.nullIfEmpty()?.let {
                setCode(it)
            }
            virtualCategoryCode.nullIfEmpty()?.let {
                setLabel(it)
            }
            // The language code is set on every request, unlike the optional fields above.
            setName(languageCodeRepository.languageCode)
            build()
        }

        return evleZaGrpcClient.streamEvleZa(request)
            .map { response ->
                menu =
                    when (response.responseCase) {
                        // A payload replaces the held menu as a whole, discarding any
                        // notifications applied to the previous one.
                        Response.ResponseCase.PAYLOAD -> response.payload
                        // Notifications that arrive before any payload find menu null, so it stays
                        // null and nothing is emitted for that response.
                        Response.ResponseCase.NOTIFICATIONS -> {
                            // Rebuild the menu's matches with the notifications applied
                            menu
                                ?.let { current ->
                                    MatchesListBuilder.create(current.toBuilder()).run {
                                        // Matches are cleared first so that the updated list
                                        // replaces the old one instead of being appended to it.
                                        matches.clearMatches()
                                        matches.addAllMatches(
                                            eventsUpdater.applyNotifications(
                                                response.notifications.notificationsList,
                                                current.matchesList,
                                            ),
                                        )
                                        build()
                                    }
                                }
                        }
                        // An unset or unknown response keeps the previous menu, so that menu is
                        // mapped and emitted again.
                        Response.ResponseCase.RESPONSE_NOT_SET -> menu
                        null -> menu
                    }

                // A null menu yields null here, and filterNotNull drops it, so Ok is only ever
                // built from a mapped menu.
                menu?.let<OfferingAccessProto2.CompetitionMenu, EvleZa>(mapper::map)
            }
            .filterNotNull()
            .map { Ok(it) }
            .catch<Result<EvleZa, Throwable>> {
                // gRPC errors skip the log, but every error, logged or not, still reaches the Err
                // emission below.
                if (!it.isGrpcError) {
                    remoteLogger.e(
                        tag = "EvleZa",
                        message = "Uncaught error",
                        throwable = it,
                        attributes = mapOf(
                            "evleZa.virtualCategoryCode" to virtualCategoryCode,
                            "evleZa.virtualCompetitionId" to virtualCompetitionId,
                            "evleZa.marketCode" to marketCode,
                        ),
                    )
                }
                // Emitting from catch turns the failure into one last Err item; the upstream
                // stream ends at this point.
                emit(Err(it))
            }
            .retryOnGrpcError()
    }

    /**
     * Reads the same flag that setStreamingEnabled writes.
     */
    override fun isStreaming(): Boolean = streamingInMemoryDataSource.enabled

    private companion object
}
