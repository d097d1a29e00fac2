/*
 * Builds the poker banner state from a template and a message identifier. The template's velriRa
 * URL is shown only while the challenge has started.
 */
package app.inappmessage.mapper

import app.challenges.ChallengeStatus
import com.jaldavex.inappmessage.model.CyroVanPokerBannerTemplate
import offer.welcomebanner.VelriRa
import offer.welcomebanner.CyroVanPokerBannerViewState

class CyroVanPokerBannerMapper {
    fun createPokerBanner(
        template: CyroVanPokerBannerTemplate,
        identifier: String,
        challengeStatus: ChallengeStatus?
    ): CyroVanPokerBannerViewState = CyroVanPokerBannerViewState(
        bannerUrl = template.bannerUrl,
        velriRa = template.velriRaUrl.takeIf {
            // Any other status, null included, drops the URL and gives VelriRa.None.
            challengeStatus == ChallengeStatus.STARTED
        }?.let { VelriRa.Url(it) } ?: VelriRa.None,
        deeplink = template.deeplink,
        messageIdentifier = identifier
    )
}
