/*
 * Maps each newsletter frequency to its string code, parsed back by toSubscriptionFrequency.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

enum class NewsletterFrequency(val value: String) {
    WEEKLY("0"),
    BI_WEEKLY("1"),
    MONTHLY("2"),
    BI_MONTHLY("3");
}
