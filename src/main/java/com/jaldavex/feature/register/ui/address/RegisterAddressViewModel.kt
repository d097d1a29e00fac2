/*
 * Holds the address step's state and reacts to its actions. On create it prefills the nested
 * address fields model from the activity view model, then mirrors that model's state flow into its
 * own view state. A change action is forwarded to the fields model. A submit copies the field
 * values back to the activity view model and emits a navigation effect whose destination depends
 * on a feature flag.
 */
package com.jaldavex.feature.register.ui.address

import address2.AddressFieldsView
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import id.MeldaLioRelays
import kotlinx.coroutines.launch
import app.lifecycle.NavigationAction
import analytics.registration.RegistrationAnalytics

class RegisterAddressViewModel(
    appContext: Context,
    val addressFieldsViewModel: AddressFieldsView,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val meldaLioManager: MeldaLioRelays,
) : BaseRegisterFragment<AddressViewState, RegisterViewEffect>(
        appContext = appContext,
        initialState = AddressViewState(fields = addressFieldsViewModel.currentState),
    ) {
    private val stepNumber = RegisterConstants.addressStep

    override fun onCreateHook() {
        super.onCreateHook()
        // Prefill the address fields with the values kept by the activity
        addressFieldsViewModel.updateAddress(
            newAdditionalAddress = activityViewModel?.streetLine,
            newAddress = activityViewModel?.city,
            newState = activityViewModel?.addressState,
        )

        // The collector never finishes on its own, so the launched job is handed to
        // trackDestroyJob.
        viewModelScope.launch {
            addressFieldsViewModel.stateFlow.collect { fieldsState ->
                updateState { it.withFields(fieldsState) }
            }
        }.trackDestroyJob()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // This runs on every resume, so returning to this step records the screen open again.
        registerAnalyticsManager.trackOpenScreen("Registration/Address")
    }

    override val stepIndex: Int get() = stepNumber

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(buildNavigationTarget()))
    }

    private fun buildNavigationTarget(): NavigationAction {
        val destinationId =
            if (meldaLioManager.registerDocUploadFlip.isEnabled) {
                AddressNavigation.getAddressEditDestination()
            } else {
                AddressNavigation.getAddressDestination()
            }
        return NavigationAction.NavigateTo(destinationId!!)
    }

    private fun populateForm() {
        // Pass this field's state to the ActivityViewModel
        activityViewModel?.city = addressFieldsViewModel.getAddress()
        activityViewModel?.streetLine = addressFieldsViewModel.getStreetLine()
        activityViewModel?.addressState = addressFieldsViewModel.getAddressState()
        navigateToStep()
    }

    fun onAction(action: RegisterAddressViewAction) {
        when (action) {
            is RegisterAddressViewAction.AddressChanged -> {
                // The result of forwarding reaches this view state only through the collector
                // started in onCreateHook.
                addressFieldsViewModel.dispatchAction(action.action)
            }

            RegisterAddressViewAction.AddressSubmitted -> {
                populateForm()
            }
        }
    }

    interface RegisterAddressViewModelFactory {
        fun create(fieldsViewModel: AddressFieldsView): RegisterAddressViewModel
    }
}
