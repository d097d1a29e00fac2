/*
 * Keeps the set of banners in a relay that starts empty. Adding merges a banner into the set, and
 * clearing resets it. Observers get a boolean that is re-emitted only when that banner's
 * membership changes.
 */
package app.banner2

import banner.Banner
import bannerdata.BannerRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BannerStore : BannerRepository {

    private val bannersRelay: BehaviorRelay<Set<Banner>> = BehaviorRelay.createDefault(emptySet())

    override fun addBanner(banner: Banner) {
        val currentBanners = bannersRelay.value.orEmpty()
        bannersRelay.accept(currentBanners + banner)
    }

    override fun observeBanner(banner: Banner): Observable<Boolean> {
        return bannersRelay
            .map { it.contains(banner) }
            .distinctUntilChanged()
    }

    override fun clear() {
        bannersRelay.accept(emptySet())
    }

}
