/*
 * A factory that builds a new PlacesAddressRepository on each get(), resolving the context, the
 * places service and the flag relays from their Providers at call time. create wraps the
 * providers, and build constructs directly from instances.
 */
package address

import android.content.Context
import app.places.PlacesAutocompleteService
import dagger.internal.Factory
import id.MeldaLioRelays
import javax.inject.Provider

class PlacesAddressRepositoryProvider(
  private val appContext: Provider<Context>,
  private val googlePlacesHelper: Provider<PlacesAutocompleteService>,
  private val meldaLioManager: Provider<MeldaLioRelays>,
) : Factory<PlacesAddressRepository> {

  /**
   * The repository constructor initializes the places service, so every get() repeats that
   * initialization on whatever service instance the provider returns.
   */
  override fun get(): PlacesAddressRepository {
    return build(
      appContext = appContext.get(),
      googlePlacesHelper = googlePlacesHelper.get(),
      meldaLioManager = meldaLioManager.get(),
    )
  }

  companion object {

    @JvmStatic
    fun create(
      appContext: Provider<Context>,
      googlePlacesHelper: Provider<PlacesAutocompleteService>,
      meldaLioManager: Provider<MeldaLioRelays>,
    ): PlacesAddressRepositoryProvider {
      return PlacesAddressRepositoryProvider(appContext, googlePlacesHelper, meldaLioManager)
    }

    fun build(
      appContext: Context,
      googlePlacesHelper: PlacesAutocompleteService,
      meldaLioManager: MeldaLioRelays,
    ): PlacesAddressRepository {
      return PlacesAddressRepository(appContext, googlePlacesHelper, meldaLioManager)
    }
  }
}
