/*
 * Carries the query state for fetching sport events: feature flags, sport and date filters, a sort
 * order and a pagination window. Its getters turn these values into request strings and return
 * null instead of an empty string when nothing applies. totalCount starts at -1, and
 * canFetchMoreBets returns false for that value. updateTotalCount fills totalCount from a later
 * filter.
 */
package com.jaldavex.androidsportmodule.domain.models

import android.annotation.SuppressLint
import com.jaldavex.androidsportmodule.domain.helper.SportEventFilterHelper
import common.core.util.collection.add
import common.core.util.date.DateHelper
import java.util.Date
import java.util.TimeZone

data class SportEventFilter(
        var totalCount: Int = -1,
        var isDisplayLiveItems: Boolean? = null,
        var isMultiplus: Boolean = false,
        var boost: Boolean = false,
        var isJaldavexTv: Boolean = false,
        var isCashout: Boolean = false,
        var timezone: String = DateHelper.getTimezone(TimeZone.getDefault()).toString(),
        var startRangePagination: Int = -1,
        var endRangePagination: Int = -1,
        var sortBy: Sort = Sort.LIVE_RANKING_PRELIVE_DATE_SORT,
        var dates: List<Date> = emptyList(),
        var excludedSportIds: List<Int>? = emptyList(),
        var sportIds: List<Int>? = emptyList()
) {
    enum class Sort(val value: String) {
        DATE_ASC_SORT("ByDateAsc"),
        LIVE_RANKING_PRELIVE_DATE_SORT("ByLiveRankingPreliveDate");
    }

    fun getDatesArray(): Array<String> {
        return SportEventFilterHelper.getFormattedDateArray(dates)
    }

    fun getExcludedSportIdsArray(): String? {
        return SportEventFilterHelper
                .getIntegerArray(excludedSportIds)
                .joinToString(",")
                .takeUnless { it.isEmpty() }
    }

    /**
     * Formats the window as Item=start-end, so 0 and 19 give Item=0-19; the lint warning about the
     * default locale is suppressed.
     */
    val formattedRangePagination: String
        @SuppressLint("DefaultLocale")
        get() = String.format("Item=%d-%d", startRangePagination,
                endRangePagination)

    val sportIdsArray: String?
        get() {
            return SportEventFilterHelper
                    .getIntegerArray(sportIds)
                    .joinToString(",")
                    .takeUnless { it.isEmpty() }
        }

    /**
     * Collects feature names through the boolean add helper, joins them with commas and returns
     * null when the list stays empty.
     */
    fun getFeatures(): String? {
        return mutableListOf<String>().apply {
            add(isMultiplus, MULTIPLUS_FEATURE)
            add(isCashout, CASHOUT_FEATURE)
            add(isJaldavexTv, BETCLICTV_FEATURE)
        }.joinToString(",").takeUnless { it.isEmpty() }
    }

    fun clearSportIds() {
        excludedSportIds = null
        sportIds = null
    }

    fun updateTotalCount(updatedFilter: SportEventFilter) {
        // Adopts the incoming count only if it is positive and the current count is -1 or differs;
        // e.g. 50 with an update of 0 stays 50.
        if (totalCount == -1 || updatedFilter.totalCount != totalCount) {
            if (updatedFilter.totalCount > 0) {
                totalCount = updatedFilter.totalCount
            }
        }
    }

    /**
     * Check if we can load more bets, depending on [SportEventFilter.totalCount] and
     * [SportEventFilter.endRangePagination]
     */
    fun canFetchMoreBets(): Boolean {
        // True while endRangePagination is below the last index totalCount - 1: a total of 50 with
        // end 19 gives true and end 49 gives false; a total of -1 gives false.
        return totalCount > 0 && endRangePagination < totalCount - 1
    }

    companion object {
        private const val MULTIPLUS_FEATURE = "boost"
        private const val CASHOUT_FEATURE = "cashout"
        private const val BETCLICTV_FEATURE = "streaming"
    }
}
