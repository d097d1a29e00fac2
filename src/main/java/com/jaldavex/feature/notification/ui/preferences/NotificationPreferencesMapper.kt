/*
 * Builds and refreshes the notification preferences screen state from the betting notification
 * categories. fromPushCategories seeds a state with one unchecked switch per category, sorted by
 * type priority. updateState then sets the checked flags from a category-to-boolean map, keeping
 * only switches already present in the current state. SMS and EMAIL are kept out of the push list
 * and drive the separate text and email switches. toCategory and the private toViewType convert
 * one-to-one between the two enums.
 */
package com.jaldavex.feature.notification.ui.preferences

import kotlinx.collections.immutable.toImmutableList
import model.BetNotificationType
import app.platform.NotificationStatus
import betting2.Visibility

class NotificationPreferencesMapper(
    private val notificationManagerWrapper: NotificationStatus,
) {
    /**
     * A category with no matching switch in currentState is dropped by mapNotNull, so
     * fromPushCategories (or an earlier state) must already hold the push switches to be updated.
     */
    fun updateState(
        currentState: NotificationPreferencesViewState,
        notificationCategories: Map<BetNotificationType, Boolean>,
    ): NotificationPreferencesViewState {
        val filteredCategories =
            notificationCategories.filterNot {
                // SMS and EMAIL are removed here so they never show up as push switches; they are
                // handled below.
                listOf(BetNotificationType.SMS, BetNotificationType.EMAIL).contains(it.key)
            }

        // A push switch is checked only when system notifications are enabled and the category is
        // on; for example, enabled=false with SPORT=true gives an unchecked SPORT switch.
        val pushItems =
            (
                filteredCategories
                    .mapNotNull { category ->
                        currentState.pushNotificationItems
                            .find { it.type == category.key.toViewType() }
                            ?.copy(
                                checked =
                                    notificationManagerWrapper.areNotificationsEnabled() && category.value,
                            )
                    }.sortedBy { it.type.priority }
            ).toImmutableList()

        // If the map has no SMS entry, the switch falls back to unchecked.
        val textItem =
            currentState.textNotificationViewState.copy(
                checked = notificationCategories[BetNotificationType.SMS] ?: false,
            )
        val emailItem =
            currentState.emailNotificationViewState.copy(
                checked = notificationCategories[BetNotificationType.EMAIL] ?: false,
            )

        // Ends loading, shows the data and hides the modal; isRefreshing is left as it was.
        return currentState.copy(
            isLoading = false,
            displayData = true,
            pushNotificationItems = pushItems,
            textNotificationViewState = textItem,
            emailNotificationViewState = emailItem,
            modalVisibilityViewState = Visibility.Gone,
        )
    }

    /**
     * Every switch starts unchecked, and all other fields keep their defaults, so isLoading stays
     * true until updateState runs.
     */
    fun fromPushCategories(pushNotificationCategories: List<BetNotificationType>) =
        NotificationPreferencesViewState(
            pushNotificationItems =
                (
                    pushNotificationCategories
                        .map { category -> NotificationSwitchItemViewState(category.toViewType(), false) }
                        .sortedBy { it.type.priority }
                ).toImmutableList(),
        )

    /**
     * This is the inverse of toViewType, so a switch type maps back to the category it came from.
     */
    fun toCategory(type: NotificationSwitchType): BetNotificationType =
        when (type) {
            NotificationSwitchType.BET_WON -> BetNotificationType.BET_WON
            NotificationSwitchType.CASINO -> BetNotificationType.CASINO
            NotificationSwitchType.EMAIL -> BetNotificationType.EMAIL
            NotificationSwitchType.POKER -> BetNotificationType.POKER
            NotificationSwitchType.SMS -> BetNotificationType.SMS
            NotificationSwitchType.SPORT -> BetNotificationType.SPORT
        }

    private fun BetNotificationType.toViewType() =
        when (this) {
            BetNotificationType.BET_WON -> NotificationSwitchType.BET_WON
            BetNotificationType.CASINO -> NotificationSwitchType.CASINO
            BetNotificationType.EMAIL -> NotificationSwitchType.EMAIL
            BetNotificationType.POKER -> NotificationSwitchType.POKER
            BetNotificationType.SMS -> NotificationSwitchType.SMS
            BetNotificationType.SPORT -> NotificationSwitchType.SPORT
        }
}
