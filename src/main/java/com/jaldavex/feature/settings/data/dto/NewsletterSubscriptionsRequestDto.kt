/*
 * Request body listing newsletter subscriptions, serialized under the JSON key
 * "newsletterSubscriptions"; the list defaults to null when absent.
 */
package com.jaldavex.feature.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsletterSubscriptionsRequestDto(
    @Json(name = "newsletterSubscriptions")
    val newsletterSubscriptions: List<SubscriptionRequestDto>? = null
)
