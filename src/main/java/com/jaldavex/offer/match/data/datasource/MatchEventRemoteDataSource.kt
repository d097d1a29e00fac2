/*
 * Opens a match-features stream for one match and turns it into a flow of full MatchDetails. The
 * request carries the match id, the current language code and an optional selection id. Each
 * response either replaces the held details with a full payload or has its notifications applied
 * to the held details by the PayloadNotificationApplier; the resulting details are emitted, and
 * withRetry wraps the mapped flow.
 */
package com.jaldavex.offer.match.data.datasource

import com.jaldavex.grpc.extensions.withRetry
import com.jaldavex.offering.access.api.AccessApiProto5.MatchDetails
import com.jaldavex.offering.access.api.AccessApiProto5.MatchDetailsSyncPayload.ResponseCase
import com.jaldavex.offering.access.api.matchFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import localization.LanguageCodeRepository
import app.offering.updates.OfferingStreamSource
import app.offering.updates.PayloadNotificationApplier

class MatchEventRemoteDataSource(
    private val matchPayloadUpdater: PayloadNotificationApplier,
    private val matchGrpcClient: OfferingStreamSource,
    private val languageCodeRepository: LanguageCodeRepository,
) {
    fun observeMatch(
        matchId: Long,
        selectionId: String?,
    ): Flow<MatchDetails> {
        // Holds the latest full details between responses; it is declared per call of
        // observeMatch, so separate calls do not share it.
        var collectMatchDetails: MatchDetails? = null

        val matchFeaturesRequest =
            matchFeatures {
                this.matchId = matchId
                language = languageCodeRepository.getLanguageCode()

                // The selection id is sent only when one is given.
                selectionId?.let { this.selectionId = it }
            }

        return matchGrpcClient.source(matchFeaturesRequest)
            .mapNotNull(
                transform = { response ->
                    // Notifications are applied on top of the last full payload received.
                    collectMatchDetails = when (response.responseCase) {
                        ResponseCase.PAYLOAD -> response.payload
                        // Notifications that arrive before any payload yield null, so mapNotNull
                        // emits nothing for them.
                        ResponseCase.NOTIFICATIONS -> collectMatchDetails?.let {
                            matchPayloadUpdater.applyNotifications(
                                response
                                    .notifications
                                    .notificationsList,
                                it
                            )
                        }
                        // Responses with no case set re-emit the held details unchanged.
                        ResponseCase.RESPONSE_NOT_SET -> collectMatchDetails
                        null -> collectMatchDetails
                    }
                    collectMatchDetails
                }
            )
            .withRetry()
    }
}
