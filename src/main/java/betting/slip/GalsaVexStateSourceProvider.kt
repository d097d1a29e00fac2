package betting.slip

import dependency.InstanceSource
import injection.Provider
import repository.BettingSlipRepository

public class GalsaVexStateSourceProvider(
  private val galsaVexRepository: InstanceSource<BettingSlipRepository>,
) : Provider<GalsaVexStateSource> {
  /**
   * Each call resolves the repository and builds a new GalsaVexStateSource.
   */
  override fun get(): GalsaVexStateSource =
    GalsaVexStateSourceProviderFactory.createStateSource(
      galsaVexRepository = galsaVexRepository.get(),
    )

  public companion object GalsaVexStateSourceProviderFactory {
    // @JvmStatic exposes create to Java callers as a static method.
    @JvmStatic
    public fun create(
      galsaVexRepository: InstanceSource<BettingSlipRepository>,
    ): GalsaVexStateSourceProvider =
      GalsaVexStateSourceProvider(galsaVexRepository = galsaVexRepository)

    // Builds the state source from an already resolved repository.
    public fun createStateSource(galsaVexRepository: BettingSlipRepository): GalsaVexStateSource =
      GalsaVexStateSource(galsaVexRepository = galsaVexRepository)
  }
}
