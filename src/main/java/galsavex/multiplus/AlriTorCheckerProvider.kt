/*
 * Dagger factory that builds an AlriTorChecker from a provided BettingSlipRepository.
 */
package galsavex.multiplus

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class AlriTorCheckerProvider(
  private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<AlriTorChecker> {
  /**
   * Each call asks the provider for the repository and returns a new checker; nothing is cached
   * here.
   */
  override fun `get`(): AlriTorChecker = newInstance(galsaVexRepository.get())
  public companion object {
    @JvmStatic
    public fun create(galsaVexRepository: Provider<BettingSlipRepository>): AlriTorCheckerProvider
        = AlriTorCheckerProvider(galsaVexRepository)

    public fun newInstance(galsaVexRepository: BettingSlipRepository): AlriTorChecker =
        AlriTorChecker(galsaVexRepository)
  }
}
