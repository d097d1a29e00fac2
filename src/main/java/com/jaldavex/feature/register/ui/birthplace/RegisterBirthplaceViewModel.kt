package com.jaldavex.feature.register.ui.birthplace

import android.content.Context
import analytics.registration.RegistrationAnalytics
import androidx.lifecycle.viewModelScope
import app.lifecycle.NavigationAction
import com.jaldavex.feature.register.ui.BaseRegisterFragment
import com.jaldavex.feature.register.ui.RegisterConstants
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.address.AddressViewAction
import com.jaldavex.feature.register.ui.address.AddressViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import id.MeldaLioRelays
import kotlinx.coroutines.launch

/**
 * The fields view model is passed in per instance, while the other dependencies are injected. The
 * initial screen state is taken from its fields state at construction, before any collection
 * starts.
 */
public class RegisterBirthplaceViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    @Assisted val birthplaceFieldsViewModel: BirthplaceViewModel,
    private val registerAnalyticsManager: RegistrationAnalytics,
    private val meldaLioManager: MeldaLioRelays
) : BaseRegisterFragment(
    appContext = appContext,
    initialState = AddressViewState(birthplaceFieldsViewModel.fieldsViewState),
) {

    override val stepIndex: Int = RegisterConstants.birthplaceLayout

    @AssistedFactory
    public interface RegisterBirthplaceViewModelAssistedFactory {
        public fun create(birthplaceFieldsViewModel: BirthplaceViewModel): RegisterBirthplaceViewModel
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // Mirrors every fields update into the screen state. It is started before setSelection so
        // that the restored selection also reaches the screen through this collector.
        addDisposable(
            viewModelScope.launch {
                birthplaceFieldsViewModel.stateFlow.collect { fields ->
                    updateState { it.withFields(fields) }
                }
            }
        )
        // Restores the country and place already held by the activity view model. If there is
        // none, both arguments are null.
        birthplaceFieldsViewModel.setSelection(
            activityViewModel?.selectedCountry,
            activityViewModel?.selectedPlace
        )
    }

    override fun onResumeHook() {
        super.onResumeHook()
        // Runs on every resume, not just the first display, so returning to this step tracks the
        // view again.
        registerAnalyticsManager.trackView("Registration/PlaceOfBirth")
    }

    override fun navigateToStep() {
        emitEffect(RegisterViewEffect.Navigation(createNavigationEvent()))
    }

    private fun createNavigationEvent(): NavigationAction {
        // The doc-upload flag chooses between the two birthplace destinations.
        val direction = if (meldaLioManager.getRegisterDocUploadFlip().isEnabled()) {
            BirthplaceNavigation.getBirthplaceDestination()
        } else {
            BirthplaceNavigation.getBirthplaceEditDestination()
        }
        return NavigationAction.NavigateTo(direction!!)
    }

    /**
     * Stores only the values from getValidCountry/getValidTown before navigating, so the next step
     * reads what was validated. With no activity view model the values are not stored, but
     * navigation still happens.
     */
    private fun syncFragmentState() {
        activityViewModel?.selectedCountry = birthplaceFieldsViewModel.getValidCountry()
        activityViewModel?.selectedPlace = birthplaceFieldsViewModel.getValidTown()
        navigateToStep()
    }

    public fun onAction(action: AddressViewAction) {
        when(action) {
            is AddressViewAction.AddressChanged -> {
                // Field edits go to the inherited handleAction. Only a submit stores the selection
                // and moves on.
                handleAction(action.address)
            }
            is AddressViewAction.AddressSubmitted -> {
                syncFragmentState()
            }
        }
    }
}
