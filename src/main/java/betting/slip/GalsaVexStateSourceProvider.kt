/*
 * Supplies GalsaVexStateSource instances for dependency injection. The repository stays behind a
 * javax.inject.Provider until get() resolves it and passes it to the companion's
 * createStateSource.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexStateSourceProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : Provider<GalsaVexStateSource> {
  /**
   * Each call resolves the repository and builds a new GalsaVexStateSource.
   */
  override fun get(): GalsaVexStateSource =
    GalsaVexStateSourceProviderFactory.createStateSource(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexStateSourceProviderFactory {
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    ): GalsaVexStateSourceProvider =
      GalsaVexStateSourceProvider(galsaVexRepository = galsaVexRepository)

    // Constructs a state source from a repository that is already resolved, without going through
    // a provider.
    public fun createStateSource(galsaVexRepository: BettingSlipRepository): GalsaVexStateSource =
      GalsaVexStateSource(galsaVexRepository = galsaVexRepository)
  }
}
