/*
 * Describes a page of referred users together with a period unit, a count limit, a current count
 * and a nullable next-page value; all fields except the last are required.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model2.PeriodUnit

@JsonClass(generateAdapter = true)
data class ReferralGodchildrenDto(
    @Json(name = KEY_GODCHILDREN) val godchildren: List<ReferralGodchildDto>,
    @Json(name = KEY_TIME_PERIOD) val timePeriod: PeriodUnit,
    @Json(name = KEY_GODCHILD_COUNT_LIMIT) val godchildCountLimit: Int,
    @Json(name = KEY_CURRENT_GODCHILD_COUNT) val currentGodchildCount: Int,
    @Json(name = KEY_NEXT_PAGE_URL) val nextPage: String?,
) {
    /**
     * These keys are private, so the adapter keeps its own copy of them; any change here must be
     * mirrored there.
     */
    companion object {
        private const val KEY_GODCHILDREN = "godchildren"
        private const val KEY_TIME_PERIOD = "time_period"
        private const val KEY_GODCHILD_COUNT_LIMIT = "godchild_count_limit"
        private const val KEY_CURRENT_GODCHILD_COUNT = "current_godchild_count"
        private const val KEY_NEXT_PAGE_URL = "next_page"
    }
}
