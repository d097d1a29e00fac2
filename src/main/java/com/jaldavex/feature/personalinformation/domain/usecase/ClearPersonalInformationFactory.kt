/*
 * Dagger-style factory for ClearPersonalInformation. create wraps a Provider of AddressService,
 * and get resolves that provider and passes the service to newUseCase, which calls the
 * constructor.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import dagger.internal.Factory
import javax.inject.Provider

class ClearPersonalInformationFactory(
    private val repository: Provider<AddressService>
) : Factory<ClearPersonalInformation> {
    /**
     * Asks the provider again on every call, so each get builds a new use case instance.
     */
    override fun get(): ClearPersonalInformation =
        newUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AddressService>
        ): ClearPersonalInformationFactory =
            ClearPersonalInformationFactory(repository)

        fun newUseCase(repository: AddressService): ClearPersonalInformation =
            ClearPersonalInformation(repository)
    }
}
