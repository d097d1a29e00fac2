/*
 * Backs the postal proof-of-address step of registration, keeping an AddressViewState and emitting
 * PostalEffect values through BaseRegisterFragment. When created, it fills the state from the
 * shared activity view model with the user's name and the address entered earlier. User events
 * arrive through onAction, which emits navigation effects, either forward to the next step or back
 * to address entry. Each resume also reports a screen-open event to analytics.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import viewstate.AddressViewState
import proofofaddress.ProofOfAddressDirections

class PostalProofOfAddressViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
) :
    BaseRegisterFragment<AddressViewState, PostalEffect>(
        appContext,
        AddressViewState(),
    ) {

    /**
     * Reported as stepIndex, so the base class treats this screen as the proof-of-address step.
     */
    private val postalStepIndex = RegisterConstants.PROOF_OF_ADDRESS_STEP_INDEX

    /**
     * Both navigation actions are built once, at construction, and reused on every emit.
     */
    private val nextStepAction =
        NavigationAction.NavigateTo(ProofOfAddressDirections.actionToNextStep())

    private val modifyAddressAction =
        NavigationAction.NavigateTo(ProofOfAddressDirections.actionToAddress())

    override val stepIndex: Int get() = postalStepIndex

    override fun onCreateHook() {
        super.onCreateHook()
        // The card shows the address entered at the address step, under the user's name. Missing
        // parts fall back to empty strings, so with no data the town line is a single space.
        val name = listOfNotNull(activityViewModel?.getFirstNames(), activityViewModel?.getLastName())
        val postcode = activityViewModel?.addressState?.postcode ?: ""
        val townName = activityViewModel?.addressState?.name ?: ""
        updateState {
            // The city goes on the first line and the street on the second, so the card shows them
            // in that order.
            it.copy(
                title = name.joinToString(" "),
                firstLine = activityViewModel?.city ?: "",
                secondLine = activityViewModel?.streetLine ?: "",
                thirdLine = "$postcode $townName",
            )
        }
    }

    override fun navigateToStep() = emitEffect(PostalEffect.NavigationEffect(nextStepAction))

    private fun navigateToAddress() = emitEffect(PostalEffect.NavigationEffect(modifyAddressAction))

    fun onAction(action: PostalEvent) {
        when (action) {
            is PostalEvent.NextButtonClicked -> {
                // The mail code is requested first, but navigation is still emitted when the
                // activity view model is null.
                activityViewModel?.requestRegisterMailCodeVerification()
                navigateToStep()
            }
            is PostalEvent.ModifyAddressClicked -> {
                // Unlike the next button, this path requests no mail code.
                navigateToAddress()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This runs on every resume, so coming back to the screen logs the event again.
        registerAnalyticsManager.trackOpenScreen("Registration/Verification/Address")
    }

    interface Factory {
        fun create(): PostalProofOfAddressViewModel
    }
}
