/*
 * Supplies GalsaVexStream instances for dependency injection. The repository stays behind a
 * javax.inject.Provider until get() resolves it for the companion's createStream.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexStreamProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : Provider<GalsaVexStream> {
  /**
   * Resolves the repository on each call and wraps it in a new GalsaVexStream.
   */
  override fun get(): GalsaVexStream =
    GalsaVexStreamProviderFactory.createStream(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexStreamProviderFactory {
    // Exposed to Java callers as a static method through @JvmStatic; it only wraps the unresolved
    // provider and fetches nothing until get().
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    ): GalsaVexStreamProvider =
      GalsaVexStreamProvider(galsaVexRepository = galsaVexRepository)

    public fun createStream(galsaVexRepository: BettingSlipRepository): GalsaVexStream =
      GalsaVexStream(galsaVexRepository = galsaVexRepository)
  }
}
