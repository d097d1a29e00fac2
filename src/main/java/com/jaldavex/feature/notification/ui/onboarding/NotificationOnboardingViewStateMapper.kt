/*
 * Turns a list of NotificationType values and a credits flag into NotificationOnboardingViewState,
 * mapping each type to an icon and a text resource through two when expressions.
 */
package com.jaldavex.feature.notification.ui.onboarding

import icons.IconResources
import kotlinx.collections.immutable.toImmutableList
import model.NotificationType
import strings.NotificationStringIds

class NotificationOnboardingViewStateMapper {
    /**
     * Keeps input order and duplicates, one item per type: [NEWS, STATS, NEWS] gives three items
     * with NEWS first and last, and an empty list gives an empty item list.
     */
    fun toViewState(
        items: List<NotificationType>,
        creditsVisible: Boolean,
    ) = NotificationOnboardingViewState(
        items = items.map {
            NotificationOnboardingViewState.ItemViewState(
                icon = iconResId(it),
                text = textResId(it),
            )
        }.toImmutableList(),
        isCreditsVisible = creditsVisible,
    )

    /**
     * Has no else branch, so adding a NotificationType value stops this compiling until both this
     * and textResId cover it.
     */
    private fun iconResId(type: NotificationType) = when (type) {
        NotificationType.FREEBETS -> IconResources.icFreebets
        NotificationType.NEWS -> IconResources.icNews
        NotificationType.NEWS_POKER -> IconResources.icNewsPoker
        NotificationType.NEWS_CASINO -> IconResources.icNewsCasino
        NotificationType.STATS -> IconResources.icStats
    }

    private fun textResId(type: NotificationType) = when (type) {
        NotificationType.FREEBETS -> NotificationStringIds.onboardingFreebets
        NotificationType.NEWS -> NotificationStringIds.onboardingNews
        NotificationType.NEWS_POKER -> NotificationStringIds.onboardingNewsPoker
        NotificationType.NEWS_CASINO -> NotificationStringIds.onboardingNewsCasino
        NotificationType.STATS -> NotificationStringIds.onboardingStats
    }
}
