/*
 * Lists subscription states with string codes: "0" for never subscribed, "1" for subscribed, and
 * "101" to "104" for each unsubscribe reason.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

enum class NewsletterStatus(val value: String) {
    NEVER_SUBSCRIBED("0"),
    SUBSCRIBED("1"),
    UNSUBSCRIBED_FREQUENCY_TOO_HIGH("101"),
    UNSUBSCRIBED_ALREADY_READING_ON_WEBSITE("102"),
    UNSUBSCRIBED_NOT_INTERESTED_ANYMORE("103"),
    UNSUBSCRIBED_DISAPPOINTED_BY_QUALITY("104");
}
