/*
 * Dagger factory for NotificationPreferencesMapper. Each get() pulls a NotificationStatus from the
 * provider and passes it to a new mapper through createState, so this class caches no mapper.
 */
package com.jaldavex.feature.notification.ui.preferences

import dagger.internal.Factory
import javax.inject.Provider
import app.platform.NotificationStatus

class NotificationPreferencesStateProvider(
    private val notificationManagerWrapper: Provider<NotificationStatus>,
) : Factory<NotificationPreferencesMapper> {
    companion object{
        @JvmStatic
        fun create(notificationManagerWrapper: Provider<NotificationStatus>) =
            NotificationPreferencesStateProvider(notificationManagerWrapper = notificationManagerWrapper)

        /**
         * Builds a mapper directly from an already resolved NotificationStatus, without going
         * through a Provider.
         */
        fun createState(notificationManagerWrapper: NotificationStatus) = NotificationPreferencesMapper(notificationManagerWrapper)
    }

    override fun get(): NotificationPreferencesMapper {
        val notificationStatus = notificationManagerWrapper.get()
        return createState(notificationManagerWrapper = notificationStatus)
    }
}
