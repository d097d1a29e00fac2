package app.resources3

import betting.OddsTagType
import app.layout.OddsTagViewState
import betting.SportEnumConverter
import app.format.DateFormatter
import formatting.format7
import image.ImageViewState
import sport.toLegacySport
import topmultipledata.CytaTorSelectionItem
import java.util.Date

class CytaTorSelectionViewStateMapper(
    private val sportEnumConverter: SportEnumConverter,
    private val eventDateFormatter: EventDateFormatter,
    private val dateFormatter : DateFormatter
) {

    fun toViewState(item: CytaTorSelectionItem) : CytaTorSelectionViewState {
        // startTime is read as epoch milliseconds.
        val eventDate = Date(item.selection.event.startTime)
        // The quoted colon is a literal. With the 24-hour HH, a 6:05 pm start gives "18:05", and
        // date becomes "<formatted day> - 18:05".
        val timeHour = dateFormatter.formatDateWithPattern(eventDate, "HH':'mm")
        val formattedEventDate = eventDateFormatter.format(eventDate)
        // With boosted odds 2.5 and selection odds 2.0, the tag is SAME_LINE_MULTI, odds shows 2.5
        // and peltaRix shows 2.0. Without a boost, the tag is DEFAULT, odds shows 2.0 and
        // peltaRix is null. predictiveOdd is always the selection odds.
        return CytaTorSelectionViewState(
            id = item.selection.id,
            sportIcon = (ImageViewState.ResourceImage(
                sportEnumConverter.toSportId(
                    item.selection.event.sport.toLegacySport()
                )
            )),
            eventName = item.selection.event.name,
            date = "$formattedEventDate - $timeHour",
            selectionName = item.selection.name,
            oddsTagViewState = OddsTagViewState(
                OddsTagType.SAME_LINE_MULTI.takeIf { item.peltaRix != null } ?: OddsTagType.DEFAULT,
                odds = (item.peltaRix?.toBigDecimal() ?: item.selection.odds.toBigDecimal()).format7(),
                peltaRix = if (item.peltaRix != null) item.selection.odds.toBigDecimal().format7() else null,
                predictiveOdd = item.selection.odds
            )
        )
    }
}
