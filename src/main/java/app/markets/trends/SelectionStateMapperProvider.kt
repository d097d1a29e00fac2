package app.markets.trends

import mo0.c_2

/**
 * Each call to get() constructs a new SelectionStateMapper, so instances are never shared between
 * callers.
 */
class SelectionStateMapperProvider(
  private val oddsViewStateConverter: vq0.a_2<OddsViewStateConverter>,
  private val oddsShapeConverter: vq0.a_2<OddsShapeConverter>,
) : c_2<SelectionStateMapper> {
  override fun get(): SelectionStateMapper = SelectionStateMapperProvider.createMapper(oddsViewStateConverter.get(), oddsShapeConverter.get())

  /**
   * create() wraps the suppliers, and createMapper() builds a mapper directly from ready
   * converters.
   */
  companion object Factory {
    @JvmStatic
    fun create(
      oddsViewStateConverter: vq0.a_2<OddsViewStateConverter>,
      oddsShapeConverter: vq0.a_2<OddsShapeConverter>,
    ): SelectionStateMapperProvider = SelectionStateMapperProvider(oddsViewStateConverter = oddsViewStateConverter,
        oddsShapeConverter = oddsShapeConverter,)

    fun createMapper(oddsViewStateConverter: OddsViewStateConverter, oddsShapeConverter: OddsShapeConverter): SelectionStateMapper =
      SelectionStateMapper(oddsViewStateConverter = oddsViewStateConverter, oddsShapeConverter = oddsShapeConverter,)
  }
}
