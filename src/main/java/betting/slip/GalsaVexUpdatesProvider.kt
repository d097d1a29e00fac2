/*
 * Supplies GalsaVexUpdates objects for injection, built only from the BettingSlipRepository
 * provider given at construction.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexUpdatesProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
): Provider<GalsaVexUpdates> {
  /**
   * Resolves the repository provider on each call and wraps it in a new GalsaVexUpdates.
   */
  public override fun `get`(): GalsaVexUpdates =
      createGalsaVexUpdates(galsaVexRepository.get())

  public companion object Factory {
    // Only create is static to Java callers; createGalsaVexUpdates, which get() uses, is reached
    // through the Factory companion and needs an already resolved repository.
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>):
        GalsaVexUpdatesProvider = GalsaVexUpdatesProvider(galsaVexRepository)

    public fun createGalsaVexUpdates(galsaVexRepository: BettingSlipRepository):
        GalsaVexUpdates = GalsaVexUpdates(galsaVexRepository)
  }
}
