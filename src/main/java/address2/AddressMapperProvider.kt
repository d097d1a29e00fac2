/*
 * Injection provider for AddressMapper. Each get() resolves the CountryResolver provider and
 * builds a new mapper through the companion's createMapper. The static create builds the provider
 * from its dependency provider.
 */
package address2

import app.layout.CountryResolver
import javax.inject.Provider

class AddressMapperProvider(
    private val countryEnumConverter: Provider<CountryResolver>,
) : javax.inject.Provider<AddressMapper> {

    override fun get(): AddressMapper =
        Factory.createMapper(countryEnumConverter.get())

    companion object Factory {
        @JvmStatic
        fun create(countryEnumConverter: Provider<CountryResolver>,
        ): AddressMapperProvider = AddressMapperProvider(
            countryEnumConverter = countryEnumConverter,
        )

        fun createMapper(
            countryEnumConverter: CountryResolver,
        ): AddressMapper = AddressMapper(
            countryEnumConverter = countryEnumConverter,
        )
    }
}
