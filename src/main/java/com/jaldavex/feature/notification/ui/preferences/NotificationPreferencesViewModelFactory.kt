package com.jaldavex.feature.notification.ui.preferences

import analytics7.AnalyticsTracker
import android.content.Context
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.notification.domain.usecase.GetBetNotificationTypes
import com.jaldavex.feature.notification.domain.usecase.GetNotificationPreferences
import com.jaldavex.feature.notification.domain.usecase.SetNotificationPreferenceUseCase
import com.jaldavex.user.SessionManager
import app.platform.NotificationStatus

/**
 * Holds a provider per dependency rather than instances. Nothing is resolved at construction;
 * every dependency is fetched from its provider on each get() call.
 */
class NotificationPreferencesViewModelFactory(
    private val contextProvider: dependency.InstanceProvider<android.content.Context>,
    private val getNotificationPreferencesCategoriesUseCaseProvider:
    dependency.InstanceProvider<GetBetNotificationTypes>,
    private val userManagerProvider: dependency.InstanceProvider<SessionManager>,
    private val analyticsManagerProvider: dependency.InstanceProvider<AnalyticsTracker>,
    private val getRestrictedAccessRightsUseCaseProvider: dependency.InstanceProvider<ExclusionDataUseCase>,
    private val getNotificationPreferencesUseCaseProvider: dependency.InstanceProvider<GetNotificationPreferences>,
    private val notificationPreferencesViewStateConverterProvider: dependency.InstanceProvider<NotificationPreferencesMapper>,
    private val notificationManagerWrapperProvider: dependency.InstanceProvider<NotificationStatus>,
    private val updateNotificationPreferencesUseCaseProvider: dependency.InstanceProvider<SetNotificationPreferenceUseCase>
) {
    /**
     * Builds a new view model on every call. The resolved values are passed in the same order as
     * the view model constructor's parameters.
     */
    fun `get`(): NotificationPreferencesViewModel =
        NotificationPreferencesViewModelFactory.Companion.createViewModel(contextProvider.get(),
                getNotificationPreferencesCategoriesUseCaseProvider.get(), userManagerProvider.get(),
                analyticsManagerProvider.get(), getRestrictedAccessRightsUseCaseProvider.get(),
                getNotificationPreferencesUseCaseProvider.get(),
                notificationPreferencesViewStateConverterProvider.get(),
                notificationManagerWrapperProvider.get(),
                updateNotificationPreferencesUseCaseProvider.get())

    companion object {
        // Only wraps the providers without calling any of them, so no dependency is resolved until
        // get() runs.
        @JvmStatic
        fun create(
            context: dependency.InstanceProvider<Context>,
            getNotificationPreferencesCategoriesUseCase:
            dependency.InstanceProvider<GetBetNotificationTypes>,
            userManager: dependency.InstanceProvider<SessionManager>,
            analyticsManager: dependency.InstanceProvider<AnalyticsTracker>,
            getRestrictedAccessRightsUseCase: dependency.InstanceProvider<ExclusionDataUseCase>,
            getNotificationPreferencesUseCase: dependency.InstanceProvider<GetNotificationPreferences>,
            notificationPreferencesViewStateConverter: dependency.InstanceProvider<NotificationPreferencesMapper>,
            notificationManagerWrapper: dependency.InstanceProvider<NotificationStatus>,
            updateNotificationPreferencesUseCase: dependency.InstanceProvider<SetNotificationPreferenceUseCase>
        ): NotificationPreferencesViewModelFactory = NotificationPreferencesViewModelFactory(context,
                getNotificationPreferencesCategoriesUseCase, userManager, analyticsManager,
                getRestrictedAccessRightsUseCase, getNotificationPreferencesUseCase,
                notificationPreferencesViewStateConverter, notificationManagerWrapper,
                updateNotificationPreferencesUseCase)

        // Builds directly from already resolved instances. get() delegates here, so both paths
        // construct the view model with identical arguments.
        @JvmStatic
        fun createViewModel(
            context: Context,
            getNotificationPreferencesCategoriesUseCase: GetBetNotificationTypes,
            userManager: SessionManager,
            analyticsManager: AnalyticsTracker,
            getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
            getNotificationPreferencesUseCase: GetNotificationPreferences,
            notificationPreferencesViewStateConverter: NotificationPreferencesMapper,
            notificationManagerWrapper: NotificationStatus,
            updateNotificationPreferencesUseCase: SetNotificationPreferenceUseCase
        ): NotificationPreferencesViewModel = NotificationPreferencesViewModel(context,
                getNotificationPreferencesCategoriesUseCase, userManager, analyticsManager,
                getRestrictedAccessRightsUseCase, getNotificationPreferencesUseCase,
                notificationPreferencesViewStateConverter, notificationManagerWrapper,
                updateNotificationPreferencesUseCase)
    }
}
