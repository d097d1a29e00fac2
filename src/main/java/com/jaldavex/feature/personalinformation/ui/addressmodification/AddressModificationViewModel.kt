/*
 * Holds the state of the address change screen and turns user actions into state updates or
 * one-off effects. The current address is read from the PersonalInformation saved under
 * "personalInformation". The editable fields are handled by an AddressFieldsPresenter, whose state
 * stream is copied into this ViewModel's state. Submitting builds an address from the presenter's
 * values through AddressMapper and saves it through SaveAddress. On success it goes back to the
 * parent with the new address, and on failure it shows the modal.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import betting2.Visibility
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.domain.usecase.SaveAddress
import address2.AddressFieldsPresenter
import address2.AddressMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class AddressModificationViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Assisted val addressFieldsViewModel: AddressFieldsPresenter,
    private val addressConverter: AddressMapper,
    private val updateAddressUseCase: SaveAddress
) : BaseViewModel<AddressModificationViewState, AddressModificationEffect>(appContext, AddressModificationViewState(addressFieldsViewState = addressFieldsViewModel.currentState), savedStateHandle) {

    init {
        // Fills the read-only summary once, at creation. A null address gives an empty first line
        // and Gone for the second line. A line2 of "  " is also Gone, because blank values are
        // filtered out before visibilityOf is called.
        updateState {
            val address = getPersonalInformation().address
            it.copy(
                currentAddress = address?.line1.orEmpty(),
                currentAddress2 = address?.line2?.let { address2 ->
                    if (address2.isBlank()) Visibility.Gone else Visibility.visibilityOf(address2)
                } ?: Visibility.Gone,
                currentCity = addressConverter.formatAddress(address)
            )
        }
        // Keeps addressFieldsViewState in step with the presenter after the initial currentState
        // snapshot passed to the base constructor. The collection runs in viewModelScope and stops
        // when that scope is cancelled.
        viewModelScope.launch {
            addressFieldsViewModel.stateFlow.collect {
                updateState { state -> state.copy(addressFieldsViewState = it) }
            }
        }
    }

    /**
     * The key must match createArguments. If the handle has no entry, !! throws, so the ViewModel
     * must be built with those arguments.
     */
    private fun getPersonalInformation(): PersonalInformation =
        savedStateHandle.get<PersonalInformation>("personalInformation")!!

    fun handleAction(action: AddressModificationAction) {
        when (action) {
            is AddressModificationAction.BackCtaClicked -> emitEffect(AddressModificationEffect.Close)
            is AddressModificationAction.FieldsAction -> addressFieldsViewModel.sendAction(action.fieldsAction)
            is AddressModificationAction.CancelAddressModificationButtonClicked -> emitEffect(AddressModificationEffect.Close)
            is AddressModificationAction.ModifyAddressButtonClicked -> submitAddress()
            is AddressModificationAction.DismissModalRequested -> updateState { state -> state.copy(isModalDisplayed = false) }
        }
    }

    private fun submitAddress() {
        updateState { state ->
            state.copy(
                isAddressModificationButtonLoading = true
            )
        }
        val address = addressConverter.createAddress(
            city = addressFieldsViewModel.getSelectedCountry()?.name,
            additionalAddress = addressFieldsViewModel.getAdditionalAddress(),
            name = addressFieldsViewModel.getSelectedCountry()?.postcode,
            address = addressFieldsViewModel.getCity()
        )
        // When createAddress returns null, the method stops here. It clears the loading flag and
        // shows the modal without calling saveAddress.
        if (address == null) {
            updateState { state ->
                state.copy(
                    isAddressModificationButtonLoading = false,
                    isModalDisplayed = true
                )
            }
            return
        }
        updateAddressUseCase.saveAddress(address)
                .doOnError {
                    updateState { state ->
                        state.copy(isAddressModificationButtonLoading = false)
                    }
                }
                .subscribe(
                    { emitEffect(AddressModificationEffect.GoBackToParent(address)) },
                    { updateState { state -> state.copy(isModalDisplayed = true) } }
                )
            .addDisposable()
    }

    @AssistedFactory
    interface AddressModificationViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            addressFieldsViewModel: AddressFieldsPresenter,
        ): AddressModificationViewModel
    }

    companion object {
        fun createArguments(personalInformation: PersonalInformation): Map<String, Any> =
            mapOf("personalInformation" to personalInformation)
    }
}
