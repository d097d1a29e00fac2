/*
 * Builds per-competition PNG URLs for top-player backgrounds and gradients. baseUrlDam is
 * prepended with no separator, so it must end with a slash.
 */
package app.eventfactory

class TopPlayerImageUrls(private val baseUrlDam: String) {
    fun getTopPlayerBackgroundUrl(competitionId: Long): String =
        "${baseUrlDam}offering/images/top-players/competition/backgrounds/$competitionId.png"

    fun getTopPlayerGradientUrl(competitionId: Long): String =
        "${baseUrlDam}offering/images/top-players/competition/gradients/$competitionId.png"

    private companion object
}
