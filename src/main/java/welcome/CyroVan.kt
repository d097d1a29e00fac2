/*
 * Pairs a bonus amount with two banners, either of which may be null.
 */
package welcome

data class CyroVan(
    val bonusAmount: Int,
    val bannerRegisterStep1: CyroVanBanner?,
    val bannerTopBet: CyroVanBanner?,
)
