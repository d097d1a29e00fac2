/*
 * Builds the preferences view model from nine providers. create only wraps the providers in a
 * factory instance; get pulls one value from each provider and passes them by position to
 * createViewModel, which calls the view model constructor. Every get call therefore asks each
 * provider once and returns a new view model. Because the nine parameters have distinct types,
 * passing them in the wrong order fails to compile.
 */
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
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
class NotificationPreferencesViewModelFactory(
    private val contextProvider: dagger.internal.Provider<android.content.Context>,
    private val getNotificationPreferencesCategoriesUseCaseProvider:
    dagger.internal.Provider<GetBetNotificationTypes>,
    private val userManagerProvider: dagger.internal.Provider<SessionManager>,
    private val analyticsManagerProvider: dagger.internal.Provider<AnalyticsTracker>,
    private val getRestrictedAccessRightsUseCaseProvider: dagger.internal.Provider<ExclusionDataUseCase>,
    private val getNotificationPreferencesUseCaseProvider: dagger.internal.Provider<GetNotificationPreferences>,
    private val notificationPreferencesViewStateConverterProvider: dagger.internal.Provider<NotificationPreferencesMapper>,
    private val notificationManagerWrapperProvider: dagger.internal.Provider<NotificationStatus>,
    private val updateNotificationPreferencesUseCaseProvider: dagger.internal.Provider<SetNotificationPreferenceUseCase>
) {
    /**
     * Argument order follows the view model constructor; building the instance at once asks the
     * categories use case and the mapper for the initial state.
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
        // Calls none of the providers; it only stores them in a new factory.
        @JvmStatic
        fun create(
            context: dagger.internal.Provider<Context>,
            getNotificationPreferencesCategoriesUseCase:
            dagger.internal.Provider<GetBetNotificationTypes>,
            userManager: dagger.internal.Provider<SessionManager>,
            analyticsManager: dagger.internal.Provider<AnalyticsTracker>,
            getRestrictedAccessRightsUseCase: dagger.internal.Provider<ExclusionDataUseCase>,
            getNotificationPreferencesUseCase: dagger.internal.Provider<GetNotificationPreferences>,
            notificationPreferencesViewStateConverter: dagger.internal.Provider<NotificationPreferencesMapper>,
            notificationManagerWrapper: dagger.internal.Provider<NotificationStatus>,
            updateNotificationPreferencesUseCase: dagger.internal.Provider<SetNotificationPreferenceUseCase>
        ): NotificationPreferencesViewModelFactory = NotificationPreferencesViewModelFactory(context,
                getNotificationPreferencesCategoriesUseCase, userManager, analyticsManager,
                getRestrictedAccessRightsUseCase, getNotificationPreferencesUseCase,
                notificationPreferencesViewStateConverter, notificationManagerWrapper,
                updateNotificationPreferencesUseCase)

        // Constructs the view model directly from ready values, so it can be used without
        // providers, and get delegates to it.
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
