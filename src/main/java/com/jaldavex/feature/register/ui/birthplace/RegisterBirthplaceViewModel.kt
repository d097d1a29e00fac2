/*
 * Drives the place-of-birth registration step on top of a separate BirthplaceViewModel that owns
 * the country and town fields. On create it mirrors the fields model's state into its own
 * AddressViewState and seeds the fields with any selection the activity view model already holds.
 * Field edits go to the fields model, while a submit copies the valid country and town back to the
 * activity view model and emits a navigation effect.
 */
package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.lifecycle.viewModelScope
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.address.RegisterAddressViewAction
import com.jaldavex.feature.register.ui.address.AddressViewState
import id.MeldaLioRelays
import kotlinx.coroutines.launch

/**
 * The starting state is built from the fields model's currentState, so the screen has field values
 * before the collector in onCreateHook delivers any.
 */
public class RegisterBirthplaceViewModel(
    appContext: Context,
    val birthplaceFieldsViewModel: BirthplaceViewModel,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val meldaLioManager: MeldaLioRelays
) : BaseRegisterFragment<AddressViewState, RegisterViewEffect>(
    appContext = appContext,
    initialState = AddressViewState(birthplaceFieldsViewModel.currentState),
) {

    override val stepIndex: Int = RegisterConstants.birthplaceLayout

    public interface RegisterBirthplaceViewModelAssistedFactory {
        public fun create(birthplaceFieldsViewModel: BirthplaceViewModel): RegisterBirthplaceViewModel
    }

    override fun onCreateHook() {
        super.onCreateHook()
        viewModelScope.launch {
            birthplaceFieldsViewModel.stateFlow.collect { fields ->
                updateState { it.withFields(fields) }
            }
        }.trackDestroyJob()
        // Both arguments are null when there is no activity view model, and each is null when that
        // view model holds no earlier value for it.
        birthplaceFieldsViewModel.setSelection(
            activityViewModel?.selectedCountry,
            activityViewModel?.selectedPlace
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        registerAnalyticsManager.trackOpenScreen("Registration/PlaceOfBirth")
    }

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(createNavigationEvent()))
    }

    private fun createNavigationEvent(): NavigationAction {
        // When the registerDocUploadFlip relay is enabled the step goes to the birthplace
        // destination, otherwise to the edit destination. The !! below throws if the chosen getter
        // returns null.
        val direction = if (meldaLioManager.registerDocUploadFlip.isEnabled) {
            BirthplaceNavigation.getBirthplaceDestination()
        } else {
            BirthplaceNavigation.getBirthplaceEditDestination()
        }
        return NavigationAction.NavigateTo(direction!!)
    }

    /**
     * The selection is written before navigation, so it is already stored in the activity view
     * model when the effect is emitted. With no activity view model the writes are skipped, but
     * navigation still happens.
     */
    private fun syncFragmentState() {
        activityViewModel?.selectedCountry = birthplaceFieldsViewModel.validCountry
        activityViewModel?.selectedPlace = birthplaceFieldsViewModel.validTown
        navigateToStep()
    }

    public fun onAction(action: RegisterAddressViewAction) {
        when(action) {
            is RegisterAddressViewAction.AddressChanged -> {
                // Field edits go to the fields view model. Only a submit stores the selection
                // and moves on.
                birthplaceFieldsViewModel.handleAction(action.action)
            }
            is RegisterAddressViewAction.AddressSubmitted -> {
                syncFragmentState()
            }
        }
    }
}
