/*
 * Builds domain Settings from the DTO by converting each subscription and parsing the auto-accept
 * string, which throws when the string is unknown.
 */
@file:JvmName("SettingsKt")

package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

import com.jaldavex.data.settings.SettingsDto

internal fun SettingsDto.toDomain() = Settings(
    NewsletterSubscriptions(newsletterSubscriptions.map { it.toDomain() }),
    AutoAccept(autoAcceptType.toAutoAcceptType())
)
