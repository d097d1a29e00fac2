/*
 * Backs the notification-onboarding screen. Its initial state is built once at construction, by
 * passing the item types and the regulation flag to the mapper. Button actions from the view
 * become analytics events plus one-off navigation effects. Construction itself records that the
 * screen was displayed, and the lifecycle hooks hold a named debug lock while the screen is
 * started.
 */
package com.jaldavex.feature.notification.ui.onboarding

import android.content.Context

import analytics.AnalyticsManager
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.notification.domain.usecase.DeleteNotificationUseCase
import com.jaldavex.feature.notification.domain.usecase.GetNewsNotificationTypes
import com.jaldavex.feature.notification.domain.usecase.IsFrenchRegulation
import app.dialog.DebugLockManager
import app.platform.SystemWrapper

class NotificationOnboardingViewModel(
    appContext: Context,
    private val lockManager: DebugLockManager,
    getNotificationItemsUseCase: GetNewsNotificationTypes,
    getRegulationRequiresCreditsWarning: IsFrenchRegulation,
    toViewStateMapper: NotificationOnboardingViewStateMapper,
    private val analyticsManager: AnalyticsManager,
    setNotificationOnboardingDisplayedUseCase: DeleteNotificationUseCase,
    systemWrapper: SystemWrapper
) : LifecycleBoundViewModel<NotificationOnboardingViewState, OnboardingNavigationAction>(
    appContext = appContext,
    initialState = toViewStateMapper.toViewState(
        items = getNotificationItemsUseCase.getTypes(),
        creditsVisible = getRegulationRequiresCreditsWarning.isFrench(),
    ),
) {

    init {
        // Runs once per instance, at construction, before any action can arrive. The timestamp
        // comes from systemWrapper rather than directly from the system clock.
        setNotificationOnboardingDisplayedUseCase.delete(systemWrapper.currentTimeMillis())
        analyticsManager.trackOnboardingDisplayed()
    }

    /**
     * create() takes no arguments, so every constructor dependency must be supplied by the
     * implementation.
     */
    interface Factory {
        fun create(): NotificationOnboardingViewModel
    }

    /**
     * The lock is taken after the base start logic and released in onStopHook before the base stop
     * logic, so the two calls pair up in reverse order. Both must use the same constant name, or
     * the unlock will not match the lock.
     */
    override fun onStartHook() {
        super.onStartHook()

        // lock while the onboarding is shown
        lockManager.lockNamed(DEBUG_LOCK_NOTIFICATION_ONBOARDING, false)
    }

    override fun onStopHook() {
        // release the onboarding lock
        lockManager.unlockNamed(DEBUG_LOCK_NOTIFICATION_ONBOARDING, false)

        super.onStopHook()
    }

    /**
     * Each action sends one choice or result event and emits exactly one effect. Accept also
     * records a permission request and asks the host to trigger it. Decline and PermissionSet both
     * close the screen, and PermissionSet forwards its isGranted flag to analytics first.
     */
    fun onAction(action: OnboardingPermissionAction) {
        when (action) {
            is OnboardingPermissionAction.AcceptClicked -> {
                analyticsManager.trackOnboardingChoice(true)
                analyticsManager.trackPermissionRequested()
                emitEffect(OnboardingNavigationAction.TriggerPermission.INSTANCE)
            }

            is OnboardingPermissionAction.DeclineClicked -> {
                analyticsManager.trackOnboardingChoice(false)
                emitEffect(OnboardingNavigationAction.Close.INSTANCE)
            }

            is OnboardingPermissionAction.PermissionSet -> {
                analyticsManager.trackPermissionResult(action.isGranted)
                emitEffect(OnboardingNavigationAction.Close.INSTANCE)
            }
        }
    }

    private companion object {
        private const val DEBUG_LOCK_NOTIFICATION_ONBOARDING = "NotificationOnboardingLock"
    }
}
