/*
 * Holds six required Boolean opt-in flags, four for push categories and two for SMS and email
 * marketing, each mapped to its own snake_case JSON key.
 */
package com.jaldavex.feature.notification.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesDto(
    @Json(name = "opt_in_push_sports") val optInPushSport: Boolean,
    @Json(name = "opt_in_push_bet_won") val optInPushBetWon: Boolean,
    @Json(name = "opt_in_push_casino") val optInPushCasino: Boolean,
    @Json(name = "opt_in_push_poker") val optInPushPoker: Boolean,
    @Json(name = "opt_in_sms_marketing") val optInText: Boolean,
    @Json(name = "opt_in_email_marketing") val optInEmail: Boolean
)
