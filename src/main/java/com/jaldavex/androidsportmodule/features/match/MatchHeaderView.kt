package com.jaldavex.androidsportmodule.features.match

import android.view.View
import com.jaldavex.androidsportmodule.features.filter.FilterTag
import io.reactivex.Observable

/** The header of the legacy match page: the event's scoreboard above the market filter bar. */
interface MatchHeaderView {
    val view: View

    /** The filter tags the user clicks. */
    val filterItemClick: Observable<FilterTag>

    fun setOnFilterClickListener(listener: View.OnClickListener)

    /** Follows the match page's events (a new state of the event refreshes the header). */
    fun bindMatchEvents(matchPageEventStream: Observable<MatchDetailEvent>)

    /** Shows the selected filter as the bar's tag. */
    fun setFilter(filter: FilterTag)
}
