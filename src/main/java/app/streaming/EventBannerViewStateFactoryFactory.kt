package app.streaming

import app.layout.CountryResolver
import app.layout.SportIdMapper
import mo0.c_2
import vq0.a_2

/**
 * Each get() builds a new factory from both wrapped dependencies.
 */
class EventBannerViewStateFactoryFactory(private val countryEnumConverter: a_2<CountryResolver>, private val sportEnumConverter: a_2<SportIdMapper>) : c_2<EventBannerViewStateFactory> {
  override fun get(): EventBannerViewStateFactory {
    // Both dependencies are fetched again on every call.
    return newInstance(countryEnumConverter.get(), sportEnumConverter.get())
  }

  companion object {
    @JvmStatic
    fun create(countryEnumConverter: a_2<CountryResolver>,
        sportEnumConverter: a_2<SportIdMapper>): EventBannerViewStateFactoryFactory =
        EventBannerViewStateFactoryFactory(countryEnumConverter, sportEnumConverter)

    /**
     * This builds the factory directly from dependencies that are already resolved.
     */
    fun newInstance(countryEnumConverter: CountryResolver,
        sportEnumConverter: SportIdMapper): EventBannerViewStateFactory =
        EventBannerViewStateFactory(countryEnumConverter, sportEnumConverter)
  }
}
