/*
 * User actions on the preferences screen: going back, setting a switch type's checked state, and
 * dismissing a dialog.
 */
package com.jaldavex.feature.notification.ui.preferences

sealed interface NotificationPreferencesAction {
    data object ClickBack : NotificationPreferencesAction
    data class ToggleSwitch(
        val notificationSwitchType: NotificationSwitchType,
        val isChecked: Boolean,
    ) : NotificationPreferencesAction

    data object DismissDialog : NotificationPreferencesAction
}
