/*
 * Dagger-style factory for SubmitPersonalInformation, which needs two dependencies. create stores
 * a Provider for the address service and one for the regulation. get resolves both and passes them
 * to newUseCase in constructor order.
 */
package com.jaldavex.feature.personalinformation.domain.usecase

import app.address.AddressService
import dagger.internal.Factory
import javax.inject.Provider
import build.constants.AppRegulation

class SubmitPersonalInformationFactory(
    private val repository: Provider<AddressService>,
    private val appRegulation: Provider<AppRegulation>
) : Factory<SubmitPersonalInformation> {
    /**
     * Both providers are resolved on every call, repository first and then regulation.
     */
    override fun get(): SubmitPersonalInformation =
        newUseCase(repository.get(), appRegulation.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AddressService>,
            appRegulation: Provider<AppRegulation>
        ): SubmitPersonalInformationFactory =
            SubmitPersonalInformationFactory(repository, appRegulation)

        // Argument order matches the constructor: repository, then regulation.
        fun newUseCase(repository: AddressService, appRegulation: AppRegulation): SubmitPersonalInformation =
            SubmitPersonalInformation(repository, appRegulation)
    }
}
