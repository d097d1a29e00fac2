/*
 * Builds GalsaVexCountStream instances for dependency injection. The repository stays behind a
 * javax.inject.Provider until get() resolves it and hands it to the companion's createCountStream.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexCountStreamProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : Provider<GalsaVexCountStream> {
  /**
   * Each call resolves the repository and builds a new GalsaVexCountStream.
   */
  override fun get(): GalsaVexCountStream =
    GalsaVexCountStreamProviderFactory.createCountStream(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexCountStreamProviderFactory {
    // @JvmStatic exposes this to Java callers as a static method; it only wraps the unresolved
    // provider and fetches nothing.
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    ): GalsaVexCountStreamProvider =
      GalsaVexCountStreamProvider(galsaVexRepository = galsaVexRepository)

    // Constructs a count stream from a repository that is already resolved, without going through
    // any provider; get() funnels through here.
    public fun createCountStream(galsaVexRepository: BettingSlipRepository): GalsaVexCountStream =
      GalsaVexCountStream(galsaVexRepository = galsaVexRepository)
  }
}
