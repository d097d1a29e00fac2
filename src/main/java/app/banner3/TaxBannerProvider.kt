/*
 * Dagger factory that builds a TaxBannerUseCase from a RegulationOption and a
 * BetSettingsRepository, each taken from its own Provider.
 */
package app.banner3

import com.jaldavex.user.settings.BetSettingsRepository
import dagger.internal.Factory
import javax.inject.Provider
import regulation3.RegulationOption

class TaxBannerProvider(
  private val bannerRegulationBehavior: Provider<RegulationOption>,
  private val betsSettingsManager: Provider<BetSettingsRepository>
) : Factory<TaxBannerUseCase> {
  /**
   * Both Providers are read on every call, so a new use case is built each time with whatever
   * instances they return.
   */
  override fun get(): TaxBannerUseCase =
    createWith(bannerRegulationBehavior.get(), betsSettingsManager.get())

  companion object {
    @JvmStatic fun create(
      bannerRegulationBehavior: Provider<RegulationOption>,
      betsSettingsManager: Provider<BetSettingsRepository>
    ) = TaxBannerProvider(bannerRegulationBehavior, betsSettingsManager)

    // Argument order matches the TaxBannerUseCase constructor: regulation option first, then
    // settings repository.
    fun createWith(
      bannerRegulationBehavior: RegulationOption,
      betsSettingsManager: BetSettingsRepository
    ) = TaxBannerUseCase(bannerRegulationBehavior, betsSettingsManager)
  }
}
