package app.mapping

class ChallengesMapperFactory(
  private val missionMapperProvider: vq0.a_2<MissionMapper>
) : mo0.c_2<ChallengesMapper> {
  /**
   * Each call reads the provider again and returns a new ChallengesMapper.
   */
  override fun `get`(): ChallengesMapper = newInstance(missionMapperProvider.get())

  public companion object {
    @JvmStatic
    public fun create(missionMapperProvider: vq0.a_2<MissionMapper>): ChallengesMapperFactory =
        ChallengesMapperFactory(missionMapperProvider)

    @JvmStatic
    public fun newInstance(missionMapper: MissionMapper): ChallengesMapper =
        ChallengesMapper(missionMapper)
  }
}
