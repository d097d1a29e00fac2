/*
 * Dagger factory for EventBannerViewStateFactory. Each get call pulls both dependencies from their
 * providers and builds a new factory, so nothing is cached here.
 */
package app.streaming

import app.layout.CountryResolver
import app.layout.SportIdMapper
import dagger.internal.Factory
import javax.inject.Provider

class EventBannerViewStateFactoryFactory(private val countryEnumConverter: Provider<CountryResolver>, private val sportEnumConverter: Provider<SportIdMapper>) : Factory<EventBannerViewStateFactory> {
  override fun get(): EventBannerViewStateFactory {
    // The providers are read on every call, so each call may return differently wired instances.
    return newInstance(countryEnumConverter.get(), sportEnumConverter.get())
  }

  companion object {
    @JvmStatic
    fun create(countryEnumConverter: Provider<CountryResolver>,
        sportEnumConverter: Provider<SportIdMapper>): EventBannerViewStateFactoryFactory =
        EventBannerViewStateFactoryFactory(countryEnumConverter, sportEnumConverter)

    /**
     * Plain constructor path used by get, and callable directly when the dependencies are already
     * at hand.
     */
    fun newInstance(countryEnumConverter: CountryResolver,
        sportEnumConverter: SportIdMapper): EventBannerViewStateFactory =
        EventBannerViewStateFactory(countryEnumConverter, sportEnumConverter)
  }
}
