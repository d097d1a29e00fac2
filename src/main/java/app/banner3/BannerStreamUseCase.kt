/*
 * Passes a banner through to the repository's Boolean stream for that banner, unchanged.
 */
package app.banner3

import banner.Banner
import bannerdata.BannerRepository
import io.reactivex.Observable

class BannerStreamUseCase(private val repository: BannerRepository) {
    fun observe(banner: Banner): Observable<Boolean> = repository.observeBanner(banner)
}
