/*
 * SettingsRequest body listing subscriptions; the list is null unless passed in.
 */
package com.jaldavex.data.settings

import com.squareup.moshi.Json

data class NewsletterSubscriptionsRequest(
    @Json(name = "newsletterSubscriptions") val newsletterSubscriptions: List<SubscriptionRequest>? = null
) : SettingsRequest
