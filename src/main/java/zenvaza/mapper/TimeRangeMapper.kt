/*
 * Converts a TimeRangeDto into a TimeRange, keeping the id and parsing the from and to strings
 * separately. Each string is compared with the keys of the MatchPeriod values: a match becomes a
 * named Period, and any other string is kept verbatim as a Time. The mapper holds no state.
 */
package zenvaza.mapper

import app.betting.match.Period
import app.betting.match.TimeOrPeriod
import app.betting.match.TimeRange
import app.model.MatchPeriod
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeDto

class TimeRangeMapper {
    /**
     * For example, a string equal to MATCH_BEGINNING's key gives Period(MATCH_BEGINNING), while an
     * input such as "45" matches no key and becomes Time("45").
     */
    private fun parseTimePoint(s: String) : TimeOrPeriod {
        val timePointDto = findTimePointDto(s)
        return if (timePointDto != null) {
            TimeOrPeriod.Period(mapTimePointType(timePointDto))
        } else {
            TimeOrPeriod.Time(s)
        }
    }

    /**
     * Scans every MatchPeriod value on each call and returns the first whose key equals s exactly,
     * or null when none does.
     */
    private fun findTimePointDto(s: String): MatchPeriod? = MatchPeriod.values().find { it.key == s }

    private fun mapTimePointType(type: MatchPeriod): Period =
        when (type) {
            MatchPeriod.MATCH_BEGINNING -> Period.MATCH_BEGINNING
            MatchPeriod.FIRST_HALF_ENDING -> Period.FIRST_HALF_ENDING
            MatchPeriod.SECOND_HALF_BEGINNING -> Period.SECOND_HALF_BEGINNING
            MatchPeriod.MATCH_ENDING -> Period.MATCH_ENDING
        }

    fun mapTimeRange(timeRangeDto: TimeRangeDto) =
        TimeRange(
            id = timeRangeDto.id,
            from = parseTimePoint(timeRangeDto.from),
            to = parseTimePoint(timeRangeDto.to)
        )
}
