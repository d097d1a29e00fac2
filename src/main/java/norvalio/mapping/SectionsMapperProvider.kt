package norvalio.mapping

/**
 * Builds a RulesSectionsMapper from five dependency holders, one per section mapper.
 */
class SectionsMapperProvider(
  private val conditionsConverter: vq0.a_2<InformationMapper>,
  private val giftsConverter: vq0.a_2<GiftsMapper>,
  private val probabilitiesConverter: vq0.a_2<ProbabilitiesMapper>,
  private val rankingConverter: vq0.a_2<RankingMapper>,
  private val descriptionsConverter: vq0.a_2<DescriptionsMapper>
) : mo0.c_2<RulesSectionsMapper> {
  /**
   * Every call fetches all five dependencies and constructs a new mapper; nothing is cached.
   */
  override fun `get`(): RulesSectionsMapper = createInstance(conditionsConverter.`get`(),
      giftsConverter.`get`(), probabilitiesConverter.`get`(), rankingConverter.`get`(),
      descriptionsConverter.`get`())

  companion object {
    @JvmStatic
    fun create(conditionsConverter: vq0.a_2<InformationMapper>,
        giftsConverter: vq0.a_2<GiftsMapper>,
        probabilitiesConverter: vq0.a_2<ProbabilitiesMapper>,
        rankingConverter: vq0.a_2<RankingMapper>,
        descriptionsConverter: vq0.a_2<DescriptionsMapper>): SectionsMapperProvider =
        SectionsMapperProvider(conditionsConverter, giftsConverter, probabilitiesConverter,
        rankingConverter, descriptionsConverter)

    // Argument order matches the RulesSectionsMapper constructor: conditions, gifts,
    // probabilities, ranking, descriptions.
    fun createInstance(conditionsConverter: InformationMapper, giftsConverter: GiftsMapper,
        probabilitiesConverter: ProbabilitiesMapper, rankingConverter: RankingMapper,
        descriptionsConverter: DescriptionsMapper): RulesSectionsMapper = RulesSectionsMapper(
        conditionsConverter, giftsConverter, probabilitiesConverter, rankingConverter,
        descriptionsConverter)
  }
}
