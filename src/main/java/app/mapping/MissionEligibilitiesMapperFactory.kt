package app.mapping

class MissionEligibilitiesMapperFactory(
  private val challengeEligibilityMapperProvider: vq0.a_2<MissionEligibilityMapper>
) : mo0.c_2<MissionEligibilitiesMapper> {
  /**
   * Each call reads the provider again and returns a new mapper.
   */
  override fun `get`(): MissionEligibilitiesMapper =
      newInstance(challengeEligibilityMapperProvider.get())

  /**
   * create only stores the provider and does not call it. newInstance builds the mapper directly
   * from a ready dependency.
   */
  public companion object {
    @JvmStatic
    public fun create(challengeEligibilityMapperProvider: vq0.a_2<MissionEligibilityMapper>):
        MissionEligibilitiesMapperFactory =
        MissionEligibilitiesMapperFactory(challengeEligibilityMapperProvider)

    @JvmStatic
    public fun newInstance(challengeEligibilityMapper: MissionEligibilityMapper):
        MissionEligibilitiesMapper = MissionEligibilitiesMapper(challengeEligibilityMapper)
  }
}
