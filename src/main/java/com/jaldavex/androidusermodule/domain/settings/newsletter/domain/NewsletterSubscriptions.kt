/*
 * Holds the newsletter Subscription list that is sent and received as one settings group.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

data class NewsletterSubscriptions(val subscriptions: List<Subscription>)
