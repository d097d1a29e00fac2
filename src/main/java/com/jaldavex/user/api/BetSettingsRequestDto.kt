/*
 * Request body holding two optional bet settings, both null by default; autoAcceptReOffer is a
 * plain String here.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetSettingsRequestDto(
        @Json(name = "auto_accept_reoffer") val autoAcceptReOffer: String? = null,
        @Json(name = "cashout_confirmation") val cashoutConfirmation: Boolean? = null
)
