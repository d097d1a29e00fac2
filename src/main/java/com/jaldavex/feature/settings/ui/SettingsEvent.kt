/*
 * One-off actions the settings view model asks the activity to perform.
 */
package com.jaldavex.feature.settings.ui

sealed class SettingsEvent {
    object Close : SettingsEvent()
    object OpenAppSettings : SettingsEvent()
    data class UpdateAppTheme(val mode: Int) : SettingsEvent()
}
