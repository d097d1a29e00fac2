/*
 * Dagger factory that builds a new BannerDismisser around the BannerRepository that the injected
 * Provider supplies.
 */
package app.banner3

import bannerdata.BannerRepository
import dagger.internal.Factory
import javax.inject.Provider

class BannerRepositoryProvider(
  private val repository: Provider<BannerRepository>
) : Factory<BannerDismisser> {
  /**
   * Calls repository.get() on every call, so whether the repository is shared depends on that
   * Provider's scope.
   */
  override fun get(): BannerDismisser = createWith(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: Provider<BannerRepository>): BannerRepositoryProvider =
      BannerRepositoryProvider(repository)

    fun createWith(repository: BannerRepository): BannerDismisser = BannerDismisser(repository)
  }
}
