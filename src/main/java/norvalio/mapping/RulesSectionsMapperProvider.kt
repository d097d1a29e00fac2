/*
 * Builds RulesSectionsMapper for the Dagger graph from five mapper providers. The graph gets this
 * factory through create. Each get call resolves every provider and passes the five mappers on to
 * createInstance, which constructs the mapper.
 */
package norvalio.mapping

class RulesSectionsMapperProvider(
  private val conditionsConverter: javax.inject.Provider<InformationMapper>,
  private val giftsConverter: javax.inject.Provider<GiftsMapper>,
  private val probabilitiesConverter: javax.inject.Provider<ProbabilitiesMapper>,
  private val rankingConverter: javax.inject.Provider<RankingMapper>,
  private val descriptionsConverter: javax.inject.Provider<DescriptionsMapper>
) : dagger.internal.Factory<RulesSectionsMapper> {
  /**
   * Asks every provider anew on each call, so each call yields a new RulesSectionsMapper. Whether
   * the inner mappers are shared depends on each provider's scope.
   */
  override fun `get`(): RulesSectionsMapper = createInstance(conditionsConverter.`get`(),
      giftsConverter.`get`(), probabilitiesConverter.`get`(), rankingConverter.`get`(),
      descriptionsConverter.`get`())

  companion object {
    // JvmStatic lets Java callers use create as a static method of the class.
    @JvmStatic
    fun create(conditionsConverter: javax.inject.Provider<InformationMapper>,
        giftsConverter: javax.inject.Provider<GiftsMapper>,
        probabilitiesConverter: javax.inject.Provider<ProbabilitiesMapper>,
        rankingConverter: javax.inject.Provider<RankingMapper>,
        descriptionsConverter: javax.inject.Provider<DescriptionsMapper>): RulesSectionsMapperProvider =
        RulesSectionsMapperProvider(conditionsConverter, giftsConverter, probabilitiesConverter,
        rankingConverter, descriptionsConverter)

    // Builds the mapper directly from ready mappers, passed in the order its constructor takes
    // them.
    fun createInstance(conditionsConverter: InformationMapper, giftsConverter: GiftsMapper,
        probabilitiesConverter: ProbabilitiesMapper, rankingConverter: RankingMapper,
        descriptionsConverter: DescriptionsMapper): RulesSectionsMapper = RulesSectionsMapper(
        conditionsConverter, giftsConverter, probabilitiesConverter, rankingConverter,
        descriptionsConverter)
  }
}
