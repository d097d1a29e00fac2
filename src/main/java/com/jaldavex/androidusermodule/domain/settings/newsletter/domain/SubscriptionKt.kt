/*
 * Converts subscriptions between transfer objects and the domain Subscription, field by field.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

import com.jaldavex.data.settings.SubscriptionDto
import com.jaldavex.data.settings.SubscriptionRequest

/**
 * Frequency may be null and stays null; status and type are always converted.
 */
internal fun SubscriptionDto.toDomain() = Subscription(
    frequency = frequency?.toSubscriptionFrequency(),
    status = status.toSubscriptionStatus(),
    type = type.toSubscriptionType()
)

fun Subscription.toRequest() =
    SubscriptionRequest(
        frequency = frequency?.value,
        status = status.value,
        type = type.value
    )
