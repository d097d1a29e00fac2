/*
 * Supplies MissionEligibilityMapper through dagger's Factory contract: create only wraps the
 * provider, and each get takes a BonusTypeMapper from it and builds a new mapper via newInstance.
 */
package app.mapping

class MissionEligibilityMapperFactory(
  private val displayTypeMapperProvider: javax.inject.Provider<BonusTypeMapper>
) : dagger.internal.Factory<MissionEligibilityMapper> {
  override fun `get`(): MissionEligibilityMapper = newInstance(displayTypeMapperProvider.get())

  public companion object {
    @JvmStatic
    public fun create(displayTypeMapperProvider: javax.inject.Provider<BonusTypeMapper>):
        MissionEligibilityMapperFactory = MissionEligibilityMapperFactory(displayTypeMapperProvider)

    @JvmStatic
    public fun newInstance(displayTypeMapper: BonusTypeMapper): MissionEligibilityMapper =
        MissionEligibilityMapper(displayTypeMapper)
  }
}
