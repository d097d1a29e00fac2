package address

import android.content.Context
import address.mapper.TownMapper
import address.service.AddressService
import app.places.PlacesAutocompleteService
import factory.Provider

/**
 * Holds providers rather than resolved values, so nothing is fetched until get() is called.
 */
public class AddressPresenterFactory(
    private val appContext: inject.Provider<Context>,
    private val addressApiClient: inject.Provider<AddressService>,
    private val townMapper: inject.Provider<TownMapper>,
    private val googlePlacesHelper: inject.Provider<PlacesAutocompleteService>,
) : Provider<TownRepository> {
    /**
     * Every call resolves all four providers and builds a new TownRepository; no instance is
     * cached here.
     */
    override fun get(): TownRepository = createPresenter(
        appContext.get(),
        addressApiClient.get(),
        townMapper.get(),
        googlePlacesHelper.get(),
    )

    public companion object {
        // Lets Java callers use AddressPresenterFactory.create(...) without going through
        // Companion.
        @JvmStatic
        public fun create(
            appContext: inject.Provider<Context>,
            addressApiClient: inject.Provider<AddressService>,
            townMapper: inject.Provider<TownMapper>,
            googlePlacesHelper: inject.Provider<PlacesAutocompleteService>,
        ): AddressPresenterFactory = AddressPresenterFactory(
            appContext,
            addressApiClient,
            townMapper,
            googlePlacesHelper,
        )

        public fun createPresenter(
            appContext: Context,
            addressApiClient: AddressService,
            townMapper: TownMapper,
            googlePlacesHelper: PlacesAutocompleteService,
        ): TownRepository = TownRepository(
            appContext,
            addressApiClient,
            townMapper,
            googlePlacesHelper,
        )
    }
}
