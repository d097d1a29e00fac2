/*
 * Supplies MissionEligibilitiesMapper through dagger's Factory contract: create only wraps the
 * provider, and each get takes a MissionEligibilityMapper from it and hands it to newInstance.
 */
package app.mapping

class MissionEligibilitiesMapperFactory(
  private val challengeEligibilityMapperProvider: javax.inject.Provider<MissionEligibilityMapper>
) : dagger.internal.Factory<MissionEligibilitiesMapper> {
  override fun `get`(): MissionEligibilitiesMapper =
      newInstance(challengeEligibilityMapperProvider.get())

  public companion object {
    @JvmStatic
    public fun create(challengeEligibilityMapperProvider: javax.inject.Provider<MissionEligibilityMapper>):
        MissionEligibilitiesMapperFactory =
        MissionEligibilitiesMapperFactory(challengeEligibilityMapperProvider)

    // Builds the mapper directly from a dependency already at hand, without going through a
    // provider.
    @JvmStatic
    public fun newInstance(challengeEligibilityMapper: MissionEligibilityMapper):
        MissionEligibilitiesMapper = MissionEligibilitiesMapper(challengeEligibilityMapper)
  }
}
