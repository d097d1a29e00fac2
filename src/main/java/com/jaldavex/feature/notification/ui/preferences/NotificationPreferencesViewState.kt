package com.jaldavex.feature.notification.ui.preferences

import immutable.collections.a_2
import immutable.collections.c_2
import betting2.Visibility

/**
 * The defaults describe the first frame: loading, no push items, SMS and email switches built from
 * their type only, and the modal hidden.
 */
data class NotificationPreferencesViewState(
    val isLoading: Boolean = true,
    val displayData: Boolean = true,
    val pushNotificationItems: c_2<NotificationSwitchItemViewState> = a_2.a(),
    val textNotificationViewState: NotificationSwitchItemViewState =
        NotificationSwitchItemViewState(NotificationSwitchType.SMS),
    val emailNotificationViewState: NotificationSwitchItemViewState =
        NotificationSwitchItemViewState(NotificationSwitchType.EMAIL),
    val modalVisibilityViewState: Visibility = Visibility.Gone,
)
