package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger-style factory for SaveAddress. create wraps a Provider of AddressService, and get
 * resolves it and passes the service to newUseCase.
 */
class SaveAddressFactory(
    private val repository: Provider<AddressService>
) : Factory<SaveAddress> {
    /**
     * Builds a new SaveAddress with a freshly resolved service on every call.
     */
    override fun get(): SaveAddress = newUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AddressService>
        ): SaveAddressFactory = SaveAddressFactory(repository)

        fun newUseCase(repository: AddressService): SaveAddress =
            SaveAddress(repository)
    }
}
