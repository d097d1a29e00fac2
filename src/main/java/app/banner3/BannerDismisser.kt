package app.banner3

import banner.Banner
import bannerdata.BannerRepository

class BannerDismisser(private val repository: BannerRepository) {
    /**
     * Delegates to the repository, and the return type follows dismissBanner().
     */
    fun dismissBanner(banner: Banner) = repository.dismissBanner(banner)
}
