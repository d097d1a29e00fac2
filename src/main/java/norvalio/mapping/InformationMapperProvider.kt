package norvalio.mapping

import app.format.CurrencyFormatter
import app.timeline.TimeRangeMapper

/**
 * Builds an InformationMapper from the two supplied dependency holders.
 */
class InformationMapperProvider(
  private val rulesDateConverter: vq0.a_2<TimeRangeMapper>,
  private val currencyFormatter: vq0.a_2<CurrencyFormatter>
) : mo0.c_2<InformationMapper> {
  /**
   * Each call fetches both dependencies and creates a new mapper; no instance is cached.
   */
  override fun `get`(): InformationMapper = createInstance(rulesDateConverter.`get`(),
      currencyFormatter.`get`())

  companion object {
    @JvmStatic
    fun create(rulesDateConverter: vq0.a_2<TimeRangeMapper>,
        currencyFormatter: vq0.a_2<CurrencyFormatter>): InformationMapperProvider =
        InformationMapperProvider(rulesDateConverter, currencyFormatter)

    fun createInstance(rulesDateConverter: TimeRangeMapper, currencyFormatter: CurrencyFormatter):
        InformationMapper = InformationMapper(rulesDateConverter, currencyFormatter)
  }
}
