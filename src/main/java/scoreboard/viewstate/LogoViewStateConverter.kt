/*
 * Decides whether a side's logo is shown and at which size. A null or empty URL gives Hidden;
 * otherwise the result is Available with the URL and a dimension chosen from the orientation and
 * banner style.
 */
package scoreboard.viewstate

import app.scoreboard.EventScoreboard
import scoreboard3.LogoViewState
import ui.style.BannerStyle
import ui.style.DimenResources
import ui.style.Orientation
import ui.style.TeamSide

class LogoViewStateConverter {

    fun convert(
        event: EventScoreboard,
        scoreboardStyle: BannerStyle,
        contestantType: TeamSide,
        contestantStyle: Orientation
    ): LogoViewState {
        val logoUrl = when (contestantType) {
            TeamSide.Home -> event.homeLogoUrl
            TeamSide.Away -> event.awayLogoUrl
        }?.takeIf { it.isNotEmpty() }
        return logoUrl?.let { url ->
            val logoSize = when (contestantStyle) {
                // Horizontal logos use the first dimension only in Full style and the second in
                // every other style, while vertical logos always use the third.
                Orientation.Horizontal -> when (scoreboardStyle) {
                    BannerStyle.Full -> DimenResources.firstDimenId
                    BannerStyle.Light,
                    BannerStyle.LightAlt,
                    BannerStyle.Compact,
                    BannerStyle.Embedded -> DimenResources.secondDimenId
                }
                Orientation.Vertical -> DimenResources.thirdDimenId
            }
            LogoViewState.Available(url, logoSize)

        } ?: LogoViewState.Hidden
    }
}
