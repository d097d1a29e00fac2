/*
 * Holds the immutable state of the notification preferences screen, replaced through copy. The
 * defaults describe a loading screen with an empty push list, SMS and EMAIL switches built from
 * their type alone, and a hidden modal.
 */
package com.jaldavex.feature.notification.ui.preferences

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import betting2.Visibility

data class NotificationPreferencesViewState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val displayData: Boolean = true,
    val pushNotificationItems: ImmutableList<NotificationSwitchItemViewState> = persistentListOf(),
    val textNotificationViewState: NotificationSwitchItemViewState =
        NotificationSwitchItemViewState(NotificationSwitchType.SMS),
    val emailNotificationViewState: NotificationSwitchItemViewState =
        NotificationSwitchItemViewState(NotificationSwitchType.EMAIL),
    val modalVisibilityViewState: Visibility = Visibility.Gone,
)
