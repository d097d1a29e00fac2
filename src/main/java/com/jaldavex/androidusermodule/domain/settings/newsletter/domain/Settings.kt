/*
 * Groups the newsletter subscriptions and auto-accept choice that SettingsApiClient.getSettings
 * returns.
 */
package com.jaldavex.androidusermodule.domain.settings.newsletter.domain

data class Settings(val newsletter: NewsletterSubscriptions, val autoAccept: AutoAccept)
