/*
 * Supplies ChallengesMapper through dagger's Factory contract. Each get asks the provider for a
 * MissionMapper and passes it to newInstance, so every call builds a new ChallengesMapper.
 */
package app.mapping

class ChallengesMapperFactory(
  private val missionMapperProvider: javax.inject.Provider<MissionMapper>
) : dagger.internal.Factory<ChallengesMapper> {
  override fun `get`(): ChallengesMapper = newInstance(missionMapperProvider.get())

  public companion object {
    @JvmStatic
    public fun create(missionMapperProvider: javax.inject.Provider<MissionMapper>): ChallengesMapperFactory =
        ChallengesMapperFactory(missionMapperProvider)

    @JvmStatic
    public fun newInstance(missionMapper: MissionMapper): ChallengesMapper =
        ChallengesMapper(missionMapper)
  }
}
