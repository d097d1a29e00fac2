/*
 * Supplies GalsaVexFlagSetter instances to the Dagger graph, holding only a source of
 * BettingSlipRepository. get() resolves that source and passes the result to the companion's
 * createState, where the setter is built.
 */
package betting.slip

import dagger.internal.Provider
import repository.BettingSlipRepository

class GalsaVexFlagSetterProvider(
  private val galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
) : Provider<GalsaVexFlagSetter> {
  /**
   * Each call builds a new GalsaVexFlagSetter from the repository the source returns then.
   */
  override fun get(): GalsaVexFlagSetter =
    GalsaVexFlagSetterProviderFactory.createState(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexFlagSetterProviderFactory {
    @JvmStatic
    public fun create(
      galsaVexRepository: javax.inject.Provider<BettingSlipRepository>,
    ): GalsaVexFlagSetterProvider = GalsaVexFlagSetterProvider(galsaVexRepository = galsaVexRepository)

    // Builds the setter from a repository already in hand. No provider is involved, and get()
    // routes through here.
    public fun createState(galsaVexRepository: BettingSlipRepository): GalsaVexFlagSetter =
      GalsaVexFlagSetter(galsaVexRepository = galsaVexRepository)
  }
}
