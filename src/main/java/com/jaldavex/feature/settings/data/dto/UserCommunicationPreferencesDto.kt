/*
 * User opt-in flags for email, push, SMS and a bet-won push. Each one is nullable with no default,
 * so any flag may be absent.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCommunicationPreferencesDto(
    @param:Json(name = "opt_in_email")
    val optInEmail: Boolean?,
    @param:Json(name = "opt_in_push")
    val optInPush: Boolean?,
    @param:Json(name = "opt_in_sms")
    val optInSms: Boolean?,
    @param:Json(name = "opt_in_push_bet_won")
    val optInPushBetWon: Boolean?
)
