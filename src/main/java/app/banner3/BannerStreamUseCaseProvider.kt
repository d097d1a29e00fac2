/*
 * Injection factory for BannerStreamUseCase that resolves the repository provider and builds the
 * use case through the companion's newUseCase().
 */
package app.banner3

import bannerdata.BannerRepository
import javax.inject.Provider

class BannerStreamUseCaseProvider(
    private val repository: Provider<BannerRepository>
) : dagger.internal.Factory<BannerStreamUseCase> {
    /**
     * Each call resolves the provider again and returns a new use case.
     */
    override fun get(): BannerStreamUseCase = Factory.newUseCase(repository.get())

    companion object Factory {
        @JvmStatic
        fun create(repository: Provider<BannerRepository>): BannerStreamUseCaseProvider =
            BannerStreamUseCaseProvider(repository)

        fun newUseCase(repository: BannerRepository): BannerStreamUseCase =
            BannerStreamUseCase(repository)
    }
}
