/*
 * Injection factory that builds a BannerCloser from a provided BannerRepository, resolving the
 * repository provider again on each get() call.
 */
package app.banner3

import bannerdata.BannerRepository
import javax.inject.Provider

class BannerCloserProvider(private val repository: Provider<BannerRepository>) : dagger.internal.Factory<BannerCloser> {
    /**
     * Nothing is cached here, so every call makes a new closer.
     */
    override fun get(): BannerCloser = Factory.newCloser(repository.get())

    companion object Factory {
        @JvmStatic
        fun create(repository: Provider<BannerRepository>): BannerCloserProvider =
            BannerCloserProvider(repository)

        fun newCloser(repository: BannerRepository): BannerCloser = BannerCloser(repository)
    }
}
