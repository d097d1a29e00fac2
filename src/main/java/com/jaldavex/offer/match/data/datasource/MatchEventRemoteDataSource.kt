package com.jaldavex.offer.match.data.datasource

import com.jaldavex.grpc.extensions.withRetry
import com.jaldavex.offering.access.api.AccessApiProto5.MatchDetails
import com.jaldavex.offering.access.api.AccessApiProto5.ResponseEnvelope.ResponseCase
import com.jaldavex.offering.access.api.matchFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import language.LanguageCodeRepository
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
        // Last full match state. It stays null until the first PAYLOAD, so any notifications
        // before that are dropped.
        var collectMatchDetails: MatchDetails? = null

        val matchFeaturesRequest =
            matchFeatures {
                amount = matchId
                // The language code is read once, when the request is built, not on each retry.
                description = languageCodeRepository.getLanguageCode()

                // The label is set only when a selection id is given.
                selectionId?.let { label = selectionId }
            }

        return matchGrpcClient.subscribe(matchFeaturesRequest)
            .mapNotNull(
                transform = { response ->
                    // Notifications are applied on top of the last full payload received.
                    collectMatchDetails = when (response.responseCase) {
                        ResponseCase.PAYLOAD -> response.payload
                        // Before any payload this gives null, which mapNotNull filters out instead
                        // of emitting.
                        ResponseCase.NOTIFICATIONS -> collectMatchDetails?.let {
                            matchPayloadUpdater.applyNotifications(
                                response
                                    .notifications
                                    .notificationsList,
                                it
                            )
                        }
                        // Responses with no case set re-emit the current state unchanged.
                        ResponseCase.RESPONSE_NOT_SET -> collectMatchDetails
                        null -> collectMatchDetails
                    }
                    collectMatchDetails
                }
            )
            .withRetry()
    }
}
