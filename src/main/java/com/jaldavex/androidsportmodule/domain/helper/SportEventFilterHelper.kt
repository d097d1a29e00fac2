/*
 * Builds and changes SportEventFilter pagination state. create and resetRangePagination set an
 * inclusive window starting at 0, updateTotalItemCount stores the server's total, and
 * updateRangePagination moves the window one page forward while items remain. The reset and update
 * methods change the passed filter in place and return that same object.
 */
package com.jaldavex.androidsportmodule.domain.helper

import android.annotation.SuppressLint
import com.jaldavex.androidsportmodule.domain.models.SportEventFilter
import java.text.SimpleDateFormat
import java.util.Date

object SportEventFilterHelper {

    @SuppressLint("SimpleDateFormat")
    private val sDateFormat = SimpleDateFormat("yyyy-MM-dd")

    @JvmStatic
    fun create(paginationSize: Int): SportEventFilter {
        val sportEventFilter = SportEventFilter()
        sportEventFilter.startRangePagination = 0
        // The end index is inclusive, so a page size of 20 gives the range 0..19.
        sportEventFilter.endRangePagination = paginationSize - 1
        return sportEventFilter
    }

    @JvmStatic
    fun clone(sportEventFilter: SportEventFilter): SportEventFilter {
        return sportEventFilter.copy()
    }

    @JvmStatic
    fun resetRangePagination(sportEventFilter: SportEventFilter, paginationSize: Int): SportEventFilter {
        sportEventFilter.startRangePagination = 0
        sportEventFilter.endRangePagination = paginationSize - 1
        // While the total is -1, the check in updateRangePagination fails for every end of -2 or
        // above, so paging waits for updateTotalItemCount.
        sportEventFilter.totalCount = -1
        return sportEventFilter
    }

    @JvmStatic
    fun updateRangePagination(sportEventFilter: SportEventFilter, paginationSize: Int): SportEventFilter {
        // With a total of 45 and a page size of 20, the window moves from 0..19 to 20..39, then to
        // 40..59, and then stops because 59 < 44 is false.
        if (sportEventFilter.endRangePagination < (sportEventFilter.totalCount - 1)) {
            sportEventFilter.startRangePagination += paginationSize
            sportEventFilter.endRangePagination += paginationSize
        }
        return sportEventFilter
    }

    fun getIntegerArray(array: List<Int>?): Array<Int> {
        return array?.toTypedArray() ?: arrayOf()
    }

    fun getFormattedDateArray(array: List<Date>?): Array<String> {
        // Dates are formatted as yyyy-MM-dd in the default time zone, and a null list gives an
        // empty array.
        return array?.map { sDateFormat.format(it) }?.toTypedArray() ?: arrayOf()
    }

    fun updateTotalItemCount(sportEventFilter: SportEventFilter, totalItemCount: Int): SportEventFilter {
        sportEventFilter.totalCount = totalItemCount
        return sportEventFilter
    }

}
