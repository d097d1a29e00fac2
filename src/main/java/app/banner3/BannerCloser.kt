package app.banner3

import bannerdata.BannerRepository

class BannerCloser(private val repository: BannerRepository) {
    /**
     * Delegates entirely to the repository, and the return type follows clearBanners().
     */
    fun clearBanners() = repository.clearBanners()
}
