/*
 * Builds AddressModificationViewModel by combining the two per-call arguments with the context,
 * mapper and save use case taken from providers. create only stores the providers. get resolves
 * them and passes everything through newInstance to the constructor.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import address2.AddressFieldsPresenter
import address2.AddressMapper
import com.jaldavex.feature.personalinformation.domain.usecase.SaveAddress
import javax.inject.Provider

class AddressModificationViewModel_Factory(
    private val appContext: Provider<Context>,
    private val addressConverter: Provider<AddressMapper>,
    private val updateAddressUseCase: Provider<SaveAddress>
) {
    /**
     * Each call reads the three providers again, so whether instances are shared between
     * ViewModels depends on how those providers are scoped.
     */
    fun get(
        savedStateHandle: SavedStateHandle,
        addressFieldsViewModel: AddressFieldsPresenter,
    ): AddressModificationViewModel =
        newInstance(
            appContext.get(),
            savedStateHandle,
            addressFieldsViewModel,
            addressConverter.get(),
            updateAddressUseCase.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            addressConverter: Provider<AddressMapper>,
            updateAddressUseCase: Provider<SaveAddress>
        ): AddressModificationViewModel_Factory =
            AddressModificationViewModel_Factory(
                appContext,
                addressConverter,
                updateAddressUseCase
            )

        // The argument order matches the ViewModel constructor: context, saved state, field
        // presenter, mapper, then use case. It can be called directly, without providers.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            addressFieldsViewModel: AddressFieldsPresenter,
            addressConverter: AddressMapper,
            updateAddressUseCase: SaveAddress
        ): AddressModificationViewModel = AddressModificationViewModel(
            appContext,
            savedStateHandle,
            addressFieldsViewModel,
            addressConverter,
            updateAddressUseCase
        )
    }
}
