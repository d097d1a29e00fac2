/*
 * Returns the type with this exact code; "12" or "07" throws NoSuchElementException.
 */
@file:JvmName("NewsletterTypeKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

fun String.toSubscriptionType(): NewsletterType = NewsletterType.values().first { this == it.value }
