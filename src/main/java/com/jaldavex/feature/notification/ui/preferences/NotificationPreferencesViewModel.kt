/*
 * Keeps the notification preferences screen state, seeded at construction from the push categories
 * the mapper builds, and refreshes it from the fetched preferences each time the start hook runs.
 * Switch toggles change the state at once and are then handed through a shared flow to the
 * collector started in init, which saves them. Back and dismissing the modal both emit a Finish
 * effect. The same lazily built modal is shown whether a save or a load fails.
 */
package com.jaldavex.feature.notification.ui.preferences

import android.content.Context
import analytics7.AnalyticsTracker
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.notification.domain.usecase.GetBetNotificationTypes
import com.jaldavex.feature.notification.domain.usecase.GetNotificationPreferences
import com.jaldavex.feature.notification.domain.usecase.SetNotificationPreferenceUseCase
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.fold
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import app.platform.NotificationStatus
import strings.NotificationStringIds
import betting2.Visibility
import viewmodel.ViewModelFactory

class NotificationPreferencesViewModel(
    context: Context,
    getNotificationPreferencesCategoriesUseCase: GetBetNotificationTypes,
    private val userManager: SessionManager,
    private val analyticsManager: AnalyticsTracker,
    private val getRestrictedAccessRightsUseCase: ExclusionDataUseCase,
    private val getNotificationPreferencesUseCase: GetNotificationPreferences,
    private val notificationPreferencesViewStateConverter: NotificationPreferencesMapper,
    private val notificationManagerWrapper: NotificationStatus,
    private val updateNotificationPreferencesUseCase: SetNotificationPreferenceUseCase
) : LifecycleBoundViewModel<NotificationPreferencesViewState, NotificationPreferencesViewEffect>(
    appContext = context,
    initialState =
    notificationPreferencesViewStateConverter.fromPushCategories(
        getNotificationPreferencesCategoriesUseCase.getTypes()
    )
) {

    /**
     * With no replay and no buffer, emit suspends until the init collector takes the action, and
     * onEach handles one action at a time, so saves run in the order the switches were toggled.
     */
    private val actionFlow = MutableSharedFlow<NotificationPreferencesAction.ToggleSwitch>()

    /**
     * Lazy, so the modal strings are resolved only when a failure first needs them, and the same
     * modal is reused after that.
     */
    private val modalConfigLazy = lazy { getModalConfig() }

    init {
        // Saves each toggle; on failure the switch is reverted and the error modal is shown
        actionFlow.onEach { action ->
            val switchType = action.notificationSwitchType
            val isChecked = action.isChecked
            val category =
                notificationPreferencesViewStateConverter.toCategory(switchType)
            val preferenceResult = updateNotificationPreferencesUseCase.setPreference(
                type = category,
                enabled = isChecked
            )
            // Success changes nothing here, because togglePreference already set the new value;
            // e.g. SPORT turned on then failing to save is set back to off.
            if (preferenceResult.isErr) {
                updateState {
                    // updatePreferenceState always sets the modal to Gone, so the copy chained
                    // after it must come second to make the modal visible.
                    updatePreferenceState(
                        it,
                        switchType,
                        !isChecked
                    ).copy(
                        isRefreshing = false,
                        modalVisibilityViewState = Visibility.Visible(modalConfigLazy.value)
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A single-button modal whose texts all come from getText with the unavailable-feature string
     * ids, marked not dismissible.
     */
    private fun getModalConfig() =
        ModalContent.BasicModal(
            title = getText(NotificationStringIds.PFLTM_TITLE_UNAVAILABLE),
            contentText = AnnotatedString(getText(NotificationStringIds.PFLTM_BODY_UNAVAILABLE)),
            upButton = ModalButton.PrimaryModalButton(getText(NotificationStringIds.PFLTM_CTA_OK)),
            isDismissible = false
        )

    /**
     * Every action is matched and the result is Unit; both Finish paths only emit the effect and
     * do not touch the state.
     */
    fun handleAction(action: NotificationPreferencesAction) = when (action) {
        is NotificationPreferencesAction.ClickBack -> emitEffect(
            NotificationPreferencesViewEffect.Finish.INSTANCE
        )

        is NotificationPreferencesAction.ToggleSwitch -> {
            togglePreference(action)
        }

        is NotificationPreferencesAction.DismissDialog -> {
            // Hiding the modal and finishing together means a failed save or load ends with the
            // screen closed once the modal is dismissed.
            updateState { it.copy(modalVisibilityViewState = Visibility.Gone) }
            emitEffect(NotificationPreferencesViewEffect.Finish.INSTANCE)
        }
    }

    private fun togglePreference(action: NotificationPreferencesAction.ToggleSwitch) {
        // Optimistic update: the switch shows the new value before the save, and the init
        // collector reverts it only if the save fails.
        updateState { updatePreferenceState(it, action.notificationSwitchType, action.isChecked) }

        // emit suspends, so it runs in its own coroutine to keep this method from waiting on the
        // collector.
        viewModelScope.launch {
            actionFlow.emit(action)
        }

        // Enabling a push category while system notifications are off leads to the settings
        if (action.notificationSwitchType !in listOf(
                NotificationSwitchType.EMAIL, NotificationSwitchType.SMS
            )
            && action.isChecked
            && !notificationManagerWrapper.areNotificationsEnabled()
        ) {
            // e.g. turning POKER on while system notifications are off changes the state, queues
            // the save and also sends the user to settings.
            emitEffect(NotificationPreferencesViewEffect.GoToNotificationsSettings.INSTANCE)
        }
    }

    /**
     * A null newValue keeps the current checked value, and every branch hides the modal whatever
     * the value.
     */
    private fun updatePreferenceState(
        currentState: NotificationPreferencesViewState,
        type: NotificationSwitchType,
        newValue: Boolean?,
    ): NotificationPreferencesViewState = when (type) {
        NotificationSwitchType.SMS -> currentState.copy(
            textNotificationViewState = currentState.textNotificationViewState.copy(
                checked = newValue ?: currentState.textNotificationViewState.checked,
            ),
            modalVisibilityViewState = Visibility.Gone,
        )

        NotificationSwitchType.EMAIL -> currentState.copy(
            emailNotificationViewState = currentState.emailNotificationViewState.copy(
                checked = newValue ?: currentState.emailNotificationViewState.checked,
            ),
            modalVisibilityViewState = Visibility.Gone,
        )

        NotificationSwitchType.SPORT,
        NotificationSwitchType.BET_WON,
        NotificationSwitchType.CASINO,
        NotificationSwitchType.POKER -> {
            currentState.copy(
                pushNotificationItems = currentState.pushNotificationItems.map {
                    // Only push items whose type equals the toggled type change; if none match,
                    // the list is copied unchanged.
                    if (it.type == type) {
                        it.copy(
                            checked = newValue ?: it.checked
                        )
                    } else {
                        it
                    }
                }.toImmutableList(),
                modalVisibilityViewState = Visibility.Gone,
            )
        }
    }

    override fun onPauseHook() {
        super.onPauseHook()
        // The screen path is reported each time the pause hook runs.
        analyticsManager.trackOpenScreen("MyAccount/MyNotifications")
    }

    override fun onStartHook() {
        super.onStartHook()
        // isLoading is set before the access check, so in the Finish branch it is left true.
        updateState {
            it.copy(isLoading = true)
        }
        // Preferences are fetched only for a signed-in user whose exclusion rights grant the settings.
        // Any other case finishes the screen.
        if (userManager.isAuthenticated() && getRestrictedAccessRightsUseCase.getExclusion().canAccessSettings) {
            // A failed fetch clears both loading flags and shows the same modal as a failed save;
            // on success the mapper merges the preferences into the current state.
            viewModelScope.launch {
                getNotificationPreferencesUseCase.getPreferences()
                    .fold(
                        success = { preferences ->
                            updateState { state ->
                                notificationPreferencesViewStateConverter.updateState(state, preferences)
                            }
                        },
                        failure = {
                            updateState { state ->
                                state.copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    modalVisibilityViewState = Visibility.Visible(
                                        modalConfigLazy.value
                                    )
                                )
                            }
                        }
                    )
            }.trackStopJob()
        } else {
            emitEffect(NotificationPreferencesViewEffect.Finish.INSTANCE)
        }
    }

    /**
     * Marker type binding the generic factory to this view model.
     */
    interface Factory : ViewModelFactory<NotificationPreferencesViewModel>
}
