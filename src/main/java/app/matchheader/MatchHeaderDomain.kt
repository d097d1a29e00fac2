/*
 * Bundles the data a match header needs: the scoreboard, event, competition and sport ids, live
 * and status flags, and streaming details. The widget settings for the various providers,
 * superSubDuration and the streaming provider are nullable and may each be absent.
 */
package app.matchheader

import app.match2.MatchStatus
import app.scoreboard.Scoreboard
import app.sports.ImgWidgetInfo
import app.sports.MatchWidgetConfig
import app.sports.OptaWidgetInfo
import app.sports.SimpleWidgetInfo
import streaming.StreamingProvider

data class MatchHeaderDomain(
    val scoreboard: Scoreboard,
    val eventId: Long,
    val competitionId: Long,
    val competitionDisplayLogo: Boolean,
    val isLive: Boolean,
    val sportRadarWidgetInfo: MatchWidgetConfig?,
    val performWidgetInfo: OptaWidgetInfo?,
    val imgWidgetInfo: ImgWidgetInfo?,
    val eventStatus: MatchStatus,
    val hasStreaming: Boolean,
    val sportId: String,
    val inHouseWidgetInfo: SimpleWidgetInfo?,
    val superSubDuration: Int?,
    val streamingProvider: StreamingProvider?,
)
