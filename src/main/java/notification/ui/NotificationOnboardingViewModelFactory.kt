/*
 * Builds a NotificationOnboardingViewModel from injected dependencies. The factory stores a
 * javax.inject Provider for each of its eight inputs, and createViewModel() resolves them all with
 * get() only when it is called, then hands the results to the companion's createViewModel, which
 * calls the view model constructor. Because get() runs again on every call, whether each call sees
 * fresh or shared instances depends on how each Provider is bound.
 */
package notification.ui

import android.content.Context
import analytics.AnalyticsManager
import app.dialog.DebugLockManager
import app.platform.SystemWrapper
import com.jaldavex.feature.notification.domain.usecase.DeleteNotificationUseCase
import com.jaldavex.feature.notification.domain.usecase.GetNewsNotificationTypes
import com.jaldavex.feature.notification.domain.usecase.IsFrenchRegulation
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewModel
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewStateMapper
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so constructing the factory creates none of the eight
 * dependencies.
 */
class NotificationOnboardingViewModelFactory(
        private val appContext: Provider<Context>,
        private val lockManager: Provider<DebugLockManager>,
        private val getNotificationItemsUseCase: Provider<GetNewsNotificationTypes>,
        private val getRegulationRequiresCreditsWarning: Provider<IsFrenchRegulation>,
        private val converter: Provider<NotificationOnboardingViewStateMapper>,
        private val analyticsManager: Provider<AnalyticsManager>,
        private val setNotificationOnboardingDisplayedUseCase: Provider<DeleteNotificationUseCase>,
        private val systemWrapper: Provider<SystemWrapper>
) {

    companion object {

        @JvmStatic
        fun create(
                appContext: Provider<Context>,
                lockManager: Provider<DebugLockManager>,
                getNotificationItemsUseCase: Provider<GetNewsNotificationTypes>,
                getRegulationRequiresCreditsWarning: Provider<IsFrenchRegulation>,
                converter: Provider<NotificationOnboardingViewStateMapper>,
                analyticsManager: Provider<AnalyticsManager>,
                setNotificationOnboardingDisplayedUseCase: Provider<DeleteNotificationUseCase>,
                systemWrapper: Provider<SystemWrapper>
        ) = NotificationOnboardingViewModelFactory(appContext, lockManager, getNotificationItemsUseCase, getRegulationRequiresCreditsWarning, converter, analyticsManager, setNotificationOnboardingDisplayedUseCase, systemWrapper)

        /**
         * Arguments are passed by position, so their order here must match the view model
         * constructor's parameter order.
         */
        fun createViewModel(
                appContext: Context,
                lockManager: DebugLockManager,
                getNotificationItemsUseCase: GetNewsNotificationTypes,
                getRegulationRequiresCreditsWarning: IsFrenchRegulation,
                converter: NotificationOnboardingViewStateMapper,
                analyticsManager: AnalyticsManager,
                setNotificationOnboardingDisplayedUseCase: DeleteNotificationUseCase,
                systemWrapper: SystemWrapper
        ) = NotificationOnboardingViewModel(appContext, lockManager, getNotificationItemsUseCase, getRegulationRequiresCreditsWarning, converter, analyticsManager, setNotificationOnboardingDisplayedUseCase, systemWrapper)
    }

    /**
     * Resolves the Providers left to right, so a failure in one get() stops before later ones are
     * resolved and no view model is built.
     */
    fun createViewModel() = Companion
            .createViewModel(
                    appContext.get(),
                    lockManager.get(),
                    getNotificationItemsUseCase.get(),
                    getRegulationRequiresCreditsWarning.get(),
                    converter.get(),
                    analyticsManager.get(),
                    setNotificationOnboardingDisplayedUseCase.get(),
                    systemWrapper.get()
            )
}
