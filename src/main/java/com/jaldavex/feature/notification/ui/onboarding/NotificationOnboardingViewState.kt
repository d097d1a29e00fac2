/*
 * Immutable onboarding screen state: an icon and text resource pair per item, plus a credits
 * visibility flag.
 */
package com.jaldavex.feature.notification.ui.onboarding

import kotlinx.collections.immutable.ImmutableList

data class NotificationOnboardingViewState(
    val items: ImmutableList<ItemViewState>,
    val isCreditsVisible: Boolean,
) {
    data class ItemViewState(
        val icon: Int,
        val text: Int,
    )
}
