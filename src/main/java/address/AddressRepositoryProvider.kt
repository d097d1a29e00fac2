/*
 * A Dagger-style factory that builds a new AddressRepository on each get(), resolving both
 * dependencies from their Providers at that moment. create wraps the providers, and
 * createRepository builds directly from instances that are already resolved.
 */
package address

import address.mapper.AddressMapper
import address.service.AddressService
import dagger.internal.Factory
import javax.inject.Provider

class AddressRepositoryProvider(
  private val addressApiClient: Provider<AddressService>,
  private val countriesAndCurrenciesMapper: Provider<AddressMapper>,
) : Factory<AddressRepository> {

  /**
   * Each call builds a separate repository, with its own holder and relays.
   */
  override fun get(): AddressRepository {
    return createRepository(
      addressApiClient = addressApiClient.get(),
      countriesAndCurrenciesMapper = countriesAndCurrenciesMapper.get(),
    )
  }

  companion object {

    @JvmStatic
    fun create(
      addressApiClient: Provider<AddressService>,
      countriesAndCurrenciesMapper: Provider<AddressMapper>,
    ): AddressRepositoryProvider {
      return AddressRepositoryProvider(addressApiClient, countriesAndCurrenciesMapper)
    }

    fun createRepository(
      addressApiClient: AddressService,
      countriesAndCurrenciesMapper: AddressMapper,
    ): AddressRepository {
      return AddressRepository(addressApiClient, countriesAndCurrenciesMapper)
    }
  }
}
