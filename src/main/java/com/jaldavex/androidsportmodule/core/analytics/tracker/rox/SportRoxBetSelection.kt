/*
 * Holds the odds, live flag, event and sport of one selection. @Keep protects these property
 * names.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.rox

import androidx.annotation.Keep

@Keep
internal data class SportRoxBetSelection(
    val odds: Double,
    val is_live: Boolean,
    val event_id: Long,
    val sport_id: Long?
)
