/*
 * Holds a header badge's visibility, enabled and clickable flags plus its badge state; by default
 * it is hidden but enabled and clickable.
 */
package com.jaldavex.toolbar

data class HeaderBadgeViewState(
    val visible: Boolean = false,
    val enabled: Boolean = true,
    val clickable: Boolean = true,
    val badgeNotificationViewState: HeaderBadgeState = HeaderBadgeState.Default,
)
