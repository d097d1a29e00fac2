/*
 * Builds TownRepository instances for dependency injection. The factory holds a
 * javax.inject.Provider for each of the four dependencies and implements Dagger's Provider
 * interface. Every get() pulls a current instance from each provider and passes them to
 * createPresenter, which calls the TownRepository constructor in the same order.
 */
package address

import android.content.Context
import address.mapper.TownMapper
import address.service.AddressService
import app.places.PlacesAutocompleteService
import dagger.internal.Provider

public class AddressPresenterFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val addressApiClient: javax.inject.Provider<AddressService>,
    private val townMapper: javax.inject.Provider<TownMapper>,
    private val googlePlacesHelper: javax.inject.Provider<PlacesAutocompleteService>,
) : Provider<TownRepository> {
    /**
     * Each call resolves all four providers again and builds a separate TownRepository, so
     * dependencies are shared between repositories only if the injected providers return the same
     * object.
     */
    override fun get(): TownRepository = createPresenter(
        appContext.get(),
        addressApiClient.get(),
        townMapper.get(),
        googlePlacesHelper.get(),
    )

    public companion object {
        // JvmStatic exposes create as a static method on the class, so Java code can call it
        // without going through Companion.
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            addressApiClient: javax.inject.Provider<AddressService>,
            townMapper: javax.inject.Provider<TownMapper>,
            googlePlacesHelper: javax.inject.Provider<PlacesAutocompleteService>,
        ): AddressPresenterFactory = AddressPresenterFactory(
            appContext,
            addressApiClient,
            townMapper,
            googlePlacesHelper,
        )

        // Takes ready instances instead of providers and passes them straight through by position.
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
