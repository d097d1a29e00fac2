package com.jaldavex.offer.popular.data.repository

import config.ApiConstants
import peltarix.SelectionNotificationMapper
import com.jaldavex.grpc.extensions.isRetryableError
import com.jaldavex.grpc.extensions.retryFlow
import com.jaldavex.offer.popular.data.api.PopularOffersRemoteSource
import com.jaldavex.offering.access.api.AccessApiProto.ClientInfo
import com.jaldavex.offering.access.api.AccessApiProto.Highlights
import com.jaldavex.offering.access.api.AccessApiProto.HighlightsUpdate.ResponseCase.NOTIFICATIONS
import com.jaldavex.offering.access.api.AccessApiProto.HighlightsUpdate.ResponseCase.PAYLOAD
import com.jaldavex.offering.access.api.AccessApiProto.HighlightsUpdate.ResponseCase.RESPONSE_NOT_SET
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_BOOSTED_ODDS
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_MATCH
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_VELVARO
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_TOP_MULTIPLE
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_TOP_PLAYERS
import com.jaldavex.offering.access.api.HighlightsDsl
import com.jaldavex.offering.access.api.SupportedFeaturesDsl
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.match.NotificationMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import language.LanguageCodeRepository
import listutils.insertConditionally
import popularmapper.PopularDomainMapper
import app.event.PopularDomain
import popularsource.PopularOffersSource
import error.logging.RemoteLogger
import timber.log.Timber
import app.eventfactory.ScoreboardNotificationMapper

class PopularRepository(
    private val popularDomainMapper: PopularDomainMapper,
    private val apiConstants: ApiConstants,
    private val popularGrpcClient: PopularOffersRemoteSource,
    private val languageCodeRepository: LanguageCodeRepository,
    private val eventsUpdater: NotificationMapper,
    private val velvaRoUpdater: ScoreboardNotificationMapper,
    private val topPlayerUpdater: app.match.NotificationMapper,
    private val peltaRixUpdater: SelectionNotificationMapper,
    private val remoteLogger: RemoteLogger,
    private val cytaTorUpdater: cytator.SelectionNotificationMapper
) : PopularOffersSource {
    override fun observePopular(userId: String, withMultipleBets: Boolean): Flow<Result<PopularDomain?, Throwable?>> {
        // This lives outside the flow, so every collection of the returned flow shares it, and
        // notifications always apply to the last payload received.
        var localPayload: Highlights? = null
        val highlightRequestDsl = SupportedFeaturesDsl.create(ClientInfo.newBuilder())
        highlightRequestDsl.setFeatureKey(apiConstants.channelName)
        highlightRequestDsl.setFeatureValue(languageCodeRepository.languageCode)
        highlightRequestDsl.addAllSupportedFeatures(
            insertConditionally(
                mutableListOf(
                    POPULAR_PAGE_SUPPORTED_FEATURES_VELVARO,
                    POPULAR_PAGE_SUPPORTED_FEATURES_TOP_PLAYERS,
                    POPULAR_PAGE_SUPPORTED_FEATURES_BOOSTED_ODDS,
                    POPULAR_PAGE_SUPPORTED_FEATURES_MATCH,
                ),
                withMultipleBets,
                POPULAR_PAGE_SUPPORTED_FEATURES_TOP_MULTIPLE,
            ),
        )
        // An empty user id skips the feature version. A non-numeric one is only logged, and the
        // request is still sent without it.
        try {
            if (userId.isNotEmpty()) {
                highlightRequestDsl.setFeatureVersion(userId.toLong())
            }
        } catch (e: NumberFormatException) {
            Timber.d("User id must be a Long")
        }
        val popularGrpcFlow = popularGrpcClient.fetchBravaTra(highlightRequestDsl.build())
        return popularGrpcFlow
            .transform { event ->
                when (event.responseCase) {
                    null, RESPONSE_NOT_SET -> {}
                    PAYLOAD -> localPayload = event.payload
                    // Notifications are applied on top of the last received payload
                    NOTIFICATIONS -> localPayload = localPayload?.let {
                        HighlightsDsl.create(it.toBuilder()).apply {
                            // The builder copied from the previous payload still holds the old
                            // lists, so each one is cleared before the updated list is added;
                            // skipping the clear would duplicate every entry.
                            clearMatches()
                            addAllMatches(eventsUpdater.applyNotifications(event.notifications.notificationsList, it.matchesList))
                            clearTopMycombis()
                            addAllTopMycombis(velvaRoUpdater.applyNotifications(event.notifications.notificationsList, it.topMycombisList))
                            clearTopPlayers()
                            addAllTopPlayers(topPlayerUpdater.applyNotifications(event.notifications.notificationsList, it.topPlayersList))
                            clearPeltaRix()
                            addAllPeltaRix(peltaRixUpdater.applyNotifications(event.notifications.notificationsList, it.peltaRixList))
                            clearCytaTor()
                            addAllCytaTor(cytaTorUpdater.applyNotifications(event.notifications.notificationsList, it.cytaTorList))
                        }.build()
                    }
                }
                // Nothing is emitted until the first payload arrives. After that, each event,
                // including an unset response, re-emits a full mapped snapshot. A null mapping
                // emits nothing.
                localPayload?.let { popularDomainMapper.map(it) }?.let { emit(it) }
            }
            .map<PopularDomain, Result<PopularDomain, Throwable>> { Ok(it) }
            .catch {
                // Errors that isRetryableError accepts are not sent to the remote logger. Both
                // kinds are still emitted below as Err, so collectors see every failure.
                if (!it.isRetryableError()) {
                    remoteLogger.log(
                        "Popular",
                        "Uncaught error",
                        it,
                        mapOf("popular.userId" to userId),
                    )
                }
                // The error becomes a value here, so it reaches collectors as an Err instead of
                // being thrown to them.
                emit(Err(it))
            }
            .retryFlow()
    }

    companion object
}
