/*
 * Turns live time-or-period choices into TextResource labels. A single value becomes raw time text
 * or a period string resource. A from/to pair picks one of five caller-supplied string resources
 * and passes the time values as format arguments.
 */
package app.zenvaza.styling

import app.betting.match.Period
import app.betting.match.TimeOrPeriod
import app.resources4.R
import betting2.TextResource

class SelectionLabelMapper {

    fun mapSelection(timeOrPeriod: TimeOrPeriod?): TextResource {
        // Null gives a dash as raw text.
        return when (timeOrPeriod) {
            is TimeOrPeriod.Time -> TextResource.RawText(timeOrPeriod.value)
            is TimeOrPeriod.Period -> {
                // This when covers every Period value with no else, so adding a Period value will
                // not compile until it gets a string here.
                val res = when (timeOrPeriod.value) {
                    Period.MATCH_BEGINNING -> R.string.pelladex_creation_selection_live_match_beginning
                    Period.MATCH_ENDING -> R.string.pelladex_creation_selection_live_match_ending
                    Period.FIRST_HALF_ENDING -> R.string.pelladex_creation_selection_live_first_half_ending
                    Period.SECOND_HALF_BEGINNING -> R.string.pelladex_creation_selection_live_second_half_beginning
                }
                TextResource.SingularText(res)
            }

            else -> TextResource.RawText("-")
        }
    }

    /**
     * Callers must pass at least one Time. Two Periods fall to the last branch, whose
     * casts then throw ClassCastException.
     */
    fun mapSelectionPair(
        from: TimeOrPeriod,
        to: TimeOrPeriod,
        stringResList: List<Int>
    ): TextResource {
        // The indices are used as follows. 0 is match beginning to a time, and 2 is any other
        // period to a time. 1 is a time to first-half ending, and 3 is a time to any other period.
        // 4 is a time to a time.
        require(stringResList.size == 5)
        return when {
            // For example, from = MATCH_BEGINNING and to = Time 60 give stringResList[0] with
            // argument 60.
            from is TimeOrPeriod.Period && to is TimeOrPeriod.Time -> {
                val res = when (from.value) {
                    Period.MATCH_BEGINNING -> stringResList[0]
                    else -> stringResList[2]
                }
                TextResource.SingularText(res, listOf(to.value))
            }

            to is TimeOrPeriod.Period && from is TimeOrPeriod.Time -> {
                val res = when (to.value) {
                    Period.FIRST_HALF_ENDING -> stringResList[1]
                    else -> stringResList[3]
                }
                TextResource.SingularText(res, listOf(from.value))
            }

            else -> TextResource.SingularText(
                stringResList[4],
                listOf(
                    (from as TimeOrPeriod.Time).value,
                    (to as TimeOrPeriod.Time).value
                )
            )
        }
    }

}
