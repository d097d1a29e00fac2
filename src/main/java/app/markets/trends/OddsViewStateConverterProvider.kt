/*
 * Dagger factory for OddsViewStateConverter: each get() pulls an OddsTypeConverter from its
 * provider and passes it to createConverter, which builds a new converter; the static create only
 * wraps the provider into this factory.
 */
package app.markets.trends


class OddsViewStateConverterProvider(
  private val oddsTypeConverter: javax.inject.Provider<OddsTypeConverter>,
) : dagger.internal.Factory<OddsViewStateConverter> {
  override fun get(): OddsViewStateConverter = OddsViewStateConverterProvider.createConverter(oddsTypeConverter.get())

  companion object Factory {
    @JvmStatic
    fun create(oddsTypeConverter: javax.inject.Provider<OddsTypeConverter>): OddsViewStateConverterProvider =
      OddsViewStateConverterProvider(oddsTypeConverter = oddsTypeConverter)

    fun createConverter(oddsTypeConverter: OddsTypeConverter): OddsViewStateConverter =
      OddsViewStateConverter(oddsTypeConverter = oddsTypeConverter)
  }
}
