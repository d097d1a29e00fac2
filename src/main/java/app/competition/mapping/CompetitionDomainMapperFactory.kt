/*
 * Supplies CompetitionDomainMapper instances to the dependency container from two providers.
 */
package app.competition.mapping

import dagger.internal.Factory
import javax.inject.Provider
import app.offering.item.CodeNameMapper

class CompetitionDomainMapperFactory(
    private val unifiedSportDomainMapper: Provider<CodeNameMapper>,
    private val competitionInfoDomainMapper: Provider<CompetitionInfoDomainMapper>
) : Factory<CompetitionDomainMapper> {
  /**
   * Resolves both providers on every call, so each get() builds a fresh mapper from whatever the
   * providers return at that moment.
   */
  override fun get(): CompetitionDomainMapper = newInstance(unifiedSportDomainMapper.get(), competitionInfoDomainMapper.get())

  public companion object {
    @JvmStatic
    public fun create(unifiedSportDomainMapper: Provider<CodeNameMapper>,
        competitionInfoDomainMapper: Provider<CompetitionInfoDomainMapper>):
        CompetitionDomainMapperFactory = CompetitionDomainMapperFactory(unifiedSportDomainMapper,
        competitionInfoDomainMapper)

    // Skips the providers and calls the constructor directly with ready dependencies; get() routes
    // through here.
    @JvmStatic
    public fun newInstance(unifiedSportDomainMapper: CodeNameMapper,
        competitionInfoDomainMapper: CompetitionInfoDomainMapper): CompetitionDomainMapper =
        CompetitionDomainMapper(unifiedSportDomainMapper, competitionInfoDomainMapper)
  }
}
