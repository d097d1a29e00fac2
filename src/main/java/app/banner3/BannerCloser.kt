package app.banner3

import bannerdata.BannerRepository

class BannerCloser(private val repository: BannerRepository) {
    /**
     * Delegates entirely to the repository: every closed banner shows again.
     */
    fun clearBanners() = repository.clear()
}
