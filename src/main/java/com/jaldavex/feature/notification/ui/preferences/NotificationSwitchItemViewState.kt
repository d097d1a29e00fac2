/*
 * One preferences switch row: its type and checked state, unchecked by default.
 */
package com.jaldavex.feature.notification.ui.preferences

data class NotificationSwitchItemViewState(
    val type: NotificationSwitchType,
    val checked: Boolean = false,
)
