/*
 * Dagger factory for InformationMapper that holds providers for the time-range mapper and the
 * currency formatter, and asks each for an instance whenever get is called.
 */
package norvalio.mapping

import app.format.CurrencyFormatter
import app.timeline.TimeRangeMapper

class InformationMapperProvider(
  private val rulesDateConverter: javax.inject.Provider<TimeRangeMapper>,
  private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<InformationMapper> {
  /**
   * Each call builds a new mapper.
   */
  override fun `get`(): InformationMapper = createInstance(rulesDateConverter.`get`(),
      currencyFormatter.`get`())

  companion object {
    @JvmStatic
    fun create(rulesDateConverter: javax.inject.Provider<TimeRangeMapper>,
        currencyFormatter: javax.inject.Provider<CurrencyFormatter>): InformationMapperProvider =
        InformationMapperProvider(rulesDateConverter, currencyFormatter)

    // Builds the mapper from ready dependencies without the providers.
    fun createInstance(rulesDateConverter: TimeRangeMapper, currencyFormatter: CurrencyFormatter):
        InformationMapper = InformationMapper(rulesDateConverter, currencyFormatter)
  }
}
