/*
 * Internal settings shape holding the subscription list and autoAcceptType, the keys the two
 * request classes carry separately.
 */
package com.jaldavex.data.settings

import com.squareup.moshi.Json

internal data class SettingsDto(
    @Json(name = "newsletterSubscriptions") val newsletterSubscriptions: List<SubscriptionDto>,
    @Json(name = "autoAcceptType") val autoAcceptType: String
)
