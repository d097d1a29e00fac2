/*
 * Builds `AddressMapper` for Dagger from two `Provider`s. `create` wraps the providers, `get`
 * resolves them, and `newInstance` calls the constructor.
 */
package address.mapper

import dagger.internal.Factory
import javax.inject.Provider

public class AddressMapperFactory(
    private val countryMapper: Provider<CountryMapper>,
    private val currencyMapper: Provider<CurrencyMapper>,
) : Factory<AddressMapper> {
    /**
     * Each call resolves both providers and constructs a new `AddressMapper` from them.
     */
    override fun get(): AddressMapper {
        return AddressMapperFactory.newInstance(countryMapper.get(), currencyMapper.get())
    }

    public companion object {
        @JvmStatic
        public fun create(countryMapper: Provider<CountryMapper>, currencyMapper: Provider<CurrencyMapper>): AddressMapperFactory {
            return AddressMapperFactory(countryMapper, currencyMapper)
        }

        public fun newInstance(countryMapper: CountryMapper, currencyMapper: CurrencyMapper): AddressMapper {
            return AddressMapper(countryMapper, currencyMapper)
        }
    }
}
