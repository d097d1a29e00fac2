/*
 * Dagger factory for SelectionStateMapper. Each get() resolves both providers, the odds view state
 * converter and the odds shape converter, and hands them to createMapper, which builds a new
 * mapper; create wraps the two providers into this factory without resolving them.
 */
package app.markets.trends


class SelectionStateMapperProvider(
  private val oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
  private val oddsShapeConverter: javax.inject.Provider<OddsShapeConverter>,
) : dagger.internal.Factory<SelectionStateMapper> {
  override fun get(): SelectionStateMapper = SelectionStateMapperProvider.createMapper(oddsViewStateConverter.get(), oddsShapeConverter.get())

  companion object Factory {
    @JvmStatic
    fun create(
      oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
      oddsShapeConverter: javax.inject.Provider<OddsShapeConverter>,
    ): SelectionStateMapperProvider = SelectionStateMapperProvider(oddsViewStateConverter = oddsViewStateConverter,
        oddsShapeConverter = oddsShapeConverter,)

    fun createMapper(oddsViewStateConverter: OddsViewStateConverter, oddsShapeConverter: OddsShapeConverter): SelectionStateMapper =
      SelectionStateMapper(oddsViewStateConverter = oddsViewStateConverter, oddsShapeConverter = oddsShapeConverter,)
  }
}
