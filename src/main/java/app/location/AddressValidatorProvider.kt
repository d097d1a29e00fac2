/*
 * Dagger factory for AddressValidator that holds three Providers and resolves them only when get
 * is called. create builds the factory from Providers, and createValidator builds the validator
 * from already resolved dependencies.
 */
package app.location

import app.regulation6.RegulationRules
import address.repository.PlacesAddressDataSource as AddressRepository
import address.repository.TownDataSource as TownRepository
import javax.inject.Provider

class AddressValidatorProvider(
    private val addressRegulationBehavior: Provider<RegulationRules>,
    private val addressRepository: Provider<AddressRepository>,
    private val townRepository: Provider<TownRepository>
) : dagger.internal.Factory<AddressValidator> {

    /**
     * Calls get on all three Providers every time, so each call yields a new validator built from
     * whatever instances they return.
     */
    override fun get(): AddressValidator {
        return createValidator(
            addressRegulationBehavior.get(),
            addressRepository.get(),
            townRepository.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            addressRegulationBehavior: Provider<RegulationRules>,
            addressRepository: Provider<AddressRepository>,
            townRepository: Provider<TownRepository>
        ): AddressValidatorProvider {
            // Stores the Providers without calling them.
            return AddressValidatorProvider(
                addressRegulationBehavior,
                addressRepository,
                townRepository
            )
        }

        fun createValidator(
            addressRegulationBehavior: RegulationRules,
            addressRepository: AddressRepository,
            townRepository: TownRepository
        ): AddressValidator {
            // Arguments follow the constructor's order: rules, address repository, town
            // repository.
            return AddressValidator(
                addressRegulationBehavior,
                addressRepository,
                townRepository
            )
        }
    }
}
