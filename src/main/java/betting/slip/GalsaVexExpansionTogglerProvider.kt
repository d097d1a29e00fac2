/*
 * Supplies GalsaVexExpansionToggler instances for dependency injection. No repository is fetched
 * when the provider is constructed; get() resolves it and passes it to createExpansionToggler,
 * while the static create only wraps an unresolved provider.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexExpansionTogglerProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : Provider<GalsaVexExpansionToggler> {
  /**
   * Each call resolves the repository and builds a new GalsaVexExpansionToggler.
   */
  override fun get(): GalsaVexExpansionToggler =
    GalsaVexExpansionTogglerProviderFactory.createExpansionToggler(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexExpansionTogglerProviderFactory {
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    ): GalsaVexExpansionTogglerProvider =
      GalsaVexExpansionTogglerProvider(galsaVexRepository = galsaVexRepository)

    // Builds a toggler directly from a ready repository, bypassing the provider, so a caller that
    // already holds a repository can use this on its own.
    public fun createExpansionToggler(galsaVexRepository: BettingSlipRepository): GalsaVexExpansionToggler =
      GalsaVexExpansionToggler(galsaVexRepository = galsaVexRepository)
  }
}
