/*
 * Represents one newsletter entry; frequency defaults to null, so it may be absent.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

data class Subscription(
    val frequency: NewsletterFrequency? = null,
    val status: NewsletterStatus,
    val type: NewsletterType
)
