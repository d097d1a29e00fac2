/*
 * Holds the settings screen's state as one immutable value: a loading flag, visibility and checked
 * flags for each option, and an optional basic modal, so a change can be made with copy().
 */
package com.jaldavex.feature.settings.ui

import com.jaldavex.tactics.modals.ModalContent

/**
 * Only showAutoLaunchSettingsTv, showAutoLaunchOnPopularSettingsTv and jaldavexTvAutoLaunchChecked
 * default to true. Every other Boolean defaults to false, and a null modalViewState means no
 * modal.
 */
data class SettingsViewState(
    val isLoading: Boolean = false,
    val showData: Boolean = false,
    val showNotifications: Boolean = false,
    val newsletterChecked: Boolean = false,
    val smsChecked: Boolean = false,
    val pushNotificationsChecked: Boolean = false,
    val betWonPushNotificationsChecked: Boolean = false,
    val betWonPushNotificationsEnabled: Boolean = false,
    val autoAcceptChecked: Boolean = false,
    val cashoutRemoveConfirmationChecked: Boolean = false,
    val showThemeSettings: Boolean = false,
    val isLightThemeChecked: Boolean = false,
    val isDarkThemeChecked: Boolean = false,
    val isAutoThemeChecked: Boolean = false,
    val showAutoLaunchSettingsTv: Boolean = true,
    val showAutoLaunchOnPopularSettingsTv: Boolean = true,
    val jaldavexTvAutoLaunchChecked: Boolean = true,
    val jaldavexTvMobileDataChecked: Boolean = false,
    val isBetWonPushNotificationsVisible: Boolean = false,
    val modalViewState: ModalContent.BasicModal? = null
)
