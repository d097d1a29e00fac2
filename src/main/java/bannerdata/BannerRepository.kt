package bannerdata

import banner.Banner
import io.reactivex.Observable

/**
 * The banners closed by the user in this session (app.banner2.BannerStore keeps them in memory).
 */
interface BannerRepository {
    fun addBanner(banner: Banner)

    /** Emits whether the banner is closed, now and on each change. */
    fun observeBanner(banner: Banner): Observable<Boolean>

    fun clear()
}
