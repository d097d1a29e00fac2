package app.banner3

import banner.Banner
import bannerdata.BannerRepository

class BannerDismisser(private val repository: BannerRepository) {
    /**
     * Delegates to the repository, which keeps the banner closed until the session ends.
     */
    fun dismissBanner(banner: Banner) = repository.addBanner(banner)
}
