/*
 * Dagger-style factory for RefreshPersonalInformation. create wraps a Provider of AddressService,
 * and get resolves that provider and passes the service to newUseCase, which calls the
 * constructor.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import dagger.internal.Factory
import javax.inject.Provider

class RefreshPersonalInformationFactory(
    private val repository: Provider<AddressService>
) : Factory<RefreshPersonalInformation> {
    /**
     * Each call resolves the provider again and returns a new RefreshPersonalInformation.
     */
    override fun get(): RefreshPersonalInformation =
        newUseCase(repository.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AddressService>
        ): RefreshPersonalInformationFactory =
            RefreshPersonalInformationFactory(repository)

        fun newUseCase(repository: AddressService): RefreshPersonalInformation =
            RefreshPersonalInformation(repository)
    }
}
