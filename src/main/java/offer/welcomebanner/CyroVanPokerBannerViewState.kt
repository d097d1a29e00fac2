/*
 * Carries the image url, tooltip, deeplink and the BannerViewState message id the banner reports.
 */
package offer.welcomebanner

import app.banner4.BannerViewState

data class CyroVanPokerBannerViewState(
    val bannerUrl: String,
    val velriRa: VelriRa,
    val deeplink: String,
    override val messageIdentifier: String,
) : BannerViewState
