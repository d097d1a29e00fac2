/*
 * Builds the request by converting every Subscription with its own toRequest, keeping list order
 * and size.
 */
@file:JvmName("NewsletterSubscriptionsKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

import com.jaldavex.data.settings.NewsletterSubscriptionsRequest

fun NewsletterSubscriptions.toRequest() = NewsletterSubscriptionsRequest(subscriptions.map(Subscription::toRequest))
