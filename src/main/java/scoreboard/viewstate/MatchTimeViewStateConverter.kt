/*
 * Builds the time line of the scoreboard banner from an event: the start time, an optional
 * relative date and an optional first-leg score label.
 */
package scoreboard.viewstate

import android.content.Context
import app.extensions.daysBetweenToday
import app.format.DateFormatter
import app.scoreboard.EventScoreboard
import betting2.Visibility
import scoreboard3.ScoreboardDateViewState
import text.labels.formatLabel
import ui.style.BannerStyle
import ui.style.StringResources

class MatchTimeViewStateConverter(
    private val appContext: Context,
    private val dateFormatter: DateFormatter,
    private val eventDateFormatter: RelativeDateFormatter
) {
    fun convert(event: EventScoreboard, style: BannerStyle, hideFirstLeg: Boolean): ScoreboardDateViewState {
        // The time uses a 24-hour pattern, so a 14:05 start reads "14:05"; with no date it is an
        // empty string.
        val hours = event.date?.let { dateFormatter.formatDateWithPattern(it, "HH':'mm") }.orEmpty()
        // The relative date becomes null, and is passed on as null, when there is no date, when
        // hideFirstLeg is set, or when the event is today.
        val dateVisibility = Visibility.visibilityOf(
            event.date
                ?.takeUnless { hideFirstLeg || it.daysBetweenToday() == 0 }
                ?.let { eventDateFormatter.formatRelativeDate(it) }
        )
        // The first-leg label is built only for Full style; every other style passes null.
        val firstLegScore = event.firstLegScore.takeIf { style == BannerStyle.Full }?.let {
            it.formatLabel(appContext.getString(StringResources.firstLegLabel))
        }
        val firstLegVisibility = Visibility.visibilityOf(firstLegScore)
        return ScoreboardDateViewState(
            hours,
            dateVisibility,
            firstLegVisibility,
            style
        )
    }
}
