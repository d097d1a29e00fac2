/*
 * Builds a popular-page request from the channel name, the language code, a list of supported
 * features and an optional numeric user id, then opens a stream and turns its updates into domain
 * objects. Each stream event carries either a full payload or a batch of notifications. A payload
 * replaces the locally held snapshot, and notifications are folded into that snapshot by five
 * updaters, one per list. After every event the current snapshot, if any, is mapped and emitted as
 * Ok; an upstream error is logged unless retryable, emitted as Err, and the flow is then wrapped
 * by retryFlow.
 */
package com.jaldavex.offer.popular.data.repository

import config.ApiConstants
import app.offering.mapping.SelectionNotificationMapper
import com.jaldavex.grpc.extensions.isRetryableError
import com.jaldavex.grpc.extensions.retryFlow
import com.jaldavex.offer.popular.data.api.PopularOffersRemoteSource
import com.jaldavex.offering.access.api.AccessApiProto5.ClientInfo
import com.jaldavex.offering.access.api.AccessApiProto5.Highlights
import com.jaldavex.offering.access.api.AccessApiProto5.HighlightsUpdate.ResponseCase.NOTIFICATIONS
import com.jaldavex.offering.access.api.AccessApiProto5.HighlightsUpdate.ResponseCase.PAYLOAD
import com.jaldavex.offering.access.api.AccessApiProto5.HighlightsUpdate.ResponseCase.RESPONSE_NOT_SET
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_BOOSTED_ODDS
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_MATCH
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_VELVARO
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_TOP_MULTIPLE
import com.jaldavex.offering.access.api.AccessApiProto5.PopularPageSupportedFeatures.POPULAR_PAGE_SUPPORTED_FEATURES_TOP_PLAYERS
import com.jaldavex.offering.access.api.copy
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.match.NotificationMapper
import app.event3.NotificationApplier
import app.extensions.insertConditionally
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import localization.LanguageCodeRepository
import popularmapper.PopularDomainMapper
import app.event.PopularDomain
import popularsource.PopularOffersSource
import error.logging.RemoteLogger
import timber.log.Timber
import app.eventfactory.ScoreboardNotificationMapper

/**
 * The five updaters each rebuild one list of the Highlights snapshot; cytaTorUpdater is typed as
 * app.offering.SelectionNotificationMapper, a different type from peltaRixUpdater's.
 */
class PopularRepository(
    private val popularDomainMapper: PopularDomainMapper,
    private val apiConstants: ApiConstants,
    private val popularGrpcClient: PopularOffersRemoteSource,
    private val languageCodeRepository: LanguageCodeRepository,
    private val eventsUpdater: NotificationApplier,
    private val velvaRoUpdater: NotificationMapper,
    private val topPlayerUpdater: ScoreboardNotificationMapper,
    private val peltaRixUpdater: SelectionNotificationMapper,
    private val remoteLogger: RemoteLogger,
    private val cytaTorUpdater: app.offering.SelectionNotificationMapper
) : PopularOffersSource {
    override fun observePopular(userId: String, withMultipleBets: Boolean): Flow<Result<PopularDomain?, Throwable?>> {
        // Holds the last snapshot so notifications have a base to apply to; it stays null until
        // the first PAYLOAD event arrives.
        var localPayload: Highlights? = null
        // The channel name goes into the feature key and the language code into the feature value.
        val highlightRequestDsl = ClientInfo.newBuilder()
        highlightRequestDsl.setFeatureKey(apiConstants.channelName)
        highlightRequestDsl.setFeatureValue(languageCodeRepository.languageCode)
        // insertConditionally is given withMultipleBets and TOP_MULTIPLE, so only that feature
        // depends on the flag; the other four are always sent.
        highlightRequestDsl.addAllSupportedFeatures(
            mutableListOf(
                POPULAR_PAGE_SUPPORTED_FEATURES_VELVARO,
                POPULAR_PAGE_SUPPORTED_FEATURES_TOP_PLAYERS,
                POPULAR_PAGE_SUPPORTED_FEATURES_BOOSTED_ODDS,
                POPULAR_PAGE_SUPPORTED_FEATURES_MATCH,
            ).insertConditionally(
                withMultipleBets,
                POPULAR_PAGE_SUPPORTED_FEATURES_TOP_MULTIPLE,
            ),
        )
        // An empty id leaves the feature version unset, "12345" sets it to 12345L, and a
        // non-numeric id such as "abc" makes toLong throw; that is caught here and the request is
        // sent without a version.
        try {
            if (userId.isNotEmpty()) {
                highlightRequestDsl.setFeatureVersion(userId.toLong())
            }
        } catch (e: NumberFormatException) {
            Timber.d("User id must be a Long")
        }
        return popularGrpcClient.fetchBravaTra(highlightRequestDsl.build())
            .transform { event ->
                when (event.responseCase) {
                    null, RESPONSE_NOT_SET -> {}
                    PAYLOAD -> localPayload = event.payload
                    // Notifications are applied on top of the last received payload
                    NOTIFICATIONS -> localPayload = localPayload?.let {
                        // With no payload yet, the let yields null and the notifications are
                        // dropped. Otherwise copy builds a new message, and every updater reads
                        // the lists of the old snapshot `it`.
                        it.copy {
                            // Each list is cleared before += because += appends; without the
                            // clear, old entries would remain next to the updated ones.
                            matches.clear()
                            matches += eventsUpdater.applyNotifications(event.notifications.notificationsList, it.matchesList)
                            topMycombis.clear()
                            topMycombis += velvaRoUpdater.applyNotifications(event.notifications.notificationsList, it.topMycombisList)
                            topPlayers.clear()
                            topPlayers += topPlayerUpdater.mapNotifications(event.notifications.notificationsList, it.topPlayersList)
                            peltaRix.clear()
                            peltaRix += peltaRixUpdater.applyNotifications(event.notifications.notificationsList, it.peltaRixList)
                            cytaTor.clear()
                            cytaTor += cytaTorUpdater.applyNotifications(event.notifications.notificationsList, it.cytaTorList)
                        }
                    }
                }
                // Mapping runs after every event once a payload exists, so each notification batch
                // produces a full new PopularDomain.
                localPayload?.let { popularDomainMapper.map(it) }?.let { emit(it) }
            }
            .map<PopularDomain, Result<PopularDomain, Throwable>> { Ok(it) }
            .catch {
                // Errors for which isRetryableError is true are not logged remotely; the others
                // are logged with the userId attached as context.
                if (!it.isRetryableError()) {
                    remoteLogger.e(
                        "Popular",
                        "Uncaught error",
                        it,
                        mapOf("popular.userId" to userId),
                    )
                }
                // The error is emitted as an Err value rather than rethrown, so collectors receive
                // it as data.
                emit(Err(it))
            }
            .retryFlow()
    }

    companion object
}
