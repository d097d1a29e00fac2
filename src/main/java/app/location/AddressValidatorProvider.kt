package app.location

import app.regulation6.RegulationRules
import app.repository.AddressRepository
import app.repository.TownRepository
import mo0.c_2
import vq0.a_2

class AddressValidatorProvider(
    private val addressRegulationBehavior: a_2<RegulationRules>,
    private val addressRepository: a_2<AddressRepository>,
    private val townRepository: a_2<TownRepository>
) : c_2<AddressValidator> {

    /**
     * Each call builds a new validator, reading all three dependencies at that moment.
     */
    override fun get(): AddressValidator {
        return createValidator(
            addressRegulationBehavior.get(),
            addressRepository.get(),
            townRepository.get()
        )
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(
            addressRegulationBehavior: a_2<RegulationRules>,
            addressRepository: a_2<AddressRepository>,
            townRepository: a_2<TownRepository>
        ): AddressValidatorProvider {
            return AddressValidatorProvider(
                addressRegulationBehavior,
                addressRepository,
                townRepository
            )
        }

        /**
         * get() builds through this shared factory, so both construction paths stay in step.
         */
        fun createValidator(
            addressRegulationBehavior: RegulationRules,
            addressRepository: AddressRepository,
            townRepository: TownRepository
        ): AddressValidator {
            return AddressValidator(
                addressRegulationBehavior,
                addressRepository,
                townRepository
            )
        }
    }
}
