/*
 * One bet selection for Emarsys tracking: its odds, live flag, event and sport ids.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.emarsys

import androidx.annotation.Keep

@Keep
internal data class SportEmarsysBetSelection(
    val odds: Double,
    val is_live: Boolean,
    val event_id: Long,
    val sport_id: Long
)
