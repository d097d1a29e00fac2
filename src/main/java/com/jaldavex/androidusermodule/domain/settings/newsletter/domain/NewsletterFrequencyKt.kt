/*
 * Returns the frequency whose code equals this string; unknown codes such as "4" throw.
 */
@file:JvmName("NewsletterFrequencyKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

fun String.toSubscriptionFrequency(): NewsletterFrequency = NewsletterFrequency.values().first { this == it.value }
