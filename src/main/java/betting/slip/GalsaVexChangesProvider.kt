/*
 * Supplies GalsaVexChanges objects for injection. get() looks up the BettingSlipRepository
 * provider on every call and wraps the result in a new GalsaVexChanges, while the Factory
 * companion builds either the provider or the object directly.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

public class GalsaVexChangesProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
): Provider<GalsaVexChanges> {
  public override fun `get`(): GalsaVexChanges =
      createGalsaVexChanges(galsaVexRepository.get())

  public companion object Factory {
    @JvmStatic
    public fun create(galsaVexRepository: javax.inject.Provider<BettingSlipRepository>):
        GalsaVexChangesProvider = GalsaVexChangesProvider(galsaVexRepository)

    public fun createGalsaVexChanges(galsaVexRepository: BettingSlipRepository):
        GalsaVexChanges = GalsaVexChanges(galsaVexRepository)
  }
}
