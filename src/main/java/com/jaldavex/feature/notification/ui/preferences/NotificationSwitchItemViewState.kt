package com.jaldavex.feature.notification.ui.preferences

/**
 * A switch starts unchecked unless a state is passed.
 */
internal data class NotificationSwitchItemViewState(
    val type: NotificationSwitchType,
    val isChecked: Boolean = false,
)
