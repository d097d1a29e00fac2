/*
 * Looks up the status by its exact code; "100" has no match and throws.
 */
@file:JvmName("NewsletterStatusKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

fun String.toSubscriptionStatus() = NewsletterStatus.values().first { this == it.value }
