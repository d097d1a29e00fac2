/*
 * Builds standings, archive and match page URLs under a fixed base URL.
 */
package widget.config

import java.util.Locale

class WidgetUrlBuilder(private val baseUrl: String) {
    /**
     * baseUrl is joined with no separator, so it needs a trailing slash. Language en, sport 1 and
     * season 7 give baseUrl + "en/1/season/7/standings".
     */
    fun getStandingsUrl(sportId: String, seasonId: String): String {
        return "$baseUrl${Locale.getDefault().language}/$sportId/season/$seasonId/standings"
    }
    fun getArchiveUrl(sportId: String, seasonId: String): String {
        return "$baseUrl${Locale.getDefault().language}/$sportId/season/$seasonId/archive"
    }
    fun getMatchUrl(sportId: String, matchId: String): String {
        return "$baseUrl${Locale.getDefault().language}/$sportId/match/$matchId"
    }
}
