/*
 * Turns a SelectionState into the display data for one selection block. The sport is turned into a
 * legacy sport, then a sport id, and then a resource image. The event date is shown as the
 * relative date text, a dash, and the hour and minute. The odds tag switches on whether peltaRix
 * is set, as the comment inside toViewState traces.
 */
package app.resources3

import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import app.format.DateFormatter
import app.extensions.formatAmount
import app.match2.toLegacySport
import app.pelsatro.SelectionState
import betting2.ImageSource
import java.util.Date

class CytaTorSelectionViewStateMapper(
    private val sportEnumConverter: SportIdMapper,
    private val eventDateFormatter: RelativeDateFormatter,
    private val dateFormatter : DateFormatter
) {

    /**
     * Builds a new view state on every call and keeps no state between calls, so one mapper
     * instance can serve every selection.
     */
    fun toViewState(item: SelectionState) : CytaTorSelectionViewState {
        val eventDate = Date(item.selection.event.date)
        // In the pattern, HH is the 24-hour field and the colon is quoted as a literal, so an
        // event at 9:05 pm gives 21:05.
        val timeHour = dateFormatter.formatDateWithPattern(eventDate, "HH':'mm")
        // The relative text and the hour from the line above are joined further down, so the
        // result reads as that text followed by " - 21:05".
        val formattedEventDate = eventDateFormatter.format(eventDate)
        // With boosted odds 2.5 and selection odds 2.0, the tag is SAME_LINE_MULTI, value shows 2.5
        // and oldValue shows 2.0. Without a boost, the tag is DEFAULT, value shows 2.0 and
        // oldValue is null. odds is always the selection odds.
        return CytaTorSelectionViewState(
            id = item.selection.id,
            sportIcon = (ImageSource.ResourceImage(
                sportEnumConverter.toSportId(
                    item.selection.event.sport.toLegacySport()
                )
            )),
            eventName = item.selection.event.name,
            date = "$formattedEventDate - $timeHour",
            selectionName = item.selection.selectionName,
            oddsTagViewState = OddsTagViewState(
                OddsChangeType.SAME_LINE_MULTI.takeIf { item.peltaRix != null } ?: OddsChangeType.DEFAULT,
                value = (item.peltaRix?.toBigDecimal() ?: item.selection.odds.toBigDecimal()).formatAmount(),
                oldValue = if (item.peltaRix != null) item.selection.odds.toBigDecimal().formatAmount() else null,
                odds = item.selection.odds
            )
        )
    }
}
