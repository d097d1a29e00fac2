/*
 * Holds the settings screen's string ids as plain Int fields, each taken from the R.string entry
 * of the same name; the object adds no lookup or formatting, so callers resolve the text
 * themselves.
 */
package com.jaldavex.feature.settings.ui

import reg.jaldavex.sport.R

/** The texts of the settings screen: its title, its switches and themes, and its error modal. */
object SettingsStringRes {
    val title = R.string.title
    /**
     * The modal ids come as a set: its title, its content and its single button's text.
     */
    val modalTitle = R.string.modalTitle
    val modalContent = R.string.modalContent
    val modalButtonText = R.string.modalButtonText
    val notificationTitle = R.string.notificationTitle
    val betWonNotificationTitle = R.string.betWonNotificationTitle
    val newsletterTitle = R.string.newsletterTitle
    val smsTitle = R.string.smsTitle
    val autoAcceptTitle = R.string.autoAcceptTitle
    val cashoutTitle = R.string.cashoutTitle
    val jaldavexTvAutoLaunchTitle = R.string.jaldavexTvAutoLaunchTitle
    val jaldavexTvMobileDataTitle = R.string.jaldavexTvMobileDataTitle
    val lightThemeTitle = R.string.lightThemeTitle
    val darkThemeTitle = R.string.darkThemeTitle
    val autoThemeTitle = R.string.autoThemeTitle
}
