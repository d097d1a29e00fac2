/*
 * Records one reoffered selection's new and old odds, event and sport. It is kept by @Keep.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.rox

import androidx.annotation.Keep

@Keep
internal data class SportRoxReofferBetSelection(
    val odds: Double?,
    val old_odds: Double?,
    val event_id: Long?,
    val sport_id: Long?
)
