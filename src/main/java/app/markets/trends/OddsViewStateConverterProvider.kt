package app.markets.trends

import mo0.c_2

/**
 * Each call to get() constructs a new OddsViewStateConverter from the current OddsTypeConverter.
 */
class OddsViewStateConverterProvider(
  private val oddsTypeConverter: vq0.a_2<OddsTypeConverter>,
) : c_2<OddsViewStateConverter> {
  override fun get(): OddsViewStateConverter = OddsViewStateConverterProvider.createConverter(oddsTypeConverter.get())

  /**
   * create() wraps the supplier, and createConverter() builds directly from an instance.
   */
  companion object Factory {
    @JvmStatic
    fun create(oddsTypeConverter: vq0.a_2<OddsTypeConverter>): OddsViewStateConverterProvider =
      OddsViewStateConverterProvider(oddsTypeConverter = oddsTypeConverter)

    fun createConverter(oddsTypeConverter: OddsTypeConverter): OddsViewStateConverter =
      OddsViewStateConverter(oddsTypeConverter = oddsTypeConverter)
  }
}
