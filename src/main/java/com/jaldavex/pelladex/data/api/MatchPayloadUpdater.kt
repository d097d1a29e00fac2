/*
 * Builds a new match-odds payload from the previous one by replacing only its result value with
 * the match updater's output.
 */
package com.jaldavex.pelladex.data.api

import com.jaldavex.offering.access.api.AccessApiProto3
import com.jaldavex.offering.access.api.NotificationProto
import com.jaldavex.offering.access.api.ResultValueDsl
import app.offering.updates.MatchNotificationUpdater

public class MatchPayloadUpdater(private val matchUpdater: MatchNotificationUpdater) {
    public fun update(notificationsList: List<NotificationProto.Notification>, previousPayload: AccessApiProto3.MatchOdds): AccessApiProto3.MatchOdds {
        val matchOdds = ResultValueDsl._create(previousPayload.toBuilder()).also {
            // The notifications are applied on top of the previous payload's match, so the result
            // carries that earlier state forward. All other fields are copied unchanged from the
            // previous builder.
            it.resultValue = matchUpdater.applyNotifications(notificationsList, previousPayload.match)
        }._build()
        return matchOdds
    }
}
