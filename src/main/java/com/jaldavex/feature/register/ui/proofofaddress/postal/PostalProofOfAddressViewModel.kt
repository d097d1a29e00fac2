package com.jaldavex.feature.register.ui.proofofaddress.postal

import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import viewmodel.UiEvent
import proofofaddress.PostalViewModelStateConverter
import proofofaddress.ProofOfAddressDirections

class PostalProofOfAddressViewModel(
    appContext: Context,
    private val registerAnalyticsManager: RegistrationAnalytics,
) :
    BaseRegisterFragment(
        appContext,
        PostalViewModelStateConverter(),
    ) {

    private val postalStepIndex = RegisterConstants.PROOF_OF_ADDRESS_STEP_INDEX

    private val nextStepAction =
        NavigationAction.NavigateTo(ProofOfAddressDirections.actionToNextStep())

    private val modifyAddressAction =
        NavigationAction.NavigateTo(ProofOfAddressDirections.actionToAddress())

    override val stepIndex: Int get() = postalStepIndex

    override fun onCreateHook() {
        super.onCreateHook()
        // Missing parts fall back to empty strings, so with no data both streetAddress and
        // additionDetail become a single space. For example, lines ["Flat 2", "High St"] and
        // number "10" give "Flat 2, High St 10".
        val streetLines = activityViewModel?.streetLines?.joinToString(", ") ?: ""
        val houseNumber = activityViewModel?.houseNumber ?: ""
        val postcode = activityViewModel?.town?.postcode ?: ""
        val townName = activityViewModel?.town?.name ?: ""
        updateState {
            copy(
                streetAddress = "$streetLines $houseNumber",
                city = activityViewModel?.city ?: "",
                region = activityViewModel?.region ?: "",
                additionDetail = "$postcode $townName",
            )
        }
    }

    override fun navigateToStep() = emitEffect(PostalEffect.NavigationEffect(nextStepAction))

    private fun navigateToAddress() = emitEffect(PostalEffect.NavigationEffect(modifyAddressAction))

    fun onAction(action: PostalEvent) {
        when (action) {
            PostalEvent.NextButtonClicked -> {
                // The activity view model is told first, but navigation is still emitted when it
                // is null.
                activityViewModel?.onNextClicked()
                navigateToStep()
            }
            is PostalEvent.ModifyAddressClicked -> {
                navigateToAddress()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This runs on every resume, so coming back to this screen tracks it again.
        registerAnalyticsManager.trackOpenScreen("Registration/Verification/Address")
    }

    interface Factory : UiEvent<PostalProofOfAddressViewModel>
}
